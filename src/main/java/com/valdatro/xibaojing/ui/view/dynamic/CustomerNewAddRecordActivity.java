/*
 * Sets up the add-record screen with a back button, a title, five fixed tabs and a ViewPager
 * linked to the TabLayout. The pager is given an empty fragment list, and the customer id read
 * from the Intent is kept in a field.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerFrPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.TabLayoutUtil;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerNewAddRecordActivity extends BaseActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private String mCustomerId;

    private List<Fragment> fragments;
    private CustomerFrPagerAdapter mPagerAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_new_add_record;
    }

    @Override
    protected void initView() {
        super.initView();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textHeadTitle.setText("添加记录");
        mCustomerId = getIntent().getStringExtra("CustomerId");
        tabLayout.addTab(tabLayout.newTab().setText("特色标签"));
        tabLayout.addTab(tabLayout.newTab().setText("提醒顾客"));
        tabLayout.addTab(tabLayout.newTab().setText("回访顾客"));
        tabLayout.addTab(tabLayout.newTab().setText("服务备注"));
        tabLayout.addTab(tabLayout.newTab().setText("联系跟进"));
        // Tab spacing is set through TabLayoutUtil.reflex. The pixel values 60, 5 and 5 are first
        // turned into dip with px2dip, using the tab layout's context.
        TabLayoutUtil.reflex(tabLayout, DisplayUtils.px2dip(tabLayout.getContext(), 60.0F), DisplayUtils.px2dip(tabLayout.getContext(), 5.0F), DisplayUtils.px2dip(tabLayout.getContext(), 5.0F));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This list is the one the pager adapter receives, and it is empty when passed.
        fragments = new ArrayList<>();
        mPagerAdapter = new CustomerFrPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mPagerAdapter);
        // Swiping the pager moves the tab selection to the same position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // From here TabLayout takes its tabs from the pager adapter and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
