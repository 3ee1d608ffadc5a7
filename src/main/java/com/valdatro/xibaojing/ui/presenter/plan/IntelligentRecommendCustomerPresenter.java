package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 智能推荐客户 - P层接口
 */

public interface IntelligentRecommendCustomerPresenter extends BasePresenter {

    /**
     * Has both a startDate/endDate String range and a separate long date.
     */
    void requestIntelligentRecommendCustomerList(int pageNum, int pageSize, String userId, String departId, String startDate, String endDate, String projectType, String projectId, long date);
}
