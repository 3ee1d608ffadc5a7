/*
 * Detects the soft keyboard opening and closing by checking the window's visible height on every
 * global layout of the activity's decor view. The first layout only records a baseline. After
 * that, a drop of more than 200 pixels counts as show, a rise of more than 200 counts as hide, and
 * the baseline moves only in those two cases. setListener builds the detector and attaches the
 * callback, and nothing in this class removes the layout listener.
 */
package com.valdatro.xibaojing.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘显示/隐藏：比较页面可见区域高度的变化，变化超过200像素视为键盘弹出或收起
 */
public class SoftKeyBoardListener {

    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    //上一次的可见区域高度
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // Zero means no layout has been seen yet, so the first pass records the height
                // without reporting anything.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Changes of 200 pixels or less are ignored and the baseline is kept; for example,
                // a drop from 1800 to 1000 reports keyBoardShow(800) and makes 1000 the new
                // baseline.
                if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The callback is assigned after the constructor has registered the layout listener, which
        // is why the listener checks it for null.
        new SoftKeyBoardListener(activity).onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height 键盘高度
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
