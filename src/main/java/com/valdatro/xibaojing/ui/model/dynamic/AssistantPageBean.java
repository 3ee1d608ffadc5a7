package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 微助手--服务跟进记录
 */
public class AssistantPageBean implements Serializable{
    /**
     * This is a String, unlike the Long paging counts beside it, so parse it before doing
     * arithmetic.
     */
    public String pageNo;
    public Long totalCount;
    public Long totalPage;
    public Long pageSize;

    public List<AssistantPageDetailBean> datas = new ArrayList<>();




    public static class AssistantPageDetailBean implements Serializable{

        public Long id;
        /**
         * This is a primitive int, so a missing value reads as 0 rather than null.
         */
        public int theDayTotalNumber;
        public String mobile;//联系方式
        public String note_time;// 提醒时间
        public String position;//任务时间
        public String customer_id;//客户id
        public String area_name;//地区名称
        public String customer_name;//客户名称
        public String customer_code;//客户编号
        public String user_name;//客户任务执行 人（员工）
        public String user_position;//客户任务执行 人（岗位）
        public Long user_p_id;//客户任务执行 人-id
        public Long depart_id;//客户任务执行 人-(组织Id)
        public String depart_name;//客户任务执行 人-(组织)
        public String note_username;//备注人
        public String xbrole;//修复role
        public String xbrole_name; //修复role-Name
        /**
         * Both status codes are strings, so compare with "1" and not with the number 1.
         */
        public String schedule_type;//跟进状态：1：记录跟进／2：预约跟进／3：待办跟进
        public String service_status;// 服务状态：1：服务跟进／2：待服务／3：已服务／4：回访／5：已回访
        public String service_id; //服务Id
        public String service_description;//服务内容
        public String order_start_time;//预约开始时间
        public String order_end_time;//预约结束时间
        public Long plan_count;//完成数(计划服务数)



    }
}
