package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerInfoPlanListPresenter {
    /**
     * startTime is a boxed Long while token and customerId stay Strings.
     */
    void getCustomerInfoPlanList(String token, Long startTime,String customerId);
}
