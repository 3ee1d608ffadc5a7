/*
 * Supplies three tabs for a pager, each with its own fragment type. The titles array sets both the
 * page count and the tab labels.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valdatro.xibaojing.fragment.jaguarbao.ShareOrAtDepartmentFragment;
import com.valdatro.xibaojing.fragment.jaguarbao.ShareOrAtGroupFragment;
import com.valdatro.xibaojing.fragment.jaguarbao.ShareOrAtWorkMateFragment;

/**
 * 分享和@他的界面 Vp 的适配器
 */
public class ShareOrAtActivityVpAdapter extends FragmentStatePagerAdapter {

    /**
     * The length of this array is the page count, so a new tab needs a title here and a case in
     * getItem.
     */
    private String[] titles = new String[]{"同事", "小组", "部门"};
    private Fragment mFragment = null;

    public ShareOrAtActivityVpAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A new fragment is created on each call. A position outside 0 to 2 matches no case and
     * returns null.
     */
    @Override
    public Fragment getItem(int position) {
        mFragment = null;
        switch (position) {
            case 0:
                mFragment = new ShareOrAtWorkMateFragment();
                break;
            case 1:
                mFragment = new ShareOrAtGroupFragment();
                break;
            case 2:
                mFragment = new ShareOrAtDepartmentFragment();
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

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_UNCHANGED makes the pager keep its existing fragments after
        // notifyDataSetChanged instead of rebuilding them.
        return POSITION_UNCHANGED;
    }
}
