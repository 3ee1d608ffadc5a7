/*
 * Event with one flag, set once in the constructor and read through its public field.
 */
package com.valdatro.xibaojing.eventbus;

/**
 *  通知是否请求拦截触摸事件
 */

public class InsideViewPagerBus {

    public boolean isRequestInterceptTouchEvent;
    public InsideViewPagerBus(boolean isRequestInterceptTouchEvent){
        this.isRequestInterceptTouchEvent=isRequestInterceptTouchEvent;
    }
}
