package com.valdatro.xibaojing.ui.presenter.extra;

/**
 * Describe: 体验账号
 */

public interface ExperiencePassPresenter {
    void checkCodeAndExperienceAccount(String mobile, String code);

    void getCode(String mobile);

    void getSecret();

    /**
     * Six Strings; mobile comes first and contacts last, so caller order matters.
     */
    void saveInfo(String mobile,String companyName,String openStoreNum,String province,String city,String contacts);
}
