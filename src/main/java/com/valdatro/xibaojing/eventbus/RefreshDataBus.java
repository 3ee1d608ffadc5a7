/*
 * Event that carries one int tabType, set at construction.
 */
package com.valdatro.xibaojing.eventbus;

public class RefreshDataBus {

    public int tabType;

    public RefreshDataBus(int tabType) {
        this.tabType = tabType;
    }
}
