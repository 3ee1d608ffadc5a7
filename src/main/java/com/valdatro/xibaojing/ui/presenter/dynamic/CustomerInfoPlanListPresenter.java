package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerInfoPlanListPresenter {
    /**
     * uid is a boxed Long while storeId and keyword stay Strings.
     */
    void getCustomerInfoPlanList(String token, Long startTime,String customerId);
}
