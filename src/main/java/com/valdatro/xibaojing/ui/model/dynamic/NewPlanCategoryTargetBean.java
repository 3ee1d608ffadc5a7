/*
 * Forms a two-level target tree: the top level holds totals and category rows, and each category
 * holds customer target rows. Only a category's total and a customer's target have setters, so
 * those are the values callers can edit in place. None of the totals are recomputed here when a
 * target changes.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

/**
 * 计划品项目标：本月目标、各品项分类目标及其顾客目标。
 */
public class NewPlanCategoryTargetBean implements Serializable {
    //品项目标合计
    private String total;
    //本月目标
    private String monthTarget;
    //品项分类列表
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public String getMonthTarget() {
        return monthTarget;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个品项分类（营销计划标签）
     */
    public static class ListBean implements Serializable {
        private String marketingPlanLabelId;
        private String name;
        //该分类目标合计
        private String total;
        //该分类下的顾客目标
        private List<CustomerTargetBean> list;

        public String getMarketingPlanLabelId() {
            return marketingPlanLabelId;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Writing a new total leaves the customer list untouched, and setting a customer's target
         * does not update this total; a caller that edits targets keeps the two consistent itself.
         */
        public void setTotal(String total) {
            this.total = total;
        }

        public List<CustomerTargetBean> getList() {
            return list;
        }
    }

    /**
     * 一位顾客的品项目标
     */
    public static class CustomerTargetBean implements Serializable {
        private String customerTargetId;
        private String customerId;
        private String customerName;
        private String target;

        public String getCustomerTargetId() {
            return customerTargetId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getTarget() {
            return target;
        }

        /**
         * Changes only this row; the parent category's total and the top-level total keep their
         * old values.
         */
        public void setTarget(String target) {
            this.target = target;
        }
    }
}
