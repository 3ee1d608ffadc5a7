/*
 * Connects the views of a data-board month screen to fields of DataBoardMonthFragment using the
 * ButterKnife library, and disconnects them again. The constructor looks up views by resource id
 * under a root view and stores each one into a field of the fragment. The fields come in repeating
 * groups of a chart image, a value text, a percent progress bar and a goal text, plus a few name
 * texts and standalone images. unbind() must run after the constructor and at most once; it clears
 * the fragment's fields so the fragment no longer holds the views.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentProgressBar;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps the returned object and calls unbind()
 * when the view hierarchy is torn down, typically when the fragment's view is destroyed.
 */
public class DataBoardMonthFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind(); a null value marks the bindings as
   * already cleared, which unbind() checks before doing anything else.
   */
  private DataBoardMonthFragment target;

  /**
   * The source view must already contain every listed id, so this runs after the layout is
   * inflated. Each lookup searches the hierarchy under source, and the results are written
   * straight into the fragment's fields, which therefore cannot be private.
   */
  public DataBoardMonthFragment_ViewBinding(DataBoardMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException if the id is absent under source,
    // and also if the view found is not of the requested class. The quoted "field '...'" text only
    // appears in that error message, to name the field that could not be bound.
    target.mSubscribeChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_subscribe, "field 'mSubscribeChart'", ImageView.class);
    target.mSubscribeOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_subscribe_one, "field 'mSubscribeOne'", TextView.class);
    target.mSubscribeTwo = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_subscribe_two, "field 'mSubscribeTwo'", TextView.class);
    target.mSubscribeThree = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_subscribe_three, "field 'mSubscribeThree'", TextView.class);
    target.mSubscribeFour = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_subscribe_four, "field 'mSubscribeFour'", TextView.class);
    // From here the fields repeat one pattern per metric: an ImageView for the chart, a TextView
    // for the main value, a progress bar, and a TextView for the goal. A layout change to any one
    // group must keep all four ids.
    target.mCustomerFlowChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_customer_flow, "field 'mCustomerFlowChart'", ImageView.class);
    target.mCustomerFlowOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_my_customer_flow_one, "field 'mCustomerFlowOne'", TextView.class);
    // Requesting HorizontalFinishPercentProgressBar means the layout element with this id must be
    // that widget or a subclass of it; a plain progress bar under the same id makes the lookup
    // fail.
    target.mCustomerFlowBar = Utils.findRequiredViewAsType(source, R.id.hfp_data_board_my_customer_flow, "field 'mCustomerFlowBar'", HorizontalFinishPercentProgressBar.class);
    target.mCustomerFlowBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_data_board_customer_flow_goal, "field 'mCustomerFlowBarGoal'", TextView.class);
    target.mCustomerChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_customer, "field 'mCustomerChart'", ImageView.class);
    target.mCustomerOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_customer_one, "field 'mCustomerOne'", TextView.class);
    target.mCustomerBar = Utils.findRequiredViewAsType(source, R.id.hfp_data_board_my_customer, "field 'mCustomerBar'", HorizontalFinishPercentProgressBar.class);
    target.mCustomerBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_data_board_my_customer_goal, "field 'mCustomerBarGoal'", TextView.class);
    target.mNewCustomerChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_new_customer, "field 'mNewCustomerChart'", ImageView.class);
    // Some ids in these groups lack the "_one" suffix used elsewhere, so the field name and the id
    // do not share a fixed pattern; match them by reading each line.
    target.mNewCustomerOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_new_customer, "field 'mNewCustomerOne'", TextView.class);
    target.mNewCustomerBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_new_customer, "field 'mNewCustomerBar'", HorizontalFinishPercentProgressBar.class);
    target.mNewCustomerBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_new_customer_goal, "field 'mNewCustomerBarGoal'", TextView.class);
    target.mVipCustomerChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_vip_customer, "field 'mVipCustomerChart'", ImageView.class);
    target.mVipCustomerOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_vip_customer, "field 'mVipCustomerOne'", TextView.class);
    target.mVipCustomerBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_vip_customer, "field 'mVipCustomerBar'", HorizontalFinishPercentProgressBar.class);
    target.mVipCustomerBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_vip_customer_goal, "field 'mVipCustomerBarGoal'", TextView.class);
    target.mExpectIncomeChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_expect_income, "field 'mExpectIncomeChart'", ImageView.class);
    target.mExpectIncomeOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_expect_income, "field 'mExpectIncomeOne'", TextView.class);
    target.mExpectIncomeBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_expect_income, "field 'mExpectIncomeBar'", HorizontalFinishPercentProgressBar.class);
    target.mExpectIncomeBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_expect_income_goal, "field 'mExpectIncomeBarGoal'", TextView.class);
    target.mLiveIncomeChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_live_income, "field 'mLiveIncomeChart'", ImageView.class);
    target.mLiveIncomeOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_live_income, "field 'mLiveIncomeOne'", TextView.class);
    target.mLiveIncomeBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_live_income, "field 'mLiveIncomeBar'", HorizontalFinishPercentProgressBar.class);
    target.mLiveIncomeBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_live_income_goal, "field 'mLiveIncomeBarGoal'", TextView.class);
    target.mHistoryIncomeChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_history_income, "field 'mHistoryIncomeChart'", ImageView.class);
    target.mHistoryIncomeOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_history_income, "field 'mHistoryIncomeOne'", TextView.class);
    target.mHistoryIncomeBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_history_income, "field 'mHistoryIncomeBar'", HorizontalFinishPercentProgressBar.class);
    target.mHistoryIncomeBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_history_income_goal, "field 'mHistoryIncomeBarGoal'", TextView.class);
    // These two text views sit between the metric groups but do not depend on them; each lookup is
    // independent, so the order of the statements in this constructor does not matter.
    target.tvEmName = Utils.findRequiredViewAsType(source, R.id.tv_em_name, "field 'tvEmName'", TextView.class);
    target.tvSmName = Utils.findRequiredViewAsType(source, R.id.tv_sm_name, "field 'tvSmName'", TextView.class);

    // The later metric groups follow the same chart, value, bar and goal layout as the earlier
    // ones, with ids using the "_fg_data_board_" prefix throughout.
    target.mBusinessIncomeChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_business_income, "field 'mBusinessIncomeChart'", ImageView.class);
    target.mBusinessIncomeOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_business_income, "field 'mBusinessIncomeOne'", TextView.class);
    target.mBusinessIncomeBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_business_income, "field 'mBusinessIncomeBar'", HorizontalFinishPercentProgressBar.class);
    target.mBusinessIncomeBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_business_income_goal, "field 'mBusinessIncomeBarGoal'", TextView.class);
    target.mGoodsSaleChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_goods_sale, "field 'mGoodsSaleChart'", ImageView.class);
    target.mGoodsSaleOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_goods_sale, "field 'mGoodsSaleOne'", TextView.class);
    target.mGoodsSaleBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_goods_sale, "field 'mGoodsSaleBar'", HorizontalFinishPercentProgressBar.class);
    target.mGoodsSaleBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_goods_sale_goal, "field 'mGoodsSaleBarGoal'", TextView.class);
    target.mLiveProjectChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_live_project, "field 'mLiveProjectChart'", ImageView.class);
    target.mLiveProjectOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_live_project, "field 'mLiveProjectOne'", TextView.class);
    target.mLiveProjectBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_live_project, "field 'mLiveProjectBar'", HorizontalFinishPercentProgressBar.class);
    target.mLiveProjectBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_live_project_goal, "field 'mLiveProjectBarGoal'", TextView.class);
    target.mMyProjectCountChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_project_count, "field 'mMyProjectCountChart'", ImageView.class);
    target.mMyProjectCountOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_project_count, "field 'mMyProjectCountOne'", TextView.class);
    target.mMyProjectCountBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_project_count, "field 'mMyProjectCountBar'", HorizontalFinishPercentProgressBar.class);
    // Here the field name places "Count" after "Bar" while the id ends in "project_count_goal".
    // The quoted text repeats the field name, so renaming the field means changing the assignment,
    // this string and the matching line in unbind().
    target.mMyProjectBarCountGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_project_count_goal, "field 'mMyProjectBarCountGoal'", TextView.class);
    target.mGoodsGetChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_goods_get, "field 'mGoodsGetChart'", ImageView.class);
    target.mGoodsGetOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_goods_get, "field 'mGoodsGetOne'", TextView.class);
    target.mGoodsGetBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_goods_get, "field 'mGoodsGetBar'", HorizontalFinishPercentProgressBar.class);
    target.mGoodsGetBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_goods_get_goal, "field 'mGoodsGetBarGoal'", TextView.class);
    // The kakou groups reuse the live-project and history-project id stems with a "_kakou" suffix.
    // They are distinct views, so swapping the two sets would silently show values in the wrong
    // place.
    target.mLiveProjectKakouChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_live_project_kakou, "field 'mLiveProjectKakouChart'", ImageView.class);
    target.mLiveProjectKakouOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_live_project_kakou, "field 'mLiveProjectKakouOne'", TextView.class);
    target.mLiveProjectKakouBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_live_project_kakou, "field 'mLiveProjectKakouBar'", HorizontalFinishPercentProgressBar.class);
    target.mLiveProjectKakouBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_live_project_kakou_goal, "field 'mLiveProjectKakouBarGoal'", TextView.class);
    target.mHistoryProjectKakouChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_history_project_kakou, "field 'mHistoryProjectKakouChart'", ImageView.class);
    target.mHistoryProjectKakouOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_history_project_kakou, "field 'mHistoryProjectKakouOne'", TextView.class);
    target.mHistoryProjectKakouBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_history_project_kakou, "field 'mHistoryProjectKakouBar'", HorizontalFinishPercentProgressBar.class);
    target.mHistoryProjectKakouBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_history_project_kakou_goal, "field 'mHistoryProjectKakouBarGoal'", TextView.class);
    target.mHistoryProjectChart = Utils.findRequiredViewAsType(source, R.id.iv_fg_data_board_my_history_project, "field 'mHistoryProjectChart'", ImageView.class);
    target.mHistoryProjectOne = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_my_history_project, "field 'mHistoryProjectOne'", TextView.class);
    target.mHistoryProjectBar = Utils.findRequiredViewAsType(source, R.id.hfp_fg_data_board_my_history_project, "field 'mHistoryProjectBar'", HorizontalFinishPercentProgressBar.class);
    target.mHistoryProjectBarGoal = Utils.findRequiredViewAsType(source, R.id.tv_fg_data_board_history_project_goal, "field 'mHistoryProjectBarGoal'", TextView.class);
    // These five images use an "img_data_board_dw_" id prefix and have no value, bar or goal
    // partner among the fields bound here.
    target.mImgPassengerFlow = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_passenger_flow, "field 'mImgPassengerFlow'", ImageView.class);
    target.mImgPassengerPerson = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_passenger_person, "field 'mImgPassengerPerson'", ImageView.class);
    target.mImgPassengerNew = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_new_passenger, "field 'mImgPassengerNew'", ImageView.class);
    target.mImgRevenueIncome = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_revenue_income, "field 'mImgRevenueIncome'", ImageView.class);
    target.mImgPassengerVip = Utils.findRequiredViewAsType(source, R.id.img_data_board_dw_vip_passenger, "field 'mImgPassengerVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local so it can be set to null first while the clears below still
    // reach the fragment.
    DataBoardMonthFragment target = this.target;
    // A null target means unbind() has already run, so a second call throws IllegalStateException
    // with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the views drops this object's own reference to the
    // fragment, so the binding no longer keeps the fragment reachable.
    this.target = null;

    // Every field assigned in the constructor is reset here so the fragment stops retaining the
    // old views after its view hierarchy is gone. A field added to the constructor needs a
    // matching line in this list, or the fragment keeps the stale view.
    target.mSubscribeChart = null;
    target.mSubscribeOne = null;
    target.mSubscribeTwo = null;
    target.mSubscribeThree = null;
    target.mSubscribeFour = null;
    target.mCustomerFlowChart = null;
    target.mCustomerFlowOne = null;
    target.mCustomerFlowBar = null;
    target.mCustomerFlowBarGoal = null;
    target.mCustomerChart = null;
    target.mCustomerOne = null;
    target.mCustomerBar = null;
    target.mCustomerBarGoal = null;
    target.mNewCustomerChart = null;
    target.mNewCustomerOne = null;
    target.mNewCustomerBar = null;
    target.mNewCustomerBarGoal = null;
    target.mVipCustomerChart = null;
    target.mVipCustomerOne = null;
    target.mVipCustomerBar = null;
    target.mVipCustomerBarGoal = null;
    target.mExpectIncomeChart = null;
    target.mExpectIncomeOne = null;
    target.mExpectIncomeBar = null;
    target.mExpectIncomeBarGoal = null;
    target.mLiveIncomeChart = null;
    target.mLiveIncomeOne = null;
    target.mLiveIncomeBar = null;
    target.mLiveIncomeBarGoal = null;
    target.mHistoryIncomeChart = null;
    target.mHistoryIncomeOne = null;
    target.mHistoryIncomeBar = null;
    target.mHistoryIncomeBarGoal = null;
    // The two name text views are cleared in the same position they were bound in the constructor,
    // keeping the two lists easy to compare line by line.
    target.tvEmName = null;
    target.tvSmName = null;
    target.mBusinessIncomeChart = null;
    target.mBusinessIncomeOne = null;
    target.mBusinessIncomeBar = null;
    target.mBusinessIncomeBarGoal = null;
    target.mGoodsSaleChart = null;
    target.mGoodsSaleOne = null;
    target.mGoodsSaleBar = null;
    target.mGoodsSaleBarGoal = null;
    target.mLiveProjectChart = null;
    target.mLiveProjectOne = null;
    target.mLiveProjectBar = null;
    target.mLiveProjectBarGoal = null;
    target.mMyProjectCountChart = null;
    target.mMyProjectCountOne = null;
    target.mMyProjectCountBar = null;
    // The field name here must match the one spelled "mMyProjectBarCountGoal" in the constructor,
    // not a name derived from the id.
    target.mMyProjectBarCountGoal = null;
    target.mGoodsGetChart = null;
    target.mGoodsGetOne = null;
    target.mGoodsGetBar = null;
    target.mGoodsGetBarGoal = null;
    target.mLiveProjectKakouChart = null;
    target.mLiveProjectKakouOne = null;
    target.mLiveProjectKakouBar = null;
    target.mLiveProjectKakouBarGoal = null;
    target.mHistoryProjectKakouChart = null;
    target.mHistoryProjectKakouOne = null;
    target.mHistoryProjectKakouBar = null;
    target.mHistoryProjectKakouBarGoal = null;
    target.mHistoryProjectChart = null;
    target.mHistoryProjectOne = null;
    target.mHistoryProjectBar = null;
    target.mHistoryProjectBarGoal = null;
    // The five standalone images are cleared last, mirroring their place at the end of the
    // constructor's lookups.
    target.mImgPassengerFlow = null;
    target.mImgPassengerPerson = null;
    target.mImgPassengerNew = null;
    target.mImgRevenueIncome = null;
    target.mImgPassengerVip = null;
  }
}
