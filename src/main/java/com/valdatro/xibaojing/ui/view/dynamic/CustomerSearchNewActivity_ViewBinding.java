/*
 * Looks up thirteen views of a CustomerSearchNewActivity by resource id, stores them in its
 * fields, and nulls the same fields in unbind. The constructor fills every field before it
 * returns. The list matches the older search binding plus an image next to the type selector and
 * two RelativeLayout views for the pull areas at the head and foot. Each lookup is required, so a
 * missing id or a view of another class makes construction throw.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

/**
 * The target reference is kept only until unbind and doubles as the marker that bindings were
 * cleared.
 */
public class CustomerSearchNewActivity_ViewBinding implements Unbinder {
  private CustomerSearchNewActivity target;

  public CustomerSearchNewActivity_ViewBinding(CustomerSearchNewActivity target) {
    // Starts the search at the window's decor view, so the content must already be in the window
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSearchNewActivity_ViewBinding(CustomerSearchNewActivity target, View source) {
    this.target = target;

    target.llSelectText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectText'", LinearLayout.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectText'", TextView.class);
    // Like every lookup here, this fails construction if img_select_type is absent or is not an
    // ImageView; the quoted field name goes into that failure message.
    target.imgSelectType = Utils.findRequiredViewAsType(source, R.id.img_select_type, "field 'imgSelectType'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_customer_unit_search, "field 'mEtSearch'", EditText.class);
    target.mIvAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_across, "field 'mIvAcross'", ImageView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_customer_unit_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_ac_customer_unit_search, "field 'mTvSearch'", TextView.class);
    target.mLlSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_customer_unit_search_no_data, "field 'mLlSearchNoData'", LinearLayout.class);
    target.mLlSearchHaveData = Utils.findRequiredViewAsType(source, R.id.ll_customer_unit_search_data, "field 'mLlSearchHaveData'", LinearLayout.class);
    // The field and id names follow different stems; this line alone ties mRefreshContainer to
    // that id.
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_customer_unit_recycler_view, "field 'mRecyclerView'", PulledRecyclerView.class);
    // The two pull views are bound by exact class RelativeLayout, so a layout that changes their
    // type breaks construction here.
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerSearchNewActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first leaves this binder holding no activity reference.
    this.target = null;

    // Each bound field is reset, the two pull views included, so later reads see null rather than
    // views of a gone window.
    target.llSelectText = null;
    target.tvSelectText = null;
    target.imgSelectType = null;
    target.mEtSearch = null;
    target.mIvAcross = null;
    target.mReturn = null;
    target.mTvSearch = null;
    target.mLlSearchNoData = null;
    target.mLlSearchHaveData = null;
    target.mRefreshContainer = null;
    target.mRecyclerView = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
