/*
 * Lets a user contact one customer, whose mobile, id, name, code and assistant id arrive as intent
 * extras, by phone call, SMS, WeChat or enterprise WeChat, using the text in the content box, and
 * logs each finished contact through the presenter. The box is filled from a saved draft in the
 * local template table, from a sticky template event, or by tapping a template row in the
 * container. goBack writes the current text back as a draft. Calls are timed afterwards: onClick
 * arms mCallStateIdle, and the sticky phone-state event then reads the call log for today's
 * outgoing call to mMobile. Each successful contact-record callback queries the contact history,
 * which replaces the template rows in the same container.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.app.Activity;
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

/**
 * Screen that implements the presenter's view interface: the presenter makes the network calls and
 * answers through the on... callbacks below. Each callback logs and stops on a null bean, handles
 * status 200 as success, opens LoginActivity and shows the message on 401, and shows the message
 * for any other status.
 */
public class AssistantConnectCustomerActivity extends BaseActivity implements View.OnClickListener, AssistantConnectCustomerView {

    /**
     * Created in initView and null before it; used by the click handlers, the call-log task and
     * the result callbacks.
     */
    public AssistantConnectCustomerPresenter mPresenter;

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.tv_ac_connection_customer_customer_name)
    TextView mCustomerName;
    @BindView(R.id.tv_ac_connection_customer_alias_name)
    TextView mCustomerAliasName;
    @BindView(R.id.et_ac_connection_customer_content)
    EditText mEditContent;
    @BindView(R.id.tv_ac_connection_customer_save)
    LinearLayout mSaveTemplate;
    @BindView(R.id.tv_ac_connection_customer_template)
    LinearLayout mTemplateInfo;
    /**
     * Bound to the wechat id; onClick sends its clicks to the branch that shows the enterprise
     * WeChat reminder and calls sendWeChat.
     */
    @BindView(R.id.tv_ac_connection_customer_wechat)
    ImageView mSendWetChat2;
    @BindView(R.id.tv_ac_connection_customer_call_phone)
    ImageView mCallPhone;
    @BindView(R.id.tv_ac_connection_customer_call_message)
    ImageView mSendMessage;
    /**
     * Its click starts WXEntryActivity for a result under REQUEST_CODE_SEND_WET_CHAT.
     */
    @BindView(R.id.tv_ac_connection_customer_call_chat)
    ImageView mSendWetChat;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    /**
     * Shared by both lists: onGetTopThreeTemplate fills it with template rows and addConnectRecord
     * replaces them with contact-history rows; each clears existing children first.
     */
    @BindView(R.id.tv_ac_connection_customer_template_container)
    LinearLayout mHotTemplateContainer;
    /**
     * Heading over the shared container; addConnectRecord switches it to the record heading when
     * history is shown.
     */
    @BindView(R.id.tv_ac_connection_customer_template_name)
    TextView mHotTemplateName;

    /**
     * Customer number from the intent; it is dialled, texted, and compared exactly with each
     * call-log number.
     */
    private String mMobile;
    private String mCustomerId;
    private String mAssistantId;
    /**
     * Id of the template whose text is in the box, or null when the text was typed or came from a
     * draft. It decides which record call is made after a send, and it is set back to null after
     * each recorded SMS or WeChat send.
     */
    public Long mTemplateId = null;
    /**
     * Logged-in user read from the local database in initView; its token goes with every presenter
     * call and its id keys the draft rows.
     */
    private UserTable mUserTable;
    private String mName = "";
    private String mCustomerCode = "";
    /**
     * Request code for WXEntryActivity; onActivityResult reads the share result under this code.
     */
    private static final int REQUEST_CODE_SEND_WET_CHAT = 1;
    /**
     * Armed only right after a call is started from this screen. callStateIdle acts on an idle
     * event only while it is true and disarms it at once, so one placed call leads to at most one
     * call-log read; initIntent and initView also clear it.
     */
    public boolean mCallStateIdle = false;
    /**
     * Both values stay null until the call log holds a same-day outgoing call to mMobile. They are
     * reset before each call-log lookup.
     */
    public Long mTalkTime = null;
    public Long mTalkTimeDate = null;
    /**
     * When true, initView loads the template rows; otherwise it loads the contact history. Every
     * successful contact-record callback sets it to false, and initIntent sets it back to true.
     */
    public boolean getRecommendTemplate = true;

    /**
     * One request code shared by every permission request here and by the annotated success and
     * fail hooks.
     */
    private static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;

    /**
     * Nothing happens on grant; the call, SMS and call-log paths check their permissions again
     * when they are used.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {

    }

    /**
     * Runs when a request under this code is refused: it shows a toast, then asks for the same
     * five permissions again.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启短信，电话和通话记录权限");
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(new String[]{Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_CALL_LOG})
                .request();
    }

    /**
     * Forwards each result to PermissionHelper with this screen's request code and a text naming
     * the permissions involved.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(this,
                CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * Sticky, so a template posted before this screen registered is still delivered during
     * registration. It replaces the box text and the template id together, which keeps the id
     * matched to the text that will be sent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(AssistantConnectCustomerBus bus) {
        if (null == bus) return;
        mEditContent.setText(bus.mTemplateContent);
        mTemplateId = bus.mTemplateId;
    }

    /**
     * Acts only when the event reports idle and this screen placed the call. After a one-second
     * pause it checks permissions, then scans the call log on a worker thread for outgoing calls
     * to mMobile dated today and keeps the duration of the latest one. If that duration is
     * positive, it posts the duration, formatted, as a phone contact record from the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus myPhoneReceiverBus) {
        if (myPhoneReceiverBus.callStateIdle && mCallStateIdle) {
            SystemClock.sleep(1000);
            mCallStateIdle = false;
            // The call log is read only when CALL_PHONE and READ_CALL_LOG are granted.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // Cleared before the scan so that a duration from an earlier call is not recorded
            // again.
            mTalkTime = null;
            mTalkTimeDate = null;
            // Sorted newest first, so the first matching row normally sets both values; the date
            // comparison below still keeps the later row if rows come in another order.
            Cursor cursor = getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{"duration", "type", "date", "number"},
                    null,
                    null,
                    "date DESC");
            startManagingCursor(cursor);
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    // moveToFirst returns false on an empty log, so the loop is skipped, both
                    // values stay null and nothing is recorded.
                    for (boolean isNext = cursor.moveToFirst(); isNext;
                         isNext = cursor.moveToNext()) {

                        // Matching is an exact string comparison, so the same number stored in
                        // another format in the log is not matched.
                        String number = cursor.getString(cursor.getColumnIndex("number"));    // 取出电话号码
                        if (number.equals(mMobile)) {
                            int callType = cursor.getInt(cursor.getColumnIndex("type"));
                            switch (callType) {
                                case CallLog.Calls.OUTGOING_TYPE:   //去电
                                    Long callDate = cursor.getLong(cursor.getColumnIndex("date"));
                                    long timeDate = System.currentTimeMillis();
                                    // Rows whose date fails the same-day check against the current
                                    // time are skipped, whatever their duration.
                                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(callDate, timeDate)) {
                                        // Example: rows for 10:05 with 120 s and 09:30 with 40 s.
                                        // The first sets 120 and 10:05; the second is older, so
                                        // the pair stays at 120 s and 10:05.
                                        if (null == mTalkTime) {
                                            mTalkTime = cursor.getLong(cursor.getColumnIndex("duration"));
                                        }
                                        if (null == mTalkTimeDate) {
                                            mTalkTimeDate = cursor.getLong(cursor.getColumnIndex("date"));
                                        } else {
                                            if (cursor.getLong(cursor.getColumnIndex("date")) > mTalkTimeDate) {
                                                mTalkTime = cursor.getLong(cursor.getColumnIndex("duration"));
                                                mTalkTimeDate = cursor.getLong(cursor.getColumnIndex("date"));
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                    LogUtils.getInstance().error("通话时长： --- " + mTalkTime);
                    LogUtils.getInstance().error("通话时间点： --- " + mTalkTimeDate);
                    ThreadUtils.runOnMainThread(new Runnable() {

                        @Override
                        public void run() {
                            // A zero duration or no matching row records nothing; otherwise the
                            // duration goes through StringUtils.formatTalkTime before it is sent.
                            if (mTalkTime != null && mTalkTime > 0) {
                                String talkTime = StringUtils.formatTalkTime(mTalkTime);
                                mPresenter.addConnectRecordByMobile(mUserTable.getToken(),
                                        mAssistantId, mCustomerId, talkTime, "提醒");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_connection_customer;
    }

    @Override
    protected void initIntent() {
        // Reads the customer extras and resets the per-customer state: call flag, box text,
        // template id and list mode.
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
        // Guarded because EventBus throws if the same subscriber registers twice; registering here
        // also delivers any sticky template or phone event straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        mCallStateIdle = false;
        mTitleName.setText("提醒顾客");
        mCustomerName.setText(mName);
        // The customer code is shown inside full-width brackets after the name.
        mCustomerAliasName.setText("（" + mCustomerCode + "）");
        // Asks for all five permissions at once; a refusal reaches the PermissionFail method,
        // which asks again.
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(new String[]{Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_CALL_LOG})
                .request();
        // Must run before the presenter calls below, which all read the token from this row.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new AssistantConnectCustomerImpl(this);
        initEvent();
        // Exactly one list request is made here; its callback then fills the shared container.
        if (getRecommendTemplate) {
            mPresenter.getTopThreeTemplate(mUserTable.getToken(), "1");
        } else {
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "1");
        }
        //从数据库里拿到客户之前保存的提醒模板
        AssistantTemplateTableDao instance = AssistantTemplateTableDao.getInstance(this);
        // Drafts are queried by user id, customer id and type "1", the same keys goBack writes.
        // The last row returned becomes the text, and only when the box is still empty, so text
        // from a sticky template event delivered at registration is kept.
        List<AssistantTemplateTable> assistantTemplateTables = instance.queryAssistantTemplateList(mUserTable.getId(), mCustomerId, "1");
        if (null != assistantTemplateTables && assistantTemplateTables.size() > 0) {
            if (mEditContent.getText().toString().length() == 0) {
                mEditContent.setText(assistantTemplateTables.get(assistantTemplateTables.size() - 1).content);
                // Puts the cursor at the end of the restored draft.
                mEditContent.setSelection(mEditContent.getText().length());
            }
        }
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mSaveTemplate.setOnClickListener(this);
        mTemplateInfo.setOnClickListener(this);
        mSendWetChat.setOnClickListener(this);
        mSendWetChat2.setOnClickListener(this);
        mCallPhone.setOnClickListener(this);
        mSendMessage.setOnClickListener(this);
        // Claims the touch for the box so an enclosing scroll view does not take drags inside the
        // multi-line text; returning false keeps normal EditText handling.
        mEditContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_ac_connection_customer_content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mEditContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns: text over 500 characters stays in the box, and each of the three
                // send buttons refuses it later.
                if (s.toString().length() > 500) {
                    ToastUtils.showToast(AssistantConnectCustomerActivity.this, "字数不能超过500字");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click that StringUtils.isDoubleClick flags is dropped entirely, before any branch
        // runs.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.tv_ac_connection_customer_save:
                // Saving needs non-empty text; the text goes to the server as a type "1" template
                // and does not touch the local draft.
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入模板内容");
                    return;
                }
                mPresenter.saveTemplate(mUserTable.getToken(), mEditContent.getText().toString(), "1");
                break;
            case R.id.tv_ac_connection_customer_call_phone:
                if (StringUtils.isEmpty(mMobile)) {
                    ToastUtils.showToast(getApplicationContext(), "没有该顾客的号码");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMobile));
                // The number is checked first, then CALL_PHONE; without it a toast shows and no
                // call starts.
                if (ActivityCompat.checkSelfPermission(
                        getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                    return;
                }
                startActivity(intent);
                // Set only after startActivity, so callStateIdle ignores idle events from calls
                // that were not placed from here.
                mCallStateIdle = true;
                break;
            case R.id.tv_ac_connection_customer_template:
                Intent intent2 = new Intent(this, AssistantTemplateSelectActivity.class);
                intent2.putExtra("GoToTemplateSelectEntry", "AssistantConnectCustomer");
                startActivity(intent2);
                break;
            case R.id.tv_ac_connection_customer_call_chat:
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                if (mEditContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                // One preference, checkBoxDialogRemind, controls the reminder dialog for both
                // WeChat buttons. While it is false the dialog shows, and only a true answer from
                // it continues the send.
                boolean isRemind =  SharedPrefUtils.getInstance().getBooleanValue("checkBoxDialogRemind", false);
                if (!isRemind) {
                    final CheckBoxDialog dialog = new CheckBoxDialog(this);
                    dialog.setContent( "发送后需在" + "微信" +"选择\"返回喜鹊喜报\",否则无法记录您的本次工作！");
                    dialog.show();
                    dialog.setOnCheckBoxDialogListener(new CheckBoxDialog.OnCheckBoxDialogListener() {
                        @Override
                        public void onClick(boolean isRemind) {
                            if (isRemind) {
                                // Passes flag "0" and the box text; the outcome comes back through
                                // onActivityResult under REQUEST_CODE_SEND_WET_CHAT.
                                Intent intent = new Intent(AssistantConnectCustomerActivity.this, WXEntryActivity.class);
                                intent.putExtra("flag", "0");
                                intent.putExtra("content", mEditContent.getText().toString());
                                startActivityForResult(intent, REQUEST_CODE_SEND_WET_CHAT);
                            }
                        }
                    });
                } else {
                    Intent chatIntent = new Intent(this, WXEntryActivity.class);
                    chatIntent.putExtra("flag", "0");
                    chatIntent.putExtra("content", mEditContent.getText().toString());
                    startActivityForResult(chatIntent, REQUEST_CODE_SEND_WET_CHAT);
                }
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
                boolean isCompanyWeChatRemind =  SharedPrefUtils.getInstance().getBooleanValue("checkBoxDialogRemind", false);
                // Same 500-character and empty checks as the WeChat branch, with a reminder text
                // that names enterprise WeChat.
                if (!isCompanyWeChatRemind) {
                    final CheckBoxDialog dialog = new CheckBoxDialog(this);
                    dialog.setContent("发送后需在" + "企业微信" +"选择\"返回喜鹊喜报\",否则无法记录您的本次工作！");
                    dialog.show();
                    dialog.setOnCheckBoxDialogListener(new CheckBoxDialog.OnCheckBoxDialogListener() {
                        @Override
                        public void onClick(boolean isRemind) {
                            if (isRemind) {
                                sendWeChat();
                            }
                        }
                    });
                } else {
                    sendWeChat();
                }
                break;
            case R.id.tv_ac_connection_customer_call_message:
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                if (mEditContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                // Sending needs both SEND_SMS and READ_SMS. If either is missing, all five
                // permissions are requested again and nothing is sent, so the user has to tap
                // again after granting.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(this, "为了你工作的方便，请你开启短信权限");
                    PermissionHelper.with(this)
                            .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(new String[]{Manifest.permission.CALL_PHONE,
                                    Manifest.permission.RECEIVE_SMS,
                                    Manifest.permission.SEND_SMS,
                                    Manifest.permission.READ_SMS,
                                    Manifest.permission.READ_CALL_LOG})
                            .request();
                } else {
                    // Confirmation that names the customer; only a true answer from the dialog
                    // calls sendMessage.
                    final TextViewDialog dialog = new TextViewDialog(this);
                    dialog.setContent("您确定是否要发送短信给" + mName + "？");
                    dialog.show();
                    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isDeleteAll) {
                            if (isDeleteAll) {
                                sendMessage();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Hands the box text to WechatHelper.initShareIntent with WECHAT_PKG and this activity as
     * context.
     */
    private void sendWeChat() {
        WechatHelper.initShareIntent(this, WechatHelper.WECHAT_PKG, mEditContent.getText().toString());
    }

    /**
     * Receivers for the current SMS send; each one sets its own field to null when it removes
     * itself.
     */
    private BroadcastReceiver mSentReceiver;
    private BroadcastReceiver mDeliveredReceiver;

    /**
     * Removes whichever receivers are still live and nulls their fields, so calling it twice, or
     * after a receiver removed itself, does nothing.
     */
    private void unregisterSmsReceivers() {
        if (mSentReceiver != null) {
            unregisterReceiver(mSentReceiver);
            mSentReceiver = null;
        }
        if (mDeliveredReceiver != null) {
            unregisterReceiver(mDeliveredReceiver);
            mDeliveredReceiver = null;
        }
    }

    /**
     * Registers one-shot receivers for the sent and delivered broadcasts, then sends the box text
     * to mMobile. The text is captured first, so the record posted on success holds what was sent
     * even though the box is cleared at that point.
     */
    private void sendMessage() {
        String message = mEditContent.getText().toString();    // 记录用户点击的短信的文本内容
        // 短信发送状态的 Intent code
        final String sent = "SENT_SMS_ACTION";
        final Intent sentIntent = new Intent(sent);

        //用于发送结果的回执
        PendingIntent sentPI = PendingIntent.getBroadcast(mContext, 0, sentIntent, 0);
        // Drops receivers left from an earlier send before new ones are made, so one tap never
        // leaves two sent receivers listening to the same action.
        unregisterSmsReceivers();
        //注册短信发送结果的广播
        mSentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context _context, Intent _intent) {

                // Only RESULT_OK posts the record, clears the box and unregisters. The error codes
                // only log or toast, and the receiver stays registered until it gets a later OK,
                // the next send, or onDestroy.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // The external hook runs before the toast and before the record request.
                        if (sendMessageCallListener != null) sendMessageCallListener.messageCall();
                        ToastUtils.showToast(getApplicationContext(), "短信发送成功");
                        // 即刷新视图
                        if (null == mTemplateId) {
                            mPresenter.addConnectRecordByMessage(mUserTable.getToken(),
                                    mAssistantId, mCustomerId, message, "提醒");
                        } else {
                            mPresenter.addConnectRecordByMessageUserTemplate(mUserTable.getToken(),
                                    mAssistantId, mCustomerId, message, mTemplateId + "", "提醒");
                        }
                        mEditContent.setText("");
                        mTemplateId = null;

                        unregisterReceiver(this);
                        mSentReceiver = null;
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        LogUtils.getInstance().info("RESULT_ERROR_RADIO_OFF");
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        LogUtils.getInstance().info("RESULT_ERROR_NULL_PDU");
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:

                        ToastUtils.showToast(getApplicationContext(), "短信发送失败");
                        break;
                }
            }
        };
        // The filter matches only the action string, the same one carried by sentPI.
        registerReceiver(mSentReceiver, new IntentFilter(sent));

        final String delivered = "DELIVERED_SMS_ACTION";
        final Intent deliveredIntent = new Intent(delivered);

        //用于送达结果的回执
        PendingIntent deliveredPI = PendingIntent.getBroadcast(mContext, 0, deliveredIntent, 0);
        mDeliveredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context _context, Intent _intent) {

                // Both OK and canceled remove this receiver; other result codes leave it
                // registered.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        ToastUtils.showToast(getApplicationContext(), mMobile + "已经成功接收");
                        unregisterReceiver(this);
                        mDeliveredReceiver = null;
                        break;
                    case Activity.RESULT_CANCELED:
                        LogUtils.getInstance().info("RESULT_CANCELED");
                        unregisterReceiver(this);
                        mDeliveredReceiver = null;
                        break;
                }
            }
        };
        registerReceiver(mDeliveredReceiver, new IntentFilter(delivered));
        // 发送短信
        SmsManager sm = SmsManager.getDefault();
        // Text over 70 characters is split by divideMessage and sent in parts, and the method
        // returns early. Example: a 71-character text goes the multipart way, and a 70-character
        // one goes by sendTextMessage. Every part reports to the same sentPI, so the first OK
        // removes the sent receiver and only that part's result posts the record. No delivery
        // intents are given, so the delivered receiver stays registered.
        if (message.length() > 70) {
            ArrayList<String> msgs = sm.divideMessage(message);
            ArrayList<PendingIntent> sentIntents = new ArrayList<>();
            for (int i = 0; i < msgs.size(); i++) {
                sentIntents.add(sentPI);
            }
            sm.sendMultipartTextMessage(mMobile, null, msgs, sentIntents, null);
            return;
        }
        // The single-part send is the only path that passes deliveredPI.
        sm.sendTextMessage(mMobile, null, message, sentPI, deliveredPI);
    }

    /**
     * Optional hook, set through setOnSendMessageCallListener; it stays null unless a caller sets
     * it.
     */
    public SendMessageCallListener sendMessageCallListener;

    /**
     * Called on each successful SMS send result that this screen handles.
     */
    interface SendMessageCallListener {
        void messageCall();
    }

    public void setOnSendMessageCallListener(SendMessageCallListener listener) {
        sendMessageCallListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is REQUEST_CODE_SEND_WET_CHAT. Only result code 200 carries a "resultCode"
        // string extra.
        if (requestCode == REQUEST_CODE_SEND_WET_CHAT) {
            if (resultCode == 200) {
                String resultCode1 = data.getStringExtra("resultCode");
                // The "resultCode" extra is parsed as an int and compared with the WeChat SDK's
                // BaseResp error codes; other codes do nothing.
                switch (Integer.valueOf(resultCode1)) {
                    // Success records the send with the "微信" channel, using the overload that
                    // carries the template id when one is set.
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                        if (null == mTemplateId) {
                            mPresenter.addConnectRecordByWetChat(mUserTable.getToken(),
                                    mAssistantId, mCustomerId, mEditContent.getText().toString(), "提醒", "微信");
                        } else {
                            mPresenter.addConnectRecordByWetChat(mUserTable.getToken(),
                                    mAssistantId, mCustomerId, mEditContent.getText().toString(), mTemplateId + "", "提醒", "微信");
                        }
                        // Clearing after the record call is safe because the text was already read
                        // into the request.
                        mEditContent.setText("");
                        mTemplateId = null;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");
                        break;
                }
            }
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO) {
            // When WechatHelper.checkTime rejects the current time, a dialog asks the user to open
            // and log in to enterprise WeChat, and nothing is recorded or cleared.
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                final CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
                dialog.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setIsCanceledOnTouchOutside(false)
                        .show(Gravity.CENTER, 0, 0);
            } else {
                // Otherwise the send is recorded with the "企微" channel and the same template-id
                // choice as the WeChat branch, then the box and id are cleared.
                if (null == mTemplateId) {
                    mPresenter.addConnectRecordByWetChat(mUserTable.getToken(),
                            mAssistantId, mCustomerId, mEditContent.getText().toString(), "提醒", "企微");
                } else {
                    mPresenter.addConnectRecordByWetChat(mUserTable.getToken(),
                            mAssistantId, mCustomerId, mEditContent.getText().toString(), mTemplateId + "", "提醒", "企微");
                }
                mEditContent.setText("");
                mTemplateId = null;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSmsReceivers();
        if (EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onGetTopThreeTemplate(BaseBean<List<AssistantConnectCustomerBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if ((baseBean.getData() != null) && (baseBean.getData().size() > 0)) {
                List<AssistantConnectCustomerBean> data = baseBean.getData();
                int size = data.size();
                // Cleared only when data arrived, so an empty result leaves the existing rows in
                // place.
                if (mHotTemplateContainer.getChildCount() > 0) {
                    mHotTemplateContainer.removeAllViews();
                }
                for (int i = 0; i < size; i++) {
                    View view = View.inflate(this, R.layout.x_adapter_assistant_template_select_info, null);
                    LinearLayout rootLayout = view.findViewById(R.id.adapter_assistant_template_select_info_root);
                    TextView title = view.findViewById(R.id.adapter_assistant_template_select_info_title);
                    TextView content = view.findViewById(R.id.adapter_assistant_template_select_info_content);
                    TextView type = view.findViewById(R.id.adapter_assistant_template_select_info_type);
                    TextView number = view.findViewById(R.id.adapter_assistant_template_select_info_number);
                    ImageView delete = view.findViewById(R.id.adapter_assistant_template_select_info_delete);

                    delete.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(data.get(i).title)) {
                        title.setText(data.get(i).title);
                    }
                    if (!StringUtils.isEmpty(data.get(i).content)) {
                        content.setText(data.get(i).content);
                    }
                    if (!StringUtils.isEmpty(data.get(i).shortmessage_categary)) {
                        type.setText(data.get(i).shortmessage_categary);
                    }
                    if (null != data.get(i).nearly_thirty_days_click_count) {
                        number.setText("近30天使用次数：" + data.get(i).nearly_thirty_days_click_count);
                    }
                    // Copied into locals so each row's listener captures its own template rather
                    // than reading the list later.
                    String templateContent = data.get(i).content;
                    Long templateId = data.get(i).id;
                    rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtils.isEmpty(templateContent)) {
                                mEditContent.setText(templateContent);
                                mTemplateId = templateId;
                            }
                        }
                    });
                    mHotTemplateContainer.addView(view);
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onSaveTemplate(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity保存模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            ToastUtils.showToast(getApplicationContext(), "已经保存到我的模板");
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onSaveTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByMobile(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity添加电话联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "1");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onAddConnectRecordByMobile方法添加电话联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByMessage(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity添加短信联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "1");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onAddConnectRecordByMessage方法添加短信联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByMessageUserTemplate(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity添加短信携带短信模板Id联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "1");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onAddConnectRecordByMessageUserTemplate方法添加短信携带模板Id联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddConnectRecordByWetChat(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity添加微信联系记录baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            mPresenter.queryConnectRecordList(mUserTable.getToken(), mAssistantId, "1");
            getRecommendTemplate = false;
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onAddConnectRecordByWetChat方法添加微信联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onQueryConnectRecordList(BaseBean<List<AssistantRemindInfoBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取联系记录列表baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            addConnectRecord(baseBean.getData());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onQueryConnectRecordList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    private void addConnectRecord(List<AssistantRemindInfoBean> data) {
        // Replaces the container with one row per history record and renames its heading. Each row
        // hides all four channel icons first, then shows only the one matching way_value.
        if (mHotTemplateContainer.getChildCount() > 0) {
            mHotTemplateContainer.removeAllViews();
        }
        if (!"提醒记录".equals(mHotTemplateName.getText().toString().trim())) {
            mHotTemplateName.setText("提醒记录");
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            AssistantRemindInfoBean infoBean = data.get(i);
            View view = View.inflate(this, R.layout.x_adapter_assistant_remind_info, null);
            TextView contentTitle = view.findViewById(R.id.ac_assistant_remind_info_match_view);
            TextView content = view.findViewById(R.id.ac_assistant_remind_info_content);
            TextView personName = view.findViewById(R.id.ac_assistant_remind_info_person_name);
            TextView personJob = view.findViewById(R.id.ac_assistant_remind_info_person_job);
            TextView date = view.findViewById(R.id.ac_assistant_remind_info_date);
            ImageView callChat = view.findViewById(R.id.ac_assistant_remind_info_call_chat);
            ImageView callPhone = view.findViewById(R.id.ac_assistant_remind_info_call_phone);
            ImageView callMessage = view.findViewById(R.id.ac_assistant_remind_info_call_message);
            ImageView companyWeChat = view.findViewById(R.id.ac_assistant_remind_info_company_we_chat);
            callChat.setVisibility(View.GONE);
            callPhone.setVisibility(View.GONE);
            callMessage.setVisibility(View.GONE);
            companyWeChat.setVisibility(View.GONE);


            // Every history row shows the match label, unlike the template rows.
            contentTitle.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(infoBean.content)) {
                content.setText(infoBean.content);
            }
            if (!StringUtils.isEmpty(infoBean.applyer)) {
                personName.setText(infoBean.applyer);
            }
            if (!StringUtils.isEmpty(infoBean.position)) {
                personJob.setText("(" + infoBean.position + ")");
            }
            if (null != infoBean.createtime) {
                // createtime is formatted by CalendarUtils.getTimeDotInTimeStamp; a null value
                // leaves the layout's date text.
                date.setText(CalendarUtils.getTimeDotInTimeStamp(infoBean.createtime));
            }
            // Example: way_value 2 shows only the phone icon, 4 shows only the enterprise WeChat
            // icon, and a value outside 1 to 4 shows none.
            if (infoBean.way_value == 1) {
                callChat.setVisibility(View.VISIBLE);
            } else if (infoBean.way_value == 2) {
                callPhone.setVisibility(View.VISIBLE);
            } else if (infoBean.way_value == 3) {
                callMessage.setVisibility(View.VISIBLE);
            } else if (infoBean.way_value == 4) {
                companyWeChat.setVisibility(View.VISIBLE);
            }
            mHotTemplateContainer.addView(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // Stores the current box text, even an empty one, as a draft row keyed by user id,
        // customer id and type "1", then finishes. initView reads the last such row back for this
        // customer when the box is empty.
        AssistantTemplateTable assistantTemplateTable = new AssistantTemplateTable();
        assistantTemplateTable.setUserId(mUserTable.getId());
        assistantTemplateTable.setCustomerId(mCustomerId);
        assistantTemplateTable.setContent(mEditContent.getText().toString());
        assistantTemplateTable.setAssistantType("1");
        AssistantTemplateTableDao instance = AssistantTemplateTableDao.getInstance(this);
        instance.add(assistantTemplateTable);
        finish();
    }
}
