/*
 * Loads today's measurement reminders and weight reminders page by page and reports each to
 * VisitingListView. Both methods build the same request from the token, page number, page size and
 * an optional tabType. They differ only in the server path and in the view callback that receives
 * the BaseBean<VisitingListBean>, so a change to the parameters usually belongs in both.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import android.text.TextUtils;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.VisitingListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.VisitingPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.VisitingListView;

/**
 * 今日测量提醒、体重提醒列表
 */

public class VisitingListImpl implements VisitingPresenter {

    public VisitingListView mView;

    public VisitingListImpl(VisitingListView view) {
        mView = view;
    }

    @Override
    public void getRemindMeasureList(String token, String tabType, int pageNo, int rows) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", rows + "");
        // A null or zero-length tabType leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(tabType)) {
            manager.put("tabType", tabType + "");
        }
        // Every put happens before decryptJsonObject, so any new parameter has to be added above
        // this call.
        manager.decryptJsonObject()
                .getTodayRemindMeasureListByType("health/measureRemind/getTodayRemindMeasureListByType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<VisitingListBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<VisitingListBean>>() {
                    @Override
                    public void onNext(BaseBean<VisitingListBean> response) {
                        mView.onRemindMeasureList(response);
                    }
                });
    }

    @Override
    public void getWeightRemindList(String token, String tabType, int pageNo, int rows) {
        RetrofitManager manager = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("pageNo", pageNo + "")
                .put("pageSize", rows + "");
        if (!TextUtils.isEmpty(tabType)) {
            manager.put("tabType", tabType + "");
        }
        manager.decryptJsonObject()
                .getTodayWeightRemindByType("health/weightRemind/getTodayWeightRemindByType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<VisitingListBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<VisitingListBean>>() {
                    @Override
                    public void onNext(BaseBean<VisitingListBean> response) {
                        mView.onWeightRemindList(response);
                    }
                });
    }
}
