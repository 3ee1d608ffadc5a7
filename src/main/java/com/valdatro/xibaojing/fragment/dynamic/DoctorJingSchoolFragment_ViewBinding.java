/*
 * Connects each view field of DoctorJingSchoolFragment to the view with the matching id inside the
 * given root view, and releases those links again in unbind. The constructor must run after the
 * layout is inflated, since every lookup requires the view to be present, and unbind may be called
 * only once.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class DoctorJingSchoolFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound; unbind sets it to null, which marks the binding as
   * released.
   */
  private DoctorJingSchoolFragment target;

  /**
   * Each lookup fails, with an error message naming the field, when source has no view with that
   * id or the view is not of the given class.
   */
  public DoctorJingSchoolFragment_ViewBinding(DoctorJingSchoolFragment target, View source) {
    this.target = target;

    target.mPullIconHeadView = Utils.findRequiredViewAsType(source, R.id.pull_icon_head_view, "field 'mPullIconHeadView'", ImageView.class);
    target.mRefreshingIconHeadView = Utils.findRequiredViewAsType(source, R.id.refreshing_icon_head_view, "field 'mRefreshingIconHeadView'", ImageView.class);
    target.mStateTvHeadView = Utils.findRequiredViewAsType(source, R.id.state_tv_head_view, "field 'mStateTvHeadView'", TextView.class);
    target.mStateIvHeadView = Utils.findRequiredViewAsType(source, R.id.state_iv_head_view, "field 'mStateIvHeadView'", ImageView.class);
    target.mPullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'mPullUpToHeadView'", RelativeLayout.class);
    target.mXPullUpIconMoreView = Utils.findRequiredViewAsType(source, R.id.x_pull_up_icon_more_view, "field 'mXPullUpIconMoreView'", ImageView.class);
    target.mLoadingIconMoreView = Utils.findRequiredViewAsType(source, R.id.loading_icon_more_view, "field 'mLoadingIconMoreView'", ImageView.class);
    target.mXLoadStateTvMoreView = Utils.findRequiredViewAsType(source, R.id.x_load_state_tv_more_view, "field 'mXLoadStateTvMoreView'", TextView.class);
    target.mXLoadStateIvMoreView = Utils.findRequiredViewAsType(source, R.id.x_load_state_iv_more_view, "field 'mXLoadStateIvMoreView'", ImageView.class);
    target.mXPullToLoadMoreView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'mXPullToLoadMoreView'", RelativeLayout.class);
    // The list and the pull container bound here are the two views the fragment sets up in
    // initView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prv_fg_doctor_jing_school, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first so that this.target can be cleared before the views
    // are released.
    DoctorJingSchoolFragment target = this.target;
    // A second call throws, so unbind must be matched with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twelve view fields set by the constructor is set to null, so the fragment holds
    // no views after unbinding.
    target.mPullIconHeadView = null;
    target.mRefreshingIconHeadView = null;
    target.mStateTvHeadView = null;
    target.mStateIvHeadView = null;
    target.mPullUpToHeadView = null;
    target.mXPullUpIconMoreView = null;
    target.mLoadingIconMoreView = null;
    target.mXLoadStateTvMoreView = null;
    target.mXLoadStateIvMoreView = null;
    target.mXPullToLoadMoreView = null;
    target.mRecyclerView = null;
    target.mRefreshContainer = null;
  }
}
