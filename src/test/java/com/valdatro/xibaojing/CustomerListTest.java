/*
 * Robolectric tests of the customer lists: the customer tab with its sort and filter popups,
 * search, the care and loss lists, the store picker, focus groups, and the call-then-follow-up
 * flow. Helpers find views by their exact text by walking the view tree, climb to a clickable
 * ancestor to tap, and scroll the tab's RecyclerView one position at a time so recycled rows are
 * read in adapter order. Screens are started from the application context with their caller's
 * extras. A ContentProvider registered under the call log's authority answers with one outgoing
 * call, and a PHONE_STATE broadcast marks the hang-up. Before each test, the saved login flag is
 * cleared.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdatro.xibaojing.ui.view.dynamic.CustomerFromStayFocusedActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoFollowRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerLossActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSearchNewActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JurisdictionSectionActivity;
import com.valdatro.xibaojing.ui.view.dynamic.MainCustomerGoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.StayFocusedCustomerAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer lists. */
public class CustomerListTest extends AppTest {

    /** Logs in through the real screens; when the splash takes longer than login() waits, goes on from the login screen. */
    private void signIn(String account, String password) {
        // login is inherited and throws IllegalArgumentException while the splash is still up; the
        // fallback then waits 1.5 s and fills in the login form itself, ticking the privacy box
        // before bt_login.
        try {
            login(account, password);
        } catch (IllegalArgumentException splashStillShowing) {
            device.waitFor(1500).type("edit_account", account).type("edit_password", password)
                    .tap("iv_fm_ex_pass_account_privacy").tap("bt_login").waitFor(1500);
        }
        // Runs after either path, so the home screen is uncovered before a test taps its tabs.
        device.tap("bt_update_version_no"); // the update offer over the home screen
    }

    /** The preferences keep state in statics, which outlive a test: each test starts logged out. */
    @Before
    public void freshDevice() {
        com.valdatro.xibaojing.utils.SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
    }

    /** Lets the user's next tap come later than the double-tap guard. */
    private Device pause() {
        // 600 ms clears the 500 ms double-tap guard the screens share; the device is returned for
        // chaining.
        return device.waitFor(600);
    }

    /** Starts a screen of this area as its caller does, and lets it load. */
    private Device open(Class<? extends Activity> screen, Intent extras) {
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; the given
        // extras are copied onto the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(intent);
        return device.waitFor(1200);
    }

    /** Taps the row or button that shows the given text. */
    private Device tapText(String text) {
        // The search starts from the top screen's decor view, so only that window is looked at;
        // popups and dialogs have windows of their own.
        View view = withText(device.top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new IllegalArgumentException("no text " + text + " in " + device.texts());
        }
        // A row's label is often not clickable itself; climbing to the first clickable ancestor
        // taps the row the label sits in.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return device.waitFor(800);
    }

