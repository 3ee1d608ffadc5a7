/*
 * Receives a BaseBean wrapping a single CustomerLossBean; one abstract method, so
 * lambda-compatible.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerLossBean;

public interface CustomerLossListView {

    public void onGetCustomerLossList(BaseBean<CustomerLossBean> data);
}
