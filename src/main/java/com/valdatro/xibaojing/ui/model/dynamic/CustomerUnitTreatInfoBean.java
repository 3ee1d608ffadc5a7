/*
 * Describes a purchased treatment bundle with its code, name, buy type and service days, and
 * separate lists of goods and projects; each entry holds a code, name, surplus and total as
 * strings.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerUnitTreatInfoBean implements Serializable {
    private String buy_type;
    private String code;
    private String name;
    /**
     * The counts are stored separately from the lists and are never derived from their sizes here,
     * so goodCount can differ from goods.size().
     */
    public Integer goodCount;
    /**
     * Both lists start empty on construction rather than null.
     */
    public List<CustomerUnitTreatInfoThingBean> goods = new ArrayList<>();
    public Integer projectCount;
    public List<CustomerUnitTreatInfoProjectBean> projects = new ArrayList<>();
    public String service_days;

    public String getBuy_type() {
        return buy_type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static class CustomerUnitTreatInfoProjectBean implements Serializable {
        public String code;
        public String name;
        public String surplus;
        public String total;

        public String getCode() {
            return code;
        }
    }

    public static class CustomerUnitTreatInfoThingBean implements Serializable {
        public String code;
        public String name;
        public String surplus;
        public String total;

        public String getCode() {
            return code;
        }
    }
}
