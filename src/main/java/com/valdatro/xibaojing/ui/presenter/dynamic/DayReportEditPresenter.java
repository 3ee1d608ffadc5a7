/*
 * Two void calls whose userId and dailyId are primitive ints, so neither can be null.
 */
package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportEditPresenter {
    void commitPersonalDayReport(String token, String calendarDay, int userId, int dailyId, String content);

    /**
     * Edit takes no calendarDay, unlike commitPersonalDayReport.
     */
    void editPersonalDayReport(String token, int userId, int dailyId, String content);
}
