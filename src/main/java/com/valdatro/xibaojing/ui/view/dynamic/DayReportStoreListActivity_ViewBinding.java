/*
 * Connects the views of DayReportStoreListActivity to its annotated fields, and clears them again.
 * Each view is found by id under the source view and its type is checked, with an exception if it
 * is absent; the one-argument constructor searches under the window's decor view. unbind nulls the
 * five fields and the stored activity, and throws IllegalStateException when called a second time.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;

public class DayReportStoreListActivity_ViewBinding implements Unbinder {
  private DayReportStoreListActivity target;

  public DayReportStoreListActivity_ViewBinding(DayReportStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayReportStoreListActivity_ViewBinding(DayReportStoreListActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_day_report_time_container, "field 'mContainer'", FrameLayout.class);
    target.mTimeSuspendView = Utils.findRequiredViewAsType(source, R.id.tsv_ac_day_report, "field 'mTimeSuspendView'", TimeSuspendView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_day_report, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayReportStoreListActivity target = this.target;
    // target is nulled right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mContainer = null;
    target.mTimeSuspendView = null;
    target.mRecyclerView = null;
  }
}
