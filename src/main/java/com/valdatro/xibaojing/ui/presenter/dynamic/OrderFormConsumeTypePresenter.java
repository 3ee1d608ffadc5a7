package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * Every method takes orderId and status as Strings; an implementer must provide all twelve, and
 * only the method name tells the calls apart.
 */
public interface OrderFormConsumeTypePresenter {

    void getCardConsumeInfo(String orderId, String status);
    void getOpenCardInfo(String orderId, String status);
    void getCardActivationInfo(String orderId, String status);
    void getCardRechargeInfo(String orderId, String status);
    void getRechargeRevokeInfo(String orderId, String status);
    void getCardBuyInfo(String orderId, String status);
    void getCardPickUpInfo(String orderId, String status);
    void getCardTransferAccountInfo(String orderId, String status);
    void getCardGiveInfo(String orderId, String status);
    void getCardReturnGoodsInfo(String orderId, String status);
    void getAdjustmentInfo(String orderId, String status);
    void getRefundInfo(String orderId, String status);
}
