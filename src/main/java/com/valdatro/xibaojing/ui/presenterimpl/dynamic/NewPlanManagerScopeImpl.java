/*
 * Requests the management scope for a store type and passes the list result to the view's
 * onGetManageScope, using the same put, decryptJsonObject, schedulersTransformer and subscribe
 * chain as the other plan requests.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanManageScopeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanGetManageScopePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanGetManageScopeView;

import java.util.List;

/**
 * 获取管理范围
 */
public class NewPlanManagerScopeImpl implements NewPlanGetManageScopePresenter{
    public NewPlanGetManageScopeView mView;

    public NewPlanManagerScopeImpl(NewPlanGetManageScopeView view){
        this.mView = view;
    }

    @Override
    public void getManageScope(String token, long time, String storeTypeCode) {
        // time is converted with time+"" (7L gives "7"), and storeTypeCode is put without an
        // emptiness check; the reply is typed as a List of NewPlanManageScopeBean, so the view
        // gets the whole list inside one BaseBean.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token).put("time",time+"").put("storeTypeCode",storeTypeCode)
                .decryptJsonObject().getNewPlanManageScope("target/getManageScope", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<NewPlanManageScopeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<NewPlanManageScopeBean>> t) {
                        mView.onGetManageScope(t);
                    }
                });
    }
}
