/*
 * Looks up the title text, back-button row, list and commit button of AssistantBaseInfoActivity by
 * id and stores them in the activity's fields, then nulls those fields on unbind. Each lookup
 * throws if the id is absent or the view has another class, and the error names the field from its
 * description string.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantBaseInfoActivity_ViewBinding implements Unbinder {
  private AssistantBaseInfoActivity target;

  @UiThread
  public AssistantBaseInfoActivity_ViewBinding(AssistantBaseInfoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantBaseInfoActivity_ViewBinding(AssistantBaseInfoActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_base_info, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_base_info_commit, "field 'mCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantBaseInfoActivity target = this.target;
    // A binding can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mCommit = null;
  }
}
