/*
 * Shows one customer's detail page and the actions a staff member can take from it. initView reads
 * the customer id and caller context from the intent, registers for phone-state events and asks
 * the presenter for the customer record, the project-file list and an auth token. The presenter
 * answers through the CustomerInfoView callbacks, and onGetCustomerInfo feeds initBaseData, which
 * redraws the whole page and ends with the tizhi, archive, card and label builders. The contact
 * buttons fan out with animations; call, SMS and chat each leave a trace (mCallStateIdle, a
 * request code or a result code) that is checked on return before prompting for a follow-up
 * record. Reloads after a remark save, a preference delete or an edit screen all go back through
 * getCustomerInfo.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PreferencesCustomerInfoAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.eventbus.SelectAllocateCustomerBus;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanCheckActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerInfoView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ScreenUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.popupWindow.JsyPopupWindow;
import com.valdatro.xibaojing.widget.scrollview.SlidingDeleteView;
import com.valdatro.xibaojing.widget.textview.HotWordsView;
import com.valdatro.xibaojing.widget.textview.WarpLinearLayout;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectAllocateCustomerDialog;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for nearly every bound view and as the view the presenter calls
 * back. Every action that needs the customer uses mCustomerId from the intent or mCustomerMobile
 * from the last loaded record.
 */
