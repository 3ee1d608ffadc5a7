/*
 * Holds one staff member's zero-count figures: ids, name, position, day and month counts, a total
 * and a time stamp. Fields are public and also have getters and setters, so both routes read and
 * write the same storage.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class ZeroSubscriberStaffBean implements Serializable {

    /**
     * All numbers use wrapper types, so an unset field is null and unboxing it into int or long
     * throws NullPointerException.
     */
    public Long p_id;
    public Long user_id;
    public String username;
    /**
     * Day and month counts are Integer while zeroSubscriberNumber is Long, so mixing them in
     * arithmetic widens to long after unboxing.
     */
    public Integer day_zero_count;
    public Integer month_zero_count;
    /** 岗位 */
    public String position;
    /** 归零数量 */
    public Long zeroSubscriberNumber;
    /** 时间戳 */
    public Long timeStamp;

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }


    public Long getZeroSubscriberNumber() {
        return zeroSubscriberNumber;
    }

    public void setZeroSubscriberNumber(Long zeroSubscriberNumber) {
        this.zeroSubscriberNumber = zeroSubscriberNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Long getP_id() {
        return p_id;
    }

    public void setP_id(Long p_id) {
        this.p_id = p_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getDay_zero_count() {
        return day_zero_count;
    }

    public void setDay_zero_count(Integer day_zero_count) {
        this.day_zero_count = day_zero_count;
    }


    public Integer getMonth_zero_count() {
        return month_zero_count;
    }

    public void setMonth_zero_count(Integer month_zero_count) {
        this.month_zero_count = month_zero_count;
    }
}
