/*
 * Fetches one page of a user's daily reports from daily/userDailyList and passes the parsed
 * DayReportDateBean response to the view's onGetPersonalDailyList.
 */
package com.valdatro.xibaojing.ui.presenterimpl.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DayReportDateBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportDatePresenter;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportDateView;

/**
 * 日报选择
 */
public class DayReportDateImpl implements DayReportDatePresenter {
    public DayReportDateView mView;

    public DayReportDateImpl(DayReportDateView view) {
        mView = view;
    }

    /**
     * The int userId, pageNo and pageSize become strings by concatenation, so userId 42, pageNo 2
     * and pageSize 20 go out as "42", "2" and "20". Each put returns an object that accepts
     * further put calls and decryptJsonObject, so the whole request is one chain.
     */
    @Override
    public void getPersonalDailyList(String token, int userId, int pageNo, int pageSize) {
        RetrofitManager apiInterface = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class);
        apiInterface.put("token", token).put("userId", "" + userId).put("pageNo", "" + pageNo).put("pageSize", "" + pageSize)
                .decryptJsonObject().goGetDayReportPersonalDailyList("daily/userDailyList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer()).subscribe(new BaseSubscriber<BaseBean<DayReportDateBean>>() {
            @Override
            public void onNext(BaseBean<DayReportDateBean> baseBean) {
                // Only success is handled here; a failed request goes to BaseSubscriber and gets
                // no view call from this class.
                mView.onGetPersonalDailyList(baseBean);
            }
        });
    }
}
