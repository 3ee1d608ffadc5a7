/*
 * Wraps View.postOnAnimation so a runnable runs on the view's next animation frame.
 */
package com.valdatro.xibaojing.widget.photoview;

import android.view.View;

public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
