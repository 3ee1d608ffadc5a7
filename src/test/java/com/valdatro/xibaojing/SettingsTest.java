/*
 * Drives the settings tab end to end under Robolectric. Each test signs in through the real splash
 * and login screens with mainAs or settingsAs, then taps views by id name through the shared
 * device. It checks the resulting screen, toast, dialog, local user table or a file on the
 * emulated storage. The backend from AppTest answers the app's requests, gives out the SMS codes
 * the tests type, and serves the files that fetch reads back. Any tap that follows another goes
 * through pause so the double-click guard keeps it. Rows of a RecyclerView are tapped only after
 * laidOut, because rows exist as views only once the list is laid out.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.ui.view.dynamic.CookbookShareActivity;
import com.valdatro.xibaojing.ui.view.dynamic.DailySaidActivity;
import com.valdatro.xibaojing.ui.view.extra.ClipImageActivity;
import com.valdatro.xibaojing.ui.view.extra.GYWebViewActivity;
import com.valdatro.xibaojing.ui.view.setting.PreviewCardActivity;
import com.valdatro.xibaojing.widget.newdialog.ReplaceAvatarDialog;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JSYActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JSYRemindInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JSYVisitingActivity;
import com.valdatro.xibaojing.ui.view.dynamic.QueryFoodActivity;
import com.valdatro.xibaojing.ui.view.dynamic.QuerySportActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.PrivacyPolicyActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.ui.view.setting.AddressListActivity;
import com.valdatro.xibaojing.ui.view.setting.BusinessCardActivity;
import com.valdatro.xibaojing.ui.view.setting.WxBindingActivity;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.ui.view.setting.EditSayingActivity;
import com.valdatro.xibaojing.ui.view.setting.MedalRankActivity;
import com.valdatro.xibaojing.ui.view.setting.MedalRulesActivity;
import com.valdatro.xibaojing.ui.view.setting.MyMedalActivity;
import com.valdatro.xibaojing.ui.view.setting.SettingRevisePasswordActivity;
import com.valdatro.xibaojing.ui.view.setting.SettingRevisePhoneActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The settings tab ("我的") and the screens it opens. */
public class SettingsTest extends AppTest {

    /** The app drops a second tap within 500 ms (StringUtils.isDoubleClick). */
    private Device pause() {
        // 550 ms is 50 ms past the 500 ms window, so the tap chained after pause() counts as a new
        // click and is not dropped.
        return device.waitFor(550);
    }

    /** Logs in through the login screen and opens the settings tab, past the update offer over the main screen. */
    private Device settingsAs(String account, String password) {
        // The update offer is declined before rb_mine is tapped because it covers the main screen;
        // the 600 ms wait gives the tab time to load.
        return mainAs(account, password).tap("bt_update_version_no").tap("rb_mine").waitFor(600);
    }

    /** Logs in through the login screen onto the main screen. */
    private Device mainAs(String account, String password) {
        // Both flags are written with commit before the splash starts, so the splash reads them.
        // firstTime false skips the guide pages that StartTest shows on a first run. loginSuccess
        // false clears a remembered login, so a second call in one test (as in the avatar test)
        // again reaches the login screen.
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        // 1100 ms takes the clock past the splash's first second, which StartTest shows it needs
        // before it opens another screen.
        device.launch(SplashActivity.class).waitFor(1100);
        // Polls for at most 20 × 100 ms = 2 s more and does not fail here. If login never shows,
        // the MainActivity assertion below reports it.
        for (int i = 0; i < 20 && !(device.top() instanceof LoginActivity); i++) {
            device.waitFor(100);
        }
        // The privacy checkbox is ticked before bt_login is tapped.
        device.type("edit_account", account).type("edit_password", password)
                .tap("iv_fm_ex_pass_account_privacy").tap("bt_login").waitFor(1500);
        assertEquals(MainActivity.class, device.top().getClass());
        return device;
    }

