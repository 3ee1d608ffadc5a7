/*
 * Butter Knife binding that fills CalendarActivity's ten annotated view fields from a view tree
 * and nulls every one of them on unbind. The activity may reassign rlvCalender itself after
 * binding.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as the root, so the layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not of the requested type, and the
   * quoted field name appears in that error. Binding therefore succeeds only when all ten views
   * exist in the layout.
   */
  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    target.tvTimeStartHint = Utils.findRequiredViewAsType(source, R.id.tv_time_start_hint, "field 'tvTimeStartHint'", TextView.class);
    target.tvEndTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_end_time_hint, "field 'tvEndTimeHint'", TextView.class);
    target.tvStartPrefix = Utils.findRequiredViewAsType(source, R.id.tv_start_prefix, "field 'tvStartPrefix'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndPrefix = Utils.findRequiredViewAsType(source, R.id.tv_end_prefix, "field 'tvEndPrefix'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // initView later looks up the same id again with findViewById and overwrites this field with
    // that result.
    target.rlvCalender = Utils.findRequiredViewAsType(source, R.id.plan_time_calender, "field 'rlvCalender'", RecyclerView.class);
    target.plan_time_txt_month = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_month, "field 'plan_time_txt_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleName = null;
    target.mReturn = null;
    target.tvTimeStartHint = null;
    target.tvEndTimeHint = null;
    target.tvStartPrefix = null;
    target.tvStartTime = null;
    target.tvEndPrefix = null;
    target.tvEndTime = null;
    target.rlvCalender = null;
    target.plan_time_txt_month = null;
  }
}
