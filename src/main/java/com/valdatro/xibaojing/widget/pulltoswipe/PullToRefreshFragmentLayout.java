/*
 * Lets the user pull a content view down to refresh or up to load more, moving it and its optional
 * header and footer siblings by one offset in onLayout. dispatchTouchEvent turns finger moves,
 * damped by radio, into pullDownY or pullUpY and steps state from INIT to RELEASE_TO_REFRESH or
 * RELEASE_TO_LOAD, and on release to REFRESHING or LOADING, calling the listener. mHideTask then
 * reposts itself on the main Handler to roll the offset back, parking at the header or footer
 * height while work runs. The page must end that work with refreshFinish or loadMoreFinish, which
 * sets DONE so that onFinish fires once the layout is fully closed.
 */
package com.valdatro.xibaojing.widget.pulltoswipe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 首页等Fragment用的下拉刷新、上拉加载布局。
 * 子View依次为：刷新头(可选，样式和动画由页面自己控制)、可拉动的内容(实现Pulled或包含实现Pulled的View)、加载更多尾(可选)。
 * 刷新或加载结束并收起后回调OnRefreshListener.onFinish()。
 */
public class PullToRefreshFragmentLayout extends RelativeLayout {
    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int RELEASE_TO_LOAD = 3;
    public static final int LOADING = 4;
    public static final int DONE = 5;

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private int state = INIT;
    private OnRefreshListener mListener;

