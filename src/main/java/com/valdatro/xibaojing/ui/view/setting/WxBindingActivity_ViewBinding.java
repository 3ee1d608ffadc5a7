/*
 * Connects the five view fields of WxBindingActivity to layout views by id, and clears them again
 * in unbind.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WxBindingActivity_ViewBinding implements Unbinder {
  private WxBindingActivity target;

  public WxBindingActivity_ViewBinding(WxBindingActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxBindingActivity_ViewBinding(WxBindingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // error message names the field.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.rclList = Utils.findRequiredViewAsType(source, R.id.rcl_list, "field 'rclList'", SwipeMenuRecyclerView.class);
    target.rlAddRoot = Utils.findRequiredViewAsType(source, R.id.rl_add_root, "field 'rlAddRoot'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    WxBindingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textHeadTitle = null;
    target.rclList = null;
    target.rlAddRoot = null;
    target.nestedScrollView = null;
  }
}
