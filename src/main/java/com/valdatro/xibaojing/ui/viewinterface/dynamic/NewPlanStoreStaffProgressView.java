/*
 * Declares two list callbacks with parallel shapes: one receives NewPlanStoreProgressBean entries
 * and the other NewPlanStaffProgressBean entries, each list wrapped in BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStaffProgressBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStoreProgressBean;

import java.util.List;

public interface NewPlanStoreStaffProgressView {
    void onGetCustomerDepartTargetList(BaseBean<List<NewPlanStoreProgressBean>> baseBean);
    void onGetCustomerUserTargetList(BaseBean<List<NewPlanStaffProgressBean>> baseBean);
}
