/*
 * Connects DoctorJingAssistantActivity's view fields to the views in its layout and releases them
 * again. The constructor looks up each id under a root view and casts the view to the field's
 * type. unbind later clears every field and the stored target. The binder keeps a reference to the
 * activity until unbind, and unbind can run only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

public class DoctorJingAssistantActivity_ViewBinding implements Unbinder {
  private DoctorJingAssistantActivity target;

  @UiThread
  public DoctorJingAssistantActivity_ViewBinding(DoctorJingAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorJingAssistantActivity_ViewBinding(DoctorJingAssistantActivity target, View source) {
    // Kept so that unbind can clear the fields of this same activity.
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, when the id is absent or the
    // view has another type. Each of these fifteen ids must therefore exist in the layout with a
    // matching class.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mLlReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mLlReturn'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.x_title_bar_search, "field 'mSearch'", RelativeLayout.class);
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.prv_fg_doctor_jing_school, "field 'mRecyclerView'", PulledRecyclerView.class);
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorJingAssistantActivity target = this.target;
    // A second call throws instead of doing nothing, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them in the activity throws
    // NullPointerException.
    target.mTitleName = null;
    target.mLlReturn = null;
    target.mSearch = null;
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
