/*
 * Binds CustomerSelectPreferenceActivity's header, search field, tab bar, three lists and list
 * container into its fields, and clears them in unbind. Views are found by id under a source view
 * and cast to each field's type. A missing or mistyped id throws during construction, and a second
 * unbind throws because the target is already null.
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

public class CustomerSelectPreferenceActivity_ViewBinding implements Unbinder {
  private CustomerSelectPreferenceActivity target;

  public CustomerSelectPreferenceActivity_ViewBinding(CustomerSelectPreferenceActivity target) {
    // Searches the activity's decor view, so binding has to follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSelectPreferenceActivity_ViewBinding(CustomerSelectPreferenceActivity target,
      View source) {
    // All eight lookups below are required, including views the activity keeps hidden at start.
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
    CustomerSelectPreferenceActivity target = this.target;
    // Guards against a repeated call, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the activity before nulling its fields means this binding no longer keeps it
    // alive.
    this.target = null;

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
