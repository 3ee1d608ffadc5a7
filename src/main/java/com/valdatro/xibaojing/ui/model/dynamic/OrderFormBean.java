/*
 * Wraps one page of the appointment list: data holds the rows, and four fields describe paging,
 * with pageNo as a String while the other three are Long. Each row carries customer and department
 * data, a service time range as Long values, a service code, an optional note and a list of
 * beauticians given by name and post. The two lists start empty, so a fresh page or row reads as
 * empty rather than null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约单列表JavaBean
 */

public class OrderFormBean implements Serializable {

    /**
     * data客户信息列表
     */
    public List<OrderFormDetailBean> data = new ArrayList<>();

    /**
     * pageNo页数
     */
    public String pageNo;

    /**
     * pageSize页尺寸
     */
    public Long pageSize;

    /**
     * totalCount总条数
     */
    public Long totalCount;

    /**
     * totalPage总页数
     */
    public Long totalPage;

    /**
     * 预约单列表data集合
     */
    public static class OrderFormDetailBean implements Serializable{

        /**
         * 客户ID
         */
        public Long customer_id;
        /**
         * 客户编号
         */
        public String customer_code;

        /**
         * 对应服务区当天总数这个字段后端是手动set进去的
         */
        public int theDayTotalNumber;

        /**
         * 对应服务区当天第几位这个字段后端是手动set进去的
         */
        public int time_count;

        /**
         * 服务状态
         */
        public String service_status = null;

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
         * 客户手机号码
         */
        public String mobile;

        /**
         * 所有项目累计次数
         */
        public Long planCount;

        /**
         * 美容师集合
         */
        public List<OrderFormBeauticianServiceBean> user_list = new ArrayList<>();

        /**
         * 有无备注，备注内容，写备注的人ID,写备注的人名字，备注时间
         */
        public String is_note;
        /**
         * These four have no initial value and stay null until filled, so check them before
         * display.
         */
        public String note_description;
        public String note_username;
        public String note_position_name;
        public String note_time;

        /**
         * 字符串的预约号里面是：时间 + 第几个进入 + 员工号
         */
        public String service_code;
        /**
         * 预约服务日程开始时间
         */
        public Long service_start_time;
        /**
         * 预约服务日程结束时间
         */
        public Long service_end_time;
        /**
         * 日程类型:1预约 2会员 3阶段 4分币
         */
        public String schedule_type;

        /**
         * This is the element of user_list. It has the same two-field shape as
         * OrderFormInfoBeauticianDetail but is a separate type.
         */
        public static class OrderFormBeauticianServiceBean implements Serializable{
            /**当前服务美容师username的名字*/
            public String username;
            /**当前服务美容师岗位名称*/
            public String position_name;
        }

    }
}
