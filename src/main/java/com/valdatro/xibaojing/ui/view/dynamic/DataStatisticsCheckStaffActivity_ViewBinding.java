/*
 * Binds the four view fields of DataStatisticsCheckStaffActivity from a root view, and clears them
 * again on unbind. For each id, findRequiredViewAsType looks up the view and casts it to the given
 * type, and the field description names it in the error if the view is missing.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class DataStatisticsCheckStaffActivity_ViewBinding implements Unbinder {
  private DataStatisticsCheckStaffActivity target;

  public DataStatisticsCheckStaffActivity_ViewBinding(DataStatisticsCheckStaffActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DataStatisticsCheckStaffActivity_ViewBinding(DataStatisticsCheckStaffActivity target,
      View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DataStatisticsCheckStaffActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.btnRight = null;
    target.textHeadTitle = null;
    target.fragmentContainer = null;
  }
}
