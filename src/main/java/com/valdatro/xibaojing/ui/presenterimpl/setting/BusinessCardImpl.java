/*
 * Fetches a business card and changes or refreshes its signature, passing each raw response to a
 * BusinessCardView. Unlike the plan presenters, every method takes the token as an argument
 * instead of storing it. Each request overrides only onNext, so a failure stays with
 * BaseSubscriber and this class makes no view callback for it.
 */
package com.valdatro.xibaojing.ui.presenterimpl.setting;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.extra.BusinessCardBean;
import com.valdatro.xibaojing.ui.presenter.setting.BusinessCardPresenter;
import com.valdatro.xibaojing.ui.viewinterface.setting.BusinessCardView;

public class BusinessCardImpl implements BusinessCardPresenter {

    /**
     * Public field, set by the constructor; it is the only receiver of results.
     */
    public BusinessCardView mView;

    public BusinessCardImpl(BusinessCardView view) {
        this.mView = view;
    }

    @Override
    public void getBusinessCard(String token) {
        // The card response parses into BusinessCardBean and goes straight to onBusinessCard, with
        // no checks here.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .businessCard("user/businessCard", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<BusinessCardBean>>() {
                    @Override
                    public void onNext(BaseBean<BusinessCardBean> baseBean) {
                        mView.onBusinessCard(baseBean);

                    }
                });
    }

    @Override
    public void modifySignature(String token, String signature) {
        // Sends the new signature text as given. The untyped BaseBean reply goes to
        // onModifySignature for the view to inspect.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("signature", signature)
                .decryptJsonObject()
                .modifySignature("user/modifySignature", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onModifySignature(baseBean);
                    }
                });

    }

    @Override
    public void refreshSignature(String token) {
        // Sends only the token; the reply goes to onRefreshSignature.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .refreshSignature("user/refreshSignature", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onRefreshSignature(baseBean);
                    }
                });
    }
}
