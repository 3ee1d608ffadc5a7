/*
 * ViewPager2 adapter whose pages come from a fragment list set after construction; with no list it
 * reports zero pages.
 */
package com.valdatro.xibaojing.adapter.plan;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 智能荐客的ViewPager2：页面来自外部传入的Fragment列表
 */
public class IntelligentRecommendCustomerPageAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;

    public IntelligentRecommendCustomerPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Only swaps the reference and does not notify, so the count changes when ViewPager2 next
     * asks.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held in the list rather than building a new fragment.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
