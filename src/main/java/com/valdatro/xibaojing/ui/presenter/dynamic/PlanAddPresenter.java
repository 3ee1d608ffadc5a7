package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanAddPresenter {
    void getCustomerListByPlanActivity(String customerId, int status, int planId);
    /**
     * Five-argument form adds name and paging before activityId.
     */
    void getCustomerListByPlanActivity(String customerId, String name, int pageSize, int PageNum, int activityId);
    void getCustomerListBySubsribeTimeActivity(String customerId,String name, int pageSize, int PageNum, int activityId);
}
