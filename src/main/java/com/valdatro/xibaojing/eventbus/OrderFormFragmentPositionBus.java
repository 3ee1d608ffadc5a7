/*
 * Event that carries an order form bean, a list position, a select-time flag and a boxed
 * timestamp.
 */
package com.valdatro.xibaojing.eventbus;

import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;

public class OrderFormFragmentPositionBus {
    public OrderFormBean mBean;
    public int position;

    /**
     * The only constructor overwrites this false initializer, so isSelectTime always holds the
     * value that was passed in.
     */
    public boolean isSelectTime = false;
    /**
     * Boxed Long, so it may be null.
     */
    public Long timeStamp;

    public OrderFormFragmentPositionBus(OrderFormBean mBean, int position, boolean isSelectTime, Long timeStamp) {
        MyApplication.getCurrentTime();
        this.mBean = mBean;
        this.position = position;

        this.isSelectTime = isSelectTime;
        this.timeStamp = timeStamp;
    }
}
