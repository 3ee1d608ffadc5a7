package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * 助手功能--数据统计
 *
 */
public interface DataStatisticsPresenter {


    /**
     * Only the customer lists take userId and type; staff lists take departmentId and store lists isPrinc.
     */
    void getAssistCustomerList(String token, String userId, String departmentId, String type);

    void getAssistStaffList(String token, String departmentId);

    void getAssistStoreList(String token, String isPrinc);

    void getPullCustomerList(String token, String userId, String departmentId, String type);

    void getPullStaffList(String token, String departmentId);

    void getPullStoreList(String token, String isPrinc);

}
