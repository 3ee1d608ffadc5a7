/*
 * Looks up JSYRemindActivity's twelve view fields by id under a root view and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Every lookup is required,
 * so an absent id or a view of the wrong class throws rather than leaving a null field. The fields
 * cover a title bar with its return row, customer name and alias texts, an editable content box,
 * template save, info and hot-template views, and image views named for calling, chat and
 * messaging. After unbind the target is dropped, and a repeat unbind throws IllegalStateException.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class JSYRemindActivity_ViewBinding implements Unbinder {
  private JSYRemindActivity target;

  public JSYRemindActivity_ViewBinding(JSYRemindActivity target) {
    // Uses the decor view, so the activity's layout has to be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JSYRemindActivity_ViewBinding(JSYRemindActivity target, View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerAliasName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_alias_name, "field 'mCustomerAliasName'", TextView.class);
    target.mCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_phone, "field 'mCallPhone'", ImageView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.et_ac_connection_customer_content, "field 'mEditContent'", EditText.class);
    target.mSaveTemplate = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_save, "field 'mSaveTemplate'", LinearLayout.class);
    // The class argument decides the cast, not the id prefix: these tv_ ids must be LinearLayout
    // views in the layout.
    target.mTemplateInfo = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template, "field 'mTemplateInfo'", LinearLayout.class);
    target.mSendWetChat = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_chat, "field 'mSendWetChat'", ImageView.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_message, "field 'mSendMessage'", ImageView.class);
    target.mHotTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template_name, "field 'mHotTemplateName'", TextView.class);
    target.mHotTemplateContainer = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template_container, "field 'mHotTemplateContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JSYRemindActivity target = this.target;
    // The target is nulled on the first unbind, so this check catches a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReturn = null;
    target.mCustomerName = null;
    target.mCustomerAliasName = null;
    target.mCallPhone = null;
    target.mEditContent = null;
    target.mSaveTemplate = null;
    target.mTemplateInfo = null;
    target.mSendWetChat = null;
    target.mSendMessage = null;
    target.mHotTemplateName = null;
    target.mHotTemplateContainer = null;
  }
}
