/*
 * Extends BaseView with callbacks for a month's plan days and promotion days, both lists of
 * DateTimeUtils.CalendarDayBean. It also covers statistics, the customer list, the scope list and
 * plan completion.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanCustomerListBean;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanStatisticBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;

import java.util.List;

/**
 * 今日计划 View
 */
public interface PlanDailyAimingView extends BaseView {
    void onRequestMonthPlanList(List<DateTimeUtils.CalendarDayBean> dayList);
    void onRequestStatisticData(DailyPlanStatisticBean result);
    void onRequestPlanCustomerListData(DailyPlanCustomerListBean result);
    void onRequestManageScope(List<JurisdictionLimitBean> result);
    void onRequestMonthlyPromotionCalendarData(List<DateTimeUtils.CalendarDayBean> dayList);
    /**
     * Completion pairs an int position with a boolean result, as IntelligentCoachView does, but
     * here the position comes first, so implementers must keep the argument order straight.
     */
    void onRequestCompletePlan(int position, boolean result);
}
