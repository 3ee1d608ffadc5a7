/*
 * Lets an assistant follow up with one customer: compose a message, then send it by SMS, through
 * WXEntryActivity, or through a WechatHelper share, or place a phone call. Each completed contact
 * is reported to the presenter as a "回访" record. The presenter's callbacks then fill one shared
 * container, first with recommended templates and, after any record is added, with the contact
 * record list. A call is tracked in two steps: onClick stamps mTalkTimeDate and arms
 * mCallStateIdle, and a later MyPhoneReceiverBus idle event reads the call log for its duration.
 * Unsent text is stored as a local draft on leaving and restored on the next visit.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.AssistantTemplateTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.AssistantTemplateTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.AssistantConnectCustomerBus;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantConnectCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRemindInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantConnectCustomerPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantConnectCustomerImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantConnectCustomerView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.widget.newdialog.CheckBoxDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*回访顾客*/

public class AssistantVisitingCustomerActivity extends BaseActivity implements View.OnClickListener, AssistantConnectCustomerView {
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.et_ac_connection_customer_content)
    EditText mEditContent;
    @BindView(R.id.tv_ac_connection_customer_save)
    LinearLayout mSaveTemplate;
    @BindView(R.id.tv_ac_connection_customer_template)
    LinearLayout mTemplateInfo;
    /**
     * Starts the send path through WXEntryActivity, whose outcome comes back through
     * onActivityResult with REQUEST_CODE_SEND_WET_CHAT.
     */
    @BindView(R.id.tv_ac_connection_customer_call_chat)
    ImageView mSendWetChat;
    @BindView(R.id.tv_ac_connection_customer_call_phone)
    ImageView mCallPhone;
    @BindView(R.id.tv_ac_connection_customer_call_message)
    ImageView mSendMessage;
    /**
     * Starts the send path through WechatHelper.initShareIntent, which onActivityResult records
     * under the "企微" label.
     */
    @BindView(R.id.tv_ac_connection_customer_wechat)
    ImageView mSendWechat;
    @BindView(R.id.tv_ac_connection_customer_customer_name)
    TextView mCustomerName;
    @BindView(R.id.tv_ac_connection_customer_alias_name)
    TextView mCustomerAliasName;
    @BindView(R.id.tv_ac_connection_customer_template_name)
    TextView mHotTemplateName;
    /**
     * Shared by onGetTopThreeTemplate and addConnectRecord; whichever response arrives last clears
     * it and puts in its own rows.
     */
    @BindView(R.id.tv_ac_connection_customer_template_container)
    LinearLayout mHotTemplateContainer;

    /**
     * Created in initView; every server result comes back through the AssistantConnectCustomerView
     * methods below.
     */
    public AssistantConnectCustomerPresenter mPresenter;

    /**
     * One request code is used for every permission request in this screen, so a denial of any of
     * them reaches the same fail() handler.
     */
    private static final int CALL_PHONE_SEND_SMS_PERMISSION = 0X00;
    /**
     * Matched in onActivityResult to tell WXEntryActivity results apart from the WechatHelper
     * share result.
     */
    private static final int REQUEST_CODE_SEND_WET_CHAT = 0X01;

    private String mMobile;
    private String mCustomerId;
    private String mAssistantId;
    /**
     * Id of the template whose text is in the editor, or null for free text. It picks which record
     * call is made after a send, and it is cleared after each successful send.
     */
    public Long mTemplateId = null;
    private String mName = "";
    /**
     * Replaced by the "CustomerCode" extra in initIntent, which is null when that extra is absent.
     */
    private String mCustomerCode = "（）";
    private UserTable mUserTable;
    /**
     * Armed only when a call is started from this screen. callStateIdle reads the call log only
     * while it is armed, and disarms it first.
     */
    public boolean mCallStateIdle = false;
    /**
     * Call duration from the call log's DURATION column, in seconds; null until a matching row is
     * found.
     */
    public Long mTalkTime = null;
    /**
     * Wall-clock milliseconds at the moment the call intent was started; call log rows dated
     * earlier than this are ignored.
     */
    public Long mTalkTimeDate = null;
    /**
     * Chooses what initView loads into the shared container: true loads top templates, false loads
     * contact records. The add-record callbacks set it to false.
     */
    public boolean getRecommendTemplate = true;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_connection_customer;
    }


    /**
     * Nothing more is needed once the permissions are granted; the actions re-check their own
     * permissions when tapped.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {
    }

    /**
     * Shows a hint and asks again with the same request code, so each further denial comes back
     * here.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启短信，电话和通话记录权限");
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper along with the shared request code that the
        // @PermissionSucceed and @PermissionFail methods carry.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions,
                "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * Sticky, so a template chosen before this activity registered is still delivered when
     * initView registers. The template's text and id replace the editor contents, which later
     * links the sent message to that template.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(AssistantConnectCustomerBus info) {

        if (info != null) {
            mEditContent.setText(info.mTemplateContent);
            mTemplateId = info.mTemplateId;
        }
    }

    /**
     * Acts only when the event reports an idle phone and this screen armed mCallStateIdle by
     * placing a call. A sticky idle event delivered at registration is ignored, because initView
     * clears the flag just before registering.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus myPhoneReceiverBus) {
        if (myPhoneReceiverBus.callStateIdle && mCallStateIdle) {
            SystemClock.sleep(1000);
            // Disarming before the query means a second idle event for the same call cannot
            // produce a second record.
            mCallStateIdle = false;
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                PermissionHelper.with(this)
                        .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                        .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)
                        .request();
            } else {
                // Rows come newest first, so the first qualifying row found in the loop below
                // belongs to the latest call.
                Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER}, null, null, CallLog.Calls.DATE + " DESC");
                startManagingCursor(cursor);
                // The scan runs on a worker thread, and only the presenter call is posted back to
                // the main thread.
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        for (boolean b = cursor.moveToFirst(); b; b = cursor.moveToNext()) {
                            // This is exact string equality with mMobile, so a row matches only
                            // when its number is stored in the same form as the customer's number.
                            if (cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)).equals(mMobile)) {

                                int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                                // 2 is CallLog.Calls.OUTGOING_TYPE, so incoming and missed calls
                                // to the same number are skipped.
                                if (type == 2) {
                                    //去电拨出
                                    long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                                    // Only calls made today are considered, even if mTalkTimeDate
                                    // is null.
                                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())) {
                                        // The newest row dated at or after the moment the call
                                        // was placed from here (mTalkTimeDate) sets mTalkTime.
                                        // Rows of earlier calls are skipped.
                                        if (mTalkTime == null && (mTalkTimeDate == null || date >= mTalkTimeDate)) {
                                            mTalkTime = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                                        }
                                    }
                                }

                            }
                        }
                        LogUtils.getInstance().error("通话时长： --- " + mTalkTime);
                        LogUtils.getInstance().error("通话时间点： --- " + mTalkTimeDate);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // An unanswered call is logged with duration 0 and produces no
                                // record. A 75-second call gives mTalkTime 75, which is formatted
                                // and sent.
                                if (mTalkTime != null && mTalkTime > 0) {

                                    String time = StringUtils.formatTalkTime(mTalkTime);
                                    // The result arrives in onAddConnectRecordByMobile, which then
                                    // reloads the record list.
                                    mPresenter.addConnectRecordByMobile(mUserTable.getToken(), mAssistantId, mCustomerId, time, "回访");
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Reads the customer and assistant identity from the extras; a missing extra leaves its field
     * null. It also resets the per-visit state: the editor text, the template id, the call flag
     * and the list choice.
     */
    @Override
    protected void initIntent() {
        super.initIntent();
        mMobile = getIntent().getStringExtra("CustomerMobile");
        mCustomerId = getIntent().getStringExtra("CustomerId");
        mName = getIntent().getStringExtra("CustomerName");
        mCustomerCode = getIntent().getStringExtra("CustomerCode");
        mAssistantId = getIntent().getStringExtra("AssistantId");
        mCallStateIdle = false;
        mEditContent.setText("");
        mTemplateId = null;
        getRecommendTemplate = true;

    }

    @Override
    protected void initView() {
        mTitleName.setText("回访顾客");
        mCustomerName.setText(mName);
        // The code is wrapped in full-width parentheses, so "A12" shows as "（A12）"; a null code
        // shows as "（null）" through string concatenation.
        mCustomerAliasName.setText("（" + mCustomerCode + "）");
        // EventBus refuses a second registration of the same subscriber, hence the check.
        // Registering here also delivers any pending sticky template event immediately.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        mCallStateIdle = false;

        // This request includes READ_PHONE_STATE, which the SMS path checks first; the re-requests
        // in fail() and callStateIdle leave it out.
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
                .request();
        // Must come before any presenter call, because every request below and in onClick passes
        // this user's token.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new AssistantConnectCustomerImpl(this);
        initEvent();
        // The "2" passed to both requests is the same category string used when saving a template.
        if (getRecommendTemplate) {
            //推荐模板
            mPresenter.getTopThreeTemplate(mUserTable.getToken(), "2");
        } else {
            //服务记录
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "2");
        }
        // Called for its setup effect before the static query; goBack does the same before its
        // static add.
        AssistantTemplateTableDao.getInstance(this);
        //本地模板
        List<AssistantTemplateTable> assistantTemplateTables = AssistantTemplateTableDao.queryAssistantTemplateList(mUserTable.getId(), mCustomerId, "3");
        if (assistantTemplateTables != null && assistantTemplateTables.size() > 0) {
            // The draft is restored only when the editor is still empty, so a template delivered
            // by the sticky event during registration above is kept. The last element of the
            // returned list is the one used.
            if (mEditContent.getText().toString().length() == 0) {
                mEditContent.setText(assistantTemplateTables.get(assistantTemplateTables.size() - 1).content);
                // Puts the cursor at the end of the restored text.
                mEditContent.setSelection(mEditContent.getText().length());
            }
        }
    }

    /**
     * Every action view routes to onClick, which tells them apart by view id.
     */
    private void initEvent() {
        mReturn.setOnClickListener(this);
        mSaveTemplate.setOnClickListener(this);
        mTemplateInfo.setOnClickListener(this);
        mSendWetChat.setOnClickListener(this);
        mSendWechat.setOnClickListener(this);
        mCallPhone.setOnClickListener(this);
        mSendMessage.setOnClickListener(this);
        mEditContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_ac_connection_customer_content) {
                    // Stops the enclosing scrolling parent from taking the gesture, so a long text
                    // can scroll inside the editor. Returning false lets the EditText still handle
                    // the touch.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mEditContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns; the text is not cut. The send paths in onClick refuse text longer
                // than 500 characters.
                if (s.toString().length() > 500) {
                    ToastUtils.showToast(AssistantVisitingCustomerActivity.this, "字数不能超过500字");
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap that StringUtils.isDoubleClick flags is ignored entirely, for every button.
        if (StringUtils.isDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                // Same path as the hardware back key: the current text is saved as a draft before
                // finishing.
                goBack();
                break;
            case R.id.tv_ac_connection_customer_save:
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入模板内容");
                    return;
                }
                // Saves with category "2"; the outcome is shown by onSaveTemplate.
                mPresenter.saveTemplate(mUserTable.getToken(), mEditContent.getText().toString(), "2");
                break;
            case R.id.tv_ac_connection_customer_template:
                Intent intent = new Intent(this, AssistantTemplateSelectActivity.class);
                // Tells the picker which screen opened it; a chosen template can come back through
                // the sticky AssistantConnectCustomerBus event.
                intent.putExtra("GoToTemplateSelectEntry", "AssistantVisitingCustomer");
                startActivity(intent);
                break;
            case R.id.tv_ac_connection_customer_call_chat:
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                // String.length counts UTF-16 units, so 500 Chinese characters pass and 501 are
                // refused.
                if (mEditContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                // The reminder dialog appears unless the "checkBoxDialogRemind" preference is
                // true; nothing in this class writes that preference. The send goes ahead only
                // when the dialog reports isCheck.
                if (!SharedPrefUtils.getInstance().getBooleanValue("checkBoxDialogRemind", false)) {
                    CheckBoxDialog checkBoxDialog = new CheckBoxDialog(this);
                    checkBoxDialog.setContent("发送后需在微信选择\"返回喜鹊喜报\",否则无法记录您的本次工作！");
                    checkBoxDialog.show();
                    checkBoxDialog.setOnCheckBoxDialogListener(new CheckBoxDialog.OnCheckBoxDialogListener() {
                        @Override
                        public void onClick(boolean isCheck) {
                            if (isCheck) {
                                Intent intent = new Intent(AssistantVisitingCustomerActivity.this, WXEntryActivity.class);
                                intent.putExtra("flag", "0");
                                intent.putExtra("content", mEditContent.getText().toString());
                                startActivityForResult(intent, REQUEST_CODE_SEND_WET_CHAT);
                            }
                        }
                    });
                    // Leaves the switch here so the direct launch below does not also run while
                    // the dialog is open.
                    break;
                }
                // Flag "0" and the text are passed to WXEntryActivity; its reply is handled by the
                // REQUEST_CODE_SEND_WET_CHAT branch of onActivityResult.
                Intent intent1 = new Intent(this, WXEntryActivity.class);
                intent1.putExtra("flag", "0");
                intent1.putExtra("content", mEditContent.getText().toString());
                startActivityForResult(intent1, REQUEST_CODE_SEND_WET_CHAT);
                break;
            case R.id.tv_ac_connection_customer_call_phone://拨打电话
                if (StringUtils.isEmpty(mMobile)) {
                    ToastUtils.showToast(getApplicationContext(), "没有该顾客的号码");
                    return;
                }
                Intent mobiceCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMobile));
                // Only CALL_PHONE is checked before dialing; READ_CALL_LOG is checked later in
                // callStateIdle, before the log is read.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.with(this)
                            .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)
                            .request();
                    ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                } else {
                    // Clearing the old duration and stamping the time before dialing ties the
                    // later call-log lookup to this call. For example, with a stamp of 10:00:00, a
                    // call made at 09:30 that day is skipped.
                    mTalkTime = null;
                    mTalkTimeDate = System.currentTimeMillis();
                    startActivity(mobiceCall);
                    // Armed only after the dial intent has been started, so a permission refusal
                    // above never arms it.
                    mCallStateIdle = true;
                }
                break;
            case R.id.tv_ac_connection_customer_call_message://发送短信
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                if (mEditContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                // Permissions are checked in two stages, READ_PHONE_STATE and then SEND_SMS with
                // READ_SMS. Each failed stage requests a set of permissions and returns without
                // sending.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(AssistantVisitingCustomerActivity.this, "为了你工作的方便，请你开启读取手机状态权限");
                    PermissionHelper.with(this)
                            .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
                            .request();
                    return;
                }
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(AssistantVisitingCustomerActivity.this, "为了你工作的方便，请你开启短信权限");
                    PermissionHelper.with(this)
                            .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG)
                            .request();
                    return;
                }
                // The SMS is sent only after the user confirms in this dialog.
                final TextViewDialog textViewDialog = new TextViewDialog(this);
                textViewDialog.setContent("您确定是否要发送短信给" + mName + "？");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isDetermine) {
                        if (isDetermine) {
                            sendMessage();
                        }
                    }
                });
                break;
            case R.id.tv_ac_connection_customer_wechat:
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                if (mEditContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                // Same validation and reminder rule as the WXEntryActivity path. This path does
                // not use startActivityForResult here; onActivityResult records it under a
                // WechatHelper request code.
                if (!SharedPrefUtils.getInstance().getBooleanValue("checkBoxDialogRemind", false)) {
                    final CheckBoxDialog checkBoxDialog2 = new CheckBoxDialog(this);
                    checkBoxDialog2.setContent("发送后需在企业微信选择\"返回喜鹊喜报\",否则无法记录您的本次工作！");
                    checkBoxDialog2.show();
                    checkBoxDialog2.setOnCheckBoxDialogListener(new CheckBoxDialog.OnCheckBoxDialogListener() {
                        @Override
                        public void onClick(boolean isCheck) {
                            if (isCheck) {
                                sendWeChat();
                            }
                        }
                    });
                    break;
                }
                sendWeChat();
                break;
        }
    }

    private void sendWeChat() {
        // Passes WechatHelper.WECHAT_PKG with the current editor text to the share helper.
        WechatHelper.initShareIntent(AssistantVisitingCustomerActivity.this, WechatHelper.WECHAT_PKG, mEditContent.getText().toString());
    }

    /**
     * Called back after the SMS sent-status broadcast reports RESULT_OK, before the record is
     * added.
     */
    interface SendMessageCallListener {
        void messageCall();
    }

    private void sendMessage() {
        // The text is captured at the start, so the record carries exactly what was sent even if
        // the editor changes before the broadcast arrives.
        final String sendMessageContent = mEditContent.getText().toString();
        //创建PendingIntent对象，设置发送状态广播
        Intent sentIntent = new Intent("SENT_SMS_ACTION");
        // This PendingIntent broadcasts the custom "SENT_SMS_ACTION" action that the receiver
        // registered below listens for.
        PendingIntent sentPI = PendingIntent.getBroadcast(mContext, 0, sentIntent, 0);

        //注册广播接收器，检测短信是否发送成功
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Unregisters on the first broadcast, so a multipart message is recorded once,
                // from the first part's sent status; the sent status of later parts is not
                // received here.
                unregisterReceiver(this);
                // Only RESULT_OK is handled; any SmsManager error code gives no toast and no
                // record.
                switch (getResultCode()) {
                    case RESULT_OK:
                        if (sendMessageCallListener != null) {
                            sendMessageCallListener.messageCall();
                        }
                        ToastUtils.showToast(getApplicationContext(), "短信发送成功");
                        // With a template id the template-aware endpoint is used; otherwise the
                        // record is plain text. Both use the "回访" label.
                        if (mTemplateId == null) {
                            mPresenter.addConnectRecordByMessage(mUserTable.getToken(), mAssistantId, mCustomerId, sendMessageContent, "回访");
                        } else {
                            mPresenter.addConnectRecordByMessageUserTemplate(mUserTable.getToken(), mAssistantId, mCustomerId, sendMessageContent, mTemplateId + "", "回访");
                        }
                        // Clearing the editor and template id after success stops the same text
                        // from being recorded again under a stale template.
                        mEditContent.setText("");
                        mTemplateId = null;
                        break;
                }
            }
        }, new IntentFilter("SENT_SMS_ACTION"));

        //创建短信送达状态的延时Intent对象，设置送达状态广播
        Intent sentIntent2 = new Intent("DELIVERED_SMS_ACTION");
        // Uses the custom "DELIVERED_SMS_ACTION" action, which the one-shot receiver below turns
        // into a toast.
        PendingIntent sentPI2 = PendingIntent.getBroadcast(mContext, 0, sentIntent2, 0);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Shows the customer's number along with the delivery message.
                ToastUtils.showToast(getApplicationContext(), mMobile + "已经成功接收");
                unregisterReceiver(this);
            }
        }, new IntentFilter("DELIVERED_SMS_ACTION"));

        //获取短信管理器对象
        SmsManager smsManager = SmsManager.getDefault();
        //拆分短信内容（手机短信长度限制）
        if (sendMessageContent.length() > 70) {
            ArrayList<String> msgs = smsManager.divideMessage(sendMessageContent);
            ArrayList<PendingIntent> sentPIS = new ArrayList<PendingIntent>();
            ArrayList<PendingIntent> deliveredPIS = new ArrayList<PendingIntent>();
            for (int i = 0; i < msgs.size(); i++) {
                // sendMultipartTextMessage expects one PendingIntent per part, so the same sent
                // and delivery intents are added once for each part.
                sentPIS.add(sentPI);
                deliveredPIS.add(sentPI2);
            }
            // Every part also shares the delivery intent, so the first delivery report shows the
            // "received" toast.
            smsManager.sendMultipartTextMessage(mMobile, null, msgs, sentPIS, deliveredPIS);
        } else {
            // Text of 70 characters or fewer goes out as one message with the same two status
            // intents.
            smsManager.sendTextMessage(mMobile, null, sendMessageContent, sentPI, sentPI2);
        }
    }

    /**
     * Public and null unless setOnSendMessageCallListener is called; sendMessage checks it for
     * null before use.
     */
    public SendMessageCallListener sendMessageCallListener;

    public void setOnSendMessageCallListener(SendMessageCallListener sendMessageCallListener) {
        this.sendMessageCallListener = sendMessageCallListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops sticky template and phone-state events from reaching a finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WXEntryActivity reports back with result code 200 and a "resultCode" string extra. That
        // string is parsed to an int and compared with the SDK's BaseResp.ErrCode values; any
        // other code falls through with no toast.
        if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            //微信发送
            switch (Integer.valueOf(data.getStringExtra("resultCode"))) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");
                    break;
                // Only ERR_OK records the contact, with channel label "微信", and then clears the
                // editor and template id.
                case BaseResp.ErrCode.ERR_OK: {
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                    if (mTemplateId == null) {
                        mPresenter.addConnectRecordByWetChat(mUserTable.getToken(), mAssistantId, mCustomerId, mEditContent.getText().toString(), "回访", "微信");
                    } else {
                        mPresenter.addConnectRecordByWetChat(mUserTable.getToken(), mAssistantId, mCustomerId, mEditContent.getText().toString(), mTemplateId + "", "回访", "微信");
                    }
                    mEditContent.setText("");
                    mTemplateId = null;
                    break;
                }
            }
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO) {
            //企业微信发送
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
                dialog.setTitle("企业微信").setDescription("请先打开企业微信，并登录，才可以使用分享功能。").setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog dismisses itself; it has no other effect, and touching
                        // outside does not close it.
                        dialog.dismiss();
                    }
                }).setIsCanceledOnTouchOutside(false).show(Gravity.CENTER, 0, 0);
            } else {
                if (mTemplateId == null) {
                    mPresenter.addConnectRecordByWetChat(mUserTable.getToken(), mAssistantId, mCustomerId, mEditContent.getText().toString(), "回访", "企微");
                } else {
                    mPresenter.addConnectRecordByWetChat(mUserTable.getToken(), mAssistantId, mCustomerId, mEditContent.getText().toString(), mTemplateId + "", "回访", "企微");
                }
                mEditContent.setText("");
                mTemplateId = null;
            }
        }
    }

    @Override
    public void onGetTopThreeTemplate(BaseBean<List<AssistantConnectCustomerBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantVisitingCustomerActivity获取点击量前三的模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            //获取推荐模板成功
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                List<AssistantConnectCustomerBean> templateList = baseBean.getData();
                int size = templateList.size();
                // Clearing first keeps a repeated response from stacking duplicate rows.
                if (mHotTemplateContainer.getChildCount() > 0) {
                    mHotTemplateContainer.removeAllViews();
                }
                for (int i = 0; i < size; i++) {
                    View view = View.inflate(this, R.layout.x_adapter_assistant_template_select_info, null);
                    LinearLayout mRootView = view.findViewById(R.id.adapter_assistant_template_select_info_root);
                    TextView mTitle = view.findViewById(R.id.adapter_assistant_template_select_info_title);
                    TextView mContent = view.findViewById(R.id.adapter_assistant_template_select_info_content);
                    TextView mType = view.findViewById(R.id.adapter_assistant_template_select_info_type);
                    TextView mNumber = view.findViewById(R.id.adapter_assistant_template_select_info_number);
                    ImageView mDelete = view.findViewById(R.id.adapter_assistant_template_select_info_delete);
                    // The delete icon from the shared row layout is hidden, because these rows are
                    // read-only suggestions.
                    mDelete.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(templateList.get(i).title)) {
                        mTitle.setText(templateList.get(i).title);
                    }
                    if (!StringUtils.isEmpty(templateList.get(i).content)) {
                        mContent.setText(templateList.get(i).content);
                    }
                    if (!StringUtils.isEmpty(templateList.get(i).shortmessage_categary)) {
                        mType.setText(templateList.get(i).shortmessage_categary);
                    }
                    // A null count leaves the usage line with its layout text.
                    if (templateList.get(i).nearly_thirty_days_click_count != null) {
                        mNumber.setText("近30天使用次数：" + templateList.get(i).nearly_thirty_days_click_count);
                    }
                    // The per-row content and id are copied into finals so each click listener
                    // keeps its own template.
                    final String content = templateList.get(i).content;
                    final Long templateId = templateList.get(i).id;
                    mRootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row with empty content does nothing when tapped, and the current
                            // text and template id stay unchanged.
                            if (!StringUtils.isEmpty(content)) {
                                mEditContent.setText(content);
                                mTemplateId = templateId;
                            }
                        }
                    });
                    mHotTemplateContainer.addView(view);
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantVisitingCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));

            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onSaveTemplate(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantVisitingCustomerActivity保存模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            ToastUtils.showToast(getApplicationContext(), "已经保存到我的模板");
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantVisitingCustomerActivity的onSaveTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByMobile(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantVisitingCustomerActivity添加电话联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            //添加电话联系记录成功
            //获取联系记录
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "2");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantVisitingCustomerActivity的onAddConnectRecordByMobile方法添加电话联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByMessage(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantVisitingCustomerActivity添加短信联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            //添加短信联系记录成功
            //获取联系记录
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "2");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantVisitingCustomerActivity的onAddConnectRecordByMessage方法添加短信联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByMessageUserTemplate(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantVisitingCustomerActivity添加短信携带短信模板Id联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            //添加短信携带模板Id联系记录成功
            //获取联系记录
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "2");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantVisitingCustomerActivity的onAddConnectRecordByMessageUserTemplate方法添加短信携带模板Id联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByWetChat(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantVisitingCustomerActivity添加微信联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            //添加微信联系记录成功
            //获取联系记录
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "2");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantVisitingCustomerActivity的onAddConnectRecordByWetChat方法添加微信联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onQueryConnectRecordList(BaseBean<List<AssistantRemindInfoBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantVisitingCustomerActivity获取联系记录列表baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            addConnectRecord(baseBean.getData());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantVisitingCustomerActivity的onQueryConnectRecordList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Turns the shared container into the record list and retitles its header "回访记录". The title is
     * rewritten only when it differs.
     */
    private void addConnectRecord(List<AssistantRemindInfoBean> data) {
        if (mHotTemplateContainer.getChildCount() > 0) {
            mHotTemplateContainer.removeAllViews();
        }
        if (!"回访记录".equals(mHotTemplateName.getText().toString().trim())) {
            mHotTemplateName.setText("回访记录");
        }

        int size = data.size();
        for (int i = 0; i < size; i++) {
            AssistantRemindInfoBean assistantRemindInfoBean = data.get(i);
            View view = View.inflate(this, R.layout.x_adapter_assistant_remind_info, null);
            TextView mMatchView = view.findViewById(R.id.ac_assistant_remind_info_match_view);
            TextView mContent = view.findViewById(R.id.ac_assistant_remind_info_content);
            TextView mPersonName = view.findViewById(R.id.ac_assistant_remind_info_person_name);
            TextView mPersonJob = view.findViewById(R.id.ac_assistant_remind_info_person_job);
            TextView mDate = view.findViewById(R.id.ac_assistant_remind_info_date);
            ImageView mCallChat = view.findViewById(R.id.ac_assistant_remind_info_call_chat);
            ImageView mCallPhone = view.findViewById(R.id.ac_assistant_remind_info_call_phone);
            ImageView mCallMessage = view.findViewById(R.id.ac_assistant_remind_info_call_message);
            ImageView mCallWeChat = view.findViewById(R.id.ac_assistant_remind_info_company_we_chat);
            // All four channel icons are hidden first, and then only the one named by way_value is
            // shown.
            mCallChat.setVisibility(View.GONE);
            mCallPhone.setVisibility(View.GONE);
            mCallMessage.setVisibility(View.GONE);
            mMatchView.setVisibility(View.VISIBLE);
            mCallWeChat.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(assistantRemindInfoBean.content)) {
                mContent.setText(assistantRemindInfoBean.content);
            }
            if (!StringUtils.isEmpty(assistantRemindInfoBean.applyer)) {
                mPersonName.setText(assistantRemindInfoBean.applyer);
            }
            if (!StringUtils.isEmpty(assistantRemindInfoBean.position)) {
                mPersonJob.setText("(" + assistantRemindInfoBean.position + ")");
            }
            // A null createtime leaves the date with its layout text; otherwise CalendarUtils
            // formats the timestamp.
            if (assistantRemindInfoBean.createtime != null) {
                mDate.setText(CalendarUtils.getTimeDotInTimeStamp(assistantRemindInfoBean.createtime));
            }
            // way_value 1 shows the chat icon, 2 the phone icon, 3 the message icon and 4 the
            // company WeChat icon; any other value shows no icon.
            if (assistantRemindInfoBean.way_value == 1) {
                mCallChat.setVisibility(View.VISIBLE);
            } else if (assistantRemindInfoBean.way_value == 2) {
                mCallPhone.setVisibility(View.VISIBLE);
            } else if (assistantRemindInfoBean.way_value == 3) {
                mCallMessage.setVisibility(View.VISIBLE);
            } else if (assistantRemindInfoBean.way_value == 4) {
                mCallWeChat.setVisibility(View.VISIBLE);
            }
            mHotTemplateContainer.addView(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled, so holding the key does not save a
        // draft repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every exit adds a new draft row, even for empty text, so one customer can have many type "3"
     * rows. initView restores from the last row in the query result.
     */
    private void goBack() {
        //保存未发送的内容到本地模板
        AssistantTemplateTable assistantTemplateTable = new AssistantTemplateTable();
        assistantTemplateTable.setUserId(mUserTable.getId());
        assistantTemplateTable.setCustomerId(mCustomerId);
        assistantTemplateTable.setContent(mEditContent.getText().toString());
        // Type "3" marks the row as a draft for initView's query; a saved empty draft leaves the
        // editor empty on the next visit.
        assistantTemplateTable.setAssistantType("3");
        AssistantTemplateTableDao.getInstance(this);
        AssistantTemplateTableDao.add(assistantTemplateTable);
        // The draft is written before finish(), so it exists before this activity is destroyed.
        finish();
    }

}
