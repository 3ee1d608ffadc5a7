/*
 * Callback contract for completion data: shop personnel arrive as a BaseBean holding a list, and
 * customers as one CustomerCompleteEntity, which alone has a More variant. Unlike CheckPlanView,
 * it does not extend BaseView.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan.consume;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteEntity;
import com.valdatro.xibaojing.ui.model.plan.consume.ShopPersonnelBean;

import java.util.List;

public interface PlanCompleteView {
    void resultShopPersonnelComplete(BaseBean<List<ShopPersonnelBean>> t);

    void resultCustomerComplete(BaseBean<CustomerCompleteEntity> t);

    void resultCustomerCompleteMore(BaseBean<CustomerCompleteEntity> t);

    void errorRequest();
}
