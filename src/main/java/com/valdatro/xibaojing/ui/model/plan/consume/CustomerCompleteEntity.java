/*
 * List of per-customer results with a total; totalAmount is a String while each item's amount is a
 * BigDecimal, so comparing a sum of items with it needs a conversion.
 */
package com.valdatro.xibaojing.ui.model.plan.consume;

import java.io.Serializable;
import java.util.List;

public class CustomerCompleteEntity implements Serializable {
    private List<CustomerCompleteBean> list;
    private String totalAmount;

    public List<CustomerCompleteBean> getList() {
        return list;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
