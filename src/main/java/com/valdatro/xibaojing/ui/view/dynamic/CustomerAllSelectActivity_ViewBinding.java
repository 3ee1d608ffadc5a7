/*
 * Binds the views of CustomerAllSelectActivity's layout to its fields through ButterKnife and
 * clears them again. The constructor looks up each id under a source view and assigns it straight
 * to the activity's package-visible fields, so those fields are usable only after construction.
 * unbind() sets the same fields back to null and detaches the activity, after which this binding
 * cannot be used again. The two field lists must stay in step: a field added to one and not the
 * other either stays referenced after unbind or is never filled.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerAllSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind() so that a second call can be
   * detected.
   */
  private CustomerAllSelectActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the content view must already be set, or the required lookups below fail.
   */
  public CustomerAllSelectActivity_ViewBinding(CustomerAllSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws when the id is missing under source or, for the
   * typed variants, when the view is not of the given class, and the quoted field name is what
   * appears in that error.
   */
  public CustomerAllSelectActivity_ViewBinding(CustomerAllSelectActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvConsumeInfo = Utils.findRequiredViewAsType(source, R.id.tv_consume_info, "field 'tvConsumeInfo'", TextView.class);
    target.tvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'tvPersonalInfo'", TextView.class);
    // The two line views are fetched without a type check and kept as plain View, so any widget
    // type in the layout satisfies them.
    target.lineConsumeInfo = Utils.findRequiredView(source, R.id.line_consume_info, "field 'lineConsumeInfo'");
    target.linePersonalInfo = Utils.findRequiredView(source, R.id.line_personal_info, "field 'linePersonalInfo'");
    target.rclConsumeLevel = Utils.findRequiredViewAsType(source, R.id.rcl_consume_level, "field 'rclConsumeLevel'", RecyclerView.class);
    target.rclBalance = Utils.findRequiredViewAsType(source, R.id.rcl_balance, "field 'rclBalance'", RecyclerView.class);
    target.rclSleep = Utils.findRequiredViewAsType(source, R.id.rcl_sleep, "field 'rclSleep'", RecyclerView.class);
    target.rclToStore = Utils.findRequiredViewAsType(source, R.id.rcl_to_store, "field 'rclToStore'", RecyclerView.class);
    target.tvStartTimeRecharge = Utils.findRequiredViewAsType(source, R.id.tv_start_time_recharge, "field 'tvStartTimeRecharge'", TextView.class);
    target.tvEndTimeRecharge = Utils.findRequiredViewAsType(source, R.id.tv_end_time_recharge, "field 'tvEndTimeRecharge'", TextView.class);
    target.rclRecharge = Utils.findRequiredViewAsType(source, R.id.rcl_recharge, "field 'rclRecharge'", RecyclerView.class);
    target.tvStartTimeConsume = Utils.findRequiredViewAsType(source, R.id.tv_start_time_consume, "field 'tvStartTimeConsume'", TextView.class);
    target.tvEndTimeConsume = Utils.findRequiredViewAsType(source, R.id.tv_end_time_consume, "field 'tvEndTimeConsume'", TextView.class);
    target.rclConsume = Utils.findRequiredViewAsType(source, R.id.rcl_consume, "field 'rclConsume'", RecyclerView.class);
    target.rclProjectConsume = Utils.findRequiredViewAsType(source, R.id.rcl_project_consume, "field 'rclProjectConsume'", RecyclerView.class);
    target.rclNewCustomer = Utils.findRequiredViewAsType(source, R.id.rcl_new_customer, "field 'rclNewCustomer'", RecyclerView.class);
    target.rclVipCustomer = Utils.findRequiredViewAsType(source, R.id.rcl_vip_customer, "field 'rclVipCustomer'", RecyclerView.class);
    target.rclSmart = Utils.findRequiredViewAsType(source, R.id.rcl_smart, "field 'rclSmart'", RecyclerView.class);
    target.rclCardLevel = Utils.findRequiredViewAsType(source, R.id.rcl_card_level, "field 'rclCardLevel'", RecyclerView.class);
    target.rclPreference = Utils.findRequiredViewAsType(source, R.id.rcl_preference, "field 'rclPreference'", RecyclerView.class);
    target.rclGender = Utils.findRequiredViewAsType(source, R.id.rcl_gender, "field 'rclGender'", RecyclerView.class);
    target.rclIncome = Utils.findRequiredViewAsType(source, R.id.rcl_income, "field 'rclIncome'", RecyclerView.class);
    target.rclSolar = Utils.findRequiredViewAsType(source, R.id.rcl_solar, "field 'rclSolar'", RecyclerView.class);
    target.rclLunar = Utils.findRequiredViewAsType(source, R.id.rcl_lunar, "field 'rclLunar'", RecyclerView.class);
    target.rclAge = Utils.findRequiredViewAsType(source, R.id.rcl_age, "field 'rclAge'", RecyclerView.class);
    target.rclFertility = Utils.findRequiredViewAsType(source, R.id.rcl_fertility, "field 'rclFertility'", RecyclerView.class);
    target.rclMarriage = Utils.findRequiredViewAsType(source, R.id.rcl_marriage, "field 'rclMarriage'", RecyclerView.class);
    target.llConsumeInfoRoot = Utils.findRequiredViewAsType(source, R.id.ll_consume_info_root, "field 'llConsumeInfoRoot'", LinearLayout.class);
    target.llPersonalInfoRoot = Utils.findRequiredViewAsType(source, R.id.ll_personal_info_root, "field 'llPersonalInfoRoot'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CustomerAllSelectActivity target = this.target;
    // After the first call target is null, so a repeated unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the fields are cleared; the local copy keeps it
    // reachable for the assignments below.
    this.target = null;

    // Dropping each view reference stops the activity's fields from keeping the views alive; any
    // code that reads these fields after unbind() sees null.
    target.imageBack = null;
    target.textHeadTitle = null;
    target.tvConsumeInfo = null;
    target.tvPersonalInfo = null;
    target.lineConsumeInfo = null;
    target.linePersonalInfo = null;
    target.rclConsumeLevel = null;
    target.rclBalance = null;
    target.rclSleep = null;
    target.rclToStore = null;
    target.tvStartTimeRecharge = null;
    target.tvEndTimeRecharge = null;
    target.rclRecharge = null;
    target.tvStartTimeConsume = null;
    target.tvEndTimeConsume = null;
    target.rclConsume = null;
    target.rclProjectConsume = null;
    target.rclNewCustomer = null;
    target.rclVipCustomer = null;
    target.rclSmart = null;
    target.rclCardLevel = null;
    target.rclPreference = null;
    target.rclGender = null;
    target.rclIncome = null;
    target.rclSolar = null;
    target.rclLunar = null;
    target.rclAge = null;
    target.rclFertility = null;
    target.rclMarriage = null;
    target.llConsumeInfoRoot = null;
    target.llPersonalInfoRoot = null;
    target.tvClear = null;
    target.tvConfirm = null;
    target.scrollView = null;
  }
}
