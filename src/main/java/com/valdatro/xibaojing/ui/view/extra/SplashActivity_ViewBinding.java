/*
 * Binds eleven view fields of SplashActivity to the views with matching ids under a root view, and
 * clears them again on unbind. The constructors fill every field at once. unbind may run only once
 * and leaves the fields null.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SplashActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches the window's decor view, so the activity's content layout must already be set
        // when this constructor runs, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mIvAdvertisement = Utils.findRequiredViewAsType(source, R.id.activity_splash_adver, "field 'mIvAdvertisement'", ImageView.class);
        target.mAdvertisementRoot = Utils.findRequiredViewAsType(source, R.id.activity_splash_adver_root, "field 'mAdvertisementRoot'", LinearLayout.class);
        target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_jump, "field 'mTvJump'", TextView.class);
        target.mLlJump = Utils.findRequiredViewAsType(source, R.id.ll_activity_splash_jump, "field 'mLlJump'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_splash_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mSplashOval = Utils.findRequiredViewAsType(source, R.id.splash_oval, "field 'mSplashOval'", ImageView.class);
        target.mSplashCircle1 = Utils.findRequiredViewAsType(source, R.id.splash_circle1, "field 'mSplashCircle1'", RelativeLayout.class);
        target.mSplashCircle2 = Utils.findRequiredViewAsType(source, R.id.splash_circle2, "field 'mSplashCircle2'", RelativeLayout.class);
        target.mSplashCircle3 = Utils.findRequiredViewAsType(source, R.id.splash_circle3, "field 'mSplashCircle3'", RelativeLayout.class);
        target.mSplashDots = Utils.findRequiredViewAsType(source, R.id.splash_dots, "field 'mSplashDots'", RelativeLayout.class);
        target.mBtExperience = Utils.findRequiredViewAsType(source, R.id.bt_ac_splash_experience, "field 'mBtExperience'", Button.class);
    }

    @Override
    public void unbind() {
        // The reference is cleared before the fields, so any later unbind call fails with
        // IllegalStateException instead of touching the activity again.
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the activity's references to the views.
        target.mIvAdvertisement = null;
        target.mAdvertisementRoot = null;
        target.mTvJump = null;
        target.mLlJump = null;
        target.mViewPager = null;
        target.mSplashOval = null;
        target.mSplashCircle1 = null;
        target.mSplashCircle2 = null;
        target.mSplashCircle3 = null;
        target.mSplashDots = null;
        target.mBtExperience = null;
    }
}
