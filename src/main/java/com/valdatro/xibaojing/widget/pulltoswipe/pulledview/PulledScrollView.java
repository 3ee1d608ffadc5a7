/*
 * Gives a ScrollView the same top and bottom edge checks as the nested variant and forwards each
 * scroll change to one optional listener. The edge checks read the current offset and measured
 * heights, so they only mean something after layout.
 */
package com.valdatro.xibaojing.widget.pulltoswipe.pulledview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.valdatro.xibaojing.widget.pulltoswipe.Pulled;

/**
 * 可下拉刷新、上拉加载的ScrollView，并对外通知滚动变化。
 */
public class PulledScrollView extends ScrollView implements Pulled {
    /**
     * At most one listener is kept; setting another replaces it, and null stops notifications.
     */
    private OnScrollChangedListener mOnScrollChangedListener;

    public PulledScrollView(Context context) {
        super(context);
    }

    public PulledScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PulledScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        // With no child there is nothing to scroll, so both edge checks return true.
        return getChildCount() == 0
                || getScrollY() >= getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener receives the new offset x, y and the previous oldx, oldy.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        mOnScrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(PulledScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
