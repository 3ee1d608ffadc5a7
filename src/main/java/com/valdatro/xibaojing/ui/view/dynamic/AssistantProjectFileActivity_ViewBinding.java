/*
 * Assigns the title, back button and recycler view of AssistantProjectFileActivity from the given
 * view, or from the window's decor view if none is given. Every lookup is required and
 * type-checked. unbind clears these fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantProjectFileActivity_ViewBinding implements Unbinder {
  private AssistantProjectFileActivity target;

  public AssistantProjectFileActivity_ViewBinding(AssistantProjectFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistantProjectFileActivity_ViewBinding(AssistantProjectFileActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_project_file, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistantProjectFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
