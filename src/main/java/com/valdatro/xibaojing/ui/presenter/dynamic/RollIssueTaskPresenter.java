package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface RollIssueTaskPresenter {
    void distributionList(String token, String id);

    void distributionListSearch(String token, String id, String name, String mobile);

    /**
     * token and storeId are separate Strings; passing them swapped still compiles, as
     * with ids and id.
     */
    void distributionListChange(String token, String ids, String employeeId, String storeId, String id);

    void distributionListDelete(String token, String ids, String userIds, String id);

    void distributionListDelivery(String token, String id);

}
