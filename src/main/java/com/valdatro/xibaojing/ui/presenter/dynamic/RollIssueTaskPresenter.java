package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollIssueTaskPresenter {
    void distributionList(String customerId, String staffIds);

    void distributionListSearch(String staffIds, String date, String customerId, String staffId);

    /**
     * customerId and customerId1 are separate Strings; passing them swapped still compiles, as
     * with staffIds and staffId.
     */
    void distributionListChange(String customerId, String staffIds, String date, String customerId1, String staffId);

    void distributionListDelete(String customerId, String staffIds, String date, String customerId1);

    void distributionListDelivery(String customerId, String staffIds);

}
