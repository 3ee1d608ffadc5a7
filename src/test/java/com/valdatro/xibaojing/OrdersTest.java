/*
 * Exercises the order, manual-fee, schedule and booking screens after a real login as boss or
 * manager. It covers browsing and searching orders, drilling from store to beautician to project
 * fees, opening and acting on a store's schedule, booking a slot and sharing a booking. Screens
 * past login are opened directly by intent through open, using the top activity as context. The
 * schedule page's JavaScript bridge is invoked by reflection to raise its popup. bookingsOfToday
 * reads the backend's schedule data with the token signIn kept, so changes are checked on the
 * server as well as in the views.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.fragment.dynamic.OrderFormFragment;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSearchActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeBeauticianActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ManualFeeProjectActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormConsumeTypeActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormSearchActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleMainActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleRangeActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleRangeBeauticianActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleTypeListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.SubscribeRemarkActivity;
import com.valdatro.xibaojing.ui.view.dynamic.SubscribeSuccessActivity;
import com.valdatro.xibaojing.ui.view.dynamic.SubscribeTimeActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Orders, manual fees, the schedule and bookings. */
public class OrdersTest extends AppTest {

    /**
     * Session token of the latest signIn, taken from the saved user row. bookingsOfToday sends it
     * with each schedule query.
     */
    private String token;

    /**
     * Logs in through Splash and Login as AppTest.login does, with a longer wait for the splash's
     * one-second delay, and keeps the session token.
     */
    private void signIn(String account, String password) {
        // SharedPrefUtils keeps the preferences of the test before (a static singleton): start logged out
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        // The 2.5 s wait covers the splash delay before the login fields are typed. The 1.5 s wait
        // after bt_login lets login finish before the token is read.
        device.launch(SplashActivity.class).waitFor(2500)
                .type("edit_account", account)
                .type("edit_password", password)
                .tap("iv_fm_ex_pass_account_privacy")
                .tap("bt_login")
                .waitFor(1500);
        // Read from the stored user row with the top activity as context, so bookingsOfToday
        // queries with the same session the app uses.
        token = UserTableDao.getInstance(device.top()).getUserTable().getToken();
    }

    /** Opens a screen with the extras its caller passes, after a real login. */
    private Device open(Class<? extends Activity> screen, Intent extras, long wait) {
        // setClass sets the target on the caller's own Intent, so any extras it already carries
        // reach the screen. The start uses the current top activity as context and then waits the
        // given milliseconds.
        device.top().startActivity(extras.setClass(device.top(), screen));
        return device.waitFor(wait);
    }

    private Device open(Class<? extends Activity> screen, long wait) {
        // Overload for screens that need no extras: it passes an empty Intent.
        return open(screen, new Intent(), wait);
    }

    /** The view with the given id name on the popup window shown last. */
    private View popupView(String idName) {
        // Robolectric keeps the most recently shown PopupWindow of the application. The id is
        // resolved by name at run time and searched in that popup's content view, not the
        // activity's.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int id = device.top().getResources().getIdentifier(idName, "id", device.top().getPackageName());
        return popup.getContentView().findViewById(id);
    }

