/*
 * Looks up each widget of the order detail screen by resource id and stores it in the matching
 * field of an OrderFormInfoActivity, then later clears those fields. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set; the
 * two-argument constructor takes any root view. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws at once if an id is absent from the root or names a
 * view of another class, so the layout and these fields must change together. unbind may run only
 * once, and after it every field bound here is null.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

public class OrderFormInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null here marks the binding as already released, which
   * unbind checks before touching any field.
   */
  private OrderFormInfoActivity target;

  /**
   * Delegates to the two-argument constructor with the window's decor view as the search root, so
   * every id below must be somewhere in the activity's inflated window; calling this before
   * setContentView leaves the ids unfound and construction throws.
   */
  public OrderFormInfoActivity_ViewBinding(OrderFormInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in the order written; the first id that is missing or of the wrong class
   * stops construction with an exception whose message uses the quoted field text, and fields
   * assigned before it stay set.
   */
  public OrderFormInfoActivity_ViewBinding(OrderFormInfoActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    // The class argument must match the widget in the layout: a TextView field bound to an id
    // whose view is a LinearLayout makes the lookup throw instead of returning.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mCustomerNameRoot = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_customer_root, "field 'mCustomerNameRoot'", LinearLayout.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_customer_name, "field 'mCustomerName'", TextView.class);
    target.mCustomerAccount = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_alias_name, "field 'mCustomerAccount'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_phone_number, "field 'mPhoneNumber'", TextView.class);
    target.mServiceType = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_service_type, "field 'mServiceType'", TextView.class);
    target.mServiceStatus = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_service_status, "field 'mServiceStatus'", TextView.class);
    target.mPersonListRoot = Utils.findRequiredViewAsType(source, R.id.order_form_info_person_list_root, "field 'mPersonListRoot'", LinearLayout.class);
    target.tvScheduleType = Utils.findRequiredViewAsType(source, R.id.tv_schedule_type, "field 'tvScheduleType'", TextView.class);
    target.mPersonList = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_person_list, "field 'mPersonList'", LinearLayout.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_store_name, "field 'mStoreName'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_area_name, "field 'mAreaName'", TextView.class);
    target.mSubscribeTimeRoot = Utils.findRequiredViewAsType(source, R.id.order_form_info_subscribe_time_root, "field 'mSubscribeTimeRoot'", LinearLayout.class);
    target.mSubscribeTime = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_subscribe_time, "field 'mSubscribeTime'", TextView.class);
    target.mSubscribeTypeRoot = Utils.findRequiredViewAsType(source, R.id.order_form_info_subscribe_type_root, "field 'mSubscribeTypeRoot'", LinearLayout.class);
    target.mSubscribeType = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_subscribe_type, "field 'mSubscribeType'", TextView.class);
    target.mPickTimeName = Utils.findRequiredViewAsType(source, R.id.order_form_info_pick_time_name, "field 'mPickTimeName'", TextView.class);
    target.mPickTime = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_pick_time, "field 'mPickTime'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_order_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderCopy = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_order_copy, "field 'mOrderCopy'", TextView.class);
    target.mNoteRoot = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_note_root, "field 'mNoteRoot'", LinearLayout.class);
    target.mNoteContent = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_note_content, "field 'mNoteContent'", TextView.class);
    target.mNotePerson = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_note_person, "field 'mNotePerson'", TextView.class);
    target.mNotePersonJob = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_note_job, "field 'mNotePersonJob'", TextView.class);
    target.mNoteDate = Utils.findRequiredViewAsType(source, R.id.order_form_normal_service_note_date, "field 'mNoteDate'", TextView.class);
    target.mNoteTime = Utils.findRequiredViewAsType(source, R.id.order_form_info_one_note_time, "field 'mNoteTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.order_form_info_two_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.order_form_info_two_end_time, "field 'mEndTime'", TextView.class);
    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.order_form_info_two_room_name, "field 'mRoomName'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.order_form_info_two_score, "field 'mScore'", TextView.class);
    target.mCommitContent = Utils.findRequiredViewAsType(source, R.id.order_form_info_two_commit_content, "field 'mCommitContent'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.order_form_info_two_integral, "field 'mIntegral'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.order_form_info_remark, "field 'mRemark'", TextView.class);
    target.llServiceInfoRoot = Utils.findRequiredViewAsType(source, R.id.ll_service_info_root, "field 'llServiceInfoRoot'", LinearLayout.class);
    target.mOrderBusinessUnderLine = Utils.findRequiredViewAsType(source, R.id.order_form_info_three_grid_underline, "field 'mOrderBusinessUnderLine'", TextView.class);
    // Only the reference is stored; no layout manager or adapter is set in this class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_form_info_three_grid, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Nulls every field set by the constructor so the activity stops referring to the old view tree;
   * a field added to the constructor needs a matching line here.
   */
  @Override
  public void unbind() {
    OrderFormInfoActivity target = this.target;
    // A second call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Works on the local copy taken above, because this.target is already null at this point.
    target.mTitleName = null;
    target.mReturn = null;
    target.mCustomerNameRoot = null;
    target.mCustomerName = null;
    target.mCustomerAccount = null;
    target.mPhoneNumber = null;
    target.mServiceType = null;
    target.mServiceStatus = null;
    target.mPersonListRoot = null;
    target.tvScheduleType = null;
    target.mPersonList = null;
    target.mStoreName = null;
    target.mAreaName = null;
    target.mSubscribeTimeRoot = null;
    target.mSubscribeTime = null;
    target.mSubscribeTypeRoot = null;
    target.mSubscribeType = null;
    target.mPickTimeName = null;
    target.mPickTime = null;
    target.mOrderNumber = null;
    target.mOrderCopy = null;
    target.mNoteRoot = null;
    target.mNoteContent = null;
    target.mNotePerson = null;
    target.mNotePersonJob = null;
    target.mNoteDate = null;
    target.mNoteTime = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mRoomName = null;
    target.mScore = null;
    target.mCommitContent = null;
    target.mIntegral = null;
    target.mRemark = null;
    target.llServiceInfoRoot = null;
    target.mOrderBusinessUnderLine = null;
    target.mRecyclerView = null;
  }
}
