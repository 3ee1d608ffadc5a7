/*
 * Pull-down-to-refresh and pull-up-to-load layout with built-in header and footer indicators.
 * onFinishInflate finds the header and footer by id, or creates them, fills them with arrow,
 * spinner, result icon and text when these are absent, and takes the first other child as content,
 * searching it for a Pulled. dispatchTouchEvent turns finger moves into pullDownY or pullUpY, and
 * changeState keeps the indicator views in step with state. After release, mHideTask rolls the
 * offset back every 10ms, parking at the header or footer height until refreshFinish or
 * loadMoreFinish shows the result and closes it.
 */
package com.valdatro.xibaojing.widget.pulltoswipe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

/**
 * 下拉刷新、上拉加载更多布局。
 * 子View：刷新头(R.id.pull_up_to_head_view)、可拉动的内容(实现Pulled)、加载更多尾(R.id.x_pull_to_load_more_view)。
 * 布局里没有头或尾时由本布局自行添加。
 */
public class PullToRefreshScrollLayout extends RelativeLayout {
    // 初始状态
    public static final int INIT = 0;
    // 释放刷新
    public static final int RELEASE_TO_REFRESH = 1;
    // 正在刷新
    public static final int REFRESHING = 2;
    // 释放加载
    public static final int RELEASE_TO_LOAD = 3;
    // 正在加载
    public static final int LOADING = 4;
    // 操作完毕
    public static final int DONE = 5;

    // 刷新/加载结果
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_MORE = 2;

    // 状态文字颜色
    private static final int STATE_TEXT_COLOR = 0xFF666666;

    /**
     * Only changeState writes this, so the indicator views always match it.
     */
    private int state = INIT;
    private OnRefreshListener mListener;

