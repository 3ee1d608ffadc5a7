/*
 * Pager adapter whose pages are the caller's fragments in list order; page n is the list's n-th
 * fragment.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 顾客新增记录的ViewPager：每页一个传入的Fragment
 */
public class CustomerFrPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CustomerFrPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself and reads it on every call; a null list makes getCount
        // throw.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