    private float lastY;
    /**
     * Downward offset in px, kept from 0 up to the layout height. pullUpY mirrors it, from minus
     * the height up to 0.
     */
    private float pullDownY = 0;
    private float pullUpY = 0;
    /**
     * onLayout replaces these with the header height, and the footer height or the header's when
     * there is no footer. So 200 applies only before the first layout, or to both when there is no
     * header.
     */
    private float refreshDist = 200;
    private float loadmoreDist = 200;
    private float radio = 2;
    /**
     * Set when the user drags while a refresh or load runs. While it is set, hideStep does not
     * park at the threshold and can close fully.
     */
    private boolean isTouch = false;
    /**
     * A second pointer sets -1, so the next move only takes a new lastY instead of jumping the
     * offset by the distance between fingers.
     */
    private int mEvents;
    /**
     * Cleared when a pull in one direction shrinks back past zero, so going on in the same gesture
     * drives the other direction. ACTION_DOWN resets both.
     */
    private boolean canPullDown = true;
    private boolean canPullUp = true;
    // 内容自己处理触摸（例如没有滚动到顶部），此时不下拉
    private boolean mChildIntercept = false;
    // autoRefresh在布局前调用时，等量出头部高度后再拉开
    private boolean autoRefreshPending = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hideStep();
        }
    };

    private View refreshView;
    private View pullableView;
    private View loadmoreView;
    private Pulled pulled;

    public PullToRefreshFragmentLayout(Context context) {
        super(context);
    }

    public PullToRefreshFragmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshFragmentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is the first child that is, or contains, a Pulled. The child before it
        // becomes the header and the one after it the footer. With no Pulled, child 0 is the
        // content, pulled stays null and no new pull can start.
        int contentIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            Pulled p = PullToRefreshScrollLayout.findPulled(getChildAt(i));
            if (p != null) {
                pulled = p;
                contentIndex = i;
                break;
            }
        }
        pullableView = getChildAt(contentIndex);
        refreshView = contentIndex > 0 ? getChildAt(contentIndex - 1) : null;
        loadmoreView = contentIndex + 1 < getChildCount() ? getChildAt(contentIndex + 1) : null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 内容是否自己处理触摸：true时不再下拉
     */
    public void requestInterceptTouchEvent(boolean childIntercept) {
        mChildIntercept = childIntercept;
    }

    /**
     * 拉开刷新头并开始刷新
     */
    public void autoRefresh() {
        state = REFRESHING;
        // If the view is not laid out yet, or the header has zero height, the opening waits for
        // onLayout through autoRefreshPending. The listener is still called at once.
        if (refreshDist > 0 && isLaidOut()) {
            pullDownY = refreshDist;
            requestLayout();
        } else {
            autoRefreshPending = true;
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /**
     * 完成刷新，1秒后收起
     *
     * @param refreshResult SUCCEED成功，FAIL失败
     */
    public void refreshFinish(int refreshResult) {
        // Waits 1000ms only while the header is open; otherwise the collapse is posted with no
        // delay.
        finish(pullDownY > 0 ? 1000 : 0);
    }

    /**
     * 完成加载，1秒后收起
     */
    public void loadMoreFinish(int refreshResult) {
        finish(pullUpY < 0 ? 1000 : 0);
    }

    /**
     * 完成加载，立即收起
     */
    public void loadMoreFinishNoDelayed(int refreshResult) {
        finish(0);
    }

    private void finish(long delay) {
        autoRefreshPending = false;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // DONE is set inside the posted runnable, so hideStep sees it when the offset
                // reaches zero and calls onFinish. Clearing autoRefreshPending first stops a
                // deferred open from happening after the work is already done.
                state = DONE;
                hide();
            }
        }, delay);
    }

    private void releasePull() {
        canPullDown = true;
        canPullUp = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                mHandler.removeCallbacks(mHideTask);
                mEvents = 0;
                releasePull();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEvents == 0) {
                    // Pull down if the header is already open, or if the content can scroll no
                    // further up, does not handle the touch itself, and this gesture has not
                    // reversed out of a down pull, and no load is running.
                    if (pullDownY > 0 || (pulled != null && !mChildIntercept && pulled.canPullDown()
                            && canPullDown && state != LOADING)) {
                        pullDownY = pullDownY + (ev.getY() - lastY) / radio;
                        if (pullDownY < 0) {
                            pullDownY = 0;
                            canPullDown = false;
                            canPullUp = true;
                        }
                        if (pullDownY > getMeasuredHeight()) {
                            pullDownY = getMeasuredHeight();
                        }
                        if (state == REFRESHING) {
                            isTouch = true;
                        }
                    } else if (pullUpY < 0 || (pulled != null && pulled.canPullUp() && canPullUp && state != REFRESHING)) {
                        pullUpY = pullUpY + (ev.getY() - lastY) / radio;
                        if (pullUpY > 0) {
                            pullUpY = 0;
                            canPullDown = true;
                            canPullUp = false;
                        }
                        if (pullUpY < -getMeasuredHeight()) {
                            pullUpY = -getMeasuredHeight();
                        }
                        if (state == LOADING) {
                            isTouch = true;
                        }
                    } else {
                        releasePull();
                    }
                } else {
                    mEvents = 0;
                }
                lastY = ev.getY();
                // Damping grows with the total offset: 2 at rest, 2 + 2*tan(pi/4) = 4 at half the
                // height, and without limit near the full height, where the clamps stop it.
                radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullDownY + Math.abs(pullUpY))));
                if (pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                }
                if (pullDownY > 0) {
                    // Reaching refreshDist from INIT arms the release. Dropping back to it or
                    // below disarms it, and DONE also returns to INIT so a new pull can start
                    // while the last collapse is still running.
                    if (pullDownY <= refreshDist && (state == RELEASE_TO_REFRESH || state == DONE)) {
                        state = INIT;
                    }
                    if (pullDownY >= refreshDist && state == INIT) {
                        state = RELEASE_TO_REFRESH;
                    }
                } else if (pullUpY < 0) {
                    if (-pullUpY <= loadmoreDist && (state == RELEASE_TO_LOAD || state == DONE)) {
                        state = INIT;
                    }
                    if (-pullUpY >= loadmoreDist && state == INIT) {
                        state = RELEASE_TO_LOAD;
                    }
                }
                // Beyond 8px of offset the event goes to the children as CANCEL, so the content
                // drops its own press or scroll.
                if ((pullDownY + Math.abs(pullUpY)) > 8) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past the threshold ends a drag made during work, so the collapse parks
                // again. A release at or below it keeps isTouch, so the header or footer can be
                // pushed fully shut.
                if (pullDownY > refreshDist || -pullUpY > loadmoreDist) {
                    isTouch = false;
                }
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    state = LOADING;
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                hide();
                break;
        }
        // Children always get the event, possibly rewritten, and it is always reported handled so
        // the rest of the gesture keeps arriving here.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void hide() {
        mHandler.removeCallbacks(mHideTask);
        // Removing first means only one rollback loop runs at a time.
        mHandler.post(mHideTask);
    }

    private void hideStep() {
        // The step grows with the offset: 8px at rest and 13px at half the height, so far pulls
        // snap back faster.
        float moveSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2 / Math.max(getMeasuredHeight(), 1) * (pullDownY + Math.abs(pullUpY))));
        if (!isTouch) {
            if (state == REFRESHING && pullDownY <= refreshDist) {
                pullDownY = refreshDist;
                requestLayout();
                return;
            }
            if (state == LOADING && -pullUpY <= loadmoreDist) {
                pullUpY = -loadmoreDist;
                requestLayout();
                return;
            }
        }
        if (pullDownY > 0) {
            pullDownY -= moveSpeed;
        } else if (pullUpY < 0) {
            pullUpY += moveSpeed;
        }
        if (pullDownY < 0) {
            pullDownY = 0;
        }
        if (pullUpY > 0) {
            pullUpY = 0;
        }
        requestLayout();
        // Once fully closed, any state other than REFRESHING or LOADING returns to INIT. onFinish
        // fires only if the close followed finish(), and the loop stops either way.
        if (pullDownY + Math.abs(pullUpY) == 0) {
            if (state != REFRESHING && state != LOADING) {
                boolean finished = state == DONE;
                state = INIT;
                if (finished && mListener != null) {
                    mListener.onFinish();
                }
            }
            return;
        }
        mHandler.postDelayed(mHideTask, 10);
    }

    /**
     * 内容总是铺满本布局，头和尾按自身大小测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pullableView != null) {
            // The content is forced to exactly this layout's size, so it fills the layout whatever
            // rules RelativeLayout used.
            pullableView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (pullableView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // 头和尾的高度即释放刷新/加载的距离，没有尾时与头相同
        if (refreshView != null) {
            refreshDist = refreshView.getMeasuredHeight();
        }
        loadmoreDist = loadmoreView != null ? loadmoreView.getMeasuredHeight() : refreshDist;
        if (autoRefreshPending && state == REFRESHING && refreshDist > 0) {
            autoRefreshPending = false;
            pullDownY = refreshDist;
        }
        int width = r - l;
        // One offset moves all three views. With pullDownY 120 and a 150px header, the header
        // spans -30 to 120 and the content starts at 120.
        int offset = (int) (pullDownY + pullUpY);
        if (refreshView != null) {
            refreshView.layout(0, offset - refreshView.getMeasuredHeight(), width, offset);
        }
        pullableView.layout(0, offset, width, offset + pullableView.getMeasuredHeight());
        int contentBottom = offset + pullableView.getMeasuredHeight();
        if (loadmoreView != null) {
            loadmoreView.layout(0, contentBottom, width, contentBottom + loadmoreView.getMeasuredHeight());
        }
    }

    /**
     * 刷新加载回调接口
     */
    public interface OnRefreshListener {
        /**
         * 刷新操作
         */
        void onRefresh(PullToRefreshFragmentLayout pullToRefreshLayout);

        /**
         * 加载操作
         */
        void onLoadMore(PullToRefreshFragmentLayout pullToRefreshLayout);

        /**
         * 刷新或加载结束，头尾已收起
         */
        void onFinish();
    }
}
