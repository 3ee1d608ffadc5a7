/*
 * Extends BaseView with a callback carrying a PlanListBean and a deletion callback that takes no
 * arguments.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;

/**
 * 查看计划 view
 */
public interface PlanCheckView extends BaseView {

    void onRequestCustomerPlanData(PlanListBean result);

    void onRequestToDeleteCustomerPlan();
}
