/*
 * Describes a purchased scheme with its code, name, buy type, service days, remaining times and
 * included projects.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerUnitSchemeInfoBean implements Serializable {
    private String buy_type;
    private String code;
    private String name;
    public String is_time;
    /**
     * Starts as an empty list on construction, so a new instance can be iterated without a null
     * check; because the field is public, it can still be reassigned to null.
     */
    public List<CustomerUnitSchemeInfoProjectBean> projects = new ArrayList<>();
    public String service_days;
    public String surplus_times;

    public String getBuy_type() {
        return buy_type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static class CustomerUnitSchemeInfoProjectBean implements Serializable {
        public String code;
        public String name;

        public String getCode() {
            return code;
        }
    }
}
