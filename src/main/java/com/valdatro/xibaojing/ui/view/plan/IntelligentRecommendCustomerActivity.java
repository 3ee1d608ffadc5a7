/*
 * Hosts four customer-recommendation pages in a ViewPager2, one
 * IntelligentRecommendCustomerFragment per tag constant, each built from the department, user and
 * date extras of the launching Intent. Swiping is off, so the custom tab layout is the only way to
 * change page. Each tab selection records currentIndex, moves the pager and rewrites the title and
 * subtitle from getTitles. The search icon sends the same extras, plus the tag of the current
 * page, to the search screen. A guide dialog appears on each launch until a shared-preference flag
 * is written when it is dismissed.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.IntelligentRecommendCustomerPageAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.fragment.plan.IntelligentRecommendCustomerFragment;
import com.valdatro.xibaojing.ui.view.plan.consume.IntelligentCustomerSearchActivity;
import com.valdatro.xibaojing.ui.view.plan.view.CustomizedTabLayout;
import com.valdatro.xibaojing.ui.view.plan.view.IntelligentCustomerGuideDialog;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能推荐客户
 */
public class IntelligentRecommendCustomerActivity extends BaseActivity {
    /**
     * Tags passed to the page fragments and to the search screen; the order here is the tab order,
     * index 0 to 3, which fragmentList, getTag and getTitles all rely on.
     */
    public static final String TAG_ONE = "高价值客";
    public static final String TAG_TWO = "上月到店客";
    public static final String TAG_THREE = "准有效客";
    public static final String TAG_FOUR = "睡眠客";

    @BindView(R.id.view_customized_tab_layout)
    CustomizedTabLayout customizedTabLayout;
    @BindView(R.id.vp_recommend_customer)
    ViewPager2 viewPager;
    IntelligentRecommendCustomerPageAdapter pageAdapter;
    /**
     * Pages in tab order; filled once in initView and then handed to the adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the selected tab, 0 to 3; starting at 0 keeps the first page, the header text and
     * the search tag in agreement at launch.
     */
    private int currentIndex = 0;
    private String tag;
    private Bundle arguments;

    @BindView(R.id.imageBack)
    ImageView btnBack;
    /**
     * This header icon serves as the search button; initView swaps its image to a search icon and
     * makes it visible.
     */
    @BindView(R.id.iv_wx_share)
    ImageView ivRight;
    @BindView(R.id.textHeadTitle)
    TextView tvHeadTitle;
    /**
     * Intent extras, read once in initView and forwarded unchanged to every fragment and to the
     * search screen; any of them is null if the caller did not put it.
     */
    private String departId;
    private String userId;
    private String userName;
    private String currentDate;

    @Override
    protected void initView() {
        super.initView();
        tvHeadTitle.setText("智能荐客");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_search_white);

        departId = getIntent().getStringExtra("departId");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        currentDate = getIntent().getStringExtra("currentDate");

        // Fills the title and subtitle for tab 0 before any tab event arrives.
        setTitle(currentIndex);

        pageAdapter = new IntelligentRecommendCustomerPageAdapter(this);

        fragmentList.add(IntelligentRecommendCustomerFragment.getInstance(TAG_ONE, userId, userName, departId, currentDate));
        fragmentList.add(IntelligentRecommendCustomerFragment.getInstance(TAG_TWO, userId, userName, departId, currentDate));
        fragmentList.add(IntelligentRecommendCustomerFragment.getInstance(TAG_THREE, userId, userName, departId, currentDate));
        fragmentList.add(IntelligentRecommendCustomerFragment.getInstance(TAG_FOUR, userId, userName, departId, currentDate));
        pageAdapter.setFragmentList(fragmentList);
        // With four pages, a limit of 3 on each side keeps every page within range of whichever
        // one is selected.
        viewPager.setOffscreenPageLimit(3);
        // Paging by swipe is disabled so the pager moves only through the tab listener, which
        // keeps currentIndex and the header in step with the visible page.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(pageAdapter);

        initGuideDialog();
    }

    private void initGuideDialog() {
        // The flag is written only from the dismiss listener, so the guide keeps showing on each
        // launch until one display of it has been dismissed.
        if (!SharedPrefUtils.getInstance().getBooleanValue("hasShownGuide", false)) {
            IntelligentCustomerGuideDialog dialog = IntelligentCustomerGuideDialog.init(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SharedPrefUtils.getInstance().putBooleanValueCommit("hasShownGuide", true);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(view -> {
            finish();
        });
        customizedTabLayout.setOnTabSelectListener(new CustomizedTabLayout.OnTabSelectListener() {
            @Override
            public void onSelectTab(int tabIndex) {
                currentIndex = tabIndex;
                // Passing false switches the page at once, without the scroll animation.
                viewPager.setCurrentItem(tabIndex, false);
                setTitle(tabIndex);
            }
        });
        ivRight.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag of the current tab goes with the other extras, so the search
                        // screen receives the category of the visible page.
                        startActivity(new Intent(IntelligentRecommendCustomerActivity.this, IntelligentCustomerSearchActivity.class)
                                .putExtra("departId", departId)
                                .putExtra("userId", userId)
                                .putExtra("userName", userName)
                                .putExtra("currentDate", currentDate)
                                .putExtra("tag", getTag())
                        );
                    }
                }
        );
    }

    /**
     * Maps currentIndex to its tag; an index outside 0 to 3 falls back to the first tag.
     */
    public String getTag() {
        switch (currentIndex) {
            case 3:
                return TAG_FOUR;
            case 2:
                return TAG_THREE;
            case 1:
                return TAG_TWO;
            case 0:
                return TAG_ONE;
        }
        return TAG_ONE;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    /**
     * Overrides Activity.setTitle(int), taking a tab index instead of a string resource id, and
     * writes both parts from getTitles into the two header text views.
     */
    @Override
    public void setTitle(int tabIndex) {
        String[] strings = getTitles(tabIndex);
        String title = strings[0];
        String subTitle = strings[1];
        tvTitle.setText(title);
        tvSubtitle.setText(subTitle);
    }

    /**
     * Returns a two-element array of title then subtitle for tabs 0 to 3; for any other index both
     * entries stay null.
     */
    public String[] getTitles(int tabIndex) {
        String[] strings = new String[2];
        switch (tabIndex) {
            case 3:
                strings[0] = "计划3月以上到店客";
                strings[1] = "激活睡眠客唤醒游离客，不错过每位顾客和机会";
                break;
            case 2:
                strings[0] = "计划3月内到店客";
                strings[1] = "扩大有效客防止流失，稳固顾客底盘扩大业绩面";
                break;
            case 1:
                strings[0] = "计划上月到店客";
                strings[1] = "让活跃客继续常到店，让每一次服务都精准产出";
                break;
            case 0:
                strings[0] = "计划重要大客";
                strings[1] = "细致规划大客到店服务、充值消费，业绩有保障";
                break;
        }
        return strings;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_intelligent_recommend_customer;
    }
}
