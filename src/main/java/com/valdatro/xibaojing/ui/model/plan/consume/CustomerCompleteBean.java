/*
 * Customer name with an amount and a plan amount, both held as BigDecimal.
 */
package com.valdatro.xibaojing.ui.model.plan.consume;

import java.io.Serializable;
import java.math.BigDecimal;

public class CustomerCompleteBean implements Serializable {
    /**
     * Compare amounts with compareTo, since equals treats 2.0 and 2.00 as different.
     */
    private BigDecimal amount;
    private String customerName;
    private BigDecimal planAmount;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public BigDecimal getPlanAmount() {
        return planAmount;
    }
}
