/*
 * Backs a daily report detail screen with two independent requests. One gets the report detail for
 * a given day and user from daily/dailyDetail, and the other gets counts for a staff member from
 * helper/scheduleService/scheduleServiceCounts. Each result goes to its own view callback. The
 * class keeps no state between the calls apart from mView, so they may be made in either order.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportInfoPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportInfoView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

/**
 * 日报详情
 */
public class DayReportInfoImpl implements DayReportInfoPresenter {
    public DayReportInfoView mView;

    public DayReportInfoImpl(DayReportInfoView view) {
        mView = view;
    }

    @Override
    public void getDailyDetail(String token, String calendarDay, String userId, String dailyUserId) {
        // calendarDay is never sent raw: it first passes through
        // CalendarUtils.formatDateAddProZero, and only the returned string becomes the calendarDay
        // parameter.
        String date = CalendarUtils.formatDateAddProZero(calendarDay);

        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        // userId and dailyUserId are strings sent unchanged alongside the formatted date.
        apiInterface.put("token", token).put("calendarDay", date).put("userId", userId).put("dailyUserId", dailyUserId).decryptJsonObject()
                .goGetDayReportDailyDetail("daily/dailyDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<DayReportInfoBean>>() {
            @Override
            public void onNext(BaseBean<DayReportInfoBean> baseBean) {
                mView.onGetDailyDetail(baseBean);
            }
        });
    }

    @Override
    public void getAssistantGetRightTopSuperscript(String token, String staffId) {
        // staffId is put without an emptiness check, and the counts response is handed to
        // onGetAssistantGetRightTopSuperscript as it arrives.
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token).put("staffId", staffId).decryptJsonObject()
                .goAssistantGetRightTopSuperscript("helper/scheduleService/scheduleServiceCounts", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<AssistantGetRightTopSuperscriptBean>>() {
            @Override
            public void onNext(BaseBean<AssistantGetRightTopSuperscriptBean> baseBean) {
                mView.onGetAssistantGetRightTopSuperscript(baseBean);
            }
        });
    }
}
