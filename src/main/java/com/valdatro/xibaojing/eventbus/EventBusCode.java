package com.valdatro.xibaojing.eventbus;

/**
 * 类描述： EventBus 状态码
 */
public final class EventBusCode {

    /**
     * 选择客户
     */
    public static final int SELECT_CUSTOMER = 100;

}
