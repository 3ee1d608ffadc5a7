/*
 * Event that carries a position and an item position, both held as strings rather than ints.
 */
package com.valdatro.xibaojing.eventbus;

public class RemindBus {
    public String position;
    public String itemPosition;

    public RemindBus(String position, String itemPosition) {
        this.position = position;
        this.itemPosition = itemPosition;
    }
}
