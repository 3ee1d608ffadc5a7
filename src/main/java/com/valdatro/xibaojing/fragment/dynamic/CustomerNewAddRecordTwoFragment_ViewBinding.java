/*
 * Binds the recycler view and the pull-to-refresh container of CustomerNewAddRecordTwoFragment by
 * id for ButterKnife. unbind clears both fields and can succeed only once.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class CustomerNewAddRecordTwoFragment_ViewBinding implements Unbinder {
  private CustomerNewAddRecordTwoFragment target;

  public CustomerNewAddRecordTwoFragment_ViewBinding(CustomerNewAddRecordTwoFragment target,
      View source) {
    this.target = target;

    // A missing view or a view of another type makes ButterKnife throw, naming the field from this
    // string.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_assistant_page, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    CustomerNewAddRecordTwoFragment target = this.target;
    // Calling unbind a second time throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
