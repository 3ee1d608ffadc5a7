/*
 * Connects the result screen's eight views to the activity's fields and clears them again on
 * unbind. The constructor fails at once if any id is missing or has the wrong type. No listeners
 * are attached here, because the activity sets its own in initView.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PhysiqueResultActivity_ViewBinding implements Unbinder {
  private PhysiqueResultActivity target;

  public PhysiqueResultActivity_ViewBinding(PhysiqueResultActivity target) {
    // Looks up views under the window's decor view, which already holds the content layout at that
    // point.
    this(target, target.getWindow().getDecorView());
  }

  public PhysiqueResultActivity_ViewBinding(PhysiqueResultActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    target.tvInclination = Utils.findRequiredViewAsType(source, R.id.tv_inclination, "field 'tvInclination'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.resultRoot = Utils.findRequiredViewAsType(source, R.id.result_root, "field 'resultRoot'", LinearLayout.class);
    target.inclinationRoot = Utils.findRequiredViewAsType(source, R.id.inclination_root, "field 'inclinationRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhysiqueResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no views once it is unbound.
    target.mTitleName = null;
    target.mReturn = null;
    target.tvInclination = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvMore = null;
    target.resultRoot = null;
    target.inclinationRoot = null;
  }
}
