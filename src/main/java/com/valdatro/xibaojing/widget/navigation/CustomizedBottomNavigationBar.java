/*
 * Shows a bottom bar of four radio-button tabs plus a center button that plays a looping Lottie
 * animation while the bar is attached to a window. Construction inflates the layout into this
 * view, gathers the tabs into a list in a fixed order and checks the first one. All clicks go to
 * onClick: a tab click moves the checked state by hand and reports the new index, and a center
 * click flips an open flag and reports it. setCenterIconStatus shares that flag, and the attach
 * and detach callbacks start and cancel the animation.
 */
package com.valdatro.xibaojing.widget.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.valdatro.xibaojing.R;

import java.util.ArrayList;
import java.util.List;

public class CustomizedBottomNavigationBar extends FrameLayout implements View.OnClickListener{
    //用于存放四个选项按钮，除了中间的新增按钮之外
    private List<RadioButton> buttonList;
    //当前索引值，用来标志当前的index值

    private int currentIndex=0;
    //中间按钮的动画
    private LottieAnimationView centerIcon;
    private LinearLayout llCenter;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Starts false and changes only on a center click while a listener is set, or through
     * setCenterIconStatus.
     */
    private boolean isCenterOpen;


    public CustomizedBottomNavigationBar(@NonNull Context context) {
        this(context,null);

    }

    public CustomizedBottomNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomizedBottomNavigationBar(@NonNull Context context, @Nullable AttributeSet s, int defStyleAttr) {
        super(context, s, defStyleAttr);
        // Inflates into this FrameLayout itself, so the findViewById calls in initView search its
        // children; this must run before initView.
        inflate(getContext(),R.layout.view_bottom_navigation_bar,this);
        // Lets child views draw outside their own bounds without being clipped.
        setClipChildren(false);
        initView();
        initListener();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        // The order of adds sets the index passed to onTabSelected: rb_dynamic is 0, rb_customer
        // 1, rb_indicator 2 and rb_mine 3.
        buttonList=new ArrayList<>();
        /**
         * 动态RadioButton
         */
        buttonList.add(findViewById(R.id.rb_dynamic));
        /**
         * 客户RadioButton
         */
        buttonList.add(findViewById(R.id.rb_customer));
        /**
         * 指标RadioButton
         */
        buttonList.add(findViewById(R.id.rb_indicator));
        /**
         * 我的RadioButton
         */
        buttonList.add(findViewById(R.id.rb_mine));
        llCenter=findViewById(R.id.ll_center_icon);
        centerIcon=findViewById(R.id.center_icon);

        //默认显示第一个
        buttonList.get(currentIndex).setChecked(true);
    }

    /**
     * 增加监听事件
     */
    public void initListener() {
        for (RadioButton radioButton:buttonList) {
            radioButton.setOnClickListener(this);
            setSize(radioButton);
        }
        llCenter.setOnClickListener(this);

    }
    /**
     *设置组合TextView，ImageView的图片大小
     */
    private void setSize(RadioButton button) {
        Rect rect=new Rect();
        rect.set(0, 0, 55, 55);
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the top image
        // and each tab needs one; it is bounded to 55 by 55 px and the other three sides are set
        // to null.
        Drawable[] images=button.getCompoundDrawables();
        images[1].setBounds(rect);
        button.setCompoundDrawables(null,images[1],null,null);
    }

    @Override
    public void onClick(View view) {
        // The toggle and its callback both sit inside the listener check, so with no listener
        // isCenterOpen keeps its value.
        if (view.getId() == R.id.ll_center_icon) {
            if (onTabSelectedListener != null) {
                isCenterOpen = !isCenterOpen;
                onTabSelectedListener.onCenterIconClick(isCenterOpen);
            }
        }else {
            // For example, with tab 0 checked, clicking rb_indicator gives index 2: tab 0 is
            // unchecked, tab 2 is checked, currentIndex becomes 2 and onTabSelected(2) fires.
            // Clicking the tab that is already checked, or a view not in the list (-1), does
            // nothing.
            int index = buttonList.indexOf(view);
            if (index != -1 && index != currentIndex) {
                // Unchecks the old tab before checking the new one, so exactly one tab stays
                // checked and it matches currentIndex.
                buttonList.get(currentIndex).setChecked(false);
                buttonList.get(index).setChecked(true);
                currentIndex = index;

                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(index);
                }
            }
            
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        centerIcon.clearAnimation();
        centerIcon.cancelAnimation();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads data.json from assets, with its images taken from the images/ assets folder, and
        // loops it without end; this runs on every attach because detaching cancels the animation.
        centerIcon.setImageAssetsFolder("images/");
        centerIcon.setAnimation("data.json");
        centerIcon.setRepeatCount(ValueAnimator.INFINITE);
        centerIcon.playAnimation();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int currentIndex);
        void onCenterIconClick(boolean centerIconStatus);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }
    /**
     * Only sets the flag and fires no callback, so the next center click reports the opposite of
     * status.
     */
    public void setCenterIconStatus(boolean status){
        isCenterOpen=status;

    }

}
