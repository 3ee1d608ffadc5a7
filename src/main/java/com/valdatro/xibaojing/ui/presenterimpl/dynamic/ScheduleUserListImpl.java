/*
 * Fetches the staff who can be scheduled in a department on a date and gives the list to
 * ScheduleUserListView. The request parameters are the same in both modes. The isAssistant flag
 * only picks which of two server paths is called, and both replies are read as a list of
 * ScheduleRangeBeauticianBean.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBeauticianBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.GetScheduleUserListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleUserListView;

import java.util.List;

/**
 * 排班人员列表   获取
 */
public class ScheduleUserListImpl implements GetScheduleUserListPresenter {

    public ScheduleUserListView mView;

    public ScheduleUserListImpl(ScheduleUserListView view) {
        mView = view;
    }

    @Override
    public void getScheduleUserList(String token, String date, String departId,boolean isAssistant) {
        // isAssistant is not put as a parameter; it only decides the path passed below.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("date", date + "")
                .put("departId", departId)
                .decryptJsonObject()
                .getScheduleUserList(isAssistant?"schedule/getAuxiliaryScheduleUserList":"schedule/getScheduleUserList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<ScheduleRangeBeauticianBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<ScheduleRangeBeauticianBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<ScheduleRangeBeauticianBean>> response) {
                        mView.onGetScheduleUserList(response);
                    }
                });
    }

}
