/*
 * Extends BaseView with three callbacks: calendar days as DateTimeUtils.CalendarDayBean entries, a
 * list of MonthlyPromotionBean, and a list of JurisdictionLimitBean for the scope. The calendar
 * and promotion callbacks match those in NewPlanEditView by name and parameter type.
 */
package com.valdatro.xibaojing.ui.viewinterface.plan;

import com.valdatro.xibaojing.base.BaseView;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;

import java.util.List;

public interface MonthlyPromotionView extends BaseView {
    void onRequestMonthlyPromotionCalendarData(List<DateTimeUtils.CalendarDayBean> dayList);
    void onRequestMonthlyPromotionListData(List<MonthlyPromotionBean> result);
    void onRequestMangeScope(List<JurisdictionLimitBean> result);
}
