/*
 * Binds the back button and list of AssistantVisitingInfoActivity to views found by id, and clears
 * them. The back control is an ImageView with an id of its own, not the shared title-bar
 * container. A missing id or a mismatched type fails with the quoted field name. unbind nulls both
 * fields and throws if repeated.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantVisitingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means already released.
   */
  private AssistantVisitingInfoActivity target;

  @UiThread
  public AssistantVisitingInfoActivity_ViewBinding(AssistantVisitingInfoActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantVisitingInfoActivity_ViewBinding(AssistantVisitingInfoActivity target,
      View source) {
    this.target = target;

    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ac_assistant_remind_info_come_back, "field 'mReturn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_remind_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssistantVisitingInfoActivity target = this.target;
    // Prevents a double unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturn = null;
    target.mRecyclerView = null;
  }
}
