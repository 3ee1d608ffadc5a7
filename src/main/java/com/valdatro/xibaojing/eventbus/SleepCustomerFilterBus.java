/*
 * Event that carries a list of customer select beans, shared by reference with the sender.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;

import java.util.List;

public class SleepCustomerFilterBus {
    public List<CustomerSelectBean> list;

    public SleepCustomerFilterBus(List<CustomerSelectBean> list) {
        this.list = list;
    }
}
