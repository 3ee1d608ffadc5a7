/*
 * Declares twelve callbacks, one per kind of order detail, each receiving its own bean type inside
 * BaseBean. Ten of them receive a list, but the open-card and card-activation callbacks receive a
 * single bean, so their handlers must not expect a collection.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardActivationBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardBuyBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardConsumeBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardGiveBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardPickUpBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardRechargeBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardReturnGoodsBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailCardTransferAccountBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailOpenCardBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderDetailRefundBean;

import java.util.List;

public interface OrderFormConsumeTypeView {
    /**
     * The recharge-revoke, refund and adjustment callbacks share one element type,
     * OrderDetailRefundBean, so these three payloads have the same shape.
     */
    void onGetRechargeRevokeInfo(BaseBean<List<OrderDetailRefundBean>> baseBean);
    void onGetRefundInfo(BaseBean<List<OrderDetailRefundBean>> baseBean);
    void onGetAdjustmentInfo(BaseBean<List<OrderDetailRefundBean>> baseBean);
    /**
     * A single bean rather than a list, unlike the card recharge, give and transfer callbacks that
     * follow.
     */
    void onGetOpenCardInfo(BaseBean<OrderDetailOpenCardBean> baseBean);
    void onGetCardRechargeInfo(BaseBean<List<OrderDetailCardRechargeBean>> baseBean);
    void onGetCardGiveInfo(BaseBean<List<OrderDetailCardGiveBean>> baseBean);
    void onGetCardTransferAccountInfo(BaseBean<List<OrderDetailCardTransferAccountBean>> baseBean);
    void onGetCardBuyInfo(BaseBean<List<OrderDetailCardBuyBean>> baseBean);
    /**
     * Also a single bean, set between list callbacks on either side.
     */
    void onGetCardActivationInfo(BaseBean<OrderDetailCardActivationBean> baseBean);
    void onGetCardPickUpInfo(BaseBean<List<OrderDetailCardPickUpBean>> baseBean);
    void onGetCardConsumeInfo(BaseBean<List<OrderDetailCardConsumeBean>> baseBean);
    void onGetCardReturnGoodsInfo(BaseBean<List<OrderDetailCardReturnGoodsBean>> baseBean);
}
