/*
 * A floating image button that slides out of view on upward swipes and back in on downward swipes,
 * and opens a screen chosen by its host activity and a type code when tapped. The host passes
 * touch actions and positions to onTouchView, which picks the direction and hands start and end
 * offsets to initFloatActionAnimation. That animator scrolls mRoot and keeps isOpenAnim set while
 * it runs, so new gestures are ignored. mFloatActionHeight, measured after the first layout, sets
 * the slide distance. setActivity must be called before a tap, because onClick starts activities
 * from the stored host.
 */
package com.valdatro.xibaojing.widget.suspendSlideView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.dynamic.JurisdictionSectionActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JurisdictionSectionOperatingActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleMainActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleRangeActivity;
import com.valdatro.xibaojing.widget.cornerImageView.CornerImageView;

public class JurisdictionLimitsView extends LinearLayout implements View.OnClickListener{

    public LinearLayout mRoot;
    public View mView;
    private CornerImageView mFloatAction;
    private int mFloatActionHeight;
    /**
     * The difference between the last and the first position given to onTouchView decides the
     * slide direction and whether the move is long enough.
     */
    public int mEndScrollViewY;
    public int mStartScrollViewY;
    /**
     * Per instance, so each view keeps its own state. isTopToBottom true
     * means the button is currently slid away.
     */
    public boolean isOpenAnim = false;
    public boolean isTopToBottom;
    public Activity activity;
    /**
     * Selects the destination in onClick: 0, 1 or 2; any other value makes a tap do nothing.
     */
    private int type = 0;

    public JurisdictionLimitsView(Context context) {
        this(context, null);
    }

    public JurisdictionLimitsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JurisdictionLimitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setView();
        initMeasure();
    }

    private void setView() {
        mView = inflate(getContext(), R.layout.x_view_jurisdiction_limits, null);
        addView(mView);
        mRoot = findViewById(R.id.ll_jurisdiction_limits_view_root);
        mFloatAction = findViewById(R.id.iv_jurisdiction_limits_view);
        mFloatAction.setOnClickListener(this);
    }

    private void initMeasure() {
        ViewTreeObserver observer = mView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is read only once; until then
                // mFloatActionHeight is 0, and a slide moves nothing but still flips
                // isTopToBottom.
                mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mFloatActionHeight = mRoot.getMeasuredHeight();
            }
        });
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public void setActivity(Activity activity, int type){
        this.activity = activity;
        this.type = type;
    }

    public void onTouchView(int action,float postion){
        switch (action){
            case MotionEvent.ACTION_DOWN:
                mStartScrollViewY = (int) postion;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mEndScrollViewY = (int) postion;
                int rang = Math.abs(mEndScrollViewY - mStartScrollViewY);
                // A downward move of more than 5 while hidden slides the button back: start 100
                // and end 110 give rang 10, so the root scrolls from -height to 0. The flag flips
                // as the animation starts, not when it ends.
                if(mEndScrollViewY > mStartScrollViewY && rang > 5 && !isOpenAnim && isTopToBottom){//滑动过一定距离显示
                    initFloatActionAnimation(-mFloatActionHeight, 0f);
                    isTopToBottom = !isTopToBottom;
                }
                // Equal or upward moves hide it: with start 100 and end 94, rang is 6, and the
                // root scrolls from 0 to -height, which pushes its content down by that height.
                if(mEndScrollViewY <= mStartScrollViewY && rang > 5 && !isOpenAnim && !isTopToBottom){
                    initFloatActionAnimation(0, -mFloatActionHeight);
                    isTopToBottom = !isTopToBottom;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Type 0 picks the screen by the host's class; types 1 and 2 open the same screen and pass
        // the type as the "type" Intent extra.
        if (type == 0){
            if (activity instanceof ScheduleMainActivity){
                activity.startActivity(new Intent(activity, ScheduleRangeActivity.class));
            } else {
                activity.startActivity(new Intent(activity, JurisdictionSectionActivity.class));
            }
        } else if (type == 1){
            activity.startActivity(new Intent(activity, JurisdictionSectionOperatingActivity.class).putExtra("type", 1));
        } else if (type == 2){
            activity.startActivity(new Intent(activity, JurisdictionSectionOperatingActivity.class).putExtra("type", 2));
        }
    }

    private void initFloatActionAnimation(float start, final float end){
        ValueAnimator offsetAnimator = ValueAnimator.ofFloat(start, end);
        offsetAnimator.setDuration(200);
        offsetAnimator.setStartDelay(20);
        offsetAnimator.setInterpolator(new LinearInterpolator());
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mCurrentViewHeight = (float) animation.getAnimatedValue();
                // isOpenAnim is cleared only on the frame whose value equals end, so onTouchView
                // ignores swipes for the rest of the slide.
                if(mCurrentViewHeight == end){
                    isOpenAnim = false;
                }else {
                    isOpenAnim = true;
                }
                mRoot.scrollTo(0, (int) mCurrentViewHeight);
            }
        });
        offsetAnimator.start();
    }
}
