/*
 * A banner item with a name and time as strings and an int type, which reads as 0 when absent.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class NewPlanIndexBannerBean implements Serializable {
    private String name;
    private String time;
    private int type;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }
}
