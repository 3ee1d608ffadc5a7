/*
 * Receives a BaseBean of CustomerVisitConsultBean, the same payload type CustomerVisitView
 * receives.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;

public interface CustomerConsultView {

    public void onQueryCustomerGotoConsultList(BaseBean<CustomerVisitConsultBean> data);
}
