/*
 * Reports the outcome of a customer contact to the digital-store server and relays the answer to a
 * CompleteInvitationView through mProxyView, which comes from NewBasePresenter. contactResult
 * builds the full address by appending the path directly to URLs.digitalStoreBaseUrl, adding no
 * separator. It passes the ContactResultBean to the BaseApiServer call and switches threads with
 * schedulersTransformer.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.newBase.BaseDigitalShopBean;
import com.valdatro.xibaojing.base.newBase.mvp.NewBasePresenter;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.ContactResultBean;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CompleteInvitationView;

public class CompleteInvitationPresenterImpl extends NewBasePresenter<CompleteInvitationView> {

    public void contactResult(ContactResultBean bean) {
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .getApiService()
                .contactResult(URLs.digitalStoreBaseUrl + "aiwo-scrm/erp/customer/contactResult",bean)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseDigitalShopBean<String>>() {
                    // A reply whose isSuccess is false goes to errorRequest, so the view receives
                    // data only from a successful reply.
                    @Override
                    public void onNext(BaseDigitalShopBean<String> bean) {
                        if (bean.isSuccess()) {
                            mProxyView.contactResult(bean.getData());
                        } else {
                            mProxyView.errorRequest();
                        }

                    }

                    // super.onError runs first so that BaseSubscriber's own error handling still
                    // happens. After that, errorRequest is called, the same callback used for an
                    // unsuccessful reply.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mProxyView.errorRequest();
                    }
                });

    }
}
