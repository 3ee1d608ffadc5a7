package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 忘记密码
 */

public interface ForgetPasswordPresenter {
    void checkVerificationCode(String phone, String verifyCode);

    void getVerificationCode(String phone);

    /**
     * Takes companyInfoId, not phone, unlike the two verification-code methods.
     */
    void modifyPwd(String companyInfoId, String password);
}
