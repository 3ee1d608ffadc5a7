/*
 * Event that carries a single callStateIdle flag, fixed at construction.
 */
package com.valdatro.xibaojing.eventbus;

public class MyPhoneReceiverBus {

    public boolean callStateIdle;

    public MyPhoneReceiverBus(boolean callStateIdle) {
        this.callStateIdle = callStateIdle;
    }
}
