package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 体验账号
 */

public interface ExperiencePassPresenter {
    void checkCodeAndExperienceAccount(String phone, String code);

    void getCode(String phone);

    void getSecret();

    /**
     * Six Strings; secret comes first and verifyCode last, so caller order matters.
     */
    void saveInfo(String secret,String applyReason,String username,String phone,String password,String verifyCode);
}
