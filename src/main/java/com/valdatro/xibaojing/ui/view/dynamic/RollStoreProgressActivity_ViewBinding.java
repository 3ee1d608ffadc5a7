/*
 * Fills the view fields of a RollStoreProgressActivity by looking up each view by id, and nulls
 * them again on unbind. The one-argument constructor searches under the window's decor view, so
 * the content view must already be set. Every lookup is required: a missing id or a view of the
 * wrong class throws, and the quoted field name appears in the message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class RollStoreProgressActivity_ViewBinding implements Unbinder {
  private RollStoreProgressActivity target;

  @UiThread
  public RollStoreProgressActivity_ViewBinding(RollStoreProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollStoreProgressActivity_ViewBinding(RollStoreProgressActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.imageRight, "field 'imageRight'", ImageView.class);
    target.rlcList = Utils.findRequiredViewAsType(source, R.id.rlc_list, "field 'rlcList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollStoreProgressActivity target = this.target;
    // unbind works only once. A second call finds target null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.imageRight = null;
    target.rlcList = null;
    target.tvNoData = null;
  }
}
