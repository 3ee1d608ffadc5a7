/*
 * One page of customers, with paging totals and one detail entry per customer that includes an
 * archived-project count. The detail bean exposes every field publicly and also through getter and
 * setter pairs that only read or write it, so both paths share state. The meaning of
 * pro_archive_id and whether card_no is filled depend on a type value that this bean does not
 * hold.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerListProjectFileBean implements Serializable {

    public String pageNo;
    public Long totalCount;//共有多少条
    public Long totalPage;//共有多少页
    public Long pageSize; //每页多少条


    /**
     * Starts empty, and the nested type is static, so entries can be built without an outer
     * instance.
     */
    public List<CustomerListProjectFileDetailBean> data = new ArrayList<>();

    /**
     * One customer row. All fields are boxed or String, so any field absent from the source reads
     * as null.
     */
    public static class CustomerListProjectFileDetailBean implements Serializable{

        public String id;//客户ID
        public String area_name;//区域名称
        public String code;//客户编号
        public String name;//客户名称
        public String mobile;//客户电话
        public String customer_level;//客户级别
        public String last_service_time_tip;//距上次服务
        /**
         * This raw time sits beside the String last_service_time_tip. The time and its display
         * text are stored apart and can disagree if only one of them is updated.
         */
        public Long last_service_time;//上次服务日期
        public String depart_name;//所属门店
        /**
         * This is boxed, so it is null when absent, and unboxing it for display without a check
         * throws NullPointerException.
         */
        public Long archiveCount;//在档项目数量

        public String pro_archive_id;//建档/添加项目id（根据type值判断）

        public String card_no;//卡号：当 type == 1 是，后端会多返回卡值。

        /**
         * Kept as a String, unlike archiveCount, so numeric use needs parsing.
         */
        public String cardCount;



        public String getCardCount() {
            return cardCount;
        }

        public void setCardCount(String cardCount) {
            this.cardCount = cardCount;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getPro_archive_id() {
            return pro_archive_id;
        }

        public void setPro_archive_id(String pro_archive_id) {
            this.pro_archive_id = pro_archive_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Long getLast_service_time() {
            return last_service_time;
        }

        public void setLast_service_time(Long last_service_time) {
            this.last_service_time = last_service_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCustomer_level() {
            return customer_level;
        }

        public void setCustomer_level(String customer_level) {
            this.customer_level = customer_level;
        }

        public String getLast_service_time_tip() {
            return last_service_time_tip;
        }

        public void setLast_service_time_tip(String last_service_time_tip) {
            this.last_service_time_tip = last_service_time_tip;
        }

        public String getDepart_name() {
            return depart_name;
        }

        public void setDepart_name(String depart_name) {
            this.depart_name = depart_name;
        }

        public Long getArchiveCount() {
            return archiveCount;
        }

        public void setArchiveCount(Long archiveCount) {
            this.archiveCount = archiveCount;
        }
    }
}
