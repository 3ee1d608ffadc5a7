/*
 * Fetches plan progress at two levels, first per department via getCustomerDepartTargetList and
 * then per staff member via getCustomerUserTargetList, which can be narrowed by departId. Both
 * build a request with token and time, send it through the RetrofitManager chain, and give the
 * list result to the matching callback on mView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStaffProgressBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStoreProgressBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanStoreStaffProgressPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanStoreStaffProgressView;

import java.util.List;

/**
 * 计划进度
 */
public class NewPlanStoreStaffProgressImpl implements NewPlanStoreStaffProgressPresenter{
    /**
     * Set by the constructor and used by both onNext handlers; the two requests are independent
     * and may complete in either order.
     */
    public NewPlanStoreStaffProgressView mView;

    public NewPlanStoreStaffProgressImpl(NewPlanStoreStaffProgressView view){
        this.mView = view;
    }
    @Override
    public void getCustomerDepartTargetList(String token, long time) {
        // Only token and time are sent, with no department filter, and the reply is a list of
        // NewPlanStoreProgressBean delivered in one BaseBean.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token).put("time",time+"").decryptJsonObject()
                .getCustomerDepartTargetList("target/getCustomerDepartTargetList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<NewPlanStoreProgressBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<NewPlanStoreProgressBean>> t) {
                        mView.onGetCustomerDepartTargetList(t);
                    }
                });
    }

    @Override
    public void getCustomerUserTargetList(String token,String departId, long time) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        // departId is added only when non-empty, so calling with null or "" sends just token and
        // time, the same keys as the department-level request.
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        retrofitManager.put("time",time+"")
        .decryptJsonObject().getCustomerUserTargetList("target/getCustomerUserTargetList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<NewPlanStaffProgressBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<NewPlanStaffProgressBean>> t) {
                        mView.onGetCustomerUserTargetList(t);
                    }
                });
    }
}
