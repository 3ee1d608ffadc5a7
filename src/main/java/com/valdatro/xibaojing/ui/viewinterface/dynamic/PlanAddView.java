/*
 * Declares one callback that receives a CustomerListBean wrapped in the generic BaseBean envelope.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;

public interface PlanAddView {
    void onGetCustomerListByPlanActivity(BaseBean<CustomerListBean> baseBean);
}
