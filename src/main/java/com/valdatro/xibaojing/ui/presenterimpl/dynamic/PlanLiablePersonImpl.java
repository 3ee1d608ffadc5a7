/*
 * Loads the list of people who can be made liable for a plan, either unfiltered or filtered by a
 * user name, and hands it to a PlanLiablePersonView. Both overloads post to
 * "plan/getPersonLiableList" and report through the same onGetLiablePersonList callback. A running
 * request is not cancelled when another starts, so if two calls overlap, the view receives both
 * answers in the order they arrive.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.PlanLiablePersonBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanLiablePersonPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanLiablePersonView;

import java.util.List;

public class PlanLiablePersonImpl implements PlanLiablePersonPresenter {

    public PlanLiablePersonView mView;

    public PlanLiablePersonImpl(PlanLiablePersonView view) {
        this.mView = view;
    }

    /**
     * Sends only the token, with no name filter.
     */
    @Override
    public void getLiablePersonList(String token) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
        .goPlanLiablePersonList("plan/getPersonLiableList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<PlanLiablePersonBean>>>() {
            @Override
            public void onNext(BaseBean<List<PlanLiablePersonBean>> baseBean) {

                mView.onGetLiablePersonList(baseBean);
            }
        });
    }

    /**
     * Adds userName to the same request. The value is put even when empty or null, unlike the
     * optional fields in the other presenters here, which skip empty values.
     */
    @Override
    public void getLiablePersonList(String token, String userName) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("userName",userName)
                .decryptJsonObject()
                .goPlanLiablePersonList("plan/getPersonLiableList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<PlanLiablePersonBean>>>() {
            @Override
            public void onNext(BaseBean<List<PlanLiablePersonBean>> baseBean) {

                mView.onGetLiablePersonList(baseBean);
            }
        });
    }
}
