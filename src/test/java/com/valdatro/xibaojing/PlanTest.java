/*
 * Robolectric UI tests for the plan screens, run against a backend server that is started fresh
 * before each test and reseeded with fixed accounts, customers, items and plans. Most tests log in
 * as a role account, open a screen with an explicit intent, and drive it through the shared device
 * helper by id or visible text, with waits. They then check visible texts, toasts, dialogs,
 * adapter data or drawables. Local helpers build gestures from scratch, such as wheel drags and
 * calendar touches placed with density-scaled coordinates, and walk from a text's view up to its
 * row's buttons. A few tests build a view on a bare activity without logging in, and a few steer
 * timing or scope from outside the screen: RxJava IO hooks swapped for test schedulers, and a
 * sticky EventBus event that is removed afterwards.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.DailyAimingCustomerListAdapter;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeViewPagerAdapter;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanCustomerListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPlanCustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanCheckActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.NewPlanProjectListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PlanActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PlanEditActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.plan.IntelligentRecommendCustomerActivity;
import com.valdatro.xibaojing.ui.view.plan.MonthlyPromotionActivity;
import com.valdatro.xibaojing.ui.view.plan.NewPlanCreateActivity;
import com.valdatro.xibaojing.ui.view.plan.NewPlanEditActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanDailyAimingActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanDetailActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.AdvanceCollectActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.CheckCustomerActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelConsumeActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.SelPracticeActivity;
import com.valdatro.xibaojing.ui.view.plan.view.TriangleIndicatorWrapperView;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;
import com.valdatro.xibaojing.widget.countclick.CountClickView;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubs.backend.Server;

/** Plans: plan home, create, edit, daily benchmark, check, promotion, market targets, appointment plans. */
public class PlanTest extends AppTest {

    private static final String THIS_MONTH = new SimpleDateFormat("yyyy-MM-01", Locale.CHINA).format(new Date());

    /**
     * Each test starts from the seed, as the tests here change it (plans created, ticked, deleted, sessions
     * expired): the class's stand-in is replaced by a fresh one, as in AssistantReportsTest.
     */
    @Before
    public void freshBackend() {
        // The old server is stopped before the field is replaced, and pointAppAtBackend runs only
        // after the new server is assigned, so the app's requests go to the server holding this
        // test's data.
        backend.stop();
        backend = Server.start(0);
        pointAppAtBackend();
    }

    /**
     * An explicit intent on the application context, so a screen can be started before any
     * activity exists; callers chain their extras onto it.
     */
    private Intent screen(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * The password is the account name with a fixed suffix appended. The returned device lets
     * callers chain taps and waits straight after login.
     */
    private Device openPlanHome(String account) {
        return loginAndOpen(account, account + "2024", screen(PlanHomeActivity.class));
    }

    /**
     * Each text must equal a whole entry of device.texts(), so a text that is only part of an
     * entry fails. The failure message prints every text found, so the report shows what the
     * screen held instead.
     */
    private static void assertShows(Device device, String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in " + device.texts(), device.texts().contains(text));
        }
    }

    @Test
    public void planHomeShowsTheMonthKpiCardsFromTheBackend() {
        openPlanHome("manager");

        assertEquals(PlanHomeActivity.class, device.top().getClass());
        // The data block must be visible, or the card checks below could pass on views the user
        // cannot see.
        assertEquals(View.VISIBLE, device.find("layout_home_data").getVisibility());
        assertShows(device, "计划追标", "储值账户预收", "赠送账户预收", "95000.00");
        // each card its own figure: 总预收 = 储值 + 赠送 targets of the store
        assertShows(device.find("view_card_total_pre_income"), "105000.00");
        assertShows(device.find("view_card_sm_pre_income"), "95000.00");
        assertShows(device.find("view_card_em_pre_income"), "10000.00");
    }

    /**
     * Java picks this overload when the first argument is a View. It searches only that card's
     * subtree, so a figure shown on a different card does not satisfy it.
     */
    private static void assertShows(View card, String text) {
        assertTrue(text + " not on the card", Device.findText(card, text) != null);
    }

    @Test
    public void everyPlanHomeCardShowsItsTitle() {
        openPlanHome("manager");

        assertShows(device, "预收", "项目消耗", "产品销售", "项目实操", "客流");
    }

