/*
 * ButterKnife binding for the activity: it fills each @BindView field by looking up its id under a
 * root view and type-checking the result. unbind sets those same fields back to null and can run
 * only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledNestedScrollView;

public class NewPlanAdvanceCustomerListActivity_ViewBinding implements Unbinder {
  private NewPlanAdvanceCustomerListActivity target;

  public NewPlanAdvanceCustomerListActivity_ViewBinding(
      NewPlanAdvanceCustomerListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewPlanAdvanceCustomerListActivity_ViewBinding(
      NewPlanAdvanceCustomerListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rlcList'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", PulledNestedScrollView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewPlanAdvanceCustomerListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so any later call sees the
    // bindings as gone.
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.tvTime = null;
    target.rlcList = null;
    target.tvNum = null;
    target.nestedScrollView = null;
    target.progress = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
