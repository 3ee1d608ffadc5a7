/*
 * Finds each view the send-message screen uses in a view tree, stores it in the matching field of
 * SendMessageXActivity, and sets those fields back to null on unbind. The one-argument constructor
 * searches the activity window's decor view. The two-argument constructor searches any root view
 * it is given. Every lookup is required, so the layout must keep each id below and give it the
 * view class named next to it. A binding can be unbound only once.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.banslidinggridview.MyGridView;

public class SendMessageXActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; a null value therefore means the
   * bindings are already cleared.
   */
  private SendMessageXActivity target;

  public SendMessageXActivity_ViewBinding(SendMessageXActivity target) {
    // The decor view is the root of the whole window, so this works only after the activity's
    // content layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source must be a root that contains every id below; the first missing one stops construction
   * with an exception.
   */
  public SendMessageXActivity_ViewBinding(SendMessageXActivity target, View source) {
    this.target = target;

    // The quoted field name only goes into the exception message when the id is absent or the view
    // is not of the requested class.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_send_message_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_send_message_title_come_back, "field 'mReturn'", LinearLayout.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.x_send_message_title_bar_send, "field 'mSendButton'", RelativeLayout.class);
    target.mSendButtonText = Utils.findRequiredViewAsType(source, R.id.tv_send_message_title_bar_send, "field 'mSendButtonText'", TextView.class);
    target.mSendMessageContent = Utils.findRequiredViewAsType(source, R.id.et_send_message_content, "field 'mSendMessageContent'", EditText.class);
    // MyGridView is the app's own widget, so the layout must use that exact class under this id,
    // not a plain GridView.
    target.mMyGridView = Utils.findRequiredViewAsType(source, R.id.mgv_send_message_phone_and_camera, "field 'mMyGridView'", MyGridView.class);
    target.mNoticeTypeUse = Utils.findRequiredViewAsType(source, R.id.send_message_notice_type_use, "field 'mNoticeTypeUse'", LinearLayout.class);
    target.mSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_send_message_select_time, "field 'mSelectTime'", LinearLayout.class);
    target.mSelectTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_send_message_select_time, "field 'mSelectTimeContent'", TextView.class);
    target.mSelectRemind = Utils.findRequiredViewAsType(source, R.id.ll_send_message_select_remind, "field 'mSelectRemind'", LinearLayout.class);
    target.mSelectRemindContent = Utils.findRequiredViewAsType(source, R.id._send_message_select_remind_content, "field 'mSelectRemindContent'", TextView.class);
    target.mSelectTopic = Utils.findRequiredViewAsType(source, R.id.rl_send_message_select_topic, "field 'mSelectTopic'", LinearLayout.class);
    target.mSelectAt = Utils.findRequiredViewAsType(source, R.id.rl_send_message_select_at, "field 'mSelectAt'", LinearLayout.class);
    target.mCalcNumber = Utils.findRequiredViewAsType(source, R.id.rl_send_message_calc_number, "field 'mCalcNumber'", TextView.class);
    target.mShareOrNoticeRangeRoot = Utils.findRequiredViewAsType(source, R.id.rl_send_message_share_range_root, "field 'mShareOrNoticeRangeRoot'", LinearLayout.class);
    target.mShareOrNoticeRange = Utils.findRequiredViewAsType(source, R.id.rl_send_message_share_range, "field 'mShareOrNoticeRange'", LinearLayout.class);
    target.mShareOrNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_send_message_share_notice_name, "field 'mShareOrNoticeName'", TextView.class);
    target.mShareOrNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_send_message_share_range, "field 'mShareOrNoticeContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // finds null and throws instead of clearing twice.
    SendMessageXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the views, so later use of these
    // fields after unbind gets null.
    target.mTitleName = null;
    target.mReturn = null;
    target.mSendButton = null;
    target.mSendButtonText = null;
    target.mSendMessageContent = null;
    target.mMyGridView = null;
    target.mNoticeTypeUse = null;
    target.mSelectTime = null;
    target.mSelectTimeContent = null;
    target.mSelectRemind = null;
    target.mSelectRemindContent = null;
    target.mSelectTopic = null;
    target.mSelectAt = null;
    target.mCalcNumber = null;
    target.mShareOrNoticeRangeRoot = null;
    target.mShareOrNoticeRange = null;
    target.mShareOrNoticeName = null;
    target.mShareOrNoticeContent = null;
  }
}
