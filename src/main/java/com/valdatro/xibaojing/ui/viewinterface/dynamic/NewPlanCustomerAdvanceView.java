/*
 * Declares one callback that receives a NewPlanCustomerAdvanceBean wrapped in the generic BaseBean
 * envelope.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerAdvanceBean;

public interface NewPlanCustomerAdvanceView {
    void onGetCustomerAdvanceList(BaseBean<NewPlanCustomerAdvanceBean> baseBean);
}
