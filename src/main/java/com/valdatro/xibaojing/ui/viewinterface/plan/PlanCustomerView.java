/*
 * Extends BaseView with two callbacks that both use PlanCustomerListBean. The plan list arrives
 * unwrapped, while search results arrive inside a BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.plan.PlanCustomerListBean;

/**
 * 创建计划 view
 */
public interface PlanCustomerView extends BaseView {

    void onRequestPlanCustomer(PlanCustomerListBean result);
    void onResultSearch(BaseBean<PlanCustomerListBean> result);
}
