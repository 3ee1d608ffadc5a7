/*
 * Requests one page of a user's manual-fee items for a date and passes the whole reply to the
 * view. Five values are put as text, then decryptJsonObject runs. The endpoint call takes only the
 * path and the static sKey and phoneType, so the put and decryptJsonObject steps must stay ahead
 * of it in the chain. Errors are left to BaseSubscriber.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeProjectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ManualFeeProjectPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ManualFeeProjectView;

public class ManualFeeProjectImpl implements ManualFeeProjectPresenter {

    public ManualFeeProjectView mView;

    public ManualFeeProjectImpl(ManualFeeProjectView view) {
        mView = view;
    }

    @Override
    public void getPersionalHandwork(String token, int pageNo, int pageSize, String userId, Long date) {

        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + "")
                .put("userId", userId)
                .put("date", date + "")
                .decryptJsonObject()
                .getPersionalHandwork("handworkPay/getPersionalHandwork",
                        RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ManualFeeProjectBean>>() {
                    @Override
                    public void onNext(BaseBean<ManualFeeProjectBean> baseBean) {
                        mView.getPersionalHandwork(baseBean);
                    }
                });
    }
}
