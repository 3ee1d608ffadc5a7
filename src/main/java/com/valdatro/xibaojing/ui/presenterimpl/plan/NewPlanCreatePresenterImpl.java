/*
 * Drives a screen that builds plans for one customer over several days: it keeps one plan object
 * per chosen day, fetches calendar markers, saved drafts and promotions from the server, and sends
 * the finished plans back in one batch. init must run first, because it sets the user source that
 * every request reads its token from and seeds the day map with a default plan whose planTime is
 * 0. addSelectedDate, deleteSelectedDate and switchSelectedDate edit that shared map and
 * currentPlanBean, then call back into the view; the draft and promotion responses change the same
 * state asynchronously. Several requests only store their result in a field, which the view reads
 * later through the matching getter.
 */
package com.valdatro.xibaojing.ui.presenterimpl.plan;

import android.content.Context;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BasePresenterImpl;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.ExtendedBaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.plan.CreatePlanErrorBean;
import com.valdatro.xibaojing.ui.model.plan.LastMonthScheduleBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.presenter.plan.NewPlanCreatePresenter;
import com.valdatro.xibaojing.ui.view.plan.view.NewPlanTypeCommonView;
import com.valdatro.xibaojing.ui.viewinterface.plan.NewPlanCreateView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

/**
 * Results reach the view through mView. Each response handler checks mView for null before using
 * it, so a reply that arrives after the view is gone is dropped without calling it.
 */
public class NewPlanCreatePresenterImpl extends BasePresenterImpl<NewPlanCreateView> implements NewPlanCreatePresenter {

    /**
     * Set only in init; every request reads the token from it, so calling a request method before
     * init throws a NullPointerException here.
     */
    private UserManager userInstance;
    /**
     * The plan the user is editing. It is the same object that is stored as a value in
     * planBeanMap, not a copy, so edits made through it show up in what getSubmitPlanList returns.
     */
    private PlanListBean.PlanBean currentPlanBean;
    /**
     * One plan per day, kept in date order. Keys are compared by their date string parsed as
     * yyyy-MM-dd, so two distinct CalendarDayBean objects for the same day count as the same key
     * for get, containsKey, put and remove.
     */
    private TreeMap<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> planBeanMap = new TreeMap<>(
            (o1, o2) -> {
                // A key with a null date counts as time 0, so it sorts before every dated key and
                // equals any other key whose date is null.
                long time1 = 0, time2 = 0;
                if (o1.date != null)
                    time1 = DateTimeUtils.getTimeStamp(o1.date, "yyyy-MM-dd");
                if (o2.date != null)
                    time2 = DateTimeUtils.getTimeStamp(o2.date, "yyyy-MM-dd");
                if (time1 > time2) {
                    return 1;
                } else if (time1 < time2) {
                    return -1;
                } else {
                    return 0;
                }
            });
    /**
     * Key of the default plan added by init. It stays in the map alongside the real days, and
     * getSelectedDateList and getSubmitPlanList leave it out.
     */
    private final DateTimeUtils.CalendarDayBean initialEmptyCalendarBean = new DateTimeUtils.CalendarDayBean();

    /**
     * Replaced as a whole by each promotion list response; switchSelectedDate filters it per day.
     */
    private List<MonthlyPromotionBean> promotionBeanList = new ArrayList();
    private List<LastMonthScheduleBean> lastMonthScheduleBeanList = new ArrayList();
    private List<DateTimeUtils.CalendarDayBean> promotionCalendarBeanList = new ArrayList();
    private String departId;
    private String userId;
    private String userName;
    private String customerId;
    /**
     * Filled only by requestMonthPlanData and read through getWithPlanDateList; it is not copied.
     */
    private List<DateTimeUtils.CalendarDayBean> withPlanDateList = new ArrayList();

    public NewPlanCreatePresenterImpl(NewPlanCreateView newPlanCreateView) {
        super(newPlanCreateView);
    }

