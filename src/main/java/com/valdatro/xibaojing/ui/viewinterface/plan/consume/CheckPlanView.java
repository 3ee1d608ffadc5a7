/*
 * Callback contract for customer and personnel check results, each a BaseBean wrapping
 * CheckPlanBean, with a plain and a More method per kind plus an error hook.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan.consume;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.plan.consume.CheckPlanBean;

public interface CheckPlanView extends BaseView {
    void resultCheckCustomer(BaseBean<CheckPlanBean> t);

    void resultCheckCustomerMore(BaseBean<CheckPlanBean> t);

    void resultCheckPersonnel(BaseBean<CheckPlanBean> t);

    void resultCheckPersonnelMore(BaseBean<CheckPlanBean> t);

    /**
     * Takes no argument, so the implementer gets no detail about what failed.
     */
    void errorRequest();
}
