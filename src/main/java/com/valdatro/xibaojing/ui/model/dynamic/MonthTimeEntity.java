/*
 * All three values are set once in the constructor and exposed only through getters. sticky is
 * stored exactly as given and is never derived from year and month here.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 日历里的一个月，sticky 为吸顶显示的“yyyy年M月”。
 */
public class MonthTimeEntity implements Serializable {
    private int year;
    private int month;
    private String sticky;

    public MonthTimeEntity(int year, int month, String sticky) {
        this.year = year;
        this.month = month;
        this.sticky = sticky;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String getSticky() {
        return sticky;
    }
}
