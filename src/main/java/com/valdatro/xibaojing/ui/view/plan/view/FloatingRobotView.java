/*
 * Shows a looping Lottie robot with a text label beside it that first widens to show a long
 * prompt, then narrows and switches to a short prompt. Attaching to a window starts the robot loop
 * and, if the label animation has not finished before, runs an expand animator then a shrink
 * animator in sequence. Both animators resize the label by changing its layout width. Detaching
 * drops the animators and may reset the shown flag so the sequence plays again on the next attach.
 * Taps on the robot go to one optional listener.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;

public class FloatingRobotView extends FrameLayout {
    public interface OnRobotClickListener {
        void onRobotClick();
    }

    private LottieAnimationView lottieView;
    private OnRobotClickListener listener;
    /**
     * The label starts with this text; the shrink animator's end swaps in SECOND_WARNING, and
     * onDetachedFromWindow compares the label against SECOND_WARNING to see whether the sequence
     * finished.
     */
    private final String FIRST_WARNING = "点我为你智能盘客，轻松做计划~";
    private final String SECOND_WARNING = "智能荐客";
    private TextView tvWarning;
    private ValueAnimator expandAnimator;
    private ValueAnimator shrinkAnimator;

    public FloatingRobotView(Context context) {
        this(context, null);
    }

    public FloatingRobotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingRobotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_floating_robot, this);
        lottieView = findViewById(R.id.view_lottie_robot);
        tvWarning = findViewById(R.id.tv_robot_warning);
        setFirstWarningSpannableString();
        lottieView.setOnClickListener(v -> {
            if (listener != null)
                listener.onRobotClick();
        });
        // Runs after the view is attached to its parent; the cast means the parent must be a
        // RelativeLayout, and the view is then fixed at 64dp tall with wrap-content width.
        post(() -> {
            setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.height = SizeUtil.dp2px(64);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        });
    }public void setFirstWarningSpannableString() {
        SpannableString spannableString = new SpannableString(FIRST_WARNING);
        // Colours characters at indices 4 through 7 (the end index is exclusive), with span flags
        // 0.
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_status_bar)),
                4, // 开始索引
                8, // 结束索引
                0
        );
        tvWarning.setText(spannableString);
    }
    public void setSecondWarningSpannableString() {
        SpannableString spannableString = new SpannableString(SECOND_WARNING);
        // Indices 0 to 4 cover all four characters of the short prompt.
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_status_bar)),
                0, // 开始索引
                4, // 结束索引
                0
        );
        tvWarning.setText(spannableString);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 停止动画并释放资源
        lottieView.clearAnimation();
        // 移除所有监听
        if (expandAnimator != null) {
            // Removing listeners stops an animator that is still running from resizing the label
            // or changing the flag after the view has left the window.
            expandAnimator.removeAllUpdateListeners();
            expandAnimator.removeAllListeners();
            expandAnimator = null;
        }
        if (shrinkAnimator != null) {
            // contentEquals compares the label's characters, ignoring spans, so a label that never
            // reached the short prompt resets the flag and the sequence replays.
            if (!SECOND_WARNING.contentEquals(tvWarning.getText())) {
                hasShownFirstWarning = false;
            }
            shrinkAnimator.removeAllUpdateListeners();
            shrinkAnimator.removeAllListeners();
            shrinkAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Frames load from the images/ assets folder and the animation from data.json in assets,
        // looping without end.
        lottieView.setImageAssetsFolder("images/");
        lottieView.setAnimation("data.json");
        lottieView.setRepeatCount(LottieDrawable.INFINITE); // 无限循环
        lottieView.playAnimation();
        if (!hasShownFirstWarning) {
            startExpandShrinkWarning();
        }
    }

    /**
     * Set when the expand animator finishes and cleared on detach if the shrink has not finished,
     * so the label animation plays once per view after it completes.
     */
    boolean hasShownFirstWarning = false;

    public void startExpandShrinkWarning() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The full prompt's width in pixels at the label's current text size; the label grows from
        // 0 to this width.
        float firstWarningWidth = tvWarning.getPaint().measureText(FIRST_WARNING);
        expandAnimator = ValueAnimator.ofFloat(0, firstWarningWidth);
        expandAnimator.setDuration(1500);
        expandAnimator.setInterpolator(new OvershootInterpolator());
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The resize is posted to the label's queue, so the width change runs as a
                // separate message after this update callback returns.
                tvWarning.post(()->{
                    ViewGroup.LayoutParams layoutParams = tvWarning.getLayoutParams();
                    layoutParams.width = (int) value;
                    tvWarning.setLayoutParams(layoutParams);
                });
            }
        });
        // With the 500 ms delay and 1500 ms duration, the full prompt is shown about 2 seconds
        // after start; the overshoot interpolator briefly goes past the target width before
        // settling.
        expandAnimator.setStartDelay(500);
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Set once the label is fully expanded, before the shrink starts.
                hasShownFirstWarning = true;
            }
        });
        // Narrows from the long prompt's width to the width the short prompt will need, so the
        // text swap at the end does not change the label's size.
        shrinkAnimator = ValueAnimator.ofFloat(firstWarningWidth, tvWarning.getPaint().measureText(SECOND_WARNING));
        shrinkAnimator.setDuration(500);
        shrinkAnimator.setInterpolator(new LinearInterpolator());
        shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                tvWarning.post(()->{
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
                setSecondWarningSpannableString();
            }
        });
        // The long prompt stays visible for 5 seconds after expanding, then shrinks over 500 ms.
        shrinkAnimator.setStartDelay(5000);
        // playSequentially starts the shrink (with its own delay) only after the expand ends.
        animatorSet.playSequentially(expandAnimator, shrinkAnimator);
        animatorSet.start();
    }

    public void setOnRobotClickListener(OnRobotClickListener listener) {
        this.listener = listener;
    }
}
