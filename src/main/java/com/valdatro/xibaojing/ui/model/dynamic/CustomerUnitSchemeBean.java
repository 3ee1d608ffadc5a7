/*
 * One treatment-course scheme a customer holds, with its remaining uses, service period and
 * purchase mode. Every field is public and also wrapped by plain getters and setters, except debt,
 * which has no accessor pair.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

//疗程方案
public class CustomerUnitSchemeBean implements Serializable {

    public String is_time;//	是否限时计次
    /**
     * This is boxed, so it is null when absent, and unboxing it to compare against zero without a
     * check throws NullPointerException.
     */
    public Long  surplus_times;//		剩余次数
    public String service_days;//		服务期日
    public String id;//		疗程id
    public String name;//		疗程名称
    public String code;//		疗程编号
    /**
     * This is a String, so checks must compare "1" or "0" as text, not as numbers.
     */
    public String buy_type;//		购买方式，1/限时服务 、0/计次服务
    public String debt;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getSurplus_times() {
        return surplus_times;
    }

    public void setSurplus_times(Long surplus_times) {
        this.surplus_times = surplus_times;
    }

    public String getIs_time() {
        return is_time;
    }

    public void setIs_time(String is_time) {
        this.is_time = is_time;
    }

    public String getService_days() {
        return service_days;
    }

    public void setService_days(String service_days) {
        this.service_days = service_days;
    }
}
