/*
 * One page of daily plan rows with the current page number and the total page count, read through
 * getters.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;
import java.util.List;

public class DailyPlanCustomerListBean implements Serializable {
    /**
     * pageNo and totalPage are ints that default to 0, so an unfilled bean reports page 0 of 0.
     */
    private int pageNo;
    private List<DailyCustomerPlanBean> rows;
    private int totalPage;

    public int getPageNo() {
        return pageNo;
    }

    public List<DailyCustomerPlanBean> getRows() {
        return rows;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DailyCustomerPlanBean implements Serializable {
        private int completeStatus;
        private String customerId;
        private String customerName;
        private String id;
        private String mobile;
        /**
         * A primitive boolean, so it reads false when unset.
         */
        private boolean reservation;
        private String userName;

        public int getCompleteStatus() {
            return completeStatus;
        }

        /**
         * The only setter in the row, letting its int status change in place after loading; no
         * range is checked.
         */
        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isReservation() {
            return reservation;
        }

        public String getUserName() {
            return userName;
        }
    }
}
