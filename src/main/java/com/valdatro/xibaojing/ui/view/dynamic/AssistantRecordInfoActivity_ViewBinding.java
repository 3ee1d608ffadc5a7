/*
 * Connects the fields of an AssistantRecordInfoActivity to views in its layout and later clears
 * them. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each field is looked up by resource id and checked
 * against its expected widget type. unbind releases the target and nulls every field that was set,
 * so it can run only once per binding.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantRecordInfoActivity_ViewBinding implements Unbinder {
  private AssistantRecordInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public AssistantRecordInfoActivity_ViewBinding(AssistantRecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistantRecordInfoActivity_ViewBinding(AssistantRecordInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not the stated type, so a layout change fails here rather than as a later null.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.assistant_record_info_come_back, "field 'mReturn'", ImageView.class);
    target.mBaseInfoRoot = Utils.findRequiredViewAsType(source, R.id.record_info_base_info_root, "field 'mBaseInfoRoot'", LinearLayout.class);
    target.mBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.record_info_base_info_container, "field 'mBaseInfoContainer'", LinearLayout.class);
    target.mServiceFollowRecordRoot = Utils.findRequiredViewAsType(source, R.id.record_info_service_follow_record_root, "field 'mServiceFollowRecordRoot'", LinearLayout.class);
    target.mServiceFollowRecordContent = Utils.findRequiredViewAsType(source, R.id.record_info_service_follow_record_content, "field 'mServiceFollowRecordContent'", TextView.class);
    target.mPlanFollowRecordRoot = Utils.findRequiredViewAsType(source, R.id.record_info_plan_follow_record_root, "field 'mPlanFollowRecordRoot'", LinearLayout.class);
    target.mPlanFollowRecordContainer = Utils.findRequiredViewAsType(source, R.id.record_info_plan_follow_record_container, "field 'mPlanFollowRecordContainer'", LinearLayout.class);
    target.mCharacterTagRoot = Utils.findRequiredViewAsType(source, R.id.assistant_record_info_character_tag_root, "field 'mCharacterTagRoot'", LinearLayout.class);
    target.mCharacterTagContainer = Utils.findRequiredViewAsType(source, R.id.assistant_record_info_character_tag_container, "field 'mCharacterTagContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_ac_assistant_record_info_root, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AssistantRecordInfoActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree after teardown.
    target.mReturn = null;
    target.mBaseInfoRoot = null;
    target.mBaseInfoContainer = null;
    target.mServiceFollowRecordRoot = null;
    target.mServiceFollowRecordContent = null;
    target.mPlanFollowRecordRoot = null;
    target.mPlanFollowRecordContainer = null;
    target.mCharacterTagRoot = null;
    target.mCharacterTagContainer = null;
    target.mScrollView = null;
  }
}
