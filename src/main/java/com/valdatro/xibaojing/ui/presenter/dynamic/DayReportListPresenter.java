package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportListPresenter {
    void getDayReportStoreList(String customerId, String keyword);

    /**
     * The staff list takes an int year that the store list does not.
     */
    void getDayReportStaffList(String customerId, int year, String keyword);
}
