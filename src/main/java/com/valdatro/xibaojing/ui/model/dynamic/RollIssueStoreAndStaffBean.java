/*
 * A mutable triple of customer, staff and store ids, all strings, with a getter and setter for
 * each. Nothing links the three values, so a caller sets each one separately.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class RollIssueStoreAndStaffBean implements Serializable {
    private String customerId;
    private String staffId;
    private String storeId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
