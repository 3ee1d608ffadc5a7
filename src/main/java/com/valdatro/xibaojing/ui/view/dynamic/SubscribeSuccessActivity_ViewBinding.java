/*
 * Assigns each view field of SubscribeSuccessActivity by looking up its id in a source view and
 * checking the view's type, then clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the source. unbind must be called at most once, because a second call
 * throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class SubscribeSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private SubscribeSuccessActivity target;

  public SubscribeSuccessActivity_ViewBinding(SubscribeSuccessActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeSuccessActivity_ViewBinding(SubscribeSuccessActivity target, View source) {
    this.target = target;

    // Throws if the id is not found, naming the quoted field in the message, and checks that the
    // found view has the given class before storing it.
    target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_customer_cross, "field 'mCross'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'llContent'", RelativeLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvScheduleType = Utils.findRequiredViewAsType(source, R.id.tv_schedule_type, "field 'tvScheduleType'", TextView.class);
    target.tvCraftsmanName = Utils.findRequiredViewAsType(source, R.id.tv_craftsman_name, "field 'tvCraftsmanName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReturnMain = Utils.findRequiredViewAsType(source, R.id.tv_return_main, "field 'tvReturnMain'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubscribeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the null check above.
    this.target = null;

    target.mCross = null;
    target.llContent = null;
    target.tvCustomerName = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvScheduleType = null;
    target.tvCraftsmanName = null;
    target.tvStoreName = null;
    target.tvStatus = null;
    target.tvReturnMain = null;
    target.tvShare = null;
    target.llCode = null;
    target.imgCode = null;
  }
}
