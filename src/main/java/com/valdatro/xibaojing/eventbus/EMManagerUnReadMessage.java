/*
 * Event that carries a single unread message count as an int.
 */
package com.valdatro.xibaojing.eventbus;

public class EMManagerUnReadMessage {
    public int unReadMessageCount;

    public EMManagerUnReadMessage(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }
}
