/*
 * Declares two callbacks that both receive a RollCustomerListBean in BaseBean, so list and search
 * results share one shape.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollCustomerListBean;

public interface RollCustomerListView {
    void onRollCustomerList(BaseBean<RollCustomerListBean> baseBean);
    void onRollCustomerSearchList(BaseBean<RollCustomerListBean> baseBean);
}
