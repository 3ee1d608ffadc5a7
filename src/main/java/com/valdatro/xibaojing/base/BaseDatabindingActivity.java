/*
 * Base activity for data-binding screens. It keeps itself in MyApplication.activities from
 * onCreate to onDestroy and manages one loading dialog. startProgressDialog shows the dialog and
 * lets a key press close the screen once the dialog has been up long enough; stopProgressDialog
 * and onDestroy dismiss it.
 */
package com.valdatro.xibaojing.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.widget.dialog.LoadingProgressDialog;
import com.valdatro.xibaojing.widget.swipebacklayout.SwipeBackActivity;

/**
 * DataBinding页面的基类：子类自己用DataBindingUtil设置布局，这里提供上下文和加载框。
 */
public abstract class BaseDatabindingActivity extends SwipeBackActivity {

    public LoadingProgressDialog proDialog = null;

    //上下文
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the application context, not the activity, so dialogs are given this instead.
        mContext = MyApplication.getContext();
        addActivity(this);
    }

    //开启载入框
    public void startProgressDialog() {
        if (proDialog == null) {
            proDialog = LoadingProgressDialog.createDialog(this);
        }
        // 加载超过两秒后按键，关闭当前页面
        if (!proDialog.isShowing()) {
            // Taken on each show. For example, shown at 1000, a key at 2500 gives 1500 and does
            // nothing; a key at 3200 gives 2200, which is over 2000, and finishes the page.
            final Long startTime = MyApplication.getCurrentTime();
            proDialog.setMessage("加载中");
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.show();
            proDialog.setOnProgressKeyDownListener(new LoadingProgressDialog.OnProgressKeyDownListener() {
                @Override
                public void progressKeyDown() {
                    if (proDialog != null && proDialog.isShowing()) {
                        if (MyApplication.getCurrentTime() - startTime > 2000) {
                            finish();
                        }
                    }
                }
            });
        }
    }

    //结束载入框
    public void stopProgressDialog() {
        if (proDialog != null) {
            proDialog.dismiss();
            // Nulled so the next start builds a new dialog.
            proDialog = null;
        }
    }

    private void addActivity(Activity activity) {
        // Skips an activity that is already listed, so repeated calls add it only once.
        if (!MyApplication.activities.contains(activity)) {
            MyApplication.activities.add(activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activities.remove(this);
        // Dismisses any open dialog as the page goes away.
        stopProgressDialog();
    }
}