    @Test
    public void aMonthDraggedOnTheWheelShowsOnThePlanHome() {
        openPlanHome("manager").tap("tv_date");
        SelectMonthDialog months = (SelectMonthDialog) device.dialog();
        // Dragging away from the nearer end of the year leaves room to move. In July to December
        // the wheel goes toward earlier months, and in January to June toward later ones, so the
        // selection can always change.
        int now = LocalDate.now().getMonthValue();
        drag(months.mMonth, now > 6 ? 60 : -60); // down to earlier months, up to later ones
        // selectMonth holds the picked month as a string. Comparing it with the unpadded current
        // month proves the wheel moved before the dialog is confirmed.
        assertNotEquals(String.valueOf(now), months.selectMonth);
        device.tapText("确定");
        // The header is expected as the year, 年, the month exactly as selectMonth holds it, and 月.
        // For example, a selectMonth of 3 must appear as 年3月 after the year.
        assertShows(device, LocalDate.now().getYear() + "年" + months.selectMonth + "月");
    }

    /** A finger down on the view's centre, moved by dp, held still and lifted, sent through its window; then the view settles. */
    private void drag(View view, int dp) {
        // Window coordinates are used because the events go to the root view, which routes them to
        // the child under the finger.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // dp is scaled by the display density into pixels. At density 2, 60 dp becomes a 120 px
        // move downward, and a negative dp moves the finger upward.
        float to = y + dp * view.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        // All four events share one downTime, which makes them a single gesture. Their event
        // times, 0, 100, 400 and 500 ms after the down, spread out the move, the pause and the
        // lift.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, to, 0));
        // Waiting lets the wheel settle on a month before its selection is read.
        device.waitFor(1000);
    }

    /** A visit day in this month other than today (today's plans are the daily benchmark's). */
    private static LocalDate visitDay() {
        LocalDate today = LocalDate.now();
        LocalDate next = today.plusDays(1);
        // On the 15th this gives the 16th. On a month's last day the next day falls in the
        // following month, so the day before is returned instead.
        return next.getMonth() == today.getMonth() ? next : today.minusDays(1);
    }

    /** From the plan home to the create screen of a customer of the beautician not yet planned. */
    private void openCreatePlanFor(String customer) {
        openPlanHome("beautician").tap("tv_set_plan").waitFor(1000);
        ((ViewPager2) device.find("vp_customer_list")).setCurrentItem(1, false);
        // The second page was shown without animation, so no scroll has to finish; this wait only
        // lets its list load before the customer's name is tapped.
        device.waitFor(1000);
        device.tapText(customer);
        // Any other screen here would make every later step act on the wrong activity.
        assertEquals(NewPlanCreateActivity.class, device.top().getClass());
    }

    /** Picks the day in the calendar sheet the date strip opens, and confirms it. */
    private void pickVisitDay(LocalDate day) {
        device.tap("ll_select_date");
        // The sheet is taken from the latest dialog's decor view, so the taps reach its own views
        // and not the screen behind it.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The day is matched by its bare day-of-month number, such as 16 for the 16th. The assert
        // fails the test when no such text can be tapped.
        assertTrue(Device.tapText(sheet, String.valueOf(day.getDayOfMonth())));
        assertTrue(Device.tapText(sheet, "确定"));
        device.waitFor(300);
    }

    /** Taps the + of the row that shows the name. */
    private static void plus(View in, String name) {
        // Climbs from the name's view through its parents to the nearest ancestor that holds an
        // iv_plus. findViewById searches that ancestor's whole subtree, so stopping at the nearest
        // one keeps the tap on the name's own row.
        View row = Device.findText(in, name);
        while (row.findViewById(R.id.iv_plus) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_plus).performClick();
    }

    @Test
    public void beauticianPlansAVisitWithACardDeductionForACustomer() {
        openCreatePlanFor("王丽");
        assertShows(device, "选择到店时间", "储值余额", "4200.00");
        // Confirming before any day is picked must be refused with a prompt toast and no request.
        device.tap("btn_confirm");
        assertEquals("请选择到店时间", ShadowToast.getTextOfLatestToast());

        LocalDate day = visitDay();
        pickVisitDay(day);
        // The strip shows how many days are picked against the most allowed, and the picked day in
        // yyyy.MM.dd form.
        assertShows(device, "当前已选1天，1次最多可选8天", day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));

