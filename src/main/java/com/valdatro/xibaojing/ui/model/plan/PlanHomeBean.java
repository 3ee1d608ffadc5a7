/*
 * Holds a list of ListBean amount rows plus the emName and smName strings, and each ListBean
 * carries companyTarget, targetAmount, planAmount and amount as BigDecimal values. No method
 * derives one amount from another, so callers must make comparisons such as progress against
 * target.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PlanHomeBean implements Serializable {


    /**
     * Stays null until setList is called; the getter returns the stored list itself, not a copy.
     */
    private List< ListBean > list;

    private String emName;
    private String smName;

    public String getEmName() {
        return emName;
    }

    public void setEmName(String emName) {
        this.emName = emName;
    }

    public String getSmName() {
        return smName;
    }

    public void setSmName(String smName) {
        this.smName = smName;
    }

    public List< ListBean > getList() {
        return list;
    }

    public void setList(List< ListBean > list) {
        this.list = list;
    }

    /**
     * Declared static nested, so instances exist without a PlanHomeBean and serialize on their
     * own; all four amounts stay null until set.
     */
    public static class ListBean implements Serializable {
        private BigDecimal companyTarget;
        private BigDecimal targetAmount;
        private BigDecimal planAmount;
        private BigDecimal amount;

        public BigDecimal getCompanyTarget() {
            return companyTarget;
        }

        public void setCompanyTarget(BigDecimal companyTarget) {
            this.companyTarget = companyTarget;
        }

        public BigDecimal getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(BigDecimal targetAmount) {
            this.targetAmount = targetAmount;
        }

        public BigDecimal getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(BigDecimal planAmount) {
            this.planAmount = planAmount;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }
}
