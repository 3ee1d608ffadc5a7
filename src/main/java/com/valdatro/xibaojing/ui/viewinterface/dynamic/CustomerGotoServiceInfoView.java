/*
 * Receives a BaseBean wrapping one CustomerGotoServiceInfoBean; with a single abstract method,
 * implementers can supply a lambda.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceInfoBean;

public interface CustomerGotoServiceInfoView {

    public void onQueryCustomerGotoServiceInfo(BaseBean<CustomerGotoServiceInfoBean> data);
}
