/*
 * Declares three callbacks: the plan-edit detail as a PlanEditBean, a PlanGetMinimumDiscountBean,
 * and the commit result as an untyped BaseBean, the typed ones wrapped in BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanEditBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanGetMinimumDiscountBean;

public interface PlanEditView {
    void onGetPlanEditDetailByPlanId(BaseBean<PlanEditBean> baseBean);

    //编辑计划时获取可最低报价
    void onGetMinDiscountByCustomerId(BaseBean<PlanGetMinimumDiscountBean> minimumDiscountBeanBaseBean);
    void onCommitPlanEdit(BaseBean baseBean);
}
