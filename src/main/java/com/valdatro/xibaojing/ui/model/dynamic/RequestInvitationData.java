/*
 * Holds the fields of one invitation request, including paging values and identifiers, as private
 * fields that each sit behind a get/set pair. Nothing is computed or checked. Unlike every other
 * class in this package listing it does not implement Serializable, so Java serialization of it,
 * or of an object that holds it, throws NotSerializableException.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

public class RequestInvitationData {

    private String appointment_code;  //预约单号
    /**
     * This int sits alongside the text appointment_code, and nothing here keeps the two in step.
     */
    private int appointment_code_num;  //预约单号-数字
    private String appointment_name;  //项目名称
    private String contact_status;  //预约状态
    private String contact_time;  //预约时间
    /**
     * The int fields start at 0, so an unset id, pageNum, pageSize or int third_ id reads as 0.
     * That cannot be told apart from an explicit 0.
     */
    private int id;
    private int pageNum;
    private int pageSize;
    private int third_beautician_id;
    /**
     * third_company_id, third_store_id and third_user_id are String, while third_beautician_id and
     * third_customer_id are int, so convert when copying an id from one kind to the other.
     */
    private String third_company_id;
    private int third_customer_id;
    private String third_customer_name;
    private String third_mobile;
    private String third_store_id;
    private String third_store_name;
    private String third_user_id;
    /**
     * type is free text, and nothing here restricts its values.
     */
    private String type;

    public String getAppointment_code() {
        return appointment_code;
    }

    public void setAppointment_code(String appointment_code) {
        this.appointment_code = appointment_code;
    }

    public int getAppointment_code_num() {
        return appointment_code_num;
    }

    public void setAppointment_code_num(int appointment_code_num) {
        this.appointment_code_num = appointment_code_num;
    }

    public String getAppointment_name() {
        return appointment_name;
    }

    public void setAppointment_name(String appointment_name) {
        this.appointment_name = appointment_name;
    }

    public String getContact_status() {
        return contact_status;
    }

    public void setContact_status(String contact_status) {
        this.contact_status = contact_status;
    }

    public String getContact_time() {
        return contact_time;
    }

    public void setContact_time(String contact_time) {
        this.contact_time = contact_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setters store values unchecked, so a pageNum or pageSize of 0 or below is kept as given.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getThird_beautician_id() {
        return third_beautician_id;
    }

    public void setThird_beautician_id(int third_beautician_id) {
        this.third_beautician_id = third_beautician_id;
    }

    public String getThird_company_id() {
        return third_company_id;
    }

    public void setThird_company_id(String third_company_id) {
        this.third_company_id = third_company_id;
    }

    public int getThird_customer_id() {
        return third_customer_id;
    }

    public void setThird_customer_id(int third_customer_id) {
        this.third_customer_id = third_customer_id;
    }

    public String getThird_customer_name() {
        return third_customer_name;
    }

    public void setThird_customer_name(String third_customer_name) {
        this.third_customer_name = third_customer_name;
    }

    public String getThird_mobile() {
        return third_mobile;
    }

    public void setThird_mobile(String third_mobile) {
        this.third_mobile = third_mobile;
    }

    public String getThird_store_id() {
        return third_store_id;
    }

    public void setThird_store_id(String third_store_id) {
        this.third_store_id = third_store_id;
    }

    public String getThird_store_name() {
        return third_store_name;
    }

    public void setThird_store_name(String third_store_name) {
        this.third_store_name = third_store_name;
    }

    public String getThird_user_id() {
        return third_user_id;
    }

    public void setThird_user_id(String third_user_id) {
        this.third_user_id = third_user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
