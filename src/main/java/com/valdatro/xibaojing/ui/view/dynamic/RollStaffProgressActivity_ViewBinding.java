/*
 * Binds RollStaffProgressActivity's view fields. The constructor looks up each id in a root view
 * and stores it in the matching activity field; the one-argument form uses the window's decor view
 * as root. unbind clears the fields again.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class RollStaffProgressActivity_ViewBinding implements Unbinder {
  private RollStaffProgressActivity target;

  public RollStaffProgressActivity_ViewBinding(RollStaffProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RollStaffProgressActivity_ViewBinding(RollStaffProgressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // type.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", ImageView.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    RollStaffProgressActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.imageRight = null;
    target.rlcList = null;
    target.tvNoData = null;
  }
}
