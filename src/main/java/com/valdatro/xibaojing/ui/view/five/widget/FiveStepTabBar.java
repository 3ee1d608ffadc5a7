/*
 * A custom four-tab bar that inflates its layout into itself and tracks the selected tab in
 * selIndex. Tapping a tab container styles that tab as selected, resets the previous one, stores
 * the new index and then notifies the listener. setSelIndex applies the same styling without
 * notifying. Tapping the tab that is already selected does nothing, and the first selection has no
 * previous tab to reset because selIndex starts at -1.
 */
package com.valdatro.xibaojing.ui.view.five.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.textview.MediumBoldTextView;

/**
 * 五步法tab bar
 */
public class FiveStepTabBar extends LinearLayout implements View.OnClickListener {

    /**
     * Tab containers, indicator icons and labels. One to Four correspond to indices 0 to 3
     * throughout.
     */
    private LinearLayout tabBarOneLL,tabBarTwoLL,tabBarThreeLL,tabBarFourLL;
    private ImageView tabOneIv,tabTwoIv,tabThreeIv,tabFourIv;
    private MediumBoldTextView tabOneTv,tabTwoTv,tabThreeTv,tabFourTv;
    /**
     * Optional callback. While it is null, taps only restyle the tabs.
     */
    private FiveStepTabSelListener mFiveStepTabSelListener;

    /**
     * -1 means no tab is selected yet. resetTab(-1) hits its default case and changes nothing.
     */
    private int selIndex = -1;

    private View mView;
    public FiveStepTabBar(Context context) {
        this(context,null);
    }

