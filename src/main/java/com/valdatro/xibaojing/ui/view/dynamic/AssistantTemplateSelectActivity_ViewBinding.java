/*
 * Binds the title name, back container and list of AssistantTemplateSelectActivity to views found
 * by id, and releases them. Lookups start at the window's decor view unless a root view is passed.
 * A missing id or a mismatched type fails the lookup with the quoted field name. unbind nulls all
 * three fields and throws on a second call.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantTemplateSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; unbind sets it to null.
   */
  private AssistantTemplateSelectActivity target;

  @UiThread
  public AssistantTemplateSelectActivity_ViewBinding(AssistantTemplateSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantTemplateSelectActivity_ViewBinding(AssistantTemplateSelectActivity target,
      View source) {
    this.target = target;

    // The first two ids belong to the title bar that other screens in this package also bind.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // The list view needs the RecyclerView type; any other view under this id fails the lookup.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_select, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistantTemplateSelectActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
