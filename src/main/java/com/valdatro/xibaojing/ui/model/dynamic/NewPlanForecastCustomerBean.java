/*
 * A forecast customer reference with a code, id and name, all strings exposed read-only through
 * getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewPlanForecastCustomerBean implements Serializable {
    private String code;
    private String id;
    private String name;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
