/*
 * Describes one purchased item: buy type, code, name and surplus behind getters, plus public debt
 * and size strings; all amounts are text and need parsing before arithmetic.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class CustomerUnitProjectAndThingBean implements Serializable {
    private String buy_type;
    private String code;
    private String name;
    private String surplus;
    public String debt;
    public String size;

    public String getBuy_type() {
        return buy_type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSurplus() {
        return surplus;
    }
}
