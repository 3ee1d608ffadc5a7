/*
 * Tests the account flows end to end. Each test reaches the login screen through the splash with
 * the stored flags reset, types and taps views by id name through the shared device, and waits for
 * the backend's answers. It then checks the top activity, the latest toast or dialog, the stored
 * user row and the preferences. SMS codes are read back from the backend after the app has asked
 * for them, so each code step must come after its request. Push log-outs are simulated by calling
 * the push receiver directly, and the floating button is clicked through a private field of the
 * service.
 */
package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.jpush.JPushReceiver;
import com.valdatro.xibaojing.service.FloatViewService;
import com.valdatro.xibaojing.ui.view.extra.ExperiencePassActivity;
import com.valdatro.xibaojing.ui.view.extra.ForgetPasswordActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.extra.MainActivity;
import com.valdatro.xibaojing.ui.view.extra.PrivacyPolicyActivity;
import com.valdatro.xibaojing.ui.view.extra.RevisePasswordActivity;
import com.valdatro.xibaojing.ui.view.extra.SelectExperienceRoleActivity;
import com.valdatro.xibaojing.ui.view.extra.SplashActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Initial password, forgotten password, privacy policy, trial and demo accounts, log out, forced log-out. */
public class AccountTest extends AppTest {

    /** The app drops a second tap within 500 ms (StringUtils.isDoubleClick). */
    private Device pause() {
        // Waits 550 ms, 50 ms past the guard's window, and returns the device so taps can chain
        // after it.
        return device.waitFor(550);
    }

    private Device openLogin() {
        // The preference singleton outlives a test, so both flags are written again: the guide is
        // skipped and no stored session can take the splash past the login screen.
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        // After the splash's own delay, this polls at most 20 times at 100 ms, about 2 s more. It
        // returns even if the login screen never came, so the caller's next find or assert is what
        // fails.
        device.launch(SplashActivity.class).waitFor(1100);
        for (int i = 0; i < 20 && !(device.top() instanceof LoginActivity); i++) {
            device.waitFor(100);
        }
        return device;
    }

    private String text(String idName) {
        // The view must be a TextView; any other view type fails the cast.
        return ((TextView) device.find(idName)).getText().toString();
    }

    /** Logs in on the login screen, like AppTest.login, but waits for the splash to hand over. */
    private Device signIn(String account, String password) {
        // The privacy tick is needed before the login tap counts, and 1500 ms leaves time for the
        // backend's answer and the next screen.
        return openLogin().type("edit_account", account).type("edit_password", password)
                .tap("iv_fm_ex_pass_account_privacy").tap("bt_login").waitFor(1500);
    }

