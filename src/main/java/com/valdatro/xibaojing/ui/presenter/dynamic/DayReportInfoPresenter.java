package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportInfoPresenter {
    /**
     * userId and dailyUserId are Strings, not numbers, at this interface.
     */
    void getDailyDetail(String token, String calendarDay, String userId, String dailyUserId);

    void getAssistantGetRightTopSuperscript(String token, String staffId);
}
