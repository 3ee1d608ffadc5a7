/*
 * Robolectric tests that drive the customer detail screen, CustomerInfoActivity, and the screens
 * it opens against a backend that holds seeded customers. Most tests log in as the advisor and
 * start the detail with the customer id under the extra CustomerIdGoToCustomerInfo. They then act
 * through the inherited device: tapping by view id name or by text, typing, pulling lists, and
 * waiting set times. Each step is checked by the top activity's class, the visible texts, or the
 * latest toast. Pages shown in a WebView are checked by fetching or posting their URLs over HTTP,
 * since the WebView only records them. State that outlives a test, such as toasts and sticky
 * EventBus events, is reset or removed where a test depends on it.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.valdatro.xibaojing.ui.view.dynamic.QueryProjectFileDetailActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantBaseInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantCharacterTagActivity;
import com.valdatro.xibaojing.ui.view.dynamic.BodyCompositionActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerAIAddRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerExtendInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.RechargeRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoFollowRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerListProjectFileActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerProjectPreferenceActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerTestingWebActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitAddProjectFileActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitProjectAndThingInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.LoseWeightActivity;
import com.valdatro.xibaojing.ui.view.dynamic.MeasureRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.MeasureResultActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PhysiqueListActivity;
import com.valdatro.xibaojing.ui.view.dynamic.PhysiqueResultActivity;
import com.valdatro.xibaojing.ui.view.dynamic.AddProjectFileDetailActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitBalanceInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitSchemeInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitTreatActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitTreatInfoActivity;
import com.valdatro.xibaojing.eventbus.DateBus;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.widget.lineChart.DashBoardView;
import com.valdatro.xibaojing.widget.popupWindow.JsyPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A customer's detail and the screens it leads to (customer 201, 王丽, seeded). */
public class CustomerDetailTest extends AppTest {

    /**
     * Logs in as the advisor and waits until the login screen has been left. A screen opened while the
     * login answer is still on its way reads no user (the row is saved only when the answer comes).
     */
    private void loginAsAdvisor() {
        // login is inherited; the assertion after it makes this helper fail at once if the login
        // answer leaves some screen other than MainActivity on top, rather than letting a later
        // screen open with no saved user.
        login("advisor", "advisor2024");
        assertEquals(MainActivity.class, device.top().getClass());
    }

    /** Logs in as the advisor and opens a customer's detail as a customer row does. */
    private Device openCustomer(String customerId) {
        loginAsAdvisor();
        // The extra key is the one a customer row puts. Starting from the top activity rather than
        // the application context needs no FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(device.top(), CustomerInfoActivity.class);
        intent.putExtra("CustomerIdGoToCustomerInfo", customerId);
        device.top().startActivity(intent);
        // 1200 ms lets the detail's backend requests answer before the test reads its views; the
        // device is returned so steps can be chained.
        return device.waitFor(1200);
    }

    /** Back to the detail, past the shared double-tap guard (500 ms). */
    private Device backToDetail() {
        // 600 ms is past the 500 ms guard, so the detail takes the test's next tap; the assertion
        // stops a test whose back left some other screen on top.
        device.back().waitFor(600);
        assertEquals(CustomerInfoActivity.class, device.top().getClass());
        return device;
    }

    /**
     * Sends json as a UTF-8 POST body and returns the response body as text; HttpURLConnection
     * throws from getInputStream on an error status, so a refused request fails the test rather
     * than returning an error page.
     */
    private static String post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body must be written and its stream closed before getInputStream, which sends the
        // request and reads the answer.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A plain GET, whose whole body is decoded as UTF-8; it reads pages the WebView only records
     * and never renders.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void detailShowsTheCustomerHerCardsAndTagsFromTheBackend() {
        openCustomer("201");

        assertEquals(CustomerInfoActivity.class, device.top().getClass());
        List<String> texts = device.texts();
        // texts.toString() as the message prints every visible text when 王丽 is missing, which
        // shows what the screen loaded instead.
        assertTrue(texts.toString(), texts.contains("王丽"));
        assertTrue(texts.contains("编号: C0001"));
        assertTrue(texts.contains("吴顾问"));
        assertTrue(texts.contains("K0001"));
        // The balance may be shown with or without a thousands separator; either form passes.
        assertTrue(texts.contains("4,200.00") || texts.contains("4200.00"));
        assertTrue(texts.contains("爱聊天"));
        assertTrue(texts.contains("皮肤检测"));
        // each figure with its caption beside it
        assertTrue(texts.containsAll(List.of("上次到店", "近5次平均充值", "储值余额")));
        // 近5次平均消费 averages her orders at a visit: S0503's 2000.00, without S0501, which still waits for her
        assertEquals("2000.00", ((android.widget.TextView) device.find("customer_info_last_five_consume")).getText().toString());
    }

