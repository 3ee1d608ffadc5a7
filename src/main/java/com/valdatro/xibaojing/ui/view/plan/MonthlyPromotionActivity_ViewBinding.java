/*
 * Binds the views of MonthlyPromotionActivity by id to the activity's fields and clears them again
 * on unbind. The one-argument constructor uses the activity's window decor view as the search
 * root, so the content layout must already be set; the two-argument form accepts any root view.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.necer.calendar.Miui9Calendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthlyPromotionActivity_ViewBinding implements Unbinder {
  private MonthlyPromotionActivity target;

  public MonthlyPromotionActivity_ViewBinding(MonthlyPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyPromotionActivity_ViewBinding(MonthlyPromotionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is not of the stated
    // class, so a layout change that drops or retypes a view fails at bind time instead of leaving
    // a null field.
    target.rvPromotionList = Utils.findRequiredViewAsType(source, R.id.rv_promotion_list, "field 'rvPromotionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_wx_share, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'tvRight'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", Miui9Calendar.class);
    target.ivCalendarIndicator = Utils.findRequiredViewAsType(source, R.id.iv_calendar_indicator, "field 'ivCalendarIndicator'", ImageView.class);
    target.flCalendarIndicator = Utils.findRequiredViewAsType(source, R.id.ll_calendar_indicator, "field 'flCalendarIndicator'", FrameLayout.class);
    target.tvCheckAllPromotion = Utils.findRequiredViewAsType(source, R.id.tv_check_all_promotion, "field 'tvCheckAllPromotion'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind hits the null check and throws
    // instead of running twice.
    MonthlyPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound view field is null, so no listener or presenter callback may touch
    // these views afterwards.
    target.rvPromotionList = null;
    target.refreshLayout = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvDate = null;
    target.calendarView = null;
    target.ivCalendarIndicator = null;
    target.flCalendarIndicator = null;
    target.tvCheckAllPromotion = null;
  }
}
