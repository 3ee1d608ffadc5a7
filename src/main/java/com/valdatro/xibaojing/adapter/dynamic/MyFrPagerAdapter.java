/*
 * Pages a list of fragments with tab titles. The title array, not the fragment list, sets the page
 * count, so the list must hold at least as many fragments as there are titles.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFrPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    // tab titles
    public String[] mRemind = new String[]{"待提醒", "已提醒", "已过期"};

    public MyFrPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public MyFrPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        this(fm, fragments);
        // Replaces the three default titles with the given ones, which also changes the page
        // count.
        this.mRemind = titles.toArray(new String[0]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mRemind[position];
    }

    @Override
    public int getCount() {
        return mRemind.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
