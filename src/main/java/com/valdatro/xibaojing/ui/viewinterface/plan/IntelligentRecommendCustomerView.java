/*
 * Extends BaseView with a single callback that receives an IntelligentRecommendCustomerListBean
 * directly, not inside a BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.plan.IntelligentRecommendCustomerListBean;

public interface IntelligentRecommendCustomerView extends BaseView {

    void onRequestIntelligentRecommendCustomerList(IntelligentRecommendCustomerListBean result);
}
