package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface DayReportEditPresenter {
    void commitPersonalDayReport(String customerId, String content, int year, int month, String happenTime);

    /**
     * Edit locates the entry by entryId and takes no customerId or happenTime.
     */
    void editPersonalDayReport(String content, int year, int month, String entryId);
}
