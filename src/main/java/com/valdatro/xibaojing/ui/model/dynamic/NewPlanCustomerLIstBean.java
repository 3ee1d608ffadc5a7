/*
 * Holds summary count strings, a commit flag string and a list of per-customer rows, all
 * Serializable so that the whole object graph can pass through Java serialization. The class only
 * stores values: nothing here computes the totals from the list or checks that the totals agree
 * with each other.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization walks every field, so the list and each ListBean must stay Serializable. Because
 * no serialVersionUID is declared, the runtime derives one from the class members, and adding or
 * removing a field makes previously serialized copies unreadable.
 */
public class NewPlanCustomerLIstBean implements Serializable {

    /**
     * totalCompleted : 已跟进 / 今日有计划跟进的总人数
     * totalGap : 还需跟进人数  N跟进计划人数-已跟进人
     * totalTarget : 跟进计划人数
     * list : [{"customerId":"客户id","customerName":"客户名称","customerTargetId":"客户目标id","isFinish":"是否完成：N-未完成、Y-完成","target":"今日跟进:0.00"}]
     */

    private String totalCompleted;
    /**
     * Stored as delivered, not derived. With totalTarget "10" and totalCompleted "4", nothing here
     * makes totalGap "6", so a caller that wants to check this must parse all three strings
     * itself.
     */
    private String totalGap;
    private String totalTarget;
    /**
     * Null until it is set, and getList returns the stored list itself, so a caller that edits it
     * changes this bean.
     */
    private List<ListBean> list;
    /**
     * Missing from the key list above; it is held as a raw string like the other flags, with no
     * parsing.
     */
    private String isCanCommit;


    public String getTotalCompleted() {
        return totalCompleted;
    }

    public String getIsCanCommit() {
        return isCanCommit;
    }

    public void setIsCanCommit(String isCanCommit) {
        this.isCanCommit = isCanCommit;
    }

    public void setTotalCompleted(String totalCompleted) {
        this.totalCompleted = totalCompleted;
    }

    public String getTotalGap() {
        return totalGap;
    }

    public void setTotalGap(String totalGap) {
        this.totalGap = totalGap;
    }

    public String getTotalTarget() {
        return totalTarget;
    }

    public void setTotalTarget(String totalTarget) {
        this.totalTarget = totalTarget;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One customer row. It must be Serializable because it is reached through the outer list when
     * the outer bean is serialized.
     */
    public static class ListBean implements Serializable {
        /**
         * customerId : 客户id
         * customerName : 客户名称
         * customerTargetId : 客户目标id
         * isFinish : 是否完成：N-未完成、Y-完成
         * target : 今日跟进:0.00
         */

        private String customerId;
        private String customerName;
        private String customerTargetId;
        /**
         * A text flag rather than a boolean; a test such as "Y".equals(getIsFinish()) treats null,
         * "N" and any other text alike as not finished.
         */
        private String isFinish;
        /**
         * Holds text, per the key list above, so it is shown as it stands and is never used as a
         * number.
         */
        private String target;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerTargetId() {
            return customerTargetId;
        }

        public void setCustomerTargetId(String customerTargetId) {
            this.customerTargetId = customerTargetId;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
