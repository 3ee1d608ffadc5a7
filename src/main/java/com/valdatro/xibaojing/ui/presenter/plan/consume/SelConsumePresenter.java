package com.valdatro.xibaojing.ui.presenter.plan.consume;

/**
 * 选择耗材
 */

public interface SelConsumePresenter {
    void setToken(String token);
    /**
     * Unlike getProjectList, the goods list takes no customerId.
     */
    void getGoodsSaleList(String token, int store_id, int pageNo,
                          String keyword);

    /**
     * 获取项目列表
     * @param token
     * @param store_id
     * @param customerId
     * @param pageNo
     * @param keyword
     */
    void getProjectList(String token, int store_id, int customerId, int pageNo,
                               String keyword);

    /**
     * Only this list takes an explicit pageSize. The other two pass pageNo alone.
     */
    void getProjectDoList(String token, int planId, String startTime, int pageNo, int pageSize,
                          String keyword);
}
