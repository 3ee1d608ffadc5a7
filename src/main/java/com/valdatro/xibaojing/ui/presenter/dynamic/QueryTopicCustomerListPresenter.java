package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface QueryTopicCustomerListPresenter {
    /**
     * Three String parameters; swapping topicId, searchKey or userId still compiles.
     */
    void querySearchCustomerTopicCustomerList(String topicId, int startPage, int pageSize, String searchKey, String userId);
}
