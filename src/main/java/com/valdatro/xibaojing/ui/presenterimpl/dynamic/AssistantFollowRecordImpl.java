/*
 * Loads a service's plan products and follow records, and saves a new follow record, handing each
 * reply to the view unchanged. queryPlanList and both commitFollowRecord overloads share the same
 * request pipeline and the same AssistantFollowRecordBean response type. So the view receives a
 * plan-and-records payload both from the load and from each save. The two commit overloads post to
 * the same saveServiceRecord path and differ only in whether jsonString is sent.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantFollowRecordBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantFollowRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantFollowRecordView;

public class AssistantFollowRecordImpl implements AssistantFollowRecordPresenter {
    /**
     * Receives every callback. It is set once by the constructor and never checked for null.
     */
    public AssistantFollowRecordView mView;


    public AssistantFollowRecordImpl(AssistantFollowRecordView mView) {
        this.mView = mView;
    }

    /**
     * Each argument is sent under the key of the same name.
     */
    @Override
    public void queryPlanList(String token, String customer_id, String service_id) {
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("customer_id", customer_id).
                put("service_id", service_id).
                decryptJsonObject().
                goAssistantImmediatelyRecordGetFollowRecord("helper/serviceRecord/getPlanProductsAndRecords",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<AssistantFollowRecordBean>>() {
                    // The reply is a single AssistantFollowRecordBean, not a list, and it goes
                    // straight to onQueryPlanList.
                    @Override
                    public void onNext(BaseBean<AssistantFollowRecordBean> assistantFollowRecordBeanBaseBean) {
                        mView.onQueryPlanList(assistantFollowRecordBeanBaseBean);
                    }
                });
    }

    /**
     * Variant that also sends jsonString. serviceRecordId goes out as
     * serviceRecord_id and customerId as customer_id.
     */
    @Override
    public void commitFollowRecord(String token, String serviceId, String serviceRecordId, String content, String
            jsonString, String customerId) {
        // jsonString is put as one String value. This class does not build or check its contents,
        // so the caller supplies it already serialised.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", serviceId).
                put("serviceRecord_id", serviceRecordId).
                put("content", content).
                put("jsonString", jsonString).
                put("customer_id", customerId).
                decryptJsonObject().
                goAssistantImmediatelyRecordCommitFollowRecord("helper/serviceRecord/saveServiceRecord",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<AssistantFollowRecordBean>>() {
                    @Override
                    public void onNext(BaseBean<AssistantFollowRecordBean> assistantFollowRecordBeanBaseBean) {
                        mView.onCommitFollowRecord(assistantFollowRecordBeanBaseBean);
                    }
                });
    }

    /**
     * Variant without jsonString. Both variants report through onCommitFollowRecord.
     */
    @Override
    public void commitFollowRecord(String token, String serviceId, String serviceRecordId, String content, String
            customerId) {
        // Both overloads take only Strings, so a five-argument call selects this one. customerId
        // is the last argument in each, after content or jsonString.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", serviceId).
                put("serviceRecord_id", serviceRecordId).
                put("content", content).
                put("customer_id", customerId).
                decryptJsonObject().
                goAssistantImmediatelyRecordCommitFollowRecord("helper/serviceRecord/saveServiceRecord",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<AssistantFollowRecordBean>>() {
                    @Override
                    public void onNext(BaseBean<AssistantFollowRecordBean> assistantFollowRecordBeanBaseBean) {
                        mView.onCommitFollowRecord(assistantFollowRecordBeanBaseBean);
                    }
                });
    }
}
