/*
 * Shows a two-tab screen for picking a customer for a plan. Each tab has its own page in a
 * ViewPager2. Each page is a SelectPlanCustomerFragment built with a type code (1 or 2) plus the
 * department, user, user name and date read from the launching Intent. The toolbar search icon
 * opens PlanSearchCustomerActivity and the floating robot opens
 * IntelligentRecommendCustomerActivity, and both forward those same values. The click handlers
 * read the fields when clicked, not when registered, so they see the values initView stored.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.SelectPlanCustomerPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.fragment.plan.SelectPlanCustomerFragment;
import com.valdatro.xibaojing.ui.view.plan.consume.PlanSearchCustomerActivity;
import com.valdatro.xibaojing.ui.view.plan.view.FloatingRobotView;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanCustomerActivity extends BaseActivity {

    @BindView(R.id.tab)
    EnhanceTabLayout tabLayout;

    @BindView(R.id.vp_customer_list)
    ViewPager2 vpCustomerList;

    @BindView(R.id.view_floating_robot)
    FloatingRobotView floatingRobotView;

    private SelectPlanCustomerPagerAdapter pagerAdapter;

    private String departId;
    private String userId;
    private String userName;
    private String currentDate;

    /**
     * Tab order is tied to the type codes: index 0 pairs with the type 1 fragment and index 1 with
     * type 2, both here and in the search extra.
     */
    private String[] tabs = {"服务过的顾客", "我的顾客"};

    private List<SelectPlanCustomerFragment> fragmentList;

    @Override
    protected void initListener() {
        toolBarRightImg.setOnClickListener(v -> {
            // The selected tab becomes a type code. Position 0 sends 1 and any other position
            // sends 2, matching the codes given to the fragments in initView.
            startActivity(
                    new Intent(SelectPlanCustomerActivity.this, PlanSearchCustomerActivity.class)
                            .putExtra("departId", departId)
                            .putExtra("userId", userId)
                            .putExtra("userName", userName)
                            .putExtra("currentDate", currentDate)
                            .putExtra("type", tabLayout.getTabLayout().getSelectedTabPosition() == 0 ? 1 : 2)
            );
        });

        // Keeps the tab highlight on the page the user swiped to. The adapter holds one page per
        // tab, so the position always has a tab.
        vpCustomerList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabLayout().getTabAt(position).select();
            }
        });

        floatingRobotView.setOnRobotClickListener(new FloatingRobotView.OnRobotClickListener() {
            @Override
            public void onRobotClick() {
                startActivity(
                        new Intent(SelectPlanCustomerActivity.this, IntelligentRecommendCustomerActivity.class)
                                .putExtra("userId", userId)
                                .putExtra("userName", userName)
                                .putExtra("departId", departId)
                                .putExtra("currentDate", currentDate)
                );
            }
        });
    }

    @Override
    protected void initView() {
        setWhiteTheme();

        toolBarTitle.setText("选择顾客");
        for (String tab : tabs) {
            tabLayout.addTab(tab);
        }

        toolBarRightImg.setVisibility(View.VISIBLE);
        toolBarRightImg.setImageResource(R.drawable.icon_search_black);

        // These extras are stored before the fragments are built because each fragment receives
        // them as arguments.
        departId = getIntent().getStringExtra("departId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        currentDate = getIntent().getStringExtra("currentDate");

        // List order must follow tabs: the first fragment is type 1, the second type 2.
        fragmentList = new ArrayList<>();
        fragmentList.add(
                SelectPlanCustomerFragment.newInstance(1, departId, userId, userName, currentDate)
        );
        fragmentList.add(
                SelectPlanCustomerFragment.newInstance(2, departId, userId, userName, currentDate)
        );
        pagerAdapter = new SelectPlanCustomerPagerAdapter(this);
        pagerAdapter.setFragments(fragmentList);
        // With two pages, a limit of one keeps the other page alive, so switching tabs does not
        // rebuild the fragment.
        vpCustomerList.setOffscreenPageLimit(1);
        vpCustomerList.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tab layout links to a pager that already has its pages.
        tabLayout.setupWithViewPager2(vpCustomerList);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_select_plan_customer;
    }
}
