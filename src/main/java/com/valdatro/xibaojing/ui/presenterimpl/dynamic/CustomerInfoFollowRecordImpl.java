/*
 * Sends a customer's follow-up requests to the server and hands each reply to the view held in
 * mView. Every method builds its parameters with chained put calls on a manager from
 * RetrofitManager, then calls decryptJsonObject. It then picks an endpoint method with a path plus
 * RetrofitManager.sKey and phoneType, applies schedulersTransformer and subscribes a
 * BaseSubscriber. Only onNext is overridden, so any other outcome is left to BaseSubscriber. Both
 * commit overloads post to customer/addRecord and report through the same view callback.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoFollowRecordPlanDetailBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerInfoFollowRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerInfoFollowRecordView;

import java.util.List;

/**
 * function: 客户信息 跟进记录 Presenter
 */
public class CustomerInfoFollowRecordImpl implements CustomerInfoFollowRecordPresenter {

    /**
     * Receives each reply; set by the constructor and read only inside the onNext callbacks.
     */
    public CustomerInfoFollowRecordView mView;

    public CustomerInfoFollowRecordImpl(CustomerInfoFollowRecordView iView) {
        mView = iView;
    }

    /**
     * Reads the plan list for one customer from customer/findPlanRecord, using the snake-case key
     * customer_id, and passes the whole list reply to the view without unwrapping it.
     */
    @Override public void queryPlanListInFollowRecord(String token, String customer_id) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("customer_id", customer_id)
                .decryptJsonObject()
                .goInGotoServiceQueryPlanList("customer/findPlanRecord", RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<CustomerInfoFollowRecordPlanDetailBean>>>() {
                    @Override public void onNext(BaseBean<List<CustomerInfoFollowRecordPlanDetailBean>> bean) {
                        mView.onQueryPlanListInFollowRecord(bean);
                    }
                });
    }

    /**
     * Posts a follow-up record. content is sent under the connect_content
     * key.
     */
    @Override public void commitPlanListInFollowRecord(String token, String customerId,
                                                       String content) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("customer_id", customerId)
                .put("connect_content", content)
                .decryptJsonObject()
                .goInGotoServiceCommit("customer/addRecord", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override public void onNext(BaseBean bean) {
                        mView.onCommitPlanListInFollowRecord(bean);
                    }
                });
    }

    /**
     * Sends the same request as the three-argument overload plus a jsonString parameter. Both
     * overloads call onCommitPlanListInFollowRecord, so the view cannot tell which one produced
     * the reply.
     */
    @Override
    public void commitPlanListInFollowRecord(String token, String customerId, String content, String jsonString) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", token)
                .put("customer_id", customerId)
                .put("connect_content", content)
                .put("jsonString", jsonString)
                .decryptJsonObject()
                .goInGotoServiceCommit("customer/addRecord", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override public void onNext(BaseBean bean) {
                        mView.onCommitPlanListInFollowRecord(bean);
                    }
                });
    }

}
