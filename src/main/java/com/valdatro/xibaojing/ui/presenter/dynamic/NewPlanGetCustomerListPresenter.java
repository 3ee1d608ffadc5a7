package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanGetCustomerListPresenter {
    void getCustomerList(String token, String departId, String userId, String pageNo, String pageSize, long time);
    /**
     * time is a primitive long here, not a String.
     */
    void submitCustomerTarget(String token, String departId, long time);
}
