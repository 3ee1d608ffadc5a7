package com.valdatro.xibaojing.ui.presenter.dynamic;

public interface QueryTopicCustomerListPresenter {
    /**
     * token, topicId and departId are Strings, so swapping them still compiles.
     */
    void querySearchCustomerTopicCustomerList(String token, int pageNo, int pageSize, String topicId, String departId);
}
