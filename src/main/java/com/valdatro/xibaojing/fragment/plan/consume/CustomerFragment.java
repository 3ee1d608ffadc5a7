/*
 * Hosts three PlanConsumeFragment pages, with tab types 1 to 3, in a pager switched by three text
 * tabs. setDataType, setCustomerId and setConsumeDataInterface must be called before initData,
 * because each page copies those values when it is created there. Tab clicks go through
 * setSelectTab, which restyles the tabs, moves the pager and records the shown page in
 * currentPosition. searchProject uses currentPosition to send a search only to the visible page,
 * while refreshData reloads every page.
 */
package com.valdatro.xibaojing.fragment.plan.consume;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeViewPagerAdapter;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CustomerFragment extends BaseFragment implements View.OnClickListener {
    private TextView lTab1, lTab2, lTab3;
    private NoScrollViewPager customerViewPager;
    private List<BaseFragment> fragmentList;
    /**
     * currentPosition is 1-based to match the tab numbers, while pager items are 0-based.
     */
    private int dataType, currentPosition;
    private String customerId;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    protected int initContentView() {
        return R.layout.plan_customer_fragment_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        lTab1 = mRootView.findViewById(R.id.lTab1);
        lTab2 = mRootView.findViewById(R.id.lTab2);
        lTab3 = mRootView.findViewById(R.id.lTab3);
        customerViewPager = mRootView.findViewById(R.id.customerViewPager);
        lTab1.setOnClickListener(this);
        lTab2.setOnClickListener(this);
        lTab3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        fragmentList = new ArrayList<>();
        // i runs from 1 to 3 and becomes each page's tab type, so pager item 0 holds tab type 1.
        for (int i = 1; i < 4; i++) {
            PlanConsumeFragment mPlanConsumeFragment = new PlanConsumeFragment();
            mPlanConsumeFragment.setType(dataType);
            mPlanConsumeFragment.setTabType(i);
            mPlanConsumeFragment.setCustomerId(customerId);
            // The listener is passed as it is now. Setting a new one after initData does not reach
            // pages that already exist.
            mPlanConsumeFragment.setConsumeDataInterface(mConsumeDataInterface);
            fragmentList.add(mPlanConsumeFragment);
        }
        mConsumeViewPagerAdapter = new ConsumeViewPagerAdapter(getChildFragmentManager(), fragmentList);
        customerViewPager.setAdapter(mConsumeViewPagerAdapter);
        // Page one is shown first, so currentPosition starts at 1. No tab is restyled here, so the
        // tabs start with the look the layout gives them.
        currentPosition = 1;
    }

    @Override
    public void onClick(View v) {
        // Each tab id maps to its 1-based tab number, and any other id is ignored.
        switch (v.getId()) {
            case R.id.lTab1:
                setSelectTab(1);
                break;
            case R.id.lTab2:
                setSelectTab(2);
                break;
            case R.id.lTab3:
                setSelectTab(3);
                break;
        }
    }

    /**
     * Every page is asked to reload, not only the visible one. The cast holds because initData
     * adds only PlanConsumeFragment instances.
     */
    public void refreshData() {
        for (int i = 0; i < fragmentList.size(); i++) {
            ((PlanConsumeFragment) fragmentList.get(i)).refreshData();
        }
    }

    private ConsumeViewPagerAdapter mConsumeViewPagerAdapter;
    private PlanConsumeFragment.SelConsumeDataInterface mConsumeDataInterface;

    /**
     * Must be called before initData, because each page receives this callback at creation.
     */
    public void setConsumeDataInterface(PlanConsumeFragment.SelConsumeDataInterface consumeDataInterface) {
        mConsumeDataInterface = consumeDataInterface;
    }


    /**
     * Clicking the tab already shown does nothing. Otherwise the chosen tab gets the selected
     * drawable and white text, the other two get the unselected drawable and grey text, and the
     * pager moves to position - 1. For example, tab 3 sets item 2 and currentPosition 3. Values
     * outside 1 to 3 change nothing.
     */
    private void setSelectTab(int position) {
        if (currentPosition == position) {
            return;
        }
        switch (position) {
            case 1:
                lTab1.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_sel));
                lTab1.setTextColor(Color.parseColor("#FFFFFF"));
                lTab2.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab2.setTextColor(Color.parseColor("#666666"));
                lTab3.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab3.setTextColor(Color.parseColor("#666666"));
                customerViewPager.setCurrentItem(0);
                currentPosition = 1;
                break;
            case 2:
                lTab1.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab1.setTextColor(Color.parseColor("#666666"));
                lTab2.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_sel));
                lTab2.setTextColor(Color.parseColor("#FFFFFF"));
                lTab3.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab3.setTextColor(Color.parseColor("#666666"));
                customerViewPager.setCurrentItem(1);
                currentPosition = 2;
                break;
            case 3:
                lTab1.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab1.setTextColor(Color.parseColor("#666666"));
                lTab2.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab2.setTextColor(Color.parseColor("#666666"));
                lTab3.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_sel));
                lTab3.setTextColor(Color.parseColor("#FFFFFF"));
                customerViewPager.setCurrentItem(2);
                currentPosition = 3;
                break;
        }
    }

    /*搜索*/
    public void searchProject(String searchName) {
        ((PlanConsumeFragment) fragmentList.get(currentPosition - 1)).search(searchName);
    }
}