    private String text(String idName) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) device.find(idName)).getText().toString();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What an address of the stand-in serves. */
    private static byte[] fetch(String url) throws Exception {
        // Reads the whole body. try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist as views. */
    private RecyclerView laidOut(String listIdName) {
        RecyclerView list = (RecyclerView) device.find(listIdName);
        // Width is EXACTLY 1080 and height AT_MOST 1920, so the list takes the height of its
        // content up to a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Rows that fall below the measured height are not created, so getChildAt only reaches
        // rows within the first 1920 px.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * The WeChat app's answer to a sign-in request, sent as WeChat sends it: through the SDK's message channel
     * to this app's wxapi.WXEntryActivity, with the SendAuth.Resp extras and WeChat's token and package.
     */
    /** The first view of a kind under a view, or null. */
    private static <T extends View> T first(View under, Class<T> kind) {
        // Depth-first and pre-order: the view itself is checked before its children, and children
        // are checked in index order. For example, a WebView nested two layouts down is found
        // after every earlier sibling subtree has been searched.
        if (kind.isInstance(under)) {
            return kind.cast(under);
        }
        if (under instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) under).getChildCount(); i++) {
                T found = first(((ViewGroup) under).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tapRow(String listIdName, int row) {
        // The index counts laid-out rows from the top. A row beyond the visible ones gives null,
        // and performClick then throws NullPointerException.
        laidOut(listIdName).getChildAt(row).performClick();
        device.waitFor(600);
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndKeptAsTheAvatar() throws Exception {
        // Storage is mounted before the flow starts because the crop is written to a file under
        // Constants.fileSavePath, which is read at the end of the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settingsAs("advisor", "advisor2024");
        Activity main = device.top();
        // The activity is saved before the tap because the result must reach the main activity
        // that started the pick, not the dialog or the crop screen.
        pause().tap("x_fg_setting_avatar");
        ((ReplaceAvatarDialog) ShadowDialog.getLatestDialog()).mGalley.performClick();

        // The gallery answers with an 800×600 photo.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The photo is a real PNG of an 800×600 bitmap, so the crop screen can decode it.
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier builds a new stream on each open, so the image can be read more than once.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
                Activity.RESULT_OK, new Intent().setData(photo));
        device.waitFor(300);
        Activity clip = device.top();
        assertEquals(ClipImageActivity.class, clip.getClass());
        // Confirming the crop writes the cropped file and starts the upload; the 1000 ms wait lets
        // the upload and the user-table update finish.
        device.tap("tv_clip_confirm");
        device.waitFor(1000);

        String avatar = UserTableDao.getInstance(main).getUserTable().getAvatarapp();
        // The value goes into the failure message, so a null or unexpected avatar shows what was
        // stored.
        assertTrue(String.valueOf(avatar), avatar.startsWith(backend.base() + "/files/"));
        byte[] kept = fetch(avatar);
        // The bytes the backend keeps must equal the crop file on disk, which proves the upload
        // sent the cropped image unchanged.
        assertArrayEquals(Files.readAllBytes(new File(Constants.fileSavePath, Constants.cropFileName).toPath()), kept);
        Bitmap square = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        // An 800×600 input comes back as a 400×400 square, so the crop both squares and scales the
        // photo.
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());

        // Signing in again reads the avatar back from the server for the mine page.
        settingsAs("advisor", "advisor2024");
        // The local table is filled again by this second login, so an equal value here was read
        // back from the server.
        assertEquals(avatar, UserTableDao.getInstance(device.top()).getUserTable().getAvatarapp());
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() {
        settingsAs("beautician2", "beautician2024");
        pause().tap("tv_fg_setting_revise_pwd");
        assertEquals(SettingRevisePasswordActivity.class, device.top().getClass());

        // Requests the SMS code; the 600 ms wait lets the backend record it before lastSmsCode
        // reads it.
        pause().tap("tv_setting_revise_pws_verity_code").waitFor(600);
        // 13800000006 is the phone number this flow sends the code to for beautician2.
        device.type("et_setting_revise_pws_verity_code", backend.lastSmsCode("13800000006"));
        // The first commit checks the code; the same button then submits the new password.
        pause().tap("bt_setting_revise_pws_commit").waitFor(600);
        device.type("et_setting_revise_pws_input", "new2025abc").type("et_setting_revise_pws_input_again", "new2025abd");
        pause().tap("bt_setting_revise_pws_commit");
        // The two entries differ only in their last letter (c and d), which must be enough to
        // block the change.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        device.type("et_setting_revise_pws_input_again", "new2025abc");
        pause().tap("bt_setting_revise_pws_commit").waitFor(600);

        // A successful change leaves the password screen and returns to MainActivity.
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void phoneNumberIsChangedWithACodeSentToTheNewNumber() {
        settingsAs("manager", "manager2024");
        pause().tap("tv_fg_setting_revise_phone");
        assertEquals(SettingRevisePhoneActivity.class, device.top().getClass());

        // 13800000002 is manager's bound number, so the code is refused with a toast before any
        // SMS is sent.
        device.type("et_ac_setting_revise_phone_new", "13800000002");
        pause().tap("tv_ac_setting_revise_phone_code");
        assertEquals("新手机号不能与已绑定的相同！", ShadowToast.getTextOfLatestToast());

        device.type("et_ac_setting_revise_phone_new", "13700000002");
        pause().tap("tv_ac_setting_revise_phone_code").waitFor(600);
        // The code is read for the new number, so this passes only if the code was sent there and
        // not to the old number.
        device.type("et_ac_setting_revise_phone_code", backend.lastSmsCode("13700000002"));
        pause().tap("bt_ac_setting_revise_phone_commit").waitFor(800);

        // The local user table must carry the new number once the commit succeeds.
        assertEquals("13700000002", UserTableDao.getInstance(device.top()).getUserTable().getMobile());
    }

    @Test
    public void weChatIsBoundWithWeChatsAnswerAndUnboundAgain() {
        // The WeChat token exchange goes to the test backend's base URL. The field is static and
        // so outlives this test.
        WXEntryActivity.WX_API_URL = backend.base() + "/";
        settingsAs("advisor", "advisor2024");
        pause().tap("rl_wechat_binding").waitFor(1000);
        assertEquals(WxBindingActivity.class, device.top().getClass());
        // 小吴 is an account already bound before the test starts.
        assertTrue(device.texts().toString(), device.texts().contains("小吴"));

        pause().tap("rl_add_root");
        // The confirm view is looked up once in the latest popup window and clicked twice, before
        // and after WeChat is installed.
        View confirm = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_confirm);
        confirm.performClick();
        // Without the WeChat app installed, the bind stops with this toast and sends nothing.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        Device.installWeChat();
        confirm.performClick();
        // The SDK's sign-in request goes to WeChat, which answers that the user agreed.
        Intent toWeChat = shadowOf(app()).getNextStartedActivity();
        // The SDK's request must be addressed to WeChat's package.
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        device.weChatAnswers("wx-auth-code-201");
        // Waits up to 3000 ms until the binding screen is on top again and shows the account the
        // answer named.
        device.waitUntil(() -> device.top() instanceof WxBindingActivity && device.texts().contains("小王"), 3000);
        assertTrue(device.texts().toString(), device.texts().contains("小王"));

        // Unbind the new account; the settings row then counts what the server still keeps.
        laidOut("rcl_list").getChildAt(1).findViewById(R.id.tv_delete).performClick();
        ((TextViewDialog) ShadowDialog.getLatestDialog()).mBtnSure.performClick();
        device.waitFor(600);
        assertTrue(device.texts().toString(), !device.texts().contains("小王"));
        device.back().waitFor(600);
        // One of the two bound accounts is left, so the settings row shows 1.
        assertEquals("1", text("tv_wechat_count"));
    }

    @Test
    public void businessCardKeepsANewSayingAndItsPreviewIsSavedAsAnImage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Write permission is granted up front so saving the preview does not stop at a permission
        // request.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settingsAs("advisor", "advisor2024");
        pause().tap("tv_business_card").waitFor(800);
        assertEquals(BusinessCardActivity.class, device.top().getClass());
        // 1 regular customer is the count the backend gives advisor.
        assertEquals("1", text("tv_often_service"));
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.List.of("常服务", "累计服务", "服务项目")));
        assertEquals("用心服务每一位顾客", text("tv_saying"));

        pause().tap("ll_edit_word");
        assertEquals(EditSayingActivity.class, device.top().getClass());
        device.type("et_saying", "今天也要元气满满");
        // btnRight saves the saying and returns to the card screen.
        pause().tap("btnRight").waitFor(800);
        assertEquals(BusinessCardActivity.class, device.top().getClass());

        device.back().waitFor(300);
        // The card is closed and opened again so the saying shown is read anew, not kept from the
        // edit screen.
        pause().tap("tv_business_card").waitFor(800);
        assertEquals("今天也要元气满满", text("tv_saying"));

        pause().tap("btn_preview_card").waitFor(600);
        assertEquals(PreviewCardActivity.class, device.top().getClass());
        assertEquals("今天也要元气满满", text("tv_saying"));
        assertEquals("1", text("tv_often_service"));
        // The mobile label shows advisor's number after the prefix 手机号：.
        assertEquals("手机号：13800000003", text("tv_mobile"));
        pause().tap("btn_save_card");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM").list();
        // Exactly one file is expected, so DCIM must be empty before this save.
        assertEquals(1, saved.length);
        assertTrue(saved[0], saved[0].endsWith(".png"));
    }

    @Test
    public void aCardTheSharedStorageRefusesIsNotReportedAsSaved() throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the shared storage refuses the write (as scoped storage does): nothing can be made in its DCIM
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // delete only removes an empty directory or nothing; the empty file written next then
        // takes the DCIM path, so the app cannot create the directory there.
        dcim.delete();
        Files.write(dcim.toPath(), new byte[0]);
        settingsAs("advisor", "advisor2024");
        pause().tap("tv_business_card").waitFor(800);
        pause().tap("btn_preview_card").waitFor(600);
        pause().tap("btn_save_card");
        // The failed write must give 保存失败 and not the success toast.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void medalsLeadToTheRankingAndTheRules() {
        settingsAs("advisor", "advisor2024");
        // The settings tab shows this week's count, 2 medals.
        assertEquals("本周获得2枚", text("tv_medal_count"));
        pause().tap("rl_medal").waitFor(800);
        assertEquals(MyMedalActivity.class, device.top().getClass());
        assertEquals("2枚", text("tv_medal_count"));

        // Row 0 of the medal list opens the ranking.
        tapRow("rlc_medal", 0);
        assertEquals(MedalRankActivity.class, device.top().getClass());
        pause().tap("img_medal_rules").waitFor(600);
        assertEquals(MedalRulesActivity.class, device.top().getClass());
    }

    @Test
    public void healthCloudCountsTodaysRemindersAndListsThem() {
        settingsAs("beautician", "beautician2024");
        pause().tap("rl_jsy").waitFor(1000);
        assertEquals(JSYActivity.class, device.top().getClass());
        // Only the prefix is checked, because the number of customers follows it.
        assertTrue(text("tv_customer_num").startsWith("管辖范围共"));
        // Exactly one measurement reminder is due today.
        assertEquals("1", text("tv_measure_remind_num"));
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.List.of("测量提醒", "体重变化提醒")));

        pause().tap("ll_weight_remind").waitFor(1000);
        assertEquals(JSYVisitingActivity.class, device.top().getClass());
        // The weight list must show the change against the previous measurement, here a loss of
        // 1.5 kg.
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(t -> t.contains("较上次减少1.5kg")));
    }

    @Test
    public void aRecordLeftUnremindedCanStillBeRemindedAndThenShowsItsDetails() {
        settingsAs("beautician", "beautician2024");
        pause().tap("rl_jsy").waitFor(1000);
        pause().tap("ll_measure_remind").waitFor(1000);
        // 王丽 is the record waiting for a reminder that this test moves.
        assertTrue(device.texts().toString(), device.texts().contains("王丽"));
        // 不再提醒 for 3 days: the picker's panel holds its wheel and 取消 | 确定, the record leaves 待提醒 for 不提醒
        pause().tap("tv_no_visiting");
        // Only the texts inside the dialog's window are collected, so the picker must carry no
        // other text than its two buttons.
        java.util.List<String> picker = device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(java.util.List.of("取消", "确定"), picker);
        device.tap("btn_dialog_sure").waitFor(800);
        // The record leaves the pending list as soon as it is confirmed.
        assertFalse(device.texts().toString(), device.texts().contains("王丽"));
        // Two swipes move from the first page to the third, the 不提醒 list, where the record now
        // offers 仍然提醒.
        device.swipe("pst_ac_assistant_page_view_pager").swipe("pst_ac_assistant_page_view_pager").waitFor(1000);
        assertTrue(device.texts().toString(), device.texts().contains("仍然提醒"));
        pause().tap("tv_visiting").waitFor(800);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // opened again, 已提醒 holds the record and its 提醒详情 opens the reminders sent
        device.back().waitFor(300);
        // Reopening the reminder list reloads it from the server; one swipe reaches the second
        // page, 已提醒.
        pause().tap("ll_measure_remind").waitFor(1000);
        device.swipe("pst_ac_assistant_page_view_pager").waitFor(1000);
        assertTrue(device.texts().toString(), device.texts().contains("提醒人：周美容(美容师)"));
        // On this page tv_visiting opens the details of the reminders sent.
        pause().tap("tv_visiting").waitFor(1000);
        assertEquals(JSYRemindInfoActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("请记得本周来店体测"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved picture is decoded again for the phone's gallery
    public void healthContentShowsTheServersFoodsSportsCookbooksAndSayings() {
        settingsAs("beautician", "beautician2024");
        pause().tap("rl_jsy").waitFor(1000);
        pause().tap("rl_food_query").waitFor(1000);
        assertEquals(QueryFoodActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("燕麦"));
        // A food the server does not have leaves the list empty and shows the empty-state text.
        device.type("edit_food", "榴莲").waitFor(800);
        assertTrue(device.texts().toString(), device.texts().contains("暂无数据") && !device.texts().contains("燕麦"));
        // The single character 燕 finds 燕麦 again, so the search matches part of a name.
        device.type("edit_food", "燕").waitFor(800);
        assertTrue(device.texts().toString(), device.texts().contains("燕麦"));
        device.back();
        pause().tap("rl_sport_query").waitFor(1000);
        assertEquals(QuerySportActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("快走"));
        device.back();
        pause().tap("rl_cookbook").waitFor(1000);
        assertEquals(CookbookShareActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("轻断食方案"));
        device.back();
        // Back on the health screen, the daily saying's entry must be shown before it is tapped.
        assertTrue(device.texts().contains("每日一说"));
        pause().tap("round_imageView").waitFor(1000);
        assertEquals(DailySaidActivity.class, device.top().getClass());
        // The server holds one saying, so the pager has one page.
        assertEquals(1, ((ViewPager) device.find("viewpager")).getAdapter().getCount());
        // the saying's picture is the one the stand-in serves, shown on its page
        ViewPager pages = (ViewPager) device.find("viewpager");
        // The picture's id is looked up by name at runtime inside the first page, whose view is
        // child 0 of the pager.
        ImageView picture = pages.getChildAt(0).findViewById(pages.getResources().getIdentifier("round_imageView", "id", app().getPackageName()));
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        // 下载 saves it into the phone's DCIM folder once the user has allowed the app its storage, as the login asked
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The save runs in the background, so the test waits up to 5000 ms for the success toast.
        device.tapText("下载").waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheAsksFirst() {
        settingsAs("advisor", "advisor2024");
        pause().tap("tv_fg_setting_clear_cache");
        // The clear does not start on the tap; a dialog is shown first and must be confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextViewDialog) dialog).mBtnSure.performClick();
        device.waitFor(200);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已经为你清除数据"));
    }

    @Test
    public void theNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // mainAs is used rather than settingsAs, which would decline the update offer this test
        // accepts.
        mainAs("advisor", "advisor2024");
        assertEquals("修复已知问题，优化使用体验", text("bt_update_version_content_text"));

        // The download ends with the package handed to the system installer through the FileProvider
        // (clicked here, as the device's tap would take the installer's intent before the test reads it).
        device.find("bt_update_version_yes").performClick();
        // Polls for up to 3000 ms in 20 ms steps, at most 150 rounds. Each round sleeps in real
        // time for work off the main thread, runs what was posted to the main looper, and drains
        // every started intent. It keeps the last ACTION_VIEW one, so other intents started
        // alongside do not hide it.
        Intent install = null;
        for (int waited = 0; waited < 3000 && install == null; waited += 20) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install;
            }
        }
        assertNotNull(install);
        // The intent must name the APK MIME type, the type Android's package installer opens.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.valdatro.xibaojing.fileProvider", install.getData().getAuthority());
        File apk = new File(Environment.getExternalStorageDirectory(), "xibao/xibao.apk");
        // The saved package must match byte for byte what the backend serves.
        assertArrayEquals(fetch(backend.base() + "/files/xibao.apk"), Files.readAllBytes(apk.toPath()));
        device.tap("rb_mine").waitFor(600);
        assertEquals("V 1.0.0", text("tv_fg_setting_version"));
        // The update marker stays visible because a newer version exists and was not installed.
        assertEquals(View.VISIBLE, device.find("tv_fg_setting_update").getVisibility());
    }

    @Test
    public void addressBookBiReportAndPrivacyOpenFromSettingsAndTheEnvironmentSwitchStaysHidden() {
        settingsAs("advisor", "advisor2024");
        // The environment switch row is GONE for this account.
        assertEquals(View.GONE, device.find("rl_change_net_work").getVisibility());
        pause().tap("rl_address_list").waitFor(1000);
        assertEquals(AddressListActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.List.of("同事", "小组", "部门", "林店长")));
        device.back();
        pause().tap("rl_analysis").waitFor(800);
        assertEquals(GYWebViewActivity.class, device.top().getClass());
        // The WebView is found by walking the activity's view tree, and the test reads the URL
        // Robolectric last recorded for it.
        String report = shadowOf(first(device.top().getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The report URL must carry the session's SSO token as a query parameter.
        assertTrue(report, report.startsWith(backend.base() + "/h5/guan?ssoToken="));
        device.back();
        pause().tap("rl_fg_setting_privacy").waitFor(800);
        assertEquals(PrivacyPolicyActivity.class, device.top().getClass());
        assertTrue(text("tv_ac_privacy_policy").startsWith("本应用仅为门店员工提供服务"));
    }

    @Test
    public void theChangedPhoneNumberIsStoredInTheAddressBookNotInTheAvatar() {
        settingsAs("boss", "boss2024");
        String id = UserTableDao.getInstance(device.top()).getUserTable().getId();
        // The DAO is obtained with a context before its static query is used, here and again after
        // the change.
        com.valdatro.xibaojing.db.dao.WorkMateTableDao.getInstance(device.top());
        // Row 0 of the user's workmate rows is the one compared; its avatar is kept to check that
        // the phone change leaves it alone.
        String avatar = com.valdatro.xibaojing.db.dao.WorkMateTableDao.queryByUserIdWorkMateList(id).get(0).getAvatarapp();
        pause().tap("tv_fg_setting_revise_phone");
        device.type("et_ac_setting_revise_phone_new", "13700000012");
        pause().tap("tv_ac_setting_revise_phone_code").waitFor(600);
        device.type("et_ac_setting_revise_phone_code", backend.lastSmsCode("13700000012"));
        pause().tap("bt_ac_setting_revise_phone_commit").waitFor(800);

        com.valdatro.xibaojing.db.dao.WorkMateTableDao.getInstance(device.top());
        com.valdatro.xibaojing.db.table.WorkMateTable mate =
                com.valdatro.xibaojing.db.dao.WorkMateTableDao.queryByUserIdWorkMateList(id).get(0);
        // The new number must be in the workmate row and its avatar field unchanged.
        assertEquals("13700000012", mate.getMobile());
        assertEquals(avatar, mate.getAvatarapp());
    }
}
