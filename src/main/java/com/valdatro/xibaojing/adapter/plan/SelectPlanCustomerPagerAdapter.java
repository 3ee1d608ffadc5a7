/*
 * Feeds a ViewPager2 with customer-selection fragments that the caller has already built. The
 * adapter hands back those exact instances instead of creating new ones.
 */
package com.valdatro.xibaojing.adapter.plan;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valdatro.xibaojing.fragment.plan.SelectPlanCustomerFragment;

import java.util.List;

public class SelectPlanCustomerPagerAdapter extends FragmentStateAdapter {
    List<SelectPlanCustomerFragment> fragmentList;

    public SelectPlanCustomerPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

    }

    /**
     * The list is stored without notifying the pager, so the caller must set it before the pager
     * reads the item count, or refresh the pager afterwards.
     */
    public void setFragments(List<SelectPlanCustomerFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Requires setFragments to have been called with at least position + 1 entries.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // Reports zero pages until a list has been supplied.
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
