// Stand-in for ncalendar 5.x (customised): only the members this app calls.
package com.necer.listener;

/**
 * 月/周切换时日历高度的变化量（像素，收起为负）。
 */
public interface OnCalendarScrollingListener {
    void onCalendarScrolling(float dy);
}
