/*
 * Wraps a given layout in a centered dialog with the given theme, sized to the given pixel values.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 显示给定布局的居中弹窗，宽高为传入的像素值（0表示按内容）。
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A value of zero or below falls back to wrap content. For example, width 600 and height 0
        // give a dialog 600 pixels wide and as tall as its content.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
