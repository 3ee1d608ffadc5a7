package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanPresenter
{

    /**
     * pageNum, pageSize and scheduleDate are boxed and accept null; isSelected and planType
     * cannot.
     */
    void getPlanList(String userId, Integer pageNum, Integer pageSize, Long scheduleDate, int isSelected, int planType, String departName);
}
