/*
 * Carries one date string kept unparsed, so it must be parsed before dates are compared.
 */
package com.valdatro.xibaojing.ui.model.plan;

import java.io.Serializable;

public class LastMonthScheduleBean implements Serializable {
    private String date;

    public String getDate() {
        return date;
    }
}
