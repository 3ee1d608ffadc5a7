/*
 * Checks the main screen for several roles after a real login. It covers which home blocks are
 * visible for advisor, admin, manager and beautician, and that the data board's counts add up. It
 * also checks that each bottom tab shows its fragment, that the indicators tab loads a reachable
 * page, and that an expired session returns to LoginActivity. loginAs resets preferences and
 * UserManager before launching Splash. shownTab, visibility and number then read results off the
 * live views. Several tests end in switchThroughAllTabs, which also toggles the centre menu.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.fragment.dynamic.CustomerOperationFragment;
import com.valdatro.xibaojing.fragment.dynamic.NewDynamicFragment2;
import com.valdatro.xibaojing.fragment.extra.IndicatorsFragment;
import com.valdatro.xibaojing.fragment.setting.SettingFragment;
import com.valdatro.xibaojing.ui.view.dynamic.ApplicationCenterActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The main screen, its home dashboard, application centre, customer operations and indicators tabs. */
public class MainScreenTest extends AppTest {

    /**
     * Logs in through the real screens as a seeded user (password = account + "2024") and waits for the
     * main screen. Unlike AppTest.login it waits for each screen rather than a fixed time, and clears what
     * an earlier test's login left in the app's static singletons.
     */
    private void loginAs(String account) {
        // Written before the launch so Splash reads them. loginSuccess false starts the run logged
        // out, which is why LoginActivity is awaited next.
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        UserManager.clear();
        device.launch(SplashActivity.class);
        waitForTop(LoginActivity.class);
        device.type("edit_account", account)
                .type("edit_password", account + "2024")
                .tap("iv_fm_ex_pass_account_privacy")
                .tap("bt_login");
        waitForTop(MainActivity.class);
        // The 1.5 s wait lets the update-version prompt appear before bt_update_version_no is
        // tapped, so later taps act on the home page itself.
        device.waitFor(1500).tap("bt_update_version_no");
    }

    private void waitForTop(Class<?> screen) {
        // Polls at most 50 times, 200 ms apart (about 10 s), and stops as soon as the top
        // activity's class equals screen. The assert after the loop turns a timeout into a failure
        // that names both classes.
        for (int i = 0; i < 50 && device.top().getClass() != screen; i++) {
            device.waitFor(200);
        }
        assertEquals(screen, device.top().getClass());
    }

