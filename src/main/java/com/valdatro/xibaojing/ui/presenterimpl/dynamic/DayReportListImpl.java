/*
 * Loads daily-report overviews at two levels for one calendar day: a store list from
 * daily/storeListDaily, and a staff list for one department from daily/storeDaily. Both methods
 * pass calendarDay through CalendarUtils.formatDateAddProZero before sending it, so the store and
 * staff requests for the same input carry the same date string. Responses go to separate view
 * callbacks without inspection.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStaffListBean;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportStoreListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportListPresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportListView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.List;

/**
 * 日报列表
 */
public class DayReportListImpl implements DayReportListPresenter {
    /**
     * Receives both list results; the constructor assigns it, and each asynchronous onNext reads
     * it.
     */
    public DayReportListView mView;

    public DayReportListImpl(DayReportListView view) {
        mView = view;
    }

    @Override
    public void getDayReportStoreList(String token, String calendarDay) {
        // The formatted string, not the caller's calendarDay, is what the request carries.
        String date = CalendarUtils.formatDateAddProZero(calendarDay);

        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token).put("calendarDay", date).decryptJsonObject()
                .goGetDayReportStoreList("daily/storeListDaily", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DayReportStoreListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DayReportStoreListBean>> listBaseBean) {
                mView.onGetDayReportStoreList(listBaseBean);
            }
        });
    }

    /**
     * The int departmentId is sent as "" + departmentId, so 15 goes out as departmentId=15.
     */
    @Override
    public void getDayReportStaffList(String token, int departmentId, String calendarDay) {
        String date = CalendarUtils.formatDateAddProZero(calendarDay);

        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        // Parameters are token, departmentId and the formatted date. Here departmentId is a
        // required int and is always sent, even when it is 0, unlike the optional departmentId in
        // the statistics presenters.
        apiInterface.put("token", token).put("departmentId", "" + departmentId).put("calendarDay", date).decryptJsonObject()
                .goGetDayReportStaffList("daily/storeDaily", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<List<DayReportStaffListBean>>>() {
            @Override
            public void onNext(BaseBean<List<DayReportStaffListBean>> listBaseBean) {
                mView.onGetDayReportStaffList(listBaseBean);
            }
        });
    }
}
