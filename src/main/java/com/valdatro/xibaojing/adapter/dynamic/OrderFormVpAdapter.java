/*
 * Feeds a pager with five tabs whose titles are fixed; every index gets a fresh OrderFormFragment
 * built without arguments. Returning POSITION_NONE makes notifyDataSetChanged drop and recreate
 * every page instead of keeping the existing fragments.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valdatro.xibaojing.fragment.dynamic.OrderFormFragment;

/**
 * 订单的ViewPager
 */
public class OrderFormVpAdapter extends FragmentStatePagerAdapter {
    /**
     * The length of this array sets the page count.
     */
    private String[] titles = {"全部", "待服务", "服务中", "已服务", "已取消"};

    public OrderFormVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // The index is not passed on, so each page is created identically.
        return new OrderFormFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    @Override
    public int getItemPosition(Object object) {
        // 强制viewpager每次都进行更新
        return POSITION_NONE;
    }
}
