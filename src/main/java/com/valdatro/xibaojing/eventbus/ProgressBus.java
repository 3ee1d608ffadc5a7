/*
 * Event with no fields, whose delivery alone is the signal.
 */
package com.valdatro.xibaojing.eventbus;

public class ProgressBus {

    public ProgressBus() {
    }
}
