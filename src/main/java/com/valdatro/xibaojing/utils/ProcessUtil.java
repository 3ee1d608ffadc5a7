/*
 * Finds the name of the current process by matching its pid in the list of running app processes.
 */
package com.valdatro.xibaojing.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 进程工具
 */
public class ProcessUtil {

    /**
     * 当前进程名，找不到时返回null
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        // A pid belongs to one process at a time, so the first match is this process.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
