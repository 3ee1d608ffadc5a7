package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--数据统计
 *
 */
public interface DataStatisticsPresenter {


    /**
     * Only the customer lists take year and month; staff and store lists do not.
     */
    void getAssistCustomerList(String storeId, String type, String year, String month);

    void getAssistStaffList(String storeId, String type);

    void getAssistStoreList(String storeId, String type);

    void getPullCustomerList(String storeId, String type, String year, String month);

    void getPullStaffList(String storeId, String type);

    void getPullStoreList(String storeId, String type);

}
