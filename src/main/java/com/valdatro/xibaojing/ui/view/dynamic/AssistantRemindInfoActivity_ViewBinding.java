/*
 * Binds AssistantRemindInfoActivity's back button image and androidx RecyclerView to views under a
 * root, by default the window decor view. unbind clears both fields and the target, so a second
 * call throws.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantRemindInfoActivity_ViewBinding implements Unbinder {
  private AssistantRemindInfoActivity target;

  public AssistantRemindInfoActivity_ViewBinding(AssistantRemindInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistantRemindInfoActivity_ViewBinding(AssistantRemindInfoActivity target, View source) {
    this.target = target;

    // Either lookup throws, naming the field, if its id is missing under source or the view has
    // another type.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_assistant_remind_info_come_back, "field 'mReturn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_remind_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistantRemindInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