    @Override
    public void requestCustomerInfoData(String customerId) {
        // The dialog is dismissed in both onNext and onError, so each finished request closes it.
        mView.startProgressDialog();
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("customer_id", customerId)
                .decryptJsonObject()
                .goGetCustomerInfo("customer/findCustomerDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerInfoBean>>() {

                    @Override
                    public void onNext(BaseBean<CustomerInfoBean> customerInfoBeanBaseBean) {
                        if (mView != null) {
                            mView.stopProgressDialog();
                            if (customerInfoBeanBaseBean.getStatus() == 200) {
                                mView.onRequestCustomerInfoData(customerInfoBeanBaseBean.getData());
                            } else {
                                // Any status other than 200 goes to onRequestError, with the flag
                                // set only when the status is 401.
                                mView.onRequestError(customerInfoBeanBaseBean.getStatus() == 401, customerInfoBeanBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; the dialog is then closed here.
                        super.onError(e);
                        if (mView != null) {
                            mView.stopProgressDialog();
                        }
                    }
                })
        );

    }


    @Override
    public void requestMonthPlanData(String planMonth, String customerId, String departId, String userId) {
        // Shows no progress dialog and makes no view callback on success. The result is only
        // stored, so the view has to read getWithPlanDateList after the reply has come in.
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("planMonth", planMonth)
                .put("customerId", customerId)
                .put("departId", departId)
                .put("userId", userId)
                .decryptJsonObject()
                .requestMonthPlanData("actionplan/tracking/getMonthPlanList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<DateTimeUtils.CalendarDayBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<DateTimeUtils.CalendarDayBean>> listBaseBean) {
                        if (mView != null) {
                            if (listBaseBean.getStatus() == 200) {
                                // Replaces the list reference; if the response has no data, the
                                // field becomes null.
                                withPlanDateList = listBaseBean.getData();
                            } else {
                                mView.onRequestError(listBaseBean.getStatus() == 401, listBaseBean.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void requestToCreateMultiPlan(List<PlanListBean.PlanBean> planBeanList) {
        // Drops plans whose planTime is 0 (the undated default plan) from the caller's own list in
        // place, before it is serialized, so the caller sees the shortened list afterwards.
        Iterator<PlanListBean.PlanBean> iterator = planBeanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPlanTime() == 0) {
                iterator.remove();
            }
        }
        mView.startProgressDialog();
        // The whole filtered list is sent as one JSON string under the data parameter.
        String data = new Gson().toJson(planBeanList);
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("data", data)
                .decryptJsonObject()
                .requestToCreatePlan("v54/actionplan/batchAddActionPlan", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CreatePlanErrorBean>>() {

                    @Override
                    public void onNext(BaseBean<CreatePlanErrorBean> baseBean) {
                        if (mView != null) {
                            mView.stopProgressDialog();
                            // Success needs both status 200 and no data. A body with status 200
                            // but with a CreatePlanErrorBean is still reported as an error, and
                            // the status, the 401 flag, the message and that bean are all passed
                            // to the view.
                            if (baseBean.getStatus() == 200 && baseBean.getData() == null) {
                                mView.onRequestCreateMultiPlan();
                            } else {
                                mView.onRequestCreateMultiPlanError(baseBean.getStatus(), baseBean.getStatus() == 401, baseBean.getMsg(), baseBean.getData());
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
                })
        );

    }

    @Override
    public void requestToSaveMultiPlan(List<PlanListBean.PlanBean> planBeanList) {

        // Edits the caller's list in place, so it no longer holds the planTime 0 entries after
        // this call.
        Iterator<PlanListBean.PlanBean> iterator = planBeanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPlanTime() == 0) {
                iterator.remove();
            }
        }

        mView.startProgressDialog();
        String data = new Gson().toJson(planBeanList);
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("data", data)
                .decryptJsonObject()
                .requestToCreatePlan("v54/actionplan/addActionPlanTemp", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean>() {

                    @Override
                    public void onNext(BaseBean stringBaseBean) {
                        if (mView != null) {
                            mView.stopProgressDialog();
                            if (stringBaseBean.getStatus() == 200) {
                                mView.onRequestSaveMultiPlan();
                            } else {
                                mView.onRequestError(stringBaseBean.getStatus() == 401, stringBaseBean.getMsg());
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

                })
        );
    }

    @Override
    public void requestTemporaryMultiPlanData(String departId, long planMonth, String userId, String customerId) {
        // Loads saved draft plans and merges them into planBeanMap.
        mView.startProgressDialog();
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("departId", departId)
                .put("planMonth", String.valueOf(planMonth))
                .put("userId", userId)
                .put("customerId", customerId)
                .decryptJsonObject()
                .requestTemporaryMultiPlan("v54/actionplan/getActionPlanTempList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<PlanListBean.PlanBean>>>() {

                    @Override
                    public void onNext(BaseBean<List<PlanListBean.PlanBean>> temporaryListBaseBean) {
                        if (mView != null) {
                            mView.stopProgressDialog();
                            if (temporaryListBaseBean.getStatus() == 200) {
                                List<PlanListBean.PlanBean> planBeanList = temporaryListBaseBean.getData();
                                // An empty or missing draft list ends here with the dialog already
                                // closed; the map and the view stay unchanged.
                                if (planBeanList == null || planBeanList.isEmpty()) {
                                    return;
                                }
                                // Each draft gets a fresh key built from its planTime formatted as
                                // yyyy-MM-dd.
                                Map<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> tempPlanBeanMap = new TreeMap<>();
                                DateTimeUtils.CalendarDayBean tempDayBean = null;
                                for (int i = 0; i < planBeanList.size(); i++) {
                                    DateTimeUtils.CalendarDayBean calendarDayBean = new DateTimeUtils.CalendarDayBean();
                                    if (i == 0) {
                                        // Remembers the key of the first draft in response order,
                                        // so the view opens on that draft.
                                        tempDayBean = calendarDayBean;
                                    }
                                    PlanListBean.PlanBean planBean = planBeanList.get(i);
                                    calendarDayBean.date = DateTimeUtils.formatDate(planBean.getPlanTime(), "yyyy-MM-dd");
                                    tempPlanBeanMap.put(calendarDayBean, planBean);
                                }
                                // Merges into the existing map: a draft whose day is already
                                // present replaces that day's plan, and the other days, including
                                // the default entry, stay.
                                planBeanMap.putAll(tempPlanBeanMap);
                                // The lookup goes through planBeanMap's date comparator, so it
                                // finds the draft stored under the remembered day.
                                currentPlanBean = planBeanMap.get(tempDayBean);
                                mView.onRequestTemporaryMultiPlanData(planBeanMap, currentPlanBean);
                            } else {
                                mView.onRequestError(temporaryListBaseBean.getStatus() == 401, temporaryListBaseBean.getMsg());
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
                })
        );
    }

    @Override
    public void requestLastMonthSchedule(String departId, String customerId, long startTime) {
        // Result only stored for getLastMonthScheduleDateList. Failures report through onFail with
        // isTokenAbort.
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("departId", departId)
                .put("startTime", String.valueOf(startTime))
                .put("customerId", customerId)
                .decryptJsonObject()
                .requestLastMonthSchedule("v54/schedule/getUserScheduleDateListByCustomerIdAndTime", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<LastMonthScheduleBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<LastMonthScheduleBean>> listBaseBean) {
                        // Replaces the list reference; it can be null if the response carries no
                        // data.
                        lastMonthScheduleBeanList = listBaseBean.getData();
                    }

                    @Override
                    public void onFail(boolean isTokenAbort, String errorMessage) {
                        if (mView != null)
                            mView.onRequestError(isTokenAbort, errorMessage);
                    }
                }));
    }

    @Override
    public void requestMonthlyPromotionCalendarData(long targetTime, String departId) {
        // Result only stored for getPromotionCalendarDateList; no view callback on success.
        disposable.add(RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("departId", departId)
                .put("targetTime", String.valueOf(targetTime))
                .decryptJsonObject()
                .requestMonthlyPromotionCalendarData("v75/action/target/getTargetMonthCalendar", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<DateTimeUtils.CalendarDayBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<DateTimeUtils.CalendarDayBean>> listBaseBean) {
                        promotionCalendarBeanList = listBaseBean.getData();
                    }

                    @Override
                    public void onFail(boolean isTokenAbort, String errorMessage) {
                        if (mView != null)
                            mView.onRequestError(isTokenAbort, errorMessage);
                    }

                }));
    }

    @Override
    public void requestMonthlyPromotionListData(String planMonth, String firstDay, String departId) {

        // Large-activity request. The map below flags each of its beans as a large activity, so
        // filterSelectedDatePromotionList checks these beans against their own start and end times
        // rather than their activity lists.
        Observable<BaseBean<List<MonthlyPromotionBean>>> observable1 = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("monthDate", planMonth)
                .put("date", firstDay)
                .put("departId", departId)
                .decryptJsonObject()
                .requestMonthlyPromotionListData("v75/action/activity/geLargeActivityList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .map(baseBean -> {
                    List<MonthlyPromotionBean> list = baseBean.getData();
                    if (list != null) {
                        for (MonthlyPromotionBean bean : list) {
                            bean.setLargeActivity(true);
                        }
                    }
                    return baseBean;
                });

        // Teacher-activity request, with the same parameters but left unflagged, so its beans are
        // filtered by their activity lists.
        Observable<BaseBean<List<MonthlyPromotionBean>>> observable2 = RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", userInstance.getToken())
                .put("monthDate", planMonth)
                .put("date", firstDay)
                .put("departId", departId)
                .decryptJsonObject()
                .requestMonthlyPromotionListData("v75/action/activity/getTeacherActivityList", RetrofitManager.sKey, RetrofitManager.phoneType);

        // zip emits only after both requests have answered. The large activities are inserted at
        // index 0 of the teacher list, so they come first. The merged result keeps the second
        // response's status and message; a successful teacher answer with no list gives the
        // large-activity response itself.
        disposable.add(Observable.zip(observable1, observable2,
                (monthlyPromotionBeanBaseBeanBaseBean, monthlyPromotionBeanBaseBean) -> {
                    if (monthlyPromotionBeanBaseBean.getData() == null && monthlyPromotionBeanBaseBean.getStatus() == 200) {
                        return monthlyPromotionBeanBaseBeanBaseBean;
                    }
                    if (monthlyPromotionBeanBaseBeanBaseBean.getData() != null && monthlyPromotionBeanBaseBean.getData() != null) {
                        monthlyPromotionBeanBaseBean.getData().addAll(0, monthlyPromotionBeanBaseBeanBaseBean.getData());
                    }
                    return monthlyPromotionBeanBaseBean;
                })
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new ExtendedBaseSubscriber<BaseBean<List<MonthlyPromotionBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<MonthlyPromotionBean>> listBaseBean) {
                        // The list may be the large-activity list alone, or the teacher list with
                        // the large ones placed first, depending on what the zip returned.
                        promotionBeanList = listBaseBean.getData();
                        if (currentPlanBean != null && currentPlanBean.getPlanTime() != 0) {  //重新切换到当前计划对应的日期以刷新促销内容
                            for (Map.Entry<DateTimeUtils.CalendarDayBean, PlanListBean.PlanBean> planBeanEntry : planBeanMap.entrySet()) {
                                // Finds the key by object identity with currentPlanBean and stops
                                // at the first match. The planTime check above skips the default
                                // undated plan, so the promotions shown for it are not recomputed.
                                if (planBeanEntry.getValue() == currentPlanBean) {
                                    DateTimeUtils.CalendarDayBean oldKey = planBeanEntry.getKey();
                                    switchSelectedDate(oldKey);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(boolean isTokenAbort, String errorMessage) {
                        if (mView != null)
                            mView.onRequestError(isTokenAbort, errorMessage);
                    }
                }));
    }

    @Override
    public void init(Context context, String departId, String userId, String userName, String customerId) {
        // Must be called before any other method. It stores the ids used when later days are
        // filled with new plans.
        userInstance = UserManager.getInstance(context);
        this.departId = departId;
        this.userId = userId;
        this.userName = userName;
        this.customerId = customerId;
        // Seeds the map with an undated plan (planTime 0) under the fixed empty key, so the user
        // can start filling a plan before any day is picked.
        planBeanMap.put(initialEmptyCalendarBean, generateInflatedPlanBean(0, customerId, userId, userName, departId));
        // Takes the first entry in date order; on a fresh presenter that is the default plan just
        // added.
        currentPlanBean = planBeanMap.firstEntry().getValue();
        mView.onInit(userInstance, currentPlanBean);
    }

    @Override
    public PlanListBean.PlanBean generateInflatedPlanBean(long time, String customerId, String userId, String userName, String departId) {
        PlanListBean.PlanBean planBean = new PlanListBean.PlanBean();
        planBean.setPlanTime(time);
        planBean.setCustomerId(Integer.parseInt(customerId));
        planBean.setContent(new PlanListBean.PlanBean.PlanContentBean());
        if (userId != null) {
            planBean.setUserId(Integer.parseInt(userId));
            planBean.setUserName(userName);
        }
        if (departId != null) {
            planBean.setDepartId(Integer.parseInt(departId));
        }
        return planBean;
    }

    @Override
    public List<MonthlyPromotionBean> filterSelectedDatePromotionList(String selectedDate, List<MonthlyPromotionBean> promotionBeanList) {
        //过滤获取当前选择日期的促销内容
        List<MonthlyPromotionBean> list = new ArrayList<>();
        long selectedTime = DateTimeUtils.getTimeStamp(selectedDate, "yyyy-MM-dd");
        if (promotionBeanList != null && !promotionBeanList.isEmpty()) {
            MonthlyPromotionBean filteredBean;

            for (MonthlyPromotionBean bigPromotionBean : promotionBeanList) {
                filteredBean = null;
                // A large activity is kept whole, as a clone, when its own time range covers the
                // day; its activity list is not filtered.
                if (bigPromotionBean.isLargeActivity()) {
                    if (selectedTime >= bigPromotionBean.getStartTime() && selectedTime <= bigPromotionBean.getEndTime()) {
                        filteredBean = bigPromotionBean.clone();
                    }
                } else {
                    // Other promotions are rebuilt holding only their matching activities. For
                    // example, activities spanning 100–200 and 300–400 with a selected time of 150
                    // give a new bean whose list holds just the first activity.
                    List<MonthlyPromotionBean.ActivityListBean> activityList = bigPromotionBean.getActivityList();
                    List<MonthlyPromotionBean.ActivityListBean> matchedActivities = null;
                    for (MonthlyPromotionBean.ActivityListBean activityListBean : activityList) {
                        if (selectedTime >= activityListBean.getStartTime() && selectedTime <= activityListBean.getEndTime()) {
                            // The new bean is created on the first match only, so a promotion with
                            // no matching activity adds nothing to the result.
                            if (filteredBean == null) {
                                filteredBean = new MonthlyPromotionBean();
                                matchedActivities = new ArrayList<>();
                                filteredBean.setBusinessType(bigPromotionBean.getBusinessType());
                                filteredBean.setLargeActivity(bigPromotionBean.isLargeActivity());
                                filteredBean.setActivityList(matchedActivities);
                            }
                            matchedActivities.add(activityListBean);
                        }
                    }
                }
                if (filteredBean != null) {
                    list.add(filteredBean);
                }
            }
        }
        return list;
    }

    @Override
    public List<NewPlanTypeCommonView.PlanItemBean> processSelectedProductList(List<SelProjectBean.ProjectInfo> selectProjectList) {
        List<NewPlanTypeCommonView.PlanItemBean> list = null;
        if (selectProjectList != null && !selectProjectList.isEmpty()) {
            list = new ArrayList<>();
            for (SelProjectBean.ProjectInfo info : selectProjectList) {
                list.add(new NewPlanTypeCommonView.PlanItemBean(info.getName() + "x" + info.getCount(), StringUtils.getNewShowPrice(info.getTotalPrice())));
            }
        }
        return list;
    }

    @Override
    public double calculateSelectedProductPrice(List<SelProjectBean.ProjectInfo> selectedProjectList) {
        double totalPrice = 0;
        if (selectedProjectList != null) {
            for (SelProjectBean.ProjectInfo info : selectedProjectList) {
                totalPrice += info.getTotalPrice().doubleValue();
            }
        }
        return totalPrice;
    }

    @Override
    public List<PlanListBean.PlanBean> getSubmitPlanList() {
        // Copies the values in date order and drops every plan with planTime 0, such as the
        // default entry. The map itself is not changed.
        List<PlanListBean.PlanBean> submitPlanList = new ArrayList<>(planBeanMap.values());
        Iterator<PlanListBean.PlanBean> iterator = submitPlanList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPlanTime() == 0) {
                iterator.remove();
            }
        }
        return submitPlanList;
    }

