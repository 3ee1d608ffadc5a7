/*
 * Shows fifteen body-composition tabs in a ViewPager with a PagerSlidingTabStrip above it, and
 * each page is a BMIFragment. initView reads the starting tab index and an optional MainIndexBean
 * from the launching intent, then initValidata builds the fragments, wires the adapter, tab strip
 * and page listener, and selects the starting tab. The selected tab's label is white and every
 * other label is half-white, which is restyled on each page selection.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.astuetz.PagerSlidingTabStrip;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.fragment.dynamic.BMIFragment;
import com.valdatro.xibaojing.ui.model.dynamic.MainIndexBean;
import com.valdatro.xibaojing.adapter.dynamic.MyFrPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BodyCompositionActivity extends BaseActivity  implements ViewPager.OnPageChangeListener{

    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;


    @BindView(R.id.horizontal_info)
    PagerSlidingTabStrip mScrollBar;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    public MainIndexBean mainIndexBean;


    private MyFrPagerAdapter mPagerAdater;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments;
    public int position = 0;


    @Override
    protected void initView() {
        super.initView();

        mTitleName.setText("身体成分详解");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra defaults to 0 when the intent lacks it, so the BMI tab opens first.
        position = getIntent().getIntExtra("position", 0);
        if (getIntent().getParcelableExtra("mainIndexBean") != null) {
            mainIndexBean = getIntent().getParcelableExtra("mainIndexBean");
        }

        this.setSwipeBackEnable(false);
        initValidata();

    }


    private void initValidata() {
        fragments = new ArrayList<Fragment>();
        titles.add("BMI");
        titles.add("体脂率");
        titles.add("内脏脂肪等级");
        titles.add("基础代谢率");
        titles.add("肌肉");
        titles.add("皮下脂肪");
        titles.add("身体年龄");
        titles.add("水分");
        titles.add("蛋白质");
        titles.add("骨骼肌率");
        titles.add("骨量");
        titles.add("体型");
        titles.add("正常体重");
        titles.add("去脂体重");
        titles.add("脂肪重量");


        // Every page uses the same fragment class, so the index and title put in its arguments are
        // the only thing that tells the pages apart.
        for (int i = 0; i < titles.size(); i++) {

            BMIFragment fragment = new BMIFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("title", titles.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        mPagerAdater = new MyFrPagerAdapter(getSupportFragmentManager(), titles, fragments);
        info_viewpager.setAdapter(mPagerAdater);
        info_viewpager.addOnPageChangeListener(this);
        // With fifteen pages, a limit of 15 on each side keeps every fragment alive, so swiping
        // never recreates a page.
        info_viewpager.setOffscreenPageLimit(15);
        // The tab strip builds its tabs from the pager's adapter when attached, so the adapter has
        // to be set before this call.
        mScrollBar.setViewPager(info_viewpager);
        info_viewpager.setCurrentItem(position);
        // setCurrentItem does not report a selection when the item is unchanged (e.g. position 0),
        // so the labels are styled here directly and not left to onPageSelected.
        updateTextStyle(position);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_body_composition;
    }
    /**
     * The two scroll callbacks are empty and exist only to satisfy the listener interface.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }



    @Override
    public void onPageSelected(int index) {
        updateTextStyle(index);
    }

    @SuppressWarnings("deprecation")
    private void updateTextStyle(int index) {
        // Assumes the strip's first child is a LinearLayout holding one TextView per tab, in page
        // order, so child i matches page i. For example, index 2 makes the third label white and
        // the other fourteen half-white. The size is 14 in both branches, so only the colour
        // changes.
        LinearLayout linearLayout = (LinearLayout) mScrollBar.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            TextView view = (TextView) linearLayout.getChildAt(i);
            if (index == i) {
                view.setTextSize(14);
                view.setTextColor(getResources().getColor(R.color.white));
            } else {
                view.setTextSize(14);
                view.setTextColor(getResources().getColor(R.color.half_white));
            }
        }
    }
}