        // The 请选择 inside the deduction block opens the item picker, which becomes the top activity
        // after the wait.
        assertTrue(Device.tapText(device.find("view_project_buckle"), "请选择"));
        device.waitFor(1000);
        Activity items = device.top();
        assertEquals(SelConsumeActivity.class, items.getClass());
        // The tab labels are read from lTab1's parent, so their order on the strip is checked as
        // well as their presence.
        assertEquals(List.of("项目", "疗程", "促销方案"), device.texts((View) device.find("lTab1").getParent()));
        device.tap("lTab2").waitFor(1000); // no 疗程 among the seeded rows: the tab shows its empty view, not the 项目
        // Page 1 of the pager's adapter is the 疗程 tab's fragment. Its view is inspected directly,
        // so the check does not depend on which page is drawn on top.
        View courses = ((ConsumeViewPagerAdapter) ((ViewPager) device.find("customerViewPager")).getAdapter()).getItem(1).getView();
        assertEquals(View.VISIBLE, courses.findViewById(R.id.emptyEv).getVisibility());
        assertEquals(null, Device.findText(courses, "深层补水护理"));
        device.tap("lTab1").waitFor(1000);
        // The + is found in the picker's window, captured earlier as items, before saveBtn closes
        // it and returns to the create screen.
        plus(items.getWindow().getDecorView(), "深层补水护理");
        device.tap("saveBtn");
        device.waitFor(300);
        // Back on the create screen, the item is listed as its name, x and the count, with its
        // price.
        assertShows(device, "深层补水护理x1", "300.00");

        assertTrue(Device.tapText(device.find("view_project_practise"), "请选择")); // 项目实操: 顾客余项 is her cards' 疗程 and 项目
        device.waitFor(1000);
        // Page 0 of this picker shows the customer's remaining items and is refilled when lTab1 or
        // lTab2 is tapped. That is why the same page view is searched after each switch.
        ConsumeViewPagerAdapter pages = (ConsumeViewPagerAdapter) ((ViewPager) device.find("consumeViewPager")).getAdapter();
        device.tap("lTab2").waitFor(1000);
        plus(pages.getItem(0).getView(), "肩颈疗程");
        device.tap("lTab1").waitFor(1000);
        plus(pages.getItem(0).getView(), "深层补水护理");
        device.tapText("全部品项").waitFor(1000);
        assertTrue(Device.findText(pages.getItem(1).getView(), "深层补水护理") != null); // 全部品项 stays the catalogue
        device.tap("saveBtn").waitFor(300);
        assertShows(device, "肩颈疗程x1", "0.00"); // no catalogue price of that name

        device.waitFor(600).tap("btn_save").waitFor(1000); // past the double-tap guard: a draft first, then the plan made from it
        assertEquals("计划已保存，可继续编辑", ShadowToast.getTextOfLatestToast());
        // Confirming turns the saved draft into a plan and opens the plan's check screen.
        device.tap("btn_confirm").waitFor(1500);
        assertEquals("计划已生成", ShadowToast.getTextOfLatestToast());
        assertEquals(PlanCheckActivity.class, device.top().getClass());
        assertShows(device, "王丽", "肩颈疗程x1", "深层补水护理x1", "300.00", "周美容",
                day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + "到店");
        assertEquals(1, ((RecyclerView) device.find("rv_plan_list")).getAdapter().getItemCount()); // the plan, not its draft beside it

