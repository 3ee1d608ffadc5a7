/*
 * Lets a caller pass an anonymous subclass that overrides only onPageSelected or any single
 * callback, while the others stay no-ops.
 */
package com.valdatro.xibaojing.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * OnPageChangeListener的空实现，使用时只重写需要的方法
 */
public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
