/*
 * Dialog base that stores a layout id, a gravity and a window animation, then applies them in
 * onCreate together with the width and height that subclasses supply. The constructor removes the
 * title and sets a transparent background before any content exists. The setters only change
 * stored fields, so they take effect only if called before onCreate reads them.
 */
package com.valdatro.xibaojing.widget.wheelview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 滚轮选择弹窗的基类：在onCreate中加载布局，并按dialogWidth()/dialogHeight()、对齐方式和动画设置窗口。
 * mContext为创建弹窗的Context（子类按Activity取屏幕宽度）。
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;
    private int mContentLayout;
    private int mGravity = Gravity.CENTER;
    private int mAnimation = 0;

    public BaseDialog(Context context, int layoutResId) {
        super(context);
        // Window features must be requested before content is added, which is why this happens in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext = context;
        mContentLayout = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentLayout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Subclass sizes are applied after setContentView, so they override the size from the
        // layout.
        lp.width = dialogWidth();
        lp.height = dialogHeight();
        lp.gravity = mGravity;
        window.setAttributes(lp);
        // A value of 0 keeps the window's default animation.
        if (mAnimation != 0) {
            window.setWindowAnimations(mAnimation);
        }
    }

    /**
     * 弹窗宽度
     */
    protected abstract int dialogWidth();

    /**
     * 弹窗高度，默认铺满，点击内容以外的区域关闭由子类处理
     */
    protected int dialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 更换布局，在显示前调用
     */
    public void resetContent(int layoutResId) {
        mContentLayout = layoutResId;
    }

    /**
     * 窗口动画样式，在显示前调用
     */
    public void setAnimation(int animationStyle) {
        mAnimation = animationStyle;
    }

    /**
     * 窗口对齐方式，在显示前调用
     */
    public void setGravity(int gravity) {
        mGravity = gravity;
    }
}
