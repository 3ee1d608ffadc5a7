/*
 * Fetches the list of physique records for one customer and passes it to the view. The customerId
 * is sent under the key customerId next to the token. The BaseBean holding a list of
 * PhysiqueInfoBean is forwarded unchanged through a view method that shares this request method's
 * name.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.PhysiqueInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PhysiqueResultPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PhysiqueView;

import java.util.List;

public class PhysiqueResultImpl implements PhysiqueResultPresenter {

    public PhysiqueView mView;

    public PhysiqueResultImpl(PhysiqueView view) {
        this.mView = view;
    }

    @Override
    public void getHabutisListByCustomerId(String token, String customerId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customerId", customerId)
                .decryptJsonObject()
                .getHabutisListByCustomerId("customer/getHabutisListByCustomerId", RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<PhysiqueInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<PhysiqueInfoBean>> listBaseBean) {
                        // This call goes to the view's getHabutisListByCustomerId, which receives
                        // the result. It is not a second request, even though it has the same name
                        // as the method that issued the request.
                        mView.getHabutisListByCustomerId(listBaseBean);
                    }
                });
    }
}
