/*
 * Binds the five view fields of AssistantServiceNoteActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view, so it needs the
 * content view to be set already. Each lookup casts to the field's declared type and fails, naming
 * the quoted field, if the id is absent or the type differs. unbind nulls every field and may run
 * once only.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantServiceNoteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private AssistantServiceNoteActivity target;

  @UiThread
  public AssistantServiceNoteActivity_ViewBinding(AssistantServiceNoteActivity target) {
    // Delegates with the decor view as the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantServiceNoteActivity_ViewBinding(AssistantServiceNoteActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_ac_assistant_service_note_content, "field 'mEditText'", EditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_service_note_commit, "field 'mCommit'", TextView.class);
    target.mCommitRoot = Utils.findRequiredViewAsType(source, R.id.ac_assistant_service_note_commit_root, "field 'mCommitRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssistantServiceNoteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mEditText = null;
    target.mCommit = null;
    target.mCommitRoot = null;
  }
}