        // Going back twice leaves the check and create screens. The customer list opened from
        // tv_check_plan must now include her.
        device.back().back().waitFor(1000).tap("tv_check_plan").waitFor(1000);
        assertEquals(CheckCustomerActivity.class, device.top().getClass());
        assertShows(device, "王丽");
    }

    /** On the edit screen opened without a plan (create mode) a beautician, who has no picker, is the responsible person. */
    @Test
    public void beauticianCreatesAPlanOnTheEditScreen() {
        // The screen is opened by intent with a customer, a department and the current day but no
        // plan id, so it starts in create mode.
        loginAndOpen("beautician", "beautician2024", screen(NewPlanEditActivity.class).putExtra("customerId", "202")
                .putExtra("departId", "11").putExtra("currentDate", LocalDate.now().toString()));
        pickVisitDay(visitDay());
        device.tap("btn_confirm").waitFor(1500);
        assertEquals(PlanCheckActivity.class, device.top().getClass());
        // The check screen names the customer and the beautician as responsible, although no
        // person was picked.
        assertShows(device, "李娜", "周美容");
    }

    /** A count typed into an item's count field above the most it can take is cut to that most. */
    @Test
    public void aCountTypedAboveTheMostIsCutToIt() {
        // A bare activity hosts the view, so neither login nor the backend is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountClickView count = new CountClickView(activity);
        activity.setContentView(count);
        // The most is set before typing. Typing 12 against a most of 5 must leave getCount() at 5.
        count.setMaxCount(5);
        EditText field = count.findViewById(R.id.tv_count);
        // The field is focused before its text changes, as it would be when a user types into it.
        field.requestFocus();
        field.setText("12");
        assertEquals(5, count.getCount());
    }

    /** A search in the item list that matches no item shows the empty view without the rows of before. */
    @Test
    public void aSearchMatchingNoItemLeavesNoRowsOfBefore() {
        openCreatePlanFor("李娜");
        assertTrue(Device.tapText(device.find("view_project_buckle"), "请选择"));
        device.waitFor(1000);
        // The page view is captured before the search, so the checks below look at the same view
        // after its list is refreshed.
        View items = ((ConsumeViewPagerAdapter) ((ViewPager) device.find("customerViewPager")).getAdapter()).getItem(0).getView();
        assertTrue(Device.findText(items, "深层补水护理") != null);
        // A term that matches nothing must empty the list, not keep the earlier rows hidden under
        // the empty view.
        device.type("searchEt", "无此项目").tap("searchTv").waitFor(1000);
        assertEquals(View.VISIBLE, items.findViewById(R.id.emptyEv).getVisibility());
        assertEquals(null, Device.findText(items, "深层补水护理"));
    }

    @Test
    public void savedPlanDraftComesBackWhenTheCustomerIsOpenedAgain() {
        openCreatePlanFor("李娜"); // 王丽 is beauticianPlansAVisitWithACardDeductionForACustomer's
        LocalDate day = visitDay();
        pickVisitDay(day);
        // Saving keeps the create screen open with a draft stored on the backend.
        device.tap("btn_save").waitFor(1000);
        assertEquals("计划已保存，可继续编辑", ShadowToast.getTextOfLatestToast());

        // Going back raises a confirmation dialog, whose sure button is pressed to leave the
        // screen.
        device.back();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        device.waitFor(300);
        device.tapText("李娜");

        assertEquals(NewPlanCreateActivity.class, device.top().getClass());
        // The saved day comes back, and the date button now offers to change the day, which shows
        // the draft was loaded.
        assertShows(device, "修改到店时间", day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
    }

    @Test
    public void beauticianDeletesACustomersPlan() {
        openPlanHome("beautician").tap("tv_set_plan").waitFor(1000);
        List<String> rows = device.texts(); // a row reads name, mobile, then 已计划 where she is planned
        // The message prints the whole list, so a shifted row layout shows up in the report.
        assertEquals(rows.toString(), "已计划", rows.get(rows.indexOf("刘芳") + 2));
        device.tapText("刘芳");
        assertEquals(PlanCheckActivity.class, device.top().getClass());
        assertShows(device, "查看行动计划", "周美容", "修护面霜x1", "肩颈舒缓x1");

        // Deleting asks for confirmation in a dialog first.
        device.tap("iv_delete_plan");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        device.waitFor(1000);

        // With its only plan deleted, the check screen falls back to its empty text.
        assertShows(device, "暂无数据");
        rows = device.back().waitFor(1000).texts(); // her row no longer marked
        assertNotEquals(rows.toString(), "已计划", rows.get(rows.indexOf("刘芳") + 2));
        device.back().waitFor(1000).tap("tv_check_plan").waitFor(1000);
        // The customer list opened from tv_check_plan must drop her as well.
        assertTrue(device.texts().toString(), !device.texts().contains("刘芳"));
    }

    @Test
    public void dailyBenchmarkShowsPlannedAgainstDone() {
        openPlanHome("beautician").tap("tv_daily_aiming").waitFor(1000);

        assertEquals(PlanDailyAimingActivity.class, device.top().getClass());
        // Each figure is checked as a whole text entry, so the planned and done amounts must be
        // shown exactly as given.
        assertShows(device, "每日对标", "项目实操", "260.00", "产品销售", "360.00");
    }

    /** The bubble of the daily benchmark keeps its upside triangle above the content put in after it. */
    @Test
    public void theUpsideTriangleStaysAboveTheContent() {
        TriangleIndicatorWrapperView bubble = new TriangleIndicatorWrapperView(RuntimeEnvironment.getApplication());
        View content = new View(RuntimeEnvironment.getApplication());
        bubble.setContentView(content, 10, 10);
        // The content must be the second child. The triangle stays at index 0 even though
        // setContentView runs after the view is built.
        assertEquals(content, bubble.getChildAt(1));
    }

    @Test
    public void dailyBenchmarkListsTheDaysPlansToTickAndTheUnplannedBookings() {
        openPlanHome("advisor").tap("tv_daily_aiming").waitFor(1000);
        assertEquals(List.of("王丽"), dailyCustomers()); // her plan for today is not done yet

        ((EnhanceTabLayout) device.find("view_tab_layout")).getTabLayout().getTabAt(1).view.performClick();
        // The tab was switched by clicking the tab's own view, as a touch would do, rather than by
        // selecting it in code.
        device.waitFor(1000);
        assertEquals(List.of("张敏"), dailyCustomers()); // booked today without a plan
    }

    @Test
    public void aTouchOnAPlansDetailOpensIt() {
        openPlanHome("beautician").tap("tv_daily_aiming").waitFor(1000);

        device.tapText("详情");

        assertEquals(PlanDetailActivity.class, device.top().getClass());
    }

    private List<String> dailyCustomers() {
        // Names come from the adapter's data, not from the screen, so rows that are off-screen or
        // not yet drawn still count, in the adapter's order.
        RecyclerView list = (RecyclerView) device.find("rv_planned_customer_list");
        return ((DailyAimingCustomerListAdapter) list.getAdapter()).getData().stream()
                .map(DailyPlanCustomerListBean.DailyCustomerPlanBean::getCustomerName).collect(Collectors.toList());
    }

    @Test
    public void aPlanOfTheDayIsTickedOnTheDailyBenchmark() {
        openPlanHome("beautician").tap("tv_daily_aiming").waitFor(1000);
        // The drawable's source resource id tells which image the first checkbox shows. Tapping 完成
        // must replace it with an image from another resource.
        int before = shadowOf(((ImageView) device.find("checkbox")).getDrawable()).getCreatedFromResId();

        device.tapText("完成");

        assertNotEquals(before, shadowOf(((ImageView) device.find("checkbox")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void checkPlanListsTheBeauticiansCustomersWithTheirPlans() {
        openPlanHome("beautician").tap("tv_check_plan").waitFor(1000);

        assertEquals(CheckCustomerActivity.class, device.top().getClass());
        assertShows(device, "刘芳", "共1个计划");
    }

    @Test
    public void storedValueCardOpensTheStoresStoredValueFigures() {
        openPlanHome("manager");
        // The tap is limited to the stored-value card, so the same title elsewhere on the screen
        // cannot open the wrong page.
        assertTrue(Device.tapText(device.find("view_card_sm_pre_income"), "储值账户预收"));
        device.waitFor(1000);

        assertEquals(AdvanceCollectActivity.class, device.top().getClass());
        assertShows(device, "储值账户预收-门店", "东湖店", "2000.00", "95000.00");
    }

    @Test
    public void activitySettingsFromTheOptionMenuShowTheMonthsPromotions() {
        openPlanHome("manager");
        device.tapText("设置");
        // The option menu is a popup window, found through the application's shadow and not
        // through the activity's views.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Device.tapText(menu, "活动设置"));
        // The long wait covers opening the screen and loading both the month's activities and its
        // calendar.
        device.waitFor(2500);

        assertEquals(MonthlyPromotionActivity.class, device.top().getClass());
        assertShows(device, "本月活动", "签到有礼", "周年庆");

        // Today is taken in GMT+08:00, so the day under test does not depend on the test machine's
        // time zone.
        LocalDate today = LocalDate.now(ZoneId.of("GMT+08:00"));
        // The start day stays inside the month. After the 14th it is a week earlier, so the 20th
        // starts from the 13th; otherwise it is a week later, so the 3rd starts from the 10th.
        touchDay(today.getDayOfMonth() > 14 ? today.minusDays(7) : today.plusDays(7), today); // a drag lifted on today picks no day
        assertShows(device, "周年庆");
        touchDay(today, today); // no activity runs today
        assertTrue(device.texts().toString(), !device.texts().contains("周年庆"));
    }

    /** A finger down on one day of the calendar's month, moved to another and lifted: the grid starts on the Sunday before the 1st. */
    private void touchDay(LocalDate from, LocalDate day) {
        // The grid is the calendar view's first child. Events are sent straight to it, so the
        // coordinates are relative to the grid.
        View grid = ((ViewGroup) device.find("view_calendar")).getChildAt(0);
        float[] down = cellCentre(grid, from);
        float[] up = cellCentre(grid, day);
        // Every event has time 0, so the grid reacts only to where the finger goes down and where
        // it is lifted.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, down[0], down[1], 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, up[0], up[1], 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, up[0], up[1], 0));
        device.waitFor(1500);
    }

    private static float[] cellCentre(View grid, LocalDate day) {
        // The 1st's weekday value modulo 7 puts Sunday in column 0. For a month starting on a
        // Wednesday (3), the 10th lands in cell 3 + 10 − 1 = 12.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Cell 12 is column 12 % 7 = 5 and row 12 / 7 = 1, so the point is 5.5 seventh-widths
        // across and 1.5 rows down. The test assumes rows 48 dp tall.
        return new float[] {(cell % 7 + 0.5f) * grid.getWidth() / 7, (cell / 7 + 0.5f) * 48 * grid.getResources().getDisplayMetrics().density};
    }

    @Test
    public void targetGapPushOpensTheStoreTargetCheck() {
        loginAndOpen("manager", "manager2024", screen(NewPlanCheckActivity.class)
                .putExtra("mTimeStamp", System.currentTimeMillis()).putExtra("fromActivity", "push"));

        assertEquals(NewPlanCheckActivity.class, device.top().getClass());
        // The total line must read exactly as one text, sign and two decimals included.
        assertShows(device, "王丽", "顾客目标合计:￥6000.00");
        assertEquals(1, device.texts().stream().filter(t -> t.startsWith("已完成总计")).count()); // one footer shows

        // Submitting the targets must report success before the right-hand button leads on.
        device.tap("tv_confirm").waitFor(1200);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // btnRight opens the per-project list of the month's customer targets.
        device.tap("btnRight").waitFor(1500);
        assertEquals(NewPlanProjectListActivity.class, device.top().getClass());
        assertShows(device, "高消费潜力", "王丽", "￥5000.00");

        // 添加 on 高消费潜力, 赵雪 found and picked: she shows among the month's targets
        device.tap("tv_add_customer_up").waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000) // the popup's customers loaded
                .type("et_customer_name", "赵雪").tap("tv_search").waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000);
        assertTrue(Device.tapText(device.find("rcl_customer_list"), "赵雪")); // her row in the popup's list
        // The popup closes and the list refreshes asynchronously, so the test polls for up to 3000
        // ms instead of waiting a fixed time.
        device.waitUntil(() -> device.texts().contains("赵雪"), 3000);
        assertShows(device, "赵雪");
    }

    @Test
    public void targetGapPushForSeveralStoresOpensTheStoreList() {
        // A list screen of stores, opened as from a push, must show each store with its district
        // in brackets.
        loginAndOpen("manager", "manager2024", screen(NewPlanListActivity.class)
                .putExtra("mTimeStamp", System.currentTimeMillis()).putExtra("fromType", "plan"));

        assertEquals(NewPlanListActivity.class, device.top().getClass());
        assertShows(device, "东湖店", "(东湖区)");
    }

    @Test
    public void advisorChangesTheQuantityOfAnAppointmentPlan() {
        loginAndOpen("advisor", "advisor2024", planEdit801());
        // Before any edit, the item shows its saved quantity of 2 and amount of 600.00.
        assertShows(device, "编辑计划", "深层补水护理", "王丽  (C0001)", "2", "600.00");

        // The arrow opens the item picker, the swipe moves its pager to the 项目 page, and tapping a
        // row there picks that item.
        device.tap("adapter_plan_edit_project_arrow").waitFor(1000).swipe("vp_ac_sale_analysis_project").waitFor(1000).tapText("肩颈舒缓").waitFor(500);
        device.type("adapter_plan_edit_subscribe_done_number", "3");
        assertShows(device, "肩颈舒缓", "663.00"); // 260.00 × 3 at 王丽's project discount of 85
        // The first item is picked again before committing, and the reopened screen below shows it
        // with the typed quantity.
        device.tap("adapter_plan_edit_project_arrow").waitFor(1000).swipe("vp_ac_sale_analysis_project").waitFor(1000).tapText("深层补水护理").waitFor(500);
        device.tap("tv_adapter_plan_edit_commit").waitFor(1000);
        // The screen is started again with a new intent, so the figures checked next come from the
        // saved plan and not from the edited screen.
        device.top().startActivity(planEdit801());
        device.waitFor(1000);

        // 765.00 equals 3 × 300.00 × 0.85, where 300.00 is 600.00 split over the earlier quantity
        // of 2.
        assertShows(device, "深层补水护理", "3", "765.00");
    }

    /** 项目's goods that come back only after the user went back to 物品 stay on 项目. */
    @Test
    public void goodsOfATabLeftBeforeTheyCameStayOnThatTab() {
        loginAndOpen("advisor", "advisor2024", planEdit801());
        device.tap("adapter_plan_edit_project_arrow").waitFor(1000);
        // Each load's IO work lands on whichever scheduler the hook returns when the request is
        // made. Two schedulers let the test release the two loads in reverse order.
        TestScheduler first = new TestScheduler();
        TestScheduler second = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> first);
        device.swipe("vp_ac_sale_analysis_project"); // 项目
        RxJavaHooks.setOnIOScheduler(io -> second);
        device.tapText("物品");
        second.triggerActions(); // 物品's goods come back first, then 项目's
        first.triggerActions();
        device.waitFor(500);

        // Both pages' goods must show, so 项目's late results were not dropped or moved onto 物品.
        assertShows(device, "玻尿酸精华", "深层补水护理");
    }

    @Test
    public void authorOpensHisPlanFromTheCustomersPlansOfTheMonth() {
        ZoneId zone = ZoneId.of("GMT+08:00");
        // The month is passed as the epoch milliseconds of midnight on the 1st in GMT+08:00, sent
        // as a string extra.
        String firstOfMonth = String.valueOf(LocalDate.now(zone).withDayOfMonth(1).atStartOfDay(zone).toInstant().toEpochMilli());
        loginAndOpen("advisor", "advisor2024", screen(AssistantPlanCustomerInfoActivity.class).putExtra("TimeStamp", firstOfMonth)
                .putExtra("CustomerId", "201").putExtra("CustomerName", "王丽").putExtra("CustomerCode", "C0001"));
        assertShows(device, "深层补水护理");

        // 更多 opens the plan's popup menu, and its edit entry leads to the edit screen.
        device.tapText("更多");
        device.tap("ll_pop_window_plan_info_edit").waitFor(1000);
        assertEquals(PlanEditActivity.class, device.top().getClass());
        assertShows(device, "编辑计划", "深层补水护理");
    }

    /** The legacy plan row opens its edit screen with the plan and its customer (passed as project). */
    private Intent planEdit801() {
        // The customer's name and id travel in the project extras, and the plan is chosen by
        // planId.
        return screen(PlanEditActivity.class).putExtra("planId", "801")
                .putExtra("projectName", "王丽").putExtra("customerCode", "C0001").putExtra("projectId", "201");
    }

    @Test
    public void cLevelGetsNoSetPlanEntry() {
        openPlanHome("boss");

        // GONE, not just hidden, so the entry takes no space on this role's plan home.
        assertEquals(View.GONE, device.find("tv_set_plan").getVisibility());
    }

    @Test
    public void expiredSessionOnPlanHomeGoesBackToLogin() {
        openPlanHome("manager");
        // The server ends every session after login, so the next screen's request is refused and
        // the app must route back to login.
        backend.expireSessions();
        device.top().startActivity(screen(PlanHomeActivity.class));
        device.waitFor(1500);

        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void smartRecommendListsEachTabsCustomersAndMarksThePlannedOne() {
        // 吴顾问's team list must be opened first, because the floating robot entry lives on that
        // screen.
        openPlanHome("advisor").tap("tv_set_plan").waitFor(1000).tapText("吴顾问").waitFor(1000);
        device.tap("view_floating_robot").waitFor(1000);

        assertEquals(IntelligentRecommendCustomerActivity.class, device.top().getClass());
        List<String> rows = device.texts(); // 高价值客: 王丽 alone, planned this month
        int at = rows.indexOf("王丽");
        // subList reads the row in screen order: name, masked mobile, the planned mark, then the
        // count footer. A wrong order or a missing mark fails the test.
        assertEquals(rows.toString(), List.of("王丽", "139****0001", "已计划", "共有1位顾客"), rows.subList(at, at + 4));
        rows = device.tapText("睡眠客").waitFor(1000).texts(); // 睡眠客: 李娜 alone, without a plan
        at = rows.indexOf("李娜");
        // Without a plan there is no mark, so the count footer follows straight after the mobile.
        assertEquals(rows.toString(), List.of("李娜", "139****0002", "共有1位顾客"), rows.subList(at, at + 3));
    }

    @Test
    public void marketTargetGoalStartedWithItsPointCountsAsNothingYet() {
        // The list is opened as if from the check screen, and the long wait lets the targets load.
        loginAndOpen("manager", "manager2024", screen(NewPlanProjectListActivity.class)
                .putExtra("mTimeStamp", System.currentTimeMillis()).putExtra("fromActivity", "NewPlanCheckActivity"));
        device.waitFor(1500);
        assertShows(device, "高消费潜力", "王丽");

        // A lone point is what the field holds mid-typing, and it must be read as 0 rather than
        // crash or be refused.
        device.type("et_goal_num", "."); // the first key of ".5"

        assertEquals(NewPlanProjectListActivity.class, device.top().getClass());
        assertShows(device, "￥0.00"); // the project's total without 王丽's ￥5000.00, the point counting as 0
    }

    @Test
    public void aStorePickedAsScopeBeforeThePlanListOpensIsItsScope() {
        openPlanHome("manager");
        try {
            // the scope screen posts the picked store sticky and closes
            EventBus.getDefault().postSticky(new JurisdictionSectionBus("东湖店", 11, "", 2, "", ""));
            // The sticky event is posted before the screen starts, so a sticky subscriber receives
            // it as soon as it registers.
            device.top().startActivity(screen(PlanActivity.class));
            device.waitFor(1500);

            assertEquals(PlanActivity.class, device.top().getClass());
            // The header shows the store name followed by two spaces, exactly as the adapter
            // writes it.
            assertEquals("东湖店  ", ((android.widget.TextView) device.find("tv_adapter_customer_plan_header")).getText().toString());
        } finally {
            // Sticky events stay in the default bus after a test ends. Removing this one keeps
            // later tests from starting with this store as their scope.
            EventBus.getDefault().removeStickyEvent(JurisdictionSectionBus.class);
        }
    }

    /** Deleting a visit day before the one being edited keeps that day's plan on the screen. */
    @Test
    public void deletingAnEarlierVisitDayKeepsTheEditedDaysPlan() {
        openCreatePlanFor("李娜");
        // These are the first three days of the month other than today and visitDay(). If today is
        // the 2nd, visitDay() is the 3rd, so the days are the 1st, 4th and 5th.
        List<LocalDate> days = LocalDate.now().withDayOfMonth(1).datesUntil(LocalDate.now().plusMonths(1).withDayOfMonth(1))
                .filter(day -> !day.equals(LocalDate.now()) && !day.equals(visitDay())).limit(3).collect(Collectors.toList());
        device.tap("ll_select_date");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (LocalDate day : days) {
            assertTrue(Device.tapText(sheet, String.valueOf(day.getDayOfMonth())));
        }
        assertTrue(Device.tapText(sheet, "确定"));
        device.waitFor(300);
        DateTimeFormatter strip = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        // Tapping the third picked day in the strip makes it the day being edited, so the item
        // added next belongs to it.
        assertTrue(Device.tapText(device.find("rv_selected_date"), days.get(2).format(strip)));
        device.waitFor(300);

        assertTrue(Device.tapText(device.find("view_project_buckle"), "请选择"));
        device.waitFor(1000);
        plus(device.top().getWindow().getDecorView(), "深层补水护理");
        device.tap("saveBtn").waitFor(300);
        assertShows(device, "深层补水护理x1");

        // As in plus, the climb stops at the nearest ancestor holding an iv_delete, so only the
        // first day's entry is removed.
        View first = Device.findText(device.find("rv_selected_date"), days.get(0).format(strip));
        while (first.findViewById(R.id.iv_delete) == null) {
            first = (View) first.getParent();
        }
        first.findViewById(R.id.iv_delete).performClick();
        // Deleting a day asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        device.waitFor(300);

        assertEquals(null, Device.findText(device.find("rv_selected_date"), days.get(0).format(strip)));
        // The edited day must still be in the strip with its item, so removing an earlier entry
        // did not shift the edited plan onto another day.
        assertShows(device, days.get(2).format(strip), "深层补水护理x1");
    }

    /** In the chosen items' sheet of 项目实操, a time card that takes the row of a removed item limited to 1 can still go up. */
    @Test
    public void aTimeCardTakingARemovedLimitedItemsRowIsNotCappedByIt() {
        Gson gson = new Gson();
        ArrayList<SelProjectBean.ProjectInfo> chosen = new ArrayList<>();
        // One item is limited to 1 remaining use and one is a time card with 3 remaining. Each
        // starts at count 1, priced 100 and 200.
        chosen.add(gson.fromJson("{id:'1',name:'限次项目',type:1,surplusCount:1,isTime:'n',count:1,price:100}", SelProjectBean.ProjectInfo.class));
        chosen.add(gson.fromJson("{id:'2',name:'时间卡项目',type:1,surplusCount:3,isTime:'y',count:1,price:200}", SelProjectBean.ProjectInfo.class));
        // The chosen items arrive as an extra list, so the sheet opens already holding both rows.
        loginAndOpen("beautician", "beautician2024", screen(SelPracticeActivity.class).putExtra("selList", chosen).putExtra("customerId", "201"));
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a finger's phone: no row's minus holds the sheet's focus
        device.tap("selectInfo").waitFor(300);
        View sheet = device.dialog().getWindow().getDecorView();
        device.tap("iv_minus").waitFor(300); // the sheet's first row, 限次项目, down to 0: it leaves, the rows are bound again
        assertEquals(device.texts(sheet).toString(), -1, device.texts(sheet).indexOf("限次项目"));

        // With the limited row gone, the first iv_plus is the time card's. Its count goes from 1
        // to 2, above the removed row's limit of 1.
        device.tap("iv_plus").waitFor(300);

        // The sheet must show the count 2 and the amount 2 × 200.00 = 400.00.
        assertTrue(device.texts(sheet).toString(), device.texts(sheet).containsAll(List.of("时间卡项目", "2", "¥400.00")));
    }
}
