/*
 * Declares three callbacks: customer info arrives as an OrderFormInfoToCustomerBean, service info
 * as an OrderFormInfoToServiceBean, and the find-have result as an untyped BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToServiceBean;

public interface OrderFormInfoView {
    void onGetNursingOrderFormCustomerInfo(BaseBean<OrderFormInfoToCustomerBean> baseBean);
    void onGetNursingOrderFormFindHave(BaseBean baseBean);
    void onGetNursingOrderFormServiceInfo(BaseBean<OrderFormInfoToServiceBean> baseBean);
}