    private Fragment shownTab() {
        // Returns the first added, non-hidden fragment in the fragment manager's order, or null if
        // there is none. This only identifies the selected tab if unselected tabs are hidden
        // rather than removed.
        for (Fragment f : ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private int visibility(String id) {
        return device.find(id).getVisibility();
    }

    private static int number(String text) {
        // Surrounding whitespace is trimmed first. Any text that is not an integer throws
        // NumberFormatException and fails the calling test.
        return Integer.parseInt(text.trim());
    }

    @Test
    public void homeShowsDataBoardApplicationsTasksAndCustomerCardsFromTheBackend() {
        loginAs("advisor");

        assertTrue(shownTab() instanceof NewDynamicFragment2);
        List<String> texts = device.texts();
        String company = UserTableDao.getInstance(device.top()).getUserTable().getCompanyName();
        assertTrue(texts.contains(company));
        assertTrue(texts.contains(company + "学堂"));
        // the data board's first page: today's bookings, the total being the sum of its three states
        View page = ((androidx.viewpager.widget.ViewPager) device.find("fragment_dynamic_unit1_viewpager")).getChildAt(0);
        int total = number(((TextView) page.findViewById(R.id.item_fg_dy_vp_subscriber_total)).getText().toString());
        int parts = number(((TextView) page.findViewById(R.id.item_fg_dy_vp_waiting_service)).getText().toString())
                + number(((TextView) page.findViewById(R.id.item_fg_dy_vp_in_service)).getText().toString())
                + number(((TextView) page.findViewById(R.id.item_fg_dy_vp_already_service)).getText().toString());
        assertTrue(total > 0);
        assertEquals(total, parts);
        // the application row and, for an advisor, today's task tiles
        assertTrue(texts.containsAll(List.of("计划", "排班", "助手", "更多")));
        // tile 1 is manual fee or orders, as index/moduleSuperscript says
        assertTrue(texts.contains("手工费") || texts.contains("订单"));
        assertEquals(View.VISIBLE, visibility("todayDoLayout"));
        assertEquals(View.GONE, visibility("ll_today_worklist_root"));
        // A non-empty adapter shows that the task list was filled with data, not merely made
        // visible.
        assertTrue(((RecyclerView) device.find("rc_today_to_do")).getAdapter().getItemCount() > 0);
        // customer-care cards and the school article, from the seeded data
        assertTrue(texts.contains("下一位客人"));
        assertTrue(texts.contains("7天内生日"));
        // The card line starts with the name, two spaces and the masked phone prefix. Only this
        // prefix is matched, so the remaining digits need not be fixed here.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("王丽  139****")));
        assertTrue(texts.contains("夏季皮肤护理要点"));
    }

    @Test
    public void administratorGetsNoApplicationRowAndAllTabsOpen() {
        loginAs("admin");

        // An administrator sees none of the three role-dependent home blocks.
        assertEquals(View.GONE, visibility("rv_application_list"));
        assertEquals(View.GONE, visibility("todayDoLayout"));
        assertEquals(View.GONE, visibility("ll_today_worklist_root"));
        // the customer tab's 顾客 and 操作 pages say the administrator has no access
        device.tap("rb_customer").waitUntil(() -> device.texts().contains("暂无权限，请联系管理员开通"), 3000);
        assertTrue(device.texts().toString(), device.texts().contains("暂无权限，请联系管理员开通"));
        // Switching to the 操作 page is awaited by ll_sort no longer being shown. The same no-access
        // text must then appear on that page too.
        device.tap("tv_operation").waitUntil(() -> !device.find("ll_sort").isShown(), 3000);
        assertTrue(device.texts().toString(), device.texts().contains("暂无权限，请联系管理员开通"));
        switchThroughAllTabs();
    }

    @Test
    public void shopManagerSeesTodayWorkInsteadOfTasksAndAllTabsOpen() {
        loginAs("manager");

        assertEquals(View.VISIBLE, visibility("rv_application_list"));
        assertEquals(View.VISIBLE, visibility("ll_today_worklist_root"));
        assertEquals(View.GONE, visibility("todayDoLayout"));
        switchThroughAllTabs();
    }

    /**
     * Each tab tap is followed by a wait before shownTab is checked: 800 ms for the customer and
     * mine tabs, 300 ms for the others. The tour ends on rb_dynamic, so the centre-menu toggle is
     * checked on home and MainActivity must still be on top afterwards.
     */
    private void switchThroughAllTabs() {
        device.tap("rb_customer").waitFor(800);
        assertTrue(shownTab() instanceof CustomerOperationFragment);
        device.tap("rb_indicator").waitFor(300);
        assertTrue(shownTab() instanceof IndicatorsFragment);
        device.tap("rb_mine").waitFor(800);
        assertTrue(shownTab() instanceof SettingFragment);
        device.tap("rb_dynamic").waitFor(300);
        assertTrue(shownTab() instanceof NewDynamicFragment2);
        // the centre button opens the coach menu over the page and closes it again
        device.tap("ll_center_icon").waitFor(500);
        assertEquals(View.VISIBLE, visibility("intelligent_menu"));
        device.tap("ll_center_icon").waitFor(500);
        assertEquals(View.GONE, visibility("intelligent_menu"));
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void moreOpensTheApplicationCentre() {
        loginAs("beautician");

        RecyclerView apps = (RecyclerView) device.find("rv_application_list");
        // Position 4 is the tile this test treats as 更多. findViewByPosition returns null if that
        // tile is not laid out, which would fail with a NullPointerException.
        apps.getLayoutManager().findViewByPosition(4).performClick();
        device.waitFor(500);

        assertEquals(ApplicationCenterActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(List.of("日报", "订单")));
        device.tap("imageBack").waitFor(300);
        assertEquals(MainActivity.class, device.top().getClass());
    }

    /** BACK on home, sent as the phone sends it, asks 再按一次退出程序 and leaves home open. */
    @Test
    public void backOnHomeAsksToPressAgainToExit() {
        loginAs("beautician");
        device.back();

        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void customerTabShowsStageCountsFromTheBackend() {
        loginAs("advisor");

        device.tap("rb_customer").waitFor(800);
        device.tap("tv_operation").waitFor(1500);

        // The customer tab hosts its pages as child fragments, and the first non-hidden child is
        // the page on show. It is identified by simple name because its class is not imported
        // here.
        Fragment operation = shownTab().getChildFragmentManager().getFragments().stream()
                .filter(f -> !f.isHidden()).findFirst().orElse(null);
        assertNotNull(operation);
        assertEquals("OperationFragment", operation.getClass().getSimpleName());
        View root = operation.getView();
        // Each stage count must parse as an integer. number throws on any other text, so the loop
        // itself is the assertion.
        for (int id : new int[]{R.id.tv_heartbeat, R.id.tv_communication, R.id.tv_coldness}) {
            number(((TextView) root.findViewById(id)).getText().toString());
        }
        // the consume-intention block: its refresh time (sent as milliseconds) and the top projects
        String refreshed = ((TextView) root.findViewById(R.id.tv_intention_refresh_time)).getText().toString();
        // The refresh time must read as a four-digit year, two-digit month and day separated by
        // slashes, then hours and minutes. This shows the millisecond value was formatted as a
        // date rather than shown raw.
        assertTrue(refreshed, refreshed.matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
        assertTrue(((android.view.ViewGroup) root.findViewById(R.id.ll_intention_list_root)).getChildCount() > 0);
        switchThroughAllTabs();
    }

    @Test
    public void indicatorsTabLoadsTheUsersBiPageFromTheStandIn() throws Exception {
        loginAs("boss");

        device.tap("rb_indicator").waitFor(300);

        WebView web = (WebView) device.find("webView");
        // Robolectric's WebView shadow records the last URL loaded. It must equal the URL
        // UserManager stores and lie under the test backend's base.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(UserManager.getInstance(device.top()).getGuanDataUrl(), url);
        assertTrue(url.startsWith(backend.base() + "/"));
        // The test fetches the same URL itself over HTTP to prove the backend serves an HTML page
        // there with status 200.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
        switchThroughAllTabs();
    }

    @Test
    public void singleStoreManagerPullingUpGetsNoOtherStoreOrLossRiskCard() {
        loginAs("manager");
        // pulled up until the load-more below the cards has ended (a drag first scrolls to the foot)
        for (int drag = 0; drag < 8 && visibility("x_pull_load_more") == View.VISIBLE; drag++) {
            device.waitFor(500).pullUp("prl_fragment_dynamic_refresh_container");
        }
        assertEquals(View.GONE, visibility("x_pull_load_more"));
        // With every card loaded, a single-store manager must see neither the other-store visit
        // card nor the loss-risk card. The full text list is printed if either is present.
        assertFalse(device.texts().toString(), device.texts().contains("异店客到访"));
        assertFalse(device.texts().toString(), device.texts().contains("流失风险客"));
    }

    @Test
    public void expiredSessionOnRefreshSendsTheUserToLogin() {
        loginAs("advisor");

        backend.expireSessions();
        ((PullToRefreshFragmentLayout) device.find("prl_fragment_dynamic_refresh_container")).autoRefresh();
        device.waitFor(1500);

        assertEquals(LoginActivity.class, device.top().getClass());
    }
}
