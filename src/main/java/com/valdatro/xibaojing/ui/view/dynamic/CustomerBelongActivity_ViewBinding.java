/*
 * Binds the views of CustomerBelongActivity's layout to its @BindView fields with ButterKnife and
 * releases them in unbind(). Construction fills each field from the source view and throws if an
 * id is missing or its view has another type; unbind() clears the same fields and works once, a
 * second call throwing IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerBelongActivity_ViewBinding implements Unbinder {
  private CustomerBelongActivity target;

  public CustomerBelongActivity_ViewBinding(CustomerBelongActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerBelongActivity_ViewBinding(CustomerBelongActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so their order does not matter; llTop is bound
    // here although the activity declares it last.
    target.ivAcSleepCustomerCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_cross, "field 'ivAcSleepCustomerCross'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.checkboxSm = Utils.findRequiredViewAsType(source, R.id.checkbox_sm, "field 'checkboxSm'", CheckBox.class);
    target.rlSm = Utils.findRequiredViewAsType(source, R.id.rl_sm, "field 'rlSm'", RelativeLayout.class);
    target.checkboxYm = Utils.findRequiredViewAsType(source, R.id.checkbox_ym, "field 'checkboxYm'", CheckBox.class);
    target.rlYm = Utils.findRequiredViewAsType(source, R.id.rl_ym, "field 'rlYm'", RelativeLayout.class);
    target.checkboxGyg = Utils.findRequiredViewAsType(source, R.id.checkbox_gyg, "field 'checkboxGyg'", CheckBox.class);
    target.rlGyg = Utils.findRequiredViewAsType(source, R.id.rl_gyg, "field 'rlGyg'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerBelongActivity target = this.target;
    // target is null after the first unbind, so this check turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAcSleepCustomerCross = null;
    target.llTop = null;
    target.checkboxSm = null;
    target.rlSm = null;
    target.checkboxYm = null;
    target.rlYm = null;
    target.checkboxGyg = null;
    target.rlGyg = null;
    target.tvConfirm = null;
    target.rlcList = null;
  }
}
