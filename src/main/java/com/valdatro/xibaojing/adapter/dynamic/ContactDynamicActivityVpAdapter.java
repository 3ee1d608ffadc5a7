/*
 * Supplies three fixed pages to a ViewPager, built from the WorkMate, Group and Department
 * fragments in that order. The titles array gives the tab titles, and its length sets the page
 * count. getItem builds a new fragment each time the pager asks for one, and positions outside 0
 * to 2 return null.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valdatro.xibaojing.fragment.dynamic.ContactDynamicDepartmentFragment;
import com.valdatro.xibaojing.fragment.dynamic.ContactDynamicGroupFragment;
import com.valdatro.xibaojing.fragment.dynamic.ContactDynamicWorkMateFragment;

public class ContactDynamicActivityVpAdapter extends FragmentStatePagerAdapter {

    private String[] titles = new String[]{
            "同事", "小组", "部门"
    };
    private Fragment mFragment = null;

    public ContactDynamicActivityVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        mFragment = null;
        switch (position) {
            case 0:
                mFragment = new ContactDynamicWorkMateFragment();
                break;
            case 1:
                mFragment = new ContactDynamicGroupFragment();
                break;
            case 2:
                mFragment = new ContactDynamicDepartmentFragment();
                break;
        }
        return mFragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Reporting every page as unchanged means notifyDataSetChanged keeps the existing fragments
     * instead of recreating them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }
}
