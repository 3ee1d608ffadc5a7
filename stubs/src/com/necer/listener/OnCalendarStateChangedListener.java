// Stand-in for ncalendar 5.x (customised): only the members this app calls.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

/**
 * 月/周视图切换完成。
 */
public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
