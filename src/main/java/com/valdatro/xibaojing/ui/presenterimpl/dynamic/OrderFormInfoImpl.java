/*
 * Loads the detail screens of a single nursing service order. Three independent requests share one
 * shape: the token plus the order's id sent as service_code, posted to a different serviceOrder
 * path, with the reply handed to a matching view callback. Nothing is stored between calls, so the
 * requests can run in any order or at the same time.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToServiceBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.OrderFormInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.OrderFormInfoView;

public class OrderFormInfoImpl implements OrderFormInfoPresenter {
    /**
     * This is the only state the presenter has, and every reply below is delivered through it.
     */
    public OrderFormInfoView mView;

    public OrderFormInfoImpl(OrderFormInfoView view) {
        this.mView = view;
    }

    /**
     * The customer-side detail comes from serviceOrder/findDetail as one
     * OrderFormInfoToCustomerBean.
     */
    @Override
    public void getNursingOrderFormToCustomerInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderFormInfoToCustomer("serviceOrder/findDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<OrderFormInfoToCustomerBean>>() {
                    @Override
                    public void onNext(BaseBean<OrderFormInfoToCustomerBean> mDataStructBean) {
                        mView.onGetNursingOrderFormCustomerInfo(mDataStructBean);
                    }
                });
    }

    /**
     * The service-side detail of the same order comes from serviceOrder/findDetailService with its
     * own bean type, so the two sides of an order are parsed separately.
     */
    @Override
    public void getNursingOrderFormToServiceInfo(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderFormInfoToService("serviceOrder/findDetailService", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<OrderFormInfoToServiceBean>>() {
                    @Override
                    public void onNext(BaseBean<OrderFormInfoToServiceBean> mDataStructBean) {
                        mView.onGetNursingOrderFormServiceInfo(mDataStructBean);
                    }
                });
    }

    /**
     * Despite its on prefix, this is a request method and not a callback. It calls
     * serviceOrder/findHave, and the reply's payload is a plain String that the view receives
     * through a callback with the same name.
     */
    @Override
    public void onGetNursingOrderFormFindHave(String token, String id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("service_code", id)
                .decryptJsonObject()
                .goQueryOrderInfoFindHave("serviceOrder/findHave", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> mDataStructBean) {
                        mView.onGetNursingOrderFormFindHave(mDataStructBean);
                    }
                });
    }
}
