/*
 * Event that pairs a planned flag with a list position and a query type, each stored exactly as
 * passed.
 */
package com.valdatro.xibaojing.eventbus;

public class CustomerPlanBus {

    public boolean isPlanned;
    public int position;
    public int queryType;

    public CustomerPlanBus(boolean isPlanned, int position, int queryType) {
        this.isPlanned = isPlanned;
        this.position = position;
        this.queryType = queryType;
    }
}
