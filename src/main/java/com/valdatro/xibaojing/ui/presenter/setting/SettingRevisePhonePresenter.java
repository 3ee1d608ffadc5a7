package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * 修改手机号
 */

public interface SettingRevisePhonePresenter {
    /**
     * 获取验证码
     * @param token
     * @param mobile
     * @param flag
     */
    void getCode(String token, String mobile, String flag);

    /**
     * 提交新手机号和验证码
     * @param token
     * @param newMobile
     * @param code
     */
    void commitNewMobile(String token, String newMobile, String code);
}
