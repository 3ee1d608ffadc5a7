/*
 * Connects DoctorJingSchoolActivity's title bar, tab strip and pager fields to its layout views,
 * and clears them on unbind. Each of the five ids must exist with the matching view class, and
 * unbind may be called only once.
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
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTab;

public class DoctorJingSchoolActivity_ViewBinding implements Unbinder {
  private DoctorJingSchoolActivity target;

  @UiThread
  public DoctorJingSchoolActivity_ViewBinding(DoctorJingSchoolActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorJingSchoolActivity_ViewBinding(DoctorJingSchoolActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mLlReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mLlReturn'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.x_title_bar_search, "field 'mSearch'", RelativeLayout.class);
    // PagerSlidingTab and NoScrollViewPager must be the actual classes of these views, or the type
    // check throws.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ac_valdatro_school_tab_layout, "field 'mTabLayout'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ac_valdatro_school_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorJingSchoolActivity target = this.target;
    // Throws on a repeated call, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mLlReturn = null;
    target.mSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
