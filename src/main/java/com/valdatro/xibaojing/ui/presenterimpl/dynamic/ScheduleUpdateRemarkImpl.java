/*
 * Saves a new remark for one scheduled service and reports the server's reply to
 * ScheduleUpdateRemarkView. updateDescription sends the service id, the remark text and the
 * schedule type with the token in a single request. The reply carries no typed payload, so the raw
 * BaseBean type is used in both the transformer and the subscriber.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleUpdateRemarkPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleUpdateRemarkView;

/**
 * 修改排班备注
 */
public class ScheduleUpdateRemarkImpl implements ScheduleUpdateRemarkPresenter {

    public ScheduleUpdateRemarkView mView;

    public ScheduleUpdateRemarkImpl(ScheduleUpdateRemarkView view) {
        mView = view;
    }

    @Override
    public void updateDescription(String token, String scheduleServiceId, String description,String scheduleType) {
        // Each call sends its own request, so calling this twice with the same arguments sends the
        // update twice.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("scheduleServiceId", scheduleServiceId)
                .put("description", description)
                .put("scheduleType", scheduleType)
                .decryptJsonObject()
                .updateDescription("schedule/updateDescription", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        // The view gets the reply as it is and decides from it whether the remark
                        // was saved.
                        mView.onUpdateRemark(response);
                    }
                });
    }

}
