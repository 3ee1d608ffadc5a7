package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ZeroSubscriberPresenter
{
    void getZeroSubscriberStoreList(String token, String selectDate);

    void getZeroSubscriberStaffList(String token, String selectDate);

    /**
     * Overload adds deptId last; with all Strings, argument count alone picks the version.
     */
    void getZeroSubscriberStaffList(String token, String selectDate, String deptId);
}
