/*
 * One store row in a daily report; area, id, name and rate are read-only, while finishNum and
 * userNum are public boxed Longs that may be null.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;

public class DayReportStoreListBean implements Serializable {
    private String areaName;
    private String id;
    private String name;
    private BigDecimal rate;
    public Long finishNum;
    public Long userNum;

    public String getAreaName() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getRate() {
        return rate;
    }
}