    @Override
    public PlanListBean.PlanBean getCurrentPlanBean() {
        // May be null after switchSelectedDate is given a day that is not in the map.
        return currentPlanBean;
    }

    @Override
    public void addSelectedDate(List<DateTimeUtils.CalendarDayBean> selectedList) {
        for (int i = 0; i < selectedList.size(); i++) {
            DateTimeUtils.CalendarDayBean bean = selectedList.get(i);
            if (!planBeanMap.containsKey(bean)) { //数据不存在(去重)
                // Only the first new day, picked while the map still holds just one entry
                // (normally the default plan), gets a clone of currentPlanBean, so whatever the
                // user filled in before picking a day carries over. Every other new day gets a
                // blank plan from generateInflatedPlanBean.
                if (i == 0 && planBeanMap.size() == 1) {   //第一个添加
                    PlanListBean.PlanBean planBean = currentPlanBean.clone();
                    // The clone takes the day's timestamp, while the default entry keeps planTime
                    // 0 and stays in the map.
                    planBean.setPlanTime(DateTimeUtils.getTimeStamp(bean.date, "yyyy-MM-dd"));
                    planBeanMap.put(bean, planBean);
                } else {  //其他添加
                    planBeanMap.put(bean, generateInflatedPlanBean(DateTimeUtils.getTimeStamp(bean.date, "yyyy-MM-dd"), customerId, userId, userName, departId));
                }
            }
        }
        // The view is notified even when every day given was already present and nothing was
        // added.
        mView.onAddSelectedDate(planBeanMap);
    }

