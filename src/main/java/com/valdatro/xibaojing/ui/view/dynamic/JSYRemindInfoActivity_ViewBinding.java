/*
 * Binds JSYRemindInfoActivity's return image and RecyclerView by id, and throws at construction if
 * either is missing or of another class. unbind nulls both, and a second unbind throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class JSYRemindInfoActivity_ViewBinding implements Unbinder {
  private JSYRemindInfoActivity target;

  public JSYRemindInfoActivity_ViewBinding(JSYRemindInfoActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public JSYRemindInfoActivity_ViewBinding(JSYRemindInfoActivity target, View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_assistant_remind_info_come_back, "field 'mReturn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_remind_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JSYRemindInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
