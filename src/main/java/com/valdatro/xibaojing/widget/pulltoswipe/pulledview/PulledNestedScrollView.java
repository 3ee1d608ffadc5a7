/*
 * Reports whether a NestedScrollView sits at its top or bottom edge, using the scroll offset and
 * the measured heights.
 */
package com.valdatro.xibaojing.widget.pulltoswipe.pulledview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.valdatro.xibaojing.widget.pulltoswipe.Pulled;

/**
 * 可下拉刷新、上拉加载的NestedScrollView。
 */
public class PulledNestedScrollView extends NestedScrollView implements Pulled {

    public PulledNestedScrollView(Context context) {
        super(context);
    }

    public PulledNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PulledNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        // The bottom is reached when scrollY covers the overflow: a 1500px child in a 1000px view
        // gives a limit of 500. A child shorter than the view gives a negative limit, so this is
        // true at any offset.
        return getChildCount() == 0
                || getScrollY() >= getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
    }
}