    @Test
    public void newUserMustReplaceTheInitialPassword() {
        // The seeded initial password 123456 sends this user to the revise screen instead of the
        // main screen.
        signIn("newbie", "123456");
        assertEquals(RevisePasswordActivity.class, device.top().getClass());

        // Two different passwords are refused first with the mismatch toast, before any length or
        // character rule is checked.
        device.type("et_ac_revise_pwd_input", "fresh2025").type("et_ac_revise_pwd_again", "fresh2026");
        pause().tap("bt_ac_revise_pwd_commit");
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // Both passwords match here, but "abc" breaks the 6-20 letters-and-digits rule, so the
        // screen stays.
        device.type("et_ac_revise_pwd_input", "abc").type("et_ac_revise_pwd_again", "abc");
        pause().tap("bt_ac_revise_pwd_commit").waitFor(300);
        assertEquals("密码6-20位,由数字和字母组成", ShadowToast.getTextOfLatestToast());
        assertEquals(RevisePasswordActivity.class, device.top().getClass());

        device.type("et_ac_revise_pwd_input", "fresh2025").type("et_ac_revise_pwd_again", "fresh2025");
        pause().tap("bt_ac_revise_pwd_commit").waitFor(800);
        assertEquals(LoginActivity.class, device.top().getClass());
        // After the change, the stored login account is the phone number the backend holds for
        // this user, not the name that was typed.
        assertEquals("13800000007", SharedPrefUtils.getInstance().getStringValue("loginAccount", ""));

        device.type("edit_account", "newbie").type("edit_password", "123456").tap("iv_fm_ex_pass_account_privacy").tap("bt_login").waitFor(1000);
        // The old initial password is now refused by the backend.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        device.type("edit_password", "fresh2025");
        pause().tap("bt_login").waitFor(1500);
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        openLogin().tap("forget_pwd");
        assertEquals(ForgetPasswordActivity.class, device.top().getClass());

        device.type("et_activity_forget_phone_account", "13800000005");
        pause().tap("tv_activity_forget_phone_code").waitFor(600);
        // The code is only known once the request from the tap above has reached the backend; the
        // 600 ms wait gives it that time.
        device.type("et_activity_forget_phone_code", backend.lastSmsCode("13800000005"));
        pause().tap("activity_forget_pwd_bt_next").waitFor(600);
        // The same button turns from "next" into "submit" once the code is accepted and the
        // new-password section is shown.
        assertEquals("提交", text("activity_forget_pwd_bt_next"));
        assertTrue(device.find("ll_activity_forget_pwd_revise").isShown());

        device.type("et_input_new_pwd", "admin2025").type("et_input_pwd_again", "admin2025");
        pause().tap("activity_forget_pwd_bt_next").waitFor(600);
        assertEquals(LoginActivity.class, device.top().getClass());

        // The old seeded password of admin no longer works after the reset.
        device.type("edit_account", "admin").type("edit_password", "admin2024").tap("iv_fm_ex_pass_account_privacy").tap("bt_login").waitFor(1000);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        device.type("edit_password", "admin2025");
        pause().tap("bt_login").waitFor(1500);
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void wrongCodeKeepsTheUserOnTheCodeStep() {
        openLogin().tap("forget_pwd");
        device.type("et_activity_forget_phone_account", "13800000006");
        pause().tap("tv_activity_forget_phone_code").waitFor(600);
        String code = backend.lastSmsCode("13800000006");
        // Picks a code that can never equal the real one: if the backend's code is 000000, 111111
        // is typed instead.
        device.type("et_activity_forget_phone_code", code.equals("000000") ? "111111" : "000000");
        pause().tap("activity_forget_pwd_bt_next").waitFor(600);

        // A rejected code leaves the button on "next" and the code field still shown.
        assertEquals("下一步", text("activity_forget_pwd_bt_next"));
        assertTrue(device.find("et_activity_forget_phone_code").isShown());
        assertEquals(ForgetPasswordActivity.class, device.top().getClass());
    }

    @Test
    public void unknownOrMalformedNumberGetsNoCode() {
        openLogin().tap("forget_pwd");
        // Seven digits fail the local phone check, so the toast shows without a request.
        device.type("et_activity_forget_phone_account", "1380000");
        pause().tap("tv_activity_forget_phone_code").waitFor(300);
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());

        device.type("et_activity_forget_phone_account", "13811112222");
        pause().tap("tv_activity_forget_phone_code").waitFor(600);
        // For a well-formed but unregistered number the backend records no code and the app
        // reports it as unregistered.
        assertEquals(null, backend.lastSmsCode("13811112222"));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyFromTheLoginScreenShowsTheServersText() {
        openLogin().tap("tv_fm_ex_pass_account_privacy").waitFor(600);

        assertEquals(PrivacyPolicyActivity.class, device.top().getClass());
        // The policy text comes from the server, so only its opening words are checked.
        assertTrue(text("tv_ac_privacy_policy").startsWith("本应用仅为门店员工提供服务"));
        device.tap("iv_ac_privacy_policy_come_back");
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    private void sureOnDialog() {
        // Accepts whatever the latest dialog offers by default, e.g. the first store count or the
        // first province, then waits 100 ms for the choice to apply.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        device.waitFor(100);
    }

    /** Experience pass: phone and code (privacy ticked), then "next". */
    private Device applyWithCode(String mobile) {
        // Starts again from the splash each time, so it can be called a second time after backing
        // out of the flow.
        openLogin().tap("experience_pass");
        assertEquals(ExperiencePassActivity.class, device.top().getClass());
        device.type("et_fm_ex_pass_account_phone", mobile);
        pause().tap("tv_fm_ex_pass_account_verity").waitFor(600);
        device.type("et_fm_ex_pass_account_pwd", backend.lastSmsCode(mobile));
        // The privacy box is ticked last, so a caller that taps it again unticks it.
        return pause().tap("iv_fm_ex_pass_account_privacy");
    }

    @Test
    public void newVisitorAppliesForATrialWithStoreDetails() {
        applyWithCode("13912340001");
        // A phone the backend does not know is sent on to the store-details step.
        pause().tap("bt_ac_ex_pass_next").waitFor(600);
        assertTrue(device.find("et_fragment_ex_pass_store_name").isShown());

        // a store name alone is refused and the store step stays
        device.type("et_fragment_ex_pass_store_name", "试用美容院");
        pause().tap("bt_ac_ex_pass_next").waitFor(600);
        assertEquals("门店数量不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(device.find("et_fragment_ex_pass_store_name").isShown());

        device.type("edit_fragment_ex_contacts", "陈女士");
        // The store count and the province are both taken from their pickers' defaults through the
        // dialog.
        pause().tap("rl_fragment_ex_store_number");
        sureOnDialog();
        pause().tap("rl_fragment_ex_address_province");
        sureOnDialog();
        assertTrue(text("tv_ex_province_city").length() > 0);
        pause().tap("bt_ac_ex_pass_next").waitFor(600);

        assertEquals(SelectExperienceRoleActivity.class, device.top().getClass());
        // the application is kept: the same phone now goes straight to the roles
        device.back();
        applyWithCode("13912340001");
        pause().tap("bt_ac_ex_pass_next").waitFor(600);
        assertEquals(SelectExperienceRoleActivity.class, device.top().getClass());
    }

    @Test
    public void nextNeedsThePrivacyTickAndTheRightCode() {
        applyWithCode("13912340002");
        // This second tap removes the tick, and "next" then leaves the phone step in place.
        pause().tap("iv_fm_ex_pass_account_privacy");
        pause().tap("bt_ac_ex_pass_next").waitFor(600);
        assertTrue(device.find("et_fm_ex_pass_account_phone").isShown());

        // The tick is restored, but the one-digit code is wrong, so the screen still does not move
        // on.
        pause().tap("iv_fm_ex_pass_account_privacy").type("et_fm_ex_pass_account_pwd", "1");
        pause().tap("bt_ac_ex_pass_next").waitFor(600);
        assertEquals(ExperiencePassActivity.class, device.top().getClass());
        assertTrue(device.find("et_fm_ex_pass_account_phone").isShown());
    }

    @Test
    public void knownPhoneTriesTheAppAsTheDemoAdvisor() {
        // A phone the backend already knows skips the store step and goes straight to role
        // selection.
        applyWithCode("13800000003");
        pause().tap("bt_ac_ex_pass_next").waitFor(600);
        assertEquals(SelectExperienceRoleActivity.class, device.top().getClass());

        pause().tap("select_role_advise").waitFor(1500);
        assertEquals(MainActivity.class, device.top().getClass());
        // Choosing the advisor role logs in as the demo advisor, whose stored row carries company
        // 9001 and role 3.
        UserTable user = UserTableDao.getInstance(device.top()).getUserTable();
        assertEquals("体验顾问", user.getAccount());
        assertEquals("9001", user.getCompanyId());
        assertEquals("3", user.getXbrole());
    }

    @Test
    public void demoAccountIsRefusedAvatarAndPasswordChanges() {
        signIn("体验店长", "123456");
        assertEquals(MainActivity.class, device.top().getClass());
        assertEquals("2", UserTableDao.getInstance(device.top()).getUserTable().getXbrole());

        // The update prompt is dismissed first, then the "mine" tab is opened for its settings.
        device.tap("bt_update_version_no").tap("rb_mine").waitFor(600);
        pause().tap("tv_fg_setting_revise_pwd");
        assertEquals("体验账号，无此功能", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void logOutFromSettingsClearsTheUserAndReturnsToLogin() {
        signIn("advisor", "advisor2024");
        device.tap("bt_update_version_no").tap("rb_mine").waitFor(600);
        // This settings button logs out; 1000 ms covers the clearing and the switch to the login
        // screen.
        pause().tap("bt_fg_setting_come_back").waitFor(1000);

        assertEquals(LoginActivity.class, device.top().getClass());
        assertEquals(null, UserTableDao.getInstance(device.top()).getUserTable());
        // The default passed is true, so the check only passes when false was actually stored.
        assertFalse(SharedPrefUtils.getInstance().getBooleanValue("loginSuccess", true));
    }

    private void pushLoginOut() {
        // Builds the same intent the push library would deliver: a received notification whose
        // extra JSON has the key LOGIN_OUT.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"key\":\"LOGIN_OUT\"}");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        device.waitFor(300);
    }

    @Test
    public void forcedOffThisDeviceThroughTheOverlayDialog() {
        signIn("manager", "manager2024");
        // With overlay permission the log-out is offered in a dialog over the current screen,
        // which stays on top until "log in again" is tapped.
        ShadowSettings.setCanDrawOverlays(true);
        pushLoginOut();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("重新登录", ((TextView) dialog.findViewById(R.id.again)).getText().toString());
        assertEquals(MainActivity.class, device.top().getClass());
        dialog.findViewById(R.id.again).performClick();
        device.waitFor(300);
        assertEquals(LoginActivity.class, device.top().getClass());
        assertEquals(null, UserTableDao.getInstance(device.top()).getUserTable());
    }

    @Test
    public void withoutOverlayPermissionTheUserIsLoggedOutAtOnce() {
        signIn("manager", "manager2024");
        // Without the permission there is no dialog: the user goes to login at once and a toast
        // asks for the permission.
        ShadowSettings.setCanDrawOverlays(false);
        pushLoginOut();

        assertEquals(LoginActivity.class, device.top().getClass());
        assertEquals("请允许喜报该项功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatingButtonSwitchesTheDemoRole() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        signIn("体验店长", "123456");
        assertEquals(MainActivity.class, device.top().getClass());
        // Logging in to a demo account starts the floating button service; the test reuses its
        // intent to build it below.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatViewService.class.getName(), started.getComponent().getClassName());

        // Only created, not started, so the service keeps the start intent but runs no start
        // command.
        FloatViewService service = Robolectric.buildService(FloatViewService.class, started).create().get();
        // The service is registered as running so that a screen asking the activity manager finds
        // it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = started.getComponent();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(java.util.List.of(running));
        // Drains the stops recorded so far, so the count below covers only the click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            // only the stops from here on count
        }
        // The button is a private field of the service, reached by reflection to click it.
        java.lang.reflect.Field button = FloatViewService.class.getDeclaredField("mFloatView");
        button.setAccessible(true);
        ((View) button.get(service)).performClick();
        device.waitFor(300);
        assertEquals(SelectExperienceRoleActivity.class, device.top().getClass());
        // the main screen stops the float button as it pauses, and the role screen once more as it finds it running
        int stops = 0;
        // Counts only stops of the floating button service; other stopped services are ignored.
        for (Intent stopped; (stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
            stops += FloatViewService.class.getName().equals(stopped.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(2, stops);

        // Choosing the boss role switches the demo account to the demo boss, role 1.
        pause().tap("select_role_boss").waitFor(1500);
        assertEquals(MainActivity.class, device.top().getClass());
        UserTable user = UserTableDao.getInstance(device.top()).getUserTable();
        assertEquals("体验老板", user.getAccount());
        assertEquals("1", user.getXbrole());
    }

    @Test
    public void floatingButtonStopsWhenRestartedWithNoTaskOfTheApp() {
        ShadowSettings.setCanDrawOverlays(true);
        // the system starts it again after the app's task was removed from recents: no task of the app runs
        FloatViewService service = Robolectric.buildService(FloatViewService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
