package com.valdatro.xibaojing.ui.presenter.plan;

import com.valdatro.xibaojing.base.BasePresenter;

/**
 * 智能推荐客户 - P层接口
 */

public interface IntelligentRecommendCustomerPresenter extends BasePresenter {

    /**
     * Paging comes first, before token; planMillisecond is a long.
     */
    void requestIntelligentRecommendCustomerList(int pageNum, int pageSize, String token, String thirdStoreId, String thirdUserId, String tag, String thirdCustomerName, String thirdMobile, long planMillisecond);
}
