/*
 * Pairs a page of consumption records, each with a nullable Long bill time, a service code, a
 * store and a city, with a total count kept as a string.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoConsumeBean implements Serializable {
    public List<CustomerInfoConsumeDetailBean> data;
    public String totalCount;

    public static class CustomerInfoConsumeDetailBean implements Serializable {
        public Long bill_time;
        public String service_code;
        public String store;
        public String store_city;
    }
}
