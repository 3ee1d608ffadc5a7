/*
 * Shows a message as a short-duration toast using the given context.
 */
package com.valdatro.xibaojing.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示工具
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
