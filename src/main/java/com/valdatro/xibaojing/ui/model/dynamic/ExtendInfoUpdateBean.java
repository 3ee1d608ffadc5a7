/*
 * Carries a property id, a type and a value for an extended-info update; the type can be set but
 * cannot be read back through this class.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class ExtendInfoUpdateBean implements Serializable {
    private String propertyId;
    private String type;
    private String val;

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
