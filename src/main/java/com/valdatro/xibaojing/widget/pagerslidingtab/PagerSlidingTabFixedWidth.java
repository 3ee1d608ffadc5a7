/*
 * Tab strip whose tabs share the width equally. The flag is set before setViewPager can be called
 * on the new object, so every tab it builds uses weights.
 */
package com.valdatro.xibaojing.widget.pagerslidingtab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签平分宽度、不横向滚动的PagerSlidingTab，用于标签数量少的页面。
 */
public class PagerSlidingTabFixedWidth extends PagerSlidingTab {

    public PagerSlidingTabFixedWidth(Context context) {
        this(context, null);
    }

    public PagerSlidingTabFixedWidth(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabFixedWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mShouldExpand = true;
    }
}
