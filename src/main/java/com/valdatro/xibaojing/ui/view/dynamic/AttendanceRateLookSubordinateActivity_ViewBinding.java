/*
 * Binds the title name, back container and list of AttendanceRateLookSubordinateActivity to views
 * found by id, and releases them. Lookups start at the window's decor view unless a root view is
 * passed in. Each found view is checked against the field's type, and a miss or mismatch fails
 * with the quoted field name. unbind sets the three fields to null and can be called once only.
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

public class AttendanceRateLookSubordinateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it so a repeat call is caught.
   */
  private AttendanceRateLookSubordinateActivity target;

  @UiThread
  public AttendanceRateLookSubordinateActivity_ViewBinding(
      AttendanceRateLookSubordinateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRateLookSubordinateActivity_ViewBinding(
      AttendanceRateLookSubordinateActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // Uses an id for this screen's list, while the two lookups above reuse the shared title-bar
    // ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_attendance_rate_look_subordinate, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceRateLookSubordinateActivity target = this.target;
    // Repeated unbind raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these three views.
    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
