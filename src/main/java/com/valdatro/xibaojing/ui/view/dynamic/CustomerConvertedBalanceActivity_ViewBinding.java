/*
 * Binds the balance picker's cross icon and the four range rows and labels to the activity's
 * fields, then clears them on unbind. The one-argument constructor searches from the window's
 * decor view; the two-argument one takes any root view. Every lookup is by resource ID and cast to
 * the declared widget class. unbind() drops the target and nulls all nine fields, and a repeat
 * call throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerConvertedBalanceActivity_ViewBinding implements Unbinder {
  private CustomerConvertedBalanceActivity target;

  /**
   * Needs the activity's layout to be set already, since lookup starts at the decor view.
   */
  public CustomerConvertedBalanceActivity_ViewBinding(CustomerConvertedBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its ID is absent or the view has a different class, naming the
   * field in the message.
   */
  public CustomerConvertedBalanceActivity_ViewBinding(CustomerConvertedBalanceActivity target,
      View source) {
    this.target = target;

    target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_sleep_customer_cross, "field 'mCross'", ImageView.class);
    target.mLlZeroTh = Utils.findRequiredViewAsType(source, R.id.ll_zero_th, "field 'mLlZeroTh'", LinearLayout.class);
    target.mTvZeroTh = Utils.findRequiredViewAsType(source, R.id.tv_zero_th, "field 'mTvZeroTh'", TextView.class);
    target.mLlThereTh = Utils.findRequiredViewAsType(source, R.id.ll_there_th, "field 'mLlThereTh'", LinearLayout.class);
    target.mTvThereTh = Utils.findRequiredViewAsType(source, R.id.tv_there_th, "field 'mTvThereTh'", TextView.class);
    target.mLlOneth = Utils.findRequiredViewAsType(source, R.id.ll_oneth, "field 'mLlOneth'", LinearLayout.class);
    target.mTvOneth = Utils.findRequiredViewAsType(source, R.id.tv_oneth, "field 'mTvOneth'", TextView.class);
    target.mLlFiveth = Utils.findRequiredViewAsType(source, R.id.ll_fiveth, "field 'mLlFiveth'", LinearLayout.class);
    target.mTvFiveth = Utils.findRequiredViewAsType(source, R.id.tv_fiveth, "field 'mTvFiveth'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerConvertedBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCross = null;
    target.mLlZeroTh = null;
    target.mTvZeroTh = null;
    target.mLlThereTh = null;
    target.mTvThereTh = null;
    target.mLlOneth = null;
    target.mTvOneth = null;
    target.mLlFiveth = null;
    target.mTvFiveth = null;
  }
}
