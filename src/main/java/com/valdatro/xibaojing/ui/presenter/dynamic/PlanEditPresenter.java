package com.valdatro.xibaojing.ui.presenter.dynamic;

import java.math.BigDecimal;

public interface PlanEditPresenter {

    void commitPlanEdit(String token, int planId, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime,String personsLiableIds);
    void commitPlanEdit(String token, int planId, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime);

    /**
     * Like the first overload without planId. The other eight-argument overload differs in
     * argument types, so the call picks one by type.
     */
    void commitPlanEdit(String token, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime,String personsLiableIds);
    void commitPlanEdit(String token, int customerId, int type, int goodsId, int quantity, BigDecimal amount, long dealTime);

    void getPlanEditDetailByPlanId(String token, String planId);
    void getMinDiscountByCustomerId(String token, int customerId);
}
