/*
 * Searches a paged customer list by name or phone number through a presenter and shows the rows in
 * a pull-to-refresh recycler view. It also prompts the user to record a follow-up after a call,
 * text or shared message to a customer. The search button, the type toggle and the pull gestures
 * all call rollCustomerSearchList with pageNo, pageSize, the submitted text and typeSelect.
 * onRollCustomerSearchList then merges the reply into mList according to pullToRefresh. A sticky
 * event-bus subscriber reacts to the phone going idle by scanning the call log for a matching
 * call, and onActivityResult checks the SMS provider or a returned share code. The public fields
 * mCustomerId, mCallStateIdle and mCallMobile carry the contact state between these paths.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.valdatro.xibaojing.listener.MyTextWatcher;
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

public class RollContactCustomerSearchActivity extends BaseActivity implements View.OnClickListener, RollCustomerListView {

    /**
     * Gate for callStateIdle: an idle event is acted on only while this is true, and this class
     * only ever sets it to false, so it has to be raised from outside before a call.
     */
    public boolean mCallStateIdle = false;
    /**
     * Customer whose follow-up record page opens when the user confirms a prompt; it is cleared to
     * null after each prompt flow.
     */
    public String mCustomerId = null;
    /**
     * Compared by exact string equality with the call log NUMBER column, so a differently
     * formatted number will not match.
     */
    public String mCallMobile;
    /**
     * Single request code shared by the fail/success annotations and onRequestPermissionsResult
     * for the phone, SMS and call-log permission group.
     */
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;
    /**
     * Request code for the SMS path in onActivityResult, which accepts either RESULT_OK or
     * RESULT_CANCELED.
     */
    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 0x01;
    /**
     * Request code for the share path, which is handled only when the result code is 200 and a
     * "resultCode" string extra is present.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;
    @BindView(R.id.img_select_type)
    ImageView imgSelectType;
    @BindView(R.id.tv_select_type)
    TextView tvSelectText;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText;
    @BindView(R.id.iv_ac_customer_unit_across)
    ImageView mIvAcross;
    @BindView(R.id.et_ac_customer_unit_search)
    EditText mEtSearch;
    @BindView(R.id.ll_ac_customer_unit_come_back)
    LinearLayout mReturn;
    @BindView(R.id.tv_ac_customer_unit_search)
    TextView mTvSearch;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.ll_customer_unit_search_no_data)
    LinearLayout llNodata;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;
    @BindView(R.id.rlc_list)
    PulledRecyclerView rlcList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private RollCustomerListPresenter mPresenter;

    private UserTable mUserTable;
    private RollCustomerAdapter mAdapter;
    /**
     * Search type: 0 searches by name and 1 by phone number. It is toggled in onClick and sent
     * with every search request.
     */
    private int typeSelect = 0;

    /**
     * Mode of the pending request. Null is a fresh search that replaces the list, true is a pull
     * refresh, and false is a load-more. onRollCustomerSearchList branches on it.
     */
    public Boolean pullToRefresh;
    public String mSelectEditText = null;
    /**
     * Five rows per page. pageNo is incremented before a load-more and decremented when that
     * load-more fails, so a retry asks for the same page again.
     */
    public int pageNo = 1, pageSize = 5;
    /**
     * Set only when a returned page is empty. While it is true, load-more sends no request and
     * reports NO_MORE instead.
     */
    private boolean noMoreData = false;
    /**
     * Ends the container's refresh and load-more states: REFRESH_RESULT is set first, then
     * onRefresh or onLoadMore is called with the container.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * Accumulated rows. The refresh branch replaces this reference with the response's own list,
     * and later load-mores append into that list.
     */
    public List<RollCustomerListBean.CustomerBean> mList = new ArrayList<>();
    private String applyId, userId;

    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_CALL_LOG
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the helper for this one request code, along with a message naming
        // the phone, SMS-receive and call-log permissions.
        PermissionHelper.requestPermissionsResult(
                this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限"
        );
    }

    /**
     * Nothing to do on grant; the annotated method exists so the helper has a success target.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {
    }

    /**
     * Because the subscription is sticky, registering in initView also delivers the last event
     * posted before registration. ThreadMode.MAIN runs this on the UI thread, so the one-second
     * sleep below blocks the UI.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus bus) {
        if (bus.callStateIdle && mCallStateIdle) {
            SystemClock.sleep(1000);
            // Reset before querying, so a second idle event arriving during the scan is ignored.
            mCallStateIdle = false;

            // The query below reads the call log, so READ_CALL_LOG is checked along with CALL_PHONE.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                //权限获取失败执行的操作
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // Sorted newest first, so the first matching row is the most recent call.
            final Cursor cursor = getContentResolver().query(
                    CallLog.Calls.CONTENT_URI, new String[]{
                            CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER
                    }, null, null, CallLog.Calls.DATE + " DESC");
            // Hands the cursor's lifecycle to the activity.
            startManagingCursor(cursor);
            // Scans the cursor off the main thread; the dialog is posted back to the main thread.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    boolean hasRecord = cursor.moveToFirst();
                    while (hasRecord) {
                        // A row matches only if all four hold: exact number, outgoing type, same
                        // day as now, and duration above zero. For example, an unanswered outgoing
                        // call today with duration 0 is skipped, while a 35-second one matches.
                        if (cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)).equals(mCallMobile)
                                && cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)) == CallLog.Calls.OUTGOING_TYPE
                                && CalendarUtils.judgeIsSameDayByTwoTimeStamp(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)), System.currentTimeMillis())
                                && cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)) > 0) {
                            // Captures the id now, because the background thread clears
                            // mCustomerId right after the loop, usually before the user taps
                            // confirm.
                            final String customerId = mCustomerId;
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    TextViewDialog tvDialog = new TextViewDialog(RollContactCustomerSearchActivity.this);
                                    tvDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                    tvDialog.show();
                                    tvDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                        @Override
                                        public void onClick(boolean confirm) {
                                            if (confirm) {
                                                Intent i = new Intent(RollContactCustomerSearchActivity.this, CustomerInfoFollowRecordActivity.class);
                                                i.putExtra("CustomerId", customerId);
                                                startActivity(i);
                                                mCustomerId = null;
                                                mCallStateIdle = false;
                                                mCallMobile = null;
                                            }
                                        }
                                    });
                                }
                            });
                            // Stops at the newest match, so one idle event shows at most one
                            // dialog.
                            break;
                        } else {
                            hasRecord = cursor.moveToNext();
                        }
                    }

                    // Clears the contact state whether or not a match was found.
                    mCustomerId = null;
                    mCallStateIdle = false;
                    mCallMobile = null;
                }
            });
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_contact_customer_search;
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The stored user's token is sent with every search request and also given to the adapter.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new RollCustomerListImpl(this);
        // applyId and userId come from the launching intent and are passed unchanged to every
        // search.
        applyId = getIntent().getStringExtra("applyId");
        userId = getIntent().getStringExtra("userId");
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Refresh restarts at page 1. Load-more either reports NO_MORE without a request or
        // advances the page. Both reuse mSelectEditText, the text captured at the last search tap,
        // not the field's current content.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = true;

                pageNo = 1;
                mPresenter.rollCustomerSearchList(mUserTable.getToken(), pageNo, pageSize, applyId, mSelectEditText, typeSelect, userId);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = false;
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    pageNo += 1;
                    mPresenter.rollCustomerSearchList(mUserTable.getToken(), pageNo, pageSize, applyId, mSelectEditText, typeSelect, userId);
                }
            }
        });

        mAdapter = new RollCustomerAdapter(this, 1, mUserTable.getToken(), applyId, userId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(linearLayoutManager);
        rlcList.setAdapter(mAdapter);

        // No request is sent here; the list stays empty until the first search tap, whose reply
        // takes the null branch.
        pullToRefresh = null;
        pageNo = 1;


        initEvent();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mIvAcross.setOnClickListener(this);
        llSelectText.setOnClickListener(this);
        //默认隐藏右侧叉
        mIvAcross.setVisibility(View.GONE);

        // The clear icon is shown only while the field contains text.
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtils.isEmpty(charSequence.toString())) {
                    mIvAcross.setVisibility(View.GONE);
                } else {
                    mIvAcross.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        //防止双击
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_ac_customer_unit_come_back:
                finish();
                break;
            case R.id.tv_ac_customer_unit_search:
                // An empty field shows a toast and sends nothing. Otherwise the mode is set to
                // null and the page to 1, so the reply replaces the list.
                mSelectEditText = mEtSearch.getText().toString();
                if (!TextUtils.isEmpty(mSelectEditText)) {
                    startProgressDialog();
                    pullToRefresh = null;
                    pageNo = 1;
                    mPresenter.rollCustomerSearchList(mUserTable.getToken(), pageNo, pageSize, applyId, mSelectEditText, typeSelect, userId);
                } else {
                    showToast("请输入搜索内容");
                }
                break;
            case R.id.iv_ac_customer_unit_across:
                // Clearing the field hides the icon through the watcher but leaves mSelectEditText
                // as it was, so pulls still use the last submitted query.
                mEtSearch.setText("");
                break;
            case R.id.ll_select_type:
                // Switching type changes the icon, hint and keyboard and clears the field, but it
                // does not rerun the search.
                if (typeSelect == 1) {
                    imgSelectType.setImageResource(R.drawable.icon_select_name);
                    mEtSearch.setHint("请输入顾客姓名");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEtSearch.setText("");
                    typeSelect = 0;
                } else {
                    imgSelectType.setImageResource(R.drawable.icon_select_phone);
                    mEtSearch.setHint("请输入全部手机号或后四位");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtSearch.setText("");
                    typeSelect = 1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both OK and CANCELED are accepted, because a sent message is looked up in the SMS
        // provider rather than taken from the result code.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {

            Cursor cursor = getContentResolver().query(Uri.parse("content://sms"),
                    new String[]{"address", "date", "type", "body"},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String address = cursor.getString(0); // 发送方手机号
                    long date = cursor.getLong(1);    // 时间
                    String type = cursor.getString(2); // 类型
                    String body = cursor.getString(3); //内容
                    // Takes the first row, in provider order, that is dated today and has type "2"
                    // (the provider's sent-message type).
                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis()) && type.equals("2")) {
                        TextViewDialog tvDialog = new TextViewDialog(RollContactCustomerSearchActivity.this);
                        tvDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                        tvDialog.show();
                        tvDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean confirm) {
                                if (confirm) {
                                    Intent i = new Intent(RollContactCustomerSearchActivity.this, CustomerInfoFollowRecordActivity.class);
                                    // Unlike the call-log path, the id is read from the field when
                                    // the user taps confirm.
                                    i.putExtra("CustomerId", mCustomerId);
                                    startActivity(i);
                                    mCustomerId = null;
                                }
                            }
                        });
                        // At most one dialog per result.
                        break;
                    }

                }
                cursor.close();
            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            // The "resultCode" extra must be a numeric string. Only ERR_OK prompts for a
            // follow-up; user-cancel and auth-denied show toasts, and the other codes do nothing.
            int resultCode1 = Integer.valueOf(data.getStringExtra("resultCode"));
            switch (resultCode1) {
                case BaseResp.ErrCode.ERR_OK:
                    TextViewDialog tvDialog = new TextViewDialog(RollContactCustomerSearchActivity.this);
                    tvDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    tvDialog.show();
                    tvDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean confirm) {
                            if (confirm) {
                                Intent i = new Intent(RollContactCustomerSearchActivity.this, CustomerInfoFollowRecordActivity.class);
                                i.putExtra("CustomerId", mCustomerId);
                                startActivity(i);
                                mCustomerId = null;
                            }
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //微信发送失败
                    ToastUtils.showToast(getApplicationContext(), "微信发送失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //微信发送拒绝
                    ToastUtils.showToast(getApplicationContext(), "微信发送拒绝");
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    break;
            }

        }
    }

    @Override
    public void onRollCustomerList(BaseBean<RollCustomerListBean> listBaseBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRollCustomerSearchList(BaseBean<RollCustomerListBean> baseBean) {

        // Runs for every reply, including refreshes and load-mores that never opened the progress
        // dialog.
        stopProgressDialog();
        if (baseBean != null) {
            if (baseBean.getStatus() == 200) {
                if (pullToRefresh == null) {
                    // The fresh-search branch clears and refills the same list object before
                    // handing it to the adapter.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(baseBean.getData().getList());
                    // The adapter receives the whole accumulated list plus the reply's
                    // getCompleted and getWatting values.
                    mAdapter.addData(mList, baseBean.getData().getCompleted(), baseBean.getData().getWatting());

                    // An empty result hides the pull container and shows the no-data layout.
                    if (mList.size() == 0) {
                        mRefreshContainer.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        mRefreshContainer.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    }

                    // Based on this page's row count, not on pageSize. A page of 3 rows with size
                    // 5 leaves noMoreData false; only an empty page sets it true.
                    if (baseBean.getData().getList().size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }

                } else if (pullToRefresh) {
                    mList.clear();
                    // The response list becomes mList itself, replacing the cleared list.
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

                    if (baseBean.getData().getList().size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                } else if (!pullToRefresh) {
                    // Appends the page. The no-data layout is not toggled on load-more, because
                    // earlier rows remain.
                    mList.addAll(baseBean.getData().getList());
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    mAdapter.addData(mList, baseBean.getData().getCompleted(), baseBean.getData().getWatting());

                    if (baseBean.getData().getList().size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                }
            } else {
                // Status 401 also opens the login screen; every non-200 status shows the server
                // message.
                if (baseBean.getStatus() == 401) {
                    LogUtils.getInstance().error("进入LoginActivity的401状态码");

                    startActivity(new Intent(this, LoginActivity.class));
                }
                ToastUtils.showToast(this, baseBean.getMsg());

                // a plain search (pullToRefresh == null) has no pull state to finish
                if (pullToRefresh != null) {
                    if (pullToRefresh) {
                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                        mPullToRefreshListener.onRefresh(mRefreshContainer);
                    } else {
                        // Steps the page back so the next load-more requests it again. For
                        // example, a failed page 2 returns pageNo to 1, and the next pull asks for
                        // 2.
                        pageNo -= 1;
                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }
            }
        } else {
            // A null reply is only logged, so a pending refresh or load-more is not told to
            // finish.
            LogUtils.getInstance().error("CustomerListActivity获取顾客列表详情请求baseBean为空!!!");
        }
    }

}
