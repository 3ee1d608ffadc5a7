/*
 * Attaches the day data-board views of DataBoardDayFragment to its fields and releases them again.
 * The constructor fetches each view by id from source and stores it on target: the value TextViews
 * first, then the LinearLayout rows with their icons, with two name labels placed among the rows.
 * unbind drops the target reference and then nulls the same fields in the same order. The two run
 * once each, constructor then unbind, and a repeated unbind throws.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;

/**
 * Lets the fragment release all of these view fields through one Unbinder call.
 */
public class DataBoardDayFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null once unbind has run, which is how a second call is detected.
   */
  private DataBoardDayFragment target;

  /**
   * source must contain every id below with the declared view class. All lookups are required, so
   * the first missing or mismatched view stops binding with an exception quoting the field name,
   * and the later fields stay unassigned.
   */
  public DataBoardDayFragment_ViewBinding(DataBoardDayFragment target, View source) {
    this.target = target;

    // The value labels share the fg_data_board_dw_ id prefix and are bound as plain TextViews.
    // Nothing in this class gives them listeners.
    target.mSubTimes = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_sub_times, "field 'mSubTimes'", TextView.class);
    target.mWaitService = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_wait_service, "field 'mWaitService'", TextView.class);
    target.mFinishService = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_finish_service, "field 'mFinishService'", TextView.class);
    target.mServiceGoing = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_service_going, "field 'mServiceGoing'", TextView.class);
    target.mPassengerFlow = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_passenger_flow, "field 'mPassengerFlow'", TextView.class);
    target.mPassengerPerson = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_passenger_person, "field 'mPassengerPerson'", TextView.class);
    target.mNewPassenger = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_new_passenger, "field 'mNewPassenger'", TextView.class);
    target.mVipPassenger = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_vip_passenger, "field 'mVipPassenger'", TextView.class);
    target.mDwProject = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_project, "field 'mDwProject'", TextView.class);
    target.mSubscriberIncome = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_subscriber_income, "field 'mSubscriberIncome'", TextView.class);
    target.mLiveIncome = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_live_income, "field 'mLiveIncome'", TextView.class);
    target.mHistoryIncome = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_history_income, "field 'mHistoryIncome'", TextView.class);
    target.mRevenueIncome = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_revenue_income, "field 'mRevenueIncome'", TextView.class);
    target.mRevenueThing = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_revenue_thing, "field 'mRevenueThing'", TextView.class);
    target.mRevenueProject = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_revenue_project, "field 'mRevenueProject'", TextView.class);
    target.mRevenueGet = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_revenue_get, "field 'mRevenueGet'", TextView.class);
    // The two KaKou labels are bound by their lowercase kakou ids, while the field names keep
    // their own casing.
    target.mRevenueKaKou = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_revenue_kakou, "field 'mRevenueKaKou'", TextView.class);
    target.mHistoryKaKou = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_history_kakou, "field 'mHistoryKaKou'", TextView.class);
    target.mHistoryProject = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_history_project, "field 'mHistoryProject'", TextView.class);
    // The containers use the root_data_board_dw_ prefix and are cast to LinearLayout, so the
    // layout must declare them with that class or binding fails.
    target.mRootSubTimes = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_sub_times, "field 'mRootSubTimes'", LinearLayout.class);
    target.mRootPassengerFlow = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_flow, "field 'mRootPassengerFlow'", LinearLayout.class);
    // Five rows pair their root with an ImageView: passenger flow, passenger person, new
    // passenger, VIP passenger and revenue income. The other roots have no icon field.
    target.mImgPassengerFlow = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_passenger_flow, "field 'mImgPassengerFlow'", ImageView.class);
    target.mRootPassengerPerson = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_person, "field 'mRootPassengerPerson'", LinearLayout.class);
    target.mImgPassengerPerson = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_passenger_person, "field 'mImgPassengerPerson'", ImageView.class);
    target.mRootPassengerNew = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_new, "field 'mRootPassengerNew'", LinearLayout.class);
    // The icon id for the new-passenger row is img_data_board_dw_new_passenger, while its
    // container is root_data_board_dw_passenger_new. Each must match the layout exactly as
    // written.
    target.mImgPassengerNew = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_new_passenger, "field 'mImgPassengerNew'", ImageView.class);
    target.mRootPassengerVip = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_vip, "field 'mRootPassengerVip'", LinearLayout.class);
    target.mImgPassengerVip = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_vip_passenger, "field 'mImgPassengerVip'", ImageView.class);
    target.mRootDwProject = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_project, "field 'mRootDwProject'", LinearLayout.class);
    target.mRootSubscriberIncome = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_subscriber_income, "field 'mRootSubscriberIncome'", LinearLayout.class);
    target.mRootLiveIncome = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_live_income, "field 'mRootLiveIncome'", LinearLayout.class);
    // tvSmName and tvEmName are looked up between the income rows. Their position only affects
    // which missing view is reported first.
    target.tvSmName = Utils.findRequiredViewAsType(source, R.id.tv_sm_name, "field 'tvSmName'", TextView.class);
    target.mRootHistoryIncome = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_history_income, "field 'mRootHistoryIncome'", LinearLayout.class);
    target.tvEmName = Utils.findRequiredViewAsType(source, R.id.tv_em_name, "field 'tvEmName'", TextView.class);
    target.mRootRevenueIncome = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_revenue_income, "field 'mRootRevenueIncome'", LinearLayout.class);
    target.mImgRevenueIncome = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_revenue_income, "field 'mImgRevenueIncome'", ImageView.class);
    target.mRootRevenueThing = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_revenue_thing, "field 'mRootRevenueThing'", LinearLayout.class);
    target.mRootRevenueProject = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_revenue_project, "field 'mRootRevenueProject'", LinearLayout.class);
    target.mRootRevenueGet = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_revenue_get, "field 'mRootRevenueGet'", LinearLayout.class);
    target.mRootRevenueKaKou = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_revenue_kakou, "field 'mRootRevenueKaKou'", LinearLayout.class);
    target.mRootHistoryKaKou = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_history_kakou, "field 'mRootHistoryKaKou'", LinearLayout.class);
    target.mRootHistoryProject = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_history_project, "field 'mRootHistoryProject'", LinearLayout.class);
  }

  /**
   * Releases every field the constructor assigned, so the fragment holds no views from a layout it
   * no longer shows.
   */
  @Override
  public void unbind() {
    DataBoardDayFragment target = this.target;
    // A binding is single-use: calling unbind again throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked spent first.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order. A field added to
    // one list must be added to the other, or its view stays referenced after unbind.
    target.mSubTimes = null;
    target.mWaitService = null;
    target.mFinishService = null;
    target.mServiceGoing = null;
    target.mPassengerFlow = null;
    target.mPassengerPerson = null;
    target.mNewPassenger = null;
    target.mVipPassenger = null;
    target.mDwProject = null;
    target.mSubscriberIncome = null;
    target.mLiveIncome = null;
    target.mHistoryIncome = null;
    target.mRevenueIncome = null;
    target.mRevenueThing = null;
    target.mRevenueProject = null;
    target.mRevenueGet = null;
    target.mRevenueKaKou = null;
    target.mHistoryKaKou = null;
    target.mHistoryProject = null;
    target.mRootSubTimes = null;
    target.mRootPassengerFlow = null;
    target.mImgPassengerFlow = null;
    target.mRootPassengerPerson = null;
    target.mImgPassengerPerson = null;
    target.mRootPassengerNew = null;
    target.mImgPassengerNew = null;
    target.mRootPassengerVip = null;
    target.mImgPassengerVip = null;
    target.mRootDwProject = null;
    target.mRootSubscriberIncome = null;
    target.mRootLiveIncome = null;
    target.tvSmName = null;
    target.mRootHistoryIncome = null;
    target.tvEmName = null;
    target.mRootRevenueIncome = null;
    target.mImgRevenueIncome = null;
    target.mRootRevenueThing = null;
    target.mRootRevenueProject = null;
    target.mRootRevenueGet = null;
    target.mRootRevenueKaKou = null;
    target.mRootHistoryKaKou = null;
    // After this line all of the fragment's bound view fields are null, so code that reads them
    // later must check for null first.
    target.mRootHistoryProject = null;
  }
}
