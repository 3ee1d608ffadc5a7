/*
 * Clears each tab's padding on a TabLayout, then sets its minimum width and left and right
 * margins, converting all three from dp.
 */
package com.valdatro.xibaojing.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 调整TabLayout里每个Tab的最小宽度和左右间距（单位dp），使下划线与文字等宽、Tab之间留出间隔
 */
public class TabLayoutUtil {

    public static void reflex(final TabLayout tabLayout, final int minWidth, final int leftMargin, final int rightMargin) {
        // Posted to the view's message queue so it runs after the current UI work, when the tab
        // views have been added.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Assumes the TabLayout's first child is a LinearLayout holding one view per tab.
                // Both casts throw if the hierarchy or the layout params differ.
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    // With the padding cleared, each tab's width comes only from its minimum width
                    // and its content.
                    tabView.setPadding(0, 0, 0, 0);
                    tabView.setMinimumWidth(DisplayUtils.dip2px(tabLayout.getContext(), minWidth));
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.leftMargin = DisplayUtils.dip2px(tabLayout.getContext(), leftMargin);
                    params.rightMargin = DisplayUtils.dip2px(tabLayout.getContext(), rightMargin);
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }
}
