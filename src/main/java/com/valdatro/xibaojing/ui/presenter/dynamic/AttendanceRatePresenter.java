package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface AttendanceRatePresenter {
    void getAttendanceRateStoreList(String token, String selectDate);

    void getAttendanceRateStaffList(String token, String selectDate);

    /**
     * Adds dept_id last; two-argument calls still bind to the shorter overload.
     */
    void getAttendanceRateStaffList(String token, String selectDate, String dept_id);
}
