/*
 * Wires a DataBoardWeekFragment to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up every view it needs by resource id inside the given source
 * view and stores it in a field of the fragment. The object keeps the fragment until unbind is
 * called, and unbind then clears the same fields so the fragment no longer holds the views. The
 * constructor must run first: calling unbind twice, or after the fragment reference has been
 * dropped, throws instead of silently clearing again.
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
 * One instance serves one fragment and one view tree; a new view tree needs a new instance,
 * because unbind can only succeed once.
 */
public class DataBoardWeekFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  private DataBoardWeekFragment target;

  /**
   * The source should be the root view that holds every id listed below; the lookups search only
   * beneath it, so passing another view makes the required lookups fail.
   */
  public DataBoardWeekFragment_ViewBinding(DataBoardWeekFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks that it has the requested class; a
    // missing or mistyped view raises an IllegalStateException, and the quoted field name appears
    // in the message.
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
    target.mRevenueKaKou = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_revenue_kakou, "field 'mRevenueKaKou'", TextView.class);
    target.mHistoryKaKou = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_history_kakou, "field 'mHistoryKaKou'", TextView.class);
    target.mHistoryProject = Utils.findRequiredViewAsType(source, R.id.fg_data_board_dw_history_project, "field 'mHistoryProject'", TextView.class);
    // From here the lookups bind LinearLayout containers, named with a root prefix, and ImageView
    // icons alongside the TextView values; the class passed to each lookup must match the widget
    // declared in the layout.
    target.mRootSubTimes = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_sub_times, "field 'mRootSubTimes'", LinearLayout.class);
    target.mRootPassengerFlow = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_flow, "field 'mRootPassengerFlow'", LinearLayout.class);
    target.mImgPassengerFlow = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_passenger_flow, "field 'mImgPassengerFlow'", ImageView.class);
    target.mRootPassengerPerson = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_person, "field 'mRootPassengerPerson'", LinearLayout.class);
    target.mImgPassengerPerson = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_passenger_person, "field 'mImgPassengerPerson'", ImageView.class);
    target.mRootPassengerNew = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_new, "field 'mRootPassengerNew'", LinearLayout.class);
    target.mRootPassengerVip = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_passenger_vip, "field 'mRootPassengerVip'", LinearLayout.class);
    // The id and the field differ in word order here: the image id ends in vip_passenger while the
    // field is mImgPassengerVip, so renaming either side must keep this pairing.
    target.mImgPassengerVip = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_vip_passenger, "field 'mImgPassengerVip'", ImageView.class);
    target.mImgPassengerNew = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_new_passenger, "field 'mImgPassengerNew'", ImageView.class);
    target.mRootDwProject = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_project, "field 'mRootDwProject'", LinearLayout.class);
    target.mRootSubscriberIncome = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_subscriber_income, "field 'mRootSubscriberIncome'", LinearLayout.class);
    target.mRootLiveIncome = Utils.findRequiredViewAsType(source, R.id.root_data_board_dw_live_income, "field 'mRootLiveIncome'", LinearLayout.class);
    // Not every binding uses the m prefix; tvSmName and tvEmName follow a different naming style
    // but are bound and cleared like the rest.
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

  @Override
  public void unbind() {
    // The field is copied to a local first so the instance field can be nulled before the
    // fragment's fields are cleared through the local copy.
    DataBoardWeekFragment target = this.target;
    // A second call finds the field already null and fails here. The fragment's fields are
    // therefore never cleared twice, and a misplaced extra call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this object no longer holds the fragment, even though the
    // clearing below is still under way.
    this.target = null;

    // Every field assigned in the constructor is set back to null in the same order; a field added
    // to one list must also be added to the other, or the fragment keeps a reference to an old
    // view.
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
    // The containers and icons are cleared after the text values, mirroring the constructor, so
    // the two lists can be compared line by line.
    target.mRootSubTimes = null;
    target.mRootPassengerFlow = null;
    target.mImgPassengerFlow = null;
    target.mRootPassengerPerson = null;
    target.mImgPassengerPerson = null;
    target.mRootPassengerNew = null;
    target.mRootPassengerVip = null;
    target.mImgPassengerVip = null;
    target.mImgPassengerNew = null;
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
    // After this line the fragment holds none of the bound views, and any code that reads these
    // fields before a new binding runs will get null.
    target.mRootHistoryProject = null;
  }
}
