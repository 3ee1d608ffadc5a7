/*
 * Event with no fields; its arrival alone is the signal, so any instance can stand for any other.
 */
package com.valdatro.xibaojing.eventbus;

public class CustomerPlanRefreshBus {
    public CustomerPlanRefreshBus() {
    }
}
