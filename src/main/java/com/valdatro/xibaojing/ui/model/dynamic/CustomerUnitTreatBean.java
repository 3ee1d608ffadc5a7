/*
 * Holds one customer's summary record (identifier, name, code, several text values and two counts)
 * as a Serializable bean. Every field is public and also has a plain getter and setter, so direct
 * field access and the accessors read and write the same storage.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class CustomerUnitTreatBean implements Serializable {

    public String id;
    public String name;
    public String service_days;
    public String debt;
    public String buy_type;
    /**
     * These boxed Long counts stay null until set, and neither getter substitutes a default, so
     * callers must check for null before unboxing.
     */
    public Long goodCount;
    public Long projectCount;
    public String code;

    public Long getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(Long projectCount) {
        this.projectCount = projectCount;
    }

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

    public Long getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Long goodCount) {
        this.goodCount = goodCount;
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

    public String getService_days() {
        return service_days;
    }

    public void setService_days(String service_days) {
        this.service_days = service_days;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }
}
