/*
 * Binds thirteen view fields of AssistantVisitingCustomerActivity to views found by id, and clears
 * them. They cover the title bar, customer name and alias, an editable text field, template
 * controls and several contact buttons. Lookups start at the window's decor view unless a root is
 * given. Each view must match the field's declared type, or binding fails with the quoted field
 * name. unbind sets all thirteen fields to null and may run once only.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class AssistantVisitingCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; nulled by unbind to mark the release.
   */
  private AssistantVisitingCustomerActivity target;

  @UiThread
  public AssistantVisitingCustomerActivity_ViewBinding(AssistantVisitingCustomerActivity target) {
    // Needs the content view set first, because all ids are looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantVisitingCustomerActivity_ViewBinding(AssistantVisitingCustomerActivity target,
      View source) {
    this.target = target;

    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerAliasName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_alias_name, "field 'mCustomerAliasName'", TextView.class);
    // Although the id starts with tv_, the requested type is ImageView, so the layout view must be
    // an ImageView or a subclass.
    target.mCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_phone, "field 'mCallPhone'", ImageView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.et_ac_connection_customer_content, "field 'mEditContent'", EditText.class);
    // The next two ids also start with tv_, yet the fields are LinearLayout; a TextView under
    // these ids would fail the lookup.
    target.mSaveTemplate = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_save, "field 'mSaveTemplate'", LinearLayout.class);
    target.mTemplateInfo = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template, "field 'mTemplateInfo'", LinearLayout.class);
    // mSendWetChat and mSendWechat are separate fields bound to two different ids, both of type
    // ImageView.
    target.mSendWetChat = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_chat, "field 'mSendWetChat'", ImageView.class);
    target.mSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_call_message, "field 'mSendMessage'", ImageView.class);
    target.mSendWechat = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_wechat, "field 'mSendWechat'", ImageView.class);
    // The template name and its container are the last two lookups; unbind clears them too.
    target.mHotTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template_name, "field 'mHotTemplateName'", TextView.class);
    target.mHotTemplateContainer = Utils.findRequiredViewAsType(source, R.id.tv_ac_connection_customer_template_container, "field 'mHotTemplateContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssistantVisitingCustomerActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity code must not touch these
    // views after unbind.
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
    target.mSendWechat = null;
    target.mHotTemplateName = null;
    target.mHotTemplateContainer = null;
  }
}
