package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerExpandInfoPresenter {
    void getExpandList(String token, String id, String customerId);
    /**
     * customerId and params are both Strings after id; keep this order when calling.
     */
    void saveExpand(String token, String id, String customerId, String params);
}
