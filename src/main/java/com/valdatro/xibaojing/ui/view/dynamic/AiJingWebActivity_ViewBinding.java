/*
 * Binds the container, back button and title views of AiJingWebActivity to its fields by resource
 * ID through Utils.findRequiredViewAsType, and clears both the target reference and those fields
 * in unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AiJingWebActivity_ViewBinding implements Unbinder {
  private AiJingWebActivity target;

  public AiJingWebActivity_ViewBinding(AiJingWebActivity target) {
    // Searches from the window's decor view, so each ID must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AiJingWebActivity_ViewBinding(AiJingWebActivity target, View source) {
    this.target = target;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'llContainer'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AiJingWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind hit the check above.
    this.target = null;

    target.llContainer = null;
    target.btnBack = null;
    target.tvTitle = null;
  }
}
