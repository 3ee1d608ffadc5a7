/*
 * Connects OrderFormActivity's six view fields to the views in its layout and clears them again.
 * The one-argument constructor uses the activity's window decor view as the root. Each lookup
 * requires the view to exist with the stated type and fails with an exception naming the field
 * otherwise. unbind may run only once: it drops its target first, so a second call throws
 * IllegalStateException, then nulls every field so the activity no longer refers to the views.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

public class OrderFormActivity_ViewBinding implements Unbinder {
  private OrderFormActivity target;

  @UiThread
  public OrderFormActivity_ViewBinding(OrderFormActivity target) {
    // The activity's content view must already be set, because every lookup searches the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFormActivity_ViewBinding(OrderFormActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_order_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_order_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.x_order_title_bar_search, "field 'mSearch'", RelativeLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.x_order_title_bar_date, "field 'mDate'", RelativeLayout.class);
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.pt_ac_order_form_pager_tab, "field 'mPagerTab'", PagerSlidingTabFixedWidth.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pst_ac_order_form_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mSearch = null;
    target.mDate = null;
    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
