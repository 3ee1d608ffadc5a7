/*
 * Shows a two-page plan screen for one department and date. initIntent reads the date and
 * department from the launching intent, and initData hands them to two CheckPersonnelFragment
 * instances, one in mode 0 and one in mode 1, which a ViewPager pages between. A CommonTabLayout
 * with matching titles mirrors the pager: swipes move the tab strip and tab taps move the pager,
 * so both stay on the same index. The toolbar search button opens PlanSearchActivity with the
 * current tab, and any returning activity result makes every fragment refresh.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeViewPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.fragment.plan.consume.CheckPersonnelFragment;
import com.valdatro.xibaojing.ui.model.plan.consume.TabEntity;
import com.valdatro.xibaojing.ui.view.plan.PlanSearchActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CheckPersonnelActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager mViewPager;
    private ConsumeViewPagerAdapter mViewPagerAdapter;
    private List<BaseFragment> mFragments;
    /**
     * Tab entries in page order; entry i must match mFragments entry i, because a pager position
     * and a tab index are used interchangeably.
     */
    private ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
    private CommonTabLayout mCommonTabLayout;
    /**
     * Taken from the intent extras and may be null if an extra is absent; passed unchanged to both
     * fragments and to the search screen.
     */
    private String currentDate;
    private String departId, departName;
    private ImageView imageBack;
    private TextView textHeadTitle;
    private int flag;

    @Override
    protected int initContentView() {
        return R.layout.activity_check_personnel;
    }

    @Override
    protected void initView() {
        super.initView();
        setWhiteTheme();
        imageBack = findViewById(R.id.imageBack);
        imageBack.setOnClickListener(this);
        toolBarRightImg.setOnClickListener(this);
        toolBarRightImg.setVisibility(View.VISIBLE);
        toolBarRightImg.setImageResource(R.drawable.icon_search_black);
        textHeadTitle = findViewById(R.id.textHeadTitle);
        // A null department name falls back to a generic title; otherwise "店计划" is appended to the
        // name, e.g. "A" becomes "A店计划".
        if (departName == null) {
            textHeadTitle.setText("管辖门店计划");
        } else {
            textHeadTitle.setText(departName + "店计划");
        }
        mViewPager = findViewById(R.id.switchVp);
        mCommonTabLayout = findViewById(R.id.commonTl);

        // Keeps the tab strip in step with swipes; only onPageSelected does any work.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        currentDate = intent.getStringExtra("currentDate");
        departId = intent.getStringExtra("departId");
        departName = intent.getStringExtra("departName");
        LogUtils.getInstance().info("获取的参数：currentDate:" + currentDate + "departId:" + departId + "departName:" + departName);
    }

    @Override
    protected void initData() {
        super.initData();
        mFragments = new ArrayList<>();
        // Both pages share the date and department and differ only in the first argument, 0 for
        // the first tab and 1 for the second.
        CheckPersonnelFragment checkPersonnelFragmentS = new CheckPersonnelFragment();
        checkPersonnelFragmentS.setData(0, currentDate, departId);
        mFragments.add(checkPersonnelFragmentS);

        CheckPersonnelFragment checkPersonnelFragmentC = new CheckPersonnelFragment();
        checkPersonnelFragmentC.setData(1, currentDate, departId);
        mFragments.add(checkPersonnelFragmentC);

        mViewPagerAdapter = new ConsumeViewPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);

        // Titles are added in the same order as the fragments, so tab 0 labels page 0 and tab 1
        // labels page 1.
        tabTitles.add(new TabEntity("看员工", 0, 0));
        tabTitles.add(new TabEntity("看顾客", 0, 0));
        mCommonTabLayout.setTabData(tabTitles);
        // A tab tap moves the pager, and the pager listener then selects the same tab again.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.iv_wx_share: //搜索
                // Passes the current tab index (0 or 1) along with the department and date, so the
                // search opens for whichever page is showing.
                PlanSearchActivity.launch(this, departId, currentDate, null, mCommonTabLayout.getCurrentTab());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning activity, whatever its request or result code, and every page
        // reloads. The cast holds because mFragments only ever receives CheckPersonnelFragment
        // instances. The loop needs initData to have run first, since that is where mFragments is
        // created.
        for (int i = 0; i < mFragments.size(); i++) {
            CheckPersonnelFragment checkPersonnelFragment = (CheckPersonnelFragment) mFragments.get(i);
            checkPersonnelFragment.onBackRefresh();
        }
    }
}
