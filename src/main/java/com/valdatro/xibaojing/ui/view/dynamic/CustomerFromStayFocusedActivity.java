/*
 * Shows one topic's customers for one department as a paged list with pull-to-refresh and
 * load-more, and asks the user to log a follow-up after contacting a customer. initView reads
 * topicId and departId from the launching Intent and sends the first page request. Before each
 * request it sets pullToRefresh, and onGetCustomerList reads it to decide whether to replace or
 * append rows, and whether to adjust pageNo. After a call ends, or a message or share activity
 * returns, the screen checks the call log, the SMS store or a result code. If the check passes it
 * opens a dialog that leads to CustomerInfoFollowRecordActivity, passing the shared mCustomerId.
 * EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog;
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
import com.valdatro.xibaojing.adapter.dynamic.StayFocusedGoCustomerListRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.QueryTopicCustomerListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.QueryTopicCustomerListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.QueryTopicCustomerListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view callback, so each query it sends comes back through
 * onGetCustomerList.
 */
public class CustomerFromStayFocusedActivity extends BaseActivity implements View.OnClickListener, QueryTopicCustomerListView {

    /**
     * Floating action view; initView hides it, and initLayout shows it again for every role except
     * "4".
     */
    @BindView(R.id.jlv_customer_list_ac_float_action)
    JurisdictionLimitsView mFloatButton;

    @BindView(R.id.ll_back)
    LinearLayout mReturn;

    @BindView(R.id.title_bar_name)
    TextView mTitle;

    @BindView(R.id.rlc_customer)
    PulledRecyclerView mRecyclerView;

    @BindView(R.id.prl_customer)
    PullToRefreshScrollLayout mRefreshContainer;

    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;

    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    /**
     * Range header row, hidden in initView and never shown again here.
     */
    @BindView(R.id.header_customer_list_range_view_l)
    TextView mHeaderRange;

    @BindView(R.id.header_customer_list_total_customer_number)
    TextView mHeaderTotalNumber;

    /**
     * Read from the launching Intent and sent unchanged with every page request.
     */
    private String topicId;
    private String departId;

    /**
     * Set when a call was started from this screen and its end is awaited
     */
    public boolean mCallStateIdle = false;
    /**
     * Number of the customer last called. The call-log scan compares it by exact string equality
     * against each entry's number.
     */
    public String mCallMobile;
    /**
     * Customer whose follow-up record screen opens from any prompt. It is cleared after the prompt
     * is accepted, and after every call-log scan.
     */
    public Long mCustomerId = null;
    public Integer mStoreId = null;
    public Integer mStaffId = null;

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
    public String aiType = null;
    public String level = null;
    public String storeTypeCodeNew;

    private String startLastServiceTime = null;

    private String endLastServiceTime = null;

    private String preference = null;

    private  String customerSignStatus = null;

