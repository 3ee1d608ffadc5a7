/*
 * Declares two callbacks: one receives a NewPlanCustomerLIstBean inside BaseBean, the other,
 * onSubmitCustomerTarget, an untyped BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerLIstBean;

public interface NewPlanGetCustomerListView {
    void onGetCustomerList(BaseBean<NewPlanCustomerLIstBean> baseBean);
    void onSubmitCustomerTarget(BaseBean baseBean);
}
