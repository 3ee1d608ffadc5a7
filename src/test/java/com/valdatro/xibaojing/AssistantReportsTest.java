package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valdatro.xibaojing.ui.view.dynamic.AnnualReportListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantConnectCustomerActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPageActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantRecordServiceActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantTemplateSelectActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AttendanceRateActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataBoardActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataStatisticsActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DataStatisticsTabActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportEditActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DayReportInfoActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** J45–J55: service assistant, day reports and data screens, after a real login. */
public class AssistantReportsTest extends AppTest {

    /** Each test is a fresh start of the app: the event bus of an earlier test (its subscribers, its main looper) goes. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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

    @Test
    public void j45_assistantShowsTodaysRemindList() {
        signIn("beautician", "beautician2024");
        open(AssistantActivity.class);
        assertEquals(View.VISIBLE, device.find("tv_ac_assistant_remind_customers_number").getVisibility());
        device.tap("ll_ac_assistant_remind_customers_root");
        until("assistant_page_normal_commit_button");

        assertEquals(AssistantPageActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("提醒顾客", "待提醒", "王丽", "马上提醒"));
    }

    @Test
    public void j46_remindPicksAMessageTemplate() {
        signIn("beautician", "beautician2024");
        open(AssistantActivity.class);
        device.tap("ll_ac_assistant_remind_customers_root");
        until("assistant_page_normal_commit_button").tap("assistant_page_normal_commit_button").waitFor(800);
        assertEquals(AssistantConnectCustomerActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("王丽", "节日快乐，愿您美丽常在！"));

        device.tap("tv_ac_connection_customer_template").waitFor(800);
        assertEquals(AssistantTemplateSelectActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("节日问候"));
    }

    @Test
    public void j46_emptyTemplateIsNotSaved() {
        signIn("beautician", "beautician2024");
        open(AssistantConnectCustomerActivity.class, new Intent().putExtra("CustomerMobile", "13900000001")
                .putExtra("CustomerId", 201).putExtra("CustomerName", "王丽").putExtra("CustomerCode", "C0001").putExtra("AssistantId", "501"));
        device.type("et_ac_connection_customer_content", "").tap("tv_ac_connection_customer_save");

        assertEquals("请输入模板内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j47_recordServiceOpensTheFourSections() {
        signIn("beautician", "beautician2024");
        open(AssistantActivity.class);
        device.tap("ll_ac_assistant_record_service_root");
        until("assistant_page_normal_commit_button");
        assertTrue(device.texts().toString(), shows("记录服务", "刘芳", "马上记录"));

        device.tap("assistant_page_normal_commit_button").waitFor(800);
        assertEquals(AssistantRecordServiceActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("完成度0%", "提交"));
    }

    @Test
    public void j48_bossReadsTheStoresDayReports() {
        signIn("boss", "boss2024");
        open(DayReportStoreListActivity.class);
        assertTrue(device.texts().toString(), shows("日报") && (shows("东湖店") || shows("西湖店")));
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(t -> t.matches("提交\\d+人,未提交\\d+人，共\\d+人")));
    }

    @Test
    public void j49_advisorWritesTodaysDayReport() {
        signIn("advisor", "advisor2024");
        Calendar today = Calendar.getInstance();
        open(DayReportInfoActivity.class, new Intent().putExtra("UserId", "103").putExtra("UserRole", "3")
                .putExtra("UserName", "吴顾问").putExtra("UserJob", "顾问")
                .putExtra("UserSelectYear", "" + today.get(Calendar.YEAR)).putExtra("UserSelectMonth", "" + today.get(Calendar.MONTH))
                .putExtra("UserSelectDay", "" + today.get(Calendar.DAY_OF_MONTH)));
        device.tap("iv_ac_day_report_edit_button").waitFor(500);
        assertEquals(DayReportEditActivity.class, device.top().getClass());

        device.type("et_ac_day_report_edit_content", "今天回访2位顾客").tap("tv_ac_day_report_edit_comment").waitFor(1500);
        untilText("今天回访2位顾客");
        assertEquals(DayReportInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("今天回访2位顾客"));
    }

    @Test
    public void j50_dataBoardShowsTodaysRevenue() {
        signIn("boss", "boss2024");
        open(DataBoardActivity.class);
        assertTrue(device.texts().toString(), shows("2000.00", "储值账户预收", "赠送账户预收"));
    }

    @Test
    public void j51_fiveStepCompletionOfTheStores() {
        signIn("boss", "boss2024");
        open(FiveStepCompleteActivity.class, new Intent().putExtra("pageType", 0));
        assertTrue(device.texts().toString(), shows("管辖门店", "(5.0/10.0门店)"));
    }

    @Test
    public void j52_bossSeesTheStoresAttendanceRanking() {
        signIn("boss", "boss2024");
        open(AttendanceRateActivity.class);
        untilText("西湖店");

        assertTrue(device.texts().toString(), shows("出勤率", "西湖店", "100%"));
    }

    @Test
    public void j53_zeroAppointmentStatistics() {
        signIn("boss", "boss2024");
        open(ZeroSubscriberActivity.class);
        assertTrue(device.texts().toString(), shows("0预约", "东湖店"));
    }

    @Test
    public void j54_managerOpensTheAssistStatistics() {
        signIn("manager", "manager2024");
        open(DataStatisticsActivity.class);
        device.tap("rl_new_customer").waitFor(1000);
        untilText("吴顾问");

        assertEquals(DataStatisticsTabActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), shows("赠送新人券", "吴顾问"));
    }

    @Test
    public void j55_annualReportList() {
        signIn("boss", "boss2024");
        open(AnnualReportListActivity.class);
        assertTrue(device.texts().toString(), shows("年度报告", "周美容 (美容师)", "吴顾问 (顾问)"));
        open(AnnualWebActivity.class, new Intent().putExtra("userId", "101"));
        assertEquals(AnnualWebActivity.class, device.top().getClass());
    }

    @Test
    public void expiredSessionSendsTheAssistantBackToLogin() {
        signIn("beautician", "beautician2024");
        backend.expireSessions();
        open(AssistantPageActivity.class, new Intent().putExtra("assistantPageType", 0));

        assertEquals(LoginActivity.class, device.top().getClass());
    }
}
