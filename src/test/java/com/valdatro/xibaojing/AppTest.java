package com.valdatro.xibaojing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Server;

/** Base of the job tests: the stand-in backend in-process on a free loopback port, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Server backend;
    protected final Device device = new Device();

    @BeforeClass
    public static void startBackend() {
        backend = Server.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAppAtBackend() {
        URLs.switchEnvironment(backend.base() + "/");
        URLs.digitalStoreBaseUrl = backend.base() + "/api/";
    }

    /** Opens the app past the guide and logs in on the login screen as a seeded user. */
    protected Device login(String account, String password) {
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        device.launch(SplashActivity.class).waitUntil(() -> device.top() instanceof LoginActivity, 5000)
                .type("edit_account", account)
                .type("edit_password", password)
                .tap("iv_fm_ex_pass_account_privacy")
                .tap("bt_login");
        return device.waitUntil(() -> !(device.top() instanceof LoginActivity) || ShadowToast.getLatestToast() != null, 10000)
                .waitFor(300);
    }

    /** Logs in on the real login screen, then opens the given screen where the main screen would have opened. */
    protected Device loginAndOpen(String account, String password, Intent screen) {
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        device.launch(LoginActivity.class)
                .type("edit_account", account)
                .type("edit_password", password)
                .tap("iv_fm_ex_pass_account_privacy");
        device.find("bt_login").performClick();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        device.top().startActivity(screen);
        return device.waitFor(1500);
    }

    /**
     * The double-tap guard (StringUtils.isDoubleClick) keeps the time of the last tap in statics, which outlive a
     * test: a tap at the very end of an earlier test would drop a first tap of the next. Each test starts them at 0,
     * as in a new process.
     */
    @Before
    public void forgetLastTap() {
        try {
            for (String name : new String[] {"lastClickTime", "lastClickTimeNew"}) {
                java.lang.reflect.Field last = com.valdatro.xibaojing.utils.StringUtils.class.getDeclaredField(name);
                last.setAccessible(true);
                last.setLong(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
