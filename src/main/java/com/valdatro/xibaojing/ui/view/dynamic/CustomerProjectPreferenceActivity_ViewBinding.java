/*
 * Binds the activity's @BindView fields to views found by id in a given view tree, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument form accepts any root that holds all eight ids. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong class. unbind
 * nulls every field and forgets the target, so it works once per binding.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.google.android.material.tabs.TabLayout;

public class CustomerProjectPreferenceActivity_ViewBinding implements Unbinder {
  private CustomerProjectPreferenceActivity target;

  public CustomerProjectPreferenceActivity_ViewBinding(
      CustomerProjectPreferenceActivity target) {
    // Uses the whole window as the search root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerProjectPreferenceActivity_ViewBinding(
      CustomerProjectPreferenceActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.etPreferenceName = Utils.findRequiredViewAsType(source, R.id.et_preference_name, "field 'etPreferenceName'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rclTypeList = Utils.findRequiredViewAsType(source, R.id.rcl_type_list, "field 'rclTypeList'", RecyclerView.class);
    target.rclNormalList = Utils.findRequiredViewAsType(source, R.id.rcl_normal_list, "field 'rclNormalList'", RecyclerView.class);
    target.llNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_normal_root, "field 'llNormalRoot'", LinearLayout.class);
    target.rclSearchList = Utils.findRequiredViewAsType(source, R.id.rcl_search_list, "field 'rclSearchList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerProjectPreferenceActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; using them after this point
    // would hit null.
    target.imageBack = null;
    target.textHeadTitle = null;
    target.etPreferenceName = null;
    target.tabLayout = null;
    target.rclTypeList = null;
    target.rclNormalList = null;
    target.llNormalRoot = null;
    target.rclSearchList = null;
  }
}
