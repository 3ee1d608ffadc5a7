/*
 * Fills the activity's view fields by resource id from a root view and clears them again on
 * unbind. Each lookup requires the view to be present and, for typed fields, to be of the stated
 * class; the description string names the field in the error raised otherwise. After unbind the
 * fields are null, and a second unbind throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

/**
 * Keeps the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class MeasureRecordActivity_ViewBinding implements Unbinder {
  private MeasureRecordActivity target;

  public MeasureRecordActivity_ViewBinding(MeasureRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureRecordActivity_ViewBinding(MeasureRecordActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PulledRecyclerView.class);
    target.layoutWeek = Utils.findRequiredViewAsType(source, R.id.layout_week, "field 'layoutWeek'", RelativeLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    // The underline views are plain View fields, so they are looked up without a type check.
    target.lineWeek = Utils.findRequiredView(source, R.id.line_week, "field 'lineWeek'");
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.lineMonth = Utils.findRequiredView(source, R.id.line_month, "field 'lineMonth'");
    target.layoutYear = Utils.findRequiredViewAsType(source, R.id.layout_year, "field 'layoutYear'", RelativeLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.lineYear = Utils.findRequiredView(source, R.id.line_year, "field 'lineYear'");
    target.layoutAnother = Utils.findRequiredViewAsType(source, R.id.layout_custom, "field 'layoutAnother'", RelativeLayout.class);
    target.tvAnother = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvAnother'", TextView.class);
    target.lineAnother = Utils.findRequiredView(source, R.id.line_custom, "field 'lineAnother'");
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeasureRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind throws instead of running again.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so code that touches them
    // after unbind sees null.
    target.mTitleName = null;
    target.mReturn = null;
    target.mRefreshContainer = null;
    target.recyclerView = null;
    target.layoutWeek = null;
    target.tvWeek = null;
    target.lineWeek = null;
    target.layoutMonth = null;
    target.tvMonth = null;
    target.lineMonth = null;
    target.layoutYear = null;
    target.tvYear = null;
    target.lineYear = null;
    target.layoutAnother = null;
    target.tvAnother = null;
    target.lineAnother = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
