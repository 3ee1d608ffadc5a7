/*
 * Shows a paged list of customers fetched through RollCustomerListPresenter for an applyId and a
 * user id, and after the user contacts a customer it offers to open
 * CustomerInfoFollowRecordActivity to record the follow-up. initView wires the pull-to-refresh
 * layout so that refresh resets pageNo to 1 and load-more advances it. Every request answers
 * through onRollCustomerList, which reads the three-state pullToRefresh (null for the first load,
 * true for refresh, false for load-more) to decide whether to replace or append mList. Contact is
 * detected three ways: a sticky EventBus call-idle event scans the call log, onActivityResult
 * scans the SMS provider after a send request, and a WeChat result code arrives in the returned
 * intent. The public fields mCallStateIdle, mCallMobile and mCustomerId carry the pending contact
 * between these paths; this class only reads and resets them.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RollCustomerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.RollCustomerListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollCustomerListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RollCustomerListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollCustomerListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RollCustomerListView so the presenter delivers list results to onRollCustomerList;
 * search results are ignored here.
 */
public class RollContactCustomerActivity extends BaseActivity implements View.OnClickListener, RollCustomerListView {
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText;
    @BindView(R.id.tv_select_type)
    TextView tvSelectText;
    @BindView(R.id.img_select_type)
    ImageView imgSelectType;
    @BindView(R.id.et_ac_customer_unit_search)
    TextView mEtSearch;
    @BindView(R.id.iv_ac_customer_unit_across)
    ImageView mIvAcross;
    @BindView(R.id.ll_ac_customer_unit_come_back)
    LinearLayout mReturn;
    @BindView(R.id.tv_ac_customer_unit_search)
    TextView mTvSearch;
    @BindView(R.id.ll_customer_unit_search_no_data)
    LinearLayout llNodata;
    @BindView(R.id.rl_search_root)
    RelativeLayout rlSearchRoot;
    @BindView(R.id.rlc_list)
    PulledRecyclerView rlcList;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Taken from the "userId" extra when it is non-empty, otherwise from the logged-in user's
     * UserTable. It is passed to every list request, to the adapter and to the search screen.
     */
    private String userId;
    private RollCustomerAdapter mAdapter;
    private RollCustomerListPresenter mPresenter;
    private UserTable mUserTable;
    /**
     * onActivityResult matches this code to decide that an SMS was just sent and the SMS provider
     * should be checked.
     */
    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;
    /**
     * onActivityResult matches this code only together with result code 200, and then reads a
     * WeChat error code from the returned intent.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;
    /**
     * Gate for callStateIdle: an idle event is handled only while this is true, and it is reset to
     * false before the call log is read.
     */
    public boolean mCallStateIdle = false;
    /**
     * mCallMobile is compared by exact string equality with the call log NUMBER column;
     * mCustomerId becomes the "CustomerId" extra of the follow-up screen.
     */
    public String mCallMobile, mCustomerId = null;
    private int typeSelect = 0;
    public String mSelectEditText = null;
    /**
     * Read from the "applyId" extra and forwarded unchanged to the presenter, the adapter and the
     * search screen.
     */
    private String applyId;
    /**
     * 下拉刷新默认的 pageNo
     */
    public int pageNo = 1;
    /**
     * 下拉刷新默认加载条数
     */
    public int pageSize = 5;
    /**
     * 是否刷新这一事件  true为刷新，false为加载更多
     */
    public Boolean pullToRefresh;
    /**
     * 没有更多数据标记
     */
    private boolean noMoreData = false;
    /**
     * Holds the outcome of a request: REFRESH_RESULT is set first, then onRefresh or onLoadMore is
     * called on it with the layout to report SUCCEED, FAIL or NO_MORE.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * 数据List
     */
    public List<RollCustomerListBean.CustomerBean> mList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_contact_customer;
    }

    /**
     * 接受短信，读取通话记录的权限
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        // Annotated as the handler for a denied CALL_PHONE_SEND_SMS_PERMISSION result; it asks
        // again for the same four permissions with the same request code.
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)//requestCode int型
                .requestPermission(Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_CALL_LOG
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fixed CALL_PHONE_SEND_SMS_PERMISSION is passed instead of the incoming requestCode,
        // together with a text naming the phone, SMS and call log permissions.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION,
                permissions,
                "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * 权限申请成功
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {
    }

    /**
     * Sticky, so an event posted before registration in initView is still delivered on
     * registering; it runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus bus) {
        if (bus.callStateIdle && mCallStateIdle) {
            SystemClock.sleep(1000);
            // The flag is cleared before the permission check, so a repeated idle event does
            // nothing until the flag is set again, even if this call returns early for missing
            // permissions.
            mCallStateIdle = false;
            // 此处还有注意权限申请
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CALL_LOG)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有动态权限的情况 这时做些操作，提示用户开启权限
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                // Only the flag has been cleared at this point; mCallMobile and mCustomerId keep
                // their values.
                return;
            }
            //查询通话记录
            final Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls
                    .DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER}, null, null,
                    CallLog.Calls.DATE + " DESC");
            // Hands the cursor to the activity's lifecycle management, which is why the background
            // scan below does not close it.
            startManagingCursor(cursor);
            //在子线程中遍历通话记录
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    // Rows come newest first because of the DATE DESC order. The loop stops at the
                    // first row matching mCallMobile that is outgoing, dated today and has a
                    // duration above zero. Example: the newest rows are an incoming call from that
                    // number (skipped), an outgoing call today lasting 0 s (skipped) and an
                    // outgoing call today lasting 35 s, which shows the prompt.
                    boolean isCursor = cursor.moveToFirst();
                    while (isCursor) {
                        String mobile = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                        // A number stored with other formatting, such as spaces or a country
                        // prefix, does not match; if mCallMobile is null, no row matches.
                        if (mobile.equals(mCallMobile)) {
                            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

                            if (type == 2) {
                                //播出的电话
                                //如果今天跟这个通话记录相同
                                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(cursor.getLong(cursor.getColumnIndex
                                        (CallLog.Calls.DATE)), System.currentTimeMillis())) {
                                    //通话时长大于0才算接通
                                    if (cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)) > 0) {
                                        // The id is copied to a local because the fields are reset
                                        // right after the loop, which can happen before the posted
                                        // dialog runs; the dialog uses this copy.
                                        final String customerId = mCustomerId;
                                        // The dialog must be created on the main thread, since
                                        // this loop runs on a worker thread.
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TextViewDialog dialog = new TextViewDialog(RollContactCustomerActivity.this);
                                                dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                                dialog.show();
                                                dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                                    @Override
                                                    public void onClick(boolean isClick) {
                                                        if (isClick) {
                                                            Intent intent = new Intent(RollContactCustomerActivity.this, CustomerInfoFollowRecordActivity.class);
                                                            intent.putExtra("CustomerId", customerId);
                                                            startActivity(intent);
                                                            mCustomerId = null;
                                                            mCallStateIdle = false;
                                                            mCallMobile = null;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        // Leaves the loop, so at most one prompt is shown per idle
                                        // event.
                                        break;
                                    }
                                }
                            }
                        }
                        isCursor = cursor.moveToNext();
                    }
                    // Runs whether or not a matching call was found, so each handled idle event
                    // uses up the pending contact.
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
        // EventBus throws if the same subscriber registers twice, hence the check; registering
        // here also delivers any sticky MyPhoneReceiverBus event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new RollCustomerListImpl(this);
        applyId = getIntent().getStringExtra("applyId");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = mUserTable.getId();
        }
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Refresh sets pullToRefresh to true and requests page 1. Load-more sets it to false and,
        // if the last page came back empty, reports NO_MORE without a request; otherwise it
        // requests the next page.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToLayout) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.rollCustomerList(mUserTable.getToken(), pageNo, pageSize, applyId, userId);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToLayout) {
                pullToRefresh = false;
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // For example, after the first load pageNo goes from 1 to 2. If that request
                    // fails, onRollCustomerList decrements it back to 1, so the next load-more
                    // asks for page 2 again.
                    pageNo++;
                    mPresenter.rollCustomerList(mUserTable.getToken(), pageNo, pageSize, applyId, userId);
                }
            }
        });

        mAdapter = new RollCustomerAdapter(this, 0, mUserTable.getToken(), applyId, userId);
        LinearLayoutManager mManagerUnit = new LinearLayoutManager(this);
        mManagerUnit.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(mManagerUnit);
        rlcList.setAdapter(mAdapter);
        // null marks the first load, so onRollCustomerList takes its first branch and a failure
        // updates neither the refresh nor the load-more state.
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.rollCustomerList(mUserTable.getToken(), pageNo, pageSize, applyId, userId);
        // The progress dialog is stopped at the start of onRollCustomerList for every response,
        // including a null one.
        startProgressDialog();
        initEvent();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        rlSearchRoot.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mIvAcross.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Clicks that StringUtils reports as a double click are dropped.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_ac_customer_unit_come_back:
                finish();
                break;
            // Both the search area and the search text open the search screen with the same
            // applyId and userId.
            case R.id.rl_search_root:
            case R.id.tv_ac_customer_unit_search:
                startActivity(new Intent(RollContactCustomerActivity.this, RollContactCustomerSearchActivity.class).putExtra("applyId", applyId).putExtra("userId", userId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both RESULT_OK and RESULT_CANCELED start the check. The first row dated today with type
        // "2" shows the prompt. No sort order is given, so which row is found first depends on the
        // provider's default order.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            final String SMS_URI = "content://sms";
            final ContentResolver resolver = getContentResolver();
            Uri uri = Uri.parse(SMS_URI);
            Cursor smsCursor = resolver.query(uri, new String[]{"address", "date", "type", "body"}, null, null, null);
            if (smsCursor != null) {
                while (smsCursor.moveToNext()) {
                    String address = smsCursor.getString(0);
                    long date = smsCursor.getLong(1);
                    String type = smsCursor.getString(2);
                    String body = smsCursor.getString(3);
                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())) {
                        if (type.equals("2")) {
                            //发送短信
                            TextViewDialog dialog = new TextViewDialog(this);
                            dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                            dialog.show();
                            dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                @Override
                                public void onClick(boolean isClick) {
                                    if (isClick) {
                                        Intent intent = new Intent(RollContactCustomerActivity.this, CustomerInfoFollowRecordActivity.class);
                                        // Reads mCustomerId when the dialog is clicked rather than
                                        // when it is shown.
                                        intent.putExtra("CustomerId", mCustomerId);
                                        startActivity(intent);
                                        mCustomerId = null;
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
                // Runs after the loop ends either normally or through the break.
                smsCursor.close();
            }
        } else if (resultCode == 200 && requestCode == REQUEST_CODE_SEND_WET_CHAT) {
            // data must be non-null and its "resultCode" extra a decimal integer string; otherwise
            // this line throws.
            int errCode = Integer.valueOf(data.getStringExtra("resultCode"));
            // ERR_OK shows the follow-up prompt, ERR_AUTH_DENIED and ERR_USER_CANCEL show a toast,
            // and any other code is ignored.
            switch (errCode) {
                //微信发送成功
                case BaseResp.ErrCode.ERR_OK:
                    TextViewDialog dialog = new TextViewDialog(this);
                    dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    dialog.show();
                    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isClick) {
                            if (isClick) {
                                Intent intent = new Intent(RollContactCustomerActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", mCustomerId);
                                startActivity(intent);
                                mCustomerId = null;
                            }
                        }
                    });
                    break;
                //微信发送拒绝
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "微信发送拒绝");
                    break;
                //微信发送失败
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "微信发送失败");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView so that the finished activity receives no more
        // call-state events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRollCustomerList(BaseBean<RollCustomerListBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerListActivity获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        // Status 200 is success; any other status shows the server message as a toast.
        if (baseBean.getStatus() == 200) {
            // On the first load the existing list object is cleared and refilled rather than
            // replaced. An empty result hides the refresh container and shows the no-data view.
            if (pullToRefresh == null) {
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(baseBean.getData().getList());
                mAdapter.addData(mList, baseBean.getData().getCompleted(), baseBean.getData().getWatting());

                if (mList.size() == 0) {
                    mRefreshContainer.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    mRefreshContainer.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                }
                // noMoreData depends only on whether this page was empty, not on pageSize. A page
                // of 3 items with pageSize 5 still allows another load-more, and an empty page
                // makes the next load-more report NO_MORE without a request.
                noMoreData = baseBean.getData().getList().size() > 0 ? false : true;
            } else if (pullToRefresh) {
                mList.clear();
                // After the refresh, mList points to the response's list object instead of the
                // previous list.
                mList = baseBean.getData().getList();
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                mAdapter.addData(mList, baseBean.getData().getCompleted(), baseBean.getData().getWatting());
                if (mList.size() == 0) {
                    mRefreshContainer.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    mRefreshContainer.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                }
                noMoreData = baseBean.getData().getList().size() > 0 ? false : true;
            } else if (!pullToRefresh) {
                // Load-more appends the page and passes the whole accumulated list to the adapter.
                // The empty-state views are left unchanged here.
                mList.addAll(baseBean.getData().getList());
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                mAdapter.addData(mList, baseBean.getData().getCompleted(), baseBean.getData().getWatting());
                noMoreData = baseBean.getData().getList().size() > 0 ? false : true;
            }
        } else {
            // A 401 opens LoginActivity and still falls through to show the server message.
            if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("进入LoginActivity的401状态码");
                startActivity(new Intent(RollContactCustomerActivity.this, LoginActivity.class));
            }
            ToastUtils.showToast(RollContactCustomerActivity.this, baseBean.getMsg());
            // Boolean.TRUE.equals and Boolean.FALSE.equals avoid unboxing the nullable flag. A
            // failed first load (null) therefore touches neither the refresh nor the load-more
            // state.
            if (Boolean.TRUE.equals(pullToRefresh)) {
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else if (Boolean.FALSE.equals(pullToRefresh)) {
                // Undoes the increment made in onLoadMore, so a retry asks for the same page.
                pageNo--;
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    @Override
    public void onRollCustomerSearchList(BaseBean<RollCustomerListBean> baseBean) {

    }
}
