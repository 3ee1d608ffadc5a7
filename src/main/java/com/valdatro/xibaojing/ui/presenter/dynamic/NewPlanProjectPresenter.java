package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanProjectPresenter {
    void getCategoryTarget(String token, String departId, long time);
    void batchSaveCustomerTarget(String token, String departId, String customerIds, String marketingPlanLabelId, long time);
    void getCategoryTargetCustomerDetail(String token, String departId, String customerId);
    /**
     * pageSize and pageNo are ints; time alone is long.
     */
    void getForecastCustomerList(String token, String departId, String marketingPlanLabelId, int pageNo, int pageSize, long time);


    void deleteCustomerTarget(String token, String departId, String customerTargetId);

    /**
     * Unlike batchSaveCustomerTarget, takes a String targetAmount and customerTargetId, with
     * time as long.
     */
    void saveCustomerTarget(String token, String departId, String customerId, String marketingPlanLabelId, String targetAmount, String customerTargetId, long time);
}
