/*
 * Butter Knife binding that fills BodyCompositionActivity's four annotated view fields from a view
 * tree and nulls them again on unbind.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.valdatro.xibaojing.R;

public class BodyCompositionActivity_ViewBinding implements Unbinder {
  private BodyCompositionActivity target;

  @UiThread
  public BodyCompositionActivity_ViewBinding(BodyCompositionActivity target) {
    // Binds against the window's decor view, so it only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyCompositionActivity_ViewBinding(BodyCompositionActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted field name is used
    // in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    target.mScrollBar = Utils.findRequiredViewAsType(source, R.id.horizontal_info, "field 'mScrollBar'", PagerSlidingTabStrip.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyCompositionActivity target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mScrollBar = null;
    target.info_viewpager = null;
  }
}
