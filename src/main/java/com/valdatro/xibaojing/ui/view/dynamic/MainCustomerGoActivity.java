/*
 * Lists customers for one of three preset filters picked by the "fromType" intent extra: birthdays
 * within the next seven days, or the server-side aiType "1" or "2" lists. The list loads five per
 * page through the presenter, and every response returns to
 * onGetCustomerListByCustomerListActivity. That handler uses the tri-state pullToRefresh flag to
 * choose whether to replace the list, refresh it or append to it. Scope picks from the floating
 * JurisdictionLimitsView arrive as sticky EventBus events and reload page 1. After a call, SMS or
 * WeChat share, a dialog may offer to open the follow-up record for the shared mCustomerId.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.MainGoCustomerListRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerListView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's CustomerListView, so the presenter's list result comes back through this
 * activity's callbacks.
 */
public class MainCustomerGoActivity extends BaseActivity implements CustomerListView, View.OnClickListener {

    @BindView(R.id.prl_customer)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rlc_customer)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.jlv_customer_list_ac_float_action)
    JurisdictionLimitsView mFloatButton;
    @BindView(R.id.ll_back)
    LinearLayout mReturn;
    @BindView(R.id.title_bar_name)
    TextView mTitle;
    @BindView(R.id.header_customer_list_total_customer_number)
    TextView mHeaderTotalNumber;
    @BindView(R.id.header_customer_list_range_view_l)
    TextView mHeaderRange;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;


    /**
     * Created in initView before any request is made; every page load calls its
     * getCustomerListByCustomerListActivity with the same long argument list.
     */
    public CustomerListPresenter mPresenter;

    /**
     * Holds three states that the response handler branches on: null for a first load or a scope
     * change, true for a pull-down refresh and false for a load-more.
     */
    public Boolean pullToRefresh;
    /**
     * callStateIdle 当挂断电话，查看是否今天的通话记录
     */
    public boolean mCallStateIdle = false;
    /**
     * Matched by exact string equality against the NUMBER column of the call log, so the same
     * number stored in another format does not match.
     */
    public String mCallMobile;
    /**
     * Sent as a string extra to CustomerInfoFollowRecordActivity, and set back to null after a
     * follow-up is opened or a call-log check ends.
     */
    public Long mCustomerId = null;
    /**
     * Set together with mStaffId by onMainEvent: at most one of the two is non-null, and both are
     * null for the whole jurisdiction.
     */
    public Integer mStoreId = null;
    public Integer mStaffId = null;
    /**
     * Among the filter fields below, initView and onMainEvent assign only startBirth, endBirth,
     * aiType and storeTypeCodeNew; the rest keep their initial value whenever they are sent.
     */
    public String mSleepCustomerType = null;
    public String mBalanceType = null;
    public String mCardRankId = null;
    public String startBirth = null;
    public String endBirth = null;
    public String mStartBirth = null;
    public String mEndBirth = null;
    public String arriveMonth = null;
    public String arriveTimes = null;
    public String arriveStoreId = null;
    public String customerType = null;
    public String storeTypeCode = null;
    public String storeTypeCodeNew = null;
    public String aiType = null;
    public String level = null;
    private String startLastServiceTime = null;
    private String endLastServiceTime = null;
    private String preference = null;

    /**
     * The page last requested: reset to 1 on refresh and on a new scope, raised before a
     * load-more, and lowered again when that request fails.
     */
    public int pageNo = 1;
    public int pageSize = 5;
    /**
     * Becomes true only when a response page holds no rows; after that a pull-up ends at once with
     * NO_MORE and sends no request.
     */
    private boolean noMoreData = false;
    /**
     * 下拉上刷加载异步类
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    private LinearLayoutManager mManager;
    /**
     * 适配器
     */
    public MainGoCustomerListRvAdapter mAdapter;
    /**
     * 顾客列表数据
     */
    public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    /**
     * 电话、短信 权限请求码
     */
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;
    /**
     * Matched only together with resultCode 200. The returned "resultCode" extra is then read as a
     * WeChat SDK error code.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;//微信
    /**
     * Compared against the request code in onActivityResult.
     */
    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;//短信

    public UserTable mUserTable;
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    /**
     * 0:7天内生日
     * 1:近期可能充值
     * 2:近期可能消费
     */
    private String fromType = "0";


    @Override
    protected int initContentView() {
        return R.layout.activity_main_customer_go;
    }

    /**
     * Reads the intent, sets up the views and adapter, attaches the pull listeners, and then sends
     * the first page request with pullToRefresh set to null.
     */
    @Override
    protected void initView() {
        super.initView();
        // The check avoids registering twice, because EventBus throws when a subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerListImpl(this);
        // Any non-empty value replaces the default, including values outside "0" to "2"; those set
        // no filter and no title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            fromType = getIntent().getStringExtra("fromType");
        }
        if ("0".equals(fromType)) {
            //7天内生日
            startBirth = String.valueOf(DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay()));
            endBirth = String.valueOf(DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(6)));
            mTitle.setText("7天内生日");
        } else if ("1".equals(fromType)) {
            //近期可能充值
            aiType = "1";
            // A non-empty "title" extra replaces the default heading; the birthday case always
            // uses its fixed title.
            mTitle.setText(!TextUtils.isEmpty(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : "近期可能充值");
        } else if ("2".equals(fromType)) {
            //近期可能消费
            aiType = "2";
            mTitle.setText(!TextUtils.isEmpty(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : "近期可能消费");
        }

        mFloatButton.setActivity(this);
        setOnTouch();
        //角色为4时不显示
        if (!"4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.VISIBLE);
        } else {
            mFloatButton.setVisibility(View.GONE);
        }
        // Repeats the role check above; it only sets the button visible and never hides it.
        initLayout();//初始化控件
        initEvent();//初始化点击事件

        mAdapter = new MainGoCustomerListRvAdapter(this, Integer.valueOf(mUserTable.getXbrole()));
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        // Gives the pull-down header and the load-more footer the same grey background.
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        // mPullToRefreshListener is also driven by hand from the response handler, which sets
        // REFRESH_RESULT and then calls onRefresh or onLoadMore to end the animation.
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                // Refresh always asks for page 1 and resets pageNo, so a later load-more continues
                // from page 2.
                pullToRefresh = true;//正在下拉
                pageNo = 1;
                mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId,
                        mSleepCustomerType, mBalanceType, mCardRankId,
                        startBirth, endBirth, arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew,
                        aiType, level,
                        startLastServiceTime, endLastServiceTime, preference);

            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;//正在上拉
                // Once an empty page has been seen, a pull-up ends at once with NO_MORE and sends
                // no request.
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Advanced before the request. A failed response rolls it back.
                    pageNo++;
                    mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(),
                            pageNo, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType,
                            mCardRankId, startBirth, endBirth, arriveMonth, arriveStoreId, arriveTimes, customerType,
                            mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                            startLastServiceTime, endLastServiceTime, preference);
                }

            }
        });
        // Null makes the response handler replace the list without ending any pull animation,
        // since none is running.
        pullToRefresh = null;//首次请求
        pageNo = 1;
        mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId,
                mSleepCustomerType, mBalanceType, mCardRankId, startBirth, endBirth,
                arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew,
                aiType, level,
                startLastServiceTime, endLastServiceTime, preference);
        // Closed by stopProgressDialog at the top of the response handler, on both success and
        // failure.
        startProgressDialog();


    }

    /**
     * Wires the title bar's back area to finish this screen.
     */
    private void initEvent() {
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Permission success handler for request code 0; it does nothing beyond accepting the grant.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {
        //拨打电话   接受短信的  授权成功
    }

    /**
     * Can only make the floating button visible; it never hides it for role "4".
     */
    public void initLayout() {

        /**
         * 判断角色
         */
        //角色为4时不显示
        if (!"4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * On denial, asks again for the same three permissions (call, receive SMS and read call log)
     * under the same request code.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        PermissionHelper.with(this).requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)//传入要申请的权限
                .request();//执行申请权限
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionHelper under request code 0, together with text
        // naming the three permissions it asks for.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * Sends each vertical scroll to the floating scope view: first a call with mode 0, then mode 2
     * with the negated dy.
     */
    private void setOnTouch() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mFloatButton.onTouchView(0, 0);
                mFloatButton.onTouchView(2, -dy);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so this activity no longer receives EventBus
        // events after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 是否允许截屏
     *
     * @return false不允许 true允许
     */
    @Override
    public boolean isAllowedToCaptureScreen() {
        // Capture is refused for fromType "0", "1" and "2", and allowed for any other value, such
        // as "3".
        return !("0".equals(fromType) || "1".equals(fromType) || "2".equals(fromType));
    }

    /**
     * Runs on the main thread, and because it is sticky, it can also run at registration with an
     * event posted earlier. It acts only when both the event and mCallStateIdle report an idle
     * call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus mypPhoneReceiverBus) {
        //判断是否拨打电话返回且是否应该打开跟踪提示弹窗
        if (mypPhoneReceiverBus.callStateIdle && mCallStateIdle) {
            // Blocks the calling main thread for one second before it queries the call log.
            SystemClock.sleep(1000);
            // Cleared at once, so a repeated delivery of the same sticky event cannot start a
            // second check.
            mCallStateIdle = false;
            //判断通话记录权限
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                // Without both the call and call-log permissions, it shows a toast and returns,
                // and mCustomerId and mCallMobile keep their values.
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            //判断是否应该弹出联系人点击的功能
            String[] ITEMS = {android.provider.CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER};
            // Only duration, type, date and number are read, with rows sorted newest first, so the
            // most recent matching call is checked first.
            final Cursor cursor = getContentResolver().query(
                    android.provider.CallLog.Calls.CONTENT_URI, ITEMS, null, null, "date DESC");
            // Gives the cursor to the activity, which manages it along with its lifecycle; this
            // method never closes it.
            startManagingCursor(cursor);
            // 子线程随后会清空 mCustomerId，弹窗使用此处保存的值
            final Long customerId = mCustomerId;

            // The cursor walk runs on a worker thread, and any dialog is posted back to the main
            // thread.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    //游标移到第一条记录当前位置
                    boolean moveToFirst = cursor.moveToFirst();
                    // A row counts only if the number matches exactly, the call is outgoing, it is
                    // dated today and its duration is above 0; other rows are skipped.
                    while (moveToFirst) {
                        String number = cursor.getString(
                                cursor.getColumnIndex(CallLog.Calls.NUMBER));
                        if (number.equals(mCallMobile)) {
                            int typeColumnIndex = cursor.getColumnIndex(CallLog.Calls.TYPE);
                            int type = cursor.getInt(typeColumnIndex);
                            if (type == CallLog.Calls.OUTGOING_TYPE) {
                                int dateColumnIndex = cursor.getColumnIndex(CallLog.Calls.DATE);
                                long date = cursor.getLong(dateColumnIndex);
                                //判断拨打的电话是否今天，且通话时长大于0
                                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())) {
                                    int durationColumnIndex = cursor.getColumnIndex(CallLog.Calls.DURATION);
                                    long duration = cursor.getLong(durationColumnIndex);
                                    if (duration > 0) {
                                        // The dialog is a view object, so it is built and shown on
                                        // the main thread and not on the worker.
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TextViewDialog textDialog = new TextViewDialog(MainCustomerGoActivity.this);
                                                textDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                                textDialog.show();
                                                textDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                                    @Override
                                                    public void onClick(boolean isClick) {
                                                        // Only the confirming button opens the follow-up
                                                        // screen, using the customerId captured before the
                                                        // worker started.
                                                        if (isClick) {
                                                            Intent intent = new Intent(MainCustomerGoActivity.this, CustomerInfoFollowRecordActivity.class);
                                                            intent.putExtra("CustomerId", String.valueOf(customerId));
                                                            startActivity(intent);
                                                            mCustomerId = null;//没有获取到顾客ID不弹窗点击的功能
                                                            mCallStateIdle = false;
                                                            mCallMobile = null;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        // Stops at the first row that qualifies, so at most one
                                        // dialog is shown per call.
                                        break;
                                    }
                                }
                            }
                        }
                        moveToFirst = cursor.moveToNext();
                    }
                    // Runs whether or not a row matched, so each call is checked once and the next
                    // call needs these fields set again.
                    mCustomerId = null;//没有获取到顾客ID不弹窗点击的功能
                    mCallStateIdle = false;
                    mCallMobile = null;
                }
            });
        }
    }

    /**
     * Handles three returns: from the SMS app, from the WeChat share under code 5, and from the
     * enterprise WeChat share code defined in WechatHelper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SMS return is handled for both OK and CANCELED results. It reads every message
        // without a sort order, so the provider's default order decides which row is checked
        // first.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            //查询短信信息
            final Cursor cursor = getContentResolver().query(Uri.parse("content://sms"),
                    new String[]{"address", "date", "type", "body"}, null, null, null);
            // A null or empty cursor is closed if present, and the method returns without a
            // dialog.
            if (cursor == null || cursor.getCount() < 1) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            // The first row dated today with type "2" shows the dialog. Address and body play no
            // part in the match.
            while (cursor.moveToNext()) {
                String address = cursor.getString(0);
                long date = cursor.getLong(1);
                String type = cursor.getString(2);
                String body = cursor.getString(3);
                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis()) && type.equals("2")) {
                    TextViewDialog textDialog = new TextViewDialog(this);
                    textDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textDialog.show();
                    textDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isClick) {
                            if (isClick) {
                                Intent intent = new Intent(MainCustomerGoActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                startActivity(intent);
                                mCustomerId = null;//没有获取到顾客ID不弹窗点击的功能
                            }
                        }
                    });
                    // The cursor is closed on both the early return and the normal end of the
                    // loop.
                    cursor.close();
                    return;
                }
            }
            cursor.close();
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            //微信分享回调
            String code = data.getStringExtra("resultCode");
            // The extra must hold a numeric string, because Integer.valueOf throws on anything
            // else. Codes other than the three handled cases do nothing.
            switch (Integer.valueOf(code)) {
                /**
                 * 成功
                 */
                case BaseResp.ErrCode.ERR_OK: {
                    TextViewDialog textDialog = new TextViewDialog(this);
                    textDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textDialog.show();
                    textDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isClick) {
                            if (isClick) {
                                Intent intent = new Intent(MainCustomerGoActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                startActivity(intent);
                                mCustomerId = null;//没有获取到顾客ID不弹窗点击的功能
                            }
                        }
                    });
                }
                break;
                /**
                 * 发送失败
                 */
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    ToastUtils.showToast(getApplicationContext(), "微信发送失败");
                }
                break;
                /**
                 * 发送拒绝
                 */
                case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                    ToastUtils.showToast(getApplicationContext(), "微信发送拒绝");
                }
                break;
                default:
                    break;
            }
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO) {
            //进入微信回调
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                // WechatHelper.checkTime returning false shows a notice asking to open and log in
                // to enterprise WeChat; otherwise the follow-up dialog appears.
                CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
                dialog.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).setIsCanceledOnTouchOutside(false)
                        .show(Gravity.CENTER, 0, 0);
            } else {
                TextViewDialog textDialog = new TextViewDialog(this);
                textDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                textDialog.show();
                textDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isClick) {
                        if (isClick) {
                            // Unlike the other branches, this one builds the intent with mContext
                            // from BaseActivity.
                            Intent intent = new Intent(mContext, CustomerInfoFollowRecordActivity.class);
                            intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                            startActivity(intent);
                            mCustomerId = null;//没有获取到顾客ID不弹窗点击的功能
                        }
                    }
                });
            }
        }
    }

    /**
     * The CustomerListView callbacks for adviser lists and commits are left empty on this screen.
     */
    @Override
    public void onCommitBeauticianAdviser(BaseBean baseBean) {
    }

    @Override
    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> baseBean) {
    }

    /**
     * Handles every list response. Status 200 fills the list by pullToRefresh mode, 401 opens
     * login, and any other status fails the running pull.
     */
    @Override
    public void onGetCustomerListByCustomerListActivity(BaseBean<CustomerListBean> baseBean) {
        stopProgressDialog();
        // A null result is only logged: pageNo is not rolled back and a running pull animation is
        // not ended.
        if (null == baseBean) {
            LogUtils.getInstance().error("CustomerListActivity获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        //否则请求baseBean不为空，则判断当前的baseBean的响应码
        if (baseBean.getStatus() == 200) {
            // For a first load or a scope change, the old rows are cleared and replaced by the
            // response page in the same list object.
            if (pullToRefresh == null) {
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(baseBean.getData().data);
                // An empty page gets one blank bean so that the adapter still has a row to show
                // with the "共0位顾客" label.
                if (mList.size() == 0) {
                    mList.add(new CustomerListBean.CustomerListInfoBean());
                    mAdapter.setData(mList, "共0位顾客");
                } else {
                    mAdapter.setData(mList, "共" + baseBean.getData().totalCount + "位顾客");
                }
                if (baseBean.getData().totalCount != null) {
                    mHeaderTotalNumber.setText("内共" + baseBean.getData().totalCount + "位顾客");
                } else {
                    mHeaderTotalNumber.setText("");
                }

                // noMoreData depends only on whether this page had rows. With 12 customers and
                // pageSize 5, pages 1 to 3 hold 5, 5 and 2 rows. A fourth load-more still goes
                // out, returns 0 rows and sets the flag.
                if (baseBean.getData().data.size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else {
                // For a pull-down refresh, mList is pointed at the response's own list, and any
                // empty placeholder is added to that list.
                if (pullToRefresh) {
                    mList.clear();
                    mList = baseBean.getData().data;
                    if (mList.size() == 0) {
                        mList.add(new CustomerListBean.CustomerListInfoBean());
                        mAdapter.setData(mList, "共0位顾客");
                    } else {
                        mAdapter.setData(mList, "共" + baseBean.getData().totalCount + "位顾客");
                    }
                    if (baseBean.getData().totalCount != null) {
                        mHeaderTotalNumber.setText("内共" + baseBean.getData().totalCount + "位顾客");
                    } else {
                        mHeaderTotalNumber.setText("");
                    }
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);

                    if (baseBean.getData().data.size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                } else if (!pullToRefresh) {
                    // For a load-more, only the new page goes to addData. The combined mList goes
                    // only when both it and the page are empty, and then it carries a placeholder.
                    mList.addAll(baseBean.getData().data);
                    if (mList.size() == 0) {
                        mList.add(new CustomerListBean.CustomerListInfoBean());
                        mAdapter.addData(mList, "共0位顾客");
                    } else {
                        mAdapter.addData(baseBean.getData().data, "共" + baseBean.getData().totalCount + "位顾客");
                    }
                    if (baseBean.getData().totalCount != null) {
                        mHeaderTotalNumber.setText("内共" + baseBean.getData().totalCount + "位顾客");
                    } else {
                        mHeaderTotalNumber.setText("");
                    }

                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);

                    if (baseBean.getData().data.size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                }

            }
        } else if (baseBean.getStatus() == 401) {
            // On 401, it opens LoginActivity and shows the server message; this screen stays open
            // and pageNo is left as it was.
            LogUtils.getInstance().error("从CustomerListActivity的onGetCustomerListByCustomerListActivity方法进入LoginActivity的" + 401 + "状态码");

            //登陆信息过期，重新登陆
            startActivity(new Intent(MainCustomerGoActivity.this, LoginActivity.class));
            ToastUtils.showToast(MainCustomerGoActivity.this, baseBean.getMsg());
        } else {
            //请求失败，提示错误信息
            ToastUtils.showToast(MainCustomerGoActivity.this, baseBean.getMsg());
            // 首次请求时没有进行中的下拉或上拉
            if (pullToRefresh != null) {
                // A failed refresh ends with FAIL. A failed load-more also lowers pageNo, so the
                // next pull-up asks for the same page again.
                if (pullToRefresh) {
                    //下拉
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    pageNo--;
                    //上拉
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }


        }
    }

    /**
     * Maps a label such as "7月" to "07". Any text not listed, "1月" included, falls to "01", so
     * "13月" also gives "01".
     */
    private String month(String month) {
        switch (month) {
            case "2月":
                return "02";
            case "3月":
                return "03";
            case "4月":
                return "04";
            case "5月":
                return "05";
            case "6月":
                return "06";
            case "7月":
                return "07";
            case "8月":
                return "08";
            case "9月":
                return "09";
            case "10月":
                return "10";
            case "11月":
                return "11";
            case "12月":
                return "12";
            default:
                return "01";
        }
    }

    /**
     * Sticky. A scope selection posted before this screen opened arrives on registration, before
     * the adapter exists, so only its storetypeCode is kept; picks made from this screen apply.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(JurisdictionSectionBus section) {
        //判断角色浮框是否显示
        if (mFloatButton == null) {
            // Before the button is bound, or while role "4" hides it, the event is ignored and
            // storeTypeCodeNew is not stored.
            return;
        }
        //判断角色浮框是否消失
        if (mFloatButton.getVisibility() == View.GONE) {
            return;
        }

        // Stored even when the adapter does not exist yet, so the first request from initView
        // already includes this code.
        storeTypeCodeNew = section.storetypeCode;

        // Only with an adapter present does a scope event change the header, the store or staff
        // id, or reload the list.
        if (null != mAdapter) {
            startProgressDialog();
            // Type 1 selects a staff member and type 2 a store; any other type clears both for the
            // whole jurisdiction.
            if (section.type == 1) {
                //点击员工
                mStaffId = section.id;
                mStoreId = null;
                // The adapter header always adds the parentheses, while mHeaderRange leaves them
                // out when jobOrAreaName is empty. For name "X" with an empty area, they show "X
                // ()" and "X".
                mAdapter.setHeaderData(section.name + "  (" + section.jobOrAreaName + ")");
                if (!TextUtils.isEmpty(section.jobOrAreaName)) {
                    mHeaderRange.setText(section.name + "  (" + section.jobOrAreaName + ")");
                } else {
                    mHeaderRange.setText(section.name);
                }
            } else if (section.type == 2) {
                //点击门店
                mStoreId = section.id;
                mStaffId = null;
                mAdapter.setHeaderData(section.name + "  (" + section.jobOrAreaName + ")");
                if (!TextUtils.isEmpty(section.jobOrAreaName)) {
                    mHeaderRange.setText(section.name + "  (" + section.jobOrAreaName + ")");
                } else {
                    mHeaderRange.setText(section.name);
                }

            } else {
                //管辖范围
                mStoreId = null;
                // Without a storetypeName, both headers show the plain jurisdiction label; with
                // one, it is added in front followed by a dash.
                mStaffId = null;
                if (StringUtils.isEmpty(section.storetypeName)) {
                    //未选择
                    mAdapter.setHeaderData("管辖范围");
                    mHeaderRange.setText("管辖范围");
                } else {
                    mAdapter.setHeaderData(section.storetypeName + "-管辖范围");
                    mHeaderRange.setText(section.storetypeName + "-管辖范围");
                }

            }
            // Re-filtering replaces the list and always asks for page 1. pageNo is reset with it.
            pullToRefresh = null;//首次请求
            // Resetting pageNo here keeps a later load-more in step with the page 1 just
            // requested.
            pageNo = 1;
            mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), 1, pageSize,
                    mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId,
                    startBirth, endBirth, arriveMonth, arriveStoreId, arriveTimes,
                    customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType,
                    level, startLastServiceTime, endLastServiceTime, preference);
        }
    }
}
