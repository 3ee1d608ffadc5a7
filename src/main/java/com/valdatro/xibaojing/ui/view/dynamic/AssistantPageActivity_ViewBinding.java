/*
 * Binds the four views AssistantPageActivity uses from its layout ids into its fields, and clears
 * them again. The one-argument constructor searches the window's decor view. Each lookup is
 * required and named after its field. unbind nulls the fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

public class AssistantPageActivity_ViewBinding implements Unbinder {
  private AssistantPageActivity target;

  public AssistantPageActivity_ViewBinding(AssistantPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistantPageActivity_ViewBinding(AssistantPageActivity target, View source) {
    this.target = target;

    // The text passed with each id names the field in the error raised when that view is missing
    // or of the wrong type.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.pst_ac_assistant_page, "field 'mTab'", PagerSlidingTabFixedWidth.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pst_ac_assistant_page_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AssistantPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mTab = null;
    target.mViewPager = null;
  }
}
