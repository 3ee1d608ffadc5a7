/*
 * Fills the seven view fields of AssistantCharacterTagActivity, from the title bar to the tag
 * input and commit button, by looking up each id under one root view, and nulls them again on
 * unbind. A missing id or a view of the wrong class makes the lookup throw, with the quoted field
 * name in the message.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantCharacterTagActivity_ViewBinding implements Unbinder {
  private AssistantCharacterTagActivity target;

  @UiThread
  public AssistantCharacterTagActivity_ViewBinding(AssistantCharacterTagActivity target) {
    // Uses the window's decor view as the search root, so it covers the whole activity layout,
    // which must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantCharacterTagActivity_ViewBinding(AssistantCharacterTagActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_assistant_character_tag, "field 'mRecyclerView'", RecyclerView.class);
    // mSort is the sort bar that the activity hides while the soft keyboard is open.
    target.mSort = Utils.findRequiredViewAsType(source, R.id.rl_ac_assistant_character_tag_sort, "field 'mSort'", RelativeLayout.class);
    target.mEditTextRoot = Utils.findRequiredViewAsType(source, R.id.ll_ac_assistant_character_tag_content, "field 'mEditTextRoot'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_ac_assistant_character_tag_content, "field 'mEditText'", EditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.tv_ac_assistant_character_tag_commit, "field 'mCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantCharacterTagActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mRecyclerView = null;
    target.mSort = null;
    target.mEditTextRoot = null;
    target.mEditText = null;
    target.mCommit = null;
  }
}
