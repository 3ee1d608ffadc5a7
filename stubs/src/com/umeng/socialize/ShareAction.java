// Stand-in for Umeng share (no share service): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 一次分享。替身没有分享服务：share() 先回调 onStart，然后以错误结束——
 * 设备上没有目标平台的应用时错误信息为“没有安装应用”，否则为“分享服务不可用”。
 */
public class ShareAction {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike Umeng, which sends the media to the platform, this stub sends nothing and ignores
     * media, and with no callback set it returns at once.
     */
    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new Throwable(isInstalled(QQ_PACKAGE) ? "分享服务不可用" : "没有安装应用"));
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
