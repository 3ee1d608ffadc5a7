/*
 * Fills the four view fields of a SaleAnalysisProjectActivity by looking up each view by id, and
 * nulls them again on unbind. The one-argument constructor searches under the window's decor view.
 * Each lookup also checks the view's class, including the custom NoScrollViewPager and
 * PagerSlidingTabFixedWidth. A missing id or a mismatched layout therefore throws at bind time,
 * naming the field, rather than failing later in initView.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

public class SaleAnalysisProjectActivity_ViewBinding implements Unbinder {
  private SaleAnalysisProjectActivity target;

  @UiThread
  public SaleAnalysisProjectActivity_ViewBinding(SaleAnalysisProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleAnalysisProjectActivity_ViewBinding(SaleAnalysisProjectActivity target,
      View source) {
    this.target = target;

    target.mTitleBarName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleBarName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.pst_ac_sale_analysis_project, "field 'mTab'", PagerSlidingTabFixedWidth.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ac_sale_analysis_project, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAnalysisProjectActivity target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarName = null;
    target.mReturn = null;
    target.mTab = null;
    target.mViewPager = null;
  }
}
