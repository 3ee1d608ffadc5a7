/*
 * Binds the four views CustomerExtendInfoActivity uses into its fields and releases them again.
 * Each field is looked up by id in the source view and cast to its declared type, so a missing
 * view or a wrong type fails at binding time.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CustomerExtendInfoActivity_ViewBinding implements Unbinder {
  private CustomerExtendInfoActivity target;

  /**
   * Uses the window's decor view as source, so the content layout must already be set.
   */
  public CustomerExtendInfoActivity_ViewBinding(CustomerExtendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerExtendInfoActivity_ViewBinding(CustomerExtendInfoActivity target, View source) {
    this.target = target;

    target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerExtendInfoActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContentRoot = null;
    target.tvCommit = null;
    target.imageBack = null;
    target.textHeadTitle = null;
  }
}
