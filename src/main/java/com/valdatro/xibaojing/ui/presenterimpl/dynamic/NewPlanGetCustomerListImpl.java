/*
 * Sends two plan requests, the customer list and the customer target submission, through one
 * RetrofitManager chain: parameters are added with put, then decryptJsonObject() is called, a
 * BaseApiServer method is invoked with a path under target/ plus RetrofitManager.sKey and
 * phoneType, and the result is composed with schedulersTransformer() and subscribed. Each
 * subscriber overrides only onNext and hands the BaseBean to the view in mView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCustomerLIstBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanGetCustomerListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanGetCustomerListView;

/**
 * 项目计划获取客户列表
 */
public class NewPlanGetCustomerListImpl implements NewPlanGetCustomerListPresenter{
    /**
     * Receives every response; it is set once by the constructor and read later inside onNext, so
     * a null view would throw when a reply arrives.
     */
    public NewPlanGetCustomerListView mView;

    public NewPlanGetCustomerListImpl(NewPlanGetCustomerListView view){
        this.mView = view;
    }

    @Override
    public void getCustomerList(String token, String departId,String userId, String pageNo, String pageSize, long time) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        // TextUtils.isEmpty is true for null or "", so a missing departId or userId leaves the key
        // out instead of sending an empty value; put's return is ignored here and the same
        // retrofitManager keeps collecting keys.
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        if(!TextUtils.isEmpty(userId))
            retrofitManager.put("userId",userId);
        // pageNo and pageSize pass through as the caller's strings, while time is turned into text
        // by concatenation, e.g. 42L becomes "42".
        retrofitManager.put("pageNo",pageNo).put("pageSize",pageSize).put("time",time+"")
                .decryptJsonObject().getTargetCustomerList("target/getTargetCustomerList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<NewPlanCustomerLIstBean>>() {
                    @Override
                    public void onNext(BaseBean<NewPlanCustomerLIstBean> t) {
                        mView.onGetCustomerList(t);
                    }
                });
    }

    @Override
    public void submitCustomerTarget(String token, String departId, long time) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        // Only token, the optional departId and time are sent here, with no userId or paging keys.
        retrofitManager.put("time",time+"").decryptJsonObject()
                .submitCustomerTarget("target/submitCustomerTarget", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean t) {
                        mView.onSubmitCustomerTarget(t);
                    }
                });
    }
}
