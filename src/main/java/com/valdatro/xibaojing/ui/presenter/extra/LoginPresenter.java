package com.valdatro.xibaojing.ui.presenter.extra;

public interface LoginPresenter
{
    void login(String account, String companyId);

    void loginGetCompanyList(String account,String password);

    /**
     * registrationId is a String, not an enum, so any value compiles.
     */
    void postDeviceIdForJPush(String token,String registrationId);
}
