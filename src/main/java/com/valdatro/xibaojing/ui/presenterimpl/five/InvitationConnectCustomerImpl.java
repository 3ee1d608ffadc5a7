/*
 * Saves a record of contacting a customer for an InvitationConnectCustomerView. It posts the
 * contact details to the smartCoach save-contact endpoint and passes the raw response to the view.
 */
package com.valdatro.xibaojing.ui.presenterimpl.five;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.dynamic.InvitationConnectCustomerPresenter;
import com.valdatro.xibaojing.ui.viewinterface.InvitationConnectCustomerView;

/**
 * 进行客户联系，数据请求具体实现类
 * @see InvitationConnectCustomerPresenter
 */
public class InvitationConnectCustomerImpl implements InvitationConnectCustomerPresenter {
    /**
     * Public and set once in the constructor. It receives the save result.
     */
    public InvitationConnectCustomerView mView;

    public InvitationConnectCustomerImpl(InvitationConnectCustomerView invitationConnectCustomerView) {
        mView = invitationConnectCustomerView;

    }

    /**
     * smsId goes out under the key shortMessageId; every other argument keeps its own name as the
     * field key. Only onNext is overridden, so a failed request gives the view no callback, and
     * success is reported whatever status the BaseBean carries.
     */
    @Override
    public void addConnectRecord(String token, String customerId, int contactType, String content, String smsId, int appointmentId) {
        // contactType is sent as decimal text, and appointmentId is also sent as
        // decimal text.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("customerId", customerId)
                .put("contactType", String.valueOf(contactType))
                .put("content", content)
                .put("shortMessageId", smsId)
                .put("appointmentId", String.valueOf(appointmentId))
                .decryptJsonObject()
                .saveInvitationContact("smartCoach/saveContact", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.onAddConnectRecordByMobile(baseBean);
                    }
                });
    }
}
