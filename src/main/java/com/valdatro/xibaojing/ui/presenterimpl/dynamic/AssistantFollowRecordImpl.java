package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantFollowRecordBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantFollowRecordPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantFollowRecordView;

/**
 * Presenter for follow-up service records. It reads plan products and records, and saves a record
 * through helper/serviceRecord/saveServiceRecord.
 */
public class AssistantFollowRecordImpl implements AssistantFollowRecordPresenter {
    public AssistantFollowRecordView mView;


    public AssistantFollowRecordImpl(AssistantFollowRecordView mView) {
        this.mView = mView;
    }

    /**
     * service_id_id is sent under the service_id key.
     */
    @Override
    public void queryPlanList(String token, String customer_id, String service_id_id) {
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("customer_id", customer_id).
                put("service_id", service_id_id).
                decryptJsonObject().
                goAssistantImmediatelyRecordGetFollowRecord("helper/serviceRecord/getPlanProductsAndRecords",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<AssistantFollowRecordBean>>() {
                    @Override
                    public void onNext(BaseBean<AssistantFollowRecordBean> assistantFollowRecordBeanBaseBean) {
                        mView.onQueryPlanList(assistantFollowRecordBeanBaseBean);
                    }
                });
    }

    /**
     * Variant that also sends jsonString. Parameter names differ from the keys sent: projectIds
     * goes out as service_id, goodIds as serviceRecord_id, and serviceId as customer_id.
     */
    @Override
    public void commitFollowRecord(String token, String projectIds, String goodIds, String content, String
            jsonString, String serviceId) {
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", projectIds).
                put("serviceRecord_id", goodIds).
                put("content", content).
                put("jsonString", jsonString).
                put("customer_id", serviceId).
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
     * Variant without jsonString. Here the second String, content, is sent as serviceRecord_id,
     * and content1 is sent as content. Both variants report through onCommitFollowRecord.
     */
    @Override
    public void commitFollowRecord(String token, String projectIds, String content, String content1, String
            serviceId) {
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", projectIds).
                put("serviceRecord_id", content).
                put("content", content1).
                put("customer_id", serviceId).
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
