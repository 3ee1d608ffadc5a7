/*
 * Animates a face marker along a 330 dp track by moving it to score percent of that distance.
 * startAnimation counts a float from 0 to score after a 200 ms delay, decelerating, and sets the
 * marker's translationX on each frame. setProgress, a private helper, picks a face icon from the
 * score band and a track image from the level count.
 */
package com.valdatro.xibaojing.widget.lineChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

public class ProgressUtils {
    public static void startAnimation(final Context context,ImageView progressView, final ImageView imgSmile, int level, float score){
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, score);
        // The duration is 20 ms per point, so a score of 75 runs 1500 ms. The cast truncates
        // fractions, and a score of 0 gives a zero duration. A negative score makes setDuration
        // throw IllegalArgumentException.
        int time=(int)(score*2*10);
        progressAnimator.setDuration(time);
        progressAnimator.setStartDelay(200);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                //设置笑脸位置
                imgSmile.setTranslationX(DisplayUtils.dip2px(context, 330f)*value/100);
            }
        });

        progressAnimator.start();
    }

    /**
     * Levels 2 to 5 split 0..100 into that many equal bands, so level 3 with score 50 picks
     * icon_smile2. A score of 100 or more leaves the face icon unchanged, and any other level
     * changes neither view. Level 4 uses icon_smile5 for its top band.
     */
    private static void setProgress(ImageView progressView,ImageView imgMaximum,float score,int level) {
        if (level == 5) {
            if(score<20){
                imgMaximum.setImageResource(R.drawable.icon_smile1);
            }else if(score<40){
                imgMaximum.setImageResource(R.drawable.icon_smile2);
            }else if(score<60){
                imgMaximum.setImageResource(R.drawable.icon_smile3);
            }else if(score<80){
                imgMaximum.setImageResource(R.drawable.icon_smile4);
            }else if (score<100){
                imgMaximum.setImageResource(R.drawable.icon_smile5);
            }
            progressView.setImageResource(R.drawable.icon_progress_five);
        } else if (level == 4) {
            if(score<25){
                imgMaximum.setImageResource(R.drawable.icon_smile1);
            }else if(score<50){
                imgMaximum.setImageResource(R.drawable.icon_smile2);
            }else if(score<75){
                imgMaximum.setImageResource(R.drawable.icon_smile3);
            }else if (score<100){
                imgMaximum.setImageResource(R.drawable.icon_smile5);
            }
            progressView.setImageResource(R.drawable.icon_progress_four);
        } else if (level == 3) {
            if(score<33){
                imgMaximum.setImageResource(R.drawable.icon_smile1);
            }else if(score<66){
                imgMaximum.setImageResource(R.drawable.icon_smile2);
            }else if (score<100){
                imgMaximum.setImageResource(R.drawable.icon_smile3);
            }
            progressView.setImageResource(R.drawable.icon_progress_three);
        } else if (level == 2) {
            if(score<50){
                imgMaximum.setImageResource(R.drawable.icon_smile1);
            }else if (score<100){
                imgMaximum.setImageResource(R.drawable.icon_smile2);
            }
            progressView.setImageResource(R.drawable.icon_progress_two);
        }
    }
}
