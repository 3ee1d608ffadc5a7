/*
 * Holds values read once, when the class is first loaded: the version name and the display size in
 * pixels. All of them come from MyApplication.getContext(), so that context must already exist on
 * first access.
 */
package com.valdatro.xibaojing.global;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valdatro.xibaojing.utils.LogUtils;

/**
 * 应用配置：版本号、屏幕宽高（像素）
 */
public class AppConfig {

    public static final String APP_VERSION = getVersionName();

    /**
     * Being static final, width and height stay as they were measured at class load and do not
     * follow later rotation.
     */
    public static final int SCREEN_WIDTH = MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;

    public static final int SCREEN_HEIGHT = MyApplication.getContext().getResources().getDisplayMetrics().heightPixels;

    /**
     * 当前应用的版本名，取不到时返回空串
     */
    public static String getVersionName() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.getInstance().error("获取版本号失败" + e);
            return "";
        }
    }
}
