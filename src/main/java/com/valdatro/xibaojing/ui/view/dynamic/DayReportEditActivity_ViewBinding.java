/*
 * Connects DayReportEditActivity's annotated fields to its views. Each required view is looked up
 * by id under a root view and assigned to the matching field. unbind nulls those fields and drops
 * the target, so the instance can be cleared only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class DayReportEditActivity_ViewBinding implements Unbinder {
  private DayReportEditActivity target;

  public DayReportEditActivity_ViewBinding(DayReportEditActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DayReportEditActivity_ViewBinding(DayReportEditActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_ac_day_report_edit_content, "field 'mEditText'", EditText.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.tv_ac_day_report_edit_comment, "field 'mComment'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DayReportEditActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mEditText = null;
    target.mComment = null;
    target.mNum = null;
  }
}
