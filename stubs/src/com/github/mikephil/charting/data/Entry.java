// Stand-in for MPAndroidChart 3.x (plain renderer): only the members this app calls.
package com.github.mikephil.charting.data;

/**
 * 一个数据点：x、y 和随点携带的任意数据。
 */
public class Entry {

    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
