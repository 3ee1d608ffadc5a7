/*
 * Frame layout that takes over an activity's decor content and lets it be dragged to the right
 * from the left edge through ViewDragHelper. Touch events go to the helper only while the gesture
 * is enabled. On release the content settles at 0 or at the full width, computeScroll drives that
 * settling, and reaching the full width finishes the activity with no transition. attachToActivity
 * must run before any drag or scrollToFinishActivity, since both use the captured content view.
 */
package com.valdatro.xibaojing.widget.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 侧滑返回布局：包住Activity的内容，手指从左边缘拖动内容向右，
 * 松手时超过宽度的30%就滑出并关闭Activity，否则回弹。
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * 松手时超过这个比例就关闭页面
     */
    private static final float FINISH_SCROLL_PERCENT = 0.3f;

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把Activity的DecorView的内容移进本布局，再把本布局放回DecorView
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // Moves the decor's first child into this layout and puts this layout back at index 0, so
        // the original content becomes the only draggable child.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this, 0);
    }

    /**
     * 开启或关闭侧滑手势
     */
    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把内容滑出屏幕并关闭Activity
     */
    public void scrollToFinishActivity() {
        // Slides to x equal to the width. Once that position is reached, the callback's position
        // check finishes the activity.
        mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returns true so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling stays true while the slide is moving, so each frame invalidates again
        // until it stops.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content view can be captured, and only when the pointer went down on the
            // left edge.
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left in the range 0 to width, so the content cannot move left of its resting
            // place or past the right side.
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = 0;
            // Example: with a width of 1080 the threshold is 324. Released at 400, the content
            // slides out; released at 300, it springs back to 0.
            if (releasedChild.getLeft() > getWidth() * FINISH_SCROLL_PERCENT) {
                left = getWidth();
            }
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            //完全滑出后关闭页面，不要系统的退出动画
            if (left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
