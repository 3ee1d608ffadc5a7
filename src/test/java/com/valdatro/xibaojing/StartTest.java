/*
 * Exercises the splash screen on its own, without AppTest. One test walks a first run's three
 * guide pages and reaches login from the button on the last page. The other leaves the splash
 * before its delay ends and checks that no further activity is ever started.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The launcher opens the splash; a first run shows the guide, whose last page leads to login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsGuideAndItsLastPageOpensLogin() {
        // 1100 ms passes the splash's first second, after which the guide is shown.
        Device device = new Device().launch(SplashActivity.class).waitFor(1100);

        ViewPager guide = (ViewPager) device.find("activity_splash_view_pager");
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        View go = device.find("bt_ac_splash_experience");
        // The button stays GONE until the last guide page is reached.
        assertEquals(View.GONE, go.getVisibility());

        // Two swipes move from page 0 to page 2, the last of the three.
        device.swipe("activity_splash_view_pager").swipe("activity_splash_view_pager");
        assertEquals(View.VISIBLE, go.getVisibility());
        device.tap("bt_ac_splash_experience");

        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void leavingTheSplashWithinItsFirstSecondOpensNoOtherScreen() {
        // A Device is created and dropped; the splash is then built directly through Robolectric's
        // ActivityController.
        new Device();
        // With firstTime false the guide is skipped, so the splash would go on to another screen
        // once its delay ends.
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // its location permission request

        splash.get().onBackPressed();
        // The splash is destroyed before its delay can fire.
        splash.pause().stop().destroy();
        // 1500 ms of main-looper time runs anything still posted, well past the one-second delay.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        // No activity may have been started after the permission request was cleared.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
