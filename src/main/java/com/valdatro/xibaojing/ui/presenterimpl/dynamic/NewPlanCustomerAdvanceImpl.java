/*
 * Requests a page of customer advance entries for a time and passes the whole reply to the view.
 * The request is built in steps on one manager: the token always, departId and userId only when
 * non-empty, then the page values and time. decryptJsonObject and the endpoint call with the
 * static sKey and phoneType come last, and errors are left to BaseSubscriber.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerAdvanceBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanCustomerAdvancePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanCustomerAdvanceView;

public class NewPlanCustomerAdvanceImpl implements NewPlanCustomerAdvancePresenter {

    public NewPlanCustomerAdvanceView mView;

    public NewPlanCustomerAdvanceImpl(NewPlanCustomerAdvanceView view) {
        mView = view;
    }

    @Override
    public void getCustomerAdvanceList(String token, String departId, String userId, String pageNo, String pageSize, long time) {

        // The chain is held in a variable so the optional puts can be made conditionally before it
        // goes on.
        RetrofitManager manager=RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        // TextUtils.isEmpty is true for null or "". So departId "" with userId "42" sends userId
        // only, and both null sends neither.
        if(!TextUtils.isEmpty(departId))
                manager.put("departId", departId);
        if(!TextUtils.isEmpty(userId))
            manager.put("userId", userId);
        // pageNo and pageSize are already text and go as given, while time is a long turned into
        // its decimal text.
        manager.put("pageNo", pageNo)
                .put("pageSize", pageSize)
                .put("time", time + "")
                .decryptJsonObject()
                .getCustomerAdvanceList("target/getCustomerAdvanceList",
                        RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<NewPlanCustomerAdvanceBean>>() {
                    @Override
                    public void onNext(BaseBean<NewPlanCustomerAdvanceBean> baseBean) {
                        mView.onGetCustomerAdvanceList(baseBean);
                    }
                });
    }
}
