/*
 * Event that carries one SelectAllocateCustomerBean, held by reference rather than copied.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;

public class SelectAllocateCustomerBus {
    public SelectAllocateCustomerBean mBean;

    public SelectAllocateCustomerBus(SelectAllocateCustomerBean mBean) {
        this.mBean = mBean;
    }
}
