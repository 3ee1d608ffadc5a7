/*
 * Handles the service record step of the assistant: reading how far a service record is finished,
 * marking the record finished, and listing an order's project archive files. Each method builds
 * its keyed request, calls decryptJsonObject, calls its endpoint with sKey and phoneType, applies
 * the shared transformer and forwards the reply to one view callback. No state is kept between
 * calls beyond mView.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRecordServiceBean;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantRecordServicePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantRecordServiceView;

import java.util.List;

public class AssistantRecordServiceImpl implements AssistantRecordServicePresenter {
    /**
     * Target of all three callbacks, set once in the constructor.
     */
    public AssistantRecordServiceView mView;

    public AssistantRecordServiceImpl(AssistantRecordServiceView mView) {
        this.mView = mView;
    }

    /**
     * serviceId goes out as service_id and scheduleType as schedule_type.
     */
    @Override
    public void getFinishState(String token, String customerId, String serviceId, String scheduleType) {
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("customer_id", customerId).
                put("service_id", serviceId).
                put("schedule_type", scheduleType).
                decryptJsonObject().
                goAssistantImmediatelyRecordFinishState("helper/serviceRecord/getRecordFinishPersent",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<AssistantRecordServiceBean>>() {
                    @Override
                    public void onNext(BaseBean<AssistantRecordServiceBean> assistantRecordServiceBeanBaseBean) {
                        // The single AssistantRecordServiceBean is passed on without inspection.
                        // Any completion check is left to the view.
                        mView.onGetFinishState(assistantRecordServiceBeanBaseBean);
                    }
                });
    }

    @Override
    public void commitAll(String token, String serviceId) {
        // Sends only the token and service_id, unlike getFinishState, which also sends the
        // customer and schedule type. The reply is an untyped BaseBean for onCommitAll.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("service_id", serviceId).
                decryptJsonObject().
                goAssistantImmediatelyRecordCommitAll("helper/serviceRecord/finishRecord",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onCommitAll(baseBean);
                    }
                });
    }

    /**
     * Uses the projectArchive/archiveList path rather than a helper path, and sends orderId in
     * camel case, unlike the snake_case keys of the other two requests. The reply is a list of
     * FileProjectInfoBean.
     */
    @Override
    public void getProjectFileList(String token, String orderId) {
        // type is always "2" for this list.
        RetrofitManager.getInstance().
                createReturnManager(BaseApiServer.class).
                put("token", token).
                put("type", "2").
                put("orderId", orderId).
                decryptJsonObject().
                goGetFileProjectList("projectArchive/archiveList",
                        RetrofitManager.sKey, RetrofitManager.phoneType).
                compose(RetrofitManager.schedulersTransformer()).
                subscribe(new BaseSubscriber<BaseBean<List<FileProjectInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<FileProjectInfoBean>> listBaseBean) {
                        // The file list goes to the view unchanged, including when it is empty.
                        mView.onGetProjectFileList(listBaseBean);
                    }
                });
    }
}
