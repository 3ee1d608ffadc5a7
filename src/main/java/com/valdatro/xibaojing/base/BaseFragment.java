/*
 * Abstract fragment base that inflates the subclass layout and can stack a coloured view of
 * status-bar height above it. It binds views with ButterKnife and calls initView and initData once
 * the host activity is created. It implements BaseView like the activity base, with a lazily
 * created loading dialog and error routing to the login screen or a toast.
 */
package com.valdatro.xibaojing.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.ImmerseManager;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.dialog.LoadingProgressDialog;

/**
 * 基础Fragment类。
 */

public abstract class BaseFragment extends Fragment implements BaseView {

    public LoadingProgressDialog proDialog = null;
    //全局变量
    protected MyApplication mMyApplication;

    //上下文
    protected Context mContext;

    protected FragmentActivity mActivity;

    /**
     * Holds the subclass layout itself; when isImmerse wraps it, this is the inner view, not the
     * one returned to the framework.
     */
    protected View mRootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMyApplication = MyApplication.getApplication();
        mContext = MyApplication.getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() != null) {
            // Set only while the fragment is attached; otherwise the previous value is kept.
            mActivity = getActivity();
        }

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mRootView = inflater.inflate(initContentView(), container, false);

        // With isImmerse true and a status bar 24 px tall, the result is a vertical layout holding
        // a 24 px coloured view followed by the content.
        if (isImmerse()) {
            LinearLayout rootLayout = new LinearLayout(mContext);
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            View statusView = new View(mContext);
            statusView.setBackgroundColor(getResources().getColor(R.color.color_status_bar));
            statusView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ImmerseManager.getStatusBarHeight(mContext)));
            rootLayout.addView(statusView);
            rootLayout.addView(mRootView);
            return rootLayout;
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding against the view passed here also covers the wrapped case, since the wrapper
        // contains mRootView.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so views bound there are available in initView.
        initView();
        initData();
    }

    protected boolean isImmerse(){
        return false;
    }

    //初始化ContentView
    protected abstract int initContentView();

    //初始化View
    protected void initView() {

    }

    //写网络请求
    protected void initData() {

    }

    //开启载入框
    @Override
    public void startProgressDialog() {
        if (proDialog == null) {
            // getActivity() is used as the dialog's context, so the fragment must be attached when
            // this runs.
            proDialog = LoadingProgressDialog.createDialog(getActivity());
        }

        if (!proDialog.isShowing()) {
            final Long startTime = MyApplication.getCurrentTime();
            proDialog.setMessage("加载中");
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.show();
            proDialog.setOnProgressKeyDownListener(new LoadingProgressDialog.OnProgressKeyDownListener() {
                @Override
                public void progressKeyDown() {
                    if (proDialog != null && proDialog.isShowing()) {
                        // Unlike the activity version, a key press after more than 2000 only
                        // dismisses the dialog; the field keeps that instance, and the next start
                        // call shows it again.
                        if (MyApplication.getCurrentTime() - startTime > 2000) {
                            proDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    //结束载入框
    @Override
    public void stopProgressDialog() {
        if (proDialog != null) {
            proDialog.dismiss();
            proDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog that is still open when the fragment is destroyed.
        stopProgressDialog();
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onRequestError(boolean needLogin, String msg) {
        if(needLogin){
            goToLogin(msg);
        }else{
            ToastUtils.showToast(getContext(), msg);
        }
    }

    //跳到登录页
    public void goToLogin(String msg) {
        // Starts the login screen without closing the host activity, then shows msg as a toast.
        startActivity(new Intent(getContext(), LoginActivity.class));
        ToastUtils.showToast(getContext(), msg);
    }
}
