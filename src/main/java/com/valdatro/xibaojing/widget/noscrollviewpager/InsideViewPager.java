/*
 * A ViewPager that, during a touch sequence, tells its parent whether it may intercept. On down it
 * blocks interception. On each move it keeps blocking while the horizontal distance from the down
 * point is at least the vertical distance, and on up or cancel it releases. Every event still goes
 * through the normal ViewPager dispatch.
 */
package com.valdatro.xibaojing.widget.noscrollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 嵌在可滚动布局里的ViewPager：横向滑动时不让父布局拦截，竖向滑动时交给父布局。
 */
public class InsideViewPager extends ViewPager {
    private float mDownX;
    private float mDownY;

    public InsideViewPager(Context context) {
        super(context);
    }

    public InsideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Blocking on down keeps the parent from taking the gesture before its direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Ties count as horizontal. Once the parent intercepts a vertical move, this view
                // receives a cancel and no further moves.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
