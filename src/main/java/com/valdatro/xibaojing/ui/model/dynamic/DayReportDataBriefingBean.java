/*
 * Holds two public BigDecimal totals, for today and overall, with no accessors.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;
import java.math.BigDecimal;

public class DayReportDataBriefingBean implements Serializable {
    public BigDecimal todayMoney;
    public BigDecimal totalMoney;
}