    private String  projectId = null;
    /**
     * null: first load, true: pull to refresh, false: load more
     */
    public Boolean pullToRefresh;
    /**
     * 1-based page index. Load-more increments it before requesting and onGetCustomerList
     * decrements it when a load-more fails, so a retry asks for the same page again.
     */
    public int pageNo = 1;
    /**
     * Each request asks for five records.
     */
    public int pageSize = 5;
    /**
     * Set when a page comes back empty. While set, load-more sends no request and reports NO_MORE.
     */
    private boolean noMoreData = false;
    /**
     * Called directly with PullToRefreshListener.REFRESH_RESULT set beforehand, to end the refresh
     * or load-more animation with that outcome.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public QueryTopicCustomerListPresenter mPresenter;
    public UserTable mUserTable;
    public StayFocusedGoCustomerListRvAdapter mAdapter;
    public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    private LinearLayoutManager mManager;
    private String fromType = "0";
    /**
     * Request codes matched in onActivityResult; the permission code also keys the permission
     * callbacks below.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;

    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;

    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;

    /**
     * Runs when the permission request under CALL_PHONE_SEND_SMS_PERMISSION is denied, and asks
     * again for the same three permissions under the same code.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail(){
        PermissionHelper.with(this).requestCode(CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_CALL_LOG).request();
    }

    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success(){
    }

    /**
     * Hands results to PermissionHelper under the fixed permission code, not the incoming
     * requestCode, with an explanatory text for the user. That helper then dispatches to the
     * annotated success or fail methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions,
                "\u62e8\u6253\u7535\u8bdd\u7684\u6743\u9650\uff0c\u63a5\u53d7\u77ed\u4fe1\u7684\u6743\u9650\uff0c\u8bfb\u53d6\u901a\u8bdd\u8bb0\u5f55\u7684\u6743\u9650");
    }

    /**
     * Sticky, so an event posted before registration is delivered right after initView registers.
     * It only acts when the event reports the idle state and mCallStateIdle is true. This class
     * only ever sets that flag to false.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus myPhoneReceiverBus) {
        if (myPhoneReceiverBus.callStateIdle && mCallStateIdle) {
            // Cleared first so a repeated idle event cannot start a second scan for the same call.
            mCallStateIdle = false;
            // Reading the call log needs READ_CALL_LOG. Without it the scan is skipped after a
            // toast, and mCustomerId and mCallMobile keep their values.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getApplicationContext(), "\u4e3a\u4e86\u4f60\u5de5\u4f5c\u7684\u65b9\u4fbf\uff0c\u8bf7\u4f60\u5f00\u542f\u7535\u8bdd\u548c\u901a\u8bdd\u8bb0\u5f55\u6743\u9650");
                return;
            }
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    // The pause, off the main thread, gives the call log time to be written.
                    SystemClock.sleep(1000);
                    String[] projection = {android.provider.CallLog.Calls.DURATION, android.provider.CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER};
                    // Newest entries first, so the first qualifying row is the latest call to that
                    // number.
                    final Cursor cursor = CustomerFromStayFocusedActivity.this.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null, "date DESC");
                    // Hands the cursor to the activity's managed cursors, which is why it is not
                    // closed in this method.
                    startManagingCursor(cursor);
                    // look for an outgoing call to the customer made today that was answered
                    for (boolean moveToNext = cursor.moveToFirst(); moveToNext; moveToNext = cursor.moveToNext()) {
                        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                        if (number.equals(mCallMobile)) {
                            int callState = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                            if (callState == CallLog.Calls.OUTGOING_TYPE) {
                                long date = cursor.getLong(cursor.getColumnIndex(android.provider.CallLog.Calls.DATE));
                                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())) {
                                    long duration = cursor.getLong(cursor.getColumnIndex(android.provider.CallLog.Calls.DURATION));
                                    if (duration > 0) {
                                        // Copied into a final local because the fields are reset
                                        // at the end of this background run, possibly before the
                                        // dialog is shown or clicked.
                                        final Long customerId = mCustomerId;
                                        // The dialog is built on the main thread because views
                                        // cannot be touched from the scanning thread.
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TextViewDialog textViewDialog = new TextViewDialog(CustomerFromStayFocusedActivity.this);
                                                String s = "\u5b66\u4f1a\u505a\u4e00\u4e2a\u6709\u5fc3\u4eba\uff0c\u5feb\u53bb\u8bb0\u5f55\u4e00\u4e0b\u672c\u6b21\u7684\u6c9f\u901a\u6210\u679c\u5427\u3002";
                                                textViewDialog.setContent(s);
                                                textViewDialog.show();
                                                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                                    @Override
                                                    public void onClick(boolean type) {
                                                        // Only a true result from the dialog opens the
                                                        // follow-up record screen. Anything else just
                                                        // dismisses the prompt.
                                                        if (type) {
                                                            final Intent intent = new Intent(CustomerFromStayFocusedActivity.this, CustomerInfoFollowRecordActivity.class);
                                                            intent.putExtra("CustomerId", String.valueOf(customerId));
                                                            CustomerFromStayFocusedActivity.this.startActivity(intent);
                                                            mCustomerId = null;
                                                            mCallStateIdle = false;
                                                            mCallMobile = null;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        // Stops at the first qualifying call so at most one prompt
                                        // appears per call.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not a matching call was found, leaving no call pending after
                    // each scan.
                    mCustomerId = null;
                    mCallStateIdle = false;
                    mCallMobile = null;
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard avoids a second register call, which EventBus rejects with an exception for an
        // already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Supplies the token sent with every request and the role used by the adapter and
        // initLayout.
        this.mUserTable = UserTableDao.getInstance(this).getUserTable();
        this.mPresenter = new QueryTopicCustomerListImpl(this);
        this.topicId = getIntent().getStringExtra("topicId");
        this.departId = getIntent().getStringExtra("departId");

        this.mHeaderRange.setVisibility(View.GONE);

        this.mFloatButton.setActivity(this);
        this.setOnTouch();
        this.mFloatButton.setVisibility(View.GONE);

        this.initEvent();

        // The role string is parsed with Integer.valueOf, so a non-numeric role throws
        // NumberFormatException here.
        this.mAdapter = new StayFocusedGoCustomerListRvAdapter(this, Integer.valueOf(mUserTable.getXbrole()));
        this.mManager = new LinearLayoutManager(this);
        this.mManager.setOrientation(RecyclerView.VERTICAL);
        this.mRecyclerView.setLayoutManager(mManager);
        this.mRecyclerView.setAdapter(mAdapter);
        this.pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        this.pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        this.mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        // The pull callbacks set pullToRefresh before querying so onGetCustomerList knows how to
        // merge the response.
        this.mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshScrollLayout view) {
                pullToRefresh = true;
                // A refresh always restarts from the first page.
                pageNo = 1;

                mPresenter.querySearchCustomerTopicCustomerList(mUserTable.getToken(), pageNo, pageSize, topicId, departId);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout view) {
                pullToRefresh = false;
                // When the last page came back empty, no request is sent. The load-more is
                // finished at once with the NO_MORE result.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Incremented before the request. For example, from page 1 it asks for page 2,
                    // and a failed response brings pageNo back to 1.
                    pageNo++;
                    mPresenter.querySearchCustomerTopicCustomerList(mUserTable.getToken(), pageNo, pageSize, topicId, departId);
                }
            }
        });
        // Null marks the first load, which replaces the list like a refresh but finishes no pull
        // animation.
        pullToRefresh = null;
        this.pageNo = 1;
        this.mPresenter.querySearchCustomerTopicCustomerList(mUserTable.getToken(), pageNo, pageSize, topicId, departId);
        // The progress dialog shown here is dismissed at the top of onGetCustomerList.
        this.startProgressDialog();
    }


    private void initEvent() {
        this.mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerFromStayFocusedActivity.this.finish();
            }
        });
    }

    /**
     * Shows the floating button for every role except "4". It is hidden by default in initView.
     */
    public void initLayout() {
        if (!"4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * On every scroll step the floating view gets two calls. The second passes the negated
     * vertical delta, so a 30 px downward scroll sends -30.
     */
    private void setOnTouch() {
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Both codes are passed to JurisdictionLimitsView as literals.
                mFloatButton.onTouchView(0, 0);
                mFloatButton.onTouchView(2, -dy);
            }
        });
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_main_customer_go;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, mirroring the guard in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both OK and CANCELED are accepted because the SMS result code alone does not decide the
        // prompt. A message sent today, found in the SMS store, does.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            // Reads address, date, type and body from the SMS content provider, but only date and
            // type decide the prompt.
            Cursor mCursor = this.getContentResolver().query(Uri.parse("content://sms"), new String[]{"address", "date", "type", "body"}, null, null, null);
            if (mCursor != null && mCursor.getCount() >= 1) {
                while (mCursor.moveToNext()) {
                    String address = mCursor.getString(0);
                    long date = mCursor.getLong(1);
                    String type = mCursor.getString(2);
                    String body = mCursor.getString(3);
                    // Same-calendar-day check against the current time, so a message sent
                    // yesterday does not count.
                    boolean isToday = CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis());
                    // type "2" is a sent message
                    if (isToday && type.equals("2")) {
                        TextViewDialog textViewDialog = new TextViewDialog(CustomerFromStayFocusedActivity.this);
                        String s = "\u5b66\u4f1a\u505a\u4e00\u4e2a\u6709\u5fc3\u4eba\uff0c\u5feb\u53bb\u8bb0\u5f55\u4e00\u4e0b\u672c\u6b21\u7684\u6c9f\u901a\u6210\u679c\u5427\u3002";
                        textViewDialog.setContent(s);
                        textViewDialog.show();
                        textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean type) {
                                if (type) {
                                    final Intent intent = new Intent(CustomerFromStayFocusedActivity.this, CustomerInfoFollowRecordActivity.class);
                                    // If mCustomerId is already null, String.valueOf turns it into
                                    // the text "null" for the extra.
                                    intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                    CustomerFromStayFocusedActivity.this.startActivity(intent);
                                    mCustomerId = null;
                                }
                            }
                        });
                        // The first sent message from today ends the scan, so one prompt appears
                        // at most.
                        break;
                    }
                }
            }
            // Closed here because, unlike the call-log cursor, this one is not handed to the
            // activity.
            if (mCursor != null) {
                mCursor.close();
            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            // Parsed with Integer.valueOf, so a missing or non-numeric extra throws here. Codes
            // other than the three cases are ignored.
            int passCode = Integer.valueOf(data.getStringExtra("resultCode"));
            switch (passCode) {
                // Denied and user-cancelled results only show a toast. Only ERR_OK leads to the
                // follow-up prompt.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "\u5fae\u4fe1\u53d1\u9001\u62d2\u7edd");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "\u5fae\u4fe1\u53d1\u9001\u5931\u8d25");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    TextViewDialog textViewDialog = new TextViewDialog(CustomerFromStayFocusedActivity.this);
                    String s = "\u5b66\u4f1a\u505a\u4e00\u4e2a\u6709\u5fc3\u4eba\uff0c\u5feb\u53bb\u8bb0\u5f55\u4e00\u4e0b\u672c\u6b21\u7684\u6c9f\u901a\u6210\u679c\u5427\u3002";
                    textViewDialog.setContent(s);
                    textViewDialog.show();
                    textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean type) {
                            if (type) {
                                final Intent intent = new Intent(CustomerFromStayFocusedActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                CustomerFromStayFocusedActivity.this.startActivity(intent);
                                mCustomerId = null;
                            }
                        }
                    });
                    break;
            }
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO) {
            // When WechatHelper.checkTime rejects the current time, a tips dialog is shown instead
            // of the follow-up prompt. The dialog cannot be dismissed by tapping outside it.
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                CommonTipsDialog.Builder mDialog = new CommonTipsDialog.Builder(this);
                mDialog.setTitle("\u4f01\u4e1a\u5fae\u4fe1").setDescription("\u8bf7\u5148\u6253\u5f00\u4f01\u4e1a\u5fae\u4fe1\uff0c\u5e76\u767b\u5f55\uff0c\u624d\u53ef\u4ee5\u4f7f\u7528\u5206\u4eab\u529f\u80fd\u3002").setRightButton("\u6211\u77e5\u9053\u4e86", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                }).setIsCanceledOnTouchOutside(false).show(Gravity.CENTER, 0, 0);
            } else {
                TextViewDialog textViewDialog = new TextViewDialog(CustomerFromStayFocusedActivity.this);
                String s = "\u5b66\u4f1a\u505a\u4e00\u4e2a\u6709\u5fc3\u4eba\uff0c\u5feb\u53bb\u8bb0\u5f55\u4e00\u4e0b\u672c\u6b21\u7684\u6c9f\u901a\u6210\u679c\u5427\u3002";
                textViewDialog.setContent(s);
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean type) {
                        if (type) {
                            // Built from mContext rather than the activity reference used by the
                            // other prompts.
                            final Intent intent = new Intent(mContext, CustomerInfoFollowRecordActivity.class);
                            intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                            CustomerFromStayFocusedActivity.this.startActivity(intent);
                            mCustomerId = null;
                        }
                    }
                });
            }
        }
    }

    /**
     * Converts a month label into its two-digit number
     */
    private String month(String month) {
        // Switching on a null String throws NullPointerException. Any label not matching a listed
        // case, including one that matches none, returns "01".
        switch (month) {
            case "2\u6708":
                return "02";
            case "3\u6708":
                return "03";
            case "4\u6708":
                return "04";
            case "5\u6708":
                return "05";
            case "6\u6708":
                return "06";
            case "7\u6708":
                return "07";
            case "8\u6708":
                return "08";
            case "9\u6708":
                return "09";
            case "10\u6708":
                return "10";
            case "11\u6708":
                return "11";
            case "12\u6708":
                return "12";
            default:
                return "01";
        }
    }

    /**
     * Handles the result of every page request. The mode in pullToRefresh decides the merge: null
     * replaces the list, true replaces it and ends the refresh animation, false appends and ends
     * the load-more animation.
     */
    @Override
    public void onGetCustomerList(BaseBean<CustomerListBean> baseBean) {
        this.stopProgressDialog();
        // A null response ends the request with nothing shown. A failed load-more also rolls
        // pageNo back so the same page is asked for next time.
        if (baseBean == null) {
            if (Boolean.FALSE.equals(pullToRefresh)) {
                pageNo--;
            }
            LogUtils.getInstance().error("CustomerListActivity\u83b7\u53d6\u987e\u5ba2\u5217\u8868\u8be6\u60c5\u8bf7\u6c42baseBean\u4e3a\u7a7a!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (pullToRefresh == null) {
                // The first load clears any rows left from an earlier response before adding the
                // new ones.
                if (mList.size() > 0) {
                    mList.clear();
                }
                if (baseBean.getData() != null && baseBean.getData().data != null) {
                    mList.addAll(baseBean.getData().data);
                }
                // an empty placeholder item keeps the header visible
                if (mList.size() == 0) {
                    mList.add(new CustomerListBean.CustomerListInfoBean());
                    mAdapter.setData(mList, "\u5171" + "0" + "\u4f4d\u987e\u5ba2");
                } else {
                    mAdapter.setData(mList, "\u5171" + baseBean.getData().totalCount + "\u4f4d\u987e\u5ba2");
                }

                // An empty or missing page marks the end of the data, so later load-mores send no
                // request.
                if (baseBean.getData() != null && baseBean.getData().data != null && baseBean.getData().data.size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (pullToRefresh) {
                // Refresh drops the current rows. If the response has data, mList then points at
                // the response's own list rather than a copy.
                mList.clear();
                if (baseBean.getData() != null && baseBean.getData().data != null) {
                    mList = baseBean.getData().data;
                }
                if (mList.size() == 0) {
                    mList.add(new CustomerListBean.CustomerListInfoBean());
                    mAdapter.setData(mList, "\u5171" + "0" + "\u4f4d\u987e\u5ba2");
                } else {
                    mAdapter.setData(mList, "\u5171" + baseBean.getData().totalCount + "\u4f4d\u987e\u5ba2");
                }

                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);

                if (baseBean.getData() != null && baseBean.getData().data != null && baseBean.getData().data.size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (!pullToRefresh) {
                // Load-more appends to mList, but hands the adapter only the new page through
                // addData.
                if (baseBean.getData() != null && baseBean.getData().data != null) {
                    mList.addAll(baseBean.getData().data);
                }
                // Only true when both the existing rows and the new page are empty. The
                // placeholder is then added so the header still shows.
                if (mList.size() == 0) {
                    mList.add(new CustomerListBean.CustomerListInfoBean());
                    mAdapter.addData(mList, "\u5171" + "0" + "\u4f4d\u987e\u5ba2");
                } else if (baseBean.getData() != null) {
                    mAdapter.addData(baseBean.getData().data, "\u5171" + baseBean.getData().totalCount + "\u4f4d\u987e\u5ba2");
                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (baseBean.getData() != null && baseBean.getData().data != null && baseBean.getData().data.size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("\u4eceCustomerListActivity\u7684onGetCustomerListByCustomerListActivity\u65b9\u6cd5\u8fdb\u5165LoginActivity\u7684401\u72b6\u6001\u7801");
            this.startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(CustomerFromStayFocusedActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerFromStayFocusedActivity.this, baseBean.getMsg());
            // Other statuses show the server message and end the running animation with FAIL. A
            // failed load-more also rolls back pageNo, for example from 3 to 2.
            if (Boolean.TRUE.equals(pullToRefresh)) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else if (Boolean.FALSE.equals(pullToRefresh)) {
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }
}
