/*
 * Shows a full-screen Toast with a spinning icon as a loading indicator, and keeps it up by
 * re-showing it every 200 ms from a timer. The timer thread posts to the main thread, which calls
 * showToastProgress. That call starts the rotation only if it is not already running and shows the
 * newest toast. stopToastProgress cancels and clears the task before cancelling the toast, so
 * callbacks already posted find no task and do nothing.
 */
package com.valdatro.xibaojing.retrofit;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.utils.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 有toast样式的dialog加载动画(单例)
 *
 */

public class ToastProgress {
    /**
     * Static, so they always reflect the most recently built toast.
     */
    private static LinearLayout mRootView;
    private static View toastView;
    private static Toast toast;
    private static ToastProgress instance;
    private ImageView mProgressView;
    /**
     * One timer thread serves every task; cancelling a TimerTask leaves the Timer running for
     * later tasks.
     */
    private final Timer timer = new Timer();
    private TimerTask progressTask;

    private ToastProgress() {
    }

    /**
     * Each call builds a new Toast and view and replaces the 200 ms repeating task on the
     * same timer. The static toast always points at the newest one.
     */
    public static ToastProgress getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null)
                    instance = new ToastProgress();
            }
        }
        instance.setToastView();
        return instance;
    }

    private void setToastView() {
        toast = new Toast(MyApplication.getContext());
        toastView = View.inflate(MyApplication.getContext(), R.layout.x_toast_progress_view, null);
        toast.setView(toastView);
        mRootView = toastView.findViewById(R.id.toast_progress_loading_icon_root_view);
        mProgressView = toastView.findViewById(R.id.toast_progress_loading_icon);


        mRootView.setFocusable(false);
        mRootView.setClickable(false);
        // Filling the screen with a long duration, then re-showing every 200 ms, keeps the overlay
        // visible without waiting for expiry.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        if (progressTask != null)
            progressTask.cancel();
        timer.schedule(progressTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        // Skips a show that was posted before stopToastProgress cleared the task,
                        // so the toast does not reappear after a stop.
                        if (progressTask != null)
                            instance.showToastProgress();
                    }
                });

            }
        }, 0, 200);
        // Returning true consumes every touch on the root view.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    private void startAnim() {
        // Rotates about the icon's centre, one turn per 1000 ms at constant speed, repeating
        // without end.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        mProgressView.startAnimation(animation);
        animation.startNow();
    }

    public void stopToastProgress() {
        if (progressTask != null)
            progressTask.cancel();
        progressTask = null;
        if (toast != null)
            toast.cancel();
    }

    public ToastProgress showToastProgress() {
        // Without this check, the 200 ms re-shows would restart the spin each time.
        if (mProgressView.getAnimation() == null)
            startAnim();
        toast.show();
        return this;
    }
}
