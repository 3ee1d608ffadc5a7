package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.receiver.MyPhoneReceiver;

import org.greenrobot.eventbus.EventBus;

import com.valdatro.xibaojing.jpush.JPushReceiver;
import com.valdatro.xibaojing.jpush.NewJPushReceiver;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPageActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoFollowRecordActivity;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerLossActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStoreListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.MainCustomerGoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanCheckActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ZeroSubscriberActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanMainActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanTeacherTableActivity;
import com.valdatro.xibaojing.ui.view.extra.EHRWebActivity;
import com.valdatro.xibaojing.ui.view.extra.GYWebViewActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.NounExplainWebActivity;
import com.valdatro.xibaojing.ui.view.extra.OAWebActivity;
import com.valdatro.xibaojing.ui.view.extra.OfficeWebViewActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollContactCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollIssueTaskActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollStaffProgressActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RollStoreProgressActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoRootActivity;
import com.valdatro.xibaojing.wxapi.WXEntryWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;

/** A notification opened from the JPush stand-in routes to its screen. */
public class PushTest extends AppTest {

    /** Delivers an opened notification the way the JPush stand-in does: its action and extra JSON. */
    private void open(String extraJson) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.putExtra(JPushInterface.EXTRA_EXTRA, extraJson);
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
    }

    /**
     * NOTICE, broadcast by its action as JPush does once connected, reaches one receiver and opens the
     * feed's notices; an order push opens one order screen over them; ARTICLE opens the article's web page.
     */
    @Test
    public void openedNotificationsOpenTheirScreens() {
        Device app = FeedTest.openAfterLogin(device, "manager", "manager2024", JaguarBaoRootActivity.class);

        Application context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_CONNECTION_CHANGE).addCategory(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_CONNECTION_CHANGE, true));
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"NOTICE\"}"));
        app.waitFor(1000);
        assertEquals(JaguarBaoExtraActivity.class, app.top().getClass());
        assertTrue(FeedTest.shows(app, "本周业绩冲刺，大家加油！"));

        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"NEW_ORD\",\"service_code\":\"S0502\"}"));
        assertTrue(FeedTest.shows(app, "刘芳"));
        assertEquals(OrderFormInfoActivity.class, app.top().getClass());
        app.back();
        assertEquals("one push, one order screen", JaguarBaoExtraActivity.class, app.top().getClass());

        open("{\"key\":\"ARTICLE\",\"is_share\":\"1\",\"other_url\":\"" + backend.base() + "/h5/articles/1901\","
                + "\"article_categary_name\":\"行业资讯\",\"article_title_name\":\"夏季皮肤护理要点\",\"img_url\":\"\"}");
        app.waitFor(1000);
        assertEquals(WXEntryWebActivity.class, app.top().getClass());
        assertTrue(app.texts().contains("行业资讯"));
    }

    /** The 重新登录 prompts of a log-out push that show. */
    private static java.util.List<android.app.Dialog> loginAgainPrompts() {
        java.util.List<android.app.Dialog> shown = new java.util.ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.again) != null) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** A log-out push, broadcast as JPush does once connected, shows one 重新登录 prompt; none is left after logging in again. */
    @Test
    public void logOutPushShowsOnePromptGoneAfterLoggingInAgain() {
        Device app = FeedTest.openAfterLogin(device, "manager", "manager2024", JaguarBaoRootActivity.class);
        ShadowSettings.setCanDrawOverlays(true);
        Application context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_CONNECTION_CHANGE).addCategory(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_CONNECTION_CHANGE, true));
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"LOGIN_OUT\"}"));
        app.waitUntil(() -> !loginAgainPrompts().isEmpty(), 3000).waitFor(300);
        assertEquals(1, loginAgainPrompts().size());

        loginAgainPrompts().get(0).findViewById(R.id.again).performClick();
        app.waitUntil(() -> app.top() instanceof LoginActivity, 3000);
        app.type("edit_account", "manager").type("edit_password", "manager2024")
                .tap("iv_fm_ex_pass_account_privacy").tap("bt_login")
                .waitUntil(() -> !(app.top() instanceof LoginActivity), 10000);
        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(loginAgainPrompts().isEmpty());
    }

    /** Delivers an opened notification to NewJPushReceiver as the stand-in broadcasts it, after its connection callback. */
    private void openNew(String extraJson) {
        NewJPushReceiver receiver = new NewJPushReceiver();
        Intent connected = new Intent(JPushMessageReceiver.ACTION_CONNECTION_CHANGE);
        connected.putExtra(JPushMessageReceiver.EXTRA_CONNECTION_CHANGE, true);
        receiver.onReceive(RuntimeEnvironment.getApplication(), connected);
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.putExtra(JPushInterface.EXTRA_EXTRA, extraJson);
        receiver.onReceive(RuntimeEnvironment.getApplication(), opened);
    }

    /** Every key of the routing table opens its screen, through both receivers; back returns to the feed. */
    @Test
    public void eachPushKeyOpensItsScreen() {
        Device app = FeedTest.openAfterLogin(device, "manager", "manager2024", JaguarBaoRootActivity.class);
        Object[][] table = {
                {"{\"key\":\"DEL_ORD\",\"service_code\":\"S0501\"}", OrderFormInfoActivity.class, "王丽"},
                {"{\"key\":\"NEW_ORD\",\"service_code\":\"S0501\"}", OrderFormInfoActivity.class, "王丽"},
                {"{\"key\":\"RECE_ORD_MEMO\",\"service_code\":\"S0501\"}", OrderFormInfoActivity.class, "王丽"},
                {"{\"key\":\"REMIND_CUS\"}", AssistantPageActivity.class},
                {"{\"key\":\"REVISITE_CUS\"}", AssistantPageActivity.class},
                {"{\"key\":\"SEND_ORD_MEMO\"}", AssistantPageActivity.class},
                {"{\"key\":\"DAILY\"}", DayReportInfoActivity.class},
                {"{\"key\":\"DAILY_RATE\"}", DayReportStoreListActivity.class},
                {"{\"key\":\"ZERO_ORD\"}", ZeroSubscriberActivity.class},
                {"{\"key\":\"ACT_CUS\",\"customer_id\":\"201\"}", CustomerInfoActivity.class, "王丽"},
                {"{\"key\":\"CUSTOMER_BIRTH\"}", MainCustomerGoActivity.class},
                {"{\"key\":\"CUSTOMER_LOSS\"}", CustomerLossActivity.class},
                {"{\"key\":\"CUSTOMER_TARGET_GAP\",\"storeSize\":\"2\",\"time\":\"" + System.currentTimeMillis() + "\"}", NewPlanListActivity.class},
                {"{\"key\":\"CUSTOMER_TARGET_GAP\",\"storeSize\":\"1\",\"time\":\"" + System.currentTimeMillis() + "\"}", NewPlanCheckActivity.class},
        };
        for (Object[] route : table) {
            for (int receiver = 0; receiver < 2; receiver++) {
                if (receiver == 0) {
                    open((String) route[0]);
                } else {
                    openNew((String) route[0]);
                }
                app.waitFor(600);
                assertEquals(route[0] + " via receiver " + receiver, route[1], app.top().getClass());
                assertTrue(route.length < 3 || FeedTest.shows(app, (String) route[2]));
                app.back();
                app.waitFor(200);
            }
        }
        assertEquals(JaguarBaoRootActivity.class, app.top().getClass());
    }

    /**
     * The hand-out push (小智 导名单) opens by role: the manager gets the stores' progress and goes
     * down to an employee's customers, the advisor gets the employees of the store, the beautician her
     * own customers, and a push naming the applicant opens the task hand-out. A contact result set on
     * the customer list shows in the progress. Her customer search with no match shows 暂无数据.
     */
    @Test
    public void handOutPushOpensEachRolesScreen() {
        String push = "{\"key\":\"XIAOZHI_APPLY\",\"id\":\"3501\"}";
        Device app = FeedTest.openAfterLogin(device, "manager", "manager2024", JaguarBaoRootActivity.class);
        open(push);
        app.waitFor(1200);
        assertEquals(RollStoreProgressActivity.class, app.top().getClass());
        FeedTest.rowWith(app, "东湖店").performClick();
        app.waitFor(1200);
        assertEquals(RollStaffProgressActivity.class, app.top().getClass());
        FeedTest.rowWith(app, "吴顾问").performClick();
        app.waitFor(1200);
        assertEquals(RollContactCustomerActivity.class, app.top().getClass());
        // 李娜 is marked unsuitable to contact; the stand-in keeps it for the progress pages
        FeedTest.rowWith(app, "李娜").findViewById(id("ll_contact_root")).performClick();
        app.waitFor(800);

        openNew("{\"key\":\"XIAOZHI_APPLY\",\"id\":\"3501\",\"ApplyUser\":\"郑总\"}");
        app.waitFor(1200);
        assertEquals(RollIssueTaskActivity.class, app.top().getClass());
        assertTrue(FeedTest.shows(app, "东湖店(共计3人)"));
        assertTrue(app.texts().contains("李娜"));

        Device advisor = FeedTest.openAfterLogin(new Device(), "advisor", "advisor2024", JaguarBaoRootActivity.class);
        open(push);
        advisor.waitFor(1200);
        assertEquals(RollStaffProgressActivity.class, advisor.top().getClass());
        View wu = FeedTest.rowWith(advisor, "吴顾问");
        assertEquals("1", ((TextView) wu.findViewById(id("tv_no_contact_count"))).getText().toString());

        Device beautician = FeedTest.openAfterLogin(new Device(), "beautician", "beautician2024", JaguarBaoRootActivity.class);
        openNew(push);
        beautician.waitFor(1200);
        assertEquals(RollContactCustomerActivity.class, beautician.top().getClass());
        assertNotNull(FeedTest.rowWith(beautician, "刘芳"));
        beautician.tap("rl_search_root").waitFor(1000);
        beautician.type("et_ac_customer_unit_search", "无此人").tap("tv_ac_customer_unit_search");
        assertTrue(FeedTest.shows(beautician, "暂无数据"));
    }

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The address the top screen's web view was last told to load. */
    private static String loaded(Device d) {
        return shadowOf(FeedTest.find(d.top().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /**
     * Each shared web page opens from where the app starts it and loads its address: the splash
     * advert and the article page from the stand-in (sharing without WeChat installed is refused), the
     * BI report from the address the login returned, the teacher plan from the plan index, the data
     * board's term page; eHR and OA, whose only starter (the old home menu) is never shown, load their
     * configured pages.
     */
    @Test
    public void webPagesOpenFromWhereTheAppStartsThem() {
        Device board = FeedTest.openAfterLogin(device, "manager", "manager2024", DataBoardActivity.class);
        board.tap("img_data_board_dw_passenger_flow").waitFor(300);
        assertEquals(NounExplainWebActivity.class, board.top().getClass());
        assertTrue(loaded(board).endsWith("/xibao_static_html/passenger.html"));

        Device start = new Device().launch(SplashActivity.class).waitFor(1000);
        start.tap("activity_splash_adver").waitFor(500);
        assertEquals(WXEntryWebActivity.class, start.top().getClass());
        assertEquals(backend.base() + "/h5/articles/1901", loaded(start));
        assertTrue(start.texts().contains("行业资讯"));
        start.tap("iv_wx_share").waitFor(300);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(WXEntryWebActivity.class, start.top().getClass());
        start.tap("x_web_view_btnBack").waitFor(1000);
        assertEquals(MainActivity.class, start.top().getClass());

        start.tap("bt_update_version_no").tap("rb_mine").waitFor(800).tap("rl_analysis").waitFor(300);
        assertEquals(GYWebViewActivity.class, start.top().getClass());
        assertTrue(loaded(start).startsWith(backend.base() + "/h5/guan?ssoToken="));

        Device plan = new Device().launch(NewPlanMainActivity.class).waitFor(1200);
        plan.tap("rl_teacher_plan").waitFor(1000);
        assertEquals(NewPlanTeacherTableActivity.class, plan.top().getClass());
        plan.tap("imageRight").waitFor(300);
        assertEquals(OfficeWebViewActivity.class, plan.top().getClass());
        assertEquals(backend.base() + "/h5/plan/1402", loaded(plan));

        Device ehr = new Device().launch(EHRWebActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.screens_ehr_url), loaded(ehr));
        Device oa = new Device().launch(OAWebActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.screens_oa_url), loaded(oa));
    }

    /** The end of a call (state back to idle after the phone-state broadcast) posts the sticky follow-up event. */
    @Test
    public void hangingUpPostsTheFollowUpEvent() {
        EventBus.getDefault().removeStickyEvent(MyPhoneReceiverBus.class);
        Application app = RuntimeEnvironment.getApplication();
        new MyPhoneReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);

        assertNotNull(EventBus.getDefault().getStickyEvent(MyPhoneReceiverBus.class));
    }

    /** From the customer detail: the advisor calls 王丽 from her detail; hanging up prompts the follow-up record. */
    @Test
    public void hangingUpACallFromTheCustomerDetailPromptsTheFollowUp() {
        EventBus.getDefault().removeStickyEvent(MyPhoneReceiverBus.class);
        CustomerListTest.phoneCalled("13900000001");
        login("advisor", "advisor2024");
        device.top().startActivity(new Intent(device.top(), CustomerInfoActivity.class).putExtra("CustomerIdGoToCustomerInfo", "201"));
        // a finger on the fanned-out 电话 square: what lies on top there takes the touch (a call, not an SMS)
        device.waitFor(1200).tap("iv_customer_info_call_phone_big").waitFor(600).hold("iv_customer_info_to_call_phone");
        CustomerListTest.hangUp();
        device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TextViewDialog, 3000);
        assertTrue("no prompt", ShadowDialog.getLatestDialog() instanceof TextViewDialog);
        TextViewDialog prompt = (TextViewDialog) ShadowDialog.getLatestDialog();
        assertEquals("学会做一个有心人，快去记录一下本次的沟通成果吧。", prompt.mContent.getText().toString());
        assertTrue(device.texts(prompt.getWindow().getDecorView()).containsAll(java.util.List.of("确定", "取消")));
        device.tap("dialog_text_view_sure");
        device.waitFor(1000);
        assertEquals(CustomerInfoFollowRecordActivity.class, device.top().getClass());

        // and from the hand-out list: 确定 opens 跟进记录 for the called customer, 刘芳 (204)
        CustomerListTest.phoneCalled("13900000004");
        Device beautician = FeedTest.openAfterLogin(new Device(), "beautician", "beautician2024", JaguarBaoRootActivity.class);
        openNew("{\"key\":\"XIAOZHI_APPLY\",\"id\":\"3501\"}");
        View row = FeedTest.rowWith(beautician.waitFor(1200), "刘芳");
        row.findViewById(id("img_more")).performClick();
        row.findViewById(id("item_customer_list_call_phone_chat")).performClick();
        CustomerListTest.hangUp();
        beautician.waitUntil(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog() instanceof TextViewDialog, 3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        beautician.waitUntil(() -> beautician.top() instanceof CustomerInfoFollowRecordActivity, 3000);
        assertEquals("204", beautician.top().getIntent().getStringExtra("CustomerId"));
    }
}
