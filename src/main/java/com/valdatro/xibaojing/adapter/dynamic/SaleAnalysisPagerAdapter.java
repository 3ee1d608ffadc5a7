/*
 * Pager over four fixed sales-analysis fragments. The page count and titles come from the titles
 * array, and getItem maps index 0 to 3 to that page's fragment class.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valdatro.xibaojing.fragment.dynamic.SaleAnalysisFragmentFour;
import com.valdatro.xibaojing.fragment.dynamic.SaleAnalysisFragmentOne;
import com.valdatro.xibaojing.fragment.dynamic.SaleAnalysisFragmentThree;
import com.valdatro.xibaojing.fragment.dynamic.SaleAnalysisFragmentTwo;

/**
 * 卖品的ViewPager：页序与查询类型一致（第1页物品=1，项目=2，疗程=3，促销方案=4）
 */
public class SaleAnalysisPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Order must match the cases in getItem, since getPageTitle and getItem use the same index.
     */
    private String[] titles = {"物品", "项目", "疗程", "促销方案"};

    public SaleAnalysisPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; an index outside 0 to 3 leaves this null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SaleAnalysisFragmentOne();
                break;
            case 1:
                fragment = new SaleAnalysisFragmentTwo();
                break;
            case 2:
                fragment = new SaleAnalysisFragmentThree();
                break;
            case 3:
                fragment = new SaleAnalysisFragmentFour();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
