// Stand-in for MPAndroidChart 3.x (plain renderer): only the members this app calls.
package com.github.mikephil.charting.highlight;

/**
 * 被选中（高亮）的点：它的 x、y 和所在数据集的序号。
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
