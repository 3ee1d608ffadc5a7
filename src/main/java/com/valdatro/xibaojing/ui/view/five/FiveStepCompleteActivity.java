/*
 * Hosts four completion pages in a pager that is switched by a tab bar, and refreshes the visible
 * page from the header's right-hand icon. initData reads the intent extras pageType,
 * currentPosition, departId and departName. It builds one daily fragment for index 0 and assistant
 * fragments for indices 1 to 3, then selects the starting page and tab. The tab listener and the
 * refresh action share currentPosition, which names the page that refreshData acts on.
 */
package com.valdatro.xibaojing.ui.view.five;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.five.CompleteViewPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.fragment.five.FiveStepAssistantFragment;
import com.valdatro.xibaojing.fragment.five.FiveStepDailyFragment;
import com.valdatro.xibaojing.ui.view.five.widget.FiveStepTabBar;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *  五步法完成度
 */
public class FiveStepCompleteActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView backBt;
    private FiveStepTabBar mFiveStepTabBar;
    private NoScrollViewPager completeViewPager;
    private CompleteViewPagerAdapter mCompleteViewPagerAdapter;
    private TextView shopNameTv, checkTimeTv;
    /** 
    * @Desc 页面类型：0时显示管辖门店，否则显示传入的门店名
    */
    private int pageType = 1;
    /**
     * Index 0 to 3 of the shown page. It is set from the intent and from each tab selection, and
     * read by refreshData.
     */
    private int currentPosition = 0;
    private String departId, departName;

    List<BaseFragment> mFragments;
    //五步法统计刷新
    private ImageView refreshIV, btnBack;
    private ImageView imageRight;

    @Override
    protected void initView() {
        super.initView();
        titleText = findViewById(R.id.textHeadTitle);
        backBt = findViewById(R.id.imageBack);
        // refreshIV and imageRight are looked up with the same id, so both name the header's right
        // icon. It is made visible here to serve as the refresh button.
        refreshIV = findViewById(R.id.imageRight);
        refreshIV.setVisibility(View.VISIBLE);
        refreshIV.setOnClickListener(this);
        mFiveStepTabBar = findViewById(R.id.stepTabBar);
        imageRight = findViewById(R.id.imageRight);

        // btnBack uses the same id as backBt. A click on it finishes the activity.
        btnBack = findViewById(R.id.imageBack);
        btnBack.setOnClickListener(this);
        shopNameTv = findViewById(R.id.shopNameTv);
        checkTimeTv = findViewById(R.id.checkTimeTv);
        // Shows a slash followed by the value from DateTimeUtils.getMonthAndDay.
        checkTimeTv.setText("/"+ DateTimeUtils.getMonthAndDay());
    }

    @Override
    protected void initListener() {
        super.initListener();
        imageRight.setOnClickListener(this);

        mFiveStepTabBar.setFiveStepTabSelListener(new FiveStepTabBar.FiveStepTabSelListener() {
            @Override
            public void onTabSel(int index) {
                currentPosition = index;
                // Passing false switches the page without the slide animation. completeViewPager
                // is assigned in initData, so this callback relies on initData having run before a
                // tab is tapped.
                completeViewPager.setCurrentItem(currentPosition,false);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mFragments = new ArrayList<BaseFragment>();
        // Missing extras default to pageType 1 and position 0. With pageType 0 the shop label
        // shows fixed text and departName is never read.
        pageType = getIntent().getIntExtra("pageType",1);
        currentPosition = getIntent().getIntExtra("currentPosition",0);
        departId = getIntent().getStringExtra("departId");
        if(pageType == 0){
            shopNameTv.setText("管辖门店");
        }else {
            departName = getIntent().getStringExtra("departName");
            shopNameTv.setText(departName);
        }

        for(int i = 0; i < 4; i ++){
            if(i == 0){
                // Index 0 gets the daily fragment. Indices 1 to 3 get assistant fragments that
                // receive their own index; for example, i = 2 builds FiveStepAssistantFragment(2,
                // departId, pageType).
                mFragments.add(new FiveStepDailyFragment(pageType,departId));
            }else {
                mFragments.add(new FiveStepAssistantFragment(i,departId,pageType));
            }
        }

        mCompleteViewPagerAdapter = new CompleteViewPagerAdapter(getSupportFragmentManager(),mFragments);
        completeViewPager = findViewById(R.id.completeViewPager);
        completeViewPager.setAdapter(mCompleteViewPagerAdapter);
        completeViewPager.setCurrentItem(currentPosition);

        // setSelIndex restyles the tab without calling the tab listener, so the pager position set
        // just above is not changed a second time.
        mFiveStepTabBar.setSelIndex(currentPosition);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_five_step_complete;
    }

    private void refreshData(){
        // The casts follow the build order in initData: position 0 holds the daily fragment and
        // every other position holds an assistant fragment. Reordering that loop would make these
        // casts throw ClassCastException.
        if(currentPosition == 0){
            FiveStepDailyFragment fiveStepDailyFragment = (FiveStepDailyFragment)mFragments.get(currentPosition);
            fiveStepDailyFragment.refreshData();
        }else {
            FiveStepAssistantFragment fiveStepAssistantFragment = (FiveStepAssistantFragment)mFragments.get(currentPosition);
            fiveStepAssistantFragment.refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the refresh icon and the back icon arrive here and are told apart by id.
        switch (v.getId()) {
            case R.id.imageRight:
                refreshData();
                break;
            case R.id.imageBack:
                finish();
                break;
            default:
                break;
        }
    }
}
