/*
 * Looks up the title text, back control and list of the read avatar screen by id into fields of
 * its activity, and nulls them again on unbind. Binding must happen after the layout is set, and
 * unbind works only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class DayReportReadAvatarActivity_ViewBinding implements Unbinder {
  private DayReportReadAvatarActivity target;

  public DayReportReadAvatarActivity_ViewBinding(DayReportReadAvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayReportReadAvatarActivity_ViewBinding(DayReportReadAvatarActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_day_report_read_avatar, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayReportReadAvatarActivity target = this.target;
    // A repeated unbind throws because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
