package com.valdatro.xibaojing.ui.presenter.setting;

/**
 * 修改手机号
 */

public interface SettingRevisePhonePresenter {
    /**
     * 获取验证码
     * @param token
     * @param mobile
     * @param usedType
     */
    void getCode(String token, String mobile, String usedType);

    /**
     * 提交新手机号和验证码
     * @param token
     * @param mobile
     * @param validateCode
     */
    void commitNewMobile(String token, String mobile, String validateCode);
}