    @Test
    public void anExpiredSessionSendsTheDetailBackToLogin() {
        loginAsAdvisor();
        // Sessions expire only after login has saved the user, so the detail's own request is the
        // first to meet the expired session.
        backend.expireSessions();
        Intent intent = new Intent(device.top(), CustomerInfoActivity.class);
        intent.putExtra("CustomerIdGoToCustomerInfo", "201");
        device.top().startActivity(intent);
        device.waitFor(1200);

        // The expired answer sends the app back to LoginActivity instead of leaving an empty
        // detail on screen.
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void aCardsRowsShowItsBalancesCoursesSchemesProjectsAndGoods() {
        openCustomer("201");

        // the word of the card's ▲▼ button opens its entries, each a word a finger can touch
        device.tapText("展开").tapText("余额");
        assertEquals(CustomerUnitBalanceInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("4200.00元"));
        assertTrue(device.texts().contains("500.00元"));
        // After each back, the card's next entry is tapped by its view id, without tapping 展开
        // again.
        backToDetail().tap("item_account_card_info_project_p").waitFor(1000);
        assertEquals(CustomerUnitProjectAndThingInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("深层补水护理"));
        assertTrue(device.texts().contains("8"));
        backToDetail().tap("item_account_card_info_thing_p").waitFor(1000);
        assertTrue(device.texts().contains("物品详情"));
        assertTrue(device.texts().contains("玻尿酸精华"));
        backToDetail().tap("item_account_card_info_treat_p").waitFor(1000);
        assertEquals(CustomerUnitTreatActivity.class, device.top().getClass());
        // The course row counts what the course holds: one project and one item here.
        assertTrue(device.texts().contains("1项目/1物品"));
        device.tapText("肩颈疗程");
        assertEquals(CustomerUnitTreatInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("肩颈舒缓"));
        assertTrue(device.texts().contains("修护面霜"));
        // Two screens deep here: this back leaves the course contents, and backToDetail then
        // leaves the course list.
        device.back().waitFor(600);
        backToDetail().tap("item_account_card_info_scheme_p").waitFor(1000);
        assertTrue(device.texts().contains("促销方案详情"));
        device.tapText("夏季焕颜方案");
        assertEquals(CustomerUnitSchemeInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("深层补水护理"));
    }

    @Test
    public void historyScreensListTheCustomersRecords() {
        openCustomer("201");

        // Each history entry opens its own list; backToDetail between them both returns and waits
        // past the tap guard.
        device.tap("customer_info_service_file_goto_service").waitFor(1000);
        assertTrue(device.texts().toString(), device.texts().contains("补水护理后皮肤状态良好"));
        backToDetail();
        device.tap("customer_info_service_file_consume_record").waitFor(1000);
        assertTrue(device.texts().contains("共2条记录"));
        backToDetail();
        device.tap("customer_info_visit_record").waitFor(1000);
        assertTrue(device.texts().contains("电话回访，顾客满意"));
        backToDetail();
        device.tap("customer_info_consult_record").waitFor(1000);
        assertTrue(device.texts().contains("建议加强日常保湿"));
        backToDetail();
        device.tap("customer_info_service_file_personal_record").waitFor(1000);
        assertTrue(device.texts().contains("2000.00"));
        assertTrue(device.texts().toString(), device.texts().contains("共1条记录"));
        // The count line must carry a number; Java string concatenation prints a null count as the
        // word null.
        assertFalse(device.texts().contains("共null条记录"));
    }

    @Test
    public void rechargesLoadedOnKeepTheirCountAbove() {
        openCustomer("201");
        device.tap("customer_info_service_file_personal_record").waitFor(1000);
        // pages of one record, as for a customer with more recharges than a page holds; a record's order and back reload them
        ((RechargeRecordActivity) device.top()).pageSize = 1;
        // Her record is opened and left again with pages of one row in force.
        device.tapText("2000.00");
        device.back().waitFor(600);
        device.pullUp("prl_fg_doctor_jing_school").waitFor(1000); // page 2, which is empty

        // Neither the empty later page nor the reload before it may drop the total or the row
        // already shown.
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("共1条记录", "2000.00")));
    }

    @Test
    public void aFollowUpRecordIsSavedAndListed() {
        openCustomer("201");

        device.tap("ll_add_record").waitFor(600);
        assertEquals(CustomerAIAddRecordActivity.class, device.top().getClass());
        // btnRight saves the typed note; the editor then closes back to the detail, as the next
        // two checks require.
        device.type("et_record", "约好下周三做眼部护理").tap("btnRight").waitFor(1000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CustomerInfoActivity.class, device.top().getClass());
        // The wait clears the tap guard before the follow-up list opens, where the new note shows
        // as an AI-跟进服务 record.
        device.waitFor(600).tap("customer_info_service_file_goto_service").waitFor(1000);
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("AI-跟进服务", "约好下周三做眼部护理")));

        // 添加记录: a note on her plan line 深层补水护理 and the page's note come back first as a 联系 record with the line
        device.tap("customer_goto_service_bar_add_button").waitFor(1000)
                .type("assistant_follow_record_project_record_edit", "下次加做肩颈")
                .type("assistant_follow_record_service_record_edit", "电话沟通，约周六到店")
                .tap("tv_ac_assistant_follow_record_commit").waitFor(1500);
        // getChildAt(0) is the top laid-out row, so the new record must be listed first, with all
        // four texts inside that one row.
        View first = ((ViewGroup) device.find("rv_customer_goto_service_list_data")).getChildAt(0);
        assertTrue(device.texts(first).toString(), device.texts(first).containsAll(List.of("联系-跟进服务", "电话沟通，约周六到店", "深层补水护理", "下次加做肩颈")));
    }

    @Test
    public void theFollowUpPromptAfterAWeComShareLeavesTheDetailOnHer() {
        // A ResolveInfo registered for ACTION_SEND with text/plain makes the package manager
        // report the WeCom launcher as able to take a text share.
        ResolveInfo weCom = new ResolveInfo();
        weCom.activityInfo = new ActivityInfo();
        weCom.activityInfo.packageName = "com.tencent.wework";
        weCom.activityInfo.name = "com.tencent.wework.launch.LaunchSplashActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), weCom);
        openCustomer("201");

        // shares to WeCom, comes back and takes the prompt to write the follow-up
        device.tap("iv_customer_info_call_phone_big").waitFor(600).tap("iv_customer_info_to_send_wechat").waitFor(700);
        // The share request is answered with RESULT_CANCELED and no data, as when the user returns
        // from the other app; the follow-up prompt comes after that return.
        shadowOf(device.top()).receiveResult(device.toOtherApp, Activity.RESULT_CANCELED, null);
        // The prompt's sure button opens the follow-up record editor.
        device.dialog().findViewById(R.id.dialog_text_view_sure).performClick();
        device.waitFor(1000);
        assertEquals(CustomerInfoFollowRecordActivity.class, device.top().getClass());
        // Closing the big contact panel leaves the detail as it was before the share.
        backToDetail().tap("iv_customer_info_cross_big").waitFor(600);

        // her 到店记录 still opens, not every customer's
        device.tap("customer_info_service_file_consume_record").waitFor(1000);
        // Her own two visits still counting shows the detail kept her id through the share and the
        // prompt.
        assertTrue(device.texts().toString(), device.texts().contains("共2条记录"));
    }

    @Test
    public void anEmptyFollowUpRecordIsRefused() {
        openCustomer("201");

        // btnRight is tapped with the note field left empty.
        device.tap("ll_add_record").waitFor(600).tap("btnRight").waitFor(300);

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // The editor stays open after the refusal.
        assertEquals(CustomerAIAddRecordActivity.class, device.top().getClass());
    }

    @Test
    public void anExtendedPropertyIsSavedAndShownOnTheDetail() {
        openCustomer("201");

        device.tap("rl_customer_info_extend_data_more").waitFor(1000);
        assertEquals(CustomerExtendInfoActivity.class, device.top().getClass());
        // Each child of ll_content_root is one property row; its edit field is found by name
        // through getIdentifier, and rows whose field isn't shown are passed over.
        ViewGroup rows = (ViewGroup) device.find("ll_content_root");
        int editId = device.top().getResources().getIdentifier("item_assistant_base_info_edit_content", "id", device.top().getPackageName());
        EditText allergy = null;
        // The loop keeps the last shown field, so the property edited is the last editable row on
        // the screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText edit = rows.getChildAt(i).findViewById(editId);
            if (edit != null && edit.isShown()) {
                allergy = edit;
            }
        }
        allergy.setText("对酒精过敏");
        // tv_commit sends the properties; the editor answers with a toast and closes.
        device.tap("tv_commit").waitFor(1200);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CustomerInfoActivity.class, device.top().getClass());
        // The editor's result reaches the detail, which then reloads the customer.
        device.waitFor(1200);
        // The first extend-info group's hot-words view must be VISIBLE once the reloaded customer
        // holds the saved value.
        View group = ((ViewGroup) device.find("ll_extend_info_root")).getChildAt(0);
        assertEquals(View.VISIBLE, group.findViewById(device.top().getResources()
                .getIdentifier("hotWordsView_extend_info", "id", device.top().getPackageName())).getVisibility());
    }

    // 基本信息: 刘芳 has no base information yet
    @Test
    public void baseInfoOpensForACustomerWithNoneAndAPickedValueIsSaved() {
        openCustomer("204");

        // Reset so the count below covers only what opening the screen shows.
        ShadowToast.reset();
        device.tap("rl_customer_info_base_data_more").waitFor(1000);
        assertEquals(AssistantBaseInfoActivity.class, device.top().getClass());
        // No toast: a customer with no base information gets an empty form, not an error.
        assertEquals(0, ShadowToast.shownToastCount());
        // Tapping the first text row opens a picker dialog; btn_dialog_sure takes its value and
        // the commit sends the form.
        device.tap("item_assistant_base_info_text_root").tap("btn_dialog_sure").waitFor(600)
                .tap("tv_ac_assistant_base_info_commit").waitFor(1000);
        assertEquals(CustomerInfoActivity.class, device.top().getClass());

        device.waitFor(600).tap("rl_customer_info_base_data_more").waitFor(1000);
        // Reopened, the form reads its values back from the backend: 女 and the advisor 吴顾问.
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("女", "吴顾问")));
    }

    // the tag on the detail
    @Test
    public void aCharacterTagIsAddedAndTooLongOnesAreRefused() {
        openCustomer("204");

        device.tap("ll_add_label").waitFor(1000);
        assertEquals(AssistantCharacterTagActivity.class, device.top().getClass());
        // Sixteen characters, 一 to 十 and then 一 to 六: one past the 15 the toast names.
        device.type("et_ac_assistant_character_tag_content", "一二三四五六七八九十一二三四五六")
                .tap("tv_ac_assistant_character_tag_commit");
        // The refusal toast is read at once, with no wait.
        assertEquals("标签不可超过15个字", ShadowToast.getTextOfLatestToast());

        // Typing replaces the too-long text; the wait clears the tap guard before the second
        // commit.
        device.type("et_ac_assistant_character_tag_content", "守时").waitFor(600).tap("tv_ac_assistant_character_tag_commit").waitFor(1200);
        assertTrue(device.texts().toString(), Device.findText(device.find("rv_ac_assistant_character_tag"), "守时") != null);
        // Two backs leave the tag editor and the detail; a freshly started detail then has to show
        // the tag from the backend's answer.
        device.back().waitFor(600).back().waitFor(600);
        Intent intent = new Intent(device.top(), CustomerInfoActivity.class);
        intent.putExtra("CustomerIdGoToCustomerInfo", "204");
        device.top().startActivity(intent);
        device.waitFor(1200);
        assertTrue(device.texts().toString(), Device.findText(device.find("hotWordsView"), "守时") != null);
    }

    @Test
    public void aPreferencePickedUnderItsTypeShowsOnTheDetailAndOneIsDeleted() {
        openCustomer("201");

        device.waitFor(600).tap("tv_add_project").waitFor(1000);
        assertEquals(CustomerProjectPreferenceActivity.class, device.top().getClass());
        // A type is picked first; its projects then list under it, and tapping one adds it.
        device.tapText("养生");
        device.tapText("热石疗法");
        device.waitFor(1200);
        // The new preference shows beside the one she had, 玫瑰精油.
        assertTrue(device.texts().toString(), device.texts().contains("热石疗法"));
        assertTrue(device.texts().contains("玫瑰精油"));

        ViewGroup rows = (ViewGroup) device.find("customer_info_project_preferences_list");
        View row = Device.findText(rows, "玫瑰精油");
        // Climbs from the text to the row that is a direct child of the list, so the tv_delete
        // clicked is that row's and not another's.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.findViewById(device.top().getResources().getIdentifier("tv_delete", "id", device.top().getPackageName())).performClick();
        device.waitFor(1200);
        // Only the deleted preference goes; the one added above stays.
        assertFalse(device.texts().contains("玫瑰精油"));
        assertTrue(device.texts().contains("热石疗法"));
    }

    @Test
    public void projectArchiveListsRecordsAndOpensTheRecordPage() throws Exception {
        openCustomer("201");

        device.tap("account_project_file_info_layout_root").waitFor(1000);
        assertEquals(CustomerUnitAddProjectFileActivity.class, device.top().getClass());
        // Her archive list shows the 皮肤检测 type; the first row's root is clicked directly to open
        // its record page.
        assertTrue(device.texts().contains("皮肤检测"));

        ((ViewGroup) device.find("rv_customer_add_project_file_list")).getChildAt(0)
                .findViewById(device.top().getResources().getIdentifier("item_customer_add_project_file_root", "id", device.top().getPackageName()))
                .performClick();
        device.waitFor(800);
        assertEquals(QueryProjectFileDetailActivity.class, device.top().getClass());
        // Robolectric's WebView only records the URL it was asked to load, so the page's content
        // is read by fetching that URL over HTTP.
        String page = shadowOf((WebView) device.find("ac_add_project_web_view")).getLastLoadedUrl();
        assertTrue(page, page.contains("projectArchive/detailRecord?id="));
        assertTrue(fetch(page).contains("T区偏油，两颊偏干"));
    }

    @Test
    public void aLinkToAnotherSiteOnTheRecordPageOpensInTheBrowser() {
        openCustomer("201");
        device.tap("account_project_file_info_layout_root").waitFor(1000).tap("item_customer_add_project_file_root").waitFor(800);
        WebView web = (WebView) device.find("ac_add_project_web_view");
        String page = shadowOf(web).getLastLoadedUrl();

        // The WebViewClient is called as a tapped link would call it, with an outside address.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/news");
        device.waitFor(300);

        // The WebView keeps its page, and the address leaves the app in an intent to the browser.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://example.org/news", device.toOtherApp.getDataString());
    }

    @Test
    public void anArchiveTypeAndItsCustomersRecordsOpenByTouch() {
        loginAsAdvisor();
        // bt_update_version_no dismisses the update offer over the home screen before the customer
        // tab is chosen.
        device.tap("bt_update_version_no").tap("rb_customer").waitFor(1500);
        device.tap("iv_customer_file").waitFor(1200);
        // Tapping the type opens CustomerListProjectFileActivity, whose record line then opens the
        // archive list.
        device.tapText("皮肤检测");
        assertEquals(CustomerListProjectFileActivity.class, device.top().getClass());
        device.tapText("共有1条档案记录，点击查看");
        assertEquals(CustomerUnitAddProjectFileActivity.class, device.top().getClass());
    }

    @Test
    public void anArchiveRecordSavedOnTheAddPageShowsInTheArchiveList() throws Exception {
        openCustomer("201");

        // x_customer_add_project_file_add opens the add page, a WebView on the backend's form.
        device.tap("account_project_file_info_layout_root").waitFor(1000).tap("x_customer_add_project_file_add").waitFor(800);
        assertEquals(AddProjectFileDetailActivity.class, device.top().getClass());
        String page = shadowOf((WebView) device.find("ac_add_project_web_view")).getLastLoadedUrl();
        String html = fetch(page);
        // The form page names the archive type and the customer, and posts to
        // projectArchive/addRecord.
        assertTrue(html, html.contains("<h3>皮肤检测</h3><p>王丽</p>") && html.contains("projectArchive/addRecord"));

        // Robolectric's WebView runs no script: send what the page's save button sends.
        Uri query = Uri.parse(page);
        JsonObject form = new JsonObject();
        // These four values travel in the page URL's query; copying them sends the same ids and
        // token the page would.
        for (String key : new String[]{"token", "customerId", "pro_archive_id", "orderId"}) {
            form.addProperty(key, query.getQueryParameter(key));
        }
        form.addProperty("title", "皮肤检测");
        form.addProperty("content", "额头出油减少");
        form.add("photos", new JsonArray());
        // The backend reports success as "status":200 in its JSON body.
        assertTrue(post(backend.base() + "/xibao/projectArchive/addRecord", form.toString()).contains("\"status\":200"));

        // Coming back returns to the archive list, which must now hold the new record with 周美容 and
        // 吴顾问.
        device.tap("ac_add_project_come_back").waitFor(1000);
        assertEquals(CustomerUnitAddProjectFileActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("周美容", "吴顾问")));
        // Tapping the record opens its page; fetching that URL shows the saved content.
        device.tapText("吴顾问");
        String record = shadowOf((WebView) device.find("ac_add_project_web_view")).getLastLoadedUrl();
        assertTrue(fetch(record).contains("额头出油减少"));
    }

    @Test
    public void aLinkToAnotherSiteOnTheAddPageOpensInTheBrowser() {
        openCustomer("201");
        device.tap("account_project_file_info_layout_root").waitFor(1000).tap("x_customer_add_project_file_add").waitFor(800);
        WebView web = (WebView) device.find("ac_add_project_web_view");
        String page = shadowOf(web).getLastLoadedUrl();

        // The add page handles an outside link as the record page does: its page stays and the
        // link leaves in an intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/news");
        device.waitFor(300);

        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://example.org/news", device.toOtherApp.getDataString());
    }

    @Test
    public void bodyFatTestOpensTheH5PageWithThePlatformToken() {
        openCustomer("201");

        // ll_body_fat_test opens the H5 body-fat page in CustomerTestingWebActivity.
        device.tap("ll_body_fat_test").waitFor(600);

        assertEquals(CustomerTestingWebActivity.class, device.top().getClass());
        String url = ((CustomerTestingWebActivity) device.top()).getUrl();
        assertTrue(url, url.contains("BodyFatDetection"));
        // The customer id travels as userId.
        assertTrue(url.contains("userId=201"));
        // Java concatenation writes a null token as null, so this fails if the URL was built with
        // no token.
        assertFalse(url.contains("authToken=null"));
    }

    @Test
    public void constitutionResultShowsTheLatestAssessment() {
        // the detail keeps its 体质记录 entry hidden, so the screen starts with the intent that entry sends
        loginAsAdvisor();
        device.top().startActivity(new Intent(device.top(), PhysiqueResultActivity.class).putExtra("CustomerId", "201"));
        device.waitFor(1000);
        assertEquals(PhysiqueResultActivity.class, device.top().getClass());
        // The latest assessment's type, 平和质, shows.
        assertTrue(device.texts().contains("平和质"));
        // tv_more opens every assessment, numbered from the first.
        device.tap("tv_more").waitFor(1000);
        assertEquals(PhysiqueListActivity.class, device.top().getClass());
        assertTrue(device.texts().contains("第1次测评"));
    }

    @Test
    public void weightLossOpensWhenTheCompanyHasTheHealthCloud() {
        openCustomer("201");

        device.tap("customer_info_lose_weight_record").waitFor(1500);

        assertEquals(LoseWeightActivity.class, device.top().getClass());
        // Two recorded days in her weight history.
        assertTrue(device.texts().toString(), device.texts().contains("·总记录天数：2天"));
        // imageRight opens the measure list, where each weight shows with one decimal.
        device.tap("imageRight").waitFor(1200);
        assertEquals(MeasureRecordActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("57.6kg", "58.2kg")));
        // rl_root opens a measure's result, where the same weight shows with two decimals, 57.6 as
        // 57.60.
        device.tap("rl_root").waitFor(1200);
        assertEquals(MeasureResultActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().containsAll(List.of("57.60kg", "21.3")));
        // The chest girth shows as a bare number, with no unit.
        assertEquals("86", ((android.widget.TextView) device.find("tv_chest")).getText().toString());
        device.tapText("BMI");
        assertEquals(BodyCompositionActivity.class, device.top().getClass());
    }

    /** A result without a score clears the arc of the score shown before. */
    @Test
    public void scoreGaugeClearsItsArcWhenTheScoreIsGone() {
        // A gauge made on the application context, outside any screen.
        DashBoardView gauge = new DashBoardView(RuntimeEnvironment.getApplication());
        gauge.setValues(80);
        // Three seconds of main-looper time let the arc animation to 80 run out before the score
        // is taken away.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // -1 is passed as the missing score; the angle read by reflection must drop to 0 instead
        // of keeping 80's arc.
        gauge.setValues(-1);
        assertEquals(0f, ReflectionHelpers.<Float>getField(gauge, "mCurrentAngle"), 0f);
    }

    /** The health cloud popup stops turning its pages once it is dismissed. */
    @Test
    public void healthCloudPopupStopsTurningOnceDismissed() {
        // A bare Activity, set up to resumed, gives the popup a window to show on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsyPopupWindow popup = new JsyPopupWindow(activity);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dismissed at once; four seconds of main-looper time then run any queued page turns.
        popup.dismiss();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The pager still on item 1024 shows no turn ran after dismiss.
        assertEquals(1024, popup.viewPager.getCurrentItem());
    }

    // a range picked in the calendar earlier is handed to the weight screens again when they reopen
    @Test
    public void weightScreensReopenOnTheRangePickedInTheCalendar() {
        openCustomer("201");
        // From 29 days ago to today: 30 days counting both ends.
        long start = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-29));
        long end = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
        // The expected label: start and end each as MM/dd, joined by a dash.
        String range = DateTimeUtils.formatDateTime(start, "MM/dd") + "-" + DateTimeUtils.formatDateTime(end, "MM/dd");
        try {
            // Sticky, so LoseWeightActivity receives it when it registers; the third argument
            // names the screen the range is meant for.
            EventBus.getDefault().postSticky(new DateBus(start, end, "LoseWeightActivity"));
            device.tap("customer_info_lose_weight_record").waitFor(1500);
            assertEquals(LoseWeightActivity.class, device.top().getClass());
            assertEquals(range, ((android.widget.TextView) device.find("tv_select_date")).getText().toString());

            // A second sticky event of the same class replaces the first in EventBus; this one
            // names MeasureRecordActivity.
            EventBus.getDefault().postSticky(new DateBus(start, end, "MeasureRecordActivity"));
            device.tap("imageRight").waitFor(1200);
            assertEquals(MeasureRecordActivity.class, device.top().getClass());
            assertEquals(range, ((android.widget.TextView) device.find("textHeadTitle")).getText().toString());
            assertTrue(device.texts().toString(), device.texts().containsAll(List.of("57.6kg", "58.2kg")));
        } finally {
            // EventBus.getDefault() lives as long as the process, so the sticky range is removed
            // even when an assertion fails; later tests would otherwise receive it.
            EventBus.getDefault().removeStickyEvent(DateBus.class);
        }
    }

    // a saved work unit typed over and then typed back is saved as the field shows it
    @Test
    public void aWorkUnitTypedBackToTheSavedOneIsSavedAsTheFieldShowsIt() {
        openCustomer("202");

        // The work-unit field sits low on the form, hence the pull up before typing.
        device.tap("rl_customer_info_base_data_more").waitFor(1000).pullUp("rv_ac_assistant_base_info").waitFor(300);
        assertEquals(AssistantBaseInfoActivity.class, device.top().getClass());
        device.type("item_assistant_base_info_edit_content", "东湖医院").waitFor(600)
                .tap("tv_ac_assistant_base_info_commit").waitFor(1000);
        assertEquals(CustomerInfoActivity.class, device.top().getClass());

        device.waitFor(600).tap("rl_customer_info_base_data_more").waitFor(1000).pullUp("rv_ac_assistant_base_info").waitFor(300);
        device.type("item_assistant_base_info_edit_content", "西湖中学")
                .type("item_assistant_base_info_edit_content", "东湖医院").waitFor(600)
                .tap("tv_ac_assistant_base_info_commit").waitFor(1000);
        assertEquals(CustomerInfoActivity.class, device.top().getClass());

        device.waitFor(600).tap("rl_customer_info_base_data_more").waitFor(1000).pullUp("rv_ac_assistant_base_info").waitFor(300);
        // A third opening reads back the value saved by the second commit.
        assertEquals("东湖医院", ((EditText) device.find("item_assistant_base_info_edit_content")).getText().toString());
    }

    // a customer never assessed
    @Test
    public void constitutionResultOfACustomerNeverAssessedShowsNoError() {
        loginAsAdvisor();
        // Reset so a toast from login or an earlier screen can't pass for one from this screen.
        ShadowToast.reset();
        device.top().startActivity(new Intent(device.top(), PhysiqueResultActivity.class).putExtra("CustomerId", "202"));
        device.waitFor(1000);
        assertEquals(PhysiqueResultActivity.class, device.top().getClass());
        // No toast at all: an empty assessment history brings no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(device.texts().contains("平和质"));
    }
}
