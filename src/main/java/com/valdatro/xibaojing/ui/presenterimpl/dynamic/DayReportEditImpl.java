/*
 * Sends a daily report either as an edit through daily/edit or as a completion through
 * daily/finish. Each outcome goes to its own view callback as a raw BaseBean that carries no typed
 * data.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportEditPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportEditView;

/**
 * 日报编辑
 */
public class DayReportEditImpl implements DayReportEditPresenter {
    public DayReportEditView mView;

    public DayReportEditImpl(DayReportEditView view) {
        mView = view;
    }

    /**
     * userId and dailyId are ints converted by concatenation, so dailyId 305 is sent as "305";
     * content goes out as passed.
     */
    @Override
    public void editPersonalDayReport(String token, int userId, int dailyId, String content) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token).put("userId", "" + userId).put("dailyId", "" + dailyId).put("content", content)
                .decryptJsonObject().goEditDayReportPersonalDaily("daily/edit", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                mView.onEditPersonalDayReport(baseBean);
            }
        });
    }

    /**
     * Takes the same fields as editPersonalDayReport plus calendarDay. That date is sent exactly
     * as given, without the CalendarUtils.formatDateAddProZero step that the info and list
     * presenters apply to their dates.
     */
    @Override
    public void commitPersonalDayReport(String token, String calendarDay, int userId, int dailyId, String content) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token).put("calendarDay", calendarDay).put("userId", "" + userId).put("dailyId", "" + dailyId)
                .put("content", content).decryptJsonObject().goCommitDayReportPersonalDaily("daily/finish", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The raw BaseBean is forwarded unexamined, so the view decides whether the commit
                // succeeded.
                mView.onCommitPersonalDayReport(baseBean);
            }
        });
    }
}
