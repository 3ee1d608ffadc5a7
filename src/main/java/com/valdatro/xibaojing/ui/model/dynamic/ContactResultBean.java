/*
 * Carries one contact action on an appointment: the action type, screenshots, a remark and the
 * matching third-party ids and names. Only appointmentId is a primitive, so it reads 0 when unset
 * while the other fields read null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 微助手--客户联系
 */
public class ContactResultBean implements Serializable {
    public int appointmentId;//预约Id
    public String imgUrls;//截图
    public String remark;//备注
    public String third_customer_id;//第三方线索Id，(0:新的客资)
    public String thirdUserId;//第三方员工Id（网售反馈时候必传userid（目的是在保存客户联系传给第三方id），其余不需要）
    public String thirdUserName;//第三方员工姓名
    public String thirdDepartId;//第三方组织id（网售反馈时候必传departId（目的是在保存客户联系传给第三方id），其余不需要）
    public String thirdDepartName;//第三方组织名称（网售反馈时候必传departId（目的是在保存客户联系传给第三方id），其余不需要）
    public String thirdCompanyId;//第三方门店id
    public String type;//动作（0：打电话，1：发短信，2：发微信，3：发钉钉）
}
