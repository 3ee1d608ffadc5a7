/*
 * Butter Knife binding for the message-type chooser: it fills the title, back row and both option
 * rows from the view tree and clears them on unbind.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class MessageTypeXActivity_ViewBinding implements Unbinder {
  private MessageTypeXActivity target;

  public MessageTypeXActivity_ViewBinding(MessageTypeXActivity target) {
    // Without a given root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MessageTypeXActivity_ViewBinding(MessageTypeXActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.ll_message_type_share_button, "field 'mShare'", LinearLayout.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.ll_message_type_notice_button, "field 'mNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageTypeXActivity target = this.target;
    // Unbind works once; after the target is cleared a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mShare = null;
    target.mNotice = null;
  }
}
