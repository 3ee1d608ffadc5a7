package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportEditPresenter {
    void commitPersonalDayReport(String token, String calendarDay, int userId, int dailyId, String content);

    /**
     * Edit locates the entry by entryId and takes no customerId or happenTime.
     */
    void editPersonalDayReport(String token, int userId, int dailyId, String content);
}
