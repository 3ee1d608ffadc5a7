/*
 * Holds one customer row that carries appointment data: status, codes, card type, source, opening
 * time, contact, a service time range, an optional note and a list of beauticians. It matches a
 * row of OrderFormBean but names the total plan_count rather than planCount, and it adds
 * subscriber_type, order_from and open_order_time.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约单信息 用于含有预约信息的 对客户名单的封装
 */

public class OrderFormInfoToCustomerBean implements Serializable{

    /**
     * 服务状态状态
     */
    public String service_status;
    /**
     * 客户编号
     */
    public String customer_code;
    /**
     * 部门名字
     */
    public String depart_name;

    /**
     * 大区名字
     */
    public String area_name;

    /**
     * 这个表示客户姓名
     */
    public String customer_name;

    /**
     * 消耗卡1会员卡2阶段卡3分币卡
     */
    public String subscriber_type;
    /**
     * 预约来源
     */
    public String order_from;
    /**
     * 开卡时间
     */
    public String open_order_time;
    /**
     * 客户手机号码
     */
    public String mobile;

    /**
     * 所有项目累计次数
     */
    public Long plan_count;

    /**
     * 字符串的预约号里面是：时间 + 第几个进入 + 员工号
     */
    public String service_code;
    /**
     * 日程类型:1预约 2会员 3阶段 4分币
     */
    public String schedule_type;
    /**
     * 美容师集合
     */
    public List<OrderFormInfoBeauticianDetail> user_list = new ArrayList<>();

    /**
     * 有无备注，备注内容，写备注的人ID,写备注的人名字，备注时间
     */
    public String is_note;
    /**
     * Like is_note, these have no initial value and read null until filled.
     */
    public String note_description;
    public String note_username;
    public String note_position_name;
    public String note_time;
    /**
     * 预约服务日程开始时间
     */
    public Long service_start_time;
    /**
     * 预约服务日程结束时间
     */
    public Long service_end_time;

    /**
     * 客户ID
     */
    public Long customer_id;

    /**
     * This is the element type of user_list, which starts empty so it can be iterated at once.
     */
    public static class OrderFormInfoBeauticianDetail implements Serializable{
        /**当前服务美容师username的名字*/
        public String username;
        /**当前服务美容师岗位名称*/
        public String position_name;
    }
}