    public FiveStepTabBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FiveStepTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this bar as root, the layout's children are attached to the bar and the root is
        // returned, so the mView lookups search those children.
        mView = inflate(context, R.layout.five_step_tab_bar_layout, this);
        initView();
    }

    /**
     * Replaces any previous listener. It is read only when a tab is tapped.
     */
    public void setFiveStepTabSelListener(FiveStepTabSelListener fiveStepTabSelListener){
        this.mFiveStepTabSelListener = fiveStepTabSelListener;
    }

    private void initView(){
        tabBarOneLL = mView.findViewById(R.id.tabBarOneLL);
        tabBarTwoLL = mView.findViewById(R.id.tabBarTwoLL);
        tabBarThreeLL = mView.findViewById(R.id.tabBarThreeLL);
        tabBarFourLL = mView.findViewById(R.id.tabBarFourLL);

        tabOneIv = mView.findViewById(R.id.tabOneIv);
        tabTwoIv = mView.findViewById(R.id.tabTwoIv);
        tabThreeIv = mView.findViewById(R.id.tabThreeIv);
        tabFourIv = mView.findViewById(R.id.tabFourIv);

        tabOneTv = mView.findViewById(R.id.tabOneTv);
        tabTwoTv = mView.findViewById(R.id.tabTwoTv);
        tabThreeTv = mView.findViewById(R.id.tabThreeTv);
        tabFourTv = mView.findViewById(R.id.tabFourTv);

        // Only the four containers are click targets, and onClick tells them apart by id.
        tabBarOneLL.setOnClickListener(this);
        tabBarTwoLL.setOnClickListener(this);
        tabBarThreeLL.setOnClickListener(this);
        tabBarFourLL.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Each case styles the new tab first, then calls resetTab with the still-old selIndex,
        // then stores the new index, then calls clickIndex. Assigning selIndex before resetTab
        // would reset the new tab instead of the old one. For example, with tab two selected (1),
        // tapping four styles it, resets tab two, sets 3 and sends 3 to the listener.
        switch (view.getId()){
            case R.id.tabBarFourLL:

                // The early return means no callback fires when the current tab is tapped again.
                if(selIndex == 3){
                    return;
                }

                tabFourTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabFourTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabFourTv.setStrokeWidth(1);
                tabFourIv.setVisibility(VISIBLE);

                //reset
                resetTab(selIndex);
                selIndex = 3;

                clickIndex();

                break;
            case R.id.tabBarOneLL:

                if(selIndex == 0){
                    return;
                }

                tabOneTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabOneTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabOneTv.setStrokeWidth(1);
                tabOneIv.setVisibility(VISIBLE);

                //reset
                resetTab(selIndex);
                selIndex = 0;

                clickIndex();

                break;
            case R.id.tabBarThreeLL:

                if(selIndex == 2){
                    return;
                }

                tabThreeTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabThreeTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabThreeTv.setStrokeWidth(1);
                tabThreeIv.setVisibility(VISIBLE);

                //reset
                resetTab(selIndex);
                selIndex = 2;

                clickIndex();

                break;
            case R.id.tabBarTwoLL:

                if(selIndex == 1){
                    return;
                }

                tabTwoTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabTwoTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabTwoTv.setStrokeWidth(1);
                tabTwoIv.setVisibility(VISIBLE);

                //reset
                resetTab(selIndex);
                selIndex = 1;

                clickIndex();

                break;
            default:
                break;
        }
    }

    /**
     * The programmatic counterpart of onClick. It follows the same order of styling, reset and
     * assignment but never calls clickIndex. Indices outside 0 to 3 fall to the default case and
     * leave the bar unchanged.
     */
    private void selIndex(int index){
        switch (index){
            case 0:

                // An index that is already selected returns at once, so the styling is not applied
                // again.
                if(selIndex == 0){
                    return;
                }

                tabOneTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabOneTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabOneTv.setStrokeWidth(1);
                tabOneIv.setVisibility(VISIBLE);
                //reset
                resetTab(selIndex);

                selIndex = 0;

                break;
            case 1:

                if(selIndex == 1){
                    return;
                }

                tabTwoTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabTwoTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabTwoTv.setStrokeWidth(1);
                tabTwoIv.setVisibility(VISIBLE);
                //reset
                resetTab(selIndex);

                selIndex = 1;

                break;
            case 2:

                if(selIndex == 2){
                    return;
                }

                tabThreeTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabThreeTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabThreeTv.setStrokeWidth(1);
                tabThreeIv.setVisibility(VISIBLE);
                //reset
                resetTab(selIndex);

                selIndex = 2;

                break;
            case 3:

                if(selIndex == 3){
                    return;
                }

                tabFourTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_sel));
                tabFourTv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                tabFourTv.setStrokeWidth(1);
                tabFourIv.setVisibility(VISIBLE);
                //reset
                resetTab(selIndex);
                selIndex = 3;

                break;
            default:
                break;
        }
    }

    /**
     *
     * @param index 重置未点击的对象
     */
    private void resetTab(int index){

        // Restores the normal background, grey text and stroke width 0. The icon becomes INVISIBLE
        // rather than GONE, so it keeps its space and the tab does not shift. -1 or any other
        // value outside 0 to 3 does nothing.
        switch (index){
            case 0:

                tabOneTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_normal));
                tabOneTv.setTextColor(getResources().getColor(R.color.color_FF595965));
                tabOneTv.setStrokeWidth(0);
                tabOneIv.setVisibility(INVISIBLE);

                break;
            case 1:

                tabTwoTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_normal));
                tabTwoTv.setTextColor(getResources().getColor(R.color.color_FF595965));
                tabTwoTv.setStrokeWidth(0);
                tabTwoIv.setVisibility(INVISIBLE);

                break;
            case 2:

                tabThreeTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_normal));
                tabThreeTv.setTextColor(getResources().getColor(R.color.color_FF595965));
                tabThreeTv.setStrokeWidth(0);
                tabThreeIv.setVisibility(INVISIBLE);

                break;
            case 3:

                tabFourTv.setBackground(getResources().getDrawable(R.drawable.bg_five_step_tab_bar_normal));
                tabFourTv.setTextColor(getResources().getColor(R.color.color_FF595965));
                tabFourTv.setStrokeWidth(0);
                tabFourIv.setVisibility(INVISIBLE);

                break;
                default:
                    break;
        }
    }

    /**
     * The public entry for choosing a tab from code. Because no callback fires, the caller moves
     * its own pager, as the completion activity does by setting the pager before calling this.
     */
    public void setSelIndex(int index){
        selIndex(index);
    }

    /**
     * Sends the already updated selIndex, so the listener sees the newly selected tab.
     */
    private void clickIndex(){
        if(mFiveStepTabSelListener != null){
            mFiveStepTabSelListener.onTabSel(selIndex);
        }
    }

    /**
     * Receives the selected index, 0 to 3, after a user tap.
     */
    public interface FiveStepTabSelListener{
        void onTabSel(int index);
    }

}