    /** The day's bookings of a store as the schedule H5 page reads them from the stand-in. */
    private String bookingsOfToday(String departId) throws Exception {
        // A plain GET for departId with the kept token, returning the body as UTF-8 text. Callers
        // only check whether a name or remark appears in it.
        try (InputStream in = new URL(backend.base() + "/h5api/schedule?departId=" + departId + "&token=" + token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps row i of the list with the given id. */
    private Device tapRow(String listId, int i) {
        RecyclerView list = (RecyclerView) device.find(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row i
        // must already be on screen. The 800 ms wait lets the next screen open.
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        return device.waitFor(800);
    }

    /** Taps the view with the given id inside row i of the list. */
    private Device tapInRow(String listId, int i, String idName) {
        RecyclerView list = (RecyclerView) device.find(listId);
        // Scrolls row i into view and waits 100 ms so its view holder exists before the lookup
        // below.
        list.scrollToPosition(i);
        device.waitFor(100);
        int id = device.top().getResources().getIdentifier(idName, "id", device.top().getPackageName());
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(id).performClick();
        return device.waitFor(800);
    }

    @Test
    public void bossBrowsesOrdersAndSearchesByCustomer() {
        signIn("boss", "boss2024");
        open(OrderFormActivity.class, 1200);

        assertTrue(device.texts().contains("王丽"));
        assertTrue(device.texts().contains("本月共有1个计划，点击查看")); // 王丽's appointment plan of this month
        assertTrue(device.texts().toString(), device.texts().contains("(共3条)")); // today's header counts today's three orders
        device.tap("x_order_title_bar_search").waitFor(300);
        assertEquals(OrderFormSearchActivity.class, device.top().getClass());
        device.type("et_ac_order_form_search", "刘芳").tap("tv_ac_order_form_search").waitFor(1000);
        assertTrue(device.texts().contains("刘芳"));
        assertTrue(!device.texts().contains("王丽"));

        // the switch shows 姓名 and turns to 手机号: 王丽 is found by her number's last four, a number of no order shows the no-match words
        assertTrue(device.texts().toString(), device.texts().contains("姓名"));
        device.tap("tv_select_type").tap("tv_phone_select").type("et_ac_order_form_search", "0001").waitFor(600) // past the double-tap guard
                .tap("tv_ac_order_form_search").waitUntil(() -> device.texts().contains("王丽"), 3000);
        // A second search on the same screen replaces the results. The wait ends when the no-match
        // text appears or after 3 s.
        device.type("et_ac_order_form_search", "9999").waitFor(600)
                .tap("tv_ac_order_form_search").waitUntil(() -> device.texts().contains("没有找到相关订单"), 3000);
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList("手机号", "没有找到相关订单")) && !device.texts().contains("王丽"));
    }

    @Test
    public void quickSecondSwipeShowsOnlyThatTabsOrders() {
        signIn("boss", "boss2024");
        open(OrderFormActivity.class, 1200);
        // 待服务, then 服务中 before 待服务's orders are back: the 服务中 page shows 服务中 orders only, at every answer
        ViewPager pager = (ViewPager) device.find("pst_ac_order_form_view_pager");
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        // The current page is found by getUserVisibleHint, which the ViewPager's fragment adapter
        // sets on its current page.
        OrderFormFragment page = (OrderFormFragment) ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments()
                .stream().filter(Fragment::getUserVisibleHint).findFirst().get();
        List<String> shown = new ArrayList<>();
        // The observer records every status in the adapter's list each time the adapter reports a
        // change. A late answer for another tab would therefore add its statuses to shown.
        page.mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                page.mAdapter.mList.forEach(order -> shown.add(order.service_status));
            }
        });
        device.waitFor(1500);
        // Within 1.5 s there must be exactly one change holding one order of status 2. Any extra
        // refresh, or orders of another status, change this list.
        assertEquals(Arrays.asList("2"), shown); // 陈静's order
    }

    @Test
    public void emptySearchIsRefused() {
        signIn("boss", "boss2024");
        open(OrderFormSearchActivity.class, 300);
        // Nothing is typed first, so the search field is empty when the search is tapped.
        device.tap("tv_ac_order_form_search");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailShowsItsConsumption() {
        signIn("boss", "boss2024");
        open(OrderFormActivity.class, 1200);
        // today's orders newest first: 王丽 13:00, 刘芳 10:00 (served), 陈静 09:30
        // a finger on the row's words opens the order, and on a cell's name its consumption
        ((RecyclerView) device.find("Rv_fg_order_form_view")).scrollToPosition(1);
        device.waitFor(100).tapText("刘芳");

        assertEquals(OrderFormInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("刘芳", "已服务", "S0502")));
        device.tapText("购买");
        assertEquals(OrderFormConsumeTypeActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("玻尿酸精华"));
    }

    @Test
    public void bossReadsManualFeesFromStoreToProjects() {
        signIn("boss", "boss2024");
        // The update prompt is closed first so the home tile can be tapped.
        device.tap("bt_update_version_no").tapText("手工费").waitFor(200); // company 1 has the manual fee on: the home tile opens it

        assertEquals(ManualFeeActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("东湖店", "西湖店", "470.00元")));
        // Row 0 of the store list opens its beautician list, and row 0 there opens that
        // beautician's projects. Both lists use the id rlv_manual_fee.
        tapRow("rlv_manual_fee", 0);
        assertEquals(ManualFeeBeauticianActivity.class, device.top().getClass());
        tapRow("rlv_manual_fee", 0);
        assertEquals(ManualFeeProjectActivity.class, device.top().getClass());
        // An extra wait for the project list's request before its texts are read.
        device.waitFor(1500);
        assertTrue(device.texts().contains("刘芳"));
        // seeded at 11:00 in the app's zone (GMT+8), shown as such
        assertTrue(device.texts().contains(LocalDate.now(ZoneId.of("GMT+08:00")).format(DateTimeFormatter.ofPattern("MM/dd")) + " 11:00"));
    }

    @Test
    public void bossOpensAStoresSchedule() {
        signIn("boss", "boss2024");
        open(ScheduleRangeActivity.class, 1200);

        // Row 1 of the store list is 西湖店, so its schedule must show that store and its district.
        tapRow("rlv_range", 1);
        assertEquals(ScheduleMainActivity.class, device.top().getClass());
        assertTrue(device.texts().containsAll(Arrays.asList("西湖店", "西湖区")));
    }

    @Test
    public void scheduleBookingGetsARemarkFromTheSchedulePopup() throws Exception {
        signIn("boss", "boss2024");
        open(ScheduleRangeActivity.class, 1200);
        tapRow("rlv_range", 0);
        // Kept so that, after the remark is submitted, the test can require the user back on this
        // same schedule instance.
        ScheduleMainActivity schedule = (ScheduleMainActivity) device.top();

        // the H5 page calls unionCar.creat(...) when a booking is tapped
        WebView web = (WebView) device.find("observableWebView");
        // The bridge object registered under unionCar is fetched through the WebView shadow. Its
        // creat method, with eleven String and two int parameters, is then reached by reflection.
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("unionCar");
        Method creat = bridge.getClass().getMethod("creat", String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class);
        // setAccessible lets invoke run even if the bridge class or method is not accessible from
        // this package.
        creat.setAccessible(true);
        creat.invoke(bridge, "0", "张敏", "16", "16", "1", "1702", "", "跨店预约", "", "东湖店", "周美容", 1, 203);
        device.waitFor(200);
        // The popup raised by creat holds ll_add_remark, which opens SubscribeRemarkActivity.
        popupView("ll_add_remark").performClick();
        device.waitFor(200);
        assertEquals(SubscribeRemarkActivity.class, device.top().getClass());
        // Submitting must close the remark screen. The remark is then checked in store 11's
        // schedule data on the server, not in the page.
        device.type("et_remark", "改到下午三点").tap("tv_submit").waitFor(1000);

        assertEquals(schedule, device.top());
        assertTrue(bookingsOfToday("11").contains("改到下午三点"));
    }

    @Test
    public void bookingIsCancelledFromTheSchedulePopup() throws Exception {
        signIn("manager", "manager2024");
        // The home board's waiting count is read before the cancel, to compare with the count
        // after a fresh login.
        int waiting = Integer.parseInt(((android.widget.TextView) device.find("item_fg_dy_vp_waiting_service")).getText().toString());
        open(ScheduleMainActivity.class, 1200);

        WebView web = (WebView) device.find("observableWebView");
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("unionCar");
        Method creat = bridge.getClass().getMethod("creat", String.class, String.class, String.class, String.class, String.class,
                String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class);
        creat.setAccessible(true);
        creat.invoke(bridge, "0", "王丽", "11", "12", "1", "1701", "S0501", "", "", "东湖店", "周美容", 1, 201);
        device.waitFor(200);
        popupView("ll_cancel_subscribe").performClick();
        device.waitFor(200);
        // Tapping cancel only opens a confirmation, so the booking must still be on the server at
        // this point.
        assertTrue(bookingsOfToday("11").contains("王丽"));
        // The confirmation is the latest Dialog Robolectric has seen. Its sure button is found by
        // id name and clicked.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(device.top().getResources().getIdentifier("dialog_text_view_sure", "id", device.top().getPackageName())).performClick();
        device.waitFor(1000);

        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!bookingsOfToday("11").contains("王丽"));
        // its order S0501 went with it: 首页's 今日预约 has one 待服务 less
        signIn("manager", "manager2024");
        assertEquals(String.valueOf(waiting - 1), ((android.widget.TextView) device.find("item_fg_dy_vp_waiting_service")).getText().toString());
    }

    @Test
    public void overlongRemarkIsRefused() {
        signIn("manager", "manager2024");
        open(SubscribeRemarkActivity.class, new Intent().putExtra("scheduleServiceId", "1702").putExtra("scheduleType", "0"), 300);
        // The text is 51 characters (ten characters five times, plus one more), one over the 50
        // allowed.
        device.type("et_remark", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多").tap("tv_submit");
        assertEquals("排班备注不能超过50字", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the first free time slot (the slots are rows under ll_time_info_root). */
    private void tapFirstFreeSlot() {
        ViewGroup slots = (ViewGroup) device.find("ll_time_info_root");
        // Each row's ll_content is looked up by id name. A row counts as free only when that view
        // has a click listener.
        int content = device.top().getResources().getIdentifier("ll_content", "id", device.top().getPackageName());
        for (int i = 0; i < slots.getChildCount(); i++) {
            View slot = slots.getChildAt(i).findViewById(content);
            if (slot != null && slot.hasOnClickListeners()) {
                slot.performClick();
                device.waitFor(100);
                return;
            }
        }
        // Reached when no row under ll_time_info_root has a clickable ll_content.
        throw new AssertionError("no free slot");
    }

    @Test
    public void managerBooksACustomerWithABeautician() throws Exception {
        signIn("manager", "manager2024");
        open(ScheduleMainActivity.class, 1200);
        device.tap("rl_subscribe").waitFor(800);
        // 东湖店 has two schedule types: choose by beautician
        assertEquals(ScheduleTypeListActivity.class, device.top().getClass());
        device.tap("ll_people").waitFor(800);
        assertEquals(ScheduleRangeBeauticianActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("周美容"));
        // The beautician's row is found by name rather than by a fixed index, since only laid-out
        // rows are searched.
        tapRow("rlv_range", beauticianRow("周美容"));
        assertEquals(SubscribeTimeActivity.class, device.top().getClass());

        // The first free slot becomes the chosen time, and ll_add_subscribe then opens the
        // customer search.
        tapFirstFreeSlot();
        device.tap("ll_add_subscribe").waitFor(300);
        assertEquals(CustomerSearchActivity.class, device.top().getClass());
        device.type("et_ac_customer_unit_search", "刘芳").tap("tv_ac_customer_unit_search").waitFor(1000);
        // The tap goes to item_customer_unit_search_root inside row 1 of the results, after
        // tapInRow scrolls that row into view.
        tapInRow("rv_ac_customer_unit_recycler_view", 1, "item_customer_unit_search_root").waitFor(500);

        assertEquals(SubscribeSuccessActivity.class, device.top().getClass());
        // 08:00 ~ 08:29 is the range of the first free slot that tapFirstFreeSlot picked. The
        // booking must also appear in store 11's data on the server.
        assertTrue(device.texts().containsAll(Arrays.asList("刘芳", "08:00 ~ 08:29", "周美容")));
        assertTrue(bookingsOfToday("11").contains("刘芳"));

        // 分享 → 微信 hands WeChat a picture of the booking card
        Device.installWeChat();
        // The card view is taken before sharing so its height can be compared with the shared
        // picture's.
        View card = device.find("rl_content");
        device.tap("tv_share").waitFor(800);
        popupView("ll_wexin").performClick();
        device.waitFor(800);
        byte[] picture = device.toOtherApp.getByteArrayExtra("_wximageobject_imageData");
        // The decoded picture must be exactly as tall in pixels as the card view, so the whole
        // card was drawn into it.
        assertEquals(card.getHeight(), BitmapFactory.decodeByteArray(picture, 0, picture.length).getHeight());
    }

    @Test
    public void managerBooksAProjectSlotThatThenShowsBooked() {
        signIn("manager", "manager2024");
        open(ScheduleMainActivity.class, 1200);
        device.tap("rl_subscribe").waitFor(800).tap("ll_project").waitFor(800).tapText("深层补水护理").waitFor(1000);
        assertEquals(SubscribeTimeActivity.class, device.top().getClass());
        tapFirstFreeSlot();
        device.tap("ll_add_subscribe").waitFor(300);
        device.type("et_ac_customer_unit_search", "刘芳").tap("tv_ac_customer_unit_search").waitFor(1000);
        tapInRow("rv_ac_customer_unit_recycler_view", 1, "item_customer_unit_search_root").waitFor(500);
        assertEquals(SubscribeSuccessActivity.class, device.top().getClass());

        // back on the project's day: 08:00 is 刘芳's and no longer tappable
        device.back().waitFor(1000);
        assertTrue(device.texts().toString(), device.texts().containsAll(Arrays.asList("08:00 ~ 08:29", "，刘芳")));
        // The ll_content that find returns is expected to be the 08:00 row. Without a click
        // listener it can no longer be chosen.
        assertTrue(!device.find("ll_content").hasOnClickListeners());

        // 首页's 今日预约 of the store, read afresh: 刘芳's booking is one more 待服务 next to the seeded 王丽
        signIn("manager", "manager2024");
        assertEquals("2", ((android.widget.TextView) device.find("item_fg_dy_vp_waiting_service")).getText().toString());
    }

    /** The row of the beautician list that shows the name. */
    private int beauticianRow(String name) {
        RecyclerView list = (RecyclerView) device.find("rlv_range");
        // Only rows laid out as children are searched. getChildAdapterPosition turns the matching
        // child back into the adapter position that tapRow needs.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textsOf(list.getChildAt(i)).contains(name)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        throw new AssertionError("no row " + name);
    }

    private String textsOf(View view) {
        // A TextView gives its own text, and a ViewGroup joins its children's texts recursively,
        // each followed by a space. Any other view gives an empty string.
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textsOf(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return out.toString();
    }

    @Test
    public void bookingConfirmationIsSentBySms() {
        signIn("manager", "manager2024");
        // the schedule popup's "share" on a booking
        open(SubscribeSuccessActivity.class, new Intent()
                .putExtra("fromType", "SubscribeSuccessActivity").putExtra("scheduleServiceId", "1701")
                .putExtra("departName", "东湖店").putExtra("userName", "周美容").putExtra("timeSection", "13:00~14:00")
                .putExtra("timeCount", "1.0").putExtra("date", "2026-12-17").putExtra("serviceStatus", "5")
                .putExtra("customerName", "王丽"), 800);
        // The extras above carry what the schedule popup passes, so no schedule page has to be
        // opened first. Choosing the SMS option in the share popup must end with the success
        // toast.
        device.tap("tv_share").waitFor(800);
        popupView("ll_sms").performClick();
        device.waitFor(800);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionOnOrdersGoesBackToLogin() {
        signIn("boss", "boss2024");
        backend.expireSessions();
        // The orders screen's first request runs with the expired session, and the app must reach
        // LoginActivity within the 1.2 s wait.
        open(OrderFormActivity.class, 1200);
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void slotsReloadedAfterTheCustomerSearchOfferNoAdd() {
        signIn("manager", "manager2024");
        open(ScheduleMainActivity.class, 1200);
        // The same path as booking a project slot, stopped at the customer search.
        device.tap("rl_subscribe").waitFor(800).tap("ll_project").waitFor(800).tapText("深层补水护理").waitFor(1000);
        tapFirstFreeSlot();
        device.tap("ll_add_subscribe").waitFor(300);
        assertEquals(CustomerSearchActivity.class, device.top().getClass());

        // back on the day, reloaded with no slot chosen: nothing is left to add
        device.back().waitFor(1000);
        assertEquals(SubscribeTimeActivity.class, device.top().getClass());
        // After the reload no slot is chosen, so the add button must stay hidden.
        assertEquals(View.GONE, device.find("ll_add_subscribe").getVisibility());
    }
}
