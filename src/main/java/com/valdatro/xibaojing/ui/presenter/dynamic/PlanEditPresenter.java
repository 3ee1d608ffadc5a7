package com.valdatro.xibaojing.ui.presenter.dynamic;

import java.math.BigDecimal;

public interface PlanEditPresenter {

    void commitPlanEdit(String customerId, int type, int activityId, int activityCycle, int remindFrequency, int allowance, BigDecimal originPrice, long discountPrice,String phone);
    void commitPlanEdit(String customerId, int type, int activityId, int activityCycle, int remindFrequency, int allowance, BigDecimal originPrice, long discountPrice);

    /**
     * allowance is a BigDecimal here and originPrice is gone; eight-argument calls pick this or
     * the int-allowance overload by argument types.
     */
    void commitPlanEdit(String customerId, int type, int activityId, int activityCycle, int remindFrequency, BigDecimal allowance, long discountPrice,String phone);
    void commitPlanEdit(String customerId, int type, int activityId, int activityCycle, int remindFrequency, BigDecimal allowance, long discountPrice);

    void getPlanEditDetailByPlanId(String uuid, String customerId);
    void getMinDiscountByCustomerId(String customerId, int id);
}
