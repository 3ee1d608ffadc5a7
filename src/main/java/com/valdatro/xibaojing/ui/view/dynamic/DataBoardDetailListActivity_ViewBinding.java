/*
 * Binds the detail list activity's return button, title and unit text views, recycler view and
 * pull-to-refresh layout to their fields, and nulls them again on unbind. Every lookup uses
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong type fails while binding
 * instead of leaving a null field. After unbind the binding holds no activity, and a second call
 * throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class DataBoardDetailListActivity_ViewBinding implements Unbinder {
  private DataBoardDetailListActivity target;

  public DataBoardDetailListActivity_ViewBinding(DataBoardDetailListActivity target) {
    // The decor view spans the whole window, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DataBoardDetailListActivity_ViewBinding(DataBoardDetailListActivity target,
      View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.data_board_chart_come_back_store, "field 'mReturn'", RelativeLayout.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_name_store, "field 'mTitleName'", TextView.class);
    target.mTitleUnit = Utils.findRequiredViewAsType(source, R.id.data_board_chart_title_unit_store, "field 'mTitleUnit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_board_detail, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_data_board_detail, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are released, so a repeated unbind hits the null check
    // and throws.
    DataBoardDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mTitleName = null;
    target.mTitleUnit = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
