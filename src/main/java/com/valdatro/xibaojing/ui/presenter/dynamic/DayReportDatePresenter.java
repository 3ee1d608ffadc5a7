package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportDatePresenter {
    /**
     * userId, pageNo and pageSize are primitive ints and cannot be null.
     */
    void getPersonalDailyList(String token, int userId, int pageNo, int pageSize);
}
