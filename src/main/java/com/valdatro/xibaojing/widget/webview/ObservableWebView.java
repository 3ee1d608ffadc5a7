/*
 * WebView that passes each scroll change to an optional callback as the offset from the previous
 * position, after the base class has handled the change.
 */
package com.valdatro.xibaojing.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动的WebView：每次滚动回调本次的横向、纵向滚动距离。
 */
public class ObservableWebView extends WebView {
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // Passes deltas, not positions: moving from y 100 to y 160 reports dy = 60, and
            // scrolling back up gives negative values.
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }
}
