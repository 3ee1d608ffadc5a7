package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanStoreStaffProgressPresenter {
    /**
     * time is long here but a String in the user target list.
     */
    void getCustomerDepartTargetList(String token, long time);
    void getCustomerUserTargetList(String token, String departId, long time);
}
