/*
 * Reports a finger pressing and lifting on an otherwise normal ViewPager, so a carousel can pause
 * while it is held. onTouchEvent tells the optional listener true on the first finger down and
 * false on up or cancel. It then passes the event on to ViewPager's own handling.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播用的ViewPager：手指按下和抬起时通知OnViewPagerTouchListener，以便按住时暂停自动轮播。
 */
public class MyViewPager extends ViewPager {
    private OnViewPagerTouchListener mOnViewPagerTouchListener;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mOnViewPagerTouchListener != null) {
                    mOnViewPagerTouchListener.onPagerTouch(true);
                }
                break;
            // CANCEL counts as a lift, so the listener is not left thinking a finger is still down
            // when the gesture is taken away.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnViewPagerTouchListener != null) {
                    mOnViewPagerTouchListener.onPagerTouch(false);
                }
                break;
        }
        // The callback never consumes the event, so swiping works the same with or without a
        // listener, and the return value is ViewPager's.
        return super.onTouchEvent(ev);
    }

    public void setOnViewPagerTouchListener(OnViewPagerTouchListener onViewPagerTouchListener) {
        mOnViewPagerTouchListener = onViewPagerTouchListener;
    }

    public interface OnViewPagerTouchListener {
        void onPagerTouch(boolean touch);
    }
}
