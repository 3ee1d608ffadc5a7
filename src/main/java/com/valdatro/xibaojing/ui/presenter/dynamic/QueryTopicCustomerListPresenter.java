package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface QueryTopicCustomerListPresenter {
    /**
     * Three String parameters; swapping topicId, searchKey or userId still compiles.
     */
    void querySearchCustomerTopicCustomerList(String token, int pageNo, int pageSize, String topicId, String departId);
}
