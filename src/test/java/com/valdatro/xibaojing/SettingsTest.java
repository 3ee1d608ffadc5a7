package com.valdatro.xibaojing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.ui.view.dynamic.JSYActivity;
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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J68–J76: the settings tab ("我的") and the screens it opens. */
public class SettingsTest extends AppTest {

    /** The app's DAOs keep their database helper in statics, which outlive Robolectric's per-test app: drop them. */
    @Before
    public void freshDatabaseHelpers() throws Exception {
        java.lang.reflect.Field instance = com.valdatro.xibaojing.db.helper.DBOpenHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        for (String dao : new String[]{"UserTableDao", "WorkMateTableDao", "GroupTableDao", "DepartmentTableDao",
                "AssistantTemplateTableDao", "DepartmentStaffTableDao", "GroupStaffTableDao", "CommentDao", "GroupAvatarTableDao"}) {
            java.lang.reflect.Field helper = Class.forName("com.valdatro.xibaojing.db.dao." + dao).getDeclaredField("dbHelper");
            helper.setAccessible(true);
            helper.set(null, null);
        }
    }

    /** The app drops a second tap within 500 ms (StringUtils.isDoubleClick). */
    private Device pause() {
        return device.waitFor(550);
    }

    /** Logs in through the login screen and opens the settings tab. */
    private Device settingsAs(String account, String password) {
        SharedPrefUtils.getInstance().putBooleanValueCommit("firstTime", false);
        SharedPrefUtils.getInstance().putBooleanValueCommit("loginSuccess", false);
        device.launch(SplashActivity.class).waitFor(1100);
        for (int i = 0; i < 20 && !(device.top() instanceof LoginActivity); i++) {
            device.waitFor(100);
        }
        device.type("edit_account", account).type("edit_password", password)
                .tap("iv_fm_ex_pass_account_privacy").tap("bt_login").waitFor(1500);
        assertEquals(MainActivity.class, device.top().getClass());
        return device.tap("rb_mine").waitFor(600);
    }

    private String text(String idName) {
        return ((TextView) device.find(idName)).getText().toString();
    }

    private void tapRow(String listIdName, int row) {
        RecyclerView list = (RecyclerView) device.find(listIdName);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(row).performClick();
        device.waitFor(600);
    }

    @Test
    public void j69_passwordIsChangedWithTheSmsCode() {
        settingsAs("beautician2", "beautician2024");
        pause().tap("tv_fg_setting_revise_pwd");
        assertEquals(SettingRevisePasswordActivity.class, device.top().getClass());

        pause().tap("tv_setting_revise_pws_verity_code").waitFor(600);
        device.type("et_setting_revise_pws_verity_code", backend.lastSmsCode("13800000006"));
        pause().tap("bt_setting_revise_pws_commit").waitFor(600);
        device.type("et_setting_revise_pws_input", "new2025abc").type("et_setting_revise_pws_input_again", "new2025abd");
        pause().tap("bt_setting_revise_pws_commit");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        device.type("et_setting_revise_pws_input_again", "new2025abc");
        pause().tap("bt_setting_revise_pws_commit").waitFor(600);

        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void j69_phoneNumberIsChangedWithACodeSentToTheNewNumber() {
        settingsAs("manager", "manager2024");
        pause().tap("tv_fg_setting_revise_phone");
        assertEquals(SettingRevisePhoneActivity.class, device.top().getClass());

        device.type("et_ac_setting_revise_phone_new", "13800000002");
        pause().tap("tv_ac_setting_revise_phone_code");
        assertEquals("新手机号不能与已绑定的相同！", ShadowToast.getTextOfLatestToast());

        device.type("et_ac_setting_revise_phone_new", "13700000002");
        pause().tap("tv_ac_setting_revise_phone_code").waitFor(600);
        device.type("et_ac_setting_revise_phone_code", backend.lastSmsCode("13700000002"));
        pause().tap("bt_ac_setting_revise_phone_commit").waitFor(800);

        assertEquals("13700000002", UserTableDao.getInstance(device.top()).getUserTable().getMobile());
    }

    @Test
    public void j71_businessCardShowsTheServersFiguresAndKeepsANewSaying() {
        settingsAs("advisor", "advisor2024");
        pause().tap("tv_business_card").waitFor(800);
        assertEquals(BusinessCardActivity.class, device.top().getClass());
        assertEquals("120", text("tv_often_service"));
        assertEquals("用心服务每一位顾客", text("tv_saying"));

        pause().tap("ll_edit_word");
        assertEquals(EditSayingActivity.class, device.top().getClass());
        device.type("et_saying", "今天也要元气满满");
        pause().tap("btnRight").waitFor(800);
        assertEquals(BusinessCardActivity.class, device.top().getClass());

        device.back().waitFor(300);
        pause().tap("tv_business_card").waitFor(800);
        assertEquals("今天也要元气满满", text("tv_saying"));
    }

    @Test
    public void j72_medalsLeadToTheRankingAndTheRules() {
        settingsAs("advisor", "advisor2024");
        pause().tap("rl_medal").waitFor(800);
        assertEquals(MyMedalActivity.class, device.top().getClass());
        assertEquals("2枚", text("tv_medal_count"));

        tapRow("rlc_medal", 0);
        assertEquals(MedalRankActivity.class, device.top().getClass());
        pause().tap("img_medal_rules").waitFor(600);
        assertEquals(MedalRulesActivity.class, device.top().getClass());
    }

    @Test
    public void j73_healthCloudCountsTodaysRemindersAndListsThem() {
        settingsAs("beautician", "beautician2024");
        pause().tap("rl_jsy").waitFor(1000);
        assertEquals(JSYActivity.class, device.top().getClass());
        assertTrue(text("tv_customer_num").startsWith("管辖范围共"));
        assertEquals("1", text("tv_measure_remind_num"));

        pause().tap("ll_weight_remind").waitFor(1000);
        assertEquals(JSYVisitingActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().stream().anyMatch(t -> t.contains("较上次减少1.5kg")));
    }

    @Test
    public void j74_foodQueryListsTheServersFoods() {
        settingsAs("beautician", "beautician2024");
        pause().tap("rl_jsy").waitFor(1000);
        pause().tap("rl_food_query").waitFor(1000);
        assertEquals(QueryFoodActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("燕麦"));
        device.back();
        pause().tap("rl_sport_query").waitFor(1000);
        assertEquals(QuerySportActivity.class, device.top().getClass());
    }

    @Test
    public void j70_wechatBindingListsTheBoundAccount() {
        settingsAs("advisor", "advisor2024");
        pause().tap("rl_wechat_binding").waitFor(1000);
        assertEquals(WxBindingActivity.class, device.top().getClass());
        assertTrue(device.texts().toString(), device.texts().contains("小吴"));
    }

    @Test
    public void j75_clearingTheCacheAsksFirst() {
        settingsAs("advisor", "advisor2024");
        pause().tap("tv_fg_setting_clear_cache");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextViewDialog) dialog).mBtnSure.performClick();
        device.waitFor(200);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已经为你清除数据"));
    }

    @Test
    public void j76_addressBookAndPrivacyOpenFromSettings() {
        settingsAs("advisor", "advisor2024");
        pause().tap("rl_address_list").waitFor(1000);
        assertEquals(AddressListActivity.class, device.top().getClass());
        device.back();
        pause().tap("rl_fg_setting_privacy").waitFor(800);
        assertEquals(PrivacyPolicyActivity.class, device.top().getClass());
        assertTrue(text("tv_ac_privacy_policy").startsWith("本应用仅为门店员工提供服务"));
    }
}
