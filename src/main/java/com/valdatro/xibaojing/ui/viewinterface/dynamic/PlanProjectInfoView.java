/*
 * Declares one callback that receives a single PlanCustomerListByGoodsBean, not a list, wrapped in
 * the generic BaseBean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.PlanCustomerListByGoodsBean;

public interface PlanProjectInfoView {
    /**
     * 根据商品获取客户信息
     * @param baseBean
     */
    void onGetCustomerListByGoods(BaseBean<PlanCustomerListByGoodsBean> baseBean);
}
