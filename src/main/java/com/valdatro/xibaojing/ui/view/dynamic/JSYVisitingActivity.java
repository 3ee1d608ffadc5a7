/*
 * Shows one reminder list, split into three tabs, for weight or for measurement as the caller's
 * "type" extra chooses. initView sets the title, adds the three tab labels, and creates one
 * JSYVisitingFragment per tab carrying a 1-based position and the same type. It then hands the
 * fragments to a pager and links the pager with the tab layout.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.MyFrPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.fragment.dynamic.JSYVisitingFragment;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class JSYVisitingActivity extends BaseActivity {

    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout enhanceTabLayout;
    @BindView(R.id.pst_ac_assistant_page_view_pager)
    NoScrollViewPager mViewPager;

    public String[] mRemind = new String[]{"待提醒", "已提醒", "不提醒"};

    private String type;
    private MyFrPagerAdapter mPagerAdapter;
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        super.initView();

        type = getIntent().getStringExtra("type");
        // Only "weight" gives the weight title; null or any other value, including "measure",
        // shows the measurement title.
        if ("weight".equals(type)) {
            mTitleName.setText("体重变化提醒");
        } else {
            mTitleName.setText("测量提醒");
        }

        for (int i = 0; i < mRemind.length; i++) {
            enhanceTabLayout.addTab(mRemind[i]);
        }

        fragments = new ArrayList<>();
        // Three matches the three labels in mRemind. Positions run from 1 to 3, so tab 0 ("待提醒")
        // gets position 1.
        for (int i = 0; i < 3; i++) {
            JSYVisitingFragment fragment = new JSYVisitingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i + 1);
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        mPagerAdapter = new MyFrPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mPagerAdapter);
        // The page listener moves the TabLayout's selection as pages change, and
        // setupWithViewPager hands the same pager to EnhanceTabLayout.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(enhanceTabLayout.getTabLayout()));
        enhanceTabLayout.setupWithViewPager(mViewPager);

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_jsy_visiting;
    }
}
