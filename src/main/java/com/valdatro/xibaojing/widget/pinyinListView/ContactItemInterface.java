/*
 * Contract for list items: text to display, plus the string key ContactItemComparator sorts by.
 */
package com.valdatro.xibaojing.widget.pinyinListView;

public interface ContactItemInterface {
    public  String getDisplayInfo();
    public  String getItemForIndex();
}
