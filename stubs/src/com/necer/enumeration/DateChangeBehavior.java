// Stand-in for ncalendar 5.x (customised): only the members this app calls.
package com.necer.enumeration;

/**
 * 选中日期变化的原因：设置初始日期，或用户点击。
 */
public enum DateChangeBehavior {
    INITIALIZE,
    CLICK
}