    @Override
    public void deleteSelectedDate(DateTimeUtils.CalendarDayBean unSelected) {
        // Matching uses the date comparator, so any bean for the same day removes the entry. The
        // view is notified whether or not anything was removed.
        if (planBeanMap.containsKey(unSelected)) {
            planBeanMap.remove(unSelected);
        }
        mView.onDeleteSelectedDate(planBeanMap);
    }

    @Override
    public void switchSelectedDate(DateTimeUtils.CalendarDayBean switchDayBean) {
        if (switchDayBean != null) {
            // A day that is not in the map yields null here, and that null is passed to the view
            // as the current plan.
            currentPlanBean = planBeanMap.get(switchDayBean);
        } else {
            // A null day goes back to the default plan; its promotion list stays empty.
            currentPlanBean = planBeanMap.get(initialEmptyCalendarBean);
        }
        List<MonthlyPromotionBean> selectedDatePromotionList = new ArrayList<>();
        if (switchDayBean != null) {
            // Filters the last loaded promotion list, so a switch made before the promotions
            // arrive shows none. requestMonthlyPromotionListData calls this method again once they
            // load.
            selectedDatePromotionList = filterSelectedDatePromotionList(switchDayBean.date, promotionBeanList);

        }
        mView.onSwitchSelectedDate(currentPlanBean, selectedDatePromotionList);
    }

