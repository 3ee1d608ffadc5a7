/*
 * Looks up the header title, back image and RecyclerView of a PhysiqueListActivity by id and
 * writes them into its fields; unbind() later writes null back into the same three fields. Lookups
 * start from the decor view unless a root view is passed in.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class PhysiqueListActivity_ViewBinding implements Unbinder {
  private PhysiqueListActivity target;

  public PhysiqueListActivity_ViewBinding(PhysiqueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysiqueListActivity_ViewBinding(PhysiqueListActivity target, View source) {
    this.target = target;

    // If any of these three ids is missing from the searched tree, or belongs to a view of another
    // class, the constructor throws partway through.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'mReturn'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhysiqueListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.recyclerView = null;
  }
}
