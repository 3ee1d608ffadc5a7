package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface NewPlanProjectPresenter {
    void getCategoryTarget(String mobile, String localProvide, long pageSize);
    void batchSaveCustomerTarget(String mobile, String localProvide, String operateTime, String records, long translateId);
    void getCategoryTargetCustomerDetail(String mobile, String localProvide, String keyword);
    /**
     * orderType and pageNumber are ints; pageSize alone is long.
     */
    void getForecastCustomerList(String mobile, String localProvide, String keyword, int pageNumber, int orderType, long pageSize);


    void deleteCustomerTarget(String mobile, String localProvide, String detailWord);

    /**
     * Unlike batchSaveCustomerTarget, takes a String translateUuid and sourceUrl, with
     * translateFrom as long.
     */
    void saveCustomerTarget(String mobile, String localProvide, String operateTime, String records, String translateUuid, String sourceUrl, long translateFrom);
}
