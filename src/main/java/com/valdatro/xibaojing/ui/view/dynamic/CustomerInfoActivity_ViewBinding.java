/*
 * Connects a CustomerInfoActivity to the widgets in its layout. It looks up each widget by
 * resource id and stores it in a field of the activity, then releases those references on request.
 * All lookups happen during construction, so the layout must already be inflated into the source
 * view. A missing id, or a widget of the wrong class, stops construction with an exception instead
 * of leaving a field null. The binding keeps the activity in its target field until unbind, which
 * nulls every field it set and refuses to run a second time; so it is created once after the
 * content view exists and unbound at most once.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.widget.textview.HotWordsView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so a holder can keep it as that interface and call unbind
 * without knowing any of the activity's fields.
 */
public class CustomerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private CustomerInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is searched across the
   * whole window hierarchy. If the activity has not set its content view yet, the first lookup
   * finds nothing and throws.
   */
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can be resolved against any view that contains
   * these ids. Assignments run top to bottom and stop at the first failure, so a throw leaves the
   * earlier fields set and the later ones untouched.
   */
  public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the class passed
    // last. The quoted string only names the field in the exception message, which is thrown when
    // the id is absent or the view is of another class.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.x_title_bar_name, "field 'mTitleName'", TextView.class);
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_come_back, "field 'mReturn'", LinearLayout.class);
    target.mAllotCustomer = Utils.findRequiredViewAsType(source, R.id.customer_info_ac_allot_customer_photo, "field 'mAllotCustomer'", RelativeLayout.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_info_customer_name_t_d, "field 'mCustomerName'", TextView.class);
    target.mCustomerCode = Utils.findRequiredViewAsType(source, R.id.customer_info_customer_code_t_d, "field 'mCustomerCode'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.customer_info_customer_mobile_t_d, "field 'mMobile'", TextView.class);
    target.mLastDate = Utils.findRequiredViewAsType(source, R.id.customer_info_last_date_t_d, "field 'mLastDate'", TextView.class);
    target.mLastRecharge = Utils.findRequiredViewAsType(source, R.id.customer_info_last_date_recharge, "field 'mLastRecharge'", TextView.class);
    target.mFiveRecharge = Utils.findRequiredViewAsType(source, R.id.customer_info_last_five_recharge, "field 'mFiveRecharge'", TextView.class);
    target.mFiveConsume = Utils.findRequiredViewAsType(source, R.id.customer_info_last_five_consume, "field 'mFiveConsume'", TextView.class);
    target.mNoStore = Utils.findRequiredViewAsType(source, R.id.customer_info_no_store_t_d, "field 'mNoStore'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.customer_info_store_name_t_d, "field 'mStoreName'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.customer_info_area_name_t_d, "field 'mAreaName'", TextView.class);
    // The widget at this id must be an ImageView or a subclass of it, because the cast is checked
    // against the class argument given here.
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.llStoreInfoRoot = Utils.findRequiredViewAsType(source, R.id.ll_store_info_root, "field 'llStoreInfoRoot'", LinearLayout.class);
    target.mAdviserName = Utils.findRequiredViewAsType(source, R.id.customer_info_assistant_name_t_d, "field 'mAdviserName'", TextView.class);
    target.mBeauticianName = Utils.findRequiredViewAsType(source, R.id.customer_info_beautician_name_t_d, "field 'mBeauticianName'", TextView.class);
    target.tvBaseInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_base_info_count, "field 'tvBaseInfoCount'", TextView.class);
    target.llNoWord = Utils.findRequiredViewAsType(source, R.id.ll_no_word, "field 'llNoWord'", LinearLayout.class);
    target.tvStoreBelongInfo = Utils.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreBelongInfo'", TextView.class);
    // This HotWordsView and the one bound further down under the id hotWordsView are two separate
    // instances, found by different ids. Setting up one does not affect the other.
    target.hotWordsViewBaseInfo = Utils.findRequiredViewAsType(source, R.id.hotWordsView_base_info, "field 'hotWordsViewBaseInfo'", HotWordsView.class);
    // Although the field name suggests an image, it is bound as a TextView, so the widget at this
    // id must be a TextView for the lookup to succeed. Changing only the layout, or only this
    // class argument, breaks binding.
    target.mIvOpenAssistantBaseInfoActivity = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_base_data_more, "field 'mIvOpenAssistantBaseInfoActivity'", TextView.class);
    target.mRlOpenAssistantBaseInfoActivity = Utils.findRequiredViewAsType(source, R.id.rl_customer_info_base_data_more, "field 'mRlOpenAssistantBaseInfoActivity'", RelativeLayout.class);
    target.tvNoBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_base_info, "field 'tvNoBaseInfo'", TextView.class);
    target.rlAddProjectPreferences = Utils.findRequiredViewAsType(source, R.id.ll_add_project, "field 'rlAddProjectPreferences'", RelativeLayout.class);
    target.tvAddProjectPreferences = Utils.findRequiredViewAsType(source, R.id.tv_add_project, "field 'tvAddProjectPreferences'", TextView.class);
    target.imgAddProjectArrow = Utils.findRequiredViewAsType(source, R.id.img_add_project_arrow, "field 'imgAddProjectArrow'", ImageView.class);
    target.tvNoProjectPreferences = Utils.findRequiredViewAsType(source, R.id.tv_no_project, "field 'tvNoProjectPreferences'", TextView.class);
    target.tvNoAiType = Utils.findRequiredViewAsType(source, R.id.tv_no_aiType, "field 'tvNoAiType'", TextView.class);
    target.llPreferencesRoot = Utils.findRequiredViewAsType(source, R.id.customer_info_project_preferences_list_root, "field 'llPreferencesRoot'", LinearLayout.class);
    // The list is bound by the concrete SwipeMenuRecyclerView class, so a different list class at
    // this id in the layout would make this cast fail.
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_info_project_preferences_list, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.mCustomerSex = Utils.findRequiredViewAsType(source, R.id.customer_info_customer_sex_t_d, "field 'mCustomerSex'", TextView.class);
    target.mCustomerAge = Utils.findRequiredViewAsType(source, R.id.customer_info_customer_age_t_d, "field 'mCustomerAge'", TextView.class);
    target.mCustomerBirthday = Utils.findRequiredViewAsType(source, R.id.customer_info_customer_birthday_t_d, "field 'mCustomerBirthday'", TextView.class);
    target.mCustomerBirthdaySurplusDay = Utils.findRequiredViewAsType(source, R.id.customer_info_customer_birthday_surplus_number, "field 'mCustomerBirthdaySurplusDay'", TextView.class);
    target.mPersonalAccountRoot = Utils.findRequiredViewAsType(source, R.id.customer_info_personal_account_root, "field 'mPersonalAccountRoot'", LinearLayout.class);
    target.mPersonalAccountCardsRoot = Utils.findRequiredViewAsType(source, R.id.customer_info_personal_account_cards_root, "field 'mPersonalAccountCardsRoot'", LinearLayout.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvGiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    target.tvReducedAmount = Utils.findRequiredViewAsType(source, R.id.tv_reduced_amount, "field 'tvReducedAmount'", TextView.class);
    target.mProjectFileRoot = Utils.findRequiredViewAsType(source, R.id.customer_info_project_file_root, "field 'mProjectFileRoot'", LinearLayout.class);
    target.mProjectFileListRoot = Utils.findRequiredViewAsType(source, R.id.customer_info_project_file_list_root, "field 'mProjectFileListRoot'", LinearLayout.class);
    target.mClickMessageRoot = Utils.findRequiredViewAsType(source, R.id.activity_customer_info_click_message_root, "field 'mClickMessageRoot'", RelativeLayout.class);
    target.mClickMessageCancel = Utils.findRequiredViewAsType(source, R.id.activity_customer_info_click_message_cancel, "field 'mClickMessageCancel'", TextView.class);
    target.mIvCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_to_call_phone, "field 'mIvCallPhone'", ImageView.class);
    target.mIvWetChat = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_to_wet_chat, "field 'mIvWetChat'", ImageView.class);
    target.mIvSendMessage = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_to_send_message, "field 'mIvSendMessage'", ImageView.class);
    target.mIvSendWechat = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_to_send_wechat, "field 'mIvSendWechat'", ImageView.class);
    target.mIvCallPhoneBig = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_call_phone_big, "field 'mIvCallPhoneBig'", ImageView.class);
    target.mIvCrossBig = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_cross_big, "field 'mIvCrossBig'", ImageView.class);
    target.mIvOpenCustomerConsumeRecordActivity = Utils.findRequiredViewAsType(source, R.id.customer_info_service_file_consume_record, "field 'mIvOpenCustomerConsumeRecordActivity'", LinearLayout.class);
    target.mIvOpenCustomerGotoServiceActivity = Utils.findRequiredViewAsType(source, R.id.customer_info_service_file_goto_service, "field 'mIvOpenCustomerGotoServiceActivity'", LinearLayout.class);
    target.mIvOpenAssistantCharacterTagActivity = Utils.findRequiredViewAsType(source, R.id.customer_info_service_file_personal_record, "field 'mIvOpenAssistantCharacterTagActivity'", LinearLayout.class);
    target.mIvOpenCustomerInfoPlanListActivity = Utils.findRequiredViewAsType(source, R.id.customer_info_service_file_plan_list, "field 'mIvOpenCustomerInfoPlanListActivity'", LinearLayout.class);
    target.mIvOpenCustomerGotoLoseWeightActivity = Utils.findRequiredViewAsType(source, R.id.customer_info_lose_weight_record, "field 'mIvOpenCustomerGotoLoseWeightActivity'", LinearLayout.class);
    target.mIvOpenCustomerGotoCustomerVisitActivity = Utils.findRequiredViewAsType(source, R.id.customer_info_visit_record, "field 'mIvOpenCustomerGotoCustomerVisitActivity'", LinearLayout.class);
    target.mIvOpenCustomerGotoCustomerConsultActivity = Utils.findRequiredViewAsType(source, R.id.customer_info_consult_record, "field 'mIvOpenCustomerGotoCustomerConsultActivity'", LinearLayout.class);
    target.llTizhiRecord = Utils.findRequiredViewAsType(source, R.id.customer_info_tizhi_record, "field 'llTizhiRecord'", LinearLayout.class);
    target.mLLRoot = Utils.findRequiredViewAsType(source, R.id.ll_customer_plan_extra_root, "field 'mLLRoot'", LinearLayout.class);
    target.mExtraRoot = Utils.findRequiredViewAsType(source, R.id.adapter_customer_plan_extra_root, "field 'mExtraRoot'", LinearLayout.class);
    target.hotWordsView = Utils.findRequiredViewAsType(source, R.id.hotWordsView, "field 'hotWordsView'", HotWordsView.class);
    target.llNoClickMore = Utils.findRequiredViewAsType(source, R.id.ll_no_click_more, "field 'llNoClickMore'", LinearLayout.class);
    target.tvClickMore = Utils.findRequiredViewAsType(source, R.id.tv_click_more, "field 'tvClickMore'", TextView.class);
    target.tvNoLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_label, "field 'tvNoLabel'", TextView.class);
    target.llAddLabel = Utils.findRequiredViewAsType(source, R.id.ll_add_label, "field 'llAddLabel'", RelativeLayout.class);
    target.llAddRecord = Utils.findRequiredViewAsType(source, R.id.ll_add_record, "field 'llAddRecord'", LinearLayout.class);
    target.tvAiNameLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_ai_name_left_title, "field 'tvAiNameLeftTitle'", TextView.class);
    target.tvAiNameRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_ai_name_right_title, "field 'tvAiNameRightTitle'", TextView.class);
    target.tvAiNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_ai_name_left, "field 'tvAiNameLeft'", TextView.class);
    // Uses the untyped lookup, which returns a plain View without any cast, so any widget class at
    // this id satisfies it and the field receives it as a View.
    target.viewLineAi = Utils.findRequiredView(source, R.id.view_line_ai, "field 'viewLineAi'");
    target.tvAiNameRight = Utils.findRequiredViewAsType(source, R.id.tv_ai_name_right, "field 'tvAiNameRight'", TextView.class);
    target.llAiValueRoot = Utils.findRequiredViewAsType(source, R.id.ll_ai_value_root, "field 'llAiValueRoot'", LinearLayout.class);
    target.llAiRoot = Utils.findRequiredViewAsType(source, R.id.ll_ai_root, "field 'llAiRoot'", LinearLayout.class);
    target.llLeftRoot = Utils.findRequiredViewAsType(source, R.id.ll_left_root, "field 'llLeftRoot'", LinearLayout.class);
    target.llRightRoot = Utils.findRequiredViewAsType(source, R.id.ll_right_root, "field 'llRightRoot'", LinearLayout.class);
    target.imgAIUpDown = Utils.findRequiredViewAsType(source, R.id.img_ai_up_down, "field 'imgAIUpDown'", ImageView.class);
    // The scroll container is bound by the androidx NestedScrollView class, so the layout must use
    // that class or a subclass of it at this id.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mIvAddRecord = Utils.findRequiredViewAsType(source, R.id.iv_customer_info_add_record, "field 'mIvAddRecord'", ImageView.class);
    // The remark id is cast to TextView, so any TextView subclass placed there, including an
    // editable one, satisfies the lookup. Code that uses tvRemark sees only TextView methods.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'tvRemark'", TextView.class);
    target.imgHeartbeat = Utils.findRequiredViewAsType(source, R.id.img_heartbeat, "field 'imgHeartbeat'", ImageView.class);
    target.tvHeartbeat = Utils.findRequiredViewAsType(source, R.id.tv_heartbeat, "field 'tvHeartbeat'", TextView.class);
    target.imgCommunication = Utils.findRequiredViewAsType(source, R.id.img_communication, "field 'imgCommunication'", ImageView.class);
    target.tvCommunication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
    target.imgColdness = Utils.findRequiredViewAsType(source, R.id.img_coldness, "field 'imgColdness'", ImageView.class);
    target.tvColdness = Utils.findRequiredViewAsType(source, R.id.tv_coldness, "field 'tvColdness'", TextView.class);
    target.llExtendInfoRoot = Utils.findRequiredViewAsType(source, R.id.ll_extend_info_root, "field 'llExtendInfoRoot'", LinearLayout.class);
    target.llBodyFatTest = Utils.findRequiredViewAsType(source, R.id.ll_body_fat_test, "field 'llBodyFatTest'", LinearLayout.class);
    target.llBodyCoreTest = Utils.findRequiredViewAsType(source, R.id.ll_body_core_test, "field 'llBodyCoreTest'", LinearLayout.class);
    target.llSkinDepthTest = Utils.findRequiredViewAsType(source, R.id.ll_skin_depth_test, "field 'llSkinDepthTest'", LinearLayout.class);
    target.llSkinStandardTest = Utils.findRequiredViewAsType(source, R.id.ll_skin_standard_test, "field 'llSkinStandardTest'", LinearLayout.class);
    // This is the last lookup; once it returns without throwing, every field assigned above holds
    // a live view from source.
    target.layoutCustomerHealthFile = Utils.findRequiredViewAsType(source, R.id.layout_customer_health_file, "field 'layoutCustomerHealthFile'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references so they do not outlive the layout. It can succeed only
   * once for each binding instance.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, so the nulling below can still reach the activity after
    // this.target has been cleared.
    CustomerInfoActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of quietly
    // doing nothing, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here stops this binding from holding the activity, while the fields
    // are still cleared afterwards through the local copy.
    this.target = null;

    // Fields are nulled in the same order they were assigned in the constructor. A field added to
    // one list must also be added to the other, or it will either never be bound or keep its view
    // after unbind.
    target.mTitleName = null;
    target.mReturn = null;
    target.mAllotCustomer = null;
    target.mCustomerName = null;
    target.mCustomerCode = null;
    target.mMobile = null;
    target.mLastDate = null;
    target.mLastRecharge = null;
    target.mFiveRecharge = null;
    target.mFiveConsume = null;
    target.mNoStore = null;
    target.mStoreName = null;
    target.mAreaName = null;
    target.imgLevel = null;
    target.llStoreInfoRoot = null;
    target.mAdviserName = null;
    target.mBeauticianName = null;
    target.tvBaseInfoCount = null;
    target.llNoWord = null;
    target.tvStoreBelongInfo = null;
    target.hotWordsViewBaseInfo = null;
    target.mIvOpenAssistantBaseInfoActivity = null;
    target.mRlOpenAssistantBaseInfoActivity = null;
    target.tvNoBaseInfo = null;
    target.rlAddProjectPreferences = null;
    target.tvAddProjectPreferences = null;
    target.imgAddProjectArrow = null;
    target.tvNoProjectPreferences = null;
    target.tvNoAiType = null;
    target.llPreferencesRoot = null;
    target.swipeMenuRecyclerView = null;
    target.mCustomerSex = null;
    target.mCustomerAge = null;
    target.mCustomerBirthday = null;
    target.mCustomerBirthdaySurplusDay = null;
    target.mPersonalAccountRoot = null;
    target.mPersonalAccountCardsRoot = null;
    target.tvRechargeAmount = null;
    target.tvGiveAmount = null;
    target.tvReducedAmount = null;
    target.mProjectFileRoot = null;
    target.mProjectFileListRoot = null;
    target.mClickMessageRoot = null;
    target.mClickMessageCancel = null;
    target.mIvCallPhone = null;
    target.mIvWetChat = null;
    target.mIvSendMessage = null;
    target.mIvSendWechat = null;
    target.mIvCallPhoneBig = null;
    target.mIvCrossBig = null;
    target.mIvOpenCustomerConsumeRecordActivity = null;
    target.mIvOpenCustomerGotoServiceActivity = null;
    target.mIvOpenAssistantCharacterTagActivity = null;
    target.mIvOpenCustomerInfoPlanListActivity = null;
    target.mIvOpenCustomerGotoLoseWeightActivity = null;
    target.mIvOpenCustomerGotoCustomerVisitActivity = null;
    target.mIvOpenCustomerGotoCustomerConsultActivity = null;
    target.llTizhiRecord = null;
    target.mLLRoot = null;
    target.mExtraRoot = null;
    target.hotWordsView = null;
    target.llNoClickMore = null;
    target.tvClickMore = null;
    target.tvNoLabel = null;
    target.llAddLabel = null;
    target.llAddRecord = null;
    target.tvAiNameLeftTitle = null;
    target.tvAiNameRightTitle = null;
    target.tvAiNameLeft = null;
    target.viewLineAi = null;
    target.tvAiNameRight = null;
    target.llAiValueRoot = null;
    target.llAiRoot = null;
    target.llLeftRoot = null;
    target.llRightRoot = null;
    target.imgAIUpDown = null;
    target.nestedScrollView = null;
    target.mIvAddRecord = null;
    target.tvRemark = null;
    target.imgHeartbeat = null;
    target.tvHeartbeat = null;
    target.imgCommunication = null;
    target.tvCommunication = null;
    target.imgColdness = null;
    target.tvColdness = null;
    target.llExtendInfoRoot = null;
    target.llBodyFatTest = null;
    target.llBodyCoreTest = null;
    target.llSkinDepthTest = null;
    target.llSkinStandardTest = null;
    // After this line every field the constructor set is null, so any activity code that touches
    // these views after unbind gets a NullPointerException.
    target.layoutCustomerHealthFile = null;
  }
}
