/*
 * Fills the four view fields of CookbookShareActivity by resource id and clears them again on
 * unbind. The one-argument constructor looks the views up in the activity window's decor view,
 * while the two-argument one searches any given view. unbind nulls the fields and may run only
 * once per binding object.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class CookbookShareActivity_ViewBinding implements Unbinder {
  private CookbookShareActivity target;

  public CookbookShareActivity_ViewBinding(CookbookShareActivity target) {
    // Without an explicit source view, the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CookbookShareActivity_ViewBinding(CookbookShareActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given class, naming the field in its message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.rlvCookFood = Utils.findRequiredViewAsType(source, R.id.rlv_cook_food, "field 'rlvCookFood'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CookbookShareActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.mTitleName = null;
    target.rlvCookFood = null;
    target.llNoData = null;
  }
}
