/*
 * Binds the title name, back container and list of AssistantTemplateSelectInfoActivity to views
 * found by id, and releases them. With one argument the search starts at the window's decor view,
 * so the activity's content must already be set. Each lookup checks the view's type against the
 * field and fails with the quoted field name on a mismatch or a missing id. unbind nulls the three
 * fields.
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

public class AssistantTemplateSelectInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; nulled by unbind so a second call can be detected.
   */
  private AssistantTemplateSelectInfoActivity target;

  @UiThread
  public AssistantTemplateSelectInfoActivity_ViewBinding(
      AssistantTemplateSelectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantTemplateSelectInfoActivity_ViewBinding(
      AssistantTemplateSelectInfoActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    // This list id is specific to this screen, while the two ids above belong to the shared title
    // bar.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_template_select_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistantTemplateSelectInfoActivity target = this.target;
    // Calling unbind twice raises IllegalStateException rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
