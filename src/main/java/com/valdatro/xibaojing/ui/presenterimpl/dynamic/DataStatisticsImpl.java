/*
 * Loads six statistics lists and hands each parsed response to the matching callback on the stored
 * view: stores, staff and customers, each in a pull and an assist variant. Every method follows
 * the same sequence: it gets a RetrofitManager for BaseApiServer, adds request parameters with
 * put, and calls decryptJsonObject to reach the API method. It then applies
 * RetrofitManager.schedulersTransformer and subscribes with a BaseSubscriber whose onNext forwards
 * the BaseBean unchanged. The pull and assist variants of each list differ only in the path
 * prefix, the API method and the view callback. Only onNext is overridden here, so errors go to
 * BaseSubscriber's own handling and this class makes no view call for them.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsCustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DataStatisticsStoreListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DataStatisticsPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DataStatisticsView;

import java.util.List;

/**
 * 数据统计
 */
public class DataStatisticsImpl implements DataStatisticsPresenter {
    /**
     * View that receives every result; the constructor sets it, and the asynchronous onNext
     * callbacks read it, so it must still be usable when a response arrives.
     */
    public DataStatisticsView mView;

    public DataStatisticsImpl(DataStatisticsView view) {
        mView = view;
    }

    /**
     * Requests pull/getStoreMsgList with token and isPrinc, both sent as given with no emptiness
     * check, and passes the list response to onGetPullStoreList.
     */
    @Override
    public void getPullStoreList(String token, String isPrinc) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token);
        apiInterface.put("isPrinc", isPrinc);
        apiInterface.decryptJsonObject().getPullStoreList("pull/getStoreMsgList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DataStatisticsStoreListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DataStatisticsStoreListBean>> listBaseBean) {
                // The BaseBean is passed through without inspection, so checking its status or
                // empty data is left to the view.
                mView.onGetPullStoreList(listBaseBean);
            }
        });
    }

    /**
     * Same parameters as getPullStoreList, sent to assist/getStoreMsgList; the response goes to
     * onGetAssistStoreList.
     */
    @Override
    public void getAssistStoreList(String token, String isPrinc) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token);
        apiInterface.put("isPrinc", isPrinc);
        apiInterface.decryptJsonObject().getAssistStoreList("assist/getStoreMsgList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DataStatisticsStoreListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DataStatisticsStoreListBean>> listBaseBean) {
                mView.onGetAssistStoreList(listBaseBean);
            }
        });
    }

    /**
     * Requests pull/getUserMsgList for staff statistics; token is always added, while departmentId
     * is optional.
     */
    @Override
    public void getPullStaffList(String token, String departmentId) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token);
        // TextUtils.isEmpty is true for both null and "", so either value leaves departmentId out
        // of the request instead of sending it blank; "12" is sent as departmentId=12.
        if (!TextUtils.isEmpty(departmentId)) {
            apiInterface.put("departmentId", departmentId);
        }
        apiInterface.decryptJsonObject().getPullStaffList("pull/getUserMsgList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DataStatisticsStaffListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DataStatisticsStaffListBean>> listBaseBean) {
                mView.onGetPullStaffList(listBaseBean);
            }
        });
    }

    /**
     * Assist counterpart of getPullStaffList with the same optional departmentId rule, sent to
     * assist/getUserMsgList.
     */
    @Override
    public void getAssistStaffList(String token, String departmentId) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token);
        if (!TextUtils.isEmpty(departmentId)) {
            apiInterface.put("departmentId", departmentId);
        }
        apiInterface.decryptJsonObject().getAssistStaffList("assist/getUserMsgList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DataStatisticsStaffListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DataStatisticsStaffListBean>> listBaseBean) {
                mView.onGetAssistStaffList(listBaseBean);
            }
        });
    }

    /**
     * Requests pull/getCustomerMsgList, adding userId and departmentId only when non-empty; a call
     * with userId "8" and departmentId "" sends token, userId=8 and type, and type is added
     * without any check.
     */
    @Override
    public void getPullCustomerList(String token, String userId, String departmentId,String type) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token);
        if (!TextUtils.isEmpty(userId)) {
            apiInterface.put("userId", userId);
        }
        if (!TextUtils.isEmpty(departmentId)) {
            apiInterface.put("departmentId", departmentId);
        }
        apiInterface.put("type", type);
        apiInterface.decryptJsonObject().getPullCustomerList("pull/getCustomerMsgList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DataStatisticsCustomerListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DataStatisticsCustomerListBean>> listBaseBean) {
                mView.onGetPullCustomerList(listBaseBean);
            }
        });
    }

    /**
     * Assist counterpart of getPullCustomerList using assist/getCustomerMsgList, with the same
     * rules for userId, departmentId and type.
     */
    @Override
    public void getAssistCustomerList(String token, String userId, String departmentId,String type) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token);
        if (!TextUtils.isEmpty(userId)) {
            apiInterface.put("userId", userId);
        }
        if (!TextUtils.isEmpty(departmentId)) {
            apiInterface.put("departmentId", departmentId);
        }
        apiInterface.put("type", type);
        apiInterface.decryptJsonObject().getAssistCustomerList("assist/getCustomerMsgList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DataStatisticsCustomerListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DataStatisticsCustomerListBean>> listBaseBean) {
                mView.onGetAssistCustomerList(listBaseBean);
            }
        });
    }
}
