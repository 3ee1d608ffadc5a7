/*
 * A floating widget that inflates a layout holding a looping Lottie animation and a tip bar, and
 * forwards taps on the animation to an OnRobotClickListener. Each attach loads and loops the
 * animation and schedules the tip bar to hide after 3 s unless startExpandShrinkWarning has
 * already run. That method makes the tip bar visible and plays two animators in sequence: its
 * width grows from 0 to 160 dp, holds, then shrinks back to 0. The expand animator is kept in a
 * field so the attach-time check can tell whether this has happened.
 */
package com.valdatro.xibaojing.ui.view.five.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

public class InvitationRobotView extends FrameLayout {
    /**
     * The two warning texts are read only by the two SpannableString methods below.
     */
    private final String FIRST_WARNING = "维护活跃客，点击一键反预约";
    private final String SECOND_WARNING = "一键反预约";
    private LottieAnimationView lottieView;
    /**
     * The tip bar from ll_robot_tips; the animators below change its width directly.
     */
    private LinearLayout tvWarning;
    private OnRobotClickListener listener;
    /**
     * Stays null until the first startExpandShrinkWarning call and is never reset, so the hide
     * check in onAttachedToWindow is skipped from then on.
     */
    private ValueAnimator expandAnimator;
    private ValueAnimator shrinkAnimator;


    public InvitationRobotView(Context context) {
        this(context, null);
    }

    public InvitationRobotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every instance inflates its layout exactly once.
     */
    public InvitationRobotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as the root attaches the inflated children to this FrameLayout, which the
        // two findViewById lookups below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_invitation_floating_robot, this);
        lottieView = findViewById(R.id.view_lottie_robot);
        tvWarning = findViewById(R.id.ll_robot_tips);
        lottieView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until setOnRobotClickListener is called, taps are ignored.
                if (listener != null) {
                    listener.onRobotClick();
                }
            }
        });

        // Posted so it runs once the view has layout params from its parent. The cast requires a
        // ConstraintLayout parent. Both sizes become WRAP_CONTENT, and they replace the size and
        // background set in XML.
        post(() -> {
            setBackgroundColor(Color.TRANSPARENT);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        });
    }

    public void setFirstWarningSpannableString() {
        SpannableString spannableString = new SpannableString(FIRST_WARNING);
    }

    public void setSecondWarningSpannableString() {
        SpannableString spannableString = new SpannableString(SECOND_WARNING);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lottieView.clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The images folder is set before setAnimation so that images referenced by data.json are
        // looked up under images/.
        lottieView.setImageAssetsFolder("images/");
        lottieView.setAnimation("data.json");
        // The animation loops without end; each attach loads it again and restarts it.
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
        // Hides the tip bar 3 s after each attach unless a width animation has been started;
        // startExpandShrinkWarning makes it VISIBLE again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (expandAnimator == null) {
                    tvWarning.setVisibility(GONE);
                }
            }
        }, 3 * 1000);
    }

    /**
     * Set to true when the expand animation finishes.
     */
    boolean hasShownFirstWarning = false;

    public void startExpandShrinkWarning() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The tip bar's full width. On a screen where 1 dp is 3 px, this gives 480 px.
        float maxPx = DisplayUtils.dip2px(getContext(), 160);
        expandAnimator = ValueAnimator.ofFloat(0, maxPx);
        expandAnimator.setDuration(1500);
        // The overshoot lets the width briefly pass maxPx before it settles back at maxPx.
        expandAnimator.setInterpolator(new OvershootInterpolator());
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The width change is posted to the tip bar, so each frame's value is applied
                // after the animator callback returns. The float is truncated to whole pixels.
                tvWarning.post(() -> {
                    ViewGroup.LayoutParams layoutParams = tvWarning.getLayoutParams();
                    layoutParams.width = (int) value;
                    tvWarning.setLayoutParams(layoutParams);
                });
            }
        });
        // Timeline: 0.5 s wait, 1.5 s growth, then 3 s at full width (the shrink start delay) and
        // 1.5 s shrinking, 6.5 s in all.
        expandAnimator.setStartDelay(500);
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hasShownFirstWarning = true;
            }
        });

        shrinkAnimator = ValueAnimator.ofFloat(maxPx, 0);
        shrinkAnimator.setDuration(1500);
        shrinkAnimator.setInterpolator(new LinearInterpolator());
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                tvWarning.post(() -> {
                    ViewGroup.LayoutParams layoutParams = tvWarning.getLayoutParams();
                    layoutParams.width = (int) value;
                    tvWarning.setLayoutParams(layoutParams);
                });
            }
        });
        shrinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        shrinkAnimator.setStartDelay(3 * 1000);

        animatorSet.playSequentially(expandAnimator, shrinkAnimator);
        // This restores visibility in case the 3 s check on attach has already set the bar to
        // GONE.
        tvWarning.setVisibility(VISIBLE);
        animatorSet.start();
    }

    public void setOnRobotClickListener(OnRobotClickListener listener) {
        this.listener = listener;
    }

    public interface OnRobotClickListener {
        void onRobotClick();
    }
}
