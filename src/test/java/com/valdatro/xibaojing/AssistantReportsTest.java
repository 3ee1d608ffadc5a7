package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.ui.view.dynamic.AnnualReportListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantConnectCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPageActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantRecordInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantRecordServiceActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantServiceNoteActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantTemplateSelectActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantTemplateSelectInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantVisitingCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AttendanceRateActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardActivity;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardDetailBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;
import com.valdatro.xibaojing.eventbus.DayReportReadAvatarBus;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardDetailListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardStoreChartActivity;
import com.valdatro.xibaojing.widget.barcharts.LinChartData;
import com.valdatro.xibaojing.widget.barcharts.StoreChartData;
import com.valdatro.xibaojing.widget.barcharts.StoreChartLayout;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardTypeListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataStatisticsActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataStatisticsTabActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportEditActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportReadAvatarActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStaffListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportStoreListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ZeroSubscriberActivity;
import com.valdatro.xibaojing.ui.view.extra.AnnualWebActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.five.FiveStepCompleteActivity;

import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubs.backend.Server;

/** Service assistant, day reports and data screens, after a real login. */
public class AssistantReportsTest extends AppTest {

    /** Each test is a fresh start of the app: the event bus of an earlier test (its subscribers, its main looper) goes. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Each test starts from the seed, as the jobs here change it (a task reminded, a record committed,
     * sessions expired): the class's stand-in is replaced by a fresh one.
     */
    @Before
    public void freshBackend() {
        backend.stop();
        backend = Server.start(0);
        pointAppAtBackend();
    }

    /**
     * Logs in through the real splash and login screens as a seeded user. The main screen the login
     * opens is left unstarted (its home tab belongs to the main area); the screens of this area are then
     * started the way their callers start them.
     */
    private Device signIn(String account, String password) {
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        // the preference singleton outlives a test: the session of an earlier test must not skip the login
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        device.launch(SplashActivity.class);
        until("edit_account").type("edit_account", account)
                .type("edit_password", password)
                .tap("iv_fm_ex_pass_account_privacy");
        device.find("bt_login").performClick();
        for (int waited = 0; waited < 8000; waited += 20) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                break;
            } else if (next != null) {
                device.waitFor(0);
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            sleep(20);
        }
        assertTrue(signedIn());
        return device;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean signedIn() {
        com.valdatro.xibaojing.db.table.UserTable user =
                com.valdatro.xibaojing.db.dao.UserTableDao.getInstance(device.top()).getUserTable();
        return user != null && user.getToken() != null && !user.getToken().isEmpty();
    }

    /** Starts a screen the way its caller does, with the caller's extras, and lets it load. */
    private Device open(Class<? extends Activity> screen, Intent extras) {
        device.top().startActivity(new Intent(device.top(), screen).putExtras(extras));
        return device.waitFor(1000);
    }

    /** Waits (at most 5 s) until the top screen shows a view with this id, e.g. a list row from the backend. */
    private Device until(String idName) {
        for (int waited = 0; waited < 5000; waited += 100) {
            try {
                if (device.find(idName).isShown()) {
                    break;
                }
            } catch (IllegalArgumentException notYet) {
                // not there yet
            }
            device.waitFor(100);
        }
        return device;
    }

    /** Waits (at most 3 s) until the top screen shows this text. */
    private Device untilText(String text) {
        for (int waited = 0; waited < 3000 && !device.texts().contains(text); waited += 100) {
            device.waitFor(100);
        }
        return device;
    }

    private Device open(Class<? extends Activity> screen) {
        return open(screen, new Intent());
    }

    private boolean shows(String... texts) {
        return device.texts().containsAll(Arrays.asList(texts));
    }

    /** Taps the list row (a view with this id) that shows this text. */
    private void tapRow(String rowIdName, String text) {
        ArrayList<View> rows = new ArrayList<>();
        device.top().getWindow().getDecorView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        int rowId = device.top().getResources().getIdentifier(rowIdName, "id", device.top().getPackageName());
        for (View view : rows) {
            while (view.getId() != rowId && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view.getId() == rowId) {
                view.performClick();
                device.waitFor(500);
                return;
            }
        }
        throw new AssertionError("no row " + rowIdName + " with " + text + " in " + device.texts());
    }

