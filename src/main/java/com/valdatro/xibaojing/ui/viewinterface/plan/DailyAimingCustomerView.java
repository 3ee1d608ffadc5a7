/*
 * Extends BaseView with one callback whose name and DailyPlanCustomerListBean parameter match the
 * customer list callback in PlanDailyAimingView.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanCustomerListBean;

public interface DailyAimingCustomerView extends BaseView {
    void onRequestPlanCustomerListData(DailyPlanCustomerListBean result);
}
