/*
 * Loads the details of a single service-visit record from customer/findRecordDetail, using its id,
 * and passes the reply to a CustomerGotoServiceInfoView. The reply is decoded as
 * CustomerGotoServiceInfoBean and delivered through onQueryCustomerGotoServiceInfo.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerGotoServiceInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerGotoServiceInfoView;

public class CustomerGotoServiceInfoImpl implements CustomerGotoServiceInfoPresenter {

    public CustomerGotoServiceInfoView mView;

    public CustomerGotoServiceInfoImpl(CustomerGotoServiceInfoView mView) {
        this.mView = mView;
    }

    /**
     * id picks the single record whose details are requested. It is sent as given, with no empty
     * check.
     */
    @Override
    public void queryCustomerGotoServiceInfo(String token, String id) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("id", id)
                .decryptJsonObject()
                .goQueryGotoServiceInfo("customer/findRecordDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerGotoServiceInfoBean>>() {
                    // The whole BaseBean goes to the view. When a request fails, onError is left
                    // to BaseSubscriber and the view is not called.
                    @Override
                    public void onNext(BaseBean<CustomerGotoServiceInfoBean> bean) {
                        mView.onQueryCustomerGotoServiceInfo(bean);
                    }
                });
    }
}
