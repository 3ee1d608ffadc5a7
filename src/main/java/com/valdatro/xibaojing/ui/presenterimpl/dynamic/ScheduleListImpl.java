/*
 * Fetches the schedule for one date, filtered by user, department, project and schedule type, and
 * passes the result to ScheduleListView. getScheduleList puts six parameters into one request,
 * sends it to the schedule-list path, and forwards the single ScheduleBean wrapped in BaseBean to
 * the view callback.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleListView;

/**
 * 排班列表   获取
 */
public class ScheduleListImpl implements ScheduleListPresenter {

    public ScheduleListView mView;

    public ScheduleListImpl(ScheduleListView view) {
        mView = view;
    }

    @Override
    public void getScheduleList(String token, String date, String userId, String departId, String instprojId,String scheduleType) {
        // All six parameters are put on every call, blank ones included. Appending "" to date
        // turns a null date into the text "null" rather than null, while the other values are
        // passed unchanged.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("date", date + "")
                .put("userId", userId)
                .put("instprojId", instprojId)
                .put("scheduleType", scheduleType)
                .put("departId", departId)
                .decryptJsonObject()
                .getScheduleList("schedule/getScheduleList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<ScheduleBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ScheduleBean>>() {
                    @Override
                    public void onNext(BaseBean<ScheduleBean> response) {
                        // The response is forwarded whole, so checking for success and reading the
                        // ScheduleBean is left to the view.
                        mView.onGetScheduleList(response);
                    }
                });
    }

}
