/*
 * Converts a Gregorian date given as strings into its Chinese-calendar month.
 */
package com.valdatro.xibaojing.utils;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * 农历工具
 */
public class Lunar {

    /**
     * 公历日期对应的农历月份（1-12，闰月按其所闰的月份）
     */
    public static int getLunarMonth(String year, String month, String day) {
        // GregorianCalendar months are 0-based, hence the -1. Text that is not numeric throws
        // NumberFormatException.
        GregorianCalendar solar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1,
                Integer.parseInt(day));
        // ChineseCalendar.MONTH is also 0-based, so adding 1 gives 1 to 12. IS_LEAP_MONTH is not
        // checked, so a leap month keeps the number of the month it repeats.
        return new ChineseCalendar(solar.getTime()).get(ChineseCalendar.MONTH) + 1;
    }
}
