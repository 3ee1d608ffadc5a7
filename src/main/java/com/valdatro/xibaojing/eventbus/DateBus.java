/*
 * Event that carries a start date and an end date as long values, plus a fromType string.
 */
package com.valdatro.xibaojing.eventbus;

public class DateBus {
    public long startDate;
    public long endDate;
    public String fromType;

    public DateBus(long startDate, long endDate, String fromType) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.fromType = fromType;
    }
}