    @Override
    public List<DateTimeUtils.CalendarDayBean> getSelectedDateList() {
        // The keys come out in date order, without the default key.
        List<DateTimeUtils.CalendarDayBean> selectedDateList = new ArrayList<>(planBeanMap.keySet());
        selectedDateList.remove(initialEmptyCalendarBean);  //移除创建计划第一次选中的默认Bean
        return selectedDateList;
    }

    @Override
    public List<DateTimeUtils.CalendarDayBean> getWithPlanDateList() {
        // Returns the stored reference itself, not a copy; it is null after destroy and may be
        // null when the response had no data.
        return withPlanDateList;
    }

    @Override
    public List<LastMonthScheduleBean> getLastMonthScheduleDateList() {
        return lastMonthScheduleBeanList;
    }

    @Override
    public List<DateTimeUtils.CalendarDayBean> getPromotionCalendarDateList() {
        return promotionCalendarBeanList;
    }

    @Override
    public void destroy() {
        // Clears and nulls the shared state. After this, any method that touches planBeanMap
        // throws, so destroy has to be the last call on the presenter.
        super.destroy();
        planBeanMap.clear();
        planBeanMap = null;
        if (promotionBeanList != null) {
            promotionBeanList.clear();
            promotionBeanList = null;
        }
        if (lastMonthScheduleBeanList != null) {
            lastMonthScheduleBeanList.clear();
            lastMonthScheduleBeanList = null;
        }
        if (promotionCalendarBeanList != null) {
            promotionCalendarBeanList.clear();
            promotionCalendarBeanList = null;
        }
        if (withPlanDateList != null) {
            withPlanDateList.clear();
            withPlanDateList = null;
        }
    }

}
