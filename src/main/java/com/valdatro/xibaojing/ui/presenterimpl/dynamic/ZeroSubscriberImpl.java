/*
 * Loads zero-appointment statistics for a selected date, either per staff member or per store, and
 * hands them to ZeroSubscriberView. The two staff overloads call the same path and the same view
 * callback, so the callback alone does not show which one ran; the second overload only adds a
 * department id. The store query uses a different path and returns a single
 * ZeroSubscriberStoreBean rather than a list.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStaffBean;
import com.valdatro.xibaojing.ui.model.dynamic.ZeroSubscriberStoreBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ZeroSubscriberPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ZeroSubscriberView;

import java.util.List;

/**
 * 零预约统计（员工、门店）   获取
 */
public class ZeroSubscriberImpl implements ZeroSubscriberPresenter {

    /**
     * All three methods share this view, and each reply is forwarded to one of its two callbacks.
     */
    public ZeroSubscriberView mView;

    public ZeroSubscriberImpl(ZeroSubscriberView view) {
        mView = view;
    }

    @Override
    public void getZeroSubscriberStaffList(String token, String selectDate) {
        // selectDate is passed as given, without the string concatenation used for dates in the
        // schedule presenters, so its format is decided entirely by the caller.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("selectDate", selectDate)
                .decryptJsonObject()
                .goDynamicZaraSubscribeStaffList("assistant/zeroBespeakStatistics/getStatisticsAsUsersByDept", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<ZeroSubscriberStaffBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<ZeroSubscriberStaffBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<ZeroSubscriberStaffBean>> response) {
                        mView.onGetZaraSubscriberStaffList(response);
                    }
                });
    }

    @Override
    public void getZeroSubscriberStaffList(String token, String selectDate, String deptId) {
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("selectDate", selectDate)
                .put("dept_id", deptId)
                .decryptJsonObject()
                .goDynamicZaraSubscribeStaffList("assistant/zeroBespeakStatistics/getStatisticsAsUsersByDept", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<ZeroSubscriberStaffBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<ZeroSubscriberStaffBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<ZeroSubscriberStaffBean>> response) {
                        mView.onGetZaraSubscriberStaffList(response);
                    }
                });
    }

    @Override
    public void getZeroSubscriberStoreList(String token, String selectDate) {
        // Per-store statistics come back as one ZeroSubscriberStoreBean, not a list, and go to the
        // separate store callback.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("selectDate", selectDate)
                .decryptJsonObject()
                .goDynamicZaraSubscribeStoreList("assistant/zeroBespeakStatistics/getStatisticsAsDepts", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<ZeroSubscriberStoreBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ZeroSubscriberStoreBean>>() {
                    @Override
                    public void onNext(BaseBean<ZeroSubscriberStoreBean> response) {
                        mView.onGetZaraSubscriberStoreList(response);
                    }
                });
    }
}
