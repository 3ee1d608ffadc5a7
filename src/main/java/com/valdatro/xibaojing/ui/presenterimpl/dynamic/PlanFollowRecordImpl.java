/*
 * Fetches the follow-up service records of one plan and hands the list, wrapped in a BaseBean, to
 * a PlanFollowRecordView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.PlanFollowRecordBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanFollowRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanFollowRecordView;

import java.util.List;

public class PlanFollowRecordImpl implements PlanFollowRecordPresenter {

    public PlanFollowRecordView mView;

    public PlanFollowRecordImpl(PlanFollowRecordView view) {
        this.mView = view;
    }


    /**
     * Posts the token and the plan id string, unchanged, to the path exactly as written. There is
     * no error override, so only a successful answer reaches the view.
     */
    @Override
    public void getPlanServiceRrecordList(String token, String planId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("planId", planId)
                .decryptJsonObject()
                .goGetPlanServiceRrecordList("plan/getPlanServiceRrecordList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<PlanFollowRecordBean>>>() {
            @Override
            public void onNext(BaseBean<List<PlanFollowRecordBean>> baseBean) {
                // The list arrives unchanged. An empty list is passed on as it is.
                mView.onGetPlanServiceRecordList(baseBean);
            }
        });
    }

}