public class CustomerInfoActivity extends BaseActivity
        implements View.OnClickListener, CustomerInfoView {
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;
    @BindView(R.id.customer_info_assistant_name_t_d)
    TextView mAdviserName;
    @BindView(R.id.customer_info_area_name_t_d)
    TextView mAreaName;
    @BindView(R.id.customer_info_customer_age_t_d)
    TextView mCustomerAge;
    @BindView(R.id.customer_info_customer_birthday_t_d)
    TextView mCustomerBirthday;
    /**
     * Shows the mobile masked by StringUtils.formatMobileHideAreaCode; the raw number is kept in
     * mCustomerMobile for dialing and matching.
     */
    @BindView(R.id.customer_info_customer_mobile_t_d)
    TextView mMobile;
    @BindView(R.id.customer_info_customer_name_t_d)
    TextView mCustomerName;
    @BindView(R.id.customer_info_customer_sex_t_d)
    TextView mCustomerSex;
    @BindView(R.id.customer_info_store_name_t_d)
    TextView mStoreName;
    /**
     * Visible only while the record carries a non-empty last_service_time_tip; initBaseData hides
     * it otherwise.
     */
    @BindView(R.id.customer_info_no_store_t_d)
    TextView mNoStore;
    @BindView(R.id.customer_info_beautician_name_t_d)
    TextView mBeauticianName;
    @BindView(R.id.customer_info_customer_birthday_surplus_number)
    TextView mCustomerBirthdaySurplusDay;
    @BindView(R.id.customer_info_last_date_t_d)
    TextView mLastDate;
    @BindView(R.id.customer_info_last_date_recharge)
    TextView mLastRecharge;
    @BindView(R.id.customer_info_last_five_recharge)
    TextView mFiveRecharge;
    @BindView(R.id.customer_info_last_five_consume)
    TextView mFiveConsume;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.customer_info_tizhi_record)
    LinearLayout llTizhiRecord;
    @BindView(R.id.customer_info_customer_code_t_d)
    TextView mCustomerCode;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.iv_customer_info_base_data_more)
    TextView mIvOpenAssistantBaseInfoActivity;
    @BindView(R.id.rl_customer_info_base_data_more)
    RelativeLayout mRlOpenAssistantBaseInfoActivity;
    @BindView(R.id.iv_customer_info_add_record)
    ImageView mIvAddRecord;
    @BindView(R.id.iv_customer_info_to_wet_chat)
    ImageView mIvWetChat;
    @BindView(R.id.iv_customer_info_to_call_phone)
    ImageView mIvCallPhone;
    @BindView(R.id.iv_customer_info_to_send_wechat)
    ImageView mIvSendWechat;
    @BindView(R.id.iv_customer_info_to_send_message)
    ImageView mIvSendMessage;
    /**
     * Overlay behind the contact fan. Opening the fan tints it gray and makes it swallow touches;
     * closing it clears the tint and lets touches through again.
     */
    @BindView(R.id.activity_customer_info_click_message_root)
    RelativeLayout mClickMessageRoot;
    @BindView(R.id.activity_customer_info_click_message_cancel)
    TextView mClickMessageCancel;
    /**
     * Tapping the cross closes the contact fan and shows the big call button again.
     */
    @BindView(R.id.iv_customer_info_cross_big)
    ImageView mIvCrossBig;
    /**
     * Tapping the big button opens the contact fan and hides itself until the fan is closed; its
     * visibility also tells the end-of-animation listener whether to hide the small icons.
     */
    @BindView(R.id.iv_customer_info_call_phone_big)
    ImageView mIvCallPhoneBig;
    @BindView(R.id.customer_info_consult_record)
    LinearLayout mIvOpenCustomerGotoCustomerConsultActivity;
    @BindView(R.id.customer_info_visit_record)
    LinearLayout mIvOpenCustomerGotoCustomerVisitActivity;
    @BindView(R.id.customer_info_lose_weight_record)
    LinearLayout mIvOpenCustomerGotoLoseWeightActivity;
    @BindView(R.id.customer_info_service_file_goto_service)
    LinearLayout mIvOpenCustomerGotoServiceActivity;
    @BindView(R.id.customer_info_service_file_consume_record)
    LinearLayout mIvOpenCustomerConsumeRecordActivity;
    @BindView(R.id.customer_info_service_file_plan_list)
    LinearLayout mIvOpenCustomerInfoPlanListActivity;
    @BindView(R.id.customer_info_service_file_personal_record)
    LinearLayout mIvOpenAssistantCharacterTagActivity;
    /**
     * Hidden in initView but still wired to onClick, where it loads the adviser and beautician
     * list for reassignment.
     */
    @BindView(R.id.customer_info_ac_allot_customer_photo)
    RelativeLayout mAllotCustomer;
    @BindView(R.id.customer_info_personal_account_root)
    LinearLayout mPersonalAccountRoot;
    @BindView(R.id.customer_info_personal_account_cards_root)
    LinearLayout mPersonalAccountCardsRoot;
    @BindView(R.id.customer_info_project_file_list_root)
    LinearLayout mProjectFileListRoot;
    @BindView(R.id.customer_info_project_file_root)
    LinearLayout mProjectFileRoot;
    /**
     * On API 23 and later, any vertical scroll of this view collapses every open delete panel in
     * the preference list.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.adapter_customer_plan_extra_root)
    LinearLayout mExtraRoot;
    @BindView(R.id.ll_add_label)
    RelativeLayout llAddLabel;
    @BindView(R.id.ll_customer_plan_extra_root)
    LinearLayout mLLRoot;
    /**
     * Shows the basicCustomerData words; a tap opens AssistantBaseInfoActivity for this customer.
     */
    @BindView(R.id.hotWordsView_base_info)
    HotWordsView hotWordsViewBaseInfo;
    /**
     * Shows the customer's labels; initLabelData decides whether the expand text or the alternate
     * row is shown from its laid-out height.
     */
    @BindView(R.id.hotWordsView)
    HotWordsView hotWordsView;
    @BindView(R.id.ll_add_record)
    LinearLayout llAddRecord;
    /**
     * Prediction block. initBaseData shows it with one or two value columns (left and right halves
     * below) depending on which values the record carries.
     */
    @BindView(R.id.ll_ai_root)
    LinearLayout llAiRoot;
    @BindView(R.id.img_ai_up_down)
    ImageView imgAIUpDown;
    @BindView(R.id.tv_ai_name_left)
    TextView tvAiNameLeft;
    @BindView(R.id.tv_ai_name_left_title)
    TextView tvAiNameLeftTitle;
    @BindView(R.id.tv_ai_name_right)
    TextView tvAiNameRight;
    @BindView(R.id.tv_ai_name_right_title)
    TextView tvAiNameRightTitle;
    @BindView(R.id.tv_no_aiType)
    TextView tvNoAiType;
    @BindView(R.id.view_line_ai)
    View viewLineAi;
    @BindView(R.id.ll_right_root)
    LinearLayout llRightRoot;
    @BindView(R.id.ll_left_root)
    LinearLayout llLeftRoot;
    @BindView(R.id.ll_ai_value_root)
    LinearLayout llAiValueRoot;
    /**
     * Holds one block per expand entry; rebuilt from scratch by every initBaseData call.
     */
    @BindView(R.id.ll_extend_info_root)
    LinearLayout llExtendInfoRoot;
    /**
     * Inline store rows built from mapList; cleared before each rebuild so a reload does not
     * duplicate them.
     */
    @BindView(R.id.ll_store_info_root)
    LinearLayout llStoreInfoRoot;
    @BindView(R.id.ll_no_word)
    LinearLayout llNoWord;
    /**
     * Shows how many of the 14 basic fields are still missing, for example 9 when 5 are filled.
     */
    @BindView(R.id.tv_base_info_count)
    TextView tvBaseInfoCount;
    @BindView(R.id.tv_no_base_info)
    TextView tvNoBaseInfo;
    @BindView(R.id.img_heartbeat)
    ImageView imgHeartbeat;
    @BindView(R.id.tv_heartbeat)
    TextView tvHeartbeat;
    @BindView(R.id.img_coldness)
    ImageView imgColdness;
    @BindView(R.id.tv_coldness)
    TextView tvColdness;
    @BindView(R.id.img_communication)
    ImageView imgCommunication;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;
    /**
     * Level badge; a non-empty level shows it and an empty level hides it.
     */
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.tv_reduced_amount)
    TextView tvReducedAmount;
    @BindView(R.id.tv_no_label)
    TextView tvNoLabel;
    @BindView(R.id.tv_click_more)
    TextView tvClickMore;
    @BindView(R.id.ll_no_click_more)
    LinearLayout llNoClickMore;
    @BindView(R.id.ll_body_core_test)
    LinearLayout llBodyCoreTest;
    @BindView(R.id.ll_skin_standard_test)
    LinearLayout llSkinStandardTest;
    @BindView(R.id.ll_skin_depth_test)
    LinearLayout llSkinDepthTest;
    @BindView(R.id.ll_body_fat_test)
    LinearLayout llBodyFatTest;
    /**
     * Request code of the SMS composer; onActivityResult then scans the SMS provider for a message
     * sent today to this customer.
     */
    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;
    /**
     * Request code of the chat screen started from the chat button; its result is read from a
     * string extra.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 8;
    /**
     * Request code of the project-preference editor; RESULT_OK reloads the customer record.
     */
    public static final int QUEST_PREFERENCE_ACTIVITY = 10008;
    /**
     * Request code of the extended-info editor opened from an expand block; RESULT_OK reloads the
     * customer record.
     */
    public static final int QUEST_EXTEND_ACTIVITY = 10009;
    /**
     * Created in initView before any request is made; every network call for this page except
     * preference deletion and the lose-weight flag goes through it.
     */
    public CustomerInfoPresenter mPresenter;

    /**
     * Filled in initView with three colors in low, middle, high order, so index 0 is low and index
     * 2 is high.
     */
    public List<Integer> colorMap = new ArrayList<>();
    /**
     * Filled in initView with three backgrounds in the same low, middle, high order as colorMap.
     */
    public List<Drawable> shapeMap = new ArrayList<>();
    /**
     * False while the contact fan is open; onKeyDown then skips the superclass handling for every
     * key.
     */
    public boolean isReturnClick = true;
    /**
     * Customer code from the last record, passed to the AI add-record screen; stays "" when the
     * record's code is empty.
     */
    private String customerCodec = "";
    /**
     * Logged-in user loaded in initView; its token goes with every request and its company id
     * picks whether the health section shows.
     */
    private UserTable mUserTable;
    /**
     * Set true just before an outgoing call starts from this page; callStateIdle only acts while
     * it is true and clears it at once, so one call gives at most one check.
     */
    public boolean mCallStateIdle = false;
    /**
     * Raw customer mobile from the last record. Stays "" until a record with a non-empty mobile
     * arrives; the call button does nothing while it is empty.
     */
    public String mCustomerMobile = "";
    /**
     * Store-membership list kept from the last record; the store popup parses it when it is first
     * built.
     */
    public ArrayList mapList;

    /**
     * Any denial shows a reminder. The permissions are asked for again on the next tap.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
    }

    /**
     * Passes every permission result to PermissionHelper with this activity and a description
     * string, whatever the request code; the READ_SMS request that onActivityResult makes with
     * code 1001 comes through here too.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String desc = "拨打电话的权限，接受短信的权限，读取通话记录的权限";
        PermissionHelper.requestPermissionsResult(this, requestCode, permissions, desc);
    }

    /**
     * Granting does not repeat the blocked action; the user taps the button again.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {

    }

    /**
     * The subscription is sticky, so the last posted MyPhoneReceiverBus is delivered again when
     * initView registers; mCallStateIdle is still false then, so that replay is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus myPhoneReceiverBus) {
        // Acts only when the receiver reports idle and a call was started from this page.
        if (myPhoneReceiverBus.callStateIdle && mCallStateIdle) {
            // The flag is cleared at once, so a second idle event arriving during or after this
            // check does nothing.
            mCallStateIdle = false;
            // Needs CALL_PHONE and READ_CALL_LOG; without either, the user only gets a reminder,
            // and since the flag is already cleared, the next idle event is ignored too.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // The wait and the provider query run on a worker thread; only the dialog is posted
            // back to the main thread.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    // Waits one second, off the main thread, before reading the call log.
                    SystemClock.sleep(1000);
                    // Asks for duration, type, date and number of every entry, newest first, so
                    // the loop meets the most recent call to this customer before older ones.
                    final Cursor cursor = getContentResolver().query(
                            CallLog.Calls.CONTENT_URI,
                            new String[]{
                                    CallLog.Calls.DURATION,
                                    CallLog.Calls.TYPE,
                                    CallLog.Calls.DATE,
                                    CallLog.Calls.NUMBER},
                            null,
                            null,
                            CallLog.Calls.DATE + " DESC");
                    // The cursor is closed below once the scan is done.
                    if (cursor == null) {
                        return;
                    }
                    // moveToFirst returns false on an empty log, so the body never runs; each pass
                    // advances with moveToNext until it returns false.
                    for (boolean isExist = cursor.moveToFirst(); isExist; isExist = cursor.moveToNext()) {
                        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                        // Plain string equality with mCustomerMobile, so the stored number must
                        // have the same formatting as the customer record to match.
                        if (number.equals(mCustomerMobile)) {
                            int callState = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                            // Only outgoing calls count; incoming and missed entries for the same
                            // number are skipped.
                            if (callState == CallLog.Calls.OUTGOING_TYPE) {
                                long time = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                                // The call must fall on the same day as now, as judged by
                                // CalendarUtils, so yesterday's calls never trigger the prompt.
                                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(time, System.currentTimeMillis())) {
                                    //判断通话时长
                                    long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                                    // A zero duration (the call was not answered) is skipped and
                                    // the scan goes on to older entries. Example: if today's
                                    // latest call rang out with 0 seconds and an earlier one
                                    // lasted 45 seconds, the 45-second entry raises the prompt.
                                    if (duration > 0) {
                                        // The dialog is built on the main thread because this code
                                        // is still on the worker thread.
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TextViewDialog textViewDialog = new TextViewDialog(CustomerInfoActivity.this);
                                                textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                                textViewDialog.show();
                                                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                                    @Override
                                                    public void onClick(boolean isTrue) {
                                                        if (isTrue) {
                                                            Intent intent = new Intent(CustomerInfoActivity.this, CustomerInfoFollowRecordActivity.class);
                                                            intent.putExtra("CustomerId", mCustomerId);
                                                            startActivity(intent);
                                                            // Confirming opens the follow-up record screen for
                                                            // this customer; declining just closes the dialog.
                                                            mCallStateIdle = false;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        // Stops at the first qualifying entry, so one call raises
                                        // at most one prompt.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Runs after the loop ends either way, including after the break, so the
                    // cursor is always closed once it was obtained.
                    cursor.close();
                    mCallStateIdle = false;
                }
            });
        }
    }

    /**
     * Layout resource for this screen, handed to BaseActivity.
     */
    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_info;
    }

    /**
     * Order matters here: the subscriber is registered, intent values read, presenter, adapter and
     * layout manager created and listeners wired before the three requests go out at the end, so
     * every callback finds its objects ready.
     */
    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so registration is skipped if it
        // already happened; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        colorMap.add(getResources().getColor(R.color.color_report_small));//低
        colorMap.add(getResources().getColor(R.color.color_report_middle));//中
        colorMap.add(getResources().getColor(R.color.color_report_big));//高
        shapeMap.add(getResources().getDrawable(R.drawable.x_customer_list_small_bg_shape));//低
        shapeMap.add(getResources().getDrawable(R.drawable.x_customer_list_middle_bg_shape));//中
        shapeMap.add(getResources().getDrawable(R.drawable.x_customer_list_big_bg_shape));//高
        // The customer id comes under the extra "CustomerIdGoToCustomerInfo"; all requests and
        // every screen opened from here use it.
        mCustomerId = getIntent().getStringExtra("CustomerIdGoToCustomerInfo");
        currentDate = getIntent().getStringExtra("currentDate");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        departId = getIntent().getStringExtra("departId");
        // isFromPlan selects which user values onClick hands to PlanCheckActivity.
        isFromPlan = getIntent().getBooleanExtra("isFromPlan", false);
        // Without a date from the caller, today's date in year-month-day form with dashes is used.
        if (currentDate == null) {
            currentDate = DateTimeUtils.formatDateTime(new Date(), "yyyy-MM-dd");
        }
        // Replaces the empty default list with whatever the caller passed, which is null when the
        // extra is absent; it is forwarded untouched to the AI add-record screen.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        //判断是否有健康表单
        String healthCompanyList = SharedPrefUtils.getInstance().getStringValue("healthy_company_list", "");
        // The stored value is a comma-separated list of company ids. Example: "12,34,56" splits
        // into three ids, and the health section shows if the user's company id is "34".
        String[] companyIds = healthCompanyList.split(",");
        for (String companyId : companyIds) {
            if (companyId.equals(mUserTable.getCompanyId())) {
                // One match is enough; the loop stops there. Without a match the section keeps the
                // visibility the layout gives it.
                layoutCustomerHealthFile.setVisibility(View.VISIBLE);
                break;
            }
        }
        mPresenter = new CustomerInfoImpl(this);
        mTitleName.setText("顾客详情");
        // The preference adapter is created but the list uses MyAdapter, which reads
        // preferenceList directly.
        preferencesCustomerInfoAdapter = new PreferencesCustomerInfoAdapter(this);
        myAdapter = new MyAdapter();
        swipeMenuRecyclerView.setAdapter(myAdapter);
        // Vertical scrolling is turned off so the list scrolls as part of the outer
        // NestedScrollView rather than on its own.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        swipeMenuRecyclerView.setLayoutManager(linearLayoutManager);
        // View.setOnScrollChangeListener exists only from API 23, so older devices keep open
        // delete panels while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any vertical movement collapses the delete panel of every row that exists;
                    // getChildAt returns null for positions without a child view, hence the check.
                    if (oldScrollY != scrollY) {
                        if (preferenceList != null && preferenceList.size() > 0) {
                            for (int i = 0; i < preferenceList.size(); i++) {
                                if (swipeMenuRecyclerView.getChildAt(i) != null) {
                                    SlidingDeleteView slidingDeleteView = swipeMenuRecyclerView.getChildAt(i).findViewById(R.id.slidingview);
                                    slidingDeleteView.setDeleteViewGone();
                                }
                            }
                        }
                    }
                }
            });
        }
        // The allot button starts hidden; nothing in this class shows it again.
        mAllotCustomer.setVisibility(View.GONE);
        initEvent();
        // The cancel text shows only while the contact fan is open.
        mClickMessageCancel.setVisibility(View.GONE);
        // The progress dialog opened here is closed by onGetCustomerInfo; the other two callbacks
        // do not touch it.
        startProgressDialog();
        // Starts the three loads in parallel; their callbacks may arrive in any order. Until
        // onRequestAuthToken runs, authToken is null and the test pages are opened with a null
        // token.
        mPresenter.getCustomerInfo(mUserTable.getToken(), mCustomerId);
        mPresenter.getFileProjectInfoList(mUserTable.getToken(), mCustomerId);
        mPresenter.requestAuthToken(mUserTable.getToken(), mUserTable.getId());
    }

    /**
     * Routes taps on these views to onClick. Views not listed here, such as each card's buttons
     * and the label area, get their own listeners when the data is drawn.
     */
    private void initEvent() {
        mReturn.setOnClickListener(this);
        mAllotCustomer.setOnClickListener(this);
        mIvCallPhoneBig.setOnClickListener(this);
        mIvCrossBig.setOnClickListener(this);
        mIvCallPhone.setOnClickListener(this);
        mIvWetChat.setOnClickListener(this);
        mIvSendMessage.setOnClickListener(this);
        mIvSendWechat.setOnClickListener(this);
        llTizhiRecord.setOnClickListener(this);
        llAddRecord.setOnClickListener(this);
        mRlOpenAssistantBaseInfoActivity.setOnClickListener(this);
        mIvOpenCustomerConsumeRecordActivity.setOnClickListener(this);
        mIvOpenCustomerGotoServiceActivity.setOnClickListener(this);
        mIvOpenAssistantCharacterTagActivity.setOnClickListener(this);
        mIvOpenCustomerInfoPlanListActivity.setOnClickListener(this);
        mIvOpenCustomerGotoLoseWeightActivity.setOnClickListener(this);
        mIvOpenCustomerGotoCustomerVisitActivity.setOnClickListener(this);
        mIvOpenCustomerGotoCustomerConsultActivity.setOnClickListener(this);
        imgAIUpDown.setOnClickListener(this);
        tvAddProjectPreferences.setOnClickListener(this);
        tvStoreBelongInfo.setOnClickListener(this);
        mClickMessageCancel.setOnClickListener(this);
        mIvAddRecord.setOnClickListener(this);
        tvRemark.setOnClickListener(this);
        llBodyCoreTest.setOnClickListener(this);
        llSkinStandardTest.setOnClickListener(this);
        llSkinDepthTest.setOnClickListener(this);
        llBodyFatTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap that StringUtils.isDoubleClick reports as too close to the previous one is dropped
        // for every view handled here.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            // Despite the label id, this opens RechargeRecordActivity, sending the customer id
            // under the tag-screen extra key and an empty assistant id.
            case R.id.customer_info_service_file_personal_record:
                intent = new Intent(this, RechargeRecordActivity.class);
                intent.putExtra("CustomerIdToAssistantCharacterTag", mCustomerId);
                intent.putExtra("AssistantIdToAssistantCharacterTag", "");
                startActivity(intent);
                break;
            case R.id.customer_info_service_file_plan_list:
                // Three cases: when opened from a plan, the user, department and date received
                // from the caller are forwarded; a cosmetologist gets their own user values;
                // anyone else sends no user values.
                if (isFromPlan) {
                    startActivity(new Intent(this, PlanCheckActivity.class)
                            .putExtra("isFromCustomerDetail", true)
                            .putExtra("customerId", mCustomerId)
                            .putExtra("userId", userId)
                            .putExtra("userName", userName)
                            .putExtra("departId", departId)
                            .putExtra("currentDate", currentDate)
                            .putExtra("customerMobile", mCustomerMobile)
                            .putExtra("customerName", mCustomerName.getText()));
                } else {
                    if (UserManager.getInstance(mUserTable).isCosmetologist()) {
                        startActivity(new Intent(this, PlanCheckActivity.class)
                                .putExtra("isFromCustomerDetail", true)
                                .putExtra("customerId", mCustomerId)
                                .putExtra("userId", mUserTable.getId())
                                .putExtra("userName", mUserTable.getUsername())
                                .putExtra("departId", mUserTable.getDepartmentId())
                                .putExtra("currentDate", currentDate)
                                .putExtra("customerMobile", mCustomerMobile)
                                .putExtra("customerName", mCustomerName.getText()));
                    } else {
                        startActivity(new Intent(this, PlanCheckActivity.class)
                                .putExtra("isFromCustomerDetail", true)
                                .putExtra("customerId", mCustomerId)
                                .putExtra("currentDate", currentDate)
                                .putExtra("customerMobile", mCustomerMobile)
                                .putExtra("customerName", mCustomerName.getText()));
                    }
                }
                break;
            // The service, visit and consult screens all receive the customer id under the same
            // extra key "CustomerIdGoToService".
            case R.id.customer_info_service_file_goto_service:
                intent = new Intent(this, CustomerGotoServiceActivity.class);
                intent.putExtra("CustomerIdGoToService", mCustomerId);
                startActivity(intent);
                break;
            case R.id.customer_info_service_file_consume_record:
                intent = new Intent(this, CustomerConsumeRecordActivity.class);
                intent.putExtra("CustomerIdGoToConsumeRecord", mCustomerId);
                startActivity(intent);
                break;
            case R.id.customer_info_visit_record:
                intent = new Intent(this, CustomerVisitActivity.class);
                intent.putExtra("CustomerIdGoToService", mCustomerId);
                startActivity(intent);
                break;
            case R.id.customer_info_consult_record:
                intent = new Intent(this, CustomerConsultActivity.class);
                intent.putExtra("CustomerIdGoToService", mCustomerId);
                startActivity(intent);
                break;
            case R.id.customer_info_lose_weight_record:
                // Asks the server whether the health feature is enabled before opening the weight
                // screen; the decision happens in onNext.
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .decryptJsonObject()
                        .getShowHealthCloudFlag("health/healthIndex/getShowHealthCloudFlag", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(final BaseBean baseBean) {
                                if (baseBean == null) {
                                    LogUtils.getInstance().error("请求baseBean为空!!!");
                                    return;
                                }
                                LogUtils.getInstance().error("baseBean.getStatus()" + baseBean.getStatus());
                                if (baseBean.getStatus() == 200) {
                                    // The data is parsed as a double, so "2" and "2.0" both give 2
                                    // and open the weight screen; any other number shows the
                                    // informational popup.
                                    double flag = Double.valueOf(baseBean.getData().toString());
                                    if (flag == 2) {
                                        Intent intent = new Intent(CustomerInfoActivity.this, LoseWeightActivity.class);
                                        intent.putExtra("customerPhone", mCustomerMobile);
                                        startActivity(intent);
                                    } else {
                                        // A newly created window is not showing yet, so it is
                                        // shown centered.
                                        final JsyPopupWindow jsyPopupWindow = new JsyPopupWindow(CustomerInfoActivity.this);
                                        if (jsyPopupWindow.isShowing()) {
                                            jsyPopupWindow.dismiss();
                                        } else {
                                            jsyPopupWindow.showAtLocation(jsyPopupWindow.mView,
                                                    Gravity.CENTER, 0, 0);
                                        }
                                    }
                                } else if (baseBean.getStatus() == 401) {
                                    // Status 401 opens the login screen and shows the server
                                    // message; this page is not finished and stays under it.
                                    LogUtils.getInstance().error("进入LoginActivity的401状态码");
                                    startActivity(new Intent(CustomerInfoActivity.this, LoginActivity.class));
                                    ToastUtils.showToast(CustomerInfoActivity.this, baseBean.getMsg());
                                } else {
                                    ToastUtils.showToast(CustomerInfoActivity.this, baseBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.showToast(CustomerInfoActivity.this, "请求失败");
                            }
                        });
                break;
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.ll_add_record:
                intent = new Intent(CustomerInfoActivity.this, CustomerAIAddRecordActivity.class);
                intent.putExtra("CustomerName", mCustomerName.getText().toString());
                intent.putExtra("CustomerCode", customerCodec);
                intent.putExtra("CustomerId", mCustomerId);
                intent.putExtra("selectBeanList", (Serializable) selectBeanList);
                startActivity(intent);
                break;
            case R.id.customer_info_tizhi_record:
                intent = new Intent(this, PhysiqueResultActivity.class);
                intent.putExtra("CustomerId", mCustomerId);
                startActivity(intent);
                break;
            case R.id.iv_customer_info_to_call_phone:
                if (StringUtils.isEmpty(mCustomerMobile)) {
                    return;
                }
                String info = mCustomerMobile;
                // ACTION_CALL dials directly without the dialer's confirmation step, which is why
                // CALL_PHONE is checked first.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info));
                // 判断App的权限
                if (ActivityCompat.checkSelfPermission(CustomerInfoActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // One request asks for all five phone, SMS and call-log permissions under the
                    // shared request code, then the tap ends without calling.
                    ToastUtils.showToast(CustomerInfoActivity.this, "为了你工作的方便，请你开启电话和通话记录权限");
                    PermissionHelper.with(CustomerInfoActivity.this)
                            .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(
                                    Manifest.permission.CALL_PHONE,
                                    Manifest.permission.RECEIVE_SMS,
                                    Manifest.permission.SEND_SMS,
                                    Manifest.permission.READ_SMS,
                                    Manifest.permission.READ_CALL_LOG
                            )
                            .request();
                    return;
                }
                // Set before the call starts so the idle event after hang-up is recognised by
                // callStateIdle.
                mCallStateIdle = true;
                startActivity(intent);
                // The call state is read only to log it; nothing here branches on it.
                TelephonyManager systemService = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                systemService.getCallState();
                if (systemService.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                    LogUtils.getInstance().error("CustomerInfoActivity---PHONE---无任何状态时");
                } else if (systemService.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                    LogUtils.getInstance().error("CustomerInfoActivity---PHONE---接起电话时");
                } else if (systemService.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
                    LogUtils.getInstance().error("CustomerInfoActivity---PHONE---电话进来时");
                }
                break;
            case R.id.iv_customer_info_to_wet_chat:
                intent = new Intent(this, WXEntryActivity.class);
                // The result returns with request code REQUEST_CODE_SEND_WET_CHAT. onActivityResult
                // acts only if the result code is 200 and reads the outcome from the "resultCode"
                // string extra.
                intent.putExtra("flag", "0");
                intent.putExtra("content", " ");
                startActivityForResult(intent, REQUEST_CODE_SEND_WET_CHAT);
                break;
            case R.id.iv_customer_info_to_send_wechat:
                // The share goes through WechatHelper with a fixed greeting; onActivityResult
                // handles WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO.
                WechatHelper.initShareIntent(this, WechatHelper.WECHAT_PKG, "您好");
                break;
            case R.id.iv_customer_info_to_send_message:
                // Both SEND_SMS and READ_SMS are required because onActivityResult reads the SMS
                // provider after the composer returns.
                if (ActivityCompat.checkSelfPermission(CustomerInfoActivity.this,
                        Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(CustomerInfoActivity.this,
                        Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                    // Opens the SMS composer with an empty body. The result returns under
                    // REQUEST_CODE_SEND_SMS_WET_CHAT, which onActivityResult uses as the request
                    // code.
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mCustomerMobile));
                    // The composer opens addressed to the raw customer mobile.
                    intent.putExtra("sms_body", "");
                    startActivityForResult(intent, REQUEST_CODE_SEND_SMS_WET_CHAT);
                } else {
                    ToastUtils.showToast(CustomerInfoActivity.this, "为了你工作的方便，请你开启电话和通话记录权限");
                    PermissionHelper.with(CustomerInfoActivity.this)
                            .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(
                                    Manifest.permission.CALL_PHONE,
                                    Manifest.permission.RECEIVE_SMS,
                                    Manifest.permission.SEND_SMS,
                                    Manifest.permission.READ_SMS,
                                    Manifest.permission.READ_CALL_LOG
                            )
                            .request();
                }
                break;
            case R.id.iv_customer_info_call_phone_big:
                // Opening the fan: hide the big button, show the cancel text, gray the overlay,
                // disable allot and back in the title bar and block keys through isReturnClick,
                // then animate the four icons out.
                mIvCallPhoneBig.setVisibility(View.GONE);
                mClickMessageCancel.setVisibility(View.VISIBLE);
                mClickMessageRoot.setBackgroundColor(getResources().getColor(R.color.color_gray_shade));
                mAllotCustomer.setClickable(false);
                mAllotCustomer.setFocusable(false);
                mReturn.setClickable(false);
                mReturn.setFocusable(false);
                isReturnClick = false;
                showAnimation();
                // While the fan is open, touches on the overlay are consumed and the parent is
                // told not to intercept them, so the page under it cannot scroll.
                mClickMessageRoot.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (v.getId() == R.id.activity_customer_info_click_message_root) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                break;
            case R.id.iv_customer_info_cross_big:
                // Closing the fan undoes each step of opening it and installs a listener that
                // returns false, so touches reach the page again.
                mIvCallPhoneBig.setVisibility(View.VISIBLE);
                mClickMessageCancel.setVisibility(View.GONE);
                mClickMessageRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
                mAllotCustomer.setClickable(true);
                mAllotCustomer.setFocusable(true);
                mReturn.setClickable(true);
                mReturn.setFocusable(true);
                isReturnClick = true;
                hideAnimation();
                mClickMessageRoot.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (v.getId() == R.id.activity_customer_info_click_message_root) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        } else {
                            return false;
                        }
                    }
                });
                break;
            case R.id.activity_customer_info_click_message_cancel:
                // The cancel text closes the fan only while it is open (big button gone), with the
                // same steps as the cross.
                if (mIvCallPhoneBig.getVisibility() == View.GONE) {
                    mIvCallPhoneBig.setVisibility(View.VISIBLE);
                    mClickMessageCancel.setVisibility(View.GONE);
                    mClickMessageRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mAllotCustomer.setClickable(true);
                    mAllotCustomer.setFocusable(true);
                    mReturn.setClickable(true);
                    mReturn.setFocusable(true);
                    isReturnClick = true;
                    hideAnimation();
                    mClickMessageRoot.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (v.getId() == R.id.activity_customer_info_click_message_root) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            } else {
                                return false;
                            }
                        }
                    });
                }
                break;
            // Only loads the list here; the choice dialog opens in onGetBeauticianAdviserList.
            case R.id.customer_info_ac_allot_customer_photo:
                mPresenter.getBeauticianAdviserList(mUserTable.getToken());
                break;
            case R.id.rl_customer_info_base_data_more:
                intent = new Intent(this, AssistantBaseInfoActivity.class);
                intent.putExtra("CustomerId", mCustomerId);
                startActivity(intent);
                break;
            // Toggles the AI detail rows and flips the arrow icon to match.
            case R.id.img_ai_up_down:
                if (llAiValueRoot.getVisibility() == View.VISIBLE) {
                    llAiValueRoot.setVisibility(View.GONE);
                    imgAIUpDown.setImageResource(R.drawable.x_customer_info_person_card_down);
                } else {
                    llAiValueRoot.setVisibility(View.VISIBLE);
                    imgAIUpDown.setImageResource(R.drawable.x_customer_info_person_card_up);
                }
                break;
            // Waits for the preference editor's result so RESULT_OK can reload the record.
            case R.id.tv_add_project:
                Intent intent1 = new Intent(CustomerInfoActivity.this, CustomerProjectPreferenceActivity.class);
                intent1.putExtra("CustomerId", mCustomerId);
                startActivityForResult(intent1, QUEST_PREFERENCE_ACTIVITY);
                break;
            case R.id.iv_customer_info_add_record:
                Intent intent2 = new Intent(CustomerInfoActivity.this, CustomerNewAddRecordActivity.class);
                intent2.putExtra("CustomerId", mCustomerId);
                startActivity(intent2);
                break;
            case R.id.tv_store_info:
                // The window and its rows are built on the first tap from the mapList held at that
                // moment; later taps reuse the same window and rows.
                if (popupWindow == null) {
                    final View popupView = View.inflate(this, R.layout.layout_pop_store_belong, null);
                    popupWindow = new PopupWindow(popupView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    // With a background set and outside touches on, a tap outside dismisses the
                    // window, and the dismiss listener restores full window alpha.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            bgAlpha(1f);
                        }
                    });
                    LinearLayout linearLayout = popupView.findViewById(R.id.ll_store_info_root);
                    // A freshly inflated layout is cleared if it carries children, so only rows
                    // built below appear.
                    if (linearLayout.getChildCount() > 0) {
                        linearLayout.removeAllViews();
                    }
                    try {
                        // Expected shape: an array of objects; each key of an object becomes one
                        // row whose value is an array, the first element giving the title and the
                        // rest giving chips. Example: [{"s":[{"n":"Store
                        // A"},{"x":"VIP","y":"Gold"}]}] gives one row titled "Store A" with chips
                        // "VIP" and "Gold".
                        JSONArray jsonArray = new JSONArray(mapList);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            Iterator<String> iterator = data.keys();
                            // 遍历，获得key
                            List<String> strsKey = new ArrayList<>();
                            while (iterator.hasNext()) {
                                strsKey.add(iterator.next());
                            }
                            // One row per key of the object, each with its own title and chip
                            // line.
                            for (int j = 0; j < strsKey.size(); j++) {
                                View itemView = LayoutInflater.from(this).inflate(R.layout.item_customer_info_type_line, null);
                                WarpLinearLayout chipRow = itemView.findViewById(R.id.ll_store_info_next_root);
                                TextView textViewName = itemView.findViewById(R.id.tv_store_name);
                                JSONArray entries = data.getJSONArray(strsKey.get(j));
                                for (int k = 0; k < entries.length(); k++) {
                                    JSONObject entry = entries.getJSONObject(k);
                                    Iterator<String> entryKeyIterator = entry.keys();
                                    //遍历，获得key
                                    List<String> entryKeys = new ArrayList<>();
                                    while (entryKeyIterator.hasNext()) {
                                        entryKeys.add(entryKeyIterator.next());
                                    }
                                    // For k == 0, entryKeys.get(k) is the first key of the first
                                    // element, so its value becomes the row title. Any further
                                    // keys in that element are not shown.
                                    if (k == 0){
                                        textViewName.setText(entry.optString(entryKeys.get(k), ""));
                                    } else {
                                        // Every key of an element after the first adds one chip; a
                                        // chip with an empty value is still added and keeps the
                                        // layout's text.
                                        for (int l = 0; l < entryKeys.size(); l++) {
                                            View chip = LayoutInflater.from(this).inflate(R.layout.item_customer_info_type, null);
                                            if (!StringUtils.isEmpty(entry.optString(entryKeys.get(l), ""))){
                                                ((TextView) chip.findViewById(R.id.tv_name)).setText(entry.optString(entryKeys.get(l), ""));
                                            }
                                            chipRow.addView(chip);
                                        }
                                    }
                                }
                                linearLayout.addView(itemView);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error stops building at that point; rows already added stay in
                        // the popup.
                        e.printStackTrace();
                    }
                    // Dims the window to half alpha while the popup is up; dismissing restores 1.
                    bgAlpha(0.5f);
                    // Drops down under the store text, 2 dp below it after conversion to pixels.
                    popupWindow.showAsDropDown(tvStoreBelongInfo,0, DisplayUtils.dip2px(this, 2));
                } else {
                    bgAlpha(0.5f);
                    popupWindow.showAsDropDown(tvStoreBelongInfo,0, DisplayUtils.dip2px(this, 2));
                }
                break;
            // Opens the remark editor prefilled with the remark currently on screen.
            case R.id.edit_remark:
                showEditPopupWindow(tvRemark.getText().toString());
                break;
            case R.id.ll_body_fat_test:
                // The four test pages differ only in their H5Type; each gets the customer id and
                // the current authToken, null until the token arrives.
                Intent intent4 = new Intent(this, CustomerTestingWebActivity.class);
                intent4.putExtra("customerId", mCustomerId);
                // Each page receives the customer id and the stored auth token.
                intent4.putExtra("h5Type", CustomerTestingWebActivity.H5Type.TYPE_BODY_FAT);
                intent4.putExtra("authToken", authToken);
                startActivity(intent4);
                break;
            case R.id.ll_body_core_test:
                Intent intent5 = new Intent(this, CustomerTestingWebActivity.class);
                intent5.putExtra("customerId", mCustomerId);
                intent5.putExtra("h5Type", CustomerTestingWebActivity.H5Type.TYPE_PHYSIQUE);
                intent5.putExtra("authToken", authToken);
                startActivity(intent5);
                break;
            case R.id.ll_skin_depth_test:
                Intent intent6 = new Intent(this, CustomerTestingWebActivity.class);
                intent6.putExtra("customerId", mCustomerId);
                intent6.putExtra("h5Type", CustomerTestingWebActivity.H5Type.TYPE_SKIN_DEPTH);
                intent6.putExtra("authToken", authToken);
                startActivity(intent6);
                break;
            case R.id.ll_skin_standard_test:
                Intent intent7 = new Intent(this, CustomerTestingWebActivity.class);
                intent7.putExtra("customerId", mCustomerId);
                intent7.putExtra("h5Type", CustomerTestingWebActivity.H5Type.TYPE_SKIN_STANDARD);
                intent7.putExtra("authToken", authToken);
                startActivity(intent7);
                break;
            default:
                break;
        }
    }

    /**
     * Each call throws away any previous editor and builds a new full-screen one. Saving goes
     * through the presenter, and onSaveRemark reloads the record on success.
     */
    private void showEditPopupWindow(String remark) {
        if (editPopupWindow != null) {
            editPopupWindow.dismiss();
            editPopupWindow = null;
        }
        View popupView = View.inflate(this, R.layout.layout_pop_customer_remark, null);
        editPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Input method needed plus adjust-resize lets the keyboard open and the popup resize above
        // it.
        editPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        editPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editPopupWindow.setTouchable(true);
        editPopupWindow.setFocusable(true);
        editPopupWindow.setOutsideTouchable(true);
        editPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tvName = popupView.findViewById(R.id.tv_name);
        // The view with id tv_confirm is the save trigger for the remark.
        TextView tvCancel = popupView.findViewById(R.id.tv_confirm);
        EditText editText = popupView.findViewById(R.id.edit_remark);
        RelativeLayout rlRoot = popupView.findViewById(R.id.rl_root);
        // An empty remark leaves the field blank so the layout's hint shows.
        if (!TextUtils.isEmpty(remark)){
            editText.setText(remark);
        }
        tvName.setText(mCustomerName.getText().toString());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存客户备注
                startProgressDialog();
                // The progress dialog started here is stopped in onSaveRemark. The window is
                // dismissed straight away, before the server answers.
                mPresenter.saveRemark(mUserTable.getToken(), mCustomerId, editText.getText().toString());
                editPopupWindow.dismiss();
            }
        });
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // rlRoot's edges are in popupView coordinates, the same ones event.getX and getY
                // use, so they compare directly. Example: with rlRoot spanning y 300 to 900,
                // lifting a finger at y 200 dismisses, while y 500 with x inside keeps it open.
                int top = rlRoot.getTop();
                int bottom = rlRoot.getBottom();
                int left = rlRoot.getLeft();
                int right = rlRoot.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击备注框以外的区域时关闭
                    if ((y < top || y > bottom)
                            || (x < left || x > right)) {
                        editPopupWindow.dismiss();
                    }
                }
                // Every touch is consumed, so nothing under the popup reacts while it is showing.
                return true;
            }
        });
        // Centered on the activity's root view, covering the whole screen.
        editPopupWindow.showAtLocation((View) findViewById(R.id.activity_customer_info), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets window alpha and turns on dim-behind: 0.5 while the store popup shows, 1 when it is
     * dismissed.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so while the fan is open no key reaches Activity's
        // handling; the fan is closed with the cross or the cancel text.
        if (!isReturnClick) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView so this activity receives no events after
        // destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both OK and CANCELED from the composer lead to the check, so the SMS provider alone
        // decides whether a message went out.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT &&
                (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            int permissionCheck;
            // On API 23 and later a missing READ_SMS is requested with code 1001 and the check is
            // dropped; the result then only goes to PermissionHelper through
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionCheck = checkSelfPermission(Manifest.permission.READ_SMS);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_SMS}, 1001);
                    return;
                }
            }
            ContentResolver cr = getContentResolver();
            // Reads columns 0 to 3 as address, date, type and body from the whole SMS table with
            // no sort order.
            String[] projection = new String[]{"address", "date", "type", "body"};
            Cursor cur = cr.query(Uri.parse("content://sms"), projection, null,
                    null, null);
            // A null or empty cursor ends the check; a non-null empty one is closed first.
            if (null == cur || cur.getCount() < 1) {
                if (cur != null) {
                    cur.close();
                }
                return;
            }
            String address = "";
            // Starting before the first row, moveToNext visits every row until a match breaks the
            // loop or the rows run out.
            while (cur.moveToNext()) {
                address = cur.getString(0);
                long date = cur.getLong(1);
                String type = cur.getString(2);
                String body = cur.getString(3);
                // Only messages dated on the same day as now, per CalendarUtils, are compared
                // further.
                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())) {
                    // Type "2" is the sent-message type in the SMS provider. Only messages dated
                    // today, of that type and sent to this customer trigger the prompt.
                    if (type.equals("2") && PhoneNumberUtils.compare(address, mCustomerMobile)) {
                        // PhoneNumberUtils.compare tolerates formatting, so "138 0000 0000" in the
                        // provider matches "13800000000" on record.
                        TextViewDialog textViewDialog = new TextViewDialog(CustomerInfoActivity.this);
                        textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                        textViewDialog.show();
                        textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean isTrue) {
                                if (isTrue) {
                                    Intent intent = new Intent(CustomerInfoActivity.this, CustomerInfoFollowRecordActivity.class);
                                    intent.putExtra("CustomerId", mCustomerId);
                                    startActivity(intent);
                                }
                            }
                        });
                        // One matching message is enough; the loop ends and the cursor is closed
                        // below.
                        break;
                    }
                }
            }
            cur.close();
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            // The chat screen reports its outcome as a numeric string in "resultCode", compared
            // with the chat SDK's error codes: success prompts a follow-up record, user cancel and
            // denied auth each show a toast, anything else is ignored.
            int result = Integer.valueOf(data.getStringExtra("resultCode"));
            switch (result) {
                case BaseResp.ErrCode.ERR_OK://成功
                    TextViewDialog textViewDialog = new TextViewDialog(CustomerInfoActivity.this);
                    textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textViewDialog.show();
                    textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isTrue) {
                            if (isTrue) {
                                Intent intent = new Intent(CustomerInfoActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", mCustomerId);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://失败
                    ToastUtils.showToast(getApplicationContext(), "微信发送失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝
                    ToastUtils.showToast(getApplicationContext(), "微信发送拒绝");
                    break;
                default:
                    break;
            }

        } else if (requestCode == QUEST_PREFERENCE_ACTIVITY && resultCode == RESULT_OK) {
            //重新请求服务端数据
            startProgressDialog();
            // The preference editor and the extended-info editor both trigger a full reload of the
            // record on RESULT_OK.
            mPresenter.getCustomerInfo(mUserTable.getToken(), mCustomerId);
        } else if (requestCode == QUEST_EXTEND_ACTIVITY && resultCode == RESULT_OK) {
            //重新请求服务端数据
            startProgressDialog();
            mPresenter.getCustomerInfo(mUserTable.getToken(), mCustomerId);
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO){
            if (!WechatHelper.checkTime(System.currentTimeMillis())){
                // When the time check fails, a tip dialog asks the user to open and log in to the
                // chat app first; it closes only through its button.
                final CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
                dialog.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).setIsCanceledOnTouchOutside(false).show(Gravity.CENTER, 0, 0);
            } else {
                TextViewDialog textViewDialog = new TextViewDialog(CustomerInfoActivity.this);
                textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isTrue) {
                        if (isTrue) {
                            Intent intent = new Intent(CustomerInfoActivity.this, CustomerInfoFollowRecordActivity.class);
                            intent.putExtra("CustomerId", mCustomerId);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /////////////////按钮//////////////////////
    private void showAnimation() {
        // Moves the four icons from the big button to four offsets in dp: call (-56, 56), chat
        // (-80, 0), SMS (-56, -56) and share (0, -80). The diagonal ones are √(56²+56²) ≈ 79 dp
        // away, so all four sit on a quarter circle about 80 dp from the start.
        PropertyValuesHolder pvhCallPhoneX = initPropertyValuesHolder("translationX", 0, -56);
        PropertyValuesHolder pvhCallPhoneY = initPropertyValuesHolder("translationY", 0, 56);
        startObjectAnimator(mIvCallPhone, pvhCallPhoneX, pvhCallPhoneY, true);
        PropertyValuesHolder pvhSendWechatX = initPropertyValuesHolder("translationX", 0, -80);
        PropertyValuesHolder pvhSendWechatY = initPropertyValuesHolder("translationY", 0, 0);
        startObjectAnimator(mIvWetChat, pvhSendWechatX, pvhSendWechatY, true);
        PropertyValuesHolder pvhWetChatX = initPropertyValuesHolder("translationX", 0, -56);
        PropertyValuesHolder pvhWetChatY = initPropertyValuesHolder("translationY", 0, -56);
        startObjectAnimator(mIvSendMessage, pvhWetChatX, pvhWetChatY, true);
        PropertyValuesHolder pvhSendMessageX = initPropertyValuesHolder("translationX", 0, 0);
        PropertyValuesHolder pvhSendMessageY = initPropertyValuesHolder("translationY", 0, -80);
        startObjectAnimator(mIvSendWechat, pvhSendMessageX, pvhSendMessageY, true);
    }

    private void hideAnimation() {
        // Runs the same offsets backward to 0, using the linear interpolator, after which each
        // icon hides.
        PropertyValuesHolder pvhCallPhoneX = initPropertyValuesHolder("translationX", -56, 0);
        PropertyValuesHolder pvhCallPhoneY = initPropertyValuesHolder("translationY", 56, 0);
        startObjectAnimator(mIvCallPhone, pvhCallPhoneX, pvhCallPhoneY, false);
        PropertyValuesHolder pvhSendWechatX = initPropertyValuesHolder("translationX", -80, 0);
        PropertyValuesHolder pvhSendWechatY = initPropertyValuesHolder("translationY", 0, 0);
        startObjectAnimator(mIvWetChat, pvhSendWechatX, pvhSendWechatY, false);
        PropertyValuesHolder pvhWetChatX = initPropertyValuesHolder("translationX", -56, 0);
        PropertyValuesHolder pvhWetChatY = initPropertyValuesHolder("translationY", -56, 0);
        startObjectAnimator(mIvSendMessage, pvhWetChatX, pvhWetChatY, false);
        PropertyValuesHolder pvhSendMessageX = initPropertyValuesHolder("translationX", 0, 0);
        PropertyValuesHolder pvhSendMessageY = initPropertyValuesHolder("translationY", -80, 0);
        startObjectAnimator(mIvSendWechat, pvhSendMessageX, pvhSendMessageY, false);
    }

    /**
     * Animates translationX and translationY together over 200 ms; the target must be a View
     * because its visibility is changed here.
     */
    private void startObjectAnimator(Object object,
                                     PropertyValuesHolder pvhX,
                                     PropertyValuesHolder pvhY,
                                     boolean isShow) {
        ObjectAnimator oaCallPhoneShow = ObjectAnimator.ofPropertyValuesHolder(object, pvhX, pvhY);
        oaCallPhoneShow.setDuration(200);
        View view = (View) object;
        if (isShow) {
            // The icon is made visible before it moves so the overshoot is seen from the start.
            view.setVisibility(View.VISIBLE);
            oaCallPhoneShow.setInterpolator(new OvershootInterpolator());//弹性
        } else {
            oaCallPhoneShow.setInterpolator(new LinearInterpolator());//线性
            // Back at its resting spot under the big call button, the icon (and its word) hides,
            // unless the fan was opened again meanwhile.
            oaCallPhoneShow.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mIvCallPhoneBig.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        oaCallPhoneShow.start();
    }

    /**
     * Takes dp values and returns pixel values with the sign kept. Because dip2px gets the
     * absolute value, the four branches cover every sign combination. Example: ("translationX", 0,
     * -56) takes the third branch and yields 0 to -dip2px(56), about -168 px on a density-3
     * screen.
     */
    private PropertyValuesHolder initPropertyValuesHolder(String keyName, int valueStart, int valueEnd) {
        PropertyValuesHolder pvhCallPhone;
        if (valueStart < 0 && valueEnd < 0) {
            pvhCallPhone = PropertyValuesHolder.ofFloat(keyName, -DisplayUtils.dip2px(this, Math.abs(valueStart)),
                    -DisplayUtils.dip2px(this, Math.abs(valueEnd)));
        } else if (valueStart < 0 && valueEnd >= 0) {
            pvhCallPhone = PropertyValuesHolder.ofFloat(keyName, -DisplayUtils.dip2px(this, Math.abs(valueStart)),
                    DisplayUtils.dip2px(this, Math.abs(valueEnd)));
        } else if (valueStart >= 0 && valueEnd < 0) {
            pvhCallPhone = PropertyValuesHolder.ofFloat(keyName, DisplayUtils.dip2px(this, Math.abs(valueStart)),
                    -DisplayUtils.dip2px(this, Math.abs(valueEnd)));
        } else {
            pvhCallPhone = PropertyValuesHolder.ofFloat(keyName, DisplayUtils.dip2px(this, Math.abs(valueStart)),
                    DisplayUtils.dip2px(this, Math.abs(valueEnd)));
        }
        return pvhCallPhone;
    }

    /**
     * Set by onRequestAuthToken and passed to the test pages; null until the token request
     * answers.
     */
    private String authToken;

    private void initAccountCardsData(List<CustomerInfoBean.CustomerInfoCard> list, CustomerInfoBean.Balance balance) {
        int size = list.size();
        //每张卡片的展开状态
        boolean[] isItemCardShow = new boolean[size];
        for (int j = 0; j < size; j++) {
            isItemCardShow[0] = false;
        }
        // The account block shows only when there is at least one card; list must not be null
        // since its size is read first.
        if (size > 0) {
            mPersonalAccountRoot.setVisibility(View.VISIBLE);
        } else {
            mPersonalAccountRoot.setVisibility(View.GONE);
        }
        //余额充值，赠送，欠款
        if (balance != null) {
            // Each amount falls back to "0.00" when empty; a null balance leaves all three as they
            // were.
            if (!TextUtils.isEmpty(balance.recharge_amount)) {
                tvRechargeAmount.setText(FormatNumberUtils.NewFormatNumberFor2(balance.recharge_amount));
            } else {
                tvRechargeAmount.setText(String.valueOf("0.00"));
            }
            if (!TextUtils.isEmpty(balance.give_amount)) {
                tvGiveAmount.setText(FormatNumberUtils.NewFormatNumberFor2(balance.give_amount));
            } else {
                tvGiveAmount.setText(String.valueOf("0.00"));
            }
            if (!TextUtils.isEmpty(balance.obversion_amount)) {
                tvReducedAmount.setText(FormatNumberUtils.NewFormatNumberFor2(balance.obversion_amount));
            } else {
                tvReducedAmount.setText(String.valueOf("0.00"));
            }
        }
        // Cards are rebuilt from scratch on every reload so none are duplicated.
        mPersonalAccountCardsRoot.removeAllViews();
        for (int i = 0; i < size; i++) {//加载美容卡帐户
            View accountCardsItem = LayoutInflater.from(this).inflate(R.layout.x_item_account_cards_info, null);
            mPersonalAccountCardsRoot.addView(accountCardsItem);
            ImageView item_up_down = accountCardsItem.findViewById(R.id.iv_account_card_show_up_button); //展开 收起按钮
            TextView item_code = accountCardsItem.findViewById(R.id.iv_personal_account_card_code_to); //帐户编码
            // Empty card number or name leaves the layout's text in place.
            if (!StringUtils.isEmpty(list.get(i).getCard_no())) {
                item_code.setText(list.get(i).getCard_no());
            }
            TextView item_name = accountCardsItem.findViewById(R.id.iv_personal_account_card_name_to); //帐户名称
            if (!StringUtils.isEmpty(list.get(i).getCard_name())) {
                item_name.setText('(' + list.get(i).getCard_name() + ')');
            }
            TextView item_rank = accountCardsItem.findViewById(R.id.iv_personal_account_card_rank_to); //帐户等级
            View view_line = accountCardsItem.findViewById(R.id.view_line);
            // A positive amount shows the distance to the next level formatted by
            // FormatNumberUtils.FormatNumberFor2; zero, negative or empty amounts show the dashed
            // placeholder.
            if (!StringUtils.isEmpty(list.get(i).getCard_money())) {
                if (new BigDecimal(list.get(i).getCard_money()).compareTo(new BigDecimal("0")) > 0) {
                    item_rank.setText("距下一等级：" + FormatNumberUtils.FormatNumberFor2(new BigDecimal(list.get(i).getCard_money())) + "元");
                } else {
                    item_rank.setText("距下一等级: - -元");
                }
            } else {
                item_rank.setText("距下一等级: - -元");
            }
            LinearLayout item_card_info = accountCardsItem.findViewById(R.id.ll_account_card_item_view_one);
            LinearLayout ll_account_card_item_view_two = accountCardsItem.findViewById(R.id.ll_account_card_item_view_two);
            LinearLayout card_balance = accountCardsItem.findViewById(R.id.item_account_card_info_balance_p); //卡里余额
            LinearLayout card_project = accountCardsItem.findViewById(R.id.item_account_card_info_project_p); //项目
            LinearLayout card_thing = accountCardsItem.findViewById(R.id.item_account_card_info_thing_p); //物品
            LinearLayout treat_tree = accountCardsItem.findViewById(R.id.item_account_card_info_treat_p); //疗程
            LinearLayout treat_plan = accountCardsItem.findViewById(R.id.item_account_card_info_scheme_p); //方案
            // Captured by the listener so each card toggles its own slot in isItemCardShow.
            int finalI = i;

            item_up_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each slot starts false, so the first tap takes the show branch; the slot is
                    // flipped after the views change.
                    if (isItemCardShow[finalI]) {
                        item_card_info.setVisibility(View.GONE);
                        view_line.setVisibility(View.GONE);
                        item_up_down.setImageDrawable(getResources().getDrawable(R.drawable.x_customer_info_person_card_down));
                    } else {
                        item_card_info.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        item_up_down.setImageDrawable(getResources().getDrawable(R.drawable.x_customer_info_person_card_up));
                    }
                    isItemCardShow[finalI] = !isItemCardShow[finalI];
                }
            });
            // The five areas open detail screens for this card's id, with flags 0 to 4 selecting
            // the type extra in accountCardShowUpChildrenClick.
            accountCardShowUpChildrenClick(card_balance, CustomerUnitBalanceInfoActivity.class,
                    "" + String.valueOf(list.get(i).getCard_id()), 0);
            accountCardShowUpChildrenClick(card_project, CustomerUnitProjectAndThingInfoActivity.class,
                    "" + String.valueOf(list.get(i).getCard_id()), 1);
            accountCardShowUpChildrenClick(card_thing, CustomerUnitProjectAndThingInfoActivity.class,
                    "" + String.valueOf(list.get(i).getCard_id()), 2);
            accountCardShowUpChildrenClick(treat_tree, CustomerUnitTreatActivity.class,
                    "" + String.valueOf(list.get(i).getCard_id()), 3);
            accountCardShowUpChildrenClick(treat_plan, CustomerUnitTreatActivity.class,
                    "" + String.valueOf(list.get(i).getCard_id()), 4);
        }
    }

    /**
     * flag 0 sends only the card id; 1 to 4 also send the type strings cardProject, cardThing,
     * cardTreat and cardScheme. Any other flag gives a listener that does nothing.
     */
    private void accountCardShowUpChildrenClick(LinearLayout linearLayout, final Class mClass, final String accountId, int flag) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag == 0) {
                    Intent intent = new Intent(CustomerInfoActivity.this, mClass);
                    intent.putExtra("CustomerInfoCardId", accountId);
                    startActivity(intent);
                } else if (flag == 1) {
                    Intent intent = new Intent(CustomerInfoActivity.this, mClass);
                    intent.putExtra("CustomerInfoCardType", "cardProject");
                    intent.putExtra("CustomerInfoCardId", accountId);
                    startActivity(intent);
                } else if (flag == 2) {
                    Intent intent = new Intent(CustomerInfoActivity.this, mClass);
                    intent.putExtra("CustomerInfoCardType", "cardThing");
                    intent.putExtra("CustomerInfoCardId", accountId);
                    startActivity(intent);
                } else if (flag == 3) {
                    Intent intent = new Intent(CustomerInfoActivity.this, mClass);
                    intent.putExtra("CustomerInfoCardType", "cardTreat");
                    intent.putExtra("CustomerInfoCardId", accountId);
                    startActivity(intent);
                } else if (flag == 4) {
                    Intent intent = new Intent(CustomerInfoActivity.this, mClass);
                    intent.putExtra("CustomerInfoCardType", "cardScheme");
                    intent.putExtra("CustomerInfoCardId", accountId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onGetCustomerInfo(BaseBean<CustomerInfoBean> customerInfoBeanBaseBean) {
        // Stops the progress dialog before any check, so it closes on null, error and success
        // alike; this callback serves the first load and every reload.
        stopProgressDialog();
        if (customerInfoBeanBaseBean == null) {
            LogUtils.getInstance().error("CustomerInfoActivity获取顾客详情页面请求baseBean为空!!!");
            return;
        }
        // Only status 200 redraws the page; 401 opens login with the message and other statuses
        // show the message.
        if (customerInfoBeanBaseBean.getStatus() == 200) {
            initBaseData(customerInfoBeanBaseBean.getData());
        } else if (customerInfoBeanBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerListActivity的onGetCustomerInfo方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, customerInfoBeanBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, customerInfoBeanBaseBean.getMsg());
        }
    }


    @Override
    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> selectAllocateCustomerBeanBaseBean) {
        if (selectAllocateCustomerBeanBaseBean == null) {
            LogUtils.getInstance().error("CustomerInfoActivity获取顾客列表美容师列表请求baseBean为空!!!");
            return;
        }
        if (selectAllocateCustomerBeanBaseBean.getStatus() == 200) {
            // The list is posted sticky before the dialog is created, so a subscriber registered
            // later still receives it.
            EventBus.getDefault().postSticky(new SelectAllocateCustomerBus(selectAllocateCustomerBeanBaseBean.getData()));
            final SelectAllocateCustomerDialog selectAllocateDialog = new SelectAllocateCustomerDialog(this);
            selectAllocateDialog.show();
            // The chosen ids go to the server beautician first, then adviser.
            selectAllocateDialog.setOnAllocateDialogListener(new SelectAllocateCustomerDialog.OnAllocateDialogListener() {
                @Override
                public void onClick(SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean adviserBeautician, SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean beautician) {
                    //提交美容顾问与美容师
                    mPresenter.commitBeauticianAdviser(mUserTable.getToken(), mCustomerId, "" + beautician.getId(), "" + adviserBeautician.getId());
                }
            });
        } else if (selectAllocateCustomerBeanBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerInfoActivity的onGetBeauticianAdviserList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, selectAllocateCustomerBeanBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, selectAllocateCustomerBeanBaseBean.getMsg());
        }
    }


    @Override
    public void onCommitBeauticianAdviser(BaseBean beanBaseBean) {
        if (beanBaseBean == null) {
            LogUtils.getInstance().error("CustomerInfoActivity店长分配顾问与美容师请求baseBean为空!!!");
            return;
        }
        // Success only shows a toast; the page is not reloaded, so the names shown stay as they
        // were.
        if (beanBaseBean.getStatus() == 200) {
            ToastUtils.showToast(getApplicationContext(), "分配成功");
        } else if (beanBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerInfoActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, beanBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, beanBaseBean.getMsg());
        }
    }

    @Override
    public void onGetFileProjectInfoList(BaseBean<List<FileProjectInfoBean>> fileProjectInfoListBaseBean) {
        if (fileProjectInfoListBaseBean == null) {
            LogUtils.getInstance().error("CustomerInfoActivity获取项目档案列表请求baseBean为空!!!");
            return;
        }
        // Status 200 shows the project-file section only for a non-empty list, then adds the rows.
        if (fileProjectInfoListBaseBean.getStatus() == 200) {
            if (fileProjectInfoListBaseBean.getData() != null && fileProjectInfoListBaseBean.getData().size() != 0) {
                mProjectFileRoot.setVisibility(View.VISIBLE);
            } else {
                mProjectFileRoot.setVisibility(View.GONE);
            }
            initProjectFileData(fileProjectInfoListBaseBean.getData());
        } else if (fileProjectInfoListBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerInfoActivity的onGetFileProjectInfoList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, fileProjectInfoListBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, fileProjectInfoListBaseBean.getMsg());
        }
    }

    @Override
    public void onSaveRemark(BaseBean beanBaseBean) {
        // Stops the dialog from the save, then on success starts a new one for the reload that
        // onGetCustomerInfo closes.
        stopProgressDialog();
        if (beanBaseBean == null) {
            LogUtils.getInstance().error("CustomerInfoActivity获取项目档案列表请求baseBean为空!!!");
            return;
        }
        if (beanBaseBean.getStatus() == 200) {
            //重新请求服务端数据
            startProgressDialog();
            mPresenter.getCustomerInfo(mUserTable.getToken(), mCustomerId);
        } else if (beanBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerInfoActivity的onGetFileProjectInfoList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, beanBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, beanBaseBean.getMsg());
        }
    }

    @Override
    public void onRequestAuthToken(String authToken) {
        // Stored for the four test pages opened from onClick.
        this.authToken = authToken;
    }


    /**
     * Copied from the intent in initView; used only when opening PlanCheckActivity.
     */
    private String departId, userName, currentDate;
    private String userId;
    private LinearLayoutManager linearLayoutManager;
    private MyAdapter myAdapter;
    private PreferencesCustomerInfoAdapter preferencesCustomerInfoAdapter;
    /**
     * popupWindow is built once on the first store tap; editPopupWindow is rebuilt on each remark
     * tap.
     */
    private PopupWindow popupWindow, editPopupWindow;
    /**
     * True when the caller passed isFromPlan.
     */
    private boolean isFromPlan;
    @BindView(R.id.customer_info_project_preferences_list)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.customer_info_project_preferences_list_root)
    LinearLayout llPreferencesRoot;
    @BindView(R.id.tv_add_project)
    TextView tvAddProjectPreferences;
    @BindView(R.id.tv_no_project)
    TextView tvNoProjectPreferences;
    @BindView(R.id.ll_add_project)
    RelativeLayout rlAddProjectPreferences;
    @BindView(R.id.img_add_project_arrow)
    ImageView imgAddProjectArrow;
    @BindView(R.id.tv_store_info)
    TextView tvStoreBelongInfo;
    @BindView(R.id.edit_remark)
    TextView tvRemark;
    @BindView(R.id.layout_customer_health_file)
    LinearLayout layoutCustomerHealthFile;
    /**
     * Adapter position of the row whose swipe menu was last tapped.
     */
    private int position;
    /**
     * Replaced by the record's list in initBaseData, not copied; MyAdapter reads it directly for
     * count and row data.
     */
    private List<CustomerInfoBean.Preference> preferenceList = new ArrayList<>();
    private String mCustomerId;
    /**
     * Passed through to the AI add-record screen as a Serializable extra.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    /**
     * 滑动菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int dp64 = DisplayUtils.dip2px(CustomerInfoActivity.this, 64);
            //右边滑动菜单
            SwipeMenuItem refusal = new SwipeMenuItem(CustomerInfoActivity.this)
                    .setBackgroundDrawable(R.color.delete_red)
                    .setText("删除")
                    .setTextSize(14)
                    .setTextColor(Color.WHITE)
                    .setWidth(dp64)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 将refusalItem添加到Menu中。
            rightMenu.addMenuItem(refusal);
        }
    };

    /**
     * 点击菜单
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();//关闭被点击的菜单
            if (menuPosition == 0) {
                //删除服务项目
                position = adapterPosition;
                startProgressDialog();
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .put("preferenceId", preferenceList.get(position).id)
                        .decryptJsonObject()
                        .delPreference("liaocheng/delPreference", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(final BaseBean baseBean) {
                                mPresenter.getCustomerInfo(mUserTable.getToken(), mCustomerId);
                            }
                        });
            }
        }
    };

    /**
     * 服务项目菜单适配器
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        /**
         * Inflates each row from the sliding-delete sample layout without attaching it, as the
         * RecyclerView requires.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CustomerInfoActivity.this.getBaseContext()).inflate(
                    R.layout.sample_slidingview, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Holders are recycled, so every bind resets the delete panel to hidden and re-enables
         * sliding before new listeners are set.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final MyViewHolder holder1 = holder;
            // The row content width is the screen width minus 32 dp. Example: a 1080 px screen at
            // density 3 gives 1080 − 96 = 984 px.
            LinearLayout l = holder1.slidingDeleteView.findViewById(R.id.lay_container);

            //指定宽高，解决某些情况下删除按钮错位的问题
            l.getLayoutParams().width = ScreenUtils.getScreenWidth(CustomerInfoActivity.this.getBaseContext()) - DisplayUtils.dip2px(CustomerInfoActivity.this, 32);
            holder1.slidingDeleteView.setDeleteViewGone();
            holder1.slidingDeleteView.setEnable(true);
            // When this row's delete panel opens, its menu icon hides and every other row's panel
            // is collapsed, treating child index i as row i; closing shows the icon again.
            holder1.slidingDeleteView.setOnDeleteViewStateChangedListener(new SlidingDeleteView.OnDeleteViewStateChangedListener() {

                @Override
                public void onVisibile() {
                    holder1.imgDeleteMenu.setVisibility(View.GONE);
                    for (int i = 0; i < preferenceList.size(); i++) {
                        if (i != position) {
                            SlidingDeleteView slidingDeleteView = swipeMenuRecyclerView.getChildAt(i).findViewById(R.id.slidingview);
                            slidingDeleteView.setDeleteViewGone();
                        }

                    }
                }

                @Override
                public void onGone() {
                    holder1.imgDeleteMenu.setVisibility(View.VISIBLE);

                }

                @Override
                public void onDownOrMove() {
                }
            });
            // The row text is the preference name at this position.
            holder1.tvKey.setText(preferenceList.get(position).getName());
            // Tapping the icon opens this row's panel and collapses all others, so at most one
            // panel stays open.
            holder1.imgDeleteMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder1.slidingDeleteView.setDeleteViewVisibile();
                    for (int i = 0; i < preferenceList.size(); i++) {
                        if (i != position) {
                            SlidingDeleteView slidingDeleteView = swipeMenuRecyclerView.getChildAt(i).findViewById(R.id.slidingview);
                            slidingDeleteView.setDeleteViewGone();
                        }

                    }
                }
            });
            // Deletes this row's preference on the server, then reloads the whole record whatever
            // status comes back; the reload closes the progress dialog started here.
            holder1.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startProgressDialog();
                    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                            .put("token", mUserTable.getToken())
                            .put("preferenceId", preferenceList.get(position).id)
                            .decryptJsonObject()
                            .delPreference("liaocheng/delPreference", RetrofitManager.sKey, RetrofitManager.phoneType)
                            .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                            .subscribe(new BaseSubscriber<BaseBean>() {
                                @Override
                                public void onNext(final BaseBean baseBean) {
                                    mPresenter.getCustomerInfo(mUserTable.getToken(), mCustomerId);
                                }
                            });
                }
            });
        }

        @Override
        public int getItemCount() {
            return preferenceList.size();
        }
    }

    /**
     * 服务项目适配器内部类
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so binding does not search the view tree again.
         */
        SlidingDeleteView slidingDeleteView;
        TextView tvKey;
        ImageView imgDeleteMenu;
        TextView tvDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            slidingDeleteView = itemView.findViewById(R.id.slidingview);
            tvKey = itemView.findViewById(R.id.tv_content_preferences);
            imgDeleteMenu = itemView.findViewById(R.id.img_delete_menu);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Redraws the page from one record. Text fields fall back to "--" or "0.00" when empty, while
     * store, area, adviser and beautician names keep their old text. It ends by calling initTizhi,
     * initExtraData, initAccountCardsData and initLabelData in that order.
     */
    private void initBaseData(CustomerInfoBean customerInfoBean) {
        //基本信息
        if (!StringUtils.isEmpty(customerInfoBean.getName())) {
            mCustomerName.setText(customerInfoBean.getName());
        } else {
            mCustomerName.setText("--");
        }
        // The masked number is for display only; the raw one goes into mCustomerMobile. An empty
        // mobile leaves mCustomerMobile at its previous value.
        if (!StringUtils.isEmpty(customerInfoBean.getMobile())) {
            mMobile.setText("手机: " + StringUtils.formatMobileHideAreaCode(customerInfoBean.getMobile()));
            mCustomerMobile = customerInfoBean.getMobile();
        } else {
            mMobile.setText("手机: " + "--");
        }
        // The code is kept in customerCodec for the AI add-record screen.
        if (!StringUtils.isEmpty(customerInfoBean.getCode())) {
            mCustomerCode.setText("编号: " + customerInfoBean.getCode());
            customerCodec = customerInfoBean.getCode();
        } else {
            mCustomerCode.setText("编号号: " + "--");
        }
        // A remark clears the hint and shows the text; without one the hint invites a note.
        if (!StringUtils.isEmpty(customerInfoBean.remark)) {
            tvRemark.setHint("");
            tvRemark.setText(customerInfoBean.remark);
        } else {
            tvRemark.setHint("我来备注...              ");
        }

        // Null timestamps show "--"; otherwise CalendarUtils turns them into a year-month-day
        // string.
        if (customerInfoBean.last_service_time != null) {
            mLastDate.setText(CalendarUtils.getYearMonthDayInTimeStamp(customerInfoBean.last_service_time));
        } else {
            mLastDate.setText("--");
        }
        //最后充值时间
        if (customerInfoBean.lastRechargeTime != null) {
            mLastRecharge.setText(CalendarUtils.getYearMonthDayInTimeStamp(customerInfoBean.lastRechargeTime));
        } else {
            mLastRecharge.setText("--");
        }
        //最近五次充值平均金额
        if (!TextUtils.isEmpty(customerInfoBean.averageRechargeAmount)) {
            // The average recharge and consumption amounts are formatted by NewFormatNumberFor2,
            // or "0.00" when empty.
            mFiveRecharge.setText(FormatNumberUtils.NewFormatNumberFor2(customerInfoBean.averageRechargeAmount));
        } else {
            mFiveRecharge.setText("0.00");
        }
        //最近五次消费平均金额
        if (!TextUtils.isEmpty(customerInfoBean.averageConsumeAmount)) {
            mFiveConsume.setText(FormatNumberUtils.NewFormatNumberFor2(customerInfoBean.averageConsumeAmount));
        } else {
            mFiveConsume.setText("0.00");
        }
        //不去门店时间
        if (!TextUtils.isEmpty(customerInfoBean.last_service_time_tip)) {
            mNoStore.setVisibility(View.VISIBLE);
            mNoStore.setText(customerInfoBean.last_service_time_tip);
        } else {
            mNoStore.setVisibility(View.GONE);
        }
        // Each of the three flags shows a colored icon and text only for exactly "y"; null or any
        // other value gives the gray pair.
        if ("y".equals(customerInfoBean.is_keynote)) {
            imgHeartbeat.setImageResource(R.drawable.icon_heartbeat_color);
            tvHeartbeat.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else {
            imgHeartbeat.setImageResource(R.drawable.icon_heartbeat_gray);
            tvHeartbeat.setTextColor(getResources().getColor(R.color.color_gray6));
        }
        if ("y".equals(customerInfoBean.is_follow)) {
            imgColdness.setImageResource(R.drawable.icon_coldness_color);
            tvColdness.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else {
            imgColdness.setImageResource(R.drawable.icon_coldness_gray);
            tvColdness.setTextColor(getResources().getColor(R.color.color_gray6));
        }
        if ("y".equals(customerInfoBean.is_potenial)) {
            imgCommunication.setImageResource(R.drawable.icon_communication_color);
            tvCommunication.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else {
            imgCommunication.setImageResource(R.drawable.icon_communication_gray);
            tvCommunication.setTextColor(getResources().getColor(R.color.color_gray6));
        }
        //所属门店信息
        mapList = customerInfoBean.mapList;
        // Same parsing as the store popup in onClick, but the rows go into llStoreInfoRoot on the
        // page.
        if (llStoreInfoRoot.getChildCount() > 0) {
            llStoreInfoRoot.removeAllViews();
        }
        try {
            JSONArray jsonArray = new JSONArray(customerInfoBean.mapList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                Iterator<String> iterator = data.keys();
                // 遍历，获得key
                List<String> strsKey = new ArrayList<>();
                while (iterator.hasNext()) {
                    strsKey.add(iterator.next());
                }
                for (int j = 0; j < strsKey.size(); j++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_customer_info_type_line, null);
                    WarpLinearLayout linearLayout = view.findViewById(R.id.ll_store_info_next_root);
                    TextView textViewName = view.findViewById(R.id.tv_store_name);
                    JSONArray entries = data.getJSONArray(strsKey.get(j));
                    for (int k = 0; k < entries.length(); k++) {
                        JSONObject entry = entries.getJSONObject(k);
                        Iterator<String> entryKeyIterator = entry.keys();
                        //遍历，获得key
                        List<String> entryKeys = new ArrayList<>();
                        while (entryKeyIterator.hasNext()) {
                            entryKeys.add(entryKeyIterator.next());
                        }
                        if (k == 0) {
                            textViewName.setText(entry.optString(entryKeys.get(k), ""));
                        } else {
                            for (int l = 0; l < entryKeys.size(); l++) {
                                View chip = LayoutInflater.from(this).inflate(R.layout.item_customer_info_type, null);
                                if (!StringUtils.isEmpty(entry.optString(entryKeys.get(l), ""))) {
                                    ((TextView) chip.findViewById(R.id.tv_name)).setText(entry.optString(entryKeys.get(l), ""));
                                }
                                linearLayout.addView(chip);
                            }
                        }
                    }
                    llStoreInfoRoot.addView(view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Store and area names are set only when present; the area is wrapped in parentheses, for
        // example "(East)".
        if (!StringUtils.isEmpty(customerInfoBean.depart_name)) {
            mStoreName.setText(customerInfoBean.depart_name);
        }
        if (!StringUtils.isEmpty(customerInfoBean.area_name)) {
            mAreaName.setText("(" + customerInfoBean.area_name + ")");
        }
        // A level not listed keeps the previous icon. An empty level hides the icon, and a
        // non-empty one shows it again.
        if (!StringUtils.isEmpty(customerInfoBean.customer_level)) {
            // The recognised levels are A, A+, B, B+, C, C+ and D; each plus level uses the icon
            // name ending in an underscore.
            imgLevel.setVisibility(View.VISIBLE);
            if ("A".equals(customerInfoBean.customer_level)) {
                imgLevel.setImageResource(R.drawable.icon_level_a);
            } else if ("A+".equals(customerInfoBean.customer_level)) {
                imgLevel.setImageResource(R.drawable.icon_level_a_);
            } else if ("B".equals(customerInfoBean.customer_level)) {
                imgLevel.setImageResource(R.drawable.icon_level_b);
            } else if ("B+".equals(customerInfoBean.customer_level)) {
                imgLevel.setImageResource(R.drawable.icon_level_b_);
            } else if ("C".equals(customerInfoBean.customer_level)) {
                imgLevel.setImageResource(R.drawable.icon_level_c);
            } else if ("C+".equals(customerInfoBean.customer_level)) {
                imgLevel.setImageResource(R.drawable.icon_level_c_);
            } else if ("D".equals(customerInfoBean.customer_level)) {
                imgLevel.setImageResource(R.drawable.icon_level_d);
            }
        } else {
            imgLevel.setVisibility(View.GONE);
        }
        // Adviser and beautician names are set only when present.
        if (!StringUtils.isEmpty(customerInfoBean.guwen_name)) {
            mAdviserName.setText(customerInfoBean.guwen_name);
        }
        if (!StringUtils.isEmpty(customerInfoBean.meirong_name)) {
            mBeauticianName.setText(customerInfoBean.meirong_name);
        }
        // age goes into mCustomerSex, married into mCustomerAge and children into
        // mCustomerBirthday, each with "--" when empty.
        if (!StringUtils.isEmpty(customerInfoBean.age)) {
            mCustomerSex.setText(customerInfoBean.age);
        } else {
            mCustomerSex.setText("--");
        }
        if (!StringUtils.isEmpty(customerInfoBean.married)) {
            mCustomerAge.setText(customerInfoBean.married);
        } else {
            mCustomerAge.setText("--");
        }
        if (!StringUtils.isEmpty(customerInfoBean.children)) {
            mCustomerBirthday.setText(customerInfoBean.children);
        } else {
            mCustomerBirthday.setText("--");
        }

        // The stored flag "yn_buy_pianhao", default "n", turns the preference feature on. With it
        // on, a non-empty list replaces preferenceList and redraws the rows; an empty one shows
        // the empty text instead.
        if ("y".equals(SharedPrefUtils.getInstance().getStringValue("yn_buy_pianhao", "n"))){
            if (customerInfoBean.preference != null && customerInfoBean.preference.size()>0){
                tvNoProjectPreferences.setVisibility(View.GONE);
                swipeMenuRecyclerView.setVisibility(View.VISIBLE);
                preferenceList = customerInfoBean.preference;
                myAdapter.notifyDataSetChanged();
            } else {
                tvNoProjectPreferences.setVisibility(View.VISIBLE);
                swipeMenuRecyclerView.setVisibility(View.GONE);
            }
            tvAddProjectPreferences.setVisibility(View.VISIBLE);
            imgAddProjectArrow.setVisibility(View.VISIBLE);
        } else {
            // With the feature off, the add controls hide and the empty-text view gets a notice;
            // the list's visibility is left as it was.
            tvAddProjectPreferences.setVisibility(View.GONE);
            imgAddProjectArrow.setVisibility(View.GONE);
            tvNoProjectPreferences.setText("您使用的版本暂无此功能，\n可联系星河办公客服开通！");
        }
        // Counts against 14 basic fields: none gives "14" and the empty hint, 1 to 13 give the
        // remainder (5 filled shows "9"), and 14 or more hide the counter row.
        if (customerInfoBean.basicCustomerData.length == 0){
            hotWordsViewBaseInfo.setVisibility(View.GONE);
            llNoWord.setVisibility(View.VISIBLE);
            tvBaseInfoCount.setText("14");
            tvNoBaseInfo.setVisibility(View.VISIBLE);
        } else if (customerInfoBean.basicCustomerData.length >0 && customerInfoBean.basicCustomerData.length < 14){
            hotWordsViewBaseInfo.setVisibility(View.VISIBLE);
            llNoWord.setVisibility(View.VISIBLE);
            tvNoBaseInfo.setVisibility(View.GONE);
            tvBaseInfoCount.setText(String.valueOf(14 - customerInfoBean.basicCustomerData.length));
        } else {
            hotWordsViewBaseInfo.setVisibility(View.VISIBLE);
            llNoWord.setVisibility(View.GONE);
            tvNoBaseInfo.setVisibility(View.GONE);
        }
        // The words are set even when the array is empty; the click opens the same base-info
        // screen as the more button.
        hotWordsViewBaseInfo.setHotWordsMap(customerInfoBean.basicCustomerData);
        hotWordsViewBaseInfo.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerInfoActivity.this, AssistantBaseInfoActivity.class);
                intent.putExtra("CustomerId", mCustomerId);
                startActivity(intent);
            }
        });
        // If neither "yn_charge_yuce" nor "yn_come_yuce" is "y", the add-record entry hides and a
        // notice replaces the prediction values.
        if (!"y".equals(SharedPrefUtils.getInstance().getStringValue("yn_charge_yuce", "n"))
                && !"y".equals(SharedPrefUtils.getInstance().getStringValue("yn_come_yuce", "n"))){
            llAddRecord.setVisibility(View.GONE);
            tvNoAiType.setVisibility(View.VISIBLE);
            tvNoAiType.setText("您使用的版本暂无此功能，\n可联系星河办公客服开通！");
        } else {
            tvNoAiType.setVisibility(View.GONE);
            llAddRecord.setVisibility(View.VISIBLE);
            // Four cases by which values are present: none hides the block; only recharge or only
            // consume fills the left column; both fill left with recharge and right with consume.
            // The right column is only made visible here, never hidden.
            if (TextUtils.isEmpty(customerInfoBean.rechargeAiValue) && TextUtils.isEmpty(customerInfoBean.consumeAiValue)){
                llAiRoot.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(customerInfoBean.rechargeAiValue) && TextUtils.isEmpty(customerInfoBean.consumeAiValue)){
                llAiRoot.setVisibility(View.VISIBLE);
                llLeftRoot.setVisibility(View.VISIBLE);
                tvAiNameLeft.setText(customerInfoBean.rechargeAiValue + "%");
                tvAiNameLeftTitle.setText(customerInfoBean.rechargeAi);
            } else if (!TextUtils.isEmpty(customerInfoBean.consumeAiValue) && TextUtils.isEmpty(customerInfoBean.rechargeAiValue)){
                llAiRoot.setVisibility(View.VISIBLE);
                llLeftRoot.setVisibility(View.VISIBLE);
                tvAiNameLeft.setText(customerInfoBean.consumeAiValue + "%");
                tvAiNameLeftTitle.setText(customerInfoBean.consumeAi);
            } else if (!TextUtils.isEmpty(customerInfoBean.consumeAiValue) && !TextUtils.isEmpty(customerInfoBean.rechargeAiValue)){
                llAiRoot.setVisibility(View.VISIBLE);
                llLeftRoot.setVisibility(View.VISIBLE);
                llRightRoot.setVisibility(View.VISIBLE);
                tvAiNameLeftTitle.setText(customerInfoBean.rechargeAi);
                tvAiNameRightTitle.setText(customerInfoBean.consumeAi);
                tvAiNameLeft.setText(customerInfoBean.rechargeAiValue + "%");
                tvAiNameRight.setText(customerInfoBean.consumeAiValue + "%");
            }
            // Detail rows are rebuilt on each reload, but their container's visibility is left to
            // the arrow toggle; without details both the container and the arrow hide.
            if (customerInfoBean.aiTabDetailList != null && customerInfoBean.aiTabDetailList.size()>0){
                imgAIUpDown.setVisibility(View.VISIBLE);
                llAiValueRoot.removeAllViews();
                int size = customerInfoBean.aiTabDetailList.size();
                for (int i = 0; i < size; i++) {
                    CustomerInfoBean.AITabDetail aiTabDetail = customerInfoBean.aiTabDetailList.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_ai_root, null);
                    if (!StringUtils.isEmpty(aiTabDetail.getDescribe())) {
                        ((TextView) view.findViewById(R.id.tv_ai_name)).setText(aiTabDetail.getDescribe());
                    }
                    if (!StringUtils.isEmpty(aiTabDetail.getNameValue())) {
                        ((TextView) view.findViewById(R.id.tv_ai_value)).setText(aiTabDetail.getNameValue());
                    }
                    if (!StringUtils.isEmpty(aiTabDetail.getUnit())) {
                        ((TextView) view.findViewById(R.id.tv_ai_unit)).setText(aiTabDetail.getUnit());
                    }
                    llAiValueRoot.addView(view);
                }
            } else {
                llAiValueRoot.setVisibility(View.GONE);
                imgAIUpDown.setVisibility(View.GONE);
            }
        }
        // One block per expand entry, rebuilt on every reload; without entries the container
        // hides.
        if (customerInfoBean.expand != null && customerInfoBean.expand.size()>0){
            llExtendInfoRoot.setVisibility(View.VISIBLE);
            llExtendInfoRoot.removeAllViews();
            int size = customerInfoBean.expand.size();
            for (int i = 0; i < size; i++) {
                // Final so the click listener can read this entry's id and name.
                final CustomerInfoBean.ExpandBean expandBean = customerInfoBean.expand.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_extend_info, null);
                if (!StringUtils.isEmpty(expandBean.getName())) {
                    ((TextView) view.findViewById(R.id.tv_extend_title)).setText(expandBean.getName());
                }
                HotWordsView hotWordsViewExtend = view.findViewById(R.id.hotWordsView_extend_info);
                // An entry without options shows its empty text instead of the word view.
                if (expandBean.getOption() != null && expandBean.getOption().size()>0){
                    hotWordsViewExtend.setHotWordsMap(expandBean.getOption());
                    hotWordsViewExtend.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_no_extend_info).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.tv_no_extend_info).setVisibility(View.VISIBLE);
                    hotWordsViewExtend.setVisibility(View.GONE);
                }
                RelativeLayout rlOpenExtendInfo = view.findViewById(R.id.rl_customer_info_extend_data_more);
                rlOpenExtendInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the extended-info editor for this entry and waits for RESULT_OK,
                        // which reloads the record.
                        Intent intent = new Intent(CustomerInfoActivity.this, CustomerExtendInfoActivity.class);
                        intent.putExtra("CustomerId", mCustomerId);
                        intent.putExtra("extendId", expandBean.getId());
                        intent.putExtra("title", expandBean.getName());
                        startActivityForResult(intent, QUEST_EXTEND_ACTIVITY);
                    }
                });
                llExtendInfoRoot.addView(view);
            }
        } else {
            llExtendInfoRoot.setVisibility(View.GONE);
        }
        initTizhi(customerInfoBean.habitusType);
        //档案帐户
        initExtraData(customerInfoBean.getAdd());
        //美容卡
        initAccountCardsData(customerInfoBean.card, customerInfoBean.balance);
        //标签
        initLabelData(customerInfoBean.getTabsObject());
    }

    private void initTizhi(String habitusType) {
        if (!StringUtils.isEmpty(habitusType) && !"0".equals(habitusType)) {
            llTizhiRecord.setVisibility(View.INVISIBLE);
        } else {
            llTizhiRecord.setVisibility(View.INVISIBLE);
        }
    }

    ////////////标签//////////
    private void initLabelData(final List<CustomerInfoBean.CustomerTabBean> tabsLists) {
        // The list must not be null; an empty one shows the no-label text instead of the word
        // view.
        if (tabsLists.size() <= 0) {
            hotWordsView.setVisibility(View.GONE);
            tvNoLabel.setVisibility(View.VISIBLE);
        } else {
            hotWordsView.setVisibility(View.VISIBLE);
            tvNoLabel.setVisibility(View.GONE);
        }
        hotWordsView.setHotWordsList(tabsLists);
        hotWordsView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置标签
                Intent intent = new Intent(CustomerInfoActivity.this, AssistantCharacterTagActivity.class);
                intent.putExtra("CustomerIdToAssistantCharacterTag", mCustomerId);
                intent.putExtra("AssistantIdToAssistantCharacterTag", "");
                startActivity(intent);
            }
        });
        // Runs once after the next layout, when the word view's height is known.
        hotWordsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.getInstance().info("hotWordsViewInfo=====" + hotWordsView.getRows());
                // Removed first, so the check runs only once per initLabelData call even though
                // layouts repeat.
                hotWordsView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Taller than the y100 dimension shows the more text; otherwise the alternate row
                // shows. Example: a 320 px view against a 200 px limit shows more.
                if (hotWordsView.getHeight() > getResources().getDimensionPixelOffset(R.dimen.y100)) {
                    llNoClickMore.setVisibility(View.GONE);
                    tvClickMore.setVisibility(View.VISIBLE);
                } else {
                    llNoClickMore.setVisibility(View.VISIBLE);
                    tvClickMore.setVisibility(View.GONE);
                }
            }
        });
        // Tapping the add area or the labels opens the tag screen with this customer and an empty
        // assistant id.
        llAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustomerInfoActivity.this, AssistantCharacterTagActivity.class);
                intent.putExtra("CustomerIdToAssistantCharacterTag", mCustomerId);
                intent.putExtra("AssistantIdToAssistantCharacterTag", "");
                startActivity(intent);
            }
        });
    }

    //////////////////档案///////////
    private void initExtraData(List<CustomerInfoBean.CustomerInfoProjectBean> add) {
        // Rows are rebuilt on each reload; without items the section hides. Fields left empty keep
        // the layout's text.
        if (add.size() > 0) {
            mLLRoot.setVisibility(View.VISIBLE);
            mExtraRoot.removeAllViews();
            for (int i = 0; i < add.size(); i++) {
                CustomerInfoBean.CustomerInfoProjectBean customerInfoProjectBean = add.get(i);
                View extra_item_rank_next = LayoutInflater.from(mContext).inflate(R.layout.x_ac_customer_list_extra_item, null);
                if (!StringUtils.isEmpty(customerInfoProjectBean.getName())) {
                    TextView extra_item_type_name = extra_item_rank_next.findViewById(R.id.customer_list_extra_item_type_name);
                    extra_item_type_name.setText(customerInfoProjectBean.getName());
                }
                if (!StringUtils.isEmpty(customerInfoProjectBean.getValue())) {
                    TextView extra_item_type_content = extra_item_rank_next.findViewById(R.id.customer_list_extra_item_type_content);
                    extra_item_type_content.setText(customerInfoProjectBean.getValue());
                }
                if (!StringUtils.isEmpty(customerInfoProjectBean.getTime())) {
                    TextView extra_item_type_number = extra_item_rank_next.findViewById(R.id.customer_list_extra_item_type_number);
                    extra_item_type_number.setText(customerInfoProjectBean.getTime());
                    // A time value is shown in the low-level report color.
                    extra_item_type_number.setTextColor(getResources().getColor(R.color.color_report_small));
                }
                mExtraRoot.addView(extra_item_rank_next);
            }
        } else {
            mLLRoot.setVisibility(View.GONE);
        }
    }

    //////////////项目档案//////////////
    private void initProjectFileData(List<FileProjectInfoBean> fileProjectInfoBean) {
        // Rows are added to mProjectFileListRoot without clearing it; this runs from
        // onGetFileProjectInfoList, whose request is made only in initView.
        final int size = fileProjectInfoBean.size();
        for (int i = 0; i < size; i++) {//加载项目档案帐户
            View projectAccountFileItem = LayoutInflater.from(this).inflate(R.layout.x_item_account_project_file_info_layout, null);
            mProjectFileListRoot.addView(projectAccountFileItem);
            LinearLayout project_file_root = projectAccountFileItem.findViewById(R.id.account_project_file_info_layout_root); //项目档案布局
            final TextView itemProjectFileName = projectAccountFileItem.findViewById(R.id.account_project_file_info_layout_name);
            itemProjectFileName.setText(fileProjectInfoBean.get(i).getName());
            TextView item_content_marry = projectAccountFileItem.findViewById(R.id.account_project_file_info_layout_times);
            item_content_marry.setText(fileProjectInfoBean.get(i).getTimes());
            final int finalI = i;
            project_file_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转到单项目档案页面
                    Intent intent = new Intent(CustomerInfoActivity.this, CustomerUnitAddProjectFileActivity.class);
                    intent.putExtra("CustomerIdGoToAddProjectFile", mCustomerId);
                    // Sends the project id from the bean and the name as currently shown in the
                    // row.
                    intent.putExtra("ProjectIdGoToProjectFileId", fileProjectInfoBean.get(finalI).id);
                    intent.putExtra("ProjectNameGoToAddProjectFile", itemProjectFileName.getText().toString());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Answers false to BaseActivity for this screen.
     */
    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

}
