/*
 * Plain row holder for a store or staff bar chart. The area or job name is a public field, and all
 * other values go through accessors.
 */
package com.valdatro.xibaojing.widget.barcharts;

/**
 * 门店/员工条形图的一行数据：名称、区域或岗位名、数字、条形数值，点击时按beUserId或storeId进入明细。
 */
public class StoreChartData {
    // 名称后面括号里的区域或岗位名
    public String mAreaOrJobName;
    /**
     * Name and number start as null, unlike the empty-string defaults in LinChartData.
     */
    private String name;
    private String number;
    private float chartHeight;
    private String beUserId;
    private String storeId;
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

    public String getBeUserId() {
        return beUserId;
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