    /**
     * The Y of the previous event; each move adds the difference since then.
     */
    private float lastY;
    // 下拉的距离(>=0)
    private float pullDownY = 0;
    // 上拉的距离(<=0)
    private float pullUpY = 0;
    // 释放刷新/加载的距离
    private float refreshDist = 200;
    private float loadmoreDist = 200;
    // 回滚速度
    private float moveSpeed = 8;
    // 手指滑动距离与布局移动距离的比例，越拉越难拉
    private float radio = 2;
    // 刷新过程中是否在拉动
    private boolean isTouch = false;
    // 多点触控时过滤事件
    private int mEvents;
    // 是否可以下拉/上拉，避免拉到一半反方向拉时触发另一方向
    private boolean canPullDown = true;
    private boolean canPullUp = true;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hideStep();
        }
    };

    private View refreshView;
    private View pullView;
    private View refreshingView;
    private View refreshStateImageView;
    private TextView refreshStateTextView;

    private View loadmoreView;
    private View pullUpView;
    private View loadingView;
    private View loadStateImageView;
    private TextView loadStateTextView;

    private View pullableView;
    private Pulled pulled;

    private RotateAnimation rotateAnimation;
    private RotateAnimation refreshingAnimation;

    public PullToRefreshScrollLayout(Context context) {
        super(context);
        initAnimation();
    }

    public PullToRefreshScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public PullToRefreshScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation();
    }

    private void initAnimation() {
        // 箭头翻转
        rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A 100ms half turn that stays at 180 degrees (fillAfter), flipping the arrow when the
        // threshold is crossed until clearAnimation undoes it.
        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);
        // 刷新中旋转
        refreshingAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Turns every 1.5s at constant speed without end, until clearAnimation in refreshFinish,
        // loadMoreFinish or changeState(INIT).
        refreshingAnimation.setDuration(1500);
        refreshingAnimation.setRepeatCount(Animation.INFINITE);
        refreshingAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are checked. If no header is found, an empty RelativeLayout is
        // inserted at index 0, ahead of the content.
        refreshView = findChildById(R.id.pull_up_to_head_view);
        if (refreshView == null) {
            refreshView = new RelativeLayout(getContext());
            refreshView.setId(R.id.pull_up_to_head_view);
            addView(refreshView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Default indicators are built only when the state text id is absent. A header that has
        // that id is used as is, and it must then also hold the arrow, spinner and icon ids,
        // because changeState and refreshFinish use all of them.
        if (refreshView.findViewById(R.id.state_tv_head_view) == null) {
            addStateContent((ViewGroup) refreshView, 60, R.id.pull_icon_head_view, android.R.drawable.arrow_down_float,
                    R.id.refreshing_icon_head_view, R.id.state_iv_head_view, R.id.state_tv_head_view);
        }
        loadmoreView = findChildById(R.id.x_pull_to_load_more_view);
        if (loadmoreView == null) {
            loadmoreView = new RelativeLayout(getContext());
            loadmoreView.setId(R.id.x_pull_to_load_more_view);
            // A created footer is appended after every existing child.
            addView(loadmoreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (loadmoreView.findViewById(R.id.x_load_state_tv_more_view) == null) {
            addStateContent((ViewGroup) loadmoreView, 50, R.id.x_pull_up_icon_more_view, android.R.drawable.arrow_up_float,
                    R.id.loading_icon_more_view, R.id.x_load_state_iv_more_view, R.id.x_load_state_tv_more_view);
        }
        // The content is the first child that is neither header nor footer. If nothing in it is a
        // Pulled, pulled is null and no pull can start.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView && child != loadmoreView) {
                pullableView = child;
                break;
            }
        }
        pulled = findPulled(pullableView);

        pullView = refreshView.findViewById(R.id.pull_icon_head_view);
        refreshingView = refreshView.findViewById(R.id.refreshing_icon_head_view);
        refreshStateTextView = refreshView.findViewById(R.id.state_tv_head_view);
        refreshStateImageView = refreshView.findViewById(R.id.state_iv_head_view);

        pullUpView = loadmoreView.findViewById(R.id.x_pull_up_icon_more_view);
        loadingView = loadmoreView.findViewById(R.id.loading_icon_more_view);
        loadStateTextView = loadmoreView.findViewById(R.id.x_load_state_tv_more_view);
        loadStateImageView = loadmoreView.findViewById(R.id.x_load_state_iv_more_view);
        // Puts both the header and the footer into their initial arrow-and-text look.
        changeState(INIT);
    }

    /**
     * 头或尾里的内容：居中的箭头、转圈图标、结果图标和状态文字，高度heightDp
     */
    private void addStateContent(ViewGroup parent, int heightDp, int arrowId, int arrowRes, int loadingId,
                                 int stateIvId, int stateTvId) {
        // The container's height becomes the header or footer height, which onLayout uses as the
        // threshold, e.g. 60dp is 180px at density 3. The three 20dp icons overlap at the left of
        // the centred box, changeState and the finish methods keep one of them visible at a time,
        // and the text sits 30dp to the right.
        RelativeLayout container = new RelativeLayout(getContext());
        parent.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, dp(heightDp)));
        RelativeLayout center = new RelativeLayout(getContext());
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        container.addView(center, centerLp);

        ImageView arrow = new ImageView(getContext());
        arrow.setId(arrowId);
        arrow.setImageResource(arrowRes);
        center.addView(arrow, iconParams());
        ImageView loading = new ImageView(getContext());
        loading.setId(loadingId);
        loading.setImageResource(android.R.drawable.ic_popup_sync);
        loading.setVisibility(View.GONE);
        center.addView(loading, iconParams());
        ImageView stateIv = new ImageView(getContext());
        stateIv.setId(stateIvId);
        stateIv.setVisibility(View.GONE);
        center.addView(stateIv, iconParams());

        TextView stateTv = new TextView(getContext());
        stateTv.setId(stateTvId);
        stateTv.setTextColor(STATE_TEXT_COLOR);
        stateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.addRule(CENTER_VERTICAL);
        textLp.leftMargin = dp(30);
        center.addView(stateTv, textLp);
    }

    private LayoutParams iconParams() {
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Searches direct children only, unlike findPulled.
     */
    private View findChildById(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * 内容本身或其中第一个实现Pulled的View
     */
    static Pulled findPulled(View view) {
        // Searched depth first in child order, so the view itself wins, then the first match found
        // inside it. Returns null when there is none.
        if (view instanceof Pulled) {
            return (Pulled) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Pulled p = findPulled(group.getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 完成刷新操作，显示刷新结果。注意：刷新完成后一定要调用这个方法
     *
     * @param refreshResult SUCCEED成功，FAIL失败
     */
    public void refreshFinish(int refreshResult) {
        // Stop and hide the spinner before the result icon appears. Any result other than FAIL is
        // shown as success.
        refreshingView.clearAnimation();
        refreshingView.setVisibility(View.GONE);
        refreshStateImageView.setVisibility(View.VISIBLE);
        if (refreshResult == FAIL) {
            refreshStateTextView.setText("刷新失败");
            refreshStateImageView.setBackgroundResource(android.R.drawable.ic_delete);
        } else {
            refreshStateTextView.setText("刷新成功");
            refreshStateImageView.setBackgroundResource(android.R.drawable.checkbox_on_background);
        }
        // The result stays visible for a second only if the header is actually open.
        finishDelayed(pullDownY > 0);
    }

    /**
     * 加载完毕，显示加载结果。注意：加载完成后一定要调用这个方法
     *
     * @param refreshResult SUCCEED成功，FAIL失败，NO_MORE没有更多数据
     */
    public void loadMoreFinish(int refreshResult) {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        loadStateImageView.setVisibility(View.VISIBLE);
        if (refreshResult == FAIL) {
            loadStateTextView.setText("加载失败");
            loadStateImageView.setBackgroundResource(android.R.drawable.ic_delete);
        } else if (refreshResult == NO_MORE) {
            loadStateTextView.setText("没有更多数据");
            // No more data shows only the text, with no icon.
            loadStateImageView.setVisibility(View.GONE);
        } else {
            loadStateTextView.setText("加载成功");
            loadStateImageView.setBackgroundResource(android.R.drawable.checkbox_on_background);
        }
        finishDelayed(pullUpY < 0);
    }

    /**
     * 结果显示1秒后收起；没有拉开时直接收起
     */
    private void finishDelayed(boolean shown) {
        // Both paths set DONE and then start the collapse, and hideStep turns DONE back into INIT
        // once fully closed.
        if (shown) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeState(DONE);
                    hide();
                }
            }, 1000);
        } else {
            changeState(DONE);
            hide();
        }
    }

    private void changeState(int to) {
        state = to;
        // INIT resets the header and the footer together, so returning to INIT from either side
        // also clears the other side's result text and icon.
        switch (state) {
            case INIT:
                // 下拉布局初始状态
                refreshStateImageView.setVisibility(View.GONE);
                refreshStateTextView.setText("下拉刷新");
                pullView.clearAnimation();
                pullView.setVisibility(View.VISIBLE);
                refreshingView.clearAnimation();
                refreshingView.setVisibility(View.GONE);
                // 上拉布局初始状态
                loadStateImageView.setVisibility(View.GONE);
                loadStateTextView.setText("上拉加载更多");
                pullUpView.clearAnimation();
                pullUpView.setVisibility(View.VISIBLE);
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
                break;
            case RELEASE_TO_REFRESH:
                refreshStateTextView.setText("释放立即刷新");
                pullView.startAnimation(rotateAnimation);
                break;
            case REFRESHING:
                pullView.clearAnimation();
                // INVISIBLE rather than GONE keeps the arrow's space in the centred box while the
                // spinner shows in the same place.
                pullView.setVisibility(View.INVISIBLE);
                refreshingView.setVisibility(View.VISIBLE);
                refreshingView.startAnimation(refreshingAnimation);
                refreshStateTextView.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                loadStateTextView.setText("释放立即加载");
                pullUpView.startAnimation(rotateAnimation);
                break;
            case LOADING:
                pullUpView.clearAnimation();
                pullUpView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.startAnimation(refreshingAnimation);
                loadStateTextView.setText("正在加载...");
                break;
            case DONE:
                // 刷新或加载完毕，啥都不做
                break;
        }
    }

    /**
     * 不限制上拉或下拉
     */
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
                // 过滤多点触碰
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEvents == 0) {
                    // Pull down if the header is already open, or if the content can pull down,
                    // this gesture has not reversed out of a down pull, and no load is running.
                    if (pullDownY > 0 || (pulled != null && pulled.canPullDown() && canPullDown && state != LOADING)) {
                        // 可以下拉，正在加载时不能下拉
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
                            // 正在刷新的时候触摸移动
                            isTouch = true;
                        }
                    } else if (pullUpY < 0 || (pulled != null && pulled.canPullUp() && canPullUp && state != REFRESHING)) {
                        // 可以上拉，正在刷新时不能上拉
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
                            // 正在加载的时候触摸移动
                            isTouch = true;
                        }
                    } else {
                        releasePull();
                    }
                } else {
                    mEvents = 0;
                }
                // With radio 2 a 30px finger move adds 15px. Near the full height radio grows
                // without limit, so the offset barely moves.
                lastY = ev.getY();
                // 根据下拉距离改变比例
                radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullDownY + Math.abs(pullUpY))));
                if (pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                }
                if (pullDownY > 0) {
                    // DONE also returns to INIT here, so pulling again during a finishing collapse
                    // restores the arrow and the prompt text.
                    if (pullDownY <= refreshDist && (state == RELEASE_TO_REFRESH || state == DONE)) {
                        // 下拉距离没达到刷新距离且当前状态是释放刷新，改为下拉刷新
                        changeState(INIT);
                    }
                    if (pullDownY >= refreshDist && state == INIT) {
                        changeState(RELEASE_TO_REFRESH);
                    }
                } else if (pullUpY < 0) {
                    if (-pullUpY <= loadmoreDist && (state == RELEASE_TO_LOAD || state == DONE)) {
                        changeState(INIT);
                    }
                    if (-pullUpY >= loadmoreDist && state == INIT) {
                        changeState(RELEASE_TO_LOAD);
                    }
                }
                // 拉动中不让内容响应点击和滚动
                if ((pullDownY + Math.abs(pullUpY)) > 8) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past the threshold during work clears isTouch so the collapse parks
                // again. A release at or below it lets the header or footer roll fully shut.
                if (pullDownY > refreshDist || -pullUpY > loadmoreDist) {
                    // 正在刷新时往下拉（正在加载时往上拉），释放后不隐藏
                    isTouch = false;
                }
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                hide();
                break;
        }
        // Children always see the event, turned into CANCEL once the offset is over 8px, and
        // returning true keeps the rest of the gesture coming here.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void hide() {
        mHandler.removeCallbacks(mHideTask);
        // Removing first means only one rollback loop is running at a time.
        mHandler.post(mHideTask);
    }

    /**
     * 每10毫秒回滚一段，直到回到刷新/加载位置或完全收起
     */
    private void hideStep() {
        // The step grows with the offset, e.g. at a quarter of the height it is 8 + 5*tan(pi/8),
        // about 10.1px.
        moveSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2 / Math.max(getMeasuredHeight(), 1) * (pullDownY + Math.abs(pullUpY))));
        if (!isTouch) {
            // 正在刷新，且没有往上推的话则悬停，显示"正在刷新..."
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
        // Only one direction rolls back per step, the downward pull first.
        if (pullDownY > 0) {
            pullDownY -= moveSpeed;
        } else if (pullUpY < 0) {
            pullUpY += moveSpeed;
        }
        if (pullDownY < 0) {
            // 已完成回弹
            pullDownY = 0;
            // Clear a flipped arrow left over from a pull that was not released past the
            // threshold.
            pullView.clearAnimation();
            // 隐藏下拉头时有可能还在刷新，只有当前状态不是正在刷新时才改变状态
            if (state != REFRESHING && state != LOADING) {
                changeState(INIT);
            }
        }
        if (pullUpY > 0) {
            pullUpY = 0;
            pullUpView.clearAnimation();
            if (state != REFRESHING && state != LOADING) {
                changeState(INIT);
            }
        }
        requestLayout();
        // Fully closed: DONE becomes INIT and resets both indicators. REFRESHING or LOADING stay
        // as they are when isTouch let them close, and the loop simply stops.
        if (pullDownY + Math.abs(pullUpY) == 0) {
            if (state == DONE) {
                changeState(INIT);
            }
            return;
        }
        // About one step every 10ms on the main thread until the layout is closed or parked.
        mHandler.postDelayed(mHideTask, 10);
    }

    /**
     * 内容总是铺满本布局，头和尾按自身大小测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pullableView != null) {
            // The content is forced to exactly this layout's size, so it always fills the layout.
            pullableView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 头和尾的高度即释放刷新/加载的距离
        refreshDist = refreshView.getMeasuredHeight();
        loadmoreDist = loadmoreView.getMeasuredHeight();
        int width = r - l;
        // One shared offset: the header ends at it and the content starts at it. With pullUpY
        // -150, the content rises 150px and a 150px footer fills the bottom.
        int offset = (int) (pullDownY + pullUpY);
        refreshView.layout(0, offset - refreshView.getMeasuredHeight(), width, offset);
        int contentBottom = offset;
        // Every other visible child moves by the same offset, but only the content's height places
        // the footer. If the content is GONE, the footer sits at the offset itself.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == refreshView || child == loadmoreView || child.getVisibility() == View.GONE) {
                continue;
            }
            child.layout(0, offset, width, offset + child.getMeasuredHeight());
            if (child == pullableView) {
                contentBottom = offset + child.getMeasuredHeight();
            }
        }
        loadmoreView.layout(0, contentBottom, width, contentBottom + loadmoreView.getMeasuredHeight());
    }

    /**
     * 刷新加载回调接口
     */
    public interface OnRefreshListener {
        /**
         * 刷新操作
         */
        void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout);

        /**
         * 加载操作
         */
        void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout);
    }
}
