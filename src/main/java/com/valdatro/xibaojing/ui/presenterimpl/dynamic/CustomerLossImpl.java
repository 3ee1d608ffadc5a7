/*
 * Requests a page of customers from home/statistic/waitServiceCustomerList, filtered by the type
 * string the caller passes, and forwards the CustomerLossBean reply to the view unchanged.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerLossBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.GetCustomerLossListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerLossListView;

/**
 * 页面名称：流失客户
 */
public class CustomerLossImpl implements GetCustomerLossListPresenter {

    /**
     * Receives the reply; set by the constructor.
     */
    public CustomerLossListView mView;

    public CustomerLossImpl(CustomerLossListView iView) {
        mView = iView;
    }

    /**
     * type is sent as given, with no check. pageNo and pageSize are turned into text, so page 1 of
     * size 10 goes out as "1" and "10".
     */
    @Override public void getCustomerLossList(String token, String type, int pageNo, int pageSize) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("type", type)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .decryptJsonObject()
                .getCustomerLossList("home/statistic/waitServiceCustomerList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerLossBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerLossBean> bean) {
                        mView.onGetCustomerLossList(bean);
                    }
                });
    }

}
