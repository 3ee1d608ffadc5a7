/*
 * Connects the views of DayReportStaffListActivity to its annotated fields, and clears them again.
 * The constructor finds each view by id under the source view, checks its type and assigns it.
 * unbind nulls the same six fields and the stored activity, and a second call throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.suspendSlideView.TimeSuspendView;

public class DayReportStaffListActivity_ViewBinding implements Unbinder {
  private DayReportStaffListActivity target;

  public DayReportStaffListActivity_ViewBinding(DayReportStaffListActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DayReportStaffListActivity_ViewBinding(DayReportStaffListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_name, "field 'mStoreName'", TextView.class);
    target.mStoreArea = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_job, "field 'mStoreArea'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTimeSuspendView = Utils.findRequiredViewAsType(source, R.id.tsv_ac_day_report_store, "field 'mTimeSuspendView'", TimeSuspendView.class);
    target.mEditDayReportButton = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_edit, "field 'mEditDayReportButton'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ax_day_report_store, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayReportStaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreName = null;
    target.mStoreArea = null;
    target.mReturn = null;
    target.mTimeSuspendView = null;
    target.mEditDayReportButton = null;
    target.mRecyclerView = null;
  }
}
