package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class AssistantRemindInfoBean implements Serializable {

    public int type_value; // 1=客户下次到店；2=客户下次回访；3=客户生日；4=跟进待办
    public Long createtime;
    /**
     * This is a single int. The multi-channel form such as "1,3" (channels 1 and 3) is carried by
     * way and is split on commas.
     */
    public int way_value;// =1=钉钉；2=微信；3=短信，多渠道以逗号隔开
    public String del;//	是否删除：0=正常；1=删除了
    public String type ;//提醒类型:1=客户下次到店；2=客户下次回访；3=客户生日；4=跟进待办
    public Long id;//id
    public String way;//	提醒方式，1=钉钉；2=微信；3=短信，多渠道以逗号隔开
    public Long customer_id;//	客户id
    public String customer_name;//	客户名称
    public String p_id;//	员工id
    public String content;//	内容
    public Long applyer_id;//	申请人id
    public String applyer ;//	申请人
    public Long company_id ;//	门店id
    public String customer_phone;// 	客户电话
    public String position;//	岗位名称
}
