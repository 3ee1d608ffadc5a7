package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanGetCustomerListPresenter {
    void getCustomerList(String mobile, String localProvide, String operateTime, String keyword, String sort, long pageSize);
    /**
     * customerId is a primitive long here, not a String.
     */
    void submitCustomerTarget(String mobile, String localProvide, long customerId);
}
