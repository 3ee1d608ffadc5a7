package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerExpandInfoPresenter {
    void getExpandList(String token, String id, String customerId);
    /**
     * title and content are both Strings after phone; keep this order when calling.
     */
    void saveExpand(String token, String id, String customerId, String params);
}
