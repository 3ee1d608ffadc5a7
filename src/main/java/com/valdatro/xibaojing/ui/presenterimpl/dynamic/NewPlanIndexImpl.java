/*
 * Loads the plan home data with one marketingPlanIndex request under target/ and hands the typed
 * BaseBean to the view's onMarketingPlanIndex.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanIndexBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanIndexPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanIndexView;

/**
 * 计划首页
 */
public class NewPlanIndexImpl implements NewPlanIndexPresenter{
    public NewPlanIndexView mView;

    public NewPlanIndexImpl(NewPlanIndexView view){
        this.mView = view;
    }
    @Override
    public void marketingPlanIndex(String token, String time, String isIndex) {
        // All three keys are put unconditionally, and time already arrives as a String, so a null
        // or empty time or isIndex is sent as given rather than skipped.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token).put("time",time).put("isIndex",isIndex)
                .decryptJsonObject().marketingPlanIndex("target/marketingPlanIndex", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<NewPlanIndexBean>>() {
                    @Override
                    public void onNext(BaseBean<NewPlanIndexBean> t) {
                        mView.onMarketingPlanIndex(t);
                    }
                });
    }
}
