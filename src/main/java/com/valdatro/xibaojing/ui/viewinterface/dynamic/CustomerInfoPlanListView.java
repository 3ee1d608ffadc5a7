/*
 * Receives a BaseBean wrapping a list of CustomerInfoPlanListBean; one abstract method, so
 * lambda-compatible.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoPlanListBean;

import java.util.List;

public interface CustomerInfoPlanListView {

    public void onGetCustomerInfoPlanList(BaseBean<List<CustomerInfoPlanListBean>> data);
}
