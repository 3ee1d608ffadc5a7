/*
 * One day's schedule for a department, split into early, middle and late lists of customer name
 * and order-times entries.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;
import java.util.List;

public class SpecificDayScheduleBean implements Serializable {
    private String date;
    private String departName;
    private List<ScheduleBean> early;
    private List<ScheduleBean> late;
    private List<ScheduleBean> middle;

    public String getDate() {
        return date;
    }

    public String getDepartName() {
        return departName;
    }

    public List<ScheduleBean> getEarly() {
        return early;
    }

    public List<ScheduleBean> getLate() {
        return late;
    }

    public List<ScheduleBean> getMiddle() {
        return middle;
    }

    /**
     * The field names keep snake_case and so do the getters; order_times is a String and is not
     * parsed here.
     */
    public static class ScheduleBean implements Serializable {
        private String customer_name;
        private String order_times;

        public String getCustomer_name() {
            return customer_name;
        }

        public String getOrder_times() {
            return order_times;
        }
    }
}
