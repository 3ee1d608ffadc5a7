package com.valdatro.xibaojing.ui.presenter.extra;

public interface LoginPresenter
{
    void login(String account, String password);

    void loginGetCompanyList(String username,String password);

    /**
     * deviceType is a String, not an enum, so any value compiles.
     */
    void postDeviceIdForJPush(String registrationId,String deviceType);
}
