/*
 * Binds thirteen views of AssistantConnectCustomerActivity's layout to its fields: the title-bar
 * name and back row, two customer text labels, a text input, four image views, and three
 * linear-layout containers plus a text label for the template area. Each one is found by id under
 * one root view and checked against the declared class. unbind drops every reference, so the
 * activity no longer holds these views.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantConnectCustomerActivity_ViewBinding implements Unbinder {
  private AssistantConnectCustomerActivity target;

  @UiThread
  public AssistantConnectCustomerActivity_ViewBinding(AssistantConnectCustomerActivity target) {
    // With no root given, the lookup searches the activity window's decor view, so the content
    // layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantConnectCustomerActivity_ViewBinding(AssistantConnectCustomerActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerAliasName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_alias_name, "field 'mCustomerAliasName'", TextView.class);
    // Several ids with a tv_ prefix are bound as ImageView or LinearLayout; the class argument,
    // not the id name, sets the expected type, and a mismatch makes the lookup throw.
    target.mCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_phone, "field 'mCallPhone'", ImageView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.et_ac_connection_customer_content, "field 'mEditContent'", EditText.class);
    target.mSaveTemplate = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_save, "field 'mSaveTemplate'", LinearLayout.class);
    target.mTemplateInfo = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template, "field 'mTemplateInfo'", LinearLayout.class);
    target.mSendWetChat2 = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_wechat, "field 'mSendWetChat2'", ImageView.class);
    target.mSendWetChat = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_chat, "field 'mSendWetChat'", ImageView.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_message, "field 'mSendMessage'", ImageView.class);
    target.mHotTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template_name, "field 'mHotTemplateName'", TextView.class);
    target.mHotTemplateContainer = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template_container, "field 'mHotTemplateContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantConnectCustomerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list has to
    // be added to the other as well.
    target.mTitleName = null;
    target.mReturn = null;
    target.mCustomerName = null;
    target.mCustomerAliasName = null;
    target.mCallPhone = null;
    target.mEditContent = null;
    target.mSaveTemplate = null;
    target.mTemplateInfo = null;
    target.mSendWetChat2 = null;
    target.mSendWetChat = null;
    target.mSendMessage = null;
    target.mHotTemplateName = null;
    target.mHotTemplateContainer = null;
  }
}
