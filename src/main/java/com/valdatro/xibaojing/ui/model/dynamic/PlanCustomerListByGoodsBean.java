/*
 * Wraps a list of per-customer plan rows. Each row has the customer's id, code and name, the
 * operator who made it, a plan id, an amount, a deal time and the people responsible for the plan.
 * The outer class only holds the list; no method links rows or computes across them.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PlanCustomerListByGoodsBean implements Serializable {
    public List<PlanCustomerListByGoodsDetailBean> list;

    public static class PlanCustomerListByGoodsDetailBean implements Serializable {
        private String customerCode;
        public String customerId;
        private String customerName;
        /**
         * Primitive int, so an absent value reads as 0 rather than null; planId behaves the same
         * way.
         */
        private int operatorId;
        private String operatorName;
        private String operatorPosition;
        private int planId;
        public BigDecimal amount;
        /**
         * Boxed Long, so a missing time stays null, and unboxing it without a null check throws
         * NullPointerException.
         */
        public Long dealtime;
        public List<UserEntityVOsBean> userEntityVOs;

        public String getCustomerCode() {
            return customerCode;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorPosition() {
            return operatorPosition;
        }

        public int getPlanId() {
            return planId;
        }
    }

    /**
     * 计划责任人
     */
    public static class UserEntityVOsBean implements Serializable {
        private String username;
        private String positionName;

        public String getUsername() {
            return username;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
