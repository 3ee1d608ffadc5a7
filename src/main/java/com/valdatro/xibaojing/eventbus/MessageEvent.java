/*
 * Event with a required int code and either a position or a long num, chosen by which constructor
 * is used.
 */
package com.valdatro.xibaojing.eventbus;

public class MessageEvent {

    private int mCode;
    private long mNum;
    private int mPosition;

    public MessageEvent(int code) {
        this.mCode = code;
    }

    /**
     * Each constructor sets the code and at most one extra value, so the other reads as 0; for
     * example, new MessageEvent(100, 3) gives position 3 and num 0, while passing 3L would set num
     * instead.
     */
    public MessageEvent(int code, int position) {
        this.mCode = code;
        this.mPosition = position;
    }

    public MessageEvent(int code, long num) {
        this.mCode = code;
        this.mNum = num;
    }

    public int getCode() {
        return this.mCode;
    }

    public long getNum() {
        return this.mNum;
    }

    public int getPosition() {
        return this.mPosition;
    }
}
