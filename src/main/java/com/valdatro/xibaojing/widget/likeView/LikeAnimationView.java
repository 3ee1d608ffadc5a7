/*
 * Plays a "like" burst on an inflated layout that holds a like icon, a circle view and a dots
 * view. start() shows the coloured icon, resets the icon scale and the circle and dots progress to
 * zero, then runs five property animators together. togray() shows the grey icon and replays only
 * the icon's scale pop. Both disable the icon while they run and re-enable it from an end
 * listener, and both store the new set in the shared animatorSet field. init() runs from every
 * constructor, so the child views are bound before any public method is called.
 */
package com.valdatro.xibaojing.widget.likeView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valdatro.xibaojing.R;

/**
 *
 * @module 自定义喜欢按钮动画视图
 *
 *
 */
public class LikeAnimationView extends FrameLayout {

    /**
     * Interpolators hold no per-run state, so one static instance each is shared by every view.
     * Tension 4 makes the icon swing past full size before it settles back at 1.
     */
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);


    private DotsView vDotsView;
    private CircleView vCircleView;
    private ImageView ivLike;
    private AnimatorSet animatorSet;

    private boolean isChecked = true;

    public LikeAnimationView(Context context) {
        super(context);
        init();
    }

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * attachToRoot is true, so the inflated children become children of this FrameLayout. The ids
     * looked up below must exist in that layout, or the fields stay null and the later methods
     * throw.
     */
    private void init() {
        // 将重新写了的xml文件在这个view里面显示
        LayoutInflater.from(getContext()).inflate(R.layout.view_like_button, this, true);
        // 拿到布局文件里的东西
        ivLike = findViewById(R.id.ivLike);
        vCircleView = findViewById(R.id.vCircle);
        vDotsView = findViewById(R.id.vDotsView);
    }

    /**
     * There is no null check here. ivLike is always set by then, because every constructor calls
     * init().
     */
    public void setIvLikeImage(int res){
        ivLike.setImageResource(res);
    }

    public void setIvLikeOnCilckListener(View.OnClickListener onCilckListener) {
        if (ivLike != null) {
            ivLike.setOnClickListener(onCilckListener);
        }
    }

    /**
     * Colours the icon, then plays the full burst. The icon ignores clicks until the whole set
     * ends.
     */
    public void start() {
        ivLike.setImageResource(R.drawable.icon_like_color);
        // 防止按钮点击
        ivLike.setEnabled(false);
        // 取消未完成的动画
        ivLike.animate().cancel();
        // The view starts at scale 0 so nothing shows before the first frame. The animators then
        // jump it to 0.2 and grow it from there.
        ivLike.setScaleX(0);
        ivLike.setScaleY(0);
        vCircleView.setInnerCircleRadiusProgress(0);
        vCircleView.setOuterCircleRadiusProgress(0);
        vDotsView.setCurrentProgress(0);

        animatorSet = new AnimatorSet();

        // A string property makes ObjectAnimator look up the setter setOuterCircleRadiusProgress
        // on CircleView by reflection. Renaming that setter stops this animation without a compile
        // error.
        ObjectAnimator outerCircleAnimator = ObjectAnimator.ofFloat(vCircleView, "outerCircleRadiusProgress", 0f, 1f);
        outerCircleAnimator.setDuration(250);
        outerCircleAnimator.setStartDelay(0);
        outerCircleAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

        // The inner circle runs 350 ms against the outer's 250 ms, so it reaches 1 100 ms after
        // the outer ring is complete.
        ObjectAnimator innerCircleAnimator = ObjectAnimator.ofFloat(vCircleView, "innerCircleRadiusProgress", 0f, 1f);
        innerCircleAnimator.setDuration(350);
        innerCircleAnimator.setStartDelay(0);
        innerCircleAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

        //缩放动画，点击之后先放大再恢复到原大小
        ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(ivLike, ImageView.SCALE_Y, 0.2f, 1f);
        starScaleYAnimator.setDuration(250);
        starScaleYAnimator.setStartDelay(0);
        starScaleYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(ivLike, ImageView.SCALE_X, 0.2f, 1f);
        starScaleXAnimator.setDuration(250);
        starScaleXAnimator.setStartDelay(0);
        starScaleXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        // The dots start 100 ms in and run 450 ms, so they finish at 550 ms. That makes them the
        // longest child, which sets when the end listener fires.
        ObjectAnimator dotsAnimator = ObjectAnimator.ofFloat(vDotsView, "currentProgress", 0f, 1f);
        dotsAnimator.setDuration(450);
        dotsAnimator.setStartDelay(100);
        dotsAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);

        animatorSet.playTogether(
                outerCircleAnimator,
                innerCircleAnimator,
                starScaleYAnimator,
                starScaleXAnimator,
                dotsAnimator
        );

        // onAnimationEnd fires after the last child (the dots, at 550 ms) finishes, and only then
        // does the icon accept clicks again.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivLike.setEnabled(true);
            }
        });

        animatorSet.start();
    }

    /**
     * Same scale pop as start() but with the grey icon. The circle and dots views are left in
     * whatever state the last burst left them.
     */
    public void togray(){
        ivLike.setImageResource(R.drawable.icon_like_gray);
        ivLike.setEnabled(false);

        ivLike.animate().cancel();
        ivLike.setScaleX(0);
        ivLike.setScaleY(0);

        // This overwrites the field that may still point to a set started by start(). Both sets
        // then keep running on the icon's scale.
        animatorSet = new AnimatorSet();

        ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(ivLike, ImageView.SCALE_Y, 0.2f, 1f);
        starScaleYAnimator.setDuration(250);
        starScaleYAnimator.setStartDelay(0);
        starScaleYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(ivLike, ImageView.SCALE_X, 0.2f, 1f);
        starScaleXAnimator.setDuration(250);
        starScaleXAnimator.setStartDelay(0);
        starScaleXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

        animatorSet.playTogether(starScaleYAnimator,starScaleXAnimator);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivLike.setEnabled(true);
            }
        });

        animatorSet.start();
    }


}
