package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportListPresenter {
    void getDayReportStoreList(String token, String calendarDay);

    /**
     * The staff list takes an int departmentId that the store list does not.
     */
    void getDayReportStaffList(String token, int departmentId, String calendarDay);
}
