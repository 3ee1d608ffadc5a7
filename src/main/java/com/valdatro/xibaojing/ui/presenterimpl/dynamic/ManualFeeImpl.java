/*
 * Requests manual-fee data for a token and a date, and forwards the whole BaseBean reply to the
 * view's getHandWorkByHighworker. The values are added one by one with put, then decryptJsonObject
 * runs. The endpoint call itself receives only the path plus the static sKey and phoneType, so
 * those steps must stay ahead of it in the chain.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ManualFeePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ManualFeeView;

public class ManualFeeImpl implements ManualFeePresenter {

    public ManualFeeView mView;

    public ManualFeeImpl(ManualFeeView view) {
        mView = view;
    }

    @Override
    public void getHandWorkByHighworker(String token, Long date) {

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("date", date + "")
                .decryptJsonObject()
                .getHandWorkByHighworker("handworkPay/getHandWorkByHighworker",
                        RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ManualFeeBean>>() {
                    @Override
                    public void onNext(BaseBean<ManualFeeBean> baseBean) {
                        mView.getHandWorkByHighworker(baseBean);
                    }
                });
    }


}
