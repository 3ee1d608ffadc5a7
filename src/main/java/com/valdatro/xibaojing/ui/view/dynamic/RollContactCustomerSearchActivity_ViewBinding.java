/*
 * Connects each view field of a RollContactCustomerSearchActivity to a widget found by resource id
 * inside a view tree, and later drops those references. One constructor searches the activity
 * window's decor view; the other searches any given view. Either must run after the activity's
 * layout is in place, or the required lookups fail. unbind clears every bound field and may be
 * called only once.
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

public class RollContactCustomerSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RollContactCustomerSearchActivity target;

  public RollContactCustomerSearchActivity_ViewBinding(RollContactCustomerSearchActivity target) {
    // Searches the whole window, so the content view must already be inflated when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RollContactCustomerSearchActivity_ViewBinding(RollContactCustomerSearchActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id or a view of another class makes Utils
    // throw, and the quoted field text names the field in that error.
    target.llSelectText = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectText'", LinearLayout.class);
    target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectText'", TextView.class);
    target.imgSelectType = Utils.findRequiredViewAsType(source, R.id.img_select_type, "field 'imgSelectType'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_ac_customer_unit_search, "field 'mEtSearch'", EditText.class);
    target.mIvAcross = Utils.findRequiredViewAsType(source, R.id.iv_ac_customer_unit_across, "field 'mIvAcross'", ImageView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_ac_customer_unit_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_ac_customer_unit_search, "field 'mTvSearch'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_customer_unit_search_no_data, "field 'llNodata'", LinearLayout.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RollContactCustomerSearchActivity target = this.target;
    // A second call throws here instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference means the activity no longer holds its views after unbinding.
    target.llSelectText = null;
    target.tvSelectText = null;
    target.imgSelectType = null;
    target.mEtSearch = null;
    target.mIvAcross = null;
    target.mReturn = null;
    target.mTvSearch = null;
    target.llNodata = null;
    target.rlcList = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
    target.tvCount = null;
  }
}
