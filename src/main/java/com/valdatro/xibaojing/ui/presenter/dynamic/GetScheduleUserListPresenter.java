package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface GetScheduleUserListPresenter {
    /**
     * isAssistant is a primitive boolean and cannot be null.
     */
    void getScheduleUserList(String token, String date, String departId, boolean isAssistant);
}
