/*
 * One staff member with a department and a position, plus three BigDecimal amounts: amount, plan
 * amount and target amount.
 */
package com.valdatro.xibaojing.ui.model.plan.consume;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShopPersonnelBean implements Serializable {
    /**
     * Each amount may be null; compare amounts with compareTo, since equals treats 5.0 and 5.00 as
     * different.
     */
    private BigDecimal amount;
    private String departId;
    private String departName;
    private BigDecimal planAmount;
    private String positionName;
    private BigDecimal targetAmount;
    private String userId;
    private String userName;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
    }

    public BigDecimal getPlanAmount() {
        return planAmount;
    }

    public String getPositionName() {
        return positionName;
    }

    public BigDecimal getTargetAmount() {
        return targetAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
