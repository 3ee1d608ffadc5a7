/*
 * Wraps a TabLayout that is created in code, in fixed mode with tabs filling the width. Tab
 * creation and selection listeners are forwarded to it, and getTabLayout exposes it for anything
 * else. The setup methods only turn tab selection into page changes.
 */
package com.valdatro.xibaojing.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * 包一层TabLayout的标签栏：按文字添加标签，点击标签切换ViewPager/ViewPager2的页面。
 * 页面滑动时同步标签由调用方自己监听。
 */
public class EnhanceTabLayout extends FrameLayout {
    private TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The inner TabLayout fills the frame, so the wrapper's size is the tab bar's size.
        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void addTab(String title) {
        // On an empty TabLayout the first added tab becomes selected. Listeners registered before
        // that first addTab see this selection; listeners added later do not.
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * 点击标签切换ViewPager页面
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Each call adds another listener, so calling it again for a second pager leaves the first
        // one attached.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * 点击标签切换ViewPager2页面
     */
    public void setupWithViewPager2(final ViewPager2 viewPager2) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, so tabs must be added in page
                // order.
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
