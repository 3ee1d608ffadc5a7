/*
 * Binds the activity's three annotated view fields by looking each id up in a source view, and
 * clears them again in unbind. findRequiredViewAsType fails at bind time if a view is missing or
 * has the wrong type. A binding can be unbound only once.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.google.android.material.tabs.TabLayout;

public class SelectManageScopeActivity_ViewBinding implements Unbinder {
  private SelectManageScopeActivity target;

  public SelectManageScopeActivity_ViewBinding(SelectManageScopeActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectManageScopeActivity_ViewBinding(SelectManageScopeActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_jurisdiction_section, "field 'mRecyclerView'", RecyclerView.class);
    target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_jurisdiction_cross, "field 'mCross'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SelectManageScopeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCross = null;
    target.tabLayout = null;
  }
}
