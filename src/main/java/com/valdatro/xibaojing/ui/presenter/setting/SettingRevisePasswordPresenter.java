package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * 修改密码
 */

public interface SettingRevisePasswordPresenter {
    /**
     * flag is an Integer here, but a String in SettingRevisePhonePresenter.
     */
    void getCode(String token, String mobile, Integer flag);

    void checkCode(String token, String mobile, String code);

    void commitNewPassword(String token, String mobile, String password);
}
