/*
 * A page of rows with a total count; each row carries customer and staff identifiers plus amounts
 * and counts.
 */
package com.valdatro.xibaojing.ui.model.plan.consume;

import java.io.Serializable;
import java.util.List;

public class CheckPlanBean implements Serializable {
    private List<RowsDTO> rows;
    private int totalCount;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Every field is a String, including the amounts and counts; new BigDecimal throws
     * NullPointerException on null and NumberFormatException on non-numeric text, so check values
     * before converting.
     */
    public static class RowsDTO implements Serializable {
        private String advanceAmount;
        private String customerCount;
        private String customerId;
        private String customerMobile;
        private String customerName;
        private String emAdvanceAmount;
        private String goodsSaleAmount;
        private String planCount;
        private String projectSaleAmount;
        private String projectdoAmount;
        private String smAdvanceAmount;
        private String traffic;
        /**
         * userId, userName and xbroleName sit beside the customer fields in the same row, and this
         * class keeps no link between the two groups.
         */
        private String userId;
        private String userName;
        private String xbroleName;

        public String getAdvanceAmount() {
            return advanceAmount;
        }

        public String getCustomerCount() {
            return customerCount;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEmAdvanceAmount() {
            return emAdvanceAmount;
        }

        public String getGoodsSaleAmount() {
            return goodsSaleAmount;
        }

        public String getPlanCount() {
            return planCount;
        }

        public String getProjectSaleAmount() {
            return projectSaleAmount;
        }

        public String getProjectdoAmount() {
            return projectdoAmount;
        }

        public String getSmAdvanceAmount() {
            return smAdvanceAmount;
        }

        public String getTraffic() {
            return traffic;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getXbroleName() {
            return xbroleName;
        }
    }
}
