/*
 * Base activity that wraps its content in a SwipeBackLayout so a swipe from the edge finishes it,
 * and keeps a static list of live instances in creation order. onCreate registers the instance,
 * may block screenshots, and builds the layout. onPostCreate then moves the content into that
 * layout, and onDestroy removes the instance from the list. The gesture methods forward to the
 * layout, so they need onCreate to have run first.
 */
package com.valdatro.xibaojing.widget.swipebacklayout;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑返回的Activity基类：从屏幕左边缘向右滑动即可关闭当前页面。
 * 所有创建中的实例按打开顺序记录在mActivityList里，最后一个即为栈顶页面。
 */
public abstract class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    /**
     * 当前存活的Activity，按创建顺序排列
     */
    public static List<Activity> mActivityList = new ArrayList<>();

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityList.add(this);
        //不允许截屏的页面设置安全标志
        if (!isAllowedToCaptureScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The layout is only built here. Attaching has to wait for onPostCreate, when the content
        // view has been set.
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //布局已设置，把内容放进侧滑布局
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the instance before the base teardown, so the last entry in the list stays the
        // topmost live page.
        mActivityList.remove(this);
        super.onDestroy();
    }

    /**
     * 控制是否允许截屏，默认允许
     *
     * @return 允许true
     */
    public boolean isAllowedToCaptureScreen() {
        return true;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
