/*
 * One page of plan customers with a page number, a total page count, a total customer count and a
 * separate plan count, all read through getters.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;
import java.util.List;

public class PlanCustomerListBean implements Serializable {
    private int pageNo;
    private List<CustomerBean> rows;
    private int totalCount;
    private int totalPage;
    private int totalPlanCount;

    public int getPageNo() {
        return pageNo;
    }

    public List<CustomerBean> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalPlanCount() {
        return totalPlanCount;
    }

    public static class CustomerBean implements Serializable {
        private String customerId;
        private String customerMobile;
        private String customerName;
        private boolean isPlan;
        private long lastServiceTime;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getCustomerName() {
            return customerName;
        }

        /**
         * The getter is named isIsPlan for the field isPlan; setIsPlan lets the flag change on a
         * loaded row in place.
         */
        public boolean isIsPlan() {
            return isPlan;
        }

        public void setIsPlan(boolean isPlan) {
            this.isPlan = isPlan;
        }

        /**
         * A primitive long defaults to 0 when unset, so a 0 value cannot be told apart from a
         * missing time.
         */
        public long getLastServiceTime() {
            return lastServiceTime;
        }
    }
}