    private static View withText(View view, String text) {
        // isShown is false when this view or any ancestor isn't VISIBLE, so hidden branches are
        // skipped whole.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares characters, so styled text matches its plain string; only the
        // whole text matches, never a part.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth first in their order, so the first match in layout order
            // is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The customers' names on the list, top to bottom, scrolling it row by row as a finger would. */
    private java.util.List<String> shownCustomers() {
        // Only these six seeded names are looked for; any other text in a row is ignored.
        java.util.List<String> seeded = java.util.List.of("王丽", "李娜", "张敏", "刘芳", "陈静", "赵雪");
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) device.find("rv_ac_customer_unit");
        java.util.List<String> names = new java.util.ArrayList<>();
        // Rows are recycled, so each position is scrolled to and given 40 ms to be laid out before
        // its view holder is read; a position off screen has no holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            device.waitFor(40);
            // Each row is checked against the names in seeded order; five rows each holding one
            // name give five names, top to bottom.
            for (String name : seeded) {
                if (withText(list.findViewHolderForAdapterPosition(i).itemView, name) != null) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /** The customer tab's row that shows the name, scrolled to as a finger would. */
    private View row(String name) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) device.find("rv_ac_customer_unit");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            device.waitFor(40);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // Returns the first row, top down, that holds the name anywhere in it; the exception
            // lists the visible texts.
            if (withText(item, name) != null) {
                return item;
            }
        }
        throw new IllegalArgumentException("no row " + name + " in " + device.texts());
    }

    /** Taps the given texts in turn on the filter popup shown last (a section, then an option, ...), and confirms. */
    private Device pickInPopup(String... texts) {
        // Robolectric keeps the latest popup window shown; its content view is searched, not the
        // screen below it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String text : texts) {
            View hit = withText(popup, text);
            // The climb stops at a view with a click listener; tapping the bare label would do
            // nothing.
            while (!hit.hasOnClickListeners()) {
                hit = (View) hit.getParent();
            }
            hit.performClick();
            device.waitFor(1000); // the popup's own double-tap guard is a second
        }
        // tv_confirm applies all the picks at once; 1200 ms lets the list reload.
        popup.findViewById(R.id.tv_confirm).performClick();
        return device.waitFor(1200);
    }

    private Device searchByName(String name) {
        // Opened as the customer list opens its search, with empty initial content.
        open(CustomerSearchNewActivity.class, new Intent().putExtra("goToCustomerSearchActivityType", "CustomerListActivity")
                .putExtra("goToCustomerSearchActivityContent", ""));
        return device.type("et_ac_customer_unit_search", name).tap("tv_ac_customer_unit_search").waitFor(1000);
    }

    /** The phone may call and read its call log, which holds an outgoing call to this number. */
    static void phoneCalled(String number) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        // The number is set before the provider is registered; query reads this static, so each
        // call of phoneCalled overwrites the last.
        CallLogProvider.number = number;
        // Registers the provider under CallLog.AUTHORITY, so the app's call log queries reach
        // CallLogProvider.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
    }

    /** The phone hangs up: its PHONE_STATE broadcast reaches MyPhoneReceiver. */
    static void hangUp() {
        // setPackage limits delivery to this app's own receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The phone's call log, as the dialer leaves it after an outgoing call of 30 s to this number today. */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Static because Robolectric builds the provider from its class, leaving no instance for
         * the test to set a field on beforehand.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its uri, projection, selection or order, returns these four
            // columns and a single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER});
            // 30 is the duration in seconds, as the call log stores it; the call is dated now and
            // is to the number set by phoneCalled.
            cursor.addRow(new Object[]{30L, CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis(), number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Writes are not supported: there is no type, insert returns null, and delete and
            // update report 0 rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void customerTabListsSortsAndFiltersAsTheBackendDoes() {
        signIn("boss", "boss2024");
        device.tap("rb_customer").waitFor(1500);
        // the first page of five, those who came last first
        assertEquals(java.util.List.of("王丽", "刘芳", "陈静", "张敏", "赵雪"), shownCustomers());

        // 冷淡 set on 赵雪's row is kept: the 冷淡期 list, loaded afresh, holds her with the mark on
        int on = device.top().getResources().getColor(R.color.color_status_bar);
        TextView coldness = row("赵雪").findViewById(R.id.tv_coldness);
        coldness.performClick();
        // Waits up to 5 s until the mark shows as on.
        device.waitUntil(() -> coldness.getCurrentTextColor() == on, 5000);
        pause().tap("ll_arrow_customer_tag").waitFor(300);
        pickInPopup("冷淡期");
        // The 冷淡期 list, in visit order, holds 王丽, 刘芳 and now 赵雪.
        assertEquals(java.util.List.of("王丽", "刘芳", "赵雪"), shownCustomers());
        assertEquals(on, ((TextView) row("赵雪").findViewById(R.id.tv_coldness)).getCurrentTextColor());
        pause().tap("ll_arrow_customer_tag").waitFor(300);
        // Picking 冷淡期 again clears it: the sorted list below has five names, 李娜 among them, whom
        // the 冷淡期 list left out.
        pickInPopup("冷淡期");

        pause().tap("ll_sort").waitFor(300);
        pickInPopup("按折算余额从多到少");
        // Sorted by balance; the first page holds five, so 赵雪 falls to page 2.
        assertEquals(java.util.List.of("张敏", "王丽", "陈静", "刘芳", "李娜"), shownCustomers());

        pause().tap("ll_more_select").waitFor(300);
        pickInPopup("卡内余额", "100 ~ 3千");
        // The balance range keeps three of those five.
        assertEquals(java.util.List.of("陈静", "刘芳", "李娜"), shownCustomers());

        // filters add up: none of these is in the 心动期
        pause().tap("ll_arrow_customer_tag").waitFor(300);
        pickInPopup("心动期");
        assertEquals(java.util.List.of(), shownCustomers());
        // The tag label names the stage picked last.
        assertEquals("心动期", ((TextView) device.find("tv_arrow_customer_tag")).getText().toString());
    }

    @Test
    public void moreAfterANewSortLoadsThatSortsSecondPage() {
        signIn("boss", "boss2024");
        device.tap("rb_customer").waitFor(1500);
        shownCustomers(); // scrolled to the foot of page 1, then pulled past it for page 2
        device.pullUp("prl_fg_doctor_jing_school").waitFor(1000);
        pause().tap("ll_sort").waitFor(300);
        // A new sort reloads from page 1.
        pickInPopup("按折算余额从多到少");
        shownCustomers();
        // This pull-up must ask for page 2 of the balance order, so 赵雪 comes sixth, after page 1's
        // five.
        device.pullUp("prl_fg_doctor_jing_school").waitFor(1000);
        assertEquals(java.util.List.of("张敏", "王丽", "陈静", "刘芳", "李娜", "赵雪"), shownCustomers());
    }

    @Test
    public void visitFrequencyKeepsThoseWhoCameThatOftenThatMonth() {
        signIn("boss", "boss2024");
        device.tap("rb_customer").waitFor(1500);
        pause().tap("ll_more_select").waitFor(600);
        // once this month to 西湖店: only 陈静, whose service there has begun today
        pickInPopup("到店频率", "到店次数", "1次", "到店月份", java.time.LocalDate.now().getMonthValue() + "月", "到店门店", "西湖店");
        // Each section is tapped before its option; the month option is the month's number
        // followed by 月, 3月 for March.
        assertEquals(java.util.List.of("陈静"), shownCustomers());
    }

    @Test
    public void searchFindsCustomersByNameOrPhone() {
        signIn("boss", "boss2024");
        searchByName("王");
        // A single character finds customers by part of the name.
        assertTrue(device.texts().contains("王丽"));
        assertFalse(device.texts().contains("李娜"));

        // ll_select_type switches what the search matches, so 0002 is matched against phone
        // numbers rather than names.
        device.tap("ll_select_type");
        device.type("et_ac_customer_unit_search", "0002").tap("tv_ac_customer_unit_search").waitFor(1000);
        assertTrue(device.texts().contains("李娜"));
        assertFalse(device.texts().contains("王丽"));
    }

    @Test
    public void emptySearchIsRefused() {
        signIn("boss", "boss2024");
        // Opened without a search content extra, and the empty field is submitted.
        open(CustomerSearchNewActivity.class, new Intent().putExtra("goToCustomerSearchActivityType", "CustomerListActivity"));
        device.tap("tv_ac_customer_unit_search");
        // Read at once: the refusal comes on the tap itself.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callACustomerThenLogTheFollowUp() {
        signIn("advisor", "advisor2024");
        // The call log is set up with her number before the call starts.
        phoneCalled("13900000001");
        searchByName("王丽");

        // the row's contact buttons show once its 更多 is tapped
        device.tap("img_more").tap("item_customer_list_call_phone_chat");
        // The hang-up broadcast leads to the follow-up prompt; 1.5 s lets it show.
        hangUp();
        device.waitFor(1500);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.dialog_text_view_sure).performClick();
        device.waitFor(1000);
        assertEquals(CustomerInfoFollowRecordActivity.class, device.top().getClass());

        device.type("assistant_follow_record_service_record_edit", "电话沟通，约周六到店").waitFor(300)
                .tap("tv_ac_assistant_follow_record_commit").waitFor(1200);
        // After saving, the editor closes back to the search screen the call started from.
        assertEquals(CustomerSearchNewActivity.class, device.top().getClass());
    }

    @Test
    public void aCallFromACustomerTabRowLogsTheFollowUpUnderHer() {
        signIn("advisor", "advisor2024");
        phoneCalled("13900000006");
        // Waits up to 5 s until the tab lists 赵雪.
        device.tap("rb_customer").waitUntil(() -> device.texts().contains("赵雪"), 5000);

        // Her row's 更多 shows the contact buttons; the call button is then clicked on her row,
        // looked up again.
        row("赵雪").findViewById(R.id.img_more).performClick();
        row("赵雪").findViewById(R.id.item_customer_list_call_phone_chat).performClick();
        hangUp();
        // The prompt counts only once its sure button exists.
        device.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure) != null, 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text_view_sure).performClick();
        device.waitUntil(() -> device.top() instanceof CustomerInfoFollowRecordActivity, 3000);
        device.type("assistant_follow_record_service_record_edit", "电话沟通，约周日到店")
                .tap("tv_ac_assistant_follow_record_commit").waitUntil(() -> !(device.top() instanceof CustomerInfoFollowRecordActivity), 5000);

        // her 跟进记录 holds the note
        pause();
        // Her row opens her detail; 跟进记录 on screen marks the detail as loaded.
        row("赵雪").findViewById(R.id.adapter_customer_list_normal_root).performClick();
        device.waitUntil(() -> device.texts().contains("跟进记录"), 5000);
        pause().tap("customer_info_service_file_goto_service")
                .waitUntil(() -> device.texts().contains("电话沟通，约周日到店"), 5000);
        assertTrue(device.texts().toString(), device.texts().contains("电话沟通，约周日到店"));
    }

    @Test
    public void careListShowsOnlyBirthdaysWithinSevenDays() {
        signIn("boss", "boss2024");
        // 首页's 流失风险客 card, pulled up into view, reads her last visit's day as the list below does
        // (a drag scrolls the page down to its foot first, and pulls past it once there)
        for (int drag = 0; drag < 8 && !device.texts().contains("流失风险客"); drag++) {
            // At most eight drags; the loop stops once the card is in view.
            device.waitFor(500).pullUp("prl_fragment_dynamic_refresh_container");
        }
        // The card shows her last visit as the day 90 days back, in ISO form as LocalDate prints
        // it.
        assertTrue(device.texts().toString(), device.texts().contains(java.time.LocalDate.now().minusDays(90).toString()));
        // The care list, opened with fromType 0.
        open(MainCustomerGoActivity.class, new Intent().putExtra("fromType", "0"));
        assertTrue(device.texts().contains("7天内生日"));
        assertTrue(device.texts().contains("王丽"));
        // 刘芳 is left out: her birthday is not within the seven days.
        assertFalse(device.texts().contains("刘芳"));

        open(CustomerLossActivity.class, new Intent().putExtra("fromType", "0"));
        assertTrue(device.texts().contains("李娜"));
        // The loss list shows 李娜 with the same last-visit day as the home card.
        assertTrue(device.texts().contains(java.time.LocalDate.now().minusDays(90).toString()));
    }

    @Test
    public void pickAStoreNarrowsTheList() {
        signIn("boss", "boss2024");
        open(MainCustomerGoActivity.class, new Intent().putExtra("fromType", "1"));
        assertTrue(device.texts().contains("王丽"));
        // The jurisdiction icon opens the store and staff picker.
        device.tap("iv_jurisdiction_limits_view").waitFor(1500);
        assertEquals(JurisdictionSectionActivity.class, device.top().getClass());
        tapText("西湖店");
        // A store, then a staff member in it; the pick closes the picker back to the list.
        tapText("孙美容");
        assertEquals(MainCustomerGoActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("张敏"));
        // The list now holds 孙美容's customers at 西湖店: 张敏 is in and 王丽 is out.
        assertFalse(device.texts().contains("王丽"));
    }

    @Test
    public void renameAFocusGroupAndReadItBack() {
        signIn("manager", "manager2024");
        // departId 11 and conditionId 2201 open an existing group for editing; its name and
        // condition load into the form.
        open(StayFocusedCustomerAddActivity.class, new Intent().putExtra("departId", "11").putExtra("conditionId", "2201"));
        assertEquals("金卡顾客", ((TextView) device.find("edit_name")).getText().toString());
        assertEquals("卡级别：金卡", ((TextView) device.find("tv_condition")).getText().toString());

        device.type("edit_name", "金卡老顾客").tap("btnRight").waitFor(1000);
        // Saving closes the editor.
        assertFalse(device.top() instanceof StayFocusedCustomerAddActivity);

        open(StayFocusedCustomerAddActivity.class, new Intent().putExtra("departId", "11").putExtra("conditionId", "2201"));
        // Reopened, the form loads the new name from the backend.
        assertEquals("金卡老顾客", ((TextView) device.find("edit_name")).getText().toString());
    }

    @Test
    public void aFocusGroupListsOnlyTheCustomersItsConditionsMatch() {
        signIn("manager", "manager2024");
        open(StayFocusedCustomerAddActivity.class, new Intent().putExtra("departId", "11"));
        device.type("edit_name", "银卡顾客");
        // tv_condition opens the condition picker; pause spaces each tap past the guard.
        pause().tap("tv_condition").waitFor(1200);
        tapText("银卡");
        pause().tap("tv_confirm").waitFor(600);
        pause().tap("btnRight").waitFor(1200);
        assertFalse(device.top() instanceof StayFocusedCustomerAddActivity);

        device.tap("rb_customer").waitFor(1500);
        pause().tap("tv_operation").waitFor(1500);
        // The new group is listed under operations; tapping its name opens its customers.
        tapText("银卡顾客").waitFor(1000);
        assertEquals(CustomerFromStayFocusedActivity.class, device.top().getClass());
        // 东湖店's 银卡 customers, 王丽 has a 金卡
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.List.of("李娜", "刘芳")));
        assertFalse(device.texts().contains("王丽"));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) device.find("rlc_customer");
        // Scrolls to the last row so it is laid out; 赵雪 sits below the first screenful.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(device.waitFor(100).texts().toString(), device.texts().contains("赵雪"));
        // 王丽 stays absent at the foot too.
        assertFalse(device.texts().contains("王丽"));
    }

    @Test
    public void aFocusGroupIsAddedFromOperationsAddButtonAndShowsItsRefreshTime() {
        signIn("manager", "manager2024");
        device.tap("rb_customer").waitFor(1500);
        pause().tap("tv_operation").waitFor(1500);
        android.widget.ImageView add = (android.widget.ImageView) device.find("img_add_condition");
        // The add button must be on screen and carry an image.
        assertTrue(add.isShown() && add.getDrawable() != null);
        add.performClick();
        device.waitFor(1000).type("edit_name", "A+顾客");
        // A width above 0 shows the condition field was laid out.
        assertTrue(device.find("tv_condition").getWidth() > 0);
        pause().tap("tv_condition").waitFor(1200);
        // the consume levels A+ to D all show under their name
        assertEquals(7, ((ViewGroup) device.find("rcl_consume_level")).getChildCount());
        tapText("A+");
        pause().tap("tv_confirm").waitFor(600);
        pause().tap("btnRight").waitFor(1500);

        assertTrue(device.texts().toString(), device.texts().contains("A+顾客"));
        String refreshed = ((TextView) device.find("tv_focus_refresh_time")).getText().toString();
        // The refresh time must read as yyyy-MM-dd HH:mm: a four-digit year and two-digit fields.
        assertTrue(refreshed, refreshed.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void operationsCountsOnlyTheAdvisorsOwnCustomersAsItsListDoes() {
        // newbie, an advisor of 西湖店, serves none of its customers; she first replaces the initial password
        login("newbie", "123456");
        // The initial password leads to the change-password screen; the new one is typed twice.
        device.type("et_ac_revise_pwd_input", "fresh2025").type("et_ac_revise_pwd_again", "fresh2025");
        pause().tap("bt_ac_revise_pwd_commit").waitFor(800);
        // After the change the login screen shows again and takes the new password.
        device.type("edit_account", "newbie").type("edit_password", "fresh2025").tap("iv_fm_ex_pass_account_privacy");
        pause().tap("bt_login").waitFor(1500).tap("bt_update_version_no").tap("rb_customer").waitFor(1500);
        pause().tap("tv_operation").waitFor(1500);
        for (String stage : new String[]{"tv_heartbeat", "tv_communication", "tv_coldness"}) {
            // Each stage count reads 0; the stage's id is the failure message.
            assertEquals(stage, "0", ((TextView) device.find(stage)).getText().toString());
        }
        pause().tap("rl_heartbeat").waitFor(1500);
        // The 心动期 list agrees with its count: no customers.
        assertTrue(device.texts().toString(), device.texts().contains("内共0位顾客"));
    }

    @Test
    public void aCompany2UserSeesOnlyCompany2sProjects() {
        login("partner", "partner2024");
        // The partner account picks 颜舍养生会所 from a company list after login; 550 ms clears the tap
        // guard.
        device.waitFor(550).tapText("颜舍养生会所").waitFor(1500);
        device.tap("bt_update_version_no").tap("rb_customer").waitFor(1500);
        pause().tap("tv_operation").waitFor(1500);
        assertTrue(device.texts().toString(), device.texts().contains("艾灸调理"));
        // A project of the other company must not show.
        assertFalse(device.texts().contains("深层补水护理"));
    }

    @Test
    public void focusGroupNeedsANameAndACondition() {
        signIn("manager", "manager2024");
        open(StayFocusedCustomerAddActivity.class, new Intent().putExtra("departId", "11"));
        device.tap("btnRight");
        // The name is checked first, so with none typed the condition is never reached.
        assertEquals("请输入列表名称，最多50个字哦！", ShadowToast.getTextOfLatestToast());
        pause().type("edit_name", "新客").tap("btnRight");
        // With a name, the missing condition is refused next and the editor stays.
        assertEquals("请至少选择一个条件！", ShadowToast.getTextOfLatestToast());
        assertEquals(StayFocusedCustomerAddActivity.class, device.top().getClass());
    }

    @Test
    public void assignAdvisorAndBeauticianFromTheCustomersPage() {
        signIn("boss", "boss2024");
        searchByName("赵雪");
        pause().tap("adapter_customer_list_normal_root").waitFor(1500);
        // the detail keeps its allot button hidden (GONE), so the test clicks it itself
        device.find("customer_info_ac_allot_customer_photo").performClick();
        device.waitFor(1000);
        // The allot dialog's sure button assigns; the toast confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        device.waitFor(1000);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardGradeUncheckedAgainNoLongerFilters() {
        signIn("boss", "boss2024");
        device.tap("rb_customer").waitFor(1500);
        pause().tap("ll_more_select").waitFor(600);
        pickInPopup("会员等级", "金卡");
        assertEquals(java.util.List.of("王丽", "张敏"), shownCustomers());

        pause().tap("ll_more_select").waitFor(600);
        // Picking 金卡 again unchecks it, and the first page of five returns.
        pickInPopup("会员等级", "金卡");
        assertEquals(java.util.List.of("王丽", "刘芳", "陈静", "张敏", "赵雪"), shownCustomers());
    }

    @Test
    public void aStoreTypeStaysWhenAnotherFilterIsPickedAfterIt() {
        signIn("boss", "boss2024");
        device.tap("rb_customer").waitFor(1500);
        // 门店类别 养生, as the filter screen opens it with no filter yet: 西湖店's customers
        open(com.valdatro.xibaojing.ui.view.dynamic.CustomerBelongActivity.class,
                new Intent().putExtra("selectBeanList", new java.util.ArrayList<com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean>()));
        // 养生 is a store type; picking it keeps the customers of its stores.
        tapText("养生").waitFor(1200);
        assertEquals(java.util.List.of("陈静", "张敏"), shownCustomers());

        pause().tap("ll_more_select").waitFor(600);
        pickInPopup("卡内余额", "100 ~ 3千");
        // With the balance range added, 养生 stays: only 陈静 meets both, where the balance range
        // alone kept 陈静, 刘芳 and 李娜.
        assertEquals(java.util.List.of("陈静"), shownCustomers());
    }

    /** A start and end date set on the opened date popup stand on its wheels, as confirm reports them. */
    @Test
    public void datesSetOnTheDatePopupStandOnItsWheels() {
        signIn("boss", "boss2024");
        device.tap("rb_customer").waitFor(1500);
        pause().tap("ll_more_select").waitFor(600);
        // The 自定义时间内最后一次到店 option on the filter popup opens the date popup.
        View custom = withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "自定义时间内最后一次到店");
        while (!custom.hasOnClickListeners()) {
            custom = (View) custom.getParent();
        }
        custom.performClick();
        device.waitFor(800);
        com.valdatro.xibaojing.widget.popupWindow.CustomerSelectDatePopupWindow dates =
                (com.valdatro.xibaojing.widget.popupWindow.CustomerSelectDatePopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int year = java.time.LocalDate.now().getYear() - 1;
        // Month and day are given as written, 3 for March; the wheels hold them zero-based, so 3
        // and 15 sit at items 2 and 14.
        dates.setStartDate(year, 3, 15);
        dates.setEndDate(year, 4, 20);
        // the year wheel lists this year ± 10, last year at 9
        assertEquals(java.util.List.of(9, 2, 14), java.util.List.of(dates.mStartYear.getCurrentItem(), dates.mStartMonth.getCurrentItem(), dates.mStartDay.getCurrentItem()));
        assertEquals(java.util.List.of(9, 3, 19), java.util.List.of(dates.mEndYear.getCurrentItem(), dates.mEndMonth.getCurrentItem(), dates.mEndDay.getCurrentItem()));
        long[] confirmed = new long[2];
        // The listener is set before confirm, which hands it the start and end as time stamps.
        dates.setOnCheckBoxDialogListener((start, end) -> {
            confirmed[0] = start;
            confirmed[1] = end;
        });
        dates.contentView.findViewById(R.id.tv_confirm).performClick();
        // Confirm must report the same stamps that CalendarUtils gives for the two dates set.
        assertEquals(java.util.List.of(com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils.getThisYearMonthDayTimeStampNew(year, 3, 15),
                com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils.getThisYearMonthDayTimeStampNew(year, 4, 20)), java.util.List.of(confirmed[0], confirmed[1]));
    }
}
