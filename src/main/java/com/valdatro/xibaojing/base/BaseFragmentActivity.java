/*
 * Base for activities without swipe-back that are still listed in SwipeBackActivity.mActivityList
 * while alive.
 */
package com.valdatro.xibaojing.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valdatro.xibaojing.widget.swipebacklayout.SwipeBackActivity;

/**
 * 不带侧滑返回的Activity基类（启动页、登录等入口页面）。
 * 同样记入SwipeBackActivity.mActivityList，网络出错时据此判断栈顶是否为启动页。
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed before super.onDestroy, so the list holds the
        // activity for its whole life.
        SwipeBackActivity.mActivityList.add(this);
    }

    @Override
    protected void onDestroy() {
        SwipeBackActivity.mActivityList.remove(this);
        super.onDestroy();
    }
}
