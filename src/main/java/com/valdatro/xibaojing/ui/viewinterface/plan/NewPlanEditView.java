/*
 * Extends BaseView with callbacks for one plan's detail and for create and edit completions that
 * take no arguments. It also covers two calendar-day lists, the promotion list and customer info.
 * The customer info callback has the same signature as in NewPlanCreateView.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;

import java.util.List;

public interface NewPlanEditView extends BaseView {
    void onRequestPlanDetailData(PlanListBean.PlanBean result);
    void onRequestCreatePlan();
    void onRequestEditPlanDetail();
    void onRequestMonthPlanData(List<DateTimeUtils.CalendarDayBean> dayList);
    void onRequestMonthlyPromotionCalendarData(List<DateTimeUtils.CalendarDayBean> dayList);
    void onRequestMonthlyPromotionListData(List<MonthlyPromotionBean> result);
    void onRequestCustomerInfoData(CustomerInfoBean result);
}
