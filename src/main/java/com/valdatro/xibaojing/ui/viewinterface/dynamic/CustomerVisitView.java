/*
 * Receives a BaseBean of CustomerVisitConsultBean, the payload type CustomerConsultView also
 * receives.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerVisitConsultBean;

public interface CustomerVisitView {

    public void onQueryCustomerGotoVisitList(BaseBean<CustomerVisitConsultBean> data);
}
