/*
 * Launches a share of plain text or of an image file straight into one matching app instead of the
 * system chooser. Each share method asks the PackageManager for activities that accept ACTION_SEND
 * with the needed MIME type. It picks the first one whose package or activity class name contains
 * the given key, then starts it for a result with request code 6. Every successful launch writes
 * the current time into the static startTime, which checkTime compares with a later timestamp.
 */
package com.valdatro.xibaojing.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.valdatro.xibaojing.base.BaseFragment;

import java.io.File;
import java.util.List;

public class WechatHelper {
    public static String WECHAT_PKG = "com.tencent.wework";//企业微信包名

    /**
     * Request code used by all three share methods, so onActivityResult sees the same code
     * whichever method launched the share.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT_TWO = 6;

    /**
     * Wall-clock millis of the latest successful launch, shared by all three methods; it is 0
     * until the first launch.
     */
    private static long startTime;

    /**
     * 初始化分享的数据
     */
    public static void initShareIntent(Activity context, String type, String text) {
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        //get the list of the package manager's list
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(share, 0);

        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                // The lowercased names are compared with type unchanged, so type must be lowercase
                // to ever match; the first match in PackageManager order wins.
                if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type)) {
                    intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // setFlags replaces any earlier flags, leaving only FLAG_ACTIVITY_CLEAR_TOP.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    found = true;
                    break;
                }
            }

            if (!found) {
                ToastUtils.showToast(context, "您没有安装企业微信");
                return;
            }

            context.startActivityForResult(intent, REQUEST_CODE_SEND_WET_CHAT_TWO);
            // Recorded only after a launch; the not-found and empty-list paths keep the previous
            // value.
            startTime = System.currentTimeMillis();

        } else {
            ToastUtils.showToast(context, "您没有安装企业微信");
        }
    }


    public static boolean checkTime(long endTime) {
        // True when more than 600 ms separate endTime from the last launch. Example: a launch at
        // 10000 and endTime 10500 give 500, so false; endTime 10700 gives 700, so true. Before any
        // launch startTime is 0, so any current time passes.
        return (endTime - startTime)>600;
    }


    /**
     * 初始化分享的数据
     */
    public static void initShareIntent2(BaseFragment activity, String type, String text) {
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        //get the list of the package manager's list
        List<ResolveInfo> resInfo = activity.getContext().getPackageManager().queryIntentActivities(share, 0);

        Intent intent = new Intent(Intent.ACTION_SEND);
        // Unlike initShareIntent, an empty activity list returns without a toast, and the launch
        // goes through the fragment's startActivityForResult.
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(type) ||
                        info.activityInfo.name.toLowerCase().contains(type)) {
                    intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    found = true;
                    break;
                }
            }

            if (!found) {
                ToastUtils.showToast(activity.getContext(), "您没有安装企业微信");
                return;
            }
            activity.startActivityForResult(intent, REQUEST_CODE_SEND_WET_CHAT_TWO);
            startTime = System.currentTimeMillis();

        }
    }

    /**
     * 初始化分享的数据
     */
    public static void initShareImage(Activity context, String type, String shareImageType) {
        boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        Intent imageShareQuery = new Intent(Intent.ACTION_SEND);
        imageShareQuery.setType("image/*");
        //get the list of the package manager's list
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(imageShareQuery, 0);

        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type)) {
                    share.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    share.setType("image/*");
                    // shareImageType is used as a file path, and FileProvider.getUriForFile turns
                    // it into a content URI under this authority. The authority must match a
                    // provider declared in the manifest, and the call throws
                    // IllegalArgumentException when the file lies outside that provider's
                    // configured paths.
                    Uri uri = FileProvider.getUriForFile(context, "com.valdatro.xibaojing.fileProvider", new File(shareImageType));

                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    found = true;
                    break;
                }
            }

            if (!found) {
                ToastUtils.showToast(context, "您没有安装企业微信");
                return;
            }
            context.startActivityForResult(share, REQUEST_CODE_SEND_WET_CHAT_TWO);
            startTime = System.currentTimeMillis();

        }
    }

}
