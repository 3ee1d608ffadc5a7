package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 忘记密码
 */

public interface ForgetPasswordPresenter {
    void checkVerificationCode(String mobile, String code);

    void getVerificationCode(String mobile);

    /**
     * Takes mobile and the new password.
     */
    void modifyPwd(String mobile, String password);
}
