/*
 * Declares one callback that receives an OrderFormBean wrapped in the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;

public interface OrderFormView {
    void onQueryOrderFormList(BaseBean<OrderFormBean> baseBean);
}
