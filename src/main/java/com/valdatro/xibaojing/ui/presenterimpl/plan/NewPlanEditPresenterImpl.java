/*
 * Presenter for the plan add/edit screen. Each request method builds a parameter map with the
 * caller's token through RetrofitManager and sends it to one endpoint. The result runs on the
 * shared scheduler transformer, and the subscription is added to the inherited disposable
 * container. Answers with status 200 go to a matching view callback; any other status goes to
 * onRequestError, with true passed when it is 401. The promotion list request merges two endpoints
 * into one list whose entries are flagged as large activities or not, and
 * filterSelectedDatePromotionList relies on that flag to keep what runs on a picked day. The two
 * product helpers turn a selected product list into display rows and a summed price without any
 * network call.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.presenter.plan.NewPlanEditPresenter;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;
import com.valdatro.xibaojing.ui.viewinterface.plan.NewPlanEditView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * @des: 新的计划新增或编辑页面
 */
public class NewPlanEditPresenterImpl extends BasePresenterImpl<NewPlanEditView> implements NewPlanEditPresenter {

    public NewPlanEditPresenterImpl(NewPlanEditView view) {
        super(view);
    }

    /**
     * Loads one customer's detail for the plan form by customer id. The progress dialog opens
     * before the call and is closed in both onNext and onError, so a failed request does not leave
     * it on screen.
     */
    @Override
    public void requestCustomerInfoData(String token,String customerId) {
        mView.startProgressDialog();
        disposable.add(
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("customer_id", customerId)
                        .decryptJsonObject()
                        .goGetCustomerInfo("customer/findCustomerDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean<CustomerInfoBean>>() {
                            @Override
                            public void onNext(BaseBean<CustomerInfoBean> response) {
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                    // Status 200 means success and the data goes to the view; any
                                    // other status is reported as an error, and the first argument
                                    // is true only for 401 so the view can tell that case apart.
                                    if (response.getStatus() == 200) {
                                        mView.onRequestCustomerInfoData(response.getData());
                                    } else {
                                        mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                }
                            }
                        })
        );
    }

    /**
     * Fetches one plan by id; it opens no progress dialog itself, and results go to
     * onRequestPlanDetailData or onRequestError under the same status rule.
     */
    @Override
    public void requestPlanDetailData(String token, String planId) {
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("planId", planId)
                .decryptJsonObject()
                .requestPlanDetailData("actionplan/getActionPlanDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<PlanListBean.PlanBean>>() {
                               @Override
                               public void onNext(BaseBean<PlanListBean.PlanBean> response) {
                                   if (mView != null) {
                                       if (response.getStatus() == 200) {
                                           mView.onRequestPlanDetailData(response.getData());
                                       } else {
                                           mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   if (mView != null) {
                                       mView.stopProgressDialog();
                                   }
                               }
                           }
                )
        );
    }

    /**
     * Sends a new plan: the whole PlanBean is serialized to one JSON string with Gson and posted
     * as the single data field, so the server receives every field the bean holds, under the names
     * Gson derives from it.
     */
    @Override
    public void requestToCreatePlan(String token,PlanListBean.PlanBean requestParams) {
        mView.startProgressDialog();
        String dataJson = new Gson().toJson(requestParams);
        disposable.add(
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("data", dataJson)
                        .decryptJsonObject()
                        .requestToCreatePlan("actionplan/addActionPlan", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean response) {
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                    if (response.getStatus() == 200) {
                                        // The view gets no data back, only the signal that the
                                        // plan was created.
                                        mView.onRequestCreatePlan();
                                    } else {
                                        mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                }
                            }
                        })
        );
    }

    /**
     * Same serialization and dialog handling as requestToCreatePlan, sent to the update endpoint,
     * with success reported through onRequestEditPlanDetail.
     */
    @Override
    public void requestToEditPlan(String token,PlanListBean.PlanBean requestParams) {
        mView.startProgressDialog();
        String dataJson = new Gson().toJson(requestParams);
        disposable.add(
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", token)
                        .put("data", dataJson)
                        .decryptJsonObject()
                        .requestToEditPlanDetail("actionplan/updateActionPlan", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean response) {
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                    if (response.getStatus() == 200) {
                                        mView.onRequestEditPlanDetail();
                                    } else {
                                        mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    mView.stopProgressDialog();
                                }
                            }
                        })
        );
    }

    /**
     * Loads the per-day plan list for a month, filtered by customer, department and user, and
     * returns it as a list of CalendarDayBean. No dialog is shown, and only onNext is overridden,
     * so a thrown error is left to BaseSubscriber.
     */
    @Override
    public void requestMonthPlanData(String token,String planMonth, String customerId, String departId, String userId) {
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("planMonth", planMonth)
                .put("customerId", customerId)
                .put("departId", departId)
                .put("userId", userId)
                .decryptJsonObject()
                .requestMonthPlanData("actionplan/tracking/getMonthPlanList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<DateTimeUtils.CalendarDayBean>>>() {
                               @Override
                               public void onNext(BaseBean<List<DateTimeUtils.CalendarDayBean>> response) {
                                   if (mView != null) {
                                       if (response.getStatus() == 200) {
                                           mView.onRequestMonthPlanData(response.getData());
                                       } else {
                                           mView.onRequestError(response.getStatus() == 401, response.getMsg());
                                       }
                                   }
                               }
                           }
                )
        );
    }

    /**
     * Loads the promotion calendar for a department and selected time; the long timestamp is sent
     * as its decimal string. ExtendedBaseSubscriber receives mView and splits outcomes into
     * onSuccess and onFail, so no status check is written here.
     */
    @Override
    public void requestMonthlyPromotionCalendarData(String token,long selectTimeStamp, String departId) {
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", token)
                .put("departId", departId)
                .put("targetTime", String.valueOf(selectTimeStamp))
                .decryptJsonObject()
                .requestMonthlyPromotionCalendarData("v75/action/target/getTargetMonthCalendar", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<DateTimeUtils.CalendarDayBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseBean<List<DateTimeUtils.CalendarDayBean>> baseBean) {
                        if (mView != null) {
                            mView.onRequestMonthlyPromotionCalendarData(baseBean.getData());
                        }
                    }

                    @Override
                    public void onFail(boolean codeIs401, String errorInfo) {
                        if (mView != null) {
                            mView.onRequestError(codeIs401, errorInfo);
                        }
                    }
                })
        );
    }

    /**
     * Requests large activities and teacher activities from two endpoints with identical
     * parameters and merges them with Observable.zip. Zip emits only after both have answered,
     * pairing them one to one; if either request fails, the zipped stream fails and the combiner
     * below does not run.
     */
    @Override
    public void requestMonthlyPromotionListData(String token,String monthDate, String selectDate, String departId) {
        disposable.add(
                Observable.zip(
                        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                .put("token", token)
                                .put("monthDate", monthDate)
                                .put("date", selectDate)
                                .put("departId", departId)
                                .decryptJsonObject()
                                .requestMonthlyPromotionListData("v75/action/activity/geLargeActivityList", RetrofitManager.sKey, RetrofitManager.phoneType)
                                .map(response -> {
                                    // mark every entry of this list as a large activity
                                    List<MonthlyPromotionBean> data = response.getData();
                                    // A null list is passed through unchanged, leaving the
                                    // null-data case to the combiner.
                                    if (data != null) {
                                        for (MonthlyPromotionBean largeActivity : data) {
                                            largeActivity.setLargeActivity(true);
                                        }
                                    }
                                    return response;
                                }),
                        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                                .put("token", token)
                                .put("monthDate", monthDate)
                                .put("date", selectDate)
                                .put("departId", departId)
                                .decryptJsonObject()
                                .requestMonthlyPromotionListData("v75/action/activity/getTeacherActivityList", RetrofitManager.sKey, RetrofitManager.phoneType),
                        (largeActivityRes, teacherActivityRes) -> {
                            // a successful teacher answer with no list gives the large activities alone
                            if (teacherActivityRes.getData() == null && teacherActivityRes.getStatus() == 200) {
                                // Returned this way, the large-activity response's own status
                                // decides success in the subscriber.
                                return largeActivityRes;
                            }
                            // large activities go in front of the teacher activities
                            if (largeActivityRes.getData() != null && teacherActivityRes.getData() != null) {
                                // Inserting at index 0 keeps the large activities in their order
                                // and places them first: large [A, B] and teacher [C] give [A, B,
                                // C]. This changes the teacher response's list in place.
                                teacherActivityRes.getData().addAll(0, largeActivityRes.getData());
                            }
                            // Otherwise the combined result is the teacher response object, so its
                            // status and msg alone decide success or failure in ExtendedBaseSubscriber.
                            // The large-activity response's status is not consulted.
                            return teacherActivityRes;
                        }
                )
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new ExtendedBaseSubscriber<BaseBean<List<MonthlyPromotionBean>>>(mView) {
                            @Override
                            public void onSuccess(BaseBean<List<MonthlyPromotionBean>> baseBean) {
                                if (mView != null) {
                                    mView.onRequestMonthlyPromotionListData(baseBean.getData());
                                }
                            }

                            @Override
                            public void onFail(boolean codeIs401, String errorInfo) {
                                if (mView != null) {
                                    mView.onRequestError(codeIs401, errorInfo);
                                }
                            }
                        })
        );
    }

    /**
     * Picks out what is active on one day from a merged promotion list. selectTime must be in
     * yyyy-MM-dd form, since that pattern turns it into the timestamp compared with each start and
     * end, and both ends are inclusive. A null or empty input yields an empty list, never null.
     */
    @Override
    public List<MonthlyPromotionBean> filterSelectedDatePromotionList(String selectTime, List<MonthlyPromotionBean> promotionList) {
        List<MonthlyPromotionBean> filterResultList = new ArrayList<>();
        long selectTimeStamp = DateTimeUtils.getTimeStamp(selectTime, "yyyy-MM-dd");
        if (promotionList != null && !promotionList.isEmpty()) {
            for (MonthlyPromotionBean promotionBean : promotionList) {
                // Large activities are matched on their own start and end and added as copies made
                // by clone().
                if (promotionBean.isLargeActivity()) {
                    if (selectTimeStamp >= promotionBean.getStartTime() && selectTimeStamp <= promotionBean.getEndTime()) {
                        filterResultList.add(promotionBean.clone());
                    }
                } else {
                    // Other entries are grouped: a new bean is built on the first matching
                    // sub-activity, and only matching sub-activities are collected into it, so an
                    // entry with no match is dropped. With sub-activities spanning 100 to 200 and
                    // 300 to 400, a selected stamp of 150 keeps just the first, 200 still keeps
                    // it, and 250 keeps none.
                    MonthlyPromotionBean promotionBeanSelect = null;
                    List<MonthlyPromotionBean.ActivityListBean> activityListSelect = null;
                    for (MonthlyPromotionBean.ActivityListBean activityListBean : promotionBean.getActivityList()) {
                        if (selectTimeStamp >= activityListBean.getStartTime() && selectTimeStamp <= activityListBean.getEndTime()) {
                            if (promotionBeanSelect == null) {
                                promotionBeanSelect = new MonthlyPromotionBean();
                                activityListSelect = new ArrayList<>();
                                // Only the business type and the large-activity flag are copied to
                                // the new bean; other fields of the source entry are not carried
                                // over.
                                promotionBeanSelect.setBusinessType(promotionBean.getBusinessType());
                                promotionBeanSelect.setLargeActivity(promotionBean.isLargeActivity());
                                promotionBeanSelect.setActivityList(activityListSelect);
                            }
                            // The sub-activity objects themselves are shared with the source list,
                            // not copied.
                            activityListSelect.add(activityListBean);
                        }
                    }
                    if (promotionBeanSelect != null) {
                        filterResultList.add(promotionBeanSelect);
                    }
                }
            }
        }
        return filterResultList;
    }

    /**
     * Builds one display row per selected product, labelled with the name, then x, then the count,
     * so a product named Soap with count 3 reads Soapx3. The total price is formatted by
     * StringUtils.getNewShowPrice. A null or empty input returns null, not an empty list, so
     * callers must check for null.
     */
    @Override
    public List<NewPlanTypeCommonView.PlanItemBean> processSelectedProductList(List<SelProjectBean.ProjectInfo> selectedProductList) {
        List<NewPlanTypeCommonView.PlanItemBean> list = null;
        if (selectedProductList != null && !selectedProductList.isEmpty()) {
            list = new ArrayList<>();
            for (SelProjectBean.ProjectInfo projectInfo : selectedProductList) {
                list.add(new NewPlanTypeCommonView.PlanItemBean(projectInfo.getName() + "x" + projectInfo.getCount(), StringUtils.getNewShowPrice(projectInfo.getTotalPrice())));
            }
        }
        return list;
    }

    /**
     * Adds up each product's total price as a double; a null or empty list gives 0. Totals of 1.5
     * and 2.25 give 3.75, but because the sum is floating point, amounts such as 0.1 and 0.2 can
     * carry rounding error.
     */
    @Override
    public double calculateSelectedProductPrice(List<SelProjectBean.ProjectInfo> selectedProductList) {
        double excepted = 0;
        if (selectedProductList != null) {
            for (SelProjectBean.ProjectInfo projectInfo : selectedProductList) {
                excepted += projectInfo.getTotalPrice().doubleValue();
            }
        }
        return excepted;
    }
}
