/*
 * Connects CustomerStoreListActivity's five @BindView fields to their views and later releases
 * them. The one-argument constructor searches the activity's decor view. Each lookup by id must
 * find a view of the stated type, and the quoted field name labels the error when it does not.
 * unbind nulls those fields and the target reference, so the views are no longer held.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.google.android.material.tabs.TabLayout;

public class CustomerStoreListActivity_ViewBinding implements Unbinder {
  private CustomerStoreListActivity target;

  public CustomerStoreListActivity_ViewBinding(CustomerStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerStoreListActivity_ViewBinding(CustomerStoreListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerStoreListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.imageBack = null;
    target.textHeadTitle = null;
    target.mRecyclerView = null;
    target.tvNoData = null;
  }
}
