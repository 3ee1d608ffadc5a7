/*
 * Base dialog that removes the title bar and makes the window background transparent. It then
 * sizes the window to fill the screen each time content is set, so subclasses draw their own
 * backdrop and card inside a full-screen root.
 */
package com.valdatro.xibaojing.widget.newdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏透明背景的提示框基类：子类的根布局铺满屏幕，自己处理点击内容以外区域关闭。
 */
public abstract class SimpleDialog extends Dialog {

    public SimpleDialog(Context context) {
        super(context);
        // Window features must be requested before content is added, which is why this happens in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Runs on every setContentView call, so any subclass content gets a full-screen window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
