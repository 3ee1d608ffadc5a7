/*
 * ButterKnife binder that fills the activity's @BindView fields by looking up each id under a root
 * view and nulls them again in unbind. Utils.findRequiredViewAsType throws when a view is missing
 * or has the wrong type, so the layout must contain every listed id. The binding is meant to be
 * built once and cleared once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledNestedScrollView;

public class NewPlanCheckActivity_ViewBinding implements Unbinder {
  private NewPlanCheckActivity target;

  public NewPlanCheckActivity_ViewBinding(NewPlanCheckActivity target) {
    // Without a given root, the window's decor view is searched, which covers the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public NewPlanCheckActivity_ViewBinding(NewPlanCheckActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or the
    // view has another type.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvCustomerPlanNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_plan_num, "field 'tvCustomerPlanNum'", TextView.class);
    target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", PulledNestedScrollView.class);
    target.tvNoBtnCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_no_btn_complete_num, "field 'tvNoBtnCompleteNum'", TextView.class);
    target.tvNoBtnProgressExceedNum = Utils.findRequiredViewAsType(source, R.id.tv_no_btn_progress_exceed_num, "field 'tvNoBtnProgressExceedNum'", TextView.class);
    target.llNoBtn = Utils.findRequiredViewAsType(source, R.id.ll_no_btn, "field 'llNoBtn'", LinearLayout.class);
    target.tvBtnCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_btn_complete_num, "field 'tvBtnCompleteNum'", TextView.class);
    target.tvBtnProgressExceedNum = Utils.findRequiredViewAsType(source, R.id.tv_btn_progress_exceed_num, "field 'tvBtnProgressExceedNum'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.llBtnRoot = Utils.findRequiredViewAsType(source, R.id.ll_btn_root, "field 'llBtnRoot'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
    // The pull-to-refresh container is found under the id prl_fg_doctor_jing_school, which does
    // not match the field name.
    target.mRefreshContainer = Utils.findRequiredViewAsType(source, R.id.prl_fg_doctor_jing_school, "field 'mRefreshContainer'", PullToRefreshScrollLayout.class);
    target.pullUpToHeadView = Utils.findRequiredViewAsType(source, R.id.pull_up_to_head_view, "field 'pullUpToHeadView'", RelativeLayout.class);
    target.pullUpToLoadView = Utils.findRequiredViewAsType(source, R.id.x_pull_to_load_more_view, "field 'pullUpToLoadView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewPlanCheckActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling every bound field frees the view references held by the activity.
    target.imageBack = null;
    target.textHeadTitle = null;
    target.tvCustomerPlanNum = null;
    target.rclList = null;
    target.nestedScrollView = null;
    target.tvNoBtnCompleteNum = null;
    target.tvNoBtnProgressExceedNum = null;
    target.llNoBtn = null;
    target.tvBtnCompleteNum = null;
    target.tvBtnProgressExceedNum = null;
    target.tvConfirm = null;
    target.rlBtn = null;
    target.llBtnRoot = null;
    target.progress = null;
    target.btnRight = null;
    target.mRefreshContainer = null;
    target.pullUpToHeadView = null;
    target.pullUpToLoadView = null;
  }
}
