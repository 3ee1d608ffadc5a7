/*
 * Plain holder for one row of a time bar chart. Name and number default to empty strings, so a row
 * whose text was never set can still be measured for width without a null.
 */
package com.valdatro.xibaojing.widget.barcharts;

/**
 * 时间条形图的一行数据：左侧名称、右侧显示的数字、条形长度对应的数值，以及是否选中、是否为首行/末行。
 */
public class LinChartData {
    // 左侧名称
    private String name = "";
    // 右侧显示的数字
    private String number = "";
    // 条形长度对应的数值
    private float chartHeight;
    /**
     * Marks the selected row; the first and last flags mark the row's position in the list.
     */
    private boolean select;
    private boolean first;
    private boolean last;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public void setChartHeight(float chartHeight) {
        this.chartHeight = chartHeight;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
