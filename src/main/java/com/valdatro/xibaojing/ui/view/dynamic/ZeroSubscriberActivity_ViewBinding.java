/*
 * Binds ZeroSubscriberActivity's title text, return bar and list RecyclerView to views in the
 * shared title bar layout and the list layout, and clears them in unbind. A missing id or wrong
 * view type makes the constructor throw. The one-argument form searches the window's decor view.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ZeroSubscriberActivity_ViewBinding implements Unbinder {
  private ZeroSubscriberActivity target;

  public ZeroSubscriberActivity_ViewBinding(ZeroSubscriberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZeroSubscriberActivity_ViewBinding(ZeroSubscriberActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_zara_subscriber_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZeroSubscriberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat unbind fail fast at the null check.
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
