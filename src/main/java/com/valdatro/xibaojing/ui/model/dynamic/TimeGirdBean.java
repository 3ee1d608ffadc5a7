/*
 * Every field has a getter and setter, so a screen can create one cell per slot number and then
 * set its clickable, checked and booking values as they change. The booking details stay null or 0
 * until set.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 预约时间页的一个时段格子。
 */
public class TimeGirdBean implements Serializable {
    //时段编号
    private int num;
    //是否可点击
    private boolean click;
    //是否选中
    private boolean checked;
    //已预约的顾客
    private String customerName;
    /**
     * Status of the service booked in this slot; it reads 0 when never set.
     */
    private int serviceStatus;
    /**
     * Id of the booked service occupying this slot; it stays null until assigned.
     */
    private String scheduleServiceId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getScheduleServiceId() {
        return scheduleServiceId;
    }

    public void setScheduleServiceId(String scheduleServiceId) {
        this.scheduleServiceId = scheduleServiceId;
    }
}
