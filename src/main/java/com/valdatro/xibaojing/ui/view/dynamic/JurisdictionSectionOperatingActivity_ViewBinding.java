/*
 * Fills the three @BindView fields of JurisdictionSectionOperatingActivity from a root view,
 * matching each id and view type to its annotation, and nulls the fields again on unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.google.android.material.tabs.TabLayout;

public class JurisdictionSectionOperatingActivity_ViewBinding implements Unbinder {
  private JurisdictionSectionOperatingActivity target;

  public JurisdictionSectionOperatingActivity_ViewBinding(JurisdictionSectionOperatingActivity target) {
    // The decor view is used as the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public JurisdictionSectionOperatingActivity_ViewBinding(JurisdictionSectionOperatingActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving a null field for later code.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_jurisdiction_section, "field 'mRecyclerView'", RecyclerView.class);
    target.mCross = Utils.findRequiredViewAsType(source, R.id.iv_ac_jurisdiction_cross, "field 'mCross'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    JurisdictionSectionOperatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind single-use, and a repeated call throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mCross = null;
    target.tabLayout = null;
  }
}
