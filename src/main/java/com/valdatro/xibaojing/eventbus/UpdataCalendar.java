/*
 * Event with no fields; receiving it is the whole message.
 */
package com.valdatro.xibaojing.eventbus;

public class UpdataCalendar {
    public UpdataCalendar() {
    }
}
