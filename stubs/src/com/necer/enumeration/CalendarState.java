// Stand-in for ncalendar 5.x (customised): only the members this app calls.
package com.necer.enumeration;

/**
 * 日历显示整月还是一周。
 */
public enum CalendarState {
    MONTH,
    WEEK
}
