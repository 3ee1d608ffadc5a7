/*
 * Event that carries a user id and a thumbs-up status; the constructor takes userId first, the
 * reverse of the field order.
 */
package com.valdatro.xibaojing.eventbus;

public class MedalBus {
    public int thumbsUpStatus;
    public int userId;

    public MedalBus(int userId, int thumbsUpStatus) {
        this.thumbsUpStatus = thumbsUpStatus;
        this.userId = userId;
    }
}
