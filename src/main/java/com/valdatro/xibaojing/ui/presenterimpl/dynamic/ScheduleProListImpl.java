/*
 * Loads the projects available for scheduling on a given date in a department and delivers them to
 * ScheduleProListView. One call sends token, date and departId to the schedule project path and
 * forwards the resulting BaseBean<ScheduleProListBean> unchanged.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleProListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleProListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleProListView;

/**
 * 排班项目   获取
 */
public class ScheduleProListImpl implements ScheduleProListPresenter {

    public ScheduleProListView mView;

    public ScheduleProListImpl(ScheduleProListView view) {
        mView = view;
    }

    @Override
    public void getScheduleProList(String token, String date,String departId) {
        // This path sits under scheduleextra, unlike the other schedule requests. As in
        // ScheduleListImpl, the string concatenation sends a null date as the text "null".
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("date", date + "")
                .put("departId", departId)
                .decryptJsonObject()
                .getScheduleProList("scheduleextra/instproj/getScheduleInstproj", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<ScheduleProListBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<ScheduleProListBean>>() {
                    @Override
                    public void onNext(BaseBean<ScheduleProListBean> response) {
                        // Although it receives a result, the view callback here is named
                        // getScheduleProList rather than following the onGet... pattern of the
                        // other presenters.
                        mView.getScheduleProList(response);
                    }
                });
    }

}
