package com.valdatro.xibaojing.ui.presenter.dynamic;

/**
 * Every method takes the token and an order id as Strings; an implementer must provide all twelve, and
 * only the method name tells the calls apart.
 */
public interface OrderFormConsumeTypePresenter {

    void getCardConsumeInfo(String token, String id);
    void getOpenCardInfo(String token, String id);
    void getCardActivationInfo(String token, String id);
    void getCardRechargeInfo(String token, String id);
    void getRechargeRevokeInfo(String token, String service_code);
    void getCardBuyInfo(String token, String id);
    void getCardPickUpInfo(String token, String id);
    void getCardTransferAccountInfo(String token, String id);
    void getCardGiveInfo(String token, String id);
    void getCardReturnGoodsInfo(String token, String id);
    void getAdjustmentInfo(String token, String service_code);
    void getRefundInfo(String token, String service_code);
}
