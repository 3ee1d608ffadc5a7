/*
 * Wires the daily aiming screen's view fields to the views in its layout and clears them again.
 * The one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each id under that root and assigns the cast result straight into a field
 * of the activity, and unbind nulls those same fields. The activity reference is the object's only
 * state, and unbind may run once; a second call throws because the reference is already cleared.
 * The layout must already be inflated into the window, or the lookups fail.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.view.plan.view.DailyAimingStatisticTableView;
import com.valdatro.xibaojing.ui.view.plan.view.DailyAimingStatisticView;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;
import com.necer.calendar.Miui9Calendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanDailyAimingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private PlanDailyAimingActivity target;

  @UiThread
  public PlanDailyAimingActivity_ViewBinding(PlanDailyAimingActivity target) {
    // The decor view is the window's root, so any id inflated into the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDailyAimingActivity_ViewBinding(PlanDailyAimingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the given class. A layout change that drops or retypes one of these views therefore breaks
    // the screen at binding time rather than later through a null field.
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_planned_customer_list, "field 'rvCustomerList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", Miui9Calendar.class);
    target.ivCalendarIndicator = Utils.findRequiredViewAsType(source, R.id.iv_calendar_indicator, "field 'ivCalendarIndicator'", ImageView.class);
    target.flCalendarIndicator = Utils.findRequiredViewAsType(source, R.id.ll_calendar_indicator, "field 'flCalendarIndicator'", FrameLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.layout_data_layout, "field 'dataLayout'", LinearLayout.class);
    target.ivCheckSchedule = Utils.findRequiredViewAsType(source, R.id.iv_check_schedule, "field 'ivCheckSchedule'", ImageView.class);
    target.tvCheckPromotion = Utils.findRequiredViewAsType(source, R.id.tv_check_promotion, "field 'tvCheckPromotion'", TextView.class);
    // Seven statistic blocks share the DailyAimingStatisticView type and differ only by id.
    // Swapping two ids in the layout would swap which block each field drives without raising any
    // error.
    target.totalPreIncomeStatisticView = Utils.findRequiredViewAsType(source, R.id.view_statistic_total_pre_income, "field 'totalPreIncomeStatisticView'", DailyAimingStatisticView.class);
    target.smPreIncomeStatisticView = Utils.findRequiredViewAsType(source, R.id.view_statistic_sm_pre_income, "field 'smPreIncomeStatisticView'", DailyAimingStatisticView.class);
    target.emPreIncomeStatisticView = Utils.findRequiredViewAsType(source, R.id.view_statistic_em_pre_income, "field 'emPreIncomeStatisticView'", DailyAimingStatisticView.class);
    target.projectBuckleStatisticView = Utils.findRequiredViewAsType(source, R.id.view_statistic_project_buckle, "field 'projectBuckleStatisticView'", DailyAimingStatisticView.class);
    target.productSalesStatisticView = Utils.findRequiredViewAsType(source, R.id.view_statistic_product_sales, "field 'productSalesStatisticView'", DailyAimingStatisticView.class);
    target.projectPracticeStatisticView = Utils.findRequiredViewAsType(source, R.id.view_statistic_project_practice, "field 'projectPracticeStatisticView'", DailyAimingStatisticView.class);
    target.customerStreamStatisticView = Utils.findRequiredViewAsType(source, R.id.view_statistic_customer_stream, "field 'customerStreamStatisticView'", DailyAimingStatisticView.class);
    target.statisticTableView = Utils.findRequiredViewAsType(source, R.id.view_daily_aiming_statistic_table, "field 'statisticTableView'", DailyAimingStatisticTableView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.view_tab_layout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.ll_float_tab_layout, "field 'floatLayout'", LinearLayout.class);
    target.floatTabLayout = Utils.findRequiredViewAsType(source, R.id.view_float_tab_layout, "field 'floatTabLayout'", EnhanceTabLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The field names do not match the ids: tvSelectStaff is bound to btnRight and ivSelectStaff
    // to iv_wx_share. Renaming either id in the layout has to be mirrored here.
    target.tvSelectStaff = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'tvSelectStaff'", TextView.class);
    target.ivSelectStaff = Utils.findRequiredViewAsType(source, R.id.iv_wx_share, "field 'ivSelectStaff'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDailyAimingActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binder holds no reference to the activity and
    // any later call trips the check above.
    this.target = null;

    // Nulling every bound field releases the view tree from the activity. Any code that reads
    // these fields after unbind gets null.
    target.rvCustomerList = null;
    target.refreshLayout = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.calendarView = null;
    target.ivCalendarIndicator = null;
    target.flCalendarIndicator = null;
    target.dataLayout = null;
    target.ivCheckSchedule = null;
    target.tvCheckPromotion = null;
    target.totalPreIncomeStatisticView = null;
    target.smPreIncomeStatisticView = null;
    target.emPreIncomeStatisticView = null;
    target.projectBuckleStatisticView = null;
    target.productSalesStatisticView = null;
    target.projectPracticeStatisticView = null;
    target.customerStreamStatisticView = null;
    target.statisticTableView = null;
    target.tabLayout = null;
    target.floatLayout = null;
    target.floatTabLayout = null;
    target.scrollView = null;
    target.tvSelectStaff = null;
    target.ivSelectStaff = null;
  }
}
