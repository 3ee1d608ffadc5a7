/*
 * Binds the title text, back image and RecyclerView of a PhysiqueActivity by view id, and clears
 * them again in unbind(). The one-argument constructor searches from the window's decor view; the
 * two-argument one searches from any root it is given.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PhysiqueActivity_ViewBinding implements Unbinder {
  private PhysiqueActivity target;

  public PhysiqueActivity_ViewBinding(PhysiqueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysiqueActivity_ViewBinding(PhysiqueActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhysiqueActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind() fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.recyclerView = null;
  }
}
