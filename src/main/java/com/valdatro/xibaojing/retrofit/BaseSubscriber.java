/*
 * Base RxJava subscriber for network calls that leaves onNext to subclasses and turns each failure
 * into a toast chosen by exception type. After any error it also checks the newest activity in
 * SwipeBackActivity.mActivityList and, if that is the splash screen, opens the login screen on the
 * main thread.
 */
package com.valdatro.xibaojing.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.swipebacklayout.SwipeBackActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.security.auth.login.LoginException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * The application context is taken at construction, so toasts use the application rather than
     * an activity.
     */
    protected Context mContext;

    public BaseSubscriber() {
        mContext = MyApplication.getContext();
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onCompleted() {
        LogUtils.getInstance().error("网络请求完成");
    }

    @Override
    public void onError(Throwable e) {
        // ConnectException is a subclass of SocketException, so it must be tested here before the
        // SocketException branch, or a refused connection would show the cancellation message.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtils.showToast(mContext, "网络连接失败，请连接网络...");
        } else if (e instanceof SocketTimeoutException) {

            // Every stack frame is logged at debug level, one per line, before the toast.
            for (int i = 0; i < e.getStackTrace().length; i++) {
                LogUtils.getInstance().debug("网络请求超时" + e.getStackTrace()[i].toString());
            }
            ToastUtils.showToast(mContext, "网络请求超时" + e.getMessage());
        } else if (e instanceof HttpRetryException) {
            ToastUtils.showToast(mContext, "服务器拒绝请求");
        } else if (e instanceof SocketException) {
            ToastUtils.showToast(mContext, "网络请求取消!");
        } else if (e instanceof LoginException) {
            ToastUtils.showToast(mContext, e.getMessage());
        } else if (e instanceof HttpException) {
            JSONObject jsonObject;
            try {
                // the error body can only be read once
                String errorBody = ((HttpException) e).response().errorBody().string();
                // A toast appears only if the body parses as JSON. A body without a msg key makes
                // getString throw JSONException, which is caught and printed, so no toast is
                // shown.
                if (isJSON2(errorBody)) {
                    jsonObject = new JSONObject(errorBody);
                    ToastUtils.showToast(mContext, jsonObject.getString("msg"));
                }
            } catch (IOException | JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            ToastUtils.showToast(mContext, "网络错误！" + e.getMessage());
            LogUtils.getInstance().error("网络错误========>" + e.getMessage());
        }
        // This runs after every error branch. The list is checked again inside the Runnable
        // because it can change before the main thread runs it.
        if (SwipeBackActivity.mActivityList.size() != 0 && SwipeBackActivity.mActivityList.get(SwipeBackActivity.mActivityList.size() - 1) != null) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (SwipeBackActivity.mActivityList.size() > 0) {
                        Activity tempActivity = SwipeBackActivity.mActivityList.get(SwipeBackActivity.mActivityList.size() - 1);
                        if (tempActivity instanceof SplashActivity) {
                            LogUtils.getInstance().error("打印LoginActivity页面  大问题Subscriber");
                            tempActivity.startActivity(new Intent(tempActivity, LoginActivity.class));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns true when fastjson parses the string without throwing, and false on any exception.
     * The HttpException branch uses it before handing the body to org.json.
     */
    public static boolean isJSON2(String str) {
        boolean result = false;
        try {
            JSON.parse(str);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

}
