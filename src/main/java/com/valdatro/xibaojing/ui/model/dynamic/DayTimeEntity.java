/*
 * A mutable calendar cell holding its day, month, year and the list position of its month, plus an
 * optional status.
 */
package com.valdatro.xibaojing.ui.model.dynamic;

import java.io.Serializable;

/**
 * 日历里的一天。day 为 0 表示月初占位格，-1 表示月末占位格；status 标记当天的特殊状态（如 100、101）。
 */
public class DayTimeEntity implements Serializable {
    private int day;
    private int month;
    private int year;
    //所在月份在列表中的位置
    private int monthPosition;
    //在当月格子中的位置
    private int dayPosition;
    /**
     * Has no setter, so status can be given only through the five-argument constructor.
     */
    private int status;

    /**
     * Leaves status and dayPosition at the int default of 0.
     */
    public DayTimeEntity(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    /**
     * Delegates to the four-argument constructor first, so a cell built here differs from one
     * built there only by its status.
     */
    public DayTimeEntity(int day, int month, int year, int monthPosition, int status) {
        this(day, month, year, monthPosition);
        this.status = status;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    /**
     * dayPosition has a setter but no getter, so code outside this class cannot read it back.
     */
    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    public int getStatus() {
        return status;
    }
}
