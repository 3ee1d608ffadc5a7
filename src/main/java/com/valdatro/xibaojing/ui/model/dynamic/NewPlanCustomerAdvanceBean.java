/*
 * Holds a total-completed string and a list of customer advance rows. Each row has an amount,
 * customer name, surprise flag, service code, target and type, all as strings.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

public class NewPlanCustomerAdvanceBean implements Serializable {
    private List<CustomerAdvanceListBean> customerAdvanceList;
    private String totalCompleted;

    public List<CustomerAdvanceListBean> getCustomerAdvanceList() {
        return customerAdvanceList;
    }

    public String getTotalCompleted() {
        return totalCompleted;
    }

    public static class CustomerAdvanceListBean implements Serializable {
        private String amount;
        private String customerName;
        /**
         * Stored as text rather than as a boolean, so an absent value is null.
         */
        private String isSurprised;
        private String serviceCode;
        /**
         * target and amount are both strings, so comparing progress needs both parsed first.
         */
        private String target;
        private String type;

        public String getAmount() {
            return amount;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getIsSurprised() {
            return isSurprised;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }
    }
}
