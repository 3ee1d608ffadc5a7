package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanStoreStaffProgressPresenter {
    /**
     * localProvide is long here but a String in the user target list.
     */
    void getCustomerDepartTargetList(String mobile, long localProvide);
    void getCustomerUserTargetList(String mobile, String localProvide, long pageSize);
}
