/*
 * Serves a monthly promotion screen with three independent requests: a calendar for a target
 * month, an activity list merged from two endpoints, and the management scope list. Each builds
 * token-based parameters, sends them with RetrofitManager.sKey and phoneType, adds its
 * subscription to the inherited disposable, and receives the result through
 * ExtendedBaseSubscriber's onSuccess and onFail overrides. onSuccess forwards the data list to the
 * matching view callback, and onFail forwards the no-login flag and message to onRequestError. The
 * list request zips a large-activity call with a teacher-activity call and combines both into one
 * response before delivering it.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.presenter.plan.MonthlyPromotionPresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.MonthlyPromotionView;
import com.valdatro.xibaojing.utils.DateTimeUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class MonthlyPromotionPresenterImpl extends BasePresenterImpl<MonthlyPromotionView> implements MonthlyPromotionPresenter {

    public MonthlyPromotionPresenterImpl(MonthlyPromotionView monthlyPromotionView) {
        super(monthlyPromotionView);
    }

    @Override
    public void requestMonthlyPromotionCalendarData(String token, long targetTime, String departId) {
        // targetTime is sent as its decimal string; unlike in requestManageScope, the subscriber
        // here is constructed with mView.
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("departId", departId)
                .put("targetTime", String.valueOf(targetTime))
                .decryptJsonObject()
                .requestMonthlyPromotionCalendarData("v75/action/target/getTargetMonthCalendar", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<DateTimeUtils.CalendarDayBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseBean<List<DateTimeUtils.CalendarDayBean>> bean) {
                        // Checked before use so a response arriving with no view set is dropped
                        // instead of throwing.
                        if (mView != null) {
                            mView.onRequestMonthlyPromotionCalendarData(bean.getData());
                        }
                    }

                    // Receives the no-login flag and message from ExtendedBaseSubscriber and
                    // forwards them unchanged when a view is set.
                    @Override
                    public void onFail(boolean noLogin, String msg) {
                        if (mView != null) {
                            mView.onRequestError(noLogin, msg);
                        }
                    }
                }));

    }


    @Override
    public void requestMonthlyPromotionListData(String token, String monthDate, String date, String departId) {
        // Observable.zip waits for one response from each endpoint and combines them once; if
        // either request errors, the combined stream errors and no list is delivered. Both
        // requests carry identical parameters.
        disposable.add(Observable.zip(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("monthDate", monthDate)
                        .put("date", date)
                        .put("departId", departId)
                        .decryptJsonObject()
                        .requestMonthlyPromotionListData("v75/action/activity/geLargeActivityList", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .map(new Func1<BaseBean<List<MonthlyPromotionBean>>, BaseBean<List<MonthlyPromotionBean>>>() {
                            // Tags every item from the large-activity endpoint so the items can
                            // still be told apart after merging with teacher activities; a null
                            // data list is passed through unchanged.
                            @Override
                            public BaseBean<List<MonthlyPromotionBean>> call(BaseBean<List<MonthlyPromotionBean>> listBaseBean) {
                                List<MonthlyPromotionBean> data = listBaseBean.getData();
                                if (data != null) {
                                    for (MonthlyPromotionBean bean : data) {
                                        bean.setLargeActivity(true);
                                    }
                                }
                                return listBaseBean;
                            }
                        }),
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("monthDate", monthDate)
                        .put("date", date)
                        .put("departId", departId)
                        .decryptJsonObject()
                        .requestMonthlyPromotionListData("v75/action/activity/getTeacherActivityList", RetrofitManager.sKey, RetrofitManager.phoneType),
                new Func2<BaseBean<List<MonthlyPromotionBean>>, BaseBean<List<MonthlyPromotionBean>>, BaseBean<List<MonthlyPromotionBean>>>() {
                    // Combines the two responses; the teacher response's list is changed in place
                    // rather than copied.
                    @Override
                    public BaseBean<List<MonthlyPromotionBean>> call(BaseBean<List<MonthlyPromotionBean>> largeActivityRes, BaseBean<List<MonthlyPromotionBean>> teacherActivityRes) {
                        // With no teacher list, the large-activity response is returned as is,
                        // even if its own data is also null, so the view may receive null.
                        if (teacherActivityRes.getData() == null) {
                            return largeActivityRes;
                        }
                        // A null large-activity list leaves the teacher list untouched.
                        if (largeActivityRes.getData() != null) {
                            // Large activities are inserted at the front, ahead of the teacher
                            // activities. For example, 2 large and 3 teacher items give 5 items,
                            // with the large ones at indexes 0 and 1. When the teacher list has
                            // data, the merged bean keeps the teacher response's status and message.
                            teacherActivityRes.getData().addAll(0, largeActivityRes.getData());
                        }
                        return teacherActivityRes;
                    }
                })
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<MonthlyPromotionBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseBean<List<MonthlyPromotionBean>> bean) {
                        if (mView != null)
                            mView.onRequestMonthlyPromotionListData(bean.getData());
                    }

                    @Override
                    public void onFail(boolean noLogin, String msg) {
                        if (mView != null)
                            mView.onRequestError(noLogin, msg);
                    }
                }));
    }

    @Override
    public void requestManageScope(String token) {
        // Sent with only the token; the subscriber gets no view argument here, and its onSuccess
        // passes the scope list straight to mView.
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .goJurisdictionLimit("start/manageScope", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<JurisdictionLimitBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<JurisdictionLimitBean>> bean) {
                        mView.onRequestMangeScope(bean.getData());
                    }

                    @Override
                    public void onFail(boolean noLogin, String msg) {
                        if (mView != null)
                            mView.onRequestError(noLogin, msg);
                    }
                }));
    }
}
