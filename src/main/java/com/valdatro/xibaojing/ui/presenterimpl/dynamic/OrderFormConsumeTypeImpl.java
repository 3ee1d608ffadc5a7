/*
 * Fetches the detail records for one service order, one request per kind of card operation or
 * account change, and hands each server reply to the matching callback on the view. Every method
 * follows the same chain: take a manager from the RetrofitManager singleton, add the token and the
 * order's code as service_code, call decryptJsonObject, pick the endpoint path, pass the stream
 * through RetrofitManager.schedulersTransformer and subscribe. Only onNext is overridden, so
 * handling of errors and completion is left to BaseSubscriber. The returned subscriptions are not
 * kept, so the calls are independent and several replies may arrive in any order, each through its
 * own callback.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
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
import com.valdatro.xibaojing.ui.presenter.dynamic.OrderFormConsumeTypePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.OrderFormConsumeTypeView;

import java.util.List;

/**
 * The presenter holds no state besides the view. mView has to be set before any reply arrives,
 * because every onNext below dereferences it without a null check.
 */
public class OrderFormConsumeTypeImpl implements OrderFormConsumeTypePresenter {
    /**
     * Public and non-final, so the view can be swapped after construction. A reply that lands
     * later goes to whichever view the field holds at that moment, not to the one present when the
     * request started.
     */
    public OrderFormConsumeTypeView mView;

    public OrderFormConsumeTypeImpl(OrderFormConsumeTypeView view) {
        this.mView = view;
    }

    /**
     * The id argument is sent under the key service_code, not under an id key. The open-card reply
     * is a single OrderDetailOpenCardBean, while most methods here receive lists.
     */
    @Override
    public void getOpenCardInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoOpenCard("serviceOrder/openCard", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<OrderDetailOpenCardBean>>() {
                    @Override
                    public void onNext(BaseBean<OrderDetailOpenCardBean> mDataStructBean) {
                        // The whole BaseBean is forwarded unchanged, so any check of the status or
                        // payload inside it happens in the view.
                        mView.onGetOpenCardInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Recharge details come back as a list of OrderDetailCardRechargeBean, still wrapped in one
     * BaseBean that goes to the view as it is.
     */
    @Override
    public void getCardRechargeInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardRecharge("serviceOrder/reCharge", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailCardRechargeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailCardRechargeBean>> mDataStructBean) {
                        mView.onGetCardRechargeInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Like getOpenCardInfo, the activation endpoint answers with one object rather than a list.
     */
    @Override
    public void getCardActivationInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardActivation("serviceOrder/cardActive", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<OrderDetailCardActivationBean>>() {
                    @Override
                    public void onNext(BaseBean<OrderDetailCardActivationBean> mDataStructBean) {
                        mView.onGetCardActivationInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Purchase records for the order are posted to serviceOrder/purchase, and the list reply goes
     * to onGetCardBuyInfo.
     */
    @Override
    public void getCardBuyInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardBuy("serviceOrder/purchase", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailCardBuyBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailCardBuyBean>> mDataStructBean) {
                        mView.onGetCardBuyInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Consumption records use the same request keys as the other card methods; only the path
     * serviceOrder/consume and the list model differ.
     */
    @Override
    public void getCardConsumeInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardConsume("serviceOrder/consume", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailCardConsumeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailCardConsumeBean>> mDataStructBean) {
                        mView.onGetCardConsumeInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Pick-up records come from serviceOrder/pickupGoods as a list of OrderDetailCardPickUpBean.
     */
    @Override
    public void getCardPickUpInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardPickUp("serviceOrder/pickupGoods", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailCardPickUpBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailCardPickUpBean>> mDataStructBean) {
                        mView.onGetCardPickUpInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Returned-goods records use serviceOrder/returnGoods, and the list reply is passed to
     * onGetCardReturnGoodsInfo.
     */
    @Override
    public void getCardReturnGoodsInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardReturnGoods("serviceOrder/returnGoods", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailCardReturnGoodsBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailCardReturnGoodsBean>> mDataStructBean) {
                        mView.onGetCardReturnGoodsInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Transfer records use the path serviceOrder/transferAccount and the service method
     * goQueryOrderInfoCardTransferAccounts. The reply is a list of
     * OrderDetailCardTransferAccountBean.
     */
    @Override
    public void getCardTransferAccountInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardTransferAccounts("serviceOrder/transferAccount", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailCardTransferAccountBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailCardTransferAccountBean>> mDataStructBean) {
                        mView.onGetCardTransferAccountInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Gift records come from serviceOrder/give and are forwarded to onGetCardGiveInfo.
     */
    @Override
    public void getCardGiveInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoCardGive("serviceOrder/give", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailCardGiveBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailCardGiveBean>> mDataStructBean) {
                        mView.onGetCardGiveInfo(mDataStructBean);
                    }
                });
    }

    /**
     * This method and the next two use dataBoard paths instead of serviceOrder ones, but they send
     * the same two keys. All three parse the reply as a list of OrderDetailRefundBean, so refund,
     * adjustment and recharge-revoke rows share one model, and a change to that class affects all
     * three.
     */
    @Override
    public void getRefundInfo(String token, String service_code) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", service_code)
                .decryptJsonObject()
                .goRefundDetailList("dataBoard/refundDetailList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailRefundBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailRefundBean>> dataStructBean) {
                        mView.onGetRefundInfo(dataStructBean);
                    }
                });
    }

    /**
     * The request has the same shape as getRefundInfo, with only the path and the callback
     * changed. A reply can be told apart from a refund reply only by the callback that receives
     * it, onGetAdjustmentInfo.
     */
    @Override
    public void getAdjustmentInfo(String token, String service_code) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", service_code)
                .decryptJsonObject()
                .goAdjustAccountDetailList("dataBoard/adjustAccountDetailList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailRefundBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailRefundBean>> dataStructBean) {
                        mView.onGetAdjustmentInfo(dataStructBean);
                    }
                });
    }

    /**
     * The request posts to dataBoard/rechargeRefundDetailList and is parsed into the same refund
     * model as the two methods above it.
     */
    @Override
    public void getRechargeRevokeInfo(String token, String service_code) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", service_code)
                .decryptJsonObject()
                .goRechargeRefundDetailList("dataBoard/rechargeRefundDetailList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<OrderDetailRefundBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<OrderDetailRefundBean>> dataStructBean) {
                        mView.onGetRechargeRevokeInfo(dataStructBean);
                    }
                });

    }


}
