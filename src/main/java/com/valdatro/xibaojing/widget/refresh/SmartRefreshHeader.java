/*
 * Refresh header that inflates a layout holding an image whose drawable is a frame animation, and
 * drives that animation from the refresh lifecycle. The animation starts on RefreshReleased and
 * stops on PullDownCanceled and in onFinish. When the view leaves the window, the animation is
 * stopped and the cached drawable is dropped. startAnimation fetches the drawable again if it has
 * been dropped, so animationDrawable is the state these methods share.
 */
package com.valdatro.xibaojing.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valdatro.xibaojing.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Description : android-smart-refresh
 */
public class SmartRefreshHeader extends InternalAbstract {

    private ImageView waterView;
    private AnimationDrawable animationDrawable;

    public SmartRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.smart_pull_to_refresh_head, this);
        waterView = findViewById(R.id.iv_dynamic_unit_refresh_water);
        // Cached so that start and stop need no lookup; the cast requires the image's drawable to
        // be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) waterView.getDrawable();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        stopAnimation();

        super.onFinish(layout, success);
        // SmartRefreshLayout takes this return value as the delay in milliseconds before it hides
        // the header.
        return 100;
    }

    private void stopAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                break;
            case PullDownCanceled:
                stopAnimation();
                break;
            case ReleaseToRefresh:
                break;
            case RefreshReleased:
                startAnimation();
                break;
            case Refreshing:
                break;
        }
    }

    private void startAnimation() {
        // The field is null after disposeAnimation, for example when the view is attached again
        // after a detach.
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) waterView.getDrawable();
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * 释放动画
     */
    private void disposeAnimation() {
        // Stops and releases the drawable reference; a later startAnimation reloads it from
        // waterView.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeAnimation();
    }
}
