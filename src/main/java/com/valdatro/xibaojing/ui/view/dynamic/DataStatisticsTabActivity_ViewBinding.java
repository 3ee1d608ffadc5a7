/*
 * Connects DataStatisticsTabActivity's annotated view fields to views in its layout. A constructor
 * looks up each id under a root view and assigns the cast result, and unbind sets every one of
 * those fields back to null.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class DataStatisticsTabActivity_ViewBinding implements Unbinder {
  private DataStatisticsTabActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public DataStatisticsTabActivity_ViewBinding(DataStatisticsTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataStatisticsTabActivity_ViewBinding(DataStatisticsTabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under the root or the view is not of
    // the given class; the quoted field name goes into that error.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.imgScope = Utils.findRequiredViewAsType(source, R.id.img_scope, "field 'imgScope'", ImageView.class);
    target.llScope = Utils.findRequiredViewAsType(source, R.id.ll_scope, "field 'llScope'", LinearLayout.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
    target.llAllStore = Utils.findRequiredViewAsType(source, R.id.ll_all_store, "field 'llAllStore'", LinearLayout.class);
    target.llTabRoot = Utils.findRequiredViewAsType(source, R.id.ll_tab_root, "field 'llTabRoot'", LinearLayout.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
  }

  @Override
  public void unbind() {
    DataStatisticsTabActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.fragmentContainer = null;
    target.imgScope = null;
    target.llScope = null;
    target.imgStore = null;
    target.llAllStore = null;
    target.llTabRoot = null;
    target.btnRight = null;
  }
}
