package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface ZeroSubscriberPresenter
{
    void getZeroSubscriberStoreList(String departName, String year);

    void getZeroSubscriberStaffList(String departName, String year);

    /**
     * Overload inserts storeName; with all Strings, argument count alone picks the version.
     */
    void getZeroSubscriberStaffList(String departName, String storeName, String year);
}
