/*
 * Receives a BaseBean wrapping a single CustomerGotoServiceBean; with one abstract method it can
 * be a lambda.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceBean;

public interface CustomerGotoServiceView {

    public void onQueryCustomerGotoServiceList(BaseBean<CustomerGotoServiceBean> data);
}
