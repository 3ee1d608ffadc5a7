package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportInfoPresenter {
    /**
     * status and detailNum are Strings, not numbers, at this interface.
     */
    void getDailyDetail(String customerId, String happenTime, String status, String detailNum);

    void getAssistantGetRightTopSuperscript(String userId, String localProvide);
}
