// Stand-in for yanzhenjie SwipeRecyclerView 1.0.x (on androidx): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 侧滑菜单中的一项：背景、文字、字号（sp）、文字颜色和宽高（px，或 MATCH_PARENT / WRAP_CONTENT）。
 */
public class SwipeMenuItem {

    private final Context mContext;
    /**
     * Values are only stored here, with no getters or drawing, unlike the library, whose menu view
     * reads them to paint the item.
     */
    private Drawable background;
    private String text;
    private int textSize;
    private int textColor;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        this.background = ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
