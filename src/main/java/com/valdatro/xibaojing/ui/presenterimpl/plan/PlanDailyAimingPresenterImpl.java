/*
 * Fetches the daily plan tracking data from the server and passes each result to the view. Each
 * method puts its string parameters into a request built by RetrofitManager, calls one
 * BaseApiServer endpoint, applies schedulersTransformer and subscribes, then adds the subscription
 * to the inherited disposable. The statistic and customer list requests keep their latest
 * subscription in a field and cancel it before starting again, so only the newest reply of each
 * kind is delivered. Handlers built on BaseSubscriber check status 200 themselves and turn 401
 * into the unauthorized flag. Handlers built on ExtendedBaseSubscriber only receive onSuccess or
 * onFail.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanCustomerListBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanStatisticBean;
import com.valdatro.xibaojing.ui.presenter.plan.PlanDailyAimingPresenter;
import com.valdatro.xibaojing.ui.viewinterface.plan.PlanDailyAimingView;
import com.valdatro.xibaojing.utils.DateTimeUtils;

import java.util.List;

import rx.Subscription;

public class PlanDailyAimingPresenterImpl extends BasePresenterImpl<PlanDailyAimingView> implements PlanDailyAimingPresenter {
    /**
     * The running statistic request, null before the first call. requestStatisticData cancels it
     * before starting a new one.
     */
    private Subscription statisticSubscription;
    /**
     * The running customer list request, cancelled the same way by requestPlanCustomerListData.
     */
    private Subscription customerListSubscription;

    public PlanDailyAimingPresenterImpl(PlanDailyAimingView view) {
        super(view);
    }


    @Override
    public void requestStatisticData(String token, String departId, String planTime, String userId) {
        // Cancelling the earlier request stops an older, slower reply from overwriting statistics
        // that were requested later.
        if (statisticSubscription != null) {
            statisticSubscription.unsubscribe();
        }
        // The dialog opened here is closed in onNext or onError, so it does not stay on screen
        // whether the call succeeds or fails.
        mView.startProgressDialog();
        // The subscription goes into the shared disposable set and is also kept in statisticSubscription so
        // the next call can cancel it.
        disposable.add(statisticSubscription = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("departId", departId)
                .put("planTime", planTime)
                .put("userId", userId)
                .decryptJsonObject()
                .requestDailyAimingStatisticData("actionplan/tracking/getAdvanceStatistics", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<DailyPlanStatisticBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<DailyPlanStatisticBean>>() {
                    @Override
                    public void onNext(BaseBean<DailyPlanStatisticBean> bean) {
                        // The reply arrives after the request completes and the view may be gone
                        // by then, so every callback checks mView before using it.
                        if (mView != null) {
                            mView.stopProgressDialog();
                            // Only status 200 delivers data. Any other status goes to
                            // onRequestError, with true only for 401. For example, 500 passes
                            // false together with the server message.
                            if (bean.getStatus() == 200) {
                                mView.onRequestStatisticData(bean.getData());
                            } else {
                                mView.onRequestError(bean.getStatus() == 401, bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the dialog is closed. Without this a
                        // network failure would leave the progress dialog open.
                        super.onError(e);
                        if (mView != null) {
                            mView.stopProgressDialog();
                        }
                    }
                }));
    }

    @Override
    public void requestPlanCustomerListData(String token, String departId, String planTime, String userId, int pageNo, int pageSize, int queryType) {
        if (customerListSubscription != null) {
            customerListSubscription.unsubscribe();
        }
        // There is no status check here. ExtendedBaseSubscriber, built with the view, decides
        // whether onSuccess or onFail runs.
        disposable.add(customerListSubscription = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("departId", departId)
                .put("planTime", planTime)
                .put("userId", userId)
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", String.valueOf(pageSize))
                .put("queryType", String.valueOf(queryType))
                .decryptJsonObject()
                .requestDailyPlanCustomerList("actionplan/tracking/getCustomerPage", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<DailyPlanCustomerListBean>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<DailyPlanCustomerListBean>>(mView) {
                    @Override
                    public void onFail(boolean isUnauthorized, String errorMessage) {
                        if (mView != null) {
                            mView.onRequestError(isUnauthorized, errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<DailyPlanCustomerListBean> bean) {
                        if (mView != null) {
                            mView.onRequestPlanCustomerListData(bean.getData());
                        }
                    }
                }));
    }

    @Override
    public void requestToCompletePlan(String token, String planId, boolean isCompleted, int position) {
        mView.startProgressDialog();
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("planId", planId)
                .decryptJsonObject()
                .requestToCompletePlan("actionplan/tracking/completePlan", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (mView != null) {
                            mView.stopProgressDialog();
                            if (bean.getStatus() == 200) {
                                // The view receives the same position and flag that were passed
                                // in, not values from the reply.
                                mView.onRequestCompletePlan(position, isCompleted);
                            } else {
                                mView.onRequestError(bean.getStatus() == 401, bean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.stopProgressDialog();
                        }
                    }
                }));
    }

    @Override
    public void requestMonthPlanList(String token, String departId, String beUserId, long planMonth) {
        mView.startProgressDialog();
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("departId", departId)
                .put("beUserId", beUserId)
                .put("planMonth", String.valueOf(planMonth))
                .decryptJsonObject()
                .requestMonthPlanData("v54/actionplan/tracking/getMonthPlanList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<DateTimeUtils.CalendarDayBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<DateTimeUtils.CalendarDayBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<DateTimeUtils.CalendarDayBean>> bean) {
                        if (mView != null) {
                            mView.stopProgressDialog();
                            if (bean.getStatus() == 200) {
                                mView.onRequestMonthPlanList(bean.getData());
                            } else {
                                mView.onRequestError(bean.getStatus() == 401, bean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.stopProgressDialog();
                        }

                    }
                }));
    }

    @Override
    public void requestMonthlyPromotionCalendarData(String token, long targetTime, String departId) {
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("departId", departId)
                .put("targetTime", String.valueOf(targetTime))
                .decryptJsonObject()
                .requestMonthlyPromotionCalendarData("v75/action/target/getTargetMonthCalendar", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<DateTimeUtils.CalendarDayBean>>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<DateTimeUtils.CalendarDayBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseBean<List<DateTimeUtils.CalendarDayBean>> bean) {
                        if (mView != null) {
                            mView.onRequestMonthlyPromotionCalendarData(bean.getData());
                        }

                    }

                    @Override
                    public void onFail(boolean isUnauthorized, String errorMessage) {
                        if (mView != null) {
                            mView.onRequestError(isUnauthorized, errorMessage);
                        }

                    }
                }));
    }

    @Override
    public void requestManageScope(String token) {
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .decryptJsonObject()
                .goJurisdictionLimit("start/manageScope", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<JurisdictionLimitBean>>>schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<JurisdictionLimitBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<JurisdictionLimitBean>> bean) {
                        if (mView != null) {
                            mView.onRequestManageScope(bean.getData());
                        }

                    }

                    @Override
                    public void onFail(boolean isUnauthorized, String errorMessage) {
                        if (mView != null) {
                            mView.onRequestError(isUnauthorized, errorMessage);
                        }
                    }
                }));
    }
}
