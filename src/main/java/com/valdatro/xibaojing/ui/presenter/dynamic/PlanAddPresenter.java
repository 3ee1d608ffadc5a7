package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface PlanAddPresenter {
    void getCustomerListByPlanActivity(String token, int pageNo, int pageSize);
    /**
     * Five-argument form adds keyWords after token and searchType last.
     */
    void getCustomerListByPlanActivity(String token, String keyWords, int pageNo, int pageSize, int searchType);
    void getCustomerListBySubsribeTimeActivity(String token,String keyWords, int pageNo, int pageSize, int searchType);
}
