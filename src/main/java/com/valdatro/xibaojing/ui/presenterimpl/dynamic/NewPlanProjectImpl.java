/*
 * Runs the project plan requests: reading category targets, saving, deleting and batch saving
 * customer targets, reading one customer's target detail, and paging forecast customers. Each
 * method builds its own RetrofitManager from token plus whichever optional ids are non-empty,
 * calls the matching target/ endpoint with sKey and phoneType, and forwards the reply from onNext
 * to a view callback of the same name. The methods share no state but mView, so they can be called
 * in any order and several may be in flight at once.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanCategoryTargetBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanForecastCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanProjectCustomerBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanProjectPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanProjectView;

import java.util.List;

/**
 * 项目计划
 */
public class NewPlanProjectImpl implements NewPlanProjectPresenter{
    /**
     * The one view for all six callbacks; it is read when each response arrives, not when the
     * request starts.
     */
    public NewPlanProjectView mView;

    public NewPlanProjectImpl(NewPlanProjectView view){
        this.mView = view;
    }

    @Override
    public void getCategoryTarget(String token, String departId, long time) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token);
        // departId is added only when non-empty; time is always sent, e.g. 5L as "5".
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        retrofitManager.put("time",time+"");

        retrofitManager.decryptJsonObject().getCategoryTarget("target/getCategoryTarget", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<NewPlanCategoryTargetBean>>() {
                    @Override
                    public void onNext(BaseBean<NewPlanCategoryTargetBean> t) {
                        mView.onGetCategoryTarget(t);
                    }
                });
    }

    @Override
    public void saveCustomerTarget(String token, String departId, String customerId, String marketingPlanLabelId,
                                   String targetAmount, String customerTargetId, long time) {
        // token is the only key this method always puts before the conditional ones below.
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        // customerId, marketingPlanLabelId, customerTargetId and departId are each sent only when
        // non-empty, so the server gets just the ids the caller filled in.
        if(!TextUtils.isEmpty(customerId))
            retrofitManager.put("customerId",customerId);
        if(!TextUtils.isEmpty(marketingPlanLabelId))
            retrofitManager.put("marketingPlanLabelId",marketingPlanLabelId);
        // targetAmount is never left out: null or "" is sent as "0.00", while a value such as
        // "150" goes through unchanged.
        if(!TextUtils.isEmpty(targetAmount))
            retrofitManager.put("targetAmount",targetAmount);
        else
            retrofitManager.put("targetAmount","0.00");
        if(!TextUtils.isEmpty(customerTargetId))
            retrofitManager.put("customerTargetId",customerTargetId);
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        // time is appended last and is the only value converted from a long in this method.
        retrofitManager.put("time",time+"").decryptJsonObject()
                .saveCustomerTarget("target/saveCustomerTarget", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean t) {
                        mView.onSaveCustomerTarget(t);
                    }
                });
    }

    @Override
    public void getCategoryTargetCustomerDetail(String token, String departId, String customerId) {
        // This request carries no time key, unlike getCategoryTarget and saveCustomerTarget; only
        // token and the non-empty ids are sent.
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        if(!TextUtils.isEmpty(customerId))
            retrofitManager.put("customerId",customerId);
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        retrofitManager.decryptJsonObject().getCategoryTargetCustomerDetail("target/getCategoryTargetCustomerDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<NewPlanProjectCustomerBean>>() {
                    @Override
                    public void onNext(BaseBean<NewPlanProjectCustomerBean> t) {
                        mView.onGetCategoryTargetCustomerDetail(t);
                    }
                });
    }

    @Override
    public void deleteCustomerTarget(String token, String departId, String customerTargetId) {

        // As in the detail request, no time key is added; an empty customerTargetId is simply
        // omitted, not rejected.
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        if(!TextUtils.isEmpty(customerTargetId))
            retrofitManager.put("customerTargetId",customerTargetId);
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        // The reply is an untyped BaseBean, passed straight to onDeleteCustomerTarget without
        // inspection.
        retrofitManager.decryptJsonObject()
                .deleteCustomerTarget("target/deleteCustomerTarget", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean t) {
                        mView.onDeleteCustomerTarget(t);
                    }
                });
    }

    @Override
    public void getForecastCustomerList(String token,String departId, String marketingPlanLabelId, int pageNo, int pageSize, long time) {
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        retrofitManager.put("token",token);
        // marketingPlanLabelId is put with no emptiness check, unlike the other methods here, so
        // null or "" is sent as given.
        retrofitManager.put("marketingPlanLabelId",marketingPlanLabelId);
        // The int paging values are converted to text, e.g. pageNo 1 and pageSize 20 become "1"
        // and "20".
        retrofitManager.put("pageNo",pageNo+"");
        retrofitManager.put("pageSize",pageSize+"");
        // ""+time yields the same text as time+"" used elsewhere, e.g. 9L gives "9".
        retrofitManager.put("time",""+time);
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        // The reply is a List of NewPlanForecastCustomerBean in one BaseBean, handed whole to
        // onGetForecastCustomerList.
        retrofitManager.decryptJsonObject().getForecastCustomerList("target/getForecastCustomerList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<NewPlanForecastCustomerBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<NewPlanForecastCustomerBean>> t) {
                        mView.onGetForecastCustomerList(t);
                    }
                });
    }

    @Override
    public void batchSaveCustomerTarget(String token, String departId, String customerIds, String marketingPlanLabelId, long time) {
        // customerIds is a single String covering every chosen customer; like marketingPlanLabelId
        // and departId it is dropped when empty, while token and time are always sent.
        RetrofitManager retrofitManager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token",token);
        if(!TextUtils.isEmpty(customerIds))
            retrofitManager.put("customerIds",customerIds);
        if(!TextUtils.isEmpty(marketingPlanLabelId))
            retrofitManager.put("marketingPlanLabelId",marketingPlanLabelId);
        if(!TextUtils.isEmpty(departId))
            retrofitManager.put("departId",departId);
        retrofitManager.put("time",time+"").decryptJsonObject()
                .batchSaveCustomerTarget("target/batchSaveCustomerTarget", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean t) {
                        mView.onBatchSaveCustomerTarget(t);
                    }
                });
    }
}
