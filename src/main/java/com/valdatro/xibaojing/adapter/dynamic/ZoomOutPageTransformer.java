/*
 * Scales ViewPager pages so those within one page of the center stay full size and farther pages
 * shrink to 0.92.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {//实现pagerTransformer接口
    private static float defaultScale = 0.92F;
    private static float normalScale = 1.0F;

    //一种简约式且通用的写法逻辑
    @Override
    public void transformPage(@NonNull View view, float position) {
        // Exactly -1 or 1 counts as inside; for example 1.5 falls to the last branch and shrinks.
        if (position < -1.0f) {
            //左侧不可见的页面缩小
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        } else if (position <=1.0f) {
            //[-1, 1] 区间内的页面保持原大小
            view.setScaleX(normalScale);
            view.setScaleY(normalScale);
        } else {
            //右侧不可见的页面缩小
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
        }

    }
}
