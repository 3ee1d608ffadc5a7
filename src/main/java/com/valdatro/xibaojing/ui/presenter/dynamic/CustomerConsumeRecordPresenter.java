package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerConsumeRecordPresenter {
    /**
     * Full form with Long date and endDate and dateFlag; the shorter overloads drop trailing arguments in
     * order.
     */
    void getCustomerConsumeRecordList(String token, String customer_id, String pageNo, String pageSize, Long date, Long endDate, String dateFlag);
    void getCustomerConsumeRecordList(String token, String customer_id, String pageNo, String pageSize, Long date);
    void getCustomerConsumeRecordList(String token, String customer_id, String pageNo, String pageSize);

}
