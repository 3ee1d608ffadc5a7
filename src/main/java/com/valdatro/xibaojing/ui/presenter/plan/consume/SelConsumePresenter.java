package com.valdatro.xibaojing.ui.presenter.plan.consume;

/**
 * 选择耗材
 */

public interface SelConsumePresenter {
    void setToken(String token);
    /**
     * Unlike getProjectList, the goods list takes no queryType.
     */
    void getGoodsSaleList(String departId, int pageNo, int pageSize,
                          String queryKey);

    /**
     * 获取项目列表
     * @param departId
     * @param pageNo
     * @param pageSize
     * @param queryType
     * @param queryKey
     */
    void getProjectList(String departId, int pageNo, int pageSize, int queryType,
                               String queryKey);

    /**
     * Takes customerId between pageNo and pageSize, unlike getProjectList.
     */
    void getProjectDoList(String departId, int pageNo, String customerId, int pageSize, int queryType,
                          String queryKey);
}
