/*
 * Attaches the balance screen's 17 view fields, the cross icon and the amount, name and no-data
 * labels, to the views in its layout, and clears them again. Either constructor performs the
 * lookups, and unbind nulls the same fields. unbind may run only once for each binding.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerUnitBalanceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Setting it to null in unbind marks the binding as cleared.
   */
  private CustomerUnitBalanceInfoActivity target;

  @UiThread
  public CustomerUnitBalanceInfoActivity_ViewBinding(CustomerUnitBalanceInfoActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerUnitBalanceInfoActivity_ViewBinding(CustomerUnitBalanceInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. A
    // missing id or a wrong type raises an exception whose message uses the quoted field
    // description. Each lookup here must match the matching @BindView id in the activity.
    target.mCross = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_cross_go, "field 'mCross'", ImageView.class);
    target.mLiveHospitalArrears = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_live_hospital_arrears, "field 'mLiveHospitalArrears'", TextView.class);
    target.mSmName = Utils.findRequiredViewAsType(source, R.id.tv_sm_name, "field 'mSmName'", TextView.class);
    target.mLiveRechargeMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_live_recharge_money, "field 'mLiveRechargeMoney'", TextView.class);
    target.mLiveGiveMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_live_give_money, "field 'mLiveGiveMoney'", TextView.class);
    target.mEmName = Utils.findRequiredViewAsType(source, R.id.tv_em_name, "field 'mEmName'", TextView.class);
    target.mHospitalRechargeMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_hospital_recharge_money, "field 'mHospitalRechargeMoney'", TextView.class);
    target.mHospitalGiveMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_hospital_give_money, "field 'mHospitalGiveMoney'", TextView.class);
    target.mProjectConvertedBalance = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_project_converted_balance, "field 'mProjectConvertedBalance'", TextView.class);
    target.mProjectGiveMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_project_give_money, "field 'mProjectGiveMoney'", TextView.class);
    target.mThingConvertedBalance = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_thing_converted_balance, "field 'mThingConvertedBalance'", TextView.class);
    target.mThingGiveMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_thing_give_money, "field 'mThingGiveMoney'", TextView.class);
    target.mTreatConvertedBalance = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_treat_converted_balance, "field 'mTreatConvertedBalance'", TextView.class);
    target.mTreatGiveMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_treat_give_money, "field 'mTreatGiveMoney'", TextView.class);
    target.mSchemeConvertedBalance = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_scheme_converted_balance, "field 'mSchemeConvertedBalance'", TextView.class);
    target.mSchemeGiveMoney = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_scheme_give_money, "field 'mSchemeGiveMoney'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.customer_unit_balance_info_scheme_no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared. A second call finds null and
    // throws "Bindings already cleared."
    CustomerUnitBalanceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the activity holding no views after unbind.
    target.mCross = null;
    target.mLiveHospitalArrears = null;
    target.mSmName = null;
    target.mLiveRechargeMoney = null;
    target.mLiveGiveMoney = null;
    target.mEmName = null;
    target.mHospitalRechargeMoney = null;
    target.mHospitalGiveMoney = null;
    target.mProjectConvertedBalance = null;
    target.mProjectGiveMoney = null;
    target.mThingConvertedBalance = null;
    target.mThingGiveMoney = null;
    target.mTreatConvertedBalance = null;
    target.mTreatGiveMoney = null;
    target.mSchemeConvertedBalance = null;
    target.mSchemeGiveMoney = null;
    target.mNoData = null;
  }
}
