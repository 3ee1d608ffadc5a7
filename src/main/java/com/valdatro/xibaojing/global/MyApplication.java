/*
 * Sets up the application process at launch and keeps process-wide state reachable through static
 * members. onCreate stores the instance and application context. It then initialises encryption,
 * address data, sharing, push, crash reporting, maps and logging in a fixed order, and records the
 * screen size and a device identifier in shared preferences. Several activity collections are
 * kept: a name-keyed map of weak references, a weak-reference stack and a plain list. Each
 * finishing helper works on one of them. getResources pins the font scale so that layouts ignore
 * the system font size setting.
 */
package com.valdatro.xibaojing.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.valdatro.xibaojing.service.FloatViewService;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.ProcessUtil;
import com.valdatro.xibaojing.utils.RSAUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.AddressHelper;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class MyApplication extends MultiDexApplication {

    private static MyApplication sMyApplication;
    private static Context sContext;
    private final Stack<WeakReference<Activity>> activitys = new Stack<>();
    /**
     * Holds weak references so the activities can still be garbage collected; removeTask(int) and
     * removeToTop read this stack, where index 0 is the bottom entry.
     */
    public static final Stack<WeakReference<Activity>> mActivities = new Stack<>();
    /**
     * Holds strong references walked by the finishActivity helpers; those helpers finish entries
     * but do not remove them from the list.
     */
    public static List<Activity> activities = new ArrayList<>();
    /**
     * Set by NewUpdateManager from the server reply and read by its download thread as the APK
     * address.
     */
    public static String updateVersionUrl;
    public static SharedPrefUtils sSharedPrefUtils;
    /**
     * Screen width and height in pixels, filled once in onCreate from the default display's
     * metrics.
     */
    public static int mWidthPixels;
    public static int mHeightPixels;
    public static WindowManager mWindowManager;
    public static int keyBoardHeight;

    /*
     * 记录待销毁的Activity
     */
    private static Map<String, WeakReference<Activity>> destoryMap = new HashMap<>();

    /**
     * Registers an activity under a name so it can be finished later; a second call with the same
     * name replaces the earlier reference.
     */
    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, new WeakReference<>(activity));
    }

    /**
     * Finishes the activity stored under the name if its weak reference has not been cleared; an
     * unknown name does nothing, and the entry stays in the map after finishing.
     */
    public static void destoryActivity(String activityName) {
        if (destoryMap.get(activityName) != null) {
            if (destoryMap.get(activityName).get() != null)
                destoryMap.get(activityName).get().finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        removeAll();
        // Assigned before getApplication() is used further down to reach the window service;
        // without it that call would return null.
        sMyApplication = this;
        sContext = getApplicationContext();
        sSharedPrefUtils = SharedPrefUtils.getInstance();
        //初始化RSA
        RSAUtils.init();
        AddressHelper.getInstance().initAddress();
        //QQ平台隐私授权
        Tencent.setIsPermissionGranted(true);
        UMShareAPI.get(this);
        // preInit runs on every launch, while the full init below runs only once the stored
        // loginSuccess flag is true.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng");
        if (SharedPrefUtils.getInstance().getBooleanValue("loginSuccess", false)) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setFileProvider("com.valdatro.xibaojing.fileprovider");

        //极光注册
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
        // commit writes synchronously, so the registration ID is on disk before onCreate
        // continues.
        SharedPrefUtils.getInstance().putStringValueCommit("registrationID", JPushInterface.getRegistrationID(this));

        // bugLy
        initBugLy();
        mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        //获取屏幕宽
        mWidthPixels = metrics.widthPixels;
        //获取屏幕高
        mHeightPixels = metrics.heightPixels;
        //获得UUID
        String uniqueId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;
        // The identifier is the ANDROID_ID value followed directly by Build.SERIAL, with no
        // separator.
        SharedPrefUtils.getInstance().putStringValueCommit("UUID", uniqueId);

        //SDK初始化前调用地图隐私合规接口
        SDKInitializer.setAgreePrivacy(this, true);
        //  启动地图
        SDKInitializer.initialize(this);

        // Must run before any WebView is used in this process, because a data directory suffix can
        // only be set before WebView's first use.
        handlePSystem();

        initLogger();

    }


    /**
     * Turns output off for both loggers: the Logger adapter reports every priority as not
     * loggable, and LogUtils has its master switch off even though a console flag and global tag
     * are set.
     */
    public void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        LogUtils.getConfig()
                .setLogHeadSwitch(false)
                .setBorderSwitch(false)
                .setConsoleSwitch(true)
                .setFileFilter(android.util.Log.WARN)
                .setLogSwitch(false)
                .setGlobalTag("xibaobaoxi");
    }


    /**
     * 初始化BugLy
     */
    private void initBugLy() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getAppName(this, android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports are uploaded only from the main process, whose name equals the package name; if
        // the process name cannot be found (null), this process uploads too.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);

    }


    /**
     * Both static accessors return null until onCreate has run.
     */
    public static MyApplication getApplication() {
        return sMyApplication;
    }

    public static Context getContext() {
        return sContext;
    }

    public static SharedPrefUtils getSharedPrefUtils() {
        return sSharedPrefUtils;
    }

    /**
     * Returns wall-clock milliseconds boxed as a Long.
     */
    public static Long getCurrentTime() {
        return System.currentTimeMillis();
    }


    public void pushTask(WeakReference<Activity> task) {
    }

    public void removeTask(WeakReference<Activity> task) {
    }

    /**
     * Removes an entry only when the index is below the size; e.g. with three entries, index 3 is
     * ignored and index 2 removes the top entry.
     */
    public void removeTask(int taskIndex) {
        if (mActivities.size() > taskIndex) {
            mActivities.remove(taskIndex);
        }
    }


    /**
     * Finishes activities from the top of mActivities down to index 1, so the bottom entry at
     * index 0 survives; cleared references and activities already finishing are skipped, and the
     * stack entries are not removed.
     */
    public void removeToTop() {
        for (int i = mActivities.size() - 1; i >= 1; i--) {
            Activity activity = mActivities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void removeAll() {
    }

    /**
     * Finishes every listed activity except splash and login screens; null entries are skipped.
     */
    public static void finishActivity() {
        int size = activities.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Activity activity = activities.get(i);
                if (activity instanceof SplashActivity) {

                } else if (activity instanceof LoginActivity) {

                } else if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Works like finishActivity() but also keeps any MainActivity alive.
     */
    public static void finishActivityMain() {
        int size = activities.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Activity activity = activities.get(i);
                if (activity instanceof SplashActivity) {
                } else if (activity instanceof LoginActivity) {
                } else if (activity instanceof MainActivity) {
                } else if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Matches on the exact runtime class via equals, so subclasses of cls are not finished.
     */
    public static void finishActivity(Class<?> cls) {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activities.get(i);
            if (activity != null && activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Stops the floating-view service before System.exit(0) ends the process; any exception on the
     * way is only logged.
     */
    public void exit() {
        try {

            stopService(new Intent(this, FloatViewService.class));
            removeAll();
            System.exit(0);
        } catch (Exception e) {
            com.valdatro.xibaojing.utils.LogUtils.getInstance().error(e.toString());
        }
    }

    /**
     * Scans the running app processes for the given pid and returns that process's name, or null
     * when no process matches.
     */
    private static String getAppName(Application app, int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        app.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                com.valdatro.xibaojing.utils.LogUtils.getInstance().error("BugLy获取包名失败" + e.toString());
            }
        }
        return processName;
    }

    //固定字体缩放，避免系统字体调整影响布局
    @Override
    public Resources getResources() {
        Resources superRes = super.getResources();
        if (null != superRes) {
            Configuration configuration = superRes.getConfiguration();
            // This runs on every resource lookup but updates only when the scale differs; e.g. a
            // system scale of 1.3 is reset to 1.0, and later calls see 1.0 and skip the update.
            if (configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                superRes.updateConfiguration(configuration, superRes.getDisplayMetrics());
            }
        }
        return superRes;
    }


    /**
     * From Android 9, WebView refuses to share one data directory between processes of the same
     * app. Every process whose name differs from the package name therefore gets its own suffix,
     * named after the process.
     */
    private void handlePSystem() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = ProcessUtil.getProcessName(this);
            if (!this.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

}
