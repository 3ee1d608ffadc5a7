// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valdatro.xibaojing.R;

/**
 * 下拉刷新、上拉加载更多的容器。子 View 中的 InternalAbstract 是刷新头，其余第一个子 View 是内容。
 * 刷新头平时藏在内容上方，刷新时把内容往下推出刷新头的高度。
 * 内容到顶后下拉超过刷新头高度（没有刷新头时 60dp）松手即刷新；内容到底后上拉同样距离即加载更多。
 * autoRefresh()/autoLoadMore() 直接触发，finishRefresh()/finishLoadMore() 结束。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableRefresh;
    private boolean mEnableLoadMore;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;

    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private float mDownY;
    /** 0 未拖动，1 下拉，-1 上拉 */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Without a header child the pull distance falls back to 60dp here, whereas the library
        // creates a default header when none is given.
        mDefaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
        mEnableRefresh = a.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, true);
        mEnableLoadMore = a.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, true);
        a.recycle();
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || (mState != RefreshState.None && mState != RefreshState.RefreshFinish)) {
            return false;
        }
        // Runs synchronously, so onRefresh is called before autoRefresh returns and nothing is
        // animated; the library first animates the header down and calls onRefresh only once that
        // animation ends.
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData
                || (mState != RefreshState.None && mState != RefreshState.RefreshFinish)) {
            return false;
        }
        // onLoadMore is called at once with no footer shown, unlike the library, which slides its
        // footer into view first.
        setState(RefreshState.Loading);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        int delay = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InternalAbstract) {
                delay = Math.max(delay, ((InternalAbstract) child).onFinish(this, true));
            }
        }
        setState(RefreshState.RefreshFinish);
        // 刷新头保留 delay 毫秒后收起；期间又开始了新的刷新或加载则不动
        postDelayed(() -> {
            if (mState == RefreshState.RefreshFinish) {
                setState(RefreshState.None);
            }
        }, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // Only sets the flag; there is no footer here to show the no-more-data text that the
        // library's footer displays.
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        setState(RefreshState.Refreshing);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InternalAbstract) {
                ((InternalAbstract) child).onStateChanged(this, old, state);
            }
        }
        requestLayout();
    }

    private boolean isHeaderShown() {
        return mState == RefreshState.RefreshReleased || mState == RefreshState.Refreshing
                || mState == RefreshState.RefreshFinish;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof InternalAbstract)) {
                return child;
            }
        }
        return null;
    }

    private int getTriggerDistance() {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InternalAbstract) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        return height > 0 ? height : mDefaultTrigger;
    }

    // ---------------- 拖动 ----------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDrag(dy);
                }
                // While dragging, neither header nor content follows the finger here and only the
                // state changes, whereas the library moves them with the drag.
                if (mDragDirection > 0) {
                    boolean over = dy >= getTriggerDistance();
                    if (over && mState == RefreshState.PullDownToRefresh) {
                        setState(RefreshState.ReleaseToRefresh);
                    } else if (!over && mState == RefreshState.ReleaseToRefresh) {
                        setState(RefreshState.PullDownToRefresh);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection > 0) {
                    if (mState == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                        setState(RefreshState.PullDownCanceled);
                        setState(RefreshState.None);
                    }
                } else if (mDragDirection < 0 && -dy >= getTriggerDistance()
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    autoLoadMore();
                }
                mDragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 超过触摸阈值时决定拖动方向：内容到顶可下拉刷新，内容到底可上拉加载。
     */
    private boolean startDrag(float dy) {
        if (mState != RefreshState.None && mState != RefreshState.RefreshFinish) {
            return false;
        }
        View content = getContentView();
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
            mDragDirection = 1;
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData
                && (content == null || !content.canScrollVertically(1))) {
            mDragDirection = -1;
            return true;
        }
        return false;
    }

    // ---------------- 测量与布局 ----------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (!(child instanceof InternalAbstract)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int headerHeight = 0;
        boolean shown = isHeaderShown();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InternalAbstract && child.getVisibility() != GONE) {
                int h = child.getMeasuredHeight();
                int top = getPaddingTop() + (shown ? 0 : -h);
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + h);
                headerHeight = Math.max(headerHeight, h);
            }
        }
        int offset = shown ? headerHeight : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InternalAbstract || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin + offset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
