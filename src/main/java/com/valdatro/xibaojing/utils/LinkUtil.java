/*
 * Starts a phone call, an SMS composer, or one of two chat apps chosen by package name. The
 * optional OnSendCallBack is invoked right after startActivity returns, not when the user actually
 * calls or sends. Each overload without a callback passes null.
 */
package com.valdatro.xibaojing.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 联系顾客：打电话、发短信、打开微信、打开企业微信。
 * 成功打开后回调OnSendCallBack，页面据此记下联系的是哪位顾客。
 */
public class LinkUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WEWORK_PACKAGE = "com.tencent.wework";

    public static void callPhone(Activity activity, String mobile) {
        callPhone(activity, mobile, null);
    }

    public static void callPhone(Activity activity, String mobile, OnSendCallBack callBack) {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission. Without it startActivity
        // throws SecurityException, and the callback is never reached.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile)));
        if (callBack != null) {
            callBack.callBack();
        }
    }

    public static void sendSMS(Activity activity, String mobile) {
        sendSMS(activity, mobile, null);
    }

    public static void sendSMS(Activity activity, String mobile, OnSendCallBack callBack) {
        // The smsto: scheme opens a messaging app with the number already filled in as the
        // recipient.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile)));
        if (callBack != null) {
            callBack.callBack();
        }
    }

    public static void sendWeChat(Activity activity) {
        sendWeChat(activity, null);
    }

    public static void sendWeChat(Activity activity, OnSendCallBack callBack) {
        openApp(activity, WECHAT_PACKAGE, "请先安装微信", callBack);
    }

    public static void sendWeWorkChat(Activity activity) {
        sendWeWorkChat(activity, null);
    }

    public static void sendWeWorkChat(Activity activity, OnSendCallBack callBack) {
        openApp(activity, WEWORK_PACKAGE, "请先安装企业微信", callBack);
    }

    private static void openApp(Activity activity, String packageName, String notInstalledTip, OnSendCallBack callBack) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. In that case the tip is shown and the callback is skipped.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtils.showToast(activity, notInstalledTip);
            return;
        }
        activity.startActivity(intent);
        if (callBack != null) {
            callBack.callBack();
        }
    }

    /**
     * Called synchronously on the caller's thread, only after the target activity has been
     * started.
     */
    public interface OnSendCallBack {
        void callBack();
    }
}
