/*
 * Runs a draggable floating button over other apps through WindowManager and opens
 * SelectExperienceRoleActivity when it is tapped. On 6.0 and later, onCreate builds the view only
 * with overlay permission; otherwise it opens the permission settings and stops. Once running, a
 * home-key broadcast or a launcher found on top in onStartCommand stops the service. onDestroy
 * removes the view and receiver only if they were created. Touch handling tells taps from drags by
 * press duration.
 */
package com.valdatro.xibaojing.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.AppConfig;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.view.extra.SelectExperienceRoleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗
 */
public class FloatViewService extends Service {
    private static final String TAG = "FloatViewService";
    private MyApplication mApplication = null;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private LinearLayout mFloatLayout;
    private ImageButton mFloatView;
    private MonitorHomeReceiver mHomeBroadcastReceiver;
    int lastX, lastY;
    /**
     * Time of the last press, used on release to decide whether the press counts as a click.
     */
    private long startTime = 0, endTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        //6.0后需要去授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getApplication())) {
                createFloatView();
                mHomeBroadcastReceiver = new MonitorHomeReceiver();
                final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                registerReceiver(mHomeBroadcastReceiver, homeFilter);//注册监听home键广播
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Toast.makeText(this, "请允许显示悬浮窗功能", Toast.LENGTH_LONG).show();
                // After stopSelf, onDestroy finds mFloatLayout null, so it does not try to
                // unregister the receiver that was never registered here.
                stopSelf();
            }
        } else {
            createFloatView();
            mHomeBroadcastReceiver = new MonitorHomeReceiver();
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(mHomeBroadcastReceiver, homeFilter);//注册监听home键广播
        }

    }

    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        //获取WindowManagerImpl.CompatModeWrapper
        mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        //设置window type
        //检测权限
        String pkgName = getApplication().getPackageName();
        // Before 8.0 a granted SYSTEM_ALERT_WINDOW selects TYPE_TOAST. Otherwise 8.0 and later get
        // TYPE_APPLICATION_OVERLAY, and older versions get TYPE_PHONE.
        boolean isAllow = getApplication().getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", pkgName) == PackageManager.PERMISSION_GRANTED;

        if (isAllow && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input and focus stay with the app underneath while the button
        // still gets touches.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //调整悬浮窗口至右上方
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Starts near five-sixths across and one-thirteenth down; with integer division, a
        // 1080x1920 screen gives x = 360 + 540 = 900 and y = 147.
        wmParams.x = AppConfig.SCREEN_WIDTH / 3 + AppConfig.SCREEN_WIDTH / 2;
        wmParams.y = (AppConfig.SCREEN_HEIGHT) / 13;

        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //获取浮动窗口视图所在布局
        mFloatLayout = (LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.alert_window_menu,
                null);
        //添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);

        mFloatView = mFloatLayout.findViewById(R.id.alert_window_imagebtn);

        // Measuring with no size limits sets the measured width and height that the drag code uses
        // to centre the button under the finger.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        /* 浮动按钮事件 */
        //参数设置
        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            //临时变量
            boolean isClick;

            @Override
            public boolean onTouch(View event, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mFloatView.setBackgroundResource(R.drawable.change_character);
                        lastX = (int) motionEvent.getRawX();
                        lastY = (int) motionEvent.getRawY();
                        isClick = false;
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isClick = true;
                        // Centres the button on the finger and lifts it 75 px; with rawX 500 and a
                        // 100 px wide button, x becomes 450.
                        wmParams.x = (int) motionEvent.getRawX()
                                - mFloatView.getMeasuredWidth() / 2;
                        wmParams.y = (int) motionEvent.getRawY()
                                - mFloatView.getMeasuredHeight() / 2 - 75;

                        //刷新
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        // Consuming moves keeps the button's own touch handling from seeing them.
                        return true;
                    case MotionEvent.ACTION_UP:
                        mFloatView.setBackgroundResource(R.drawable.change_character);
                        endTime = System.currentTimeMillis();
                        if ((endTime - startTime) > 100)
                            isClick = true;
                        else
                            isClick = false;
                        // A press of 100 ms or less returns false, so the view's own handling
                        // performs the click. Longer presses, drags included, return true and are
                        // consumed without a click; an 80 ms tap clicks, a 300 ms drag does not.
                        return isClick;
                }
                return false;
            }
        });

        //按钮点击事件
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 定义点击按钮后的动作 */
                // 如果Activity启动状态在前台，这个设置可以把Activity的处于栈顶的话，就会把它激活起来，如果处于后台，它可以把Activity从后台切到前台运行。
                Intent intent = new Intent(FloatViewService.this, SelectExperienceRoleActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 1️⃣FLAG_ACTIVITY_NEW_TASK：一般用来其他组件（比如非活动状态的Activity）调用startActivity()的设置（因为它们需要新建Activity，并调用startActivity()：也是需要改Activity的任务栈）

                intent.putExtra("activity", "service");
                startActivity(intent);
            }
        });
    }


    /**
     * Stops the service when the system closes its dialogs for the home key; the recent-apps
     * reason and any other reason leave it running.
     */
    public class MonitorHomeReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        //home 键处理点
                        stopSelf();
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        //TODO 长按backhome键
                    }
                }
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    //执行onStartCommand方法
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //判断当前界面是否是桌面，如果是直接停止服务
        if (isHome()) {
            // stopSelf only requests the stop, so the super result is still returned.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private boolean isHome() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<String> homeList = getHomes();
        // Only the topmost running task is checked against the list of home packages. From 5.0 on
        // the list holds only the app's own tasks (and perhaps home); none means the app is not in
        // front, as after its task was removed from recents, which counts as home.
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        // Only the package of the top task's top activity is compared with the launcher packages.
        return rti.isEmpty() || homeList.contains(rti.get(0).topActivity.getPackageName());
    }

    /**
     * 获得属于桌面的应用的应用包名称
     *
     * @return 返回包含所有包名的字符串列表
     */
    private List<String> getHomes() {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = this.getPackageManager();
        //属性
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Every activity that answers MAIN with CATEGORY_HOME and CATEGORY_DEFAULT is listed, so a
        // device with several launchers yields each of their packages.
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view and the receiver are created together, so a null view means neither exists and
        // unregistering would throw.
        if (mFloatLayout != null) {
            mWindowManager.removeView(mFloatLayout);
            unregisterReceiver(mHomeBroadcastReceiver);//注销广播
            mHomeBroadcastReceiver = null;//回收，接下来垃圾收集
        }
    }

}
