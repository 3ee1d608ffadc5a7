/*
 * Binds the views of an inflated OperationFragment layout to the fragment's fields. The
 * constructor looks up each of 34 ids under the supplied root view, checks its class and writes it
 * to the matching fragment field. unbind later uses the stored target once, nulling it and then
 * every one of those fields. Construction has to follow layout inflation, and unbind must not be
 * called twice.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshFragmentLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledScrollView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

/**
 * Lets the fragment hold one Unbinder and release all of its bound views with a single call.
 */
public class OperationFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null once unbind has run.
   */
  private OperationFragment target;

  /**
   * All 34 lookups must succeed. A missing id or a view of another class throws
   * IllegalStateException partway through, and the fields bound so far are left set.
   */
  public OperationFragment_ViewBinding(OperationFragment target, View source) {
    this.target = target;

    // The quoted description is only used in the exception message, where it names the field that
    // could not be bound.
    target.rlSearchGo = Utils.findRequiredViewAsType(source, R.id.rl_search_go, "field 'rlSearchGo'", RelativeLayout.class);
    target.rlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'rlSearchRoot'", RelativeLayout.class);
    target.tvHeartbeatTitle = Utils.findRequiredViewAsType(source, R.id.tv_heartbeat_title, "field 'tvHeartbeatTitle'", TextView.class);
    target.tvHeartbeat = Utils.findRequiredViewAsType(source, R.id.tv_heartbeat, "field 'tvHeartbeat'", TextView.class);
    target.rlHeartbeat = Utils.findRequiredViewAsType(source, R.id.rl_heartbeat, "field 'rlHeartbeat'", RelativeLayout.class);
    target.tvCommunicationTitle = Utils.findRequiredViewAsType(source, R.id.tv_communication_title, "field 'tvCommunicationTitle'", TextView.class);
    target.tvCommunication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
    target.rlCommunication = Utils.findRequiredViewAsType(source, R.id.rl_communication, "field 'rlCommunication'", RelativeLayout.class);
    target.tvColdnessTitle = Utils.findRequiredViewAsType(source, R.id.tv_coldness_title, "field 'tvColdnessTitle'", TextView.class);
    target.tvColdness = Utils.findRequiredViewAsType(source, R.id.tv_coldness, "field 'tvColdness'", TextView.class);
    target.rlColdness = Utils.findRequiredViewAsType(source, R.id.rl_coldness, "field 'rlColdness'", RelativeLayout.class);
    target.llTagRoot = Utils.findRequiredViewAsType(source, R.id.ll_tag_root, "field 'llTagRoot'", LinearLayout.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.imgAddCondition = Utils.findRequiredViewAsType(source, R.id.img_add_condition, "field 'imgAddCondition'", ImageView.class);
    target.tvStoreList = Utils.findRequiredViewAsType(source, R.id.tv_store_list, "field 'tvStoreList'", TextView.class);
    target.tvFocusRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_focus_refresh_time, "field 'tvFocusRefreshTime'", TextView.class);
    target.llListRoot = Utils.findRequiredViewAsType(source, R.id.ll_list_root, "field 'llListRoot'", LinearLayout.class);
    target.btnOpenOrClose = Utils.findRequiredViewAsType(source, R.id.btn_open_or_close, "field 'btnOpenOrClose'", TextView.class);
    target.tvIntentionRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_intention_refresh_time, "field 'tvIntentionRefreshTime'", TextView.class);
    target.llIntentionListRoot = Utils.findRequiredViewAsType(source, R.id.ll_intention_list_root, "field 'llIntentionListRoot'", LinearLayout.class);
    target.llIntentionRoot = Utils.findRequiredViewAsType(source, R.id.ll_intention_root, "field 'llIntentionRoot'", LinearLayout.class);
    // JurisdictionLimitsView is a custom widget, so the layout must declare that class at this id
    // for the type check to pass.
    target.mFloatButton    = Utils.findRequiredViewAsType(source, R.id.jlv_customer_list_ac_float_action, "field 'mFloatButton'", JurisdictionLimitsView.class);
    // The refresh container, scroll view and refresh image use the same id names as the
    // NewDynamicFragment bindings. Each binding resolves them only within its own source view, so
    // they do not clash.
    target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_fragment_dynamic_refresh_container, "field 'mPullToRefreshLayout'", PullToRefreshFragmentLayout.class);
    target.scrollPullHeadView    = Utils.findRequiredViewAsType(source, R.id.scroll_pull_up_to_head_view, "field 'scrollPullHeadView'", RelativeLayout.class);
    target.mScrollView         = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_root, "field 'mScrollView'", PulledScrollView.class);
    target.mRefreshWater        = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_unit_refresh_water, "field 'mRefreshWater'", ImageView.class);
    target.mRlRefreshWater       = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_unit_refresh_water, "field 'mRlRefreshWater'", RelativeLayout.class);
    target.scrollStateIvHeadView = Utils.findRequiredViewAsType(source, R.id.scroll_iv_head_view, "field 'scrollStateIvHeadView'", ImageView.class);
    target.rlOldHead              = Utils.findRequiredViewAsType(source, R.id.rl_old_head, "field 'rlOldHead'", RelativeLayout.class);
    target.scrollPullUpToHeadWhite = Utils.findRequiredViewAsType(source, R.id.scroll_pull_up_to_head_white, "field 'scrollPullUpToHeadWhite'", TextView.class);
    // Both permission containers are required lookups, so the layout must include both ids.
    target.llNoPermissions        = Utils.findRequiredViewAsType(source, R.id.ll_no_permissions, "field 'llNoPermissions'", LinearLayout.class);
    target.llPermissions        = Utils.findRequiredViewAsType(source, R.id.ll_permissions, "field 'llPermissions'", LinearLayout.class);
    target.mHeaderRange     = Utils.findRequiredViewAsType(source, R.id.header_customer_list_range_view_l, "field 'mHeaderRange'", TextView.class);
    // This is the last lookup. If a field is added to the fragment, its lookup goes in this
    // constructor and a matching reset goes in unbind.
    target.mHeaderTotalNumber=Utils.findRequiredViewAsType(source, R.id.header_customer_list_total_customer_number, "field 'mHeaderTotalNumber'", TextView.class);
  }

  /**
   * Releases every bound view reference held by the fragment; calling it a second time is an
   * error.
   */
  @Override
  public void unbind() {
    OperationFragment target = this.target;
    // target is null only after a previous unbind, and this treats a repeated call as misuse by
    // throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call is caught, even though the local copy is still used to
    // reset the fields.
    this.target = null;

    // These are the same 34 fields as in the constructor, in the same order. A field left out here
    // would keep its view after the fragment's views are gone.
    target.rlSearchGo = null;
    target.rlSearchRoot = null;
    target.tvHeartbeatTitle = null;
    target.tvHeartbeat = null;
    target.rlHeartbeat = null;
    target.tvCommunicationTitle = null;
    target.tvCommunication = null;
    target.rlCommunication = null;
    target.tvColdnessTitle = null;
    target.tvColdness = null;
    target.rlColdness = null;
    target.llTagRoot = null;
    target.tvLeftTitle = null;
    target.imgAddCondition = null;
    target.tvStoreList = null;
    target.tvFocusRefreshTime = null;
    target.llListRoot = null;
    target.btnOpenOrClose=null;
    target.tvIntentionRefreshTime=null;
    target.llIntentionListRoot=null;
    target.llIntentionRoot=null;
    target.mFloatButton = null;
    target.mPullToRefreshLayout = null;
    target.scrollPullHeadView = null;
    target.mScrollView = null;
    target.mRefreshWater = null;
    target.mRlRefreshWater = null;
    target.scrollStateIvHeadView = null;
    target.rlOldHead = null;
    target.scrollPullUpToHeadWhite = null;
    target.llNoPermissions = null;
    target.llPermissions = null;
    target.mHeaderRange = null;
    target.mHeaderTotalNumber = null;
  }
}
