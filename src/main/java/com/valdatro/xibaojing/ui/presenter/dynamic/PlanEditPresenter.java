package com.valdatro.xibaojing.ui.presenter.dynamic;

import java.math.BigDecimal;

public interface PlanEditPresenter {

    void commitPlanEdit(String token, int planId, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long deatTime,String personsLiableIds);
    void commitPlanEdit(String token, int planId, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long deatTime);

    /**
     * allowance is a BigDecimal here and originPrice is gone; eight-argument calls pick this or
     * the int-allowance overload by argument types.
     */
    void commitPlanEdit(String token, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long deatTime,String personsLiableIds);
    void commitPlanEdit(String token, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long deatTime);

    void getPlanEditDetailByPlanId(String token, String planId);
    void getMinDiscountByCustomerId(String token, int customerId);
}
