/*
 * Looks up sixteen views of a CustomerSelectActivity by resource id, namely the title text, the
 * back button, and a container and a text for each of seven filter rows, and stores them in its
 * fields. unbind sets the same sixteen fields back to null. Each lookup is required, so a missing
 * id or a view of another class makes construction throw. The ids match those in the activity's
 * @BindView annotations.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

/**
 * Keeps the activity only until unbind; unbind treats a null here as already cleared.
 */
public class CustomerSelectActivity_ViewBinding implements Unbinder {
  private CustomerSelectActivity target;

  public CustomerSelectActivity_ViewBinding(CustomerSelectActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The constructor fills every field before it returns, so the activity's code that runs later
   * can use the fields without null checks.
   */
  public CustomerSelectActivity_ViewBinding(CustomerSelectActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message if x_title_bar_name is missing or is
    // not a TextView.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // Row fields come in pairs, a LinearLayout that takes the clicks and a TextView whose color
    // marks the stored tag; both halves of a pair must exist in the layout.
    target.mLlSleepTime = Utils.findRequiredViewAsType(source, R.id.ll_sleep_time, "field 'mLlSleepTime'", LinearLayout.class);
    target.mTvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'mTvSleepTime'", TextView.class);
    target.mLlCardGrade = Utils.findRequiredViewAsType(source, R.id.ll_card_grade, "field 'mLlCardGrade'", LinearLayout.class);
    target.mTvCardGrade = Utils.findRequiredViewAsType(source, R.id.tv_card_grade, "field 'mTvCardGrade'", TextView.class);
    target.mLlConvertedBalance = Utils.findRequiredViewAsType(source, R.id.ll_converted_balance, "field 'mLlConvertedBalance'", LinearLayout.class);
    target.mTvConvertedBalance = Utils.findRequiredViewAsType(source, R.id.tv_converted_balance, "field 'mTvConvertedBalance'", TextView.class);
    target.mLlBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'mLlBirth'", LinearLayout.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'mTvBirth'", TextView.class);
    target.mLlStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'mTvStore'", TextView.class);
    target.mLlCustomerType = Utils.findRequiredViewAsType(source, R.id.ll_customer_type, "field 'mLlCustomerType'", LinearLayout.class);
    target.mTvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
    // The last pair, the customer belong row, follows the same rule: both of its ids must be
    // present for construction to succeed.
    target.mLlCustomerBelong = Utils.findRequiredViewAsType(source, R.id.ll_customer_belong, "field 'mLlCustomerBelong'", LinearLayout.class);
    target.mTvCustomerBelong = Utils.findRequiredViewAsType(source, R.id.tv_customer_belong, "field 'mTvCustomerBelong'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSelectActivity target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so the binder keeps no activity reference
    // afterward.
    this.target = null;

    // Every bound field, including each row pair, is reset; code that reaches these fields after
    // unbind gets null.
    target.mTitleName = null;
    target.mReturn = null;
    target.mLlSleepTime = null;
    target.mTvSleepTime = null;
    target.mLlCardGrade = null;
    target.mTvCardGrade = null;
    target.mLlConvertedBalance = null;
    target.mTvConvertedBalance = null;
    target.mLlBirth = null;
    target.mTvBirth = null;
    target.mLlStore = null;
    target.mTvStore = null;
    target.mLlCustomerType = null;
    target.mTvCustomerType = null;
    target.mLlCustomerBelong = null;
    target.mTvCustomerBelong = null;
  }
}
