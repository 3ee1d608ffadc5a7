/*
 * Shows a bar of four tabs inflated from a layout, with one tab selected at a time. Choosing a tab
 * enlarges its text and adds its icon, widens its container through LinearLayout weights, swaps
 * the bar's background drawable, and then notifies the listener. All clicks go through
 * resetTabConfig, which keeps currentIndex and ignores a tap on the tab already selected.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomizedTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Position in this list is the tab index, 0 to 3; resetTextSizeAndDrawable depends on that
     * order.
     */
    private List<TextView> tabList = new ArrayList<>();
    private TextView tvTabOne;
    private TextView tvTabTwo;
    private TextView tvTabThree;
    private TextView tvTabFour;
    private LinearLayout llBackground;
    private FrameLayout flTabOne;
    private FrameLayout flTabTwo;
    private FrameLayout flTabThree;
    private FrameLayout flTabFour;
    /**
     * Starts at 0; only text and icon are set for it in initView, so the starting weights and
     * background are whatever the layout file sets.
     */
    private int currentIndex = 0;
    private OnTabSelectListener listener;


    public CustomizedTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomizedTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_customized_tab_layout, this);
        llBackground = findViewById(R.id.ll_customized_tab_layout);
        tvTabOne = findViewById(R.id.tv_tab_one);
        tvTabTwo = findViewById(R.id.tv_tab_two);
        tvTabThree = findViewById(R.id.tv_tab_three);
        tvTabFour = findViewById(R.id.tv_tab_four);
        flTabOne = findViewById(R.id.fl_tab_one);
        flTabTwo = findViewById(R.id.fl_tab_two);
        flTabThree = findViewById(R.id.fl_tab_three);
        flTabFour = findViewById(R.id.fl_tab_four);
        tabList.add(tvTabOne);
        tabList.add(tvTabTwo);
        tabList.add(tvTabThree);
        tabList.add(tvTabFour);
        // Highlights tab 0 at start; no listener can be set yet, so nothing is notified.
        resetTextSizeAndDrawable(currentIndex);
        for (TextView tv : tabList) {
            tv.setOnClickListener(this);
            tv.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Weights give the chosen tab the largest share: for tab 0, 13 of 13+8+7+6=34, about 38% of
     * the width. An index outside 0–3 resets every tab to small text with no icon, leaves weights
     * and background unchanged, and is still stored and reported.
     */
    public void resetTabConfig(int newIndex) {
        if (currentIndex == newIndex) return;
        resetTextSizeAndDrawable(newIndex);
        switch (newIndex) {
            case 0:
                resetWeight(flTabOne, 13);
                resetWeight(flTabTwo, 8);
                resetWeight(flTabThree, 7);
                resetWeight(flTabFour, 6);
                llBackground.setBackgroundResource(R.drawable.customized_tab_one);
                break;
            case 1:
                resetWeight(flTabOne, 8);
                resetWeight(flTabTwo, 13);
                resetWeight(flTabThree, 7);
                resetWeight(flTabFour, 6);
                llBackground.setBackgroundResource(R.drawable.customized_tab_two);
                break;
            case 2:
                resetWeight(flTabOne, 8);
                resetWeight(flTabTwo, 8);
                resetWeight(flTabThree, 12);
                resetWeight(flTabFour, 6);
                llBackground.setBackgroundResource(R.drawable.customized_tab_three);
                break;
            case 3:
                resetWeight(flTabOne, 8);
                resetWeight(flTabTwo, 8);
                resetWeight(flTabThree, 7);
                resetWeight(flTabFour, 11);
                llBackground.setBackgroundResource(R.drawable.customized_tab_four);
                break;
        }
        // Stored after the visuals change, so the early return compares against the tab last
        // applied, and the listener sees the finished state.
        currentIndex = newIndex;
        if (listener != null) {
            listener.onSelectTab(currentIndex);
        }
    }

    public void resetWeight(FrameLayout frameLayout, int num) {
        // The cast needs each FrameLayout to sit directly in a LinearLayout in the inflated
        // layout; setting the params again triggers a new layout pass.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        layoutParams.weight = num;
        frameLayout.setLayoutParams(layoutParams);
    }

    public void resetTextSizeAndDrawable(int newIndex) {
        for (int i = 0; i < tabList.size(); i++) {
            TextView tv = tabList.get(i);
            if (newIndex == i) {
                // setTextSize with one argument uses sp: 16 for the selected tab, 13 for the
                // others.
                tv.setTextSize(16);
                setDrawable(tv, getDrawableResId(newIndex));
            } else {
                tv.setTextSize(13);
                setDrawable(tv, null);
            }
        }
    }

    /**
     * Returns Integer so that null can mean no icon for an index outside 0–3.
     */
    public Integer getDrawableResId(int newIndex) {
        switch (newIndex) {
            case 0:
                return R.drawable.icon_one;
            case 1:
                return R.drawable.icon_two;
            case 2:
                return R.drawable.icon_three;
            case 3:
                return R.drawable.icon_four;
        }
        return null;
    }

    public void setDrawable(TextView tv, Integer resId) {
        if (resId == null) {
            //可以设置白色+透明度设置为0
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            Rect rect = new Rect();
            // setCompoundDrawables uses these bounds as given, so the icon is 60×60 pixels, not
            // dp.
            rect.set(0, 0, 60, 60);
            drawable.setBounds(rect);
            tv.setCompoundDrawablePadding(SizeUtil.dp2px(5));
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_one:
                resetTabConfig(0);
                break;

            case R.id.tv_tab_two:
                resetTabConfig(1);
                break;

            case R.id.tv_tab_three:
                resetTabConfig(2);
                break;

            case R.id.tv_tab_four:
                resetTabConfig(3);
                break;
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Called only when the selection actually changes, with the new index.
     */
    public interface OnTabSelectListener {
        void onSelectTab(int position);
    }


}
