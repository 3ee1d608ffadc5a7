/*
 * Connects the eleven annotated view fields of AssistantRecordServiceActivity, from the title bar
 * to the submit button, to views found under a root view, and clears them again. The one-argument
 * constructor uses the activity's window decor view as that root. unbind nulls each field and the
 * stored target, so a binding can be released only once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantRecordServiceActivity_ViewBinding implements Unbinder {
  private AssistantRecordServiceActivity target;

  public AssistantRecordServiceActivity_ViewBinding(AssistantRecordServiceActivity target) {
    // The decor view holds the content only after the activity has set it, so binding earlier
    // fails on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AssistantRecordServiceActivity_ViewBinding(AssistantRecordServiceActivity target,
      View source) {
    this.target = target;

    // The activity's methods use these fields without null checks. A missing id or wrong widget
    // type therefore throws here, with the field name in the message.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mBaseInfoRoot = Utils.findRequiredViewAsType(source, R.id.assistant_record_service_base_info_root, "field 'mBaseInfoRoot'", LinearLayout.class);
    target.mBaseInfoPercent = Utils.findRequiredViewAsType(source, R.id.ac_assistant_record_service_base_info, "field 'mBaseInfoPercent'", TextView.class);
    target.mFollowRecordRoot = Utils.findRequiredViewAsType(source, R.id.assistant_record_service_follow_record_root, "field 'mFollowRecordRoot'", LinearLayout.class);
    target.mFollowRecordPercent = Utils.findRequiredViewAsType(source, R.id.assistant_record_service_follow_record, "field 'mFollowRecordPercent'", TextView.class);
    target.mCharacterTagsRoot = Utils.findRequiredViewAsType(source, R.id.assistant_record_service_character_tags_root, "field 'mCharacterTagsRoot'", LinearLayout.class);
    target.mCharacterTagsPercent = Utils.findRequiredViewAsType(source, R.id.assistant_record_service_character_tags, "field 'mCharacterTagsPercent'", TextView.class);
    target.mProjectFileRoot = Utils.findRequiredViewAsType(source, R.id.assistant_record_service_project_file_root, "field 'mProjectFileRoot'", LinearLayout.class);
    target.mProjectFilePercent = Utils.findRequiredViewAsType(source, R.id.assistant_record_service_project_file, "field 'mProjectFilePercent'", TextView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.ac_assistant_record_service_commit, "field 'mCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    AssistantRecordServiceActivity target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any late presenter callback that touches these fields would see nulls.
    target.mTitleName = null;
    target.mReturn = null;
    target.mBaseInfoRoot = null;
    target.mBaseInfoPercent = null;
    target.mFollowRecordRoot = null;
    target.mFollowRecordPercent = null;
    target.mCharacterTagsRoot = null;
    target.mCharacterTagsPercent = null;
    target.mProjectFileRoot = null;
    target.mProjectFilePercent = null;
    target.mCommit = null;
  }
}
