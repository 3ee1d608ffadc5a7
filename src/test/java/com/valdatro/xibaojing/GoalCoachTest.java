/*
 * Drives the app's goal, invitation, AI web page and customer-list screens end to end under
 * Robolectric, starting each session through the login screen or by opening a screen right after
 * login. Tests act on the shared device field by tapping views by id or text, then assert on the
 * top activity, the shown texts, web view URLs, sent SMS, dialogs and toasts. Helpers chain:
 * loginToMain or openPlanHome start a session, openGoalSetting and openInvitationOfLiuFang walk to
 * a screen, and page reads what the backend field serves. A test that posts a sticky EventBus
 * event removes it in finally, so later tests start without it.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.telephony.SmsManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.eventbus.AssistantConnectCustomerBus;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.view.dynamic.AiJingWebActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ApplicationCenterActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CompleteInvitationActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DailyInvitationActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DailyInvitationEditActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ProgrammeActivitiesActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ScheduleMainActivity;
import com.valdatro.xibaojing.ui.view.extra.BodyConstitutionCenterActivity;
import com.valdatro.xibaojing.ui.view.intelligent.IntelligentCustomerListActivity;
import com.valdatro.xibaojing.ui.view.five.FiveStepCompleteActivity;
import com.valdatro.xibaojing.ui.view.five.GiveCustomerActivity;
import com.valdatro.xibaojing.ui.view.five.widget.InvitationRobotView;
import com.valdatro.xibaojing.ui.view.goal.AdministerShopGoalActivity;
import com.valdatro.xibaojing.ui.view.goal.PersonnelGoalActivity;
import com.valdatro.xibaojing.ui.view.goal.SettingGoalActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.widget.dialog.CommitSuccessDialog;
import com.valdatro.xibaojing.widget.imageSelector.ImgSelActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

/** Goals and the intelligent coach. */
public class GoalCoachTest extends AppTest {

    /** Logs in on the real login screen and lands on the main screen. */
    private Device loginToMain(String account) {
        // Written with commit, which stores the value at once, so the login screen already sees
        // the app as launched once when it starts.
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        // The password is the account plus "2024", so "beautician" logs in with "beautician2024";
        // the privacy view is tapped before the login button, and after a 1.5 s wait the update
        // prompt is dismissed with its no button.
        return device.launch(LoginActivity.class)
                .type("edit_account", account)
                .type("edit_password", account + "2024")
                .tap("iv_fm_ex_pass_account_privacy")
                .tap("bt_login")
                .waitFor(1500)
                .tap("bt_update_version_no");
    }

    /**
     * Builds the intent on the application context, so any activity can start it.
     */
    private Intent screen(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private Device openPlanHome(String account) {
        // Uses the same password rule as loginToMain, but opens the plan home screen straight
        // after login instead of walking through the main screen.
        return loginAndOpen(account, account + "2024", screen(PlanHomeActivity.class));
    }

    /**
     * Searches depth first: it returns the view itself if it is a WebView, otherwise the first
     * match among the children in index order, and null if none is found.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks 目标设定 in the plan home's share menu. */
    private void openGoalSetting() {
        // The share icon opens a popup, and the goal item is tapped inside the latest popup
        // window's content.
        device.tap("iv_wx_share");
        // Fails here if no view in the popup shows that text.
        assertTrue(Device.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "目标设定"));
        // Waits so the goal screen is on top before the caller checks it.
        device.waitFor(1000);
    }

