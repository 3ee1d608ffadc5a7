/*
 * Lets the user contact one customer, whose mobile, id, name, code and appointment id arrive as
 * intent extras, by phone call, SMS, or one of two chat shares. Each confirmed contact is recorded
 * through InvitationConnectCustomerPresenter.addConnectRecord with a channel code: 1 for the
 * WechatHelper share, 2 for the WXEntryActivity share, 3 for a finished outgoing call and 4 for a
 * sent SMS. The text comes from the editor, which a sticky template event can fill. Calls are
 * confirmed by pairing mCallStateIdle, set when dialling starts, with a later phone-state event
 * and a call-log scan. SMS outcomes arrive on receivers tracked in mSmsReceivers until they report
 * or the activity is destroyed.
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
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.newBase.mvp.BaseMvpActivity;
import com.valdatro.xibaojing.databinding.ActivityDailyInvitationEditBinding;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.AssistantConnectCustomerBus;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerCountBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.InvitationConnectCustomerPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DailyInvitationEditPresenterImpl;
import com.valdatro.xibaojing.ui.presenterimpl.five.InvitationConnectCustomerImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.InvitationConnectCustomerView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DailyInvitationEditView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyInvitationEditActivity extends BaseMvpActivity<DailyInvitationEditPresenterImpl, ActivityDailyInvitationEditBinding> implements DailyInvitationEditView, View.OnClickListener ,InvitationConnectCustomerView {
    private static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;
    /**
     * onActivityResult treats a result as a WXEntryActivity share only when this request code
     * comes with result code 200.
     */
    private static final int REQUEST_CODE_SEND_WET_CHAT = 1;
    /**
     * Loaded once in initView; its token is the first argument of every addConnectRecord call.
     */
    private UserTable mUserTable;
    /**
     * Used as the dial target and the SMS destination, and compared with call-log numbers by exact
     * String.equals, so a logged number written in a different format does not match.
     */
    private String mMobile;
    private String mAssistantId;
    private String mCustomerId;
    private String mName;
    private String mCustomerCode = "";
    /**
     * Created in initView and used for every contact record, including those made from receivers
     * and the call-log thread.
     */
    public InvitationConnectCustomerPresenter mPresenter;
    /**
     * Set true only after the call intent is started. callStateIdle acts only when both this and
     * the event flag are true, then clears it, so one call leads to at most one lookup. An idle
     * event that arrives while it is false, such as a sticky one delivered on registration, is
     * ignored.
     */
    public boolean mCallStateIdle = false;
    /**
     * Call-log duration of the matched call, in seconds. It is reset to null before each scan and
     * written by the background scan thread.
     */
    public Long mTalkTime = null;
    /**
     * Call-log timestamp, in milliseconds, of the matched call; reset together with mTalkTime.
     */
    public Long mTalkTimeDate = null;
    /**
     * Set from a picked template and reset to null after each successful record.
     */
    public Long mTemplateId = null;
    public boolean getRecommendTemplate = true;
    /**
     * Taken from the intent with a default of 0. It is forwarded to CompleteInvitationActivity and
     * passed as the last argument of every record call.
     */
    private int appointmentId ;
    /**
     * Holds the receivers registered by sendMessage that are still registered. Membership is what
     * lets releaseSmsReceiver unregister each receiver once only, since unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    private final ArrayList<BroadcastReceiver> mSmsReceivers = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_invitation_edit;
    }

    /**
     * Makes initView run its body once per instance; a later call returns at once and keeps the
     * extras, presenter and state from the first.
     */
    private boolean isInitView = false;

    @Override
    protected void initView() {
        if (isInitView) {
            return;
        }
        mMobile = getIntent().getStringExtra("CustomerMobile");
        mCustomerId = getIntent().getStringExtra("CustomerId");
        mName = getIntent().getStringExtra("CustomerName");
        mCustomerCode = getIntent().getStringExtra("CustomerCode");
        // A missing extra gives appointment id 0.
        appointmentId = getIntent().getIntExtra("appointmentId",0);

        mCallStateIdle = false;
        // Clearing the editor and the template id before EventBus registration means any text
        // shown afterwards comes from a delivered template event.
        mBinding.edCustomerContent.setText("");
        mTemplateId = null;
        getRecommendTemplate = true;
        mCallStateIdle = false;
        // Registering delivers any sticky template or call-state event straight away, so it comes
        // after the editor and template id are cleared and a picked template fills them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBinding.vHeader.textHeadTitle.setText("每日邀约");
        mBinding.tvCustomerName.setText(mName);
        // Wraps the customer code in full-width brackets next to the name.
        mBinding.tvAcConnectionCustomerAliasName.setText("（" + mCustomerCode + "）");

        // Asks for all six permissions up front. Refusal routes through onRequestPermissionsResult
        // to fail(), which asks again.
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_PHONE_STATE)
                .request();

        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The presenter is given this activity as its InvitationConnectCustomerView.
        mPresenter = new InvitationConnectCustomerImpl(this);
        isInitView = true;
    }

    @Override
    protected void listener() {
        // The results screen gets the same customer id and appointment id as the records made
        // here.
        mBinding.tvRecordContactResults.setOnClickListener(view -> {
            Intent intent = new Intent(this,CompleteInvitationActivity.class);
            intent.putExtra("CustomerId",mCustomerId);
            intent.putExtra("appointmentId",appointmentId);
            startActivity(intent);
        });

        mBinding.vHeader.imageBack.setOnClickListener(this);
        mBinding.tvTemplate.setOnClickListener(this);
        mBinding.tvAcConnectionCustomerCallChat.setOnClickListener(this);
        mBinding.tvAcConnectionCustomerWechat.setOnClickListener(this);
        mBinding.tvAcConnectionCustomerCallPhone.setOnClickListener(this);
        mBinding.tvAcConnectionCustomerCallMessage.setOnClickListener(this);

        // Stops the parent from intercepting touches so the editor can scroll its own text.
        // Returning false lets the editor still handle the event normally.
        mBinding.edCustomerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == mBinding.edCustomerContent.getId()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Only warns past 500 characters and does not trim; each send path checks the limit again
        // before sending.
        mBinding.edCustomerContent.addTextChangedListener(new MyTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 500) {
                    ToastUtils.showToast(DailyInvitationEditActivity.this, "字数不能超过500字");
                }
            }
        });
    }


    @Override
    public void onClick(View view) {

        // Drops rapid repeat taps for every button handled here.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            // Share through WXEntryActivity. Unless the "checkBoxDialogRemind" preference is true,
            // a reminder dialog is shown and the share starts only when its listener gets true.
            case R.id.tv_ac_connection_customer_call_chat:
                if (StringUtils.isEmpty(mBinding.edCustomerContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                // The length is counted in UTF-16 chars: 500 passes, 501 is refused.
                if (mBinding.edCustomerContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                if (!SharedPrefUtils.getInstance().getBooleanValue("checkBoxDialogRemind", false)) {
                    CheckBoxDialog dialog = new CheckBoxDialog(this);
                    dialog.setContent("发送后需在微信选择\"返回喜鹊喜报\",否则无法记录您的本次工作！");
                    dialog.show();
                    dialog.setOnCheckBoxDialogListener(new CheckBoxDialog.OnCheckBoxDialogListener() {
                        @Override
                        public void onClick(boolean isRemind) {
                            if (isRemind) {
                                Intent wetChatIntent = new Intent(DailyInvitationEditActivity.this, WXEntryActivity.class);
                                // The text is read when the share is started; the recorded text is
                                // read again from the editor when the result returns.
                                wetChatIntent.putExtra("flag", "0");
                                wetChatIntent.putExtra("content", mBinding.edCustomerContent.getText().toString());
                                startActivityForResult(wetChatIntent, REQUEST_CODE_SEND_WET_CHAT);
                            }
                        }
                    });
                } else {
                    Intent wetChatIntent2 = new Intent(this, WXEntryActivity.class);
                    wetChatIntent2.putExtra("flag", "0");
                    wetChatIntent2.putExtra("content", mBinding.edCustomerContent.getText().toString());
                    startActivityForResult(wetChatIntent2, REQUEST_CODE_SEND_WET_CHAT);
                }
                break;
            // SMS path: same empty and 500-character checks, then a permission check, then a
            // confirmation dialog before sending.
            case R.id.tv_ac_connection_customer_call_message:
                if (StringUtils.isEmpty(mBinding.edCustomerContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                if (mBinding.edCustomerContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                //是否有读取权限和发送短信权限
                if (
                        PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS)
                                && PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS)
                ) {
                    TextViewDialog dialog = new TextViewDialog(this);
                    dialog.setContent("您确定是否要发送短信给" + mName + "？");
                    dialog.show();
                    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isConfirm) {
                            if (isConfirm) {
                                sendMessage();
                            }
                        }
                    });
                    // Returning here has the same effect as the break below; the send happens
                    // later, in the dialog callback.
                    return;
                } else {
                    ToastUtils.showToast(this, "为了你工作的方便，请你开启短信权限");
                    PermissionHelper.with(this)
                            .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                            .requestPermission(
                                    Manifest.permission.CALL_PHONE,
                                    Manifest.permission.RECEIVE_SMS,
                                    Manifest.permission.SEND_SMS,
                                    Manifest.permission.READ_SMS,
                                    Manifest.permission.READ_CALL_LOG,
                                    Manifest.permission.READ_PHONE_STATE)
                            .request();
                }
                break;
            // Call path: needs a non-empty mobile and the CALL_PHONE permission. The call record
            // is made later in callStateIdle, not here.
            case R.id.tv_ac_connection_customer_call_phone:
                if (StringUtils.isEmpty(mMobile)) {
                    ToastUtils.showToast(getApplicationContext(), "没有该顾客的号码");
                    return;
                }
                // ACTION_CALL dials at once without the dialer's confirmation, which is why
                // CALL_PHONE is checked first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMobile));
                if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)) {
                    startActivity(intent);
                    // Set only after startActivity succeeds, so a refused permission never arms
                    // the call-log lookup.
                    mCallStateIdle = true;
                } else {
                    ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                    return;
                }
                break;
            // Share through WechatHelper, with the same checks and reminder dialog as the first
            // share path. Its result is handled by the REQUEST_CODE_SEND_WET_CHAT_TWO branch of
            // onActivityResult.
            case R.id.tv_ac_connection_customer_wechat:
                if (StringUtils.isEmpty(mBinding.edCustomerContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                if (mBinding.edCustomerContent.getText().toString().length() > 500) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在500字以内");
                    return;
                }
                if (!SharedPrefUtils.getInstance().getBooleanValue("checkBoxDialogRemind", false)) {
                    CheckBoxDialog dialog = new CheckBoxDialog(this);
                    dialog.setContent("发送后需在企业微信选择\"返回喜鹊喜报\",否则无法记录您的本次工作！");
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
            // The picked template comes back as a sticky AssistantConnectCustomerBus event handled
            // by onMainEvent, not as an activity result.
            case R.id.tv_template:
                Intent toTemplateSelect = new Intent(this, AssistantTemplateSelectActivity.class);
                toTemplateSelect.putExtra("GoToTemplateSelectEntry", "InvitationConnectCustomer");
                startActivity(toTemplateSelect);
                break;
        }

    }
    /**
     * Removes before unregistering, so a second call for the same receiver, from a later result or
     * from onDestroy, does nothing.
     */
    private void releaseSmsReceiver(BroadcastReceiver receiver) {
        if (mSmsReceivers.remove(receiver)) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Passes the editor text as it is at the moment of the call.
     */
    private void sendWeChat(){
        WechatHelper.initShareIntent(DailyInvitationEditActivity.this, WechatHelper.WECHAT_PKG, mBinding.edCustomerContent.getText().toString());
    }

    private void sendMessage() {
        // Read once, so the SMS record stores the text that was sent even if the editor changes
        // before the sent broadcast arrives.
        String message = mBinding.edCustomerContent.getText().toString();
        // The same action string builds the PendingIntent and the receiver's IntentFilter; they
        // must stay equal or the result is never received.
        String SMS_SEND_ACTION = "SENT_SMS_ACTION";
        Intent sentIntent = new Intent(SMS_SEND_ACTION);
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, 0);

        //注册广播接收者
        BroadcastReceiver sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getResultCode carries the outcome SmsManager attached when it fired sentPI.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        ToastUtils.showToast(getApplicationContext(), "短信发送成功");
                        // Channel code 4 marks an SMS contact.
                        mPresenter.addConnectRecord(mUserTable.getToken(), mCustomerId, 4, message, null , appointmentId);
                        mTemplateId = null;
                        // Unregistering on the first result, success or failure, means a split
                        // message adds at most one contact record, not one per part.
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
                // Runs after the switch for every result code, including ones not listed, so the
                // sent receiver never outlives its first result.
                releaseSmsReceiver(this);
            }
        };
        // Added to the list before registering so onDestroy can unregister it even if no result
        // arrives.
        mSmsReceivers.add(sentReceiver);
        registerReceiver(sentReceiver, new IntentFilter(SMS_SEND_ACTION));

        String SMS_DELIVERED_ACTION = "DELIVERED_SMS_ACTION";
        Intent deliverIntent = new Intent(SMS_DELIVERED_ACTION);
        PendingIntent deliverPI = PendingIntent.getBroadcast(getActivity(), 0, deliverIntent, 0);
        //注册短信送达接收者
        BroadcastReceiver deliverReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Released only on RESULT_OK or RESULT_CANCELED; on any other code it stays
                // registered until onDestroy.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        ToastUtils.showToast(getApplicationContext(), mMobile + "已经成功接收");
                        releaseSmsReceiver(this);
                        break;
                    case Activity.RESULT_CANCELED:
                        LogUtils.getInstance().info("RESULT_CANCELED");
                        releaseSmsReceiver(this);
                        break;
                }
            }
        };
        mSmsReceivers.add(deliverReceiver);
        registerReceiver(deliverReceiver, new IntentFilter(SMS_DELIVERED_ACTION));

        SmsManager smsManager = SmsManager.getDefault();
        // A single SMS part holds 70 UCS-2 characters, so longer text is split. Each part gets the
        // same sent intent and the same delivery intent.
        if (message.length() > 70) {
            ArrayList<String> msgs = smsManager.divideMessage(message);
            ArrayList<PendingIntent> dsList = new ArrayList<>();
            ArrayList<PendingIntent> dlList = new ArrayList<>();
            // sendMultipartTextMessage expects one sent intent and one delivery intent per part,
            // so both lists are filled to msgs.size().
            for (int x = 0; x < msgs.size(); x++) {
                dsList.add(sentPI);
                dlList.add(deliverPI);
            }
            smsManager.sendMultipartTextMessage(mMobile, null, msgs, dsList, dlList);
        } else {
            smsManager.sendTextMessage(mMobile, null, message, sentPI, deliverPI);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs non-null data whose "resultCode" extra is a numeric string, or Integer.valueOf
        // throws.
        if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            int shareResultCode = Integer.valueOf(data.getStringExtra("resultCode"));
            // Result codes other than these three are ignored without a toast or record.
            switch (shareResultCode) {
                case BaseResp.ErrCode.ERR_OK: //成功
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                    // Channel code 2, with the current editor text.
                    mPresenter.addConnectRecord(mUserTable.getToken(), mCustomerId, 2
                            , mBinding.edCustomerContent.getText().toString(), null, appointmentId);
                    mTemplateId = null;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED: //拒绝
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");
                    break;
            }
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO) {
            if (WechatHelper.checkTime(System.currentTimeMillis())) {
                // Channel code 1.
                mPresenter.addConnectRecord(mUserTable.getToken(), mCustomerId, 1
                        , mBinding.edCustomerContent.getText().toString(), null, appointmentId);
                mTemplateId = null;
            } else {
                CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
                dialog.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismisses through the builder captured from the enclosing scope.
                                dialog.dismiss();
                            }
                        }).setIsCanceledOnTouchOutside(false).show(Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void getInviteCustomerList(InviteCustomerCountBean bean) {



    }



    /**
     * A null bean is logged and ignored. Status 401 opens LoginActivity and leaves this activity
     * open underneath; every non-null bean shows its message.
     */
    @Override
    public void onAddConnectRecordByMobile(BaseBean bean) {
        if (bean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity添加电话联系记录baseBean为空!!!");
            return;
        }
        if (bean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onAddConnectRecordByMobile方法添加电话联系记录进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, bean.getMsg());
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Iterates over a copy because releaseSmsReceiver removes from mSmsReceivers, which would
        // break iteration over the list itself with ConcurrentModificationException.
        for (BroadcastReceiver receiver : new ArrayList<>(mSmsReceivers)) {
            releaseSmsReceiver(receiver);
        }
        // Unregistering here stops later sticky events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so a template posted while this activity was not yet registered is still delivered
     * at registration. The template text replaces whatever is in the editor.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(AssistantConnectCustomerBus bus) {
        if (bus != null) {
            mBinding.edCustomerContent.setText(bus.mTemplateContent);
            mTemplateId = bus.mTemplateId;
        }
    }

    /**
     * Runs on the main thread. It turns an idle phone state after a call started here into a
     * call-log scan and, for a connected call, a type 3 record.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus bus) {
        if (bus.callStateIdle && mCallStateIdle) {
            //稍等再查询通话记录
            SystemClock.sleep(1000);
            // Cleared before any early return, so a denied permission or a failed match still
            // disarms the lookup for this call.
            mCallStateIdle = false;
            mTalkTime = null;
            mTalkTimeDate = null;
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG)) {
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // Reads the whole call log, newest first; the filtering happens row by row below.
            Cursor cursor = getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER},
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC"
            );
            // Hands the cursor to the activity lifecycle, which closes it when the activity is
            // destroyed.
            startManagingCursor(cursor);
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    // A row counts only if its number equals mMobile exactly, it is an outgoing
                    // call, and its date is today.
                    for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
                        if (!cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)).equals(mMobile)) {
                            continue;
                        }
                        if (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)) != CallLog.Calls.OUTGOING_TYPE) {
                            continue;
                        }
                        if (!CalendarUtils.judgeIsSameDayByTwoTimeStamp(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)), System.currentTimeMillis())) {
                            continue;
                        }
                        // Because the rows are sorted newest first, the first matching row sets
                        // both fields and later rows are older, so the replacement below never
                        // fires. Example: matches at 10:05 lasting 30 s and at 09:00 lasting 120 s
                        // give mTalkTime 30.
                        if (mTalkTime == null) {
                            mTalkTime = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                        }
                        if (mTalkTimeDate == null) {
                            mTalkTimeDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                        } else {
                            if (cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)) > mTalkTimeDate) {
                                mTalkTime = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                            }
                        }
                    }
                    LogUtils.getInstance().error("通话时长： --- " + mTalkTime);
                    LogUtils.getInstance().error("通话时间点： --- " + mTalkTimeDate);
                    // Returns to the main thread before touching the editor and the presenter.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // A zero duration, such as an outgoing call never answered, or no
                            // match at all, means no record.
                            if (mTalkTime == null || mTalkTime <= 0) {
                                return;
                            }
                            StringUtils.formatTalkTime(mTalkTime);
                            // Channel code 3, with the current editor text.
                            mPresenter.addConnectRecord(mUserTable.getToken(), mCustomerId, 3
                                    , mBinding.edCustomerContent.getText().toString(), null, appointmentId);
                        }
                    });
                }
            });

        }
    }

    /**
     * Shows a toast and asks for the same six permissions again.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启短信，电话和通话记录权限");
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_PHONE_STATE)
                .request();

    }


    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {
    }

    /**
     * Always passes CALL_PHONE_SEND_SMS_PERMISSION to PermissionHelper, whatever requestCode
     * arrived, along with the description text it shows to the user.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }
}
