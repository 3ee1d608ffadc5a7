/*
 * Connects JaguarBaoRootXFragment's title, add button, tab strip and pager fields to views looked
 * up by ID in the given root view. Utils.findRequiredViewAsType fails if a view is missing or has
 * the wrong type. unbind sets all four fields back to null.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTab;

public class JaguarBaoRootXFragment_ViewBinding implements Unbinder {
  private JaguarBaoRootXFragment target;

  public JaguarBaoRootXFragment_ViewBinding(JaguarBaoRootXFragment target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_jaguar_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.x_jaguar_title_bar_add, "field 'mAdd'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ps_fg_jb_tab_layout, "field 'mTabLayout'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_jb_view_Pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    JaguarBaoRootXFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mAdd = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