    /** Taps the list item (the RecyclerView's child) that shows this text. */
    private void tapItem(String text) {
        ArrayList<View> found = new ArrayList<>();
        device.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text + " not in " + device.texts(), found.isEmpty());
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        device.waitFor(800);
    }

    @Test
    public void assistantShowsTodaysRemindList() {
        signIn("beautician", "beautician2024");
        open(AssistantActivity.class);
        assertTrue(device.texts().toString(), shows("提醒顾客", "记录服务", "回访顾客"));
        assertEquals(View.VISIBLE, device.find("tv_ac_assistant_remind_customers_number").getVisibility());
        device.tap("ll_ac_assistant_remind_customers_root");
        until("assistant_page_normal_commit_button");

        assertEquals(AssistantPageActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("提醒顾客", "待提醒", "王丽", "马上提醒"));
    }

    /** 已提醒's list that comes back only after the user went back to 待提醒 does not replace 待提醒's. */
    @Test
    public void listOfATabLeftBeforeItCameStaysOffTheOtherTab() {
        signIn("beautician", "beautician2024");
        open(AssistantPageActivity.class, new Intent().putExtra("assistantPageType", 0));
        TestScheduler first = new TestScheduler();
        TestScheduler second = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> first);
        device.swipe("pst_ac_assistant_page_view_pager"); // 已提醒
        RxJavaHooks.setOnIOScheduler(io -> second);
        device.tapText("待提醒");
        second.triggerActions(); // 待提醒's list comes back first, then 已提醒's (empty)
        first.triggerActions();
        device.waitFor(500);

        assertTrue(device.texts().toString(), shows("王丽", "马上提醒"));
    }

    @Test
    public void remindSendsATemplateBySmsAndTheTaskIsReminded() throws PendingIntent.CanceledException {
        signIn("beautician", "beautician2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS);
        open(AssistantActivity.class);
        device.tap("ll_ac_assistant_remind_customers_root");
        until("assistant_page_normal_commit_button").tap("assistant_page_normal_commit_button").waitFor(800);
        Activity connect = device.top();
        assertEquals(AssistantConnectCustomerActivity.class, connect.getClass());
        assertTrue(device.texts().toString(), shows("王丽", "节日快乐，愿您美丽常在！", "电话", "短信", "微信", "企业微信"));

        // 模板 → 节日问候 → the template: it comes back into the editor of the same screen
        device.tap("tv_ac_connection_customer_template");
        untilText("节日问候");
        tapRow("x_adapter_assistant_template_select_root", "节日问候");
        untilText("近30天使用次数：5");
        assertEquals(AssistantTemplateSelectInfoActivity.class, device.top().getClass());
        device.tap("adapter_assistant_template_select_info_root").waitFor(500);
        assertEquals(connect, device.top());
        assertEquals("节日快乐，愿您美丽常在！", ((EditText) device.find("et_ac_connection_customer_content")).getText().toString());

        // send as SMS, confirm; the radio reports it sent
        device.tap("tv_ac_connection_customer_call_message");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13900000001", sms.getDestinationAddress());
        assertEquals("节日快乐，愿您美丽常在！", sms.getText());
        sms.getSentIntent().send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
        untilText("提醒记录");
        assertTrue(device.texts().toString(), shows("提醒记录", "节日快乐，愿您美丽常在！", "周美容", "(美容师)"));

        // back on the task list: 王丽 has left 待提醒 and is under 已提醒
        device.waitFor(500).tap("ll_title_bar_come_back").waitFor(1000);
        assertEquals(AssistantPageActivity.class, device.top().getClass());
        assertFalse(device.texts().toString(), shows("王丽"));
        device.swipe("pst_ac_assistant_page_view_pager");
        untilText("王丽");
        assertTrue(device.texts().toString(), shows("王丽", "提醒详情"));
    }

    @Test
    public void returnVisitBySmsWithAHotTemplate() throws PendingIntent.CanceledException {
        signIn("advisor", "advisor2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS);
        open(AssistantActivity.class);
        device.tap("ll_ac_assistant_visiting_customers_root");
        until("assistant_page_normal_commit_button");
        assertTrue(device.texts().toString(), shows("回访顾客", "王丽", "马上回访"));
        device.tap("assistant_page_normal_commit_button").waitFor(800);
        assertEquals(AssistantVisitingCustomerActivity.class, device.top().getClass());

        // one of the most used visit templates goes into the editor
        tapRow("adapter_assistant_template_select_info_root", "您预约的护理在明天，期待您的光临。");
        device.tap("tv_ac_connection_customer_call_message");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("您预约的护理在明天，期待您的光临。", sms.getText());
        sms.getSentIntent().send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
        untilText("回访记录");
        assertTrue(device.texts().toString(), shows("回访记录", "您预约的护理在明天，期待您的光临。", "吴顾问"));

        device.waitFor(500).tap("ll_title_bar_come_back").waitFor(1000);
        assertFalse(device.texts().toString(), shows("王丽"));
        device.swipe("pst_ac_assistant_page_view_pager");
        untilText("王丽");
        assertTrue(device.texts().toString(), shows("王丽", "回访详情"));
    }

    @Test
    public void emptyTextAndMissingSmsPermissionAreRefused() {
        signIn("beautician", "beautician2024");
        open(AssistantConnectCustomerActivity.class, new Intent().putExtra("CustomerMobile", "13900000001")
                .putExtra("CustomerId", "201").putExtra("CustomerName", "王丽").putExtra("CustomerCode", "C0001").putExtra("AssistantId", "501"));
        device.type("et_ac_connection_customer_content", "").tap("tv_ac_connection_customer_save");
        assertEquals("请输入模板内容", ShadowToast.getTextOfLatestToast());
        device.waitFor(500).tap("tv_ac_connection_customer_call_message");
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());

        device.type("et_ac_connection_customer_content", "明天下午见").waitFor(500).tap("tv_ac_connection_customer_call_message");
        assertEquals("为了你工作的方便，请你开启短信权限", ShadowToast.getTextOfLatestToast());
        ShadowSmsManager.TextSmsParams last = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertTrue("nothing is sent", last == null || !"明天下午见".equals(last.getText()));
    }

    @Test
    public void recordServiceFillsTheSectionsAndCommits() {
        signIn("beautician", "beautician2024");
        open(AssistantActivity.class);
        device.tap("ll_ac_assistant_record_service_root");
        until("assistant_page_normal_commit_button");
        assertTrue(device.texts().toString(), shows("记录服务", "刘芳", "马上记录"));
        device.tap("assistant_page_normal_commit_button");
        untilText("完成度0%");
        assertEquals(AssistantRecordServiceActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("完成度0%", "待填写"));
        // 个性标签 not filled yet: commit does nothing
        device.waitFor(500).tap("ac_assistant_record_service_commit").waitFor(300);
        assertEquals(AssistantRecordServiceActivity.class, device.top().getClass());
        // 项目档案 lists the order's customer's archives: 刘芳's 皮肤检测 of this order is written
        device.waitFor(500).tap("assistant_record_service_project_file_root");
        untilText("皮肤检测");
        assertTrue(device.texts().toString(), shows("皮肤检测", "完成", "体型测量", "待填写"));
        device.back().waitFor(500);

        // 基本信息: the work unit
        device.waitFor(500).tap("assistant_record_service_base_info_root");
        until("rv_ac_assistant_base_info");
        ((RecyclerView) device.find("rv_ac_assistant_base_info")).scrollToPosition(8);
        until("item_assistant_base_info_edit_content").type("item_assistant_base_info_edit_content", "西湖设计院")
                .waitFor(500).tap("tv_ac_assistant_base_info_commit");
        untilText("完成度7%");
        // 跟进记录
        device.waitFor(500).tap("assistant_record_service_follow_record_root");
        until("assistant_follow_record_service_record_edit").type("assistant_follow_record_service_record_edit", "面部补水，下周做肩颈")
                .waitFor(500).tap("tv_ac_assistant_follow_record_commit").waitFor(800);
        // 个性标签
        device.waitFor(500).tap("assistant_record_service_character_tags_root");
        until("et_ac_assistant_character_tag_content").type("et_ac_assistant_character_tag_content", "喜欢安静")
                .waitFor(500).tap("tv_ac_assistant_character_tag_commit");
        untilText("喜欢安静");
        device.waitFor(500).tap("ll_title_bar_come_back").waitFor(800);
        assertEquals(AssistantRecordServiceActivity.class, device.top().getClass());
        assertEquals("完成", ((TextView) device.find("assistant_record_service_follow_record")).getText().toString());
        assertEquals("完成", ((TextView) device.find("assistant_record_service_character_tags")).getText().toString());
        assertEquals("完成", ((TextView) device.find("assistant_record_service_project_file")).getText().toString());

        // commit: 刘芳 moves to 已记录, and its record reads back what was filled in
        device.waitFor(500).tap("ac_assistant_record_service_commit").waitFor(1000);
        assertEquals(AssistantPageActivity.class, device.top().getClass());
        assertFalse(device.texts().toString(), shows("刘芳"));
        device.swipe("pst_ac_assistant_page_view_pager");
        untilText("记录详情");
        assertTrue(device.texts().toString(), shows("刘芳", "记录详情"));
        device.waitFor(500).tap("assistant_page_normal_commit_button");
        untilText("面部补水，下周做肩颈");
        assertEquals(AssistantRecordInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("面部补水，下周做肩颈", "喜欢安静", "西湖设计院"));
    }

    @Test
    public void serviceNoteIsAddedToTheTask() {
        signIn("boss", "boss2024");
        open(AssistantActivity.class);
        device.tap("ll_ac_assistant_service_note_root");
        until("assistant_page_normal_commit_button");
        assertTrue(device.texts().toString(), shows("陈静", "马上备注"));
        device.tap("assistant_page_normal_commit_button").waitFor(500);
        assertEquals(AssistantServiceNoteActivity.class, device.top().getClass());

        device.type("et_ac_assistant_service_note_content", "顾客下次想试肩颈护理").waitFor(500).tap("tv_ac_assistant_service_note_commit").waitFor(1000);
        assertEquals(AssistantPageActivity.class, device.top().getClass());
        assertFalse(device.texts().toString(), shows("陈静"));
        device.swipe("pst_ac_assistant_page_view_pager");
        untilText("顾客下次想试肩颈护理");
        assertTrue(device.texts().toString(), shows("陈静", "顾客下次想试肩颈护理", "郑总"));
    }

    @Test
    public void serviceNoteCommitDoesNothingBeforeATextIsTyped() {
        signIn("boss", "boss2024");
        open(AssistantActivity.class);
        device.tap("ll_ac_assistant_service_note_root");
        until("assistant_page_normal_commit_button").tap("assistant_page_normal_commit_button").waitFor(500);
        assertEquals(AssistantServiceNoteActivity.class, device.top().getClass());

        device.waitFor(500).tap("tv_ac_assistant_service_note_commit").waitFor(1000);
        assertFalse("no empty note is sent", "备注不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AssistantServiceNoteActivity.class, device.top().getClass());
    }

    @Test
    public void bossReadsTheStoresDayReports() {
        signIn("boss", "boss2024");
        open(DayReportStoreListActivity.class);
        assertTrue(device.texts().toString(), shows("日报") && (shows("东湖店") || shows("西湖店")));
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(t -> t.matches("提交\\d+人,未提交\\d+人，共\\d+人")));

        // yesterday 吴顾问 and 周美容 of the three at 东湖店 who write day reports (not the boss or the administrator)
        // wrote theirs: the store's rate, then its staff marked done
        device.tap("ll_time_suspend_left").waitFor(1000);
        assertTrue(device.texts().toString(), shows("66.67%", "提交2人,未提交1人，共3人"));
        tapRow("ll_adapter_day_report_item_root", "东湖店");
        untilText("吴顾问");
        assertEquals(device.texts().toString(), 2, java.util.Collections.frequency(device.texts(), "完成"));
        assertEquals(device.texts().toString(), 1, java.util.Collections.frequency(device.texts(), "未完成"));
    }

    @Test
    public void bossCommentsOnAStaffDayReport() {
        openBeauticiansDayReportAsBoss();
        assertTrue(device.texts().toString(), shows("完成1位顾客护理"));

        device.tap("iv_bar_day_report_comment_button");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.text_content)).setText("很好，继续保持");
        device.waitFor(500);
        dialog.findViewById(R.id.send_comment_message).performClick();
        untilText("很好，继续保持");
        assertTrue(device.texts().toString(), shows("很好，继续保持", "郑总"));
    }

    @Test
    public void theCommentBoxComesBackWhenTheDayReportIsRecreated() {
        openBeauticiansDayReportAsBoss();
        device.tap("iv_bar_day_report_comment_button");
        // the system rebuilds the screen (a turn of the phone) with the comment box over it
        device.top().recreate();
        device.waitFor(500);
        androidx.fragment.app.DialogFragment box = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) device.top()).getSupportFragmentManager().findFragmentByTag("commentDialogFragment");
        assertTrue(box.getDialog().isShowing());
        assertTrue(box.getDialog().findViewById(R.id.text_content).isShown());
    }

    @Test
    public void aSentDayReportCommentIsNotKeptAsADraft() {
        openBeauticiansDayReportAsBoss();

        device.tap("iv_bar_day_report_comment_button");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.text_content)).setText("辛苦了");
        device.waitFor(500);
        dialog.findViewById(R.id.send_comment_message).performClick();
        untilText("辛苦了");

        // the comment box opens again empty, not with the comment just sent
        device.waitFor(1000).tap("iv_bar_day_report_comment_button");
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("", ((EditText) dialog.findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void advisorWritesTodaysDayReport() {
        signIn("advisor", "advisor2024");
        // the application centre's 日报 opens her store's staff list, whose 编辑 (she writes day reports) opens her day
        open(DayReportStaffListActivity.class, new Intent().putExtra("GoToDayReportStaffListActivity", "DynamicFragment"));
        device.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000); // the answer on 编辑 closes the loading dialog
        device.tap("x_day_report_title_bar_edit").waitFor(1000);
        assertEquals(DayReportInfoActivity.class, device.top().getClass());
        device.tap("iv_ac_day_report_edit_button").waitFor(500);
        assertEquals(DayReportEditActivity.class, device.top().getClass());

        device.type("et_ac_day_report_edit_content", "今天回访2位顾客").tap("tv_ac_day_report_edit_comment").waitFor(1500);
        untilText("今天回访2位顾客");
        assertEquals(DayReportInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("今天回访2位顾客"));
    }

    @Test
    public void dayReportSubmitTappedTooSoonAfterBackStillSubmitsOnTheNextTap() {
        signIn("advisor", "advisor2024");
        open(DayReportStaffListActivity.class, new Intent().putExtra("GoToDayReportStaffListActivity", "DynamicFragment"));
        device.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000);
        device.tap("x_day_report_title_bar_edit").waitFor(1000);
        device.tap("iv_ac_day_report_edit_button").waitFor(500);
        device.type("et_ac_day_report_edit_content", "今天回访2位顾客").waitFor(600);

        // back asks whether to leave the unsent text; she stays and taps submit at once, which the double-tap guard drops
        device.tap("ll_title_bar_come_back");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_cancel).performClick();
        device.tap("tv_ac_day_report_edit_comment").waitFor(600);
        assertEquals(DayReportEditActivity.class, device.top().getClass());
        device.tap("tv_ac_day_report_edit_comment").waitFor(1500);
        untilText("今天回访2位顾客");
        assertEquals(DayReportInfoActivity.class, device.top().getClass());
    }

    @Test
    public void dayReportReadersListShowsEveryReader() {
        signIn("boss", "boss2024");
        // the report's reader row posts its readers sticky and opens the list of all of them
        List<DayReportInfoBean.DayReportInfoSeeUserBean> readers = new ArrayList<>();
        for (String name : new String[] {"郑总", "吴顾问", "周美容", "王店长", "李管理", "何静"}) {
            DayReportInfoBean.DayReportInfoSeeUserBean reader = new DayReportInfoBean.DayReportInfoSeeUserBean();
            reader.username = name;
            readers.add(reader);
        }
        EventBus.getDefault().postSticky(new DayReportReadAvatarBus(readers));
        open(DayReportReadAvatarActivity.class);
        assertTrue(device.texts().toString(), shows("郑总", "吴顾问", "周美容"));
        assertEquals(6, ((RecyclerView) device.find("rv_day_report_read_avatar")).getAdapter().getItemCount());
    }

    @Test
    public void revenueTileDrillsDownToStoreTypesThatAddUpToIt() {
        signIn("boss", "boss2024");
        open(DataBoardActivity.class);
        // today's seeded figures of both stores: revenue 2000 + 740 + 260, pre-receipts all 储值账户
        String revenue = ((TextView) device.find("fg_data_board_dw_revenue_income")).getText().toString();
        assertEquals("3000.00", revenue);
        assertEquals("2000.00", ((TextView) device.find("fg_data_board_dw_subscriber_income")).getText().toString());
        assertTrue(device.texts().toString(), shows("营业收入", "储值账户预收", "赠送账户预收"));

        // the revenue tile (the boss has stores) lists the store types of the scope, and they add up to the tile
        tapRow("root_data_board_dw_revenue_income", revenue);
        device.waitFor(500);
        assertEquals(DataBoardTypeListActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("营收", "管辖范围", "美容", "2740.00", "养生", "260.00"));
        LinearLayout rows = (LinearLayout) device.find("ll_data_list");
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < rows.getChildCount(); i++) {
            total = total.add(new BigDecimal(((TextView) rows.getChildAt(i).findViewById(R.id.tv_count)).getText().toString()));
        }
        assertEquals(revenue, total.setScale(2).toPlainString());

        // the appointments tile counts today's orders (东湖店 2, 西湖店 1), and its store chart charts the same orders
        device.back().waitFor(500);
        assertEquals("3", ((TextView) device.find("fg_data_board_dw_sub_times")).getText().toString());
        device.tap("root_data_board_dw_sub_times").waitFor(1000);
        assertEquals(DataBoardStoreChartActivity.class, device.top().getClass());
        List<String> bars = new ArrayList<>();
        for (StoreChartData bar : ReflectionHelpers.<List<StoreChartData>>getField(device.find("lcl_ac_data_board_chart_store"), "mData")) {
            bars.add(bar.getName() + " " + bar.getNumber());
        }
        assertEquals(Arrays.asList("东湖店 2", "西湖店 1"), bars);

        // the month view's second figure is the month's goal from the stores' seeded (non-company) targets
        device.back().waitFor(500);
        device.tap("ac_data_board_month").waitFor(1000);
        assertTrue(device.texts().toString(), shows("目标（位）：500.0", "目标（元）：88000.00"));

        // the 图表 in 物品销售's row charts 物品销售 by store type
        tapChartBeside("物品销售");
        device.tapText("门店");
        assertEquals(DataBoardTypeListActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("物品销售", "780.00"));

        // the appointments' 时间 chart has a bar a day up to today, today's (on top) with today's 3 orders
        device.back().waitFor(500);
        tapChartBeside("预约总数");
        device.tapText("时间");
        device.waitFor(1000);
        LinearLayout days = (LinearLayout) device.find("lcl_ac_data_board_chart");
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), days.getChildCount());
        assertEquals("3", ReflectionHelpers.<LinChartData>getField(days.getChildAt(0), "mData").getNumber());
    }

    /** The store chart refreshed with new figures shows the new bars only. */
    @Test
    public void storeChartRefreshedShowsOnlyTheNewBars() {
        StoreChartLayout chart = new StoreChartLayout(RuntimeEnvironment.getApplication());
        StoreChartData bar = new StoreChartData();
        bar.setName("东湖店");
        bar.setNumber("2");
        chart.setData("2", "1", 0L, null, Arrays.asList(bar, bar), 100, null, "", null);
        chart.setData("2", "1", 0L, null, Arrays.asList(bar), 100, null, "", null);
        assertEquals(1, chart.getChildCount());
    }

    /** The day board moved to yesterday (revenue 1500 + 900 + 5000) keeps yesterday when its day tab is tapped again. */
    @Test
    public void dayTabTappedAgainKeepsTheChosenDay() {
        signIn("boss", "boss2024");
        open(DataBoardActivity.class);
        device.tap("ac_data_board_day").waitFor(1000).tap("ll_time_suspend_left").waitFor(1000);
        assertEquals("7400.00", ((TextView) device.find("fg_data_board_dw_revenue_income")).getText().toString());
        device.waitFor(800).tap("ac_data_board_day").waitFor(1000); // past the double-tap guard
        assertEquals("7400.00", ((TextView) device.find("fg_data_board_dw_revenue_income")).getText().toString());
    }

    /** Taps the word 图表 in the board row that shows this caption (the caption's nearest parent that holds a 图表). */
    /** The boss opens 周美容's day report of two days ago, which has one customer served. */
    private void openBeauticiansDayReportAsBoss() {
        signIn("boss", "boss2024");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        open(DayReportInfoActivity.class, new Intent().putExtra("UserId", "104").putExtra("UserRole", "4")
                .putExtra("UserName", "周美容").putExtra("UserJob", "美容师")
                .putExtra("UserSelectYear", "" + day.get(Calendar.YEAR)).putExtra("UserSelectMonth", "" + day.get(Calendar.MONTH))
                .putExtra("UserSelectDay", "" + day.get(Calendar.DAY_OF_MONTH)));
        untilText("完成1位顾客护理");
    }

    private void tapChartBeside(String caption) {
        ArrayList<View> found = new ArrayList<>();
        device.top().getWindow().getDecorView().findViewsWithText(found, caption, View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(View::isShown).findFirst().get();
        while (Device.findText(row, "图表") == null) {
            row = (View) row.getParent();
        }
        assertTrue(Device.tapText(row, "图表"));
        device.waitFor(800); // past the double-tap guard
    }

    @Test
    public void detailRowsOfATileAddUpToItsFigure() {
        // a beautician's board is her own, and her 客流 and 营业收入 list the rows of those figures
        signIn("beautician", "beautician2024");
        open(DataBoardActivity.class);
        String revenue = ((TextView) device.find("fg_data_board_dw_revenue_income")).getText().toString();
        assertEquals("740.00", revenue);
        device.tap("root_data_board_dw_passenger_flow").waitFor(1000);
        assertEquals(DataBoardDetailListActivity.class, device.top().getClass());
        assertEquals("1.00", detailSum().toPlainString());
        device.back().waitFor(500).tap("root_data_board_dw_revenue_income").waitFor(1000);
        device.tapText("美容");
        assertEquals(DataBoardDetailListActivity.class, device.top().getClass());
        assertEquals(revenue, detailSum().toPlainString());

        // a boss's month 客流 of a store lists that store's rows
        signIn("boss", "boss2024");
        open(DataBoardActivity.class);
        device.tap("ac_data_board_month").waitFor(1000).tap("iv_fg_data_board_my_customer_flow").waitFor(800) // past the double-tap guard
                .tap("data_board_popup_window_store").waitFor(1000);
        assertTrue(device.texts().toString(), shows("东湖店", "7.0"));
        device.tapText("东湖店");
        assertEquals(DataBoardDetailListActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("共7.0位客流"));
        assertEquals("7.00", detailSum().toPlainString());
    }

    /** The figures of the detail list's rows (all of them, shown or scrolled away), added up. */
    private BigDecimal detailSum() {
        RecyclerView list = (RecyclerView) device.find("rv_data_board_detail");
        BigDecimal sum = BigDecimal.ZERO;
        for (DataBoardDetailBean.ListBean row : ReflectionHelpers.<List<DataBoardDetailBean.ListBean>>getField(list.getAdapter(), "mList")) {
            sum = sum.add(new BigDecimal(row.getAmount()));
        }
        return sum;
    }

    @Test
    public void fiveStepCompletionOfTheStores() {
        signIn("boss", "boss2024");
        open(FiveStepCompleteActivity.class, new Intent().putExtra("pageType", 0));
        // none of 东湖店's two staff has contacted her invitations; 西湖店's two have none, so they are done, and so is the store
        assertTrue(device.texts().toString(), shows("管辖门店", "东湖店", "0人已完成，2人未完成", "西湖店", "2人已完成，0人未完成", "(1/2门店)"));
        device.tapText("东湖店");
        assertTrue(device.texts().toString(), shows("吴顾问", "周美容", "(0/2人)"));
    }

    @Test
    public void advisorsReturnVisitTabCountsHisTasks() {
        signIn("advisor", "advisor2024");
        open(FiveStepCompleteActivity.class, new Intent().putExtra("pageType", 1).putExtra("departId", "11").putExtra("departName", "东湖店"));
        device.tapText("回访顾客");
        untilText("吴顾问");
        assertTrue(device.texts().toString(), shows("东湖店", "吴顾问", "待回访1条，已回访0条"));
    }

    @Test
    public void fiveStepTabsOfAStoreComeBackWhenTheScreenIsRecreated() {
        signIn("advisor", "advisor2024");
        // the system rebuilds the screen (a turn of the phone, a language change) with its pages
        ActivityController<FiveStepCompleteActivity> five = Robolectric.buildActivity(FiveStepCompleteActivity.class,
                new Intent(device.top(), FiveStepCompleteActivity.class).putExtra("pageType", 1).putExtra("departId", "11")
                        .putExtra("departName", "东湖店").putExtra("currentPosition", 1)).setup();
        five.recreate();
        List<String> texts = device.waitFor(1500).texts(five.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("吴顾问", "待提醒0条，已提醒0条，已过期0条")));
    }

    @Test
    public void bossSeesTheStoresAttendanceRanking() {
        signIn("boss", "boss2024");
        open(AttendanceRateActivity.class);
        untilText("西湖店");

        // today's shifts: 周美容 of 东湖店's five, 孙美容 of 西湖店's two
        assertTrue(device.texts().toString(), shows("出勤率", "28.57%", "东湖店", "20.00%", "西湖店", "50.00%", "出勤人数", "总人数"));
        device.tapText("西湖店");
        untilText("孙美容");
        assertTrue(device.texts().toString(), shows("1", "2", "50.00%", "孙美容", "新同事", "未排班") && !shows("28.57%"));
        device.back().waitFor(500);

        // the day before has no shifts: every store is still ranked, at 0%, and today's rows are gone
        device.tap("ll_time_suspend_left").waitFor(1000);
        assertTrue(device.texts().toString(), shows("东湖店") && !shows("28.57%") && !shows("50.00%"));
        assertEquals(device.texts().toString(), 3, java.util.Collections.frequency(device.texts(), "0.00%")); // the ring and both stores
        assertEquals(3, ((RecyclerView) device.find("rv_ac_attendance_rate_list")).getAdapter().getItemCount());
    }

    @Test
    public void zeroAppointmentStatistics() {
        signIn("boss", "boss2024");
        open(ZeroSubscriberActivity.class);
        // of today's two staff on shift, 周美容 (东湖店) has bookings and 孙美容 (西湖店) none
        assertTrue(device.texts().toString(), shows("0预约人数", "1", "出勤人数", "2", "东湖店", "0", "西湖店", "当日0预约", "当月0预约"));
        device.tapText("西湖店");
        untilText("孙美容");
        assertTrue(device.texts().toString(), shows("（0单：1次）", "孙美容", "0预约", "1"));
    }

    @Test
    public void managerOpensTheAssistStatistics() {
        signIn("manager", "manager2024");
        open(DataStatisticsActivity.class);
        device.tap("rl_new_customer").waitFor(1000);
        untilText("吴顾问");

        assertEquals(DataStatisticsTabActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("赠送新人券", "吴顾问"));
    }

    @Test
    public void annualReportOfAStaffMember() throws IOException {
        signIn("boss", "boss2024");
        open(AnnualReportListActivity.class);
        assertTrue(device.texts().toString(), shows("年度报告", "周美容 (美容师)", "吴顾问 (顾问)"));

        tapItem("周美容 (美容师)");
        assertEquals(AnnualWebActivity.class, device.top().getClass());
        String url = shadowOf((WebView) device.find("ac_web_view_w_x_chat")).getLastLoadedUrl();
        assertTrue(url, url.contains("/annual/index.html?userId=104&token="));
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("周美容的年度报告") && html.contains("全年喜报2次"));
        }
    }

    @Test
    public void expiredSessionSendsTheAssistantBackToLogin() {
        signIn("beautician", "beautician2024");
        backend.expireSessions();
        open(AssistantPageActivity.class, new Intent().putExtra("assistantPageType", 0));

        assertEquals(LoginActivity.class, device.top().getClass());
    }

    /** The year board's store chart, opened while a store is picked, names that store and its area. */
    @Test
    public void yearStoreChartOfAPickedStoreNamesTheStore() {
        signIn("boss", "boss2024");
        open(DataBoardActivity.class);
        device.tap("iv_jurisdiction_limits_view").waitFor(1500);
        device.tapText("西湖店");
        device.tapText("全部员工");
        assertEquals(DataBoardActivity.class, device.top().getClass());
        device.tap("ac_data_board_year").waitFor(1000).tap("iv_fg_data_board_my_subscribe").waitFor(800) // past the double-tap guard
                .tap("data_board_popup_window_store").waitFor(1000);
        assertEquals(DataBoardStoreChartActivity.class, device.top().getClass());
        assertEquals("西湖店  西湖区", ((TextView) device.find("chart_store_or_person_store")).getText().toString());
    }

    /** Confirmed without turning a wheel, the week dialog reports its week as the week wheel shows it, as after a turn. */
    @Test
    public void weekDialogConfirmedUnturnedReportsTheWeekAsItsWheelShowsIt() {
        signIn("boss", "boss2024");
        open(DataBoardActivity.class);
        device.tap("ac_data_board_week").waitFor(1000).tap("tv_time_suspend_date").waitFor(800);
        com.valdatro.xibaojing.widget.wheelview.dialog.SelectWeekDialog dialog =
                (com.valdatro.xibaojing.widget.wheelview.dialog.SelectWeekDialog) ShadowDialog.getLatestDialog();
        String[] reported = new String[1];
        dialog.setOnWeekDialogListener((year, days, week) -> reported[0] = week);
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        assertEquals(dialog.array_weeks.get(dialog.mWeek.getCurrentItem()), reported[0]);
    }

    /** The week dialog opens on the Monday-to-Sunday range that holds today, a Sunday too. */
    @Test
    public void weekDialogOpensOnTodaysWeek() {
        signIn("boss", "boss2024");
        open(DataBoardActivity.class);
        device.tap("ac_data_board_week").waitFor(1000).tap("tv_time_suspend_date").waitFor(800);
        com.valdatro.xibaojing.widget.wheelview.dialog.SelectWeekDialog dialog =
                (com.valdatro.xibaojing.widget.wheelview.dialog.SelectWeekDialog) ShadowDialog.getLatestDialog();
        assertEquals(dialog.getDays(), dialog.array_days.get(dialog.mDays.getCurrentItem()));
    }

    /** The boss sends a comment and closes the box before the answer comes: the late answer shows no error. */
    @Test
    public void aCommentAnsweredAfterItsBoxClosedShowsNoError() {
        openBeauticiansDayReportAsBoss();

        device.tap("iv_bar_day_report_comment_button");
        EditText box = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.text_content);
        box.setText("收到");
        device.waitFor(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.send_comment_message).performClick();
        // back on the editor closes the box, and the box is gone, while the comment is on its way
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        ((androidx.fragment.app.FragmentActivity) device.top()).getSupportFragmentManager().executePendingTransactions();
        untilText("收到");
        device.waitFor(500);
        assertTrue(device.texts().toString(), shows("收到"));
        assertFalse(ShadowToast.getTextOfLatestToast(), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络错误"));
    }
}
