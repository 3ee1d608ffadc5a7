package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerConsumeRecordPresenter {
    /**
     * Full form with Long paging and nextData2; the shorter overloads drop trailing arguments in
     * order.
     */
    void getCustomerConsumeRecordList(String customerId, String types, String projectId, String projectName, Long pageNum, Long pageSize, String nextData2);
    void getCustomerConsumeRecordList(String customerId, String types, String projectId, String projectName, Long pageNum);
    void getCustomerConsumeRecordList(String customerId, String types, String projectId, String projectName);

}
