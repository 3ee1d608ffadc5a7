/*
 * Keeps one loading dialog per fragment: startProgressDialog creates it lazily and shows it when
 * hidden, stopProgressDialog dismisses it and drops the reference, and onDestroy calls the latter
 * so the dialog closes with the fragment.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.widget.dialog.LoadingProgressDialog;

public class VisitingBaseFragment extends Fragment {
    protected boolean isVisible;//用来判断fragment当前是否已对用户可见
    public LoadingProgressDialog proDialog = null;//自定义加载动画窗口
    protected MyApplication mMyApplication = MyApplication.getApplication();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * 显示加载动画窗口
     */
    public void startProgressDialog() {
        if (proDialog == null) {
            proDialog = LoadingProgressDialog.createDialog(getActivity());
        }
        // The isShowing check makes repeated starts show a single dialog.
        if (!proDialog.isShowing()) {
            MyApplication.getCurrentTime();
            proDialog.setMessage("加载中");
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.show();
            proDialog.setOnProgressKeyDownListener(new LoadingProgressDialog.OnProgressKeyDownListener() {
                @Override
                public void progressKeyDown() {
                    // A key press dismisses the dialog but keeps the reference, so the next start
                    // shows the same instance again.
                    if (proDialog != null && proDialog.isShowing()) {
                        proDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 将对话框关闭
     */
    public void stopProgressDialog() {
        if (proDialog != null) {
            proDialog.dismiss();
            // Clearing the field makes the next start create a new dialog and makes a second stop
            // do nothing.
            proDialog = null;
        }
    }
    /**
     * fragment生命周期终止时关闭对话框
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopProgressDialog();//销毁
    }
}
