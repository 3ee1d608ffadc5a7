/*
 * Looks up every view of the day report detail screen by resource id and writes each one into a
 * field of the activity, then clears those fields again when the binding is released. The
 * constructors run all lookups at once against a root view, so the layout must already be inflated
 * into that view when the binding is created. The binding keeps the activity as its target until
 * unbind, which nulls every field it set and drops the target, so each instance can be unbound
 * only once. Lookup and clearing walk the same field list, so a field added to one must be added
 * to the other.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Implements Unbinder, so whoever holds this object can release all the view references with one
 * unbind call without knowing the field list.
 */
public class DayReportInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null, and that null state is what makes a
   * second unbind fail.
   */
  private DayReportInfoActivity target;

  /**
   * Binds an activity against its window's decor view, which contains the content view once
   * setContentView has run. Called earlier, the ids would not be found and the first required
   * lookup would throw.
   */
  public DayReportInfoActivity_ViewBinding(DayReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields from the given root. The fields are assigned directly from this
   * class, so they cannot be private on the activity.
   */
  public DayReportInfoActivity_ViewBinding(DayReportInfoActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup finds the view with that id under source and casts it to the given class. If the
    // id is missing or the view has another type, the call throws, and the quoted field name is
    // what the error message reports. One failing lookup leaves every later field unassigned.
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.rl_ac_day_report_info_root, "field 'mLayoutRoot'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_name, "field 'mName'", TextView.class);
    target.mJob = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_job, "field 'mJob'", TextView.class);
    // mReturn is typed as a LinearLayout, so the layout must declare this id on a LinearLayout,
    // and changing that XML element's type breaks the cast at bind time.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.x_day_report_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_ac_day_report_date, "field 'mTvDate'", TextView.class);
    target.mDateRoot = Utils.findRequiredViewAsType(source, R.id.ll_day_report_info_date, "field 'mDateRoot'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_day_report_info, "field 'mScrollView'", ScrollView.class);
    // The class passed is the AndroidX RecyclerView, so the layout must use that same class or the
    // type check fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ac_day_report_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_ac_day_report_no_finish, "field 'mNoFinishNumber'", TextView.class);
    // CommonTabLayout is a tab bar view from the flyco tab layout library. It is looked up like
    // any other view, and no listeners are attached to it in this class.
    target.mCtlJobType = Utils.findRequiredViewAsType(source, R.id.ctl_ac_day_report_job_type, "field 'mCtlJobType'", CommonTabLayout.class);
    target.mDayReportRoot = Utils.findRequiredViewAsType(source, R.id.day_report_info_report_content_root, "field 'mDayReportRoot'", LinearLayout.class);
    target.mDayReportEdit = Utils.findRequiredViewAsType(source, R.id.day_report_info_report_content_edit, "field 'mDayReportEdit'", ImageView.class);
    target.mDayReportContentTextView = Utils.findRequiredViewAsType(source, R.id.day_report_info_report_content_l, "field 'mDayReportContentTextView'", TextView.class);
    target.mDayReportContentDate = Utils.findRequiredViewAsType(source, R.id.day_report_info_report_content_date, "field 'mDayReportContentDate'", TextView.class);
    target.mDayReportContentTime = Utils.findRequiredViewAsType(source, R.id.day_report_info_report_content_time, "field 'mDayReportContentTime'", TextView.class);
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.iv_ac_day_report_edit_button, "field 'mEditButton'", ImageView.class);
    // The read and comment sections are bound as plain views only, and this class attaches no
    // click listeners to them.
    target.mReadAvatarRoot = Utils.findRequiredViewAsType(source, R.id.ll_day_report_read_avatar_root, "field 'mReadAvatarRoot'", LinearLayout.class);
    target.mReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_bar_day_report_reading_p, "field 'mReadNumber'", TextView.class);
    target.mReadAvatarContainer = Utils.findRequiredViewAsType(source, R.id.ll_day_report_read_avatar_container, "field 'mReadAvatarContainer'", LinearLayout.class);
    target.mReadAvatarArrow = Utils.findRequiredViewAsType(source, R.id.iv_day_report_read_avatar_arrow, "field 'mReadAvatarArrow'", ImageView.class);
    target.mDayReportInfoCommentBarRoot = Utils.findRequiredViewAsType(source, R.id.tv_bar_day_report_comment_root, "field 'mDayReportInfoCommentBarRoot'", LinearLayout.class);
    target.mDayReportInfoCommentDetailRoot = Utils.findRequiredViewAsType(source, R.id.ll_day_report_comment_content_root, "field 'mDayReportInfoCommentDetailRoot'", LinearLayout.class);
    target.mCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_day_report_comment_container, "field 'mCommentContainer'", LinearLayout.class);
    target.mCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_bar_day_report_comment_number, "field 'mCommentNumber'", TextView.class);
    target.mCommentButton = Utils.findRequiredViewAsType(source, R.id.iv_bar_day_report_comment_button, "field 'mCommentButton'", ImageView.class);
    // These are four image and label pairs, each looked up separately. The pairing exists only in
    // the names, and nothing here links an image to its label.
    target.imgCash = Utils.findRequiredViewAsType(source, R.id.img_cash, "field 'imgCash'", ImageView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.imgCustomer = Utils.findRequiredViewAsType(source, R.id.img_customer, "field 'imgCustomer'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.imgPro = Utils.findRequiredViewAsType(source, R.id.img_pro, "field 'imgPro'", ImageView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    // Fields are used under their names as they stand. Each statistics row has a value view and a
    // matching _total view, so a layout change must keep both ids for every row or binding fails.
    target.tvSmName = Utils.findRequiredViewAsType(source, R.id.tv_sm_name, "field 'tvSmName'", TextView.class);
    target.tvSmAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_sm_advance_amount, "field 'tvSmAdvanceAmount'", TextView.class);
    target.tvSmAdvanceAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sm_advance_amount_total, "field 'tvSmAdvanceAmountTotal'", TextView.class);
    target.tvEmName = Utils.findRequiredViewAsType(source, R.id.tv_em_name, "field 'tvEmName'", TextView.class);
    target.tvYmAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_ym_advance_amount, "field 'tvYmAdvanceAmount'", TextView.class);
    target.tvYmAdvanceAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_ym_advance_amount_total, "field 'tvYmAdvanceAmountTotal'", TextView.class);
    // Section containers (llCashRoot, llCustomerRoot, llGoodsRoot, llProRoot) are bound after
    // their rows. The order here only decides which missing id is reported first, because all
    // lookups read the same finished view tree.
    target.llCashRoot = Utils.findRequiredViewAsType(source, R.id.ll_cash_root, "field 'llCashRoot'", LinearLayout.class);
    target.tvCustomerFlow = Utils.findRequiredViewAsType(source, R.id.tv_customer_flow, "field 'tvCustomerFlow'", TextView.class);
    target.tvCustomerFlowTotal = Utils.findRequiredViewAsType(source, R.id.tv_customer_flow_total, "field 'tvCustomerFlowTotal'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvCustomerNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_customer_num_total, "field 'tvCustomerNumTotal'", TextView.class);
    target.tvCustomerNumNew = Utils.findRequiredViewAsType(source, R.id.tv_customer_num_new, "field 'tvCustomerNumNew'", TextView.class);
    target.tvCustomerNumNewTotal = Utils.findRequiredViewAsType(source, R.id.tv_customer_num_new_total, "field 'tvCustomerNumNewTotal'", TextView.class);
    target.tvMemberCustomer = Utils.findRequiredViewAsType(source, R.id.tv_member_customer, "field 'tvMemberCustomer'", TextView.class);
    target.tvMemberCustomerTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_customer_total, "field 'tvMemberCustomerTotal'", TextView.class);
    target.tvConsumerProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_consumer_project_num, "field 'tvConsumerProjectNum'", TextView.class);
    target.tvConsumerProjectNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_consumer_project_num_total, "field 'tvConsumerProjectNumTotal'", TextView.class);
    target.llCustomerRoot = Utils.findRequiredViewAsType(source, R.id.ll_customer_root, "field 'llCustomerRoot'", LinearLayout.class);
    target.tvGoodsSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_amount, "field 'tvGoodsSaleAmount'", TextView.class);
    target.tvGoodsSaleAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_amount_total, "field 'tvGoodsSaleAmountTotal'", TextView.class);
    target.tvGoodsPickAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_pick_amount, "field 'tvGoodsPickAmount'", TextView.class);
    target.tvGoodsPickAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_pick_amount_total, "field 'tvGoodsPickAmountTotal'", TextView.class);
    target.llGoodsRoot = Utils.findRequiredViewAsType(source, R.id.ll_goods_root, "field 'llGoodsRoot'", LinearLayout.class);
    target.tvProjectSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_sale_amount, "field 'tvProjectSaleAmount'", TextView.class);
    target.tvProjectSaleAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_project_sale_amount_total, "field 'tvProjectSaleAmountTotal'", TextView.class);
    target.tvConsumerProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_consumer_project_amount, "field 'tvConsumerProjectAmount'", TextView.class);
    target.tvConsumerProjectAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_consumer_project_amount_total, "field 'tvConsumerProjectAmountTotal'", TextView.class);
    target.llProRoot = Utils.findRequiredViewAsType(source, R.id.ll_pro_root, "field 'llProRoot'", LinearLayout.class);
    // The row wrappers are bound last: eleven RelativeLayouts whose names match the eleven value
    // rows above, each typed RelativeLayout in the cast.
    target.rlSmAdvance = Utils.findRequiredViewAsType(source, R.id.rl_sm_advance, "field 'rlSmAdvance'", RelativeLayout.class);
    target.rlYmAdvance = Utils.findRequiredViewAsType(source, R.id.rl_ym_advance, "field 'rlYmAdvance'", RelativeLayout.class);
    target.rlCustomerFlow = Utils.findRequiredViewAsType(source, R.id.rl_customer_flow, "field 'rlCustomerFlow'", RelativeLayout.class);
    target.rlCustomerNum = Utils.findRequiredViewAsType(source, R.id.rl_customer_num, "field 'rlCustomerNum'", RelativeLayout.class);
    target.rlCustomerNumNew = Utils.findRequiredViewAsType(source, R.id.rl_customer_num_new, "field 'rlCustomerNumNew'", RelativeLayout.class);
    target.rlMemberCustomer = Utils.findRequiredViewAsType(source, R.id.rl_member_customer, "field 'rlMemberCustomer'", RelativeLayout.class);
    target.rlConsumerProjectNum = Utils.findRequiredViewAsType(source, R.id.rl_consumer_project_num, "field 'rlConsumerProjectNum'", RelativeLayout.class);
    target.rlGoodsSaleAmount = Utils.findRequiredViewAsType(source, R.id.rl_goods_sale_amount, "field 'rlGoodsSaleAmount'", RelativeLayout.class);
    target.rlGoodsPickAmount = Utils.findRequiredViewAsType(source, R.id.rl_goods_pick_amount, "field 'rlGoodsPickAmount'", RelativeLayout.class);
    target.rlProjectSaleAmount = Utils.findRequiredViewAsType(source, R.id.rl_project_sale_amount, "field 'rlProjectSaleAmount'", RelativeLayout.class);
    target.rlConsumerProjectAmount = Utils.findRequiredViewAsType(source, R.id.rl_consumer_project_amount, "field 'rlConsumerProjectAmount'", RelativeLayout.class);
  }

  /**
   * Releases the view references, so after this the activity no longer holds its views through
   * these fields.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the per-field nulling that still
    // needs the activity.
    DayReportInfoActivity target = this.target;
    // A repeated call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding itself no longer refers to the activity.
    this.target = null;

    // Every field the constructor assigned is nulled here in the same order. After this the
    // activity must not use these fields, because any access would hit a NullPointerException.
    target.mLayoutRoot = null;
    target.mName = null;
    target.mJob = null;
    target.mReturn = null;
    target.mTvDate = null;
    target.mDateRoot = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mNoFinishNumber = null;
    target.mCtlJobType = null;
    target.mDayReportRoot = null;
    target.mDayReportEdit = null;
    target.mDayReportContentTextView = null;
    target.mDayReportContentDate = null;
    target.mDayReportContentTime = null;
    target.mEditButton = null;
    target.mReadAvatarRoot = null;
    target.mReadNumber = null;
    target.mReadAvatarContainer = null;
    target.mReadAvatarArrow = null;
    target.mDayReportInfoCommentBarRoot = null;
    target.mDayReportInfoCommentDetailRoot = null;
    target.mCommentContainer = null;
    target.mCommentNumber = null;
    target.mCommentButton = null;
    target.imgCash = null;
    target.tvCash = null;
    target.imgCustomer = null;
    target.tvCustomer = null;
    target.imgGoods = null;
    target.tvGoods = null;
    target.imgPro = null;
    target.tvPro = null;
    target.tvSmName = null;
    target.tvSmAdvanceAmount = null;
    target.tvSmAdvanceAmountTotal = null;
    target.tvEmName = null;
    target.tvYmAdvanceAmount = null;
    target.tvYmAdvanceAmountTotal = null;
    target.llCashRoot = null;
    target.tvCustomerFlow = null;
    target.tvCustomerFlowTotal = null;
    target.tvCustomerNum = null;
    target.tvCustomerNumTotal = null;
    target.tvCustomerNumNew = null;
    target.tvCustomerNumNewTotal = null;
    target.tvMemberCustomer = null;
    target.tvMemberCustomerTotal = null;
    target.tvConsumerProjectNum = null;
    target.tvConsumerProjectNumTotal = null;
    target.llCustomerRoot = null;
    target.tvGoodsSaleAmount = null;
    target.tvGoodsSaleAmountTotal = null;
    target.tvGoodsPickAmount = null;
    target.tvGoodsPickAmountTotal = null;
    target.llGoodsRoot = null;
    target.tvProjectSaleAmount = null;
    target.tvProjectSaleAmountTotal = null;
    target.tvConsumerProjectAmount = null;
    target.tvConsumerProjectAmountTotal = null;
    target.llProRoot = null;
    // The row wrappers are cleared last, mirroring their lookup order, and the order carries no
    // meaning beyond that.
    target.rlSmAdvance = null;
    target.rlYmAdvance = null;
    target.rlCustomerFlow = null;
    target.rlCustomerNum = null;
    target.rlCustomerNumNew = null;
    target.rlMemberCustomer = null;
    target.rlConsumerProjectNum = null;
    target.rlGoodsSaleAmount = null;
    target.rlGoodsPickAmount = null;
    target.rlProjectSaleAmount = null;
    // After the last field this instance is spent, and binding again needs a new constructor call.
    target.rlConsumerProjectAmount = null;
  }
}
