/*
 * Pager adapter that serves a caller-built list of BaseFragments; page index equals list index,
 * and the count is the list size.
 */
package com.valdatro.xibaojing.adapter.five;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valdatro.xibaojing.base.BaseFragment;

import java.util.List;

/**
 * 五步法完成情况的ViewPager：每日一页和助手三页，页签由外部的TabBar切换
 */
public class CompleteViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public CompleteViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list is kept as given, so it must be non-null and hold every page before the pager
        // asks for them.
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
