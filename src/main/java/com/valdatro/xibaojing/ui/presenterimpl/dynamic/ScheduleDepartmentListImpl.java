/*
 * Requests the current user's department list for scheduling and hands the response to the view. A
 * call builds one request from the token and user id, sends it to the department-list path, and
 * forwards the parsed BaseBean to ScheduleDepartmentListView. The presenter keeps no state besides
 * that view.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleDepartmentListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleDepartmentListView;

import java.util.List;

/**
 * 用户科室列表
 */
public class ScheduleDepartmentListImpl implements ScheduleDepartmentListPresenter {

    /**
     * View that receives every response; it is set once by the constructor and dereferenced inside
     * onNext, so it must be non-null before getDepartmentList is called.
     */
    public ScheduleDepartmentListView mView;

    public ScheduleDepartmentListImpl(ScheduleDepartmentListView view) {
        mView = view;
    }

    @Override
    public void getDepartmentList(String token, String userId) {
        // The user id goes under the lowercase key "userid". Only onNext is overridden, so the
        // response reaches the view as it is, with no check of its status here.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("userid", userId)
                .decryptJsonObject()
                .getDepartmentList("schedule/getDepartmentList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<ScheduleRangeBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<ScheduleRangeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<ScheduleRangeBean>> response) {
                        mView.ongetDepartmentList(response);
                    }
                });
    }

}
