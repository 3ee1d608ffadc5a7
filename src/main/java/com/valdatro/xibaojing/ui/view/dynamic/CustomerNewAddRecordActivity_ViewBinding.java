/*
 * Binds CustomerNewAddRecordActivity's back image, title text, TabLayout and NoScrollViewPager by
 * id under a root view, and clears those four fields on unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CustomerNewAddRecordActivity_ViewBinding implements Unbinder {
  private CustomerNewAddRecordActivity target;

  /**
   * Searches the window's decor view, so it must run after the content view is set.
   */
  public CustomerNewAddRecordActivity_ViewBinding(CustomerNewAddRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerNewAddRecordActivity_ViewBinding(CustomerNewAddRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not the field's
    // type.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; the second finds target null and throws.
    CustomerNewAddRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
