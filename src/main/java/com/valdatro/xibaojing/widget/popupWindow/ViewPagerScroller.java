/*
 * A Scroller that ignores the duration callers ask for and always scrolls for mScrollDuration
 * milliseconds, 2000 unless setScrollDuration changes it. initViewPagerScroll puts it into a
 * ViewPager's private mScroller field by reflection, so that pager's page turns then run at this
 * fixed speed.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 控制ViewPager翻页速度的Scroller：替换ViewPager内部的mScroller，翻页时长取setScrollDuration的值。
 */
public class ViewPagerScroller extends Scroller {
    // 翻页时长，毫秒
    private int mScrollDuration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The passed duration is dropped in both overloads, so a later setScrollDuration applies
        // from the next page turn.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * 把本Scroller设给ViewPager
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is missing or inaccessible, the pager keeps its own scroller and only a
            // stack trace is printed.
            e.printStackTrace();
        }
    }
}
