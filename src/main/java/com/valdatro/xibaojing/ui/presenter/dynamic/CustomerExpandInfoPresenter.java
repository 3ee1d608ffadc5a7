package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerExpandInfoPresenter {
    void getExpandList(String token, String categoryId, String customerId);
    /**
     * customerId and params are both Strings after categoryId; keep this order when calling.
     */
    void saveExpand(String token, String categoryId, String customerId, String params);
}
