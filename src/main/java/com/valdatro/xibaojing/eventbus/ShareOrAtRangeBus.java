/*
 * Event that pairs a tab position with an all-selected flag.
 */
package com.valdatro.xibaojing.eventbus;

public class ShareOrAtRangeBus {
    public int mTabPosition;
    public boolean isAllSelect;

    public ShareOrAtRangeBus(int mTabPosition, boolean isAllSelect) {
        this.mTabPosition = mTabPosition;
        this.isAllSelect = isAllSelect;
    }
}
