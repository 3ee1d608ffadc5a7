/*
 * Declares one callback that receives a CustomerListBean in BaseBean, the same payload shape
 * PlanAddView uses.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;

public interface QueryTopicCustomerListView {
    void onGetCustomerList(BaseBean<CustomerListBean> baseBean);
}
