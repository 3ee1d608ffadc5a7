/*
 * Screen for reminding one customer by phone call, SMS or a WeChat share, with the message text
 * taken from an edit box or from a tapped template row. Customer data arrives through intent
 * extras. initView then loads templates through the presenter, and onGetTemplate turns them into
 * clickable rows that fill mEditContent and mTemplateId. Each channel reports a record through
 * remind, or through weightRemind when weightType is set, with type "1" for WeChat, "2" for SMS
 * and "3" for a call, where the call record carries the formatted duration. Presenter results come
 * back through the JSYRemindView callbacks, and a status of 200 posts a sticky RemindBus. The call
 * path works in two steps: onClick sets mCallStateIdle when it starts a call, and callStateIdle
 * acts only while that flag is set, reading the call log to find the duration.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextUtils;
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
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.AssistantConnectCustomerBus;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.eventbus.RemindBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.RemindTemplateBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.JSYRemindPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.JSYRemindImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.JSYRemindView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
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
 * Acts as the single click listener for the bound buttons and as the view that the presenter calls
 * back through onRemind, onGetTemplate, onWeightRemind, onNoRemind and onNoWeightRemind.
 */
@SuppressLint("NonConstantResourceId")
public class JSYRemindActivity extends BaseActivity implements View.OnClickListener, JSYRemindView {

    /**
     * 权限申请
     */
    private static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;

