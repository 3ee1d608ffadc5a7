/*
 * Binds ZeroSubscriberLookSubordinateActivity's title text, return bar and RecyclerView. It uses
 * the same title bar ids as ZeroSubscriberActivity's binding but its own list id, and unbind nulls
 * all three. Lookups throw on a missing id or wrong type. The one-argument constructor searches
 * the window's decor view.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class ZeroSubscriberLookSubordinateActivity_ViewBinding implements Unbinder {
  private ZeroSubscriberLookSubordinateActivity target;

  public ZeroSubscriberLookSubordinateActivity_ViewBinding(ZeroSubscriberLookSubordinateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZeroSubscriberLookSubordinateActivity_ViewBinding(ZeroSubscriberLookSubordinateActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_zara_subscriber_look_subordinate, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZeroSubscriberLookSubordinateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so unbind may be called only once; a second call
    // throws IllegalStateException.
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
