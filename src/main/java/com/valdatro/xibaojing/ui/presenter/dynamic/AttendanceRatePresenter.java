package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface AttendanceRatePresenter {
    void getAttendanceRateStoreList(String customerId, String keyword);

    void getAttendanceRateStaffList(String customerId, String keyword);

    /**
     * Adds department last; two-argument calls still bind to the shorter overload.
     */
    void getAttendanceRateStaffList(String customerId, String keyword, String department);
}
