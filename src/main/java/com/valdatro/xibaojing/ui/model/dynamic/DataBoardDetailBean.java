/*
 * Wraps a list of detail rows. Each row describes one customer-related amount change through
 * string fields: amount, change type, creation time, customer code, id and name, service code and
 * type. Only the service code can be changed through this class, using its setter.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class DataBoardDetailBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One detail row; every value is kept as a String, so a caller must parse the amount or the
     * creation time before any numeric or date use.
     */
    public static class ListBean implements Serializable {
        private String amount;
        private String changeType;
        private String createtime;
        private String customerCode;
        private String customerId;
        private String customerName;
        private String serviceCode;
        private String type;

        public String getAmount() {
            return amount;
        }

        public String getChangeType() {
            return changeType;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        /**
         * The only setter in the row, so callers can overwrite the service code in place.
         */
        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getType() {
            return type;
        }
    }
}
