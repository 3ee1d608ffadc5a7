/*
 * Requests one page of plans starting from a time, optionally filtered by store, user and store
 * type code, and passes the paged answer to a PlanView. Optional filters are added to the request
 * only when they are present.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.PlanByQueryDateBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanView;

public class PlanImpl implements PlanPresenter {

    public PlanView mView;


    public PlanImpl(PlanView view) {
        this.mView = view;
    }

    @Override
    public void getPlanList(String token, Integer storeId, Integer beUserId, Long startTime,int pageNo, int pageSize,String storeTypeCode) {
        // startTime is a boxed Long turned into text by concatenation, so a null startTime is sent
        // as the text "null" rather than left out. pageNo 2 is sent as "2".
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("startTime", startTime + "")
                .put("pageNo", pageNo + "")
                .put("pageSize", pageSize + ""); ;

        // storeId and beUserId are added only when non-null, so a missing filter sends no key at
        // all instead of an empty value.
        if (storeId!=null) {
            retrofitManager.put("storeId", storeId + "");
        }

        if (beUserId != null) {
            retrofitManager.put("beUserId", beUserId + "");
        }
        // TextUtils.isEmpty is true for both null and "", so either value leaves storeTypeCode out
        // of the request.
        if (!TextUtils.isEmpty(storeTypeCode)) {
            retrofitManager.put("storeTypeCode", storeTypeCode + "");
        }
        retrofitManager.decryptJsonObject()
        .goGetPlanListByQueryDate("plan/query", RetrofitManager.sKey, RetrofitManager.phoneType)
        .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<PlanByQueryDateBean>>() {
            @Override
            public void onNext(BaseBean<PlanByQueryDateBean> baseBean) {
                mView.onGetPlanList(baseBean);
            }
        });
    }




}
