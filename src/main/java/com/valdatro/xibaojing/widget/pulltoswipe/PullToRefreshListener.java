/*
 * Ends a layout's refresh or load without doing any work itself. Each callback posts a zero-delay
 * message that finishes the layout with the shared static REFRESH_RESULT. The finish runs after
 * the current touch handling returns, and it reads the value held when the message runs, not when
 * the callback was made.
 */
package com.valdatro.xibaojing.widget.pulltoswipe;

import android.os.Handler;

/**
 * 通用的刷新/加载结束监听：按REFRESH_RESULT结束布局的刷新或加载更多，自身不做请求。
 * 调用方在每次onRefresh/onLoadMore前设置REFRESH_RESULT：0成功，1失败，2没有更多数据。
 */
public class PullToRefreshListener implements PullToRefreshScrollLayout.OnRefreshListener {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_MORE = 2;
    // 刷新结果
    public static int REFRESH_RESULT = SUCCEED;

    /**
     * Made with no Looper argument, so it posts to the looper of the thread that builds the
     * listener, which must have one.
     */
    public Handler mHandler = new Handler();

    @Override
    public void onRefresh(final PullToRefreshScrollLayout pullToRefreshScrollLayout) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshScrollLayout.refreshFinish(REFRESH_RESULT);
            }
        }, 0);
    }

    @Override
    public void onLoadMore(final PullToRefreshScrollLayout pullToRefreshScrollLayout) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshScrollLayout.loadMoreFinish(REFRESH_RESULT);
            }
        }, 0);
    }
}
