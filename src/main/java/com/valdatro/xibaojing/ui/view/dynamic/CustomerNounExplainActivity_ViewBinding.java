/*
 * Binds the header text, back image and three paragraph texts of CustomerNounExplainActivity by id
 * under a root view, and nulls them on unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerNounExplainActivity_ViewBinding implements Unbinder {
  private CustomerNounExplainActivity target;

  /**
   * Uses the decor view as root, so the layout must already be inflated.
   */
  public CustomerNounExplainActivity_ViewBinding(CustomerNounExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerNounExplainActivity_ViewBinding(CustomerNounExplainActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleName'", TextView.class);
    // The back control is bound as an ImageView; a layout that uses another widget type for this
    // id makes the bind throw IllegalStateException.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_order_form_consume_cross_go, "field 'mReturn'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws; the first releases the target and all five views.
    CustomerNounExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
  }
}