    /**
     * Fails on the first missing text and prints everything currently shown, so the message makes
     * a wrong screen easy to spot.
     */
    private static void assertShows(Device device, String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in " + device.texts(), device.texts().contains(text));
        }
    }

    @Test
    public void beauticianSetsHerMonthGoalAndSeesItKept() {
        openPlanHome("beautician");
        openGoalSetting();
        assertEquals(SettingGoalActivity.class, device.top().getClass());
        // the box refuses letters (1e5 would parse as a number)
        assertEquals("", ((TextView) device.type("smMoneyInput", "1e5").find("smMoneyInput")).getText().toString());

        // After saving, the app returns to plan home, which shows the goal with two decimals:
        // 12345 becomes "12345.00".
        device.type("smMoneyInput", "12345").tap("saveBtn").waitFor(1000);
        assertEquals(PlanHomeActivity.class, device.top().getClass());
        assertShows(device, "12345.00"); // 计划追标 reads the saved goal

        openGoalSetting();
        // Only the prefix is checked, because the box may show the saved amount with decimals.
        assertTrue(((TextView) device.find("smMoneyInput")).getText().toString().startsWith("12345"));
    }

    @Test
    public void advisorSetsGoalsOnTheStaffGoalScreen() {
        openPlanHome("advisor");
        openGoalSetting();

        // The advisor account gets the staff goal screen instead of the single-person goal screen
        // that the beautician gets.
        assertEquals(PersonnelGoalActivity.class, device.top().getClass());
        device.tap("relativeLayout"); // 展开 shows the team's figures
        // The team figure is shown with thousands separators and two decimals.
        assertShows(device, "管辖员工目标设定", "吴顾问顾问团队目标", "50,000.00", "储值账户预收(元)", "客流");

        // a staff row opens that person's 目标设定
        device.tapText("郑总");
        assertEquals(SettingGoalActivity.class, device.top().getClass());
        // The staff row passes the chosen person's name to the goal screen under the
        // currentPersonnelName extra.
        assertEquals("郑总", device.top().getIntent().getStringExtra("currentPersonnelName"));
    }

    @Test
    public void managerSetsAStaffGoalThroughHerStore() {
        openPlanHome("manager");
        openGoalSetting();
        // The manager account gets the store goal screen, which leads to staff through a store.
        assertEquals(AdministerShopGoalActivity.class, device.top().getClass());

        device.tapText("东湖店");
        ((RecyclerView) device.find("goalRv")).scrollToPosition(3); // her row, the fourth, as a finger scrolls to it
        // The pause lets the list bind the row after the scroll, so its text can be found.
        device.waitFor(300).tapText("周美容");
        assertEquals(SettingGoalActivity.class, device.top().getClass());
        device.type("smMoneyInput", "34567").tap("saveBtn").waitFor(1000);
        // Saving from this path returns to the staff goal screen rather than to plan home.
        assertEquals(PersonnelGoalActivity.class, device.top().getClass());
        // 34567 shows as "34,567.00", grouped and with two decimals.
        assertShows(device, "周美容", "34,567.00");
    }

    /** Fetches a page as the web view would, from the stand-in. */
    private static String page(String url) throws Exception {
        // Performs a plain HTTP GET and asserts the status before reading, so a failed page fails
        // here instead of with an empty body.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body and decodes it as UTF-8, so the Chinese text on the page
            // compares correctly.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void giveCustomerOpensThePersonalCarePlanPage() throws Exception {
        loginAndOpen("beautician", "beautician2024", screen(GiveCustomerActivity.class));

        WebView web = (WebView) device.find("webView");
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix is fixed, because the sso token after it changes with each login.
        assertTrue(url, url.startsWith(backend.base() + "/h5/guan?type=2&ssoToken="));
        // The page depends on JavaScript, so the screen must enable it on the web view.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        String html = page(url);
        assertTrue(html, html.contains("个护方案") && html.contains("周美容 · 东湖店"));
    }

    @Test
    public void aiChatOpensTheGptPageWithTheUsersToken() throws Exception {
        loginAndOpen("beautician", "beautician2024", screen(AiJingWebActivity.class));

        // The web view has no id looked up here, so it is found by walking the window's view tree.
        WebView web = findWebView(device.top().getWindow().getDecorView());
        String token = UserTableDao.getInstance(device.top()).getUserTable().getToken();
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must match exactly: the environment host, then "?token=" and the logged-in
        // user's stored token.
        assertEquals(URLs.getGptH5Environment() + "?token=" + token, url);
        assertShows(device, "美业GPT");
        // No setting points the GPT host anywhere but its three built-in hosts (getGptH5Environment
        // is "" here), so the page is fetched from the stand-in as that host's root.
        String html = page(backend.base() + "/" + url);
        assertTrue(html, html.contains("周美容，你好"));
    }

    @Test
    public void appointmentInvitationListFromTheCoachMenu() {
        // a touch on the word under the button does what the button does
        loginToMain("beautician").tap("ll_center_icon").waitFor(500).tapText("智能预约").waitFor(1500);
        // Tapping the label under the centre icon leads to the intelligent customer list.
        assertEquals(IntelligentCustomerListActivity.class, device.top().getClass());
        // not contacted yet: no contact result on her row
        assertShows(device, "刘芳", "139****0004");
        assertFalse(device.texts().toString(), device.texts().contains("当日可到店"));

        // 全部顾客 lists her whether contacted or not, and she is in just one of 七天内未联系 and 七天内已联系
        assertTrue(filtered("七天内未联系") != filtered("七天内已联系"));
    }

    /** Picks the invitation list's contact filter and tells whether 刘芳 is listed under it. */
    private boolean filtered(String filter) {
        device.tap("ll_arrow_customer_tag");
        assertTrue(Device.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), filter));
        // Waits up to 3 s for the refresh layout's private mState to leave "Refreshing"; the cast
        // to Object makes Java pick String.valueOf(Object), so a null field reads as "null" and is
        // not inferred as char[].
        device.tap("tv_confirm").waitUntil(() -> !"Refreshing".equals(String.valueOf((Object) ReflectionHelpers.getField(device.find("layout_refresh"), "mState"))), 3000);
        return device.texts().contains("刘芳");
    }

    /** The beautician's daily invitation list, then the contact screen of 刘芳 from it. */
    private Device openInvitationOfLiuFang() {
        loginToMain("beautician");
        device.tapText("每日邀约"); // the home screen's daily invitation tile
        device.waitFor(1500);
        // The home tile opens the daily invitation list, and the first 联系 on it opens the contact
        // screen.
        assertEquals(DailyInvitationActivity.class, device.top().getClass());
        device.tapText("联系");
        assertEquals(DailyInvitationEditActivity.class, device.top().getClass());
        return device.waitFor(600); // past the send buttons' double-tap guard
    }

    @Test
    public void dailyInvitationSentByTextThenCompletedAndBooked() {
        openInvitationOfLiuFang();
        assertShows(device, "刘芳", "（C0004）");
        // Both SMS permissions are granted before the send button is tapped, so the send goes
        // through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS);
        device.type("ed_customer_content", "刘女士您好，明天来做肩颈舒缓吗？").tap("tv_ac_connection_customer_call_message");
        // Confirms the send in the dialog; only after this is a message recorded by the SMS
        // shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13900000004", sms.getDestinationAddress());
        assertEquals("刘女士您好，明天来做肩颈舒缓吗？", sms.getText());
        // the radio reports the text sent
        device.top().sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        device.waitFor(1000);

        device.tap("tv_record_contact_results").waitFor(500);
        assertEquals(CompleteInvitationActivity.class, device.top().getClass());
        // From the result screen the right-hand button opens the schedule, and back returns to the
        // result screen.
        device.tap("btnRight").waitFor(1000);
        assertEquals(ScheduleMainActivity.class, device.top().getClass());
        device.back().waitFor(300);

        device.tapText("非当日可到店");
        device.tap("tv_ok").waitFor(1500);
        // The success dialog is found by its text inside the latest dialog's window.
        assertTrue(Device.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.closeDialog).performClick();
        // After the dialog closes, back leaves the contact screen, and the longer wait lets the
        // list reload with the new counts.
        device.waitFor(300).back().waitFor(1500);

        assertEquals(DailyInvitationActivity.class, device.top().getClass());
        // One text sent with a recorded result counts as one contact and one effective contact.
        assertShows(device, "今日你已联络1位，有效联络1位", "刘芳", "7天内已联络", "非当日可到店");

        // the five-step page counts it: her store's row, and her row among its staff
        device.top().startActivity(screen(FiveStepCompleteActivity.class).putExtra("pageType", 0));
        device.waitFor(1500);
        // Her store has one staff member done and one not, so the store itself is not counted as
        // complete.
        assertShows(device, "东湖店", "1人已完成，1人未完成", "(0/1门店)");
        device.tapText("东湖店").waitFor(1000);
        // In the store's staff list she shows one contact, the other staff member none, and the
        // total reads one of two people.
        assertShows(device, "周美容", "已联络1人，有效联络1人", "吴顾问", "已联络0人，有效联络0人", "(1/2人)");
    }

    /** The robot's tip bar of the invitation list stays shown while a warning started after it opens is held. */
    @Test
    public void robotTipBarStaysShownThroughItsWarning() {
        // Hosts the view alone in a ConstraintLayout inside an empty activity, so no other app
        // screen runs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConstraintLayout screen = new ConstraintLayout(activity);
        InvitationRobotView robot = new InvitationRobotView(activity);
        screen.addView(robot);
        activity.setContentView(screen);
        robot.startExpandShrinkWarning();
        // Advancing the main looper by 4 s runs everything the warning schedules in that time
        // before visibility is checked.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, robot.findViewById(R.id.ll_robot_tips).getVisibility());
    }

    @Test
    public void invitationResultWithAPhotoPickedFromThePhoneUploadsIt() throws Exception {
        // A real temp file is used, which is deleted when the JVM exits.
        File photo = Files.createTempFile("shoulder", ".png").toFile();
        photo.deleteOnExit();
        // Fixed PNG bytes; the same array is later compared with the uploaded copy.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        Files.write(photo.toPath(), png);
        // Registers the photo with the device before the picker opens, so it shows in the grid.
        device.hasImages(photo);

        openInvitationOfLiuFang().tap("tv_record_contact_results").waitFor(500);
        // The result screen is kept because its imageUrls field is read after the success dialog
        // has covered it.
        Activity result = device.top();
        device.tapText("非当日可到店");
        device.tap("add_layout").waitFor(1000);
        assertEquals(ImgSelActivity.class, device.top().getClass());
        RecyclerView grid = (RecyclerView) device.find("rv_img_sel");
        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // after the camera tile
        device.tap("tv_img_sel_confirm").waitFor(500);
        assertEquals(CompleteInvitationActivity.class, device.top().getClass());

        // Waits up to 3 s for the upload and the submit to bring up the success dialog.
        device.tap("tv_ok").waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommitSuccessDialog, 3000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommitSuccessDialog);
        String sent = String.valueOf((Object) ReflectionHelpers.getField(result, "imageUrls"));
        // imageUrls ends each URL with a comma, so a single upload reads "<base>/files/<name>,".
        assertTrue(sent, sent.startsWith(backend.base() + "/files/") && sent.endsWith(","));
        // Drops the trailing comma and downloads the file, which must hold exactly the bytes that
        // were picked.
        try (InputStream in = new URL(sent.substring(0, sent.length() - 1)).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    @Test
    public void invitationRefusesAnEmptyMessageAndAMissingResult() {
        openInvitationOfLiuFang().tap("tv_ac_connection_customer_call_message");
        // Sending with an empty box shows a toast and nothing else happens.
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());

        // Submitting without picking a result keeps the result screen open and shows no success
        // dialog.
        device.tap("tv_record_contact_results").waitFor(500).tap("tv_ok").waitFor(300);
        assertEquals(CompleteInvitationActivity.class, device.top().getClass());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof CommitSuccessDialog));
    }

    @Test
    public void invitationOpensWithTheTemplatePickedBeforeIt() {
        try {
            // the template screen posts the picked template sticky, then opens the invitation screen
            EventBus.getDefault().postSticky(new AssistantConnectCustomerBus("刘女士您好，明天来做肩颈舒缓吗？", 2603L));
            openInvitationOfLiuFang();
            assertEquals("刘女士您好，明天来做肩颈舒缓吗？", ((TextView) device.find("ed_customer_content")).getText().toString());
        } finally {
            // Removed in finally, so the template does not leak into later tests even when an
            // assertion fails.
            EventBus.getDefault().removeStickyEvent(AssistantConnectCustomerBus.class);
        }
    }

    @Test
    public void invitationTextThatFailedLeavesNoReceiverToRecordTheNextSendTwice() {
        openInvitationOfLiuFang();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS);
        device.type("ed_customer_content", "刘女士您好，明天来做肩颈舒缓吗？").tap("tv_ac_connection_customer_call_message");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        // the radio reports the text failed
        device.top().sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null, null);
        device.waitFor(500);
        // After a failed send the app must have unregistered its receiver, so a second send cannot
        // be recorded by two receivers.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("SENT_SMS_ACTION")));
    }

    @Test
    public void bodyConstitutionCentreListsTheStoresCustomers() {
        loginToMain("beautician").tap("ll_center_icon").waitFor(500).tap("iv_body_constitution_center").waitFor(1500);
        assertEquals(BodyConstitutionCenterActivity.class, device.top().getClass());
        // The centre reports one screened customer, with her constitution type and visit window.
        assertShows(device, "共筛出检测顾客1人", "王丽", "气虚质", "1周内到店");

        // 联系 opens her row's contact buttons; calling the customer from there dials her number
        device.tap("tv_go_to_contact").waitFor(300);
        assertShows(device, "电话", "短信", "微信", "企业微信");
        // The call permission is granted, so tapping the button starts a call intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View row = Device.findText(device.top().getWindow().getDecorView(), "王丽");
        // Climbs from the name's text view through its parents until one contains the call button,
        // which is the customer's row.
        while (row.findViewById(R.id.item_customer_list_call_phone_chat) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.item_customer_list_call_phone_chat).performClick();
        // The shadow hands back the intent the button started.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void activityProgrammesFromTheApplicationCentre() {
        loginToMain("beautician");
        // The application centre is opened straight from the main screen instead of through a
        // menu.
        device.top().startActivity(screen(ApplicationCenterActivity.class));
        device.waitFor(1000);
        device.tapText("活动方案");
        device.waitFor(1500);
        assertEquals(ProgrammeActivitiesActivity.class, device.top().getClass());
        assertShows(device, "春季养生活动");
    }

    @Test
    public void expiredSessionOnTheInvitationListGoesBackToLogin() {
        loginToMain("beautician");
        // Expires the session after login, so the list's first request fails with an expired
        // session.
        backend.expireSessions();
        device.tap("ll_center_icon").waitFor(500).tap("iv_appointment").waitFor(1500);

        // An expired session sends the user back to the login screen instead of showing the list.
        assertEquals(LoginActivity.class, device.top().getClass());
    }
}
