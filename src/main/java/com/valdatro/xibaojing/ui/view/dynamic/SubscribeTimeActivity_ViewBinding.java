/*
 * Binds the seven view fields of SubscribeTimeActivity to views found by id, and clears them again
 * in unbind. Each lookup goes through ButterKnife's Utils, which throws if the id is missing from
 * the source view or the view has another type. The error names the field in its message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SubscribeTimeActivity_ViewBinding implements Unbinder {
  private SubscribeTimeActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set.
   */
  public SubscribeTimeActivity_ViewBinding(SubscribeTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeTimeActivity_ViewBinding(SubscribeTimeActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.data_board_chart_come_back_store, "field 'mReturn'", RelativeLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_name_store, "field 'mTitleName'", TextView.class);
    target.mTitleUnit = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_unit_store, "field 'mTitleUnit'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDateSuffix = Utils.findRequiredViewAsType(source, R.id.tv_date_suffix, "field 'mTvDateSuffix'", TextView.class);
    target.llTimeInfoRoot = Utils.findRequiredViewAsType(source, R.id.ll_time_info_root, "field 'llTimeInfoRoot'", LinearLayout.class);
    target.llAddSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_add_subscribe, "field 'llAddSubscribe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubscribeTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second unbind hits the null check
    // and throws rather than clearing twice.
    this.target = null;

    target.mReturn = null;
    target.mTitleName = null;
    target.mTitleUnit = null;
    target.mTvDate = null;
    target.mTvDateSuffix = null;
    target.llTimeInfoRoot = null;
    target.llAddSubscribe = null;
  }
}
