package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanFollowRecordPresenter {

    /**
     * Needs both token and planId, each passed as a String.
     */
    void getPlanServiceRrecordList(String token, String planId);


}
