/*
 * Loads five-step data for a FiveStepCompleteView: daily appointment counts for a department, plus
 * lists of FiveStepAssistantData for users in a department, for departments and for users. Every
 * request follows the same chain of fields put on RetrofitManager's builder, a BaseApiServer call
 * with the shared key and phone type, the scheduler transformer, and then an
 * ExtendedBaseSubscriber. The subscriber's onSuccess stops the view's progress dialog and delivers
 * the data. Its onFail stops the dialog and shows the message as a toast. Nothing here starts a
 * progress dialog; each callback only stops it.
 */
package com.valdatro.xibaojing.ui.presenterimpl.five;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.five.FiveStepAssistantData;
import com.valdatro.xibaojing.ui.model.five.FiveStepCompleteData;
import com.valdatro.xibaojing.ui.presenter.five.FiveStepCompletePresenter;
import com.valdatro.xibaojing.ui.viewinterface.five.FiveStepCompleteView;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class FiveStepCompleteImpl implements FiveStepCompletePresenter {
    /**
     * Target of every callback, set once in the constructor.
     */
    private FiveStepCompleteView mView;

    public FiveStepCompleteImpl(FiveStepCompleteView view) {
        mView = view;
    }

    @Override
    public void requestDailyAppointmentComplete(String token, String departId) {
        // Counts go through getFiveStepDailyComplete and arrive as one FiveStepCompleteData
        // object, unlike the three list requests below.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("departId",departId)
                .decryptJsonObject()
                .getFiveStepDailyComplete("fivePart/getAppointmentCount", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<FiveStepCompleteData>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<FiveStepCompleteData>>() {

                    @Override
                    public void onSuccess(BaseBean<FiveStepCompleteData> baseBean) {
                        mView.stopProgressDialog();
                        // getData() is passed on unchecked, so a null data field reaches
                        // resultDailyList as null.
                        mView.resultDailyList(baseBean.getData());
                    }

                    @Override
                    public void onFail(boolean isJson, String msg) {
                        if (mView != null){
                            mView.stopProgressDialog();
                            // The subscriber's message is toasted only after the dialog is closed.
                            // isJson is not used here.
                            ToastUtils.showToast(mContext, msg);
                        }
                    }
                });
    }

    /**
     * This class keeps no subscription, so there is nothing here to cancel or release.
     */
    @Override
    public void destroy() {

    }

    //查询用户
    @Override
    public void requestUserListByDepartId(String token, String departId, int role) {
        // role is sent as decimal text in the type field, so role 3 becomes "3". The list goes to
        // resultAssistantList, which requestDepartList and requestUserList also use, so the view
        // receives users and departments through one callback.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("departId",departId)
                .put("type", String.valueOf(role))
                .decryptJsonObject()
                .getFiveStepComplete("fivePart/queryUserListByDepartId", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<FiveStepAssistantData>>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<FiveStepAssistantData>>>() {

                    @Override
                    public void onSuccess(BaseBean<List<FiveStepAssistantData>> baseBean) {
                        mView.stopProgressDialog();
                        mView.resultAssistantList(baseBean.getData());
                    }

                    @Override
                    public void onFail(boolean isJson, String msg) {
                        if (mView != null){
                            mView.stopProgressDialog();
                            ToastUtils.showToast(mContext, msg);
                        }
                    }
                });

    }

    @Override
    public void requestDepartList(String token, int role) {
        // Same body as requestUserListByDepartId without the departId field. The departments are
        // parsed as FiveStepAssistantData, like the user lists.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("type",String.valueOf(role))
                .decryptJsonObject()
                .getFiveStepComplete("fivePart/queryDepartList", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<FiveStepAssistantData>>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<FiveStepAssistantData>>>() {

                    @Override
                    public void onSuccess(BaseBean<List<FiveStepAssistantData>> baseBean) {
                        mView.stopProgressDialog();
                        mView.resultAssistantList(baseBean.getData());
                    }

                    @Override
                    public void onFail(boolean isJson, String msg) {
                        if (mView != null){
                            mView.stopProgressDialog();
                            ToastUtils.showToast(mContext, msg);
                        }
                    }
                });
    }

    @Override
    public void requestUserList(String token, int role) {
        // Same fields and result handling as requestDepartList; only the endpoint path differs.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token",token)
                .put("type",String.valueOf(role))
                .decryptJsonObject()
                .getFiveStepComplete("fivePart/queryUserList", RetrofitManager.sKey,RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<FiveStepAssistantData>>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<FiveStepAssistantData>>>() {

                    @Override
                    public void onSuccess(BaseBean<List<FiveStepAssistantData>> baseBean) {
                        mView.stopProgressDialog();
                        mView.resultAssistantList(baseBean.getData());
                    }

                    @Override
                    public void onFail(boolean isJson, String msg) {
                        if (mView != null){
                            mView.stopProgressDialog();
                            ToastUtils.showToast(mContext, msg);
                        }
                    }
                });
    }
}
