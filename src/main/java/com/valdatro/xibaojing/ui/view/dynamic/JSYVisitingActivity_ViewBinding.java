/*
 * Binds JSYVisitingActivity's title text, return image, EnhanceTabLayout and NoScrollViewPager by
 * id under a root view. Construction fails if any of them is missing or of another class, and
 * unbind nulls all four. The one-argument form searches the decor view; a second unbind throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.scrollview.EnhanceTabLayout;

public class JSYVisitingActivity_ViewBinding implements Unbinder {
  private JSYVisitingActivity target;

  public JSYVisitingActivity_ViewBinding(JSYVisitingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JSYVisitingActivity_ViewBinding(JSYVisitingActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    target.enhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'enhanceTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pst_ac_assistant_page_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    JSYVisitingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.enhanceTabLayout = null;
    target.mViewPager = null;
  }
}
