/*
 * Binds OrderFormConsumeTypeActivity's TextView, ImageView and RecyclerView fields to views in its
 * layout and clears them later. Lookups are required, so a missing id or a view of another type
 * makes construction throw. unbind clears the target before nulling the three fields, so a second
 * call throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class OrderFormConsumeTypeActivity_ViewBinding implements Unbinder {
  private OrderFormConsumeTypeActivity target;

  @UiThread
  public OrderFormConsumeTypeActivity_ViewBinding(OrderFormConsumeTypeActivity target) {
    // Searches the window decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFormConsumeTypeActivity_ViewBinding(OrderFormConsumeTypeActivity target,
      View source) {
    this.target = target;

    target.mNoService = Utils.findRequiredViewAsType(source, R.id.order_unit_card_business_no_data, "field 'mNoService'", TextView.class);
    target.mCross = Utils.findRequiredViewAsType(source, R.id.ac_order_form_consume_cross_go, "field 'mCross'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_order_form_consume_type, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormConsumeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoService = null;
    target.mCross = null;
    target.mRecyclerView = null;
  }
}
