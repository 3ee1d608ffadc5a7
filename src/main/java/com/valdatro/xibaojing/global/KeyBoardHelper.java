/*
 * Detects the soft keyboard on every global layout pass by comparing the window's visible frame
 * with the root view height. The listener keeps the last reported height in mKeyboardHeight. It
 * fires OnKeyBoardPop when a new height appears and fires OnKeyBoardClose once when the gap drops
 * back below the threshold. onCreate() must be called to attach the listener and onDestroy() to
 * detach it from the same decor view.
 */
package com.valdatro.xibaojing.global;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：根据页面可见区域的变化算出键盘高度。
 * 在onCreate()开始监听，onDestroy()结束监听。
 */
public class KeyBoardHelper {

    private final Activity mActivity;
    private OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener;
    //当前键盘高度，0表示收起
    private int mKeyboardHeight;

    /**
     * Held in a field so that the same instance can be removed in onDestroy().
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View decorView = mActivity.getWindow().getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = decorView.getRootView().getHeight();
            int keyboardHeight = screenHeight - rect.bottom;
            //可见区域比屏幕少出四分之一以上才算键盘弹出，排除导航栏
            if (keyboardHeight > screenHeight / 4) {
                // Layout passes repeat often, so only a changed height is reported. A resize of an
                // already open keyboard fires OnKeyBoardPop again with the new value.
                if (keyboardHeight != mKeyboardHeight) {
                    mKeyboardHeight = keyboardHeight;
                    if (onKeyBoardStatusChangeListener != null) {
                        onKeyBoardStatusChangeListener.OnKeyBoardPop(keyboardHeight);
                    }
                }
            } else if (mKeyboardHeight != 0) {
                // The old height is kept for the callback before the state is reset to 0.
                int oldKeyboardHeight = mKeyboardHeight;
                mKeyboardHeight = 0;
                if (onKeyBoardStatusChangeListener != null) {
                    onKeyBoardStatusChangeListener.OnKeyBoardClose(oldKeyboardHeight);
                }
            }
        }
    };

    public KeyBoardHelper(Activity activity) {
        mActivity = activity;
    }

    public void onCreate() {
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void onDestroy() {
        mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener) {
        this.onKeyBoardStatusChangeListener = onKeyBoardStatusChangeListener;
    }

    public interface OnKeyBoardStatusChangeListener {

        /**
         * 键盘弹出
         *
         * @param keyBoardHeight 键盘高度
         */
        void OnKeyBoardPop(int keyBoardHeight);

        /**
         * 键盘收起
         *
         * @param oldKeyBoardHeight 收起前的键盘高度
         */
        void OnKeyBoardClose(int oldKeyBoardHeight);
    }
}