    /**
     * 绑定控件
     */
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.tv_ac_connection_customer_call_phone)
    ImageView mCallPhone;
    @BindView(R.id.tv_ac_connection_customer_call_message)
    ImageView mSendMessage;
    @BindView(R.id.tv_ac_connection_customer_call_chat)
    ImageView mSendWetChat;
    @BindView(R.id.tv_ac_connection_customer_customer_name)
    TextView mCustomerName;
    @BindView(R.id.et_ac_connection_customer_content)
    EditText mEditContent;
    @BindView(R.id.tv_ac_connection_customer_save)
    LinearLayout mSaveTemplate;
    @BindView(R.id.tv_ac_connection_customer_template)
    LinearLayout mTemplateInfo;
    @BindView(R.id.tv_ac_connection_customer_alias_name)
    TextView mCustomerAliasName;
    /**
     * onGetTemplate fills this container with one inflated row per template and empties it before
     * each fill, so a repeated load replaces the rows instead of adding to them.
     */
    @BindView(R.id.tv_ac_connection_customer_template_container)
    LinearLayout mHotTemplateContainer;
    @BindView(R.id.tv_ac_connection_customer_template_name)
    TextView mHotTemplateName;

    /**
     * 跳转微信标示
     */
    private static final int REQUEST_CODE_SEND_WET_CHAT = 1;
    /**
     * Created in initView before the template request is made; each server request goes through
     * it, and the answers return through the callbacks below.
     */
    public JSYRemindPresenter mPresenter;
    /**
     * Read once in initView; its token is the first argument of every presenter request here.
     */
    private UserTable mUserTable;
    /**
     * 模板Id
     */
    public Long mTemplateId = null;


    /**
     * 获取intent参数字段
     */
    private String mName = "", mCustomerId, mCustomerCode = "", mAssistantId, mMobile;
    /**
     * Passed unchanged into every remind request and into the RemindBus posted on a 200 status.
     */
    private String tabType;
    /**
     * Chooses the template category in initView and whether records go through remind (empty) or
     * weightRemind (non-empty, with this value passed along).
     */
    private String weightType;
    /**
     * Used only as the second argument of the RemindBus posted after a successful record.
     */
    private String itemPosition;

    /**
     * 如果电话接通则，接受监听广播
     */
    public boolean mCallStateIdle = false;
    /**
     * Filled by the call-log scan in callStateIdle: the duration column (seconds) and the call
     * date (epoch milliseconds). Both are reset to null before each scan, and a null duration
     * afterwards means no matching call was found.
     */
    public Long mTalkTime = null,mTalkTimeDate = null;

    /**
     * 是否获取模板记录
     */
    public boolean getRecommendTemplate = true;

    /**
     * Called for this request code when the permission request is refused; it shows a toast and
     * asks again for the same four permissions with the same code, so a refusal brings the prompt
     * back.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启短信，电话和通话记录权限");
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)
                .request();
    }

    /**
     * Nothing to do on a grant; each feature checks its own permission at the moment it is used.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper with the request code that fail and success are
        // annotated with, together with a text naming the permissions for its explanation.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * 加载布局
     */
    @Override
    protected int initContentView() {
        return R.layout.x_activity_connection_customer;
    }

    /**
     * 得到意图传递的参数
     */
    @Override
    protected void initIntent() {
        // Runs before initView. It writes to mEditContent, so the views must already be bound when
        // BaseActivity calls it.
        super.initIntent();
        // Any of these extras may be absent and then read as null; the call and SMS paths check
        // mMobile with StringUtils.isEmpty before using it.
        mMobile = getIntent().getStringExtra("CustomerMobile");
        mCustomerId = getIntent().getStringExtra("CustomerId");
        mName = getIntent().getStringExtra("CustomerName");
        mCustomerCode = getIntent().getStringExtra("CustomerCode");
        mAssistantId = getIntent().getStringExtra("AssistantId");
        tabType = getIntent().getStringExtra("tabType");
        weightType = getIntent().getStringExtra("weightType");
        itemPosition = getIntent().getStringExtra("itemPosition");
        // Resets per-customer state, so a call flag, draft text or template id left from an
        // earlier customer is not reused.
        mCallStateIdle = false;
        mEditContent.setText("");
        mTemplateId = null;
        getRecommendTemplate = true;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        // EventBus refuses to register the same subscriber twice, hence the check. Registering
        // also delivers any sticky AssistantConnectCustomerBus or MyPhoneReceiverBus already
        // posted, which can fill the text box as the screen opens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mCallStateIdle = false;
        mTitleName.setText("提醒顾客");
        mCustomerName.setText(mName);
        // Both buttons are hidden, but their click cases stay wired in initEvent and onClick.
        mSaveTemplate.setVisibility(View.GONE);
        mTemplateInfo.setVisibility(View.GONE);
        // Asks for all four permissions each time the screen opens; the call, SMS and call-log
        // paths still check again before use.
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)
                .request();
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new JSYRemindImpl(this);
        initEvent();

        //根据weightType获取对应类型的模板
        if (TextUtils.isEmpty(weightType)) {
            mPresenter.getTemplate(mUserTable.getToken(), "1");
        } else if ("1".equals(weightType)) {
            mPresenter.getTemplate(mUserTable.getToken(), "2");
        } else if ("2".equals(weightType)) {
            mPresenter.getTemplate(mUserTable.getToken(), "3");
        }


    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Every button goes to the shared onClick, which tells them apart by view id.
        mReturn.setOnClickListener(this);
        mSaveTemplate.setOnClickListener(this);
        mTemplateInfo.setOnClickListener(this);
        mSendWetChat.setOnClickListener(this);
        mCallPhone.setOnClickListener(this);
        mSendMessage.setOnClickListener(this);
        mEditContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.et_ac_connection_customer_content) {
                    // Stops the scrolling parent from taking the gesture, so the edit box can
                    // scroll its own long text. Returning false keeps normal focus and cursor
                    // handling.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        mEditContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Only warns, and warns on every change past 500 characters; typing is not
                // blocked. The stricter 70-character limit is checked when sending.
                if (sequence.toString().length() > 500) {
                    ToastUtils.showToast(JSYRemindActivity.this, "字数不能超过500字");
                }
            }
        });
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Drops a tap that StringUtils.isDoubleClick reports as a repeat, so one press cannot
        // start two calls or two sends.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.tv_ac_connection_customer_call_phone:
                if (StringUtils.isEmpty(mMobile)) {
                    ToastUtils.showToast(getApplicationContext(), "没有该顾客的号码");
                    break;
                }
                // ACTION_CALL dials without further confirmation and needs CALL_PHONE, which is
                // checked at click time because the user may have refused the prompt from
                // initView.
                final Intent callPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMobile));
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                    break;
                }
                startActivity(callPhone);
                // Marks this call as started from this screen; callStateIdle ignores idle events
                // while the flag is false.
                mCallStateIdle = true;
                break;
            case R.id.tv_ac_connection_customer_call_message:
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                // The same 70-character limit applies to SMS and to WeChat, checked after the
                // empty check.
                if (mEditContent.getText().toString().length() > 70) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在70字以内");
                    return;
                }
                //短信发送警告提示
                TextViewDialog textViewDialog = new TextViewDialog(this);
                textViewDialog.setContent("您确定是否要发送短信给" + mName + "？");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean cancel) {
                        if (cancel) {
                            sendMessage();
                        }
                    }
                });
                break;
            case R.id.tv_ac_connection_customer_call_chat:
                //输入内容进行校验
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入发送内容");
                    return;
                }
                if (mEditContent.getText().toString().length() > 70) {
                    ToastUtils.showToast(getApplicationContext(), "内容需在70字以内");
                    return;
                }

                // The "1" record is posted before WeChat opens, so it is sent whether or not the
                // share completes. String.valueOf turns a null template id into the text "null".
                if (TextUtils.isEmpty(weightType)) {
                    mPresenter.remind(mUserTable.getToken(), mCustomerId, mEditContent.getText().toString(), "1", tabType, String.valueOf(mTemplateId));
                } else {
                    mPresenter.weightRemind(mUserTable.getToken(), mCustomerId, mEditContent.getText().toString(), "1", tabType, String.valueOf(mTemplateId), weightType);
                }

                //前往微信dialog show判断
                if (SharedPrefUtils.getInstance().getBooleanValue("checkBoxDialogRemind", false)) {
                    CheckBoxDialog checkBoxDialog = new CheckBoxDialog(JSYRemindActivity.this);
                    checkBoxDialog.setContent("发送后需在微信选择\"返回喜鹊喜报\",否则无法记录您的本次工作！");
                    checkBoxDialog.show();
                    checkBoxDialog.setOnCheckBoxDialogListener(new CheckBoxDialog.OnCheckBoxDialogListener() {
                        @Override
                        public void onClick(boolean cancel) {
                            if (cancel) {
                                Intent weChatIntent = new Intent(JSYRemindActivity.this, WXEntryActivity.class);
                                weChatIntent.putExtra("flag", "0");
                                weChatIntent.putExtra("content", mEditContent.getText().toString());
                                startActivityForResult(weChatIntent, REQUEST_CODE_SEND_WET_CHAT);
                            }
                        }
                    });
                }else {
                    Intent weChatIntent = new Intent(this, WXEntryActivity.class);
                    weChatIntent.putExtra("flag", "0");
                    weChatIntent.putExtra("content", mEditContent.getText().toString());
                    startActivityForResult(weChatIntent, REQUEST_CODE_SEND_WET_CHAT);
                }
                break;
            case R.id.tv_ac_connection_customer_save:
                //输入内容进行校验
                if (StringUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(getApplicationContext(), "请输入模板内容");
                    return;
                }
                break;
            case R.id.tv_ac_connection_customer_template:
                // Opens the template picker with an entry key; onMainEvent is the method here that
                // takes template text and id from an AssistantConnectCustomerBus.
                Intent SmsTemplateSelectIntent = new Intent(this, AssistantTemplateSelectActivity.class);
                SmsTemplateSelectIntent.putExtra("GoToTemplateSelectEntry", "AssistantConnectCustomer");
                startActivity(SmsTemplateSelectIntent);
                break;
            default:
                break;
        }
    }


    /**
     * 发送短信
     */
    private void sendMessage() {
        // Captured once, so the "2" record carries the text that was actually sent even though the
        // field is cleared afterwards.
        final String sendMessageContent = mEditContent.getText().toString();
        //发送结果通过广播返回
        final Intent sentIntent = new Intent("SENT_SMS_ACTION");
        // The sent-result broadcast uses the action that the receiver registered below filters on.
        final PendingIntent sentPI = PendingIntent.getBroadcast(mContext, 0, sentIntent, 0);
        //注册广播，等待接收结果值
        registerReceiver(mSentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // SmsManager sets this result code on the sent broadcast: RESULT_OK on success,
                // one of its error codes otherwise.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        if (sendMessageCallListener != null) {
                            sendMessageCallListener.messageCall();
                        }
                        // In a multipart send every part carries the same sentPI. The receiver
                        // unregisters on the first result, so the "2" record is posted
                        // once per message, not once per part.
                        ToastUtils.showToast(getApplicationContext(), "短信发送成功");
                        // After a successful send the record is posted, then the text and template
                        // id are cleared so the next message starts fresh.
                        if (TextUtils.isEmpty(weightType)) {
                            mPresenter.remind(mUserTable.getToken(), mCustomerId, sendMessageContent, "2", tabType, String.valueOf(mTemplateId));
                        } else {
                            mPresenter.weightRemind(mUserTable.getToken(), mCustomerId, sendMessageContent, "2", tabType, String.valueOf(mTemplateId), weightType);
                        }
                        mEditContent.setText("");
                        mTemplateId = null;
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
                    default:
                        break;
                }
                // The receiver removes itself after its first result. The field is cleared only if
                // it still points to this receiver, so a receiver from a later send stays tracked
                // for onDestroy.
                unregisterReceiver(this);
                if (mSentReceiver == this) {
                    mSentReceiver = null;
                }
            }
        }, new IntentFilter("SENT_SMS_ACTION"));

        // Delivery reports use their own action and receiver, which removes itself after its first
        // report.
        final Intent deliverIntent = new Intent("DELIVERED_SMS_ACTION");
        PendingIntent deliverPI = PendingIntent.getBroadcast(mContext, 0, deliverIntent, 0);

        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        ToastUtils.showToast(getApplicationContext(), mMobile + "已经成功接收");
                        break;
                    case Activity.RESULT_CANCELED:
                        LogUtils.getInstance().info("RESULT_CANCELED");
                        break;
                    default:
                        break;
                }
                unregisterReceiver(this);
            }
        }, new IntentFilter("DELIVERED_SMS_ACTION"));

        //发送短信内容
        final SmsManager smsManager = SmsManager.getDefault();
        //如果字数过多，分条发送
        if (sendMessageContent.length() > 70) {
            // divideMessage splits the text into parts that each fit one SMS. Every part gets the
            // same sentPI, and no delivery intents are passed, so only single-part sends produce a
            // delivery report.
            ArrayList<String> messageList = smsManager.divideMessage(sendMessageContent);
            ArrayList<PendingIntent> pendingIntents = new ArrayList<>();
            for (int j = 0; j < messageList.size(); j++) {
                pendingIntents.add(sentPI);
            }
            smsManager.sendMultipartTextMessage(mMobile, null, messageList, pendingIntents, null);
        } else {
            // Single-part send with both the sent and the delivered PendingIntent.
            smsManager.sendTextMessage(mMobile, null, sendMessageContent, sentPI, deliverPI);
        }
    }

    /**
     * 设置短信发送成功的回调
     */
    public void setOnSendMessageCallListener(AssistantConnectCustomerActivity.SendMessageCallListener sendMessageCallListener) {
        // The listener type is AssistantConnectCustomerActivity's interface, not the nested one
        // below. It is called on a successful send, before the record is posted.
        this.sendMessageCallListener = sendMessageCallListener;
    }

    public AssistantConnectCustomerActivity.SendMessageCallListener sendMessageCallListener;

    /**
     * Latest sent-SMS receiver still waiting for its result; onDestroy unregisters it if no result
     * has arrived.
     */
    private BroadcastReceiver mSentReceiver;

    interface SendMessageCallListener {
        void messageCall();
    }

    /**
     * @param baseBean 提醒工作成功
     */
    @Override
    public void onRemind(BaseBean baseBean) {
        // Status handling shared by the callbacks: null is only logged, 200 posts the result, 401
        // opens LoginActivity and shows the server message, and any other status shows the
        // message.
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {
            // Posted as sticky, so a subscriber that registers later still receives the latest
            // RemindBus.
            EventBus.getDefault().postSticky(new RemindBus(tabType, itemPosition));
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * @param baseBean 获取模板成功
     */
    @Override
    public void onGetTemplate(BaseBean<List<RemindTemplateBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {
            // A null or empty list leaves the current rows untouched.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                List<RemindTemplateBean> data = baseBean.getData();
                //获取集合的长度
                int size = data.size();
                if (mHotTemplateContainer.getChildCount() > 0) {
                    mHotTemplateContainer.removeAllViews();
                }
                // Example: three templates give three rows, with the underline hidden on the third
                // (i == size - 1). The title, type and number fields always show "--".
                for (int i = 0; i < size; i++) {
                    @SuppressLint("InflateParams")
                    final View itemView = View.inflate(this, R.layout.adapter_remind_select_info, null);
                    LinearLayout adapter_assistant_template_select_info_root = itemView.findViewById(R.id.adapter_assistant_template_select_info_root);
                    TextView adapter_assistant_template_select_info_underline = itemView.findViewById(R.id.adapter_assistant_template_select_info_underline);
                    TextView adapter_assistant_template_select_info_title = itemView.findViewById(R.id.adapter_assistant_template_select_info_title);
                    TextView adapter_assistant_template_select_info_content = itemView.findViewById(R.id.adapter_assistant_template_select_info_content);
                    TextView adapter_assistant_template_select_info_number = itemView.findViewById(R.id.adapter_assistant_template_select_info_type);
                    TextView adapter_assistant_template_select_info_employee = itemView.findViewById(R.id.adapter_assistant_template_select_info_number);
                    ImageView adapter_assistant_template_select_info_delete = itemView.findViewById(R.id.adapter_assistant_template_select_info_delete);
                    adapter_assistant_template_select_info_delete.setVisibility(View.GONE);

                    adapter_assistant_template_select_info_title.setText("--");
                    if (!StringUtils.isEmpty(data.get(i).getContent())) {
                        adapter_assistant_template_select_info_content.setText(data.get(i).getContent());
                    } else {
                        adapter_assistant_template_select_info_content.setText("--");
                    }
                    if (i == size - 1) {
                        adapter_assistant_template_select_info_underline.setVisibility(View.GONE);
                    }
                    adapter_assistant_template_select_info_number.setText("--");
                    adapter_assistant_template_select_info_employee.setText("--");
                    final String content = data.get(i).getContent();
                    // The int id is widened to long and boxed so that a tap can store it in
                    // mTemplateId.
                    final Long templateId = (long) data.get(i).getId();
                    adapter_assistant_template_select_info_root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A row whose content is empty does nothing on tap, so mTemplateId is
                            // never set without matching text.
                            if (!StringUtils.isEmpty(content)) {
                                mEditContent.setText(content);
                                mTemplateId = templateId;
                            }
                        }
                    });
                    mHotTemplateContainer.addView(itemView);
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

    /**
     * @param baseBean 提醒工作成功 权重
     */
    @Override
    public void onWeightRemind(BaseBean baseBean) {
        // Same handling as onRemind, for records sent through weightRemind.
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {
            EventBus.getDefault().postSticky(new RemindBus(tabType, itemPosition));
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * @param baseBean 暂不提醒工作
     */
    @Override
    public void onNoRemind(BaseBean baseBean) {
        // Unlike onRemind, a 200 status only shows the server message and posts no RemindBus.
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {
            showToast(baseBean.getMsg());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * @param baseBean 暂不提醒工作 权重
     */
    @Override
    public void onNoWeightRemind(BaseBean baseBean) {
        // Same handling as onNoRemind, for the weighted variant.
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {
            showToast(baseBean.getMsg());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on the WeChat request and a result code of 200, which is compared as a plain
        // number and is not RESULT_OK. The "resultCode" extra is parsed to an int and matched
        // against the SDK's ErrCode values.
        if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            int codeResult = Integer.valueOf(data.getStringExtra("resultCode"));
            switch (codeResult) {
                case BaseResp.ErrCode.ERR_OK://分享成功
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                    // Only a successful share clears the text and template id; a denied or
                    // cancelled share keeps them for another try. Any other code shows no toast.
                    mEditContent.setText("");
                    mTemplateId = null;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://分享拒绝
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://分享失败
                    ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                    break;
            }
        }
    }

    /**
     * Sticky and on the main thread: the latest posted template is applied on registration as well
     * as when posted, replacing both the text and the template id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(AssistantConnectCustomerBus assistantConnectCustomerBus) {
        if (assistantConnectCustomerBus != null) {
            mEditContent.setText(assistantConnectCustomerBus.mTemplateContent);
            mTemplateId = assistantConnectCustomerBus.mTemplateId;
        }
    }

    /**
     * @param myPhoneReceiverBus 接收电话状态广播，统计本次通话时长并提交提醒
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus myPhoneReceiverBus) {
        // Both a call-idle event and a call started from this screen are needed. Clearing the flag
        // first means further idle events for the same call are ignored.
        if (myPhoneReceiverBus.callStateIdle && mCallStateIdle) {
            // Waits one second before the call log is queried.
            SystemClock.sleep(1000);
            mCallStateIdle = false;
            mTalkTime = null;
            mTalkTimeDate = null;
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // Newest rows first, with only the four columns the scan reads.
            Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER}, null, null, CallLog.Calls.DATE + " DESC");
            // Ties the cursor's lifetime to this activity.
            startManagingCursor(cursor);

            // The scan runs on a worker thread; the presenter call is moved back to the main
            // thread below.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    //逐条遍历通话记录，直到没有下一条
                    for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
                        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                        // Exact string equality, so a logged number in another format, such as one
                        // with a country prefix, does not match mMobile.
                        if (number.equals(mMobile)) {
                            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                            if (type == CallLog.Calls.OUTGOING_TYPE) {
                                long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                                // Only outgoing calls made on the same calendar day as now count.
                                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())) {
                                    // Rows arrive newest first, so the first match sets both
                                    // values, and later rows are never newer and fail the
                                    // greater-than test. Example: same-day calls at 10:00 lasting
                                    // 45 s and at 09:00 lasting 30 s give mTalkTime 45.
                                    if (mTalkTime == null) {
                                        mTalkTime = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                                    }
                                    if (mTalkTimeDate == null) {
                                        mTalkTimeDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                                    } else if (cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)) > mTalkTimeDate){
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
                            //如果通话时长大于0
                            if (mTalkTime != null && mTalkTime > 0) {
                                String callTime = StringUtils.formatTalkTime(mTalkTime);
                                if (TextUtils.isEmpty(weightType)) {
                                    mPresenter.remind(mUserTable.getToken(), mCustomerId, callTime, "3", tabType, String.valueOf(mTemplateId));
                                } else {
                                    mPresenter.weightRemind(mUserTable.getToken(), mCustomerId, callTime, "3", tabType, String.valueOf(mTemplateId), weightType);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is handled here; key repeats from holding the
        // key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭当前页面
     */
    private void goBack() {
        finish();
    }

    /**
     * 页面销毁，注销EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters a sent-SMS receiver that never got its result, then the EventBus
        // subscription made in initView.
        if (mSentReceiver != null) {
            unregisterReceiver(mSentReceiver);
            mSentReceiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
