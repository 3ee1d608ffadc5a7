package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface CustomerExpandInfoPresenter {
    void getExpandList(String customerId, String phone, String keyword);
    /**
     * title and content are both Strings after phone; keep this order when calling.
     */
    void saveExpand(String customerId, String phone, String title, String content);
}
