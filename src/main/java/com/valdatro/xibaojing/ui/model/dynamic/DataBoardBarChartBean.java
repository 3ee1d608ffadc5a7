/*
 * Holds one bar-chart point, a count and an order time, as two strings that can only be read
 * through getters.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

public class DataBoardBarChartBean implements Serializable {
    private String num;
    private String orderTime;

    public String getNum() {
        return num;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
