/*
 * Binds only the title text and the back button of TopicListXActivity, either from the window's
 * decor view or from a given root. unbind sets both fields to null, and a second unbind throws.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class TopicListXActivity_ViewBinding implements Unbinder {
  private TopicListXActivity target;

  public TopicListXActivity_ViewBinding(TopicListXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicListXActivity_ViewBinding(TopicListXActivity target, View source) {
    this.target = target;

    // These title bar ids differ from the x_send_message ones, so this layout uses its own title
    // bar.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicListXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
  }
}
