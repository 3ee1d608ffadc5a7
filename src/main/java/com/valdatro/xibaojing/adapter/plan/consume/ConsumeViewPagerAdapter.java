/*
 * Pager adapter that returns the caller's BaseFragments by index; getCount is their number.
 */
package com.valdatro.xibaojing.adapter.plan.consume;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valdatro.xibaojing.base.BaseFragment;

import java.util.List;

/**
 * 计划消耗相关页面的ViewPager：每页一个传入的Fragment，页签由外部的CommonTabLayout切换
 */
public class ConsumeViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public ConsumeViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // Holds the caller's list; it is read on every call and never copied.
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
