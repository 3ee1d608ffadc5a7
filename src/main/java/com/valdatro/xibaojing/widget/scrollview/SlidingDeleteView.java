/*
 * Turns a HorizontalScrollView with one wider ViewGroup child into a swipe-to-reveal row; the part
 * of the child beyond the view's width is the delete area. Touch down and move are reported to the
 * listener and scrolled by the base class, and on release the row snaps fully open or closed.
 * mDeleteVisible tracks the snapped state so that onGone fires only when an open row closes.
 */
package com.valdatro.xibaojing.widget.scrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑显示删除按钮的条目：内部为一个横向布局，内容宽度撑满屏幕，删除按钮在内容右侧。
 * 松手时滑出超过删除按钮一半则完全显示，否则收起。
 */
public class SlidingDeleteView extends HorizontalScrollView {
    private boolean mEnable = true;
    private boolean mDeleteVisible = false;
    private OnDeleteViewStateChangedListener mOnDeleteViewStateChangedListener;

    public SlidingDeleteView(Context context) {
        super(context);
        // Turns off the scrollbar and the over-scroll effect, so dragging past either end leaves
        // the row flat.
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 删除按钮的宽度，即内容超出本控件的宽度
     */
    private int getDeleteWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        // The child must be a ViewGroup or this cast fails.
        ViewGroup content = (ViewGroup) getChildAt(0);
        // Example: content 1280 wide in a 1080 view gives 200; content no wider than the view
        // gives 0.
        return Math.max(content.getWidth() - getWidth(), 0);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the row neither takes touches away from its children nor scrolls.
        if (!mEnable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mOnDeleteViewStateChangedListener != null) {
                    mOnDeleteViewStateChangedListener.onDownOrMove();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Half-way rule: with a 200px delete area, scrollX 100 opens and 99 closes. A
                // width of 0 sends every release down the open branch.
                if (getScrollX() >= getDeleteWidth() / 2) {
                    setDeleteViewVisibile();
                } else {
                    setDeleteViewGone();
                }
                // Returning without calling the base class keeps its own release handling, such as
                // a fling, from moving the row after the snap starts.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 显示删除按钮
     */
    public void setDeleteViewVisibile() {
        smoothScrollTo(getDeleteWidth(), 0);
        // onVisibile fires on every call, even when the row was already open.
        mDeleteVisible = true;
        if (mOnDeleteViewStateChangedListener != null) {
            mOnDeleteViewStateChangedListener.onVisibile();
        }
    }

    /**
     * 收起删除按钮
     */
    public void setDeleteViewGone() {
        smoothScrollTo(0, 0);
        // The flag is read before it is cleared, so onGone reports only a change from open to
        // closed.
        if (mDeleteVisible && mOnDeleteViewStateChangedListener != null) {
            mOnDeleteViewStateChangedListener.onGone();
        }
        mDeleteVisible = false;
    }

    public void setOnDeleteViewStateChangedListener(OnDeleteViewStateChangedListener onDeleteViewStateChangedListener) {
        mOnDeleteViewStateChangedListener = onDeleteViewStateChangedListener;
    }

    public interface OnDeleteViewStateChangedListener {
        // 删除按钮显示
        void onVisibile();

        // 删除按钮收起
        void onGone();

        // 按下或滑动
        void onDownOrMove();
    }
}
