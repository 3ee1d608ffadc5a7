/*
 * Binds the consume-record screen's five views to the activity's fields and releases them on
 * unbind. A binding is built from the activity and either its decor view or a given root view.
 * Each field is looked up by ID and cast to its widget type. unbind() may run only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class CustomerConsumeRecordActivity_ViewBinding implements Unbinder {
  private CustomerConsumeRecordActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  public CustomerConsumeRecordActivity_ViewBinding(CustomerConsumeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID or a wrong widget class throws, and the quoted field
   * name is used in that error.
   */
  public CustomerConsumeRecordActivity_ViewBinding(CustomerConsumeRecordActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_customer_consume_record_title_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_customer_consume_record_come_back, "field 'mReturn'", LinearLayout.class);
    target.mSelectDate = Utils.findRequiredViewAsType(source, R.id.rl_customer_consume_record_select_date, "field 'mSelectDate'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_consume_record_list, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    CustomerConsumeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mSelectDate = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
