/*
 * Binds the title name, back container and list of AttendanceRateActivity to views found by id,
 * and releases them. With one argument the search root is the window's decor view, so the content
 * view must be set first. A missing id or a view of another type fails binding with the quoted
 * field name. unbind nulls the three fields and throws on a repeat call.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AttendanceRateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it.
   */
  private AttendanceRateActivity target;

  @UiThread
  public AttendanceRateActivity_ViewBinding(AttendanceRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRateActivity_ViewBinding(AttendanceRateActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // The list must be a RecyclerView; the other two ids belong to the shared title bar.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_attendance_rate_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceRateActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
