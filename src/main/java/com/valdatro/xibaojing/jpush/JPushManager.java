/*
 * Handles logout after a push-driven or manual sign-out. It stops JPush while it is running, then
 * deletes the stored user and the cached local tables. Next it stops the floating view service,
 * marks the login as failed, finishes the open activities and opens LoginActivity. The two public
 * methods run the same steps in the same order. They differ only in whether the login screen is
 * started as a new task, which is what a caller without an Activity context needs. A private
 * helper looks up a process name by pid among the running app processes.
 */
package com.valdatro.xibaojing.jpush;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.valdatro.xibaojing.db.dao.AssistantTemplateTableDao;
import com.valdatro.xibaojing.db.dao.CommentDao;
import com.valdatro.xibaojing.db.dao.DepartmentTableDao;
import com.valdatro.xibaojing.db.dao.GroupTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.dao.WorkMateTableDao;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.service.FloatViewService;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.CommonStaticUtil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 极光推送管理类
 */
public class JPushManager {
    /**
     * 用户登出
     */
    public static void JPushLoginOut(Context context) {
        // Runs only while push is active, so a repeated logout skips stopping push, clearing
        // notifications and posting MSG_SET_NULLTAGS.
        if (!JPushInterface.isPushStopped(context)) {
            //停止极光推送
            JPushInterface.stopPush(context);
            //销毁notification推送
            JPushInterface.clearAllNotifications(context);
            // The tag reset is queued as MSG_SET_NULLTAGS with no payload on the shared handler in
            // CommonStaticUtil, so it runs on that handler's thread and not inside this call.
            CommonStaticUtil.mHandler.sendMessage(CommonStaticUtil.mHandler.obtainMessage(CommonStaticUtil.MSG_SET_NULLTAGS,null));
        }
        LogUtils.getInstance().error("从EMManager的EMLoginOut方法进入LoginActivity");
        // Deletes the user row only when one is stored, so logging out twice skips the delete.
        if (UserTableDao.getInstance(context).getUserTable() != null) {
            UserTableDao.getInstance(context).delete();
        }
        // Each DAO's getInstance(context) is called and its result dropped before that DAO's
        // static deleteAll(). Keep each pair together and in this order when adding or removing
        // tables.
        WorkMateTableDao.getInstance(context);
        WorkMateTableDao.deleteAll();
        GroupTableDao.getInstance(context);
        GroupTableDao.deleteAll();
        DepartmentTableDao.getInstance(context);
        DepartmentTableDao.deleteAll();
        CommentDao.getInstance(context);
        CommentDao.deleteAll();
        AssistantTemplateTableDao.getInstance(context);
        AssistantTemplateTableDao.deleteAll();
        context.stopService(new Intent(context, FloatViewService.class));
        // The "loginSuccess" flag is set to false before the activities are finished and the login
        // screen opens.
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        MyApplication.finishActivity();
        Intent loginIntent = new Intent(context, LoginActivity.class);
        // The intent has no FLAG_ACTIVITY_NEW_TASK, and Android needs that flag when starting an
        // activity from a non-Activity context. Callers holding only a service or receiver context
        // should use JPushLoginOutFromReceiver instead.
        context.startActivity(loginIntent);
    }

    /**
     * 用户登出,通知栏跳转
     */
    public static void JPushLoginOutFromReceiver(Context context) {
        // Repeats JPushLoginOut step for step. Any change to the logout sequence must be made in
        // both methods.
        if (!JPushInterface.isPushStopped(context)) {
            //停止极光推送
            JPushInterface.stopPush(context);
            //销毁notification推送
            JPushInterface.clearAllNotifications(context);
            CommonStaticUtil.mHandler.sendMessage(CommonStaticUtil.mHandler.obtainMessage(CommonStaticUtil.MSG_SET_NULLTAGS,null));
        }
        LogUtils.getInstance().error("从EMManager的EMLoginOut方法进入LoginActivity");
        if (UserTableDao.getInstance(context).getUserTable() != null) {
            UserTableDao.getInstance(context).delete();
        }
        WorkMateTableDao.getInstance(context);
        WorkMateTableDao.deleteAll();
        GroupTableDao.getInstance(context);
        GroupTableDao.deleteAll();
        DepartmentTableDao.getInstance(context);
        DepartmentTableDao.deleteAll();
        CommentDao.getInstance(context);
        CommentDao.deleteAll();
        AssistantTemplateTableDao.getInstance(context);
        AssistantTemplateTableDao.deleteAll();
        context.stopService(new Intent(context, FloatViewService.class));
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        MyApplication.finishActivity();
        Intent loginIntent = new Intent(context, LoginActivity.class);
        // This flag is the only difference from JPushLoginOut. It lets startActivity work from the
        // broadcast receiver's context, which is not an Activity.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);
    }

    /**
     * 获取指定pid的进程名
     */
    private static String getAppName(Application context, int pid) {
        List l = null;
        // Walks the running app processes and returns the name of the first one whose pid matches.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        l = manager.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pid) {
                    return info.processName;
                }
            } catch (Exception e) {
                // A failure while reading one entry is logged and the loop moves on to the next
                // process.
                LogUtils.getInstance().error("环信获取包名失败" + e.toString());
            }
        }
        // Returns null when no running process has the requested pid.
        return null;
    }
}
