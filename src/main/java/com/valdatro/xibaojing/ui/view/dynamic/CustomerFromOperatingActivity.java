/*
 * Shows a paged list of customers scoped by store, staff member, store type, sign status and
 * project, fed by two presenters: CustomerListPresenter pages the rows into
 * onGetCustomerListByCustomerListActivity, and CustomerMainPresenter returns the per-tag counts
 * shown in the tag switch view. initView must run first, because it registers with EventBus,
 * creates the presenters, reads the intent extras and fires the first load. After that, pulls, tag
 * switches and sticky JurisdictionSectionBus scope events re-issue the same requests. pageNo,
 * noMoreData and the three-state pullToRefresh flag tell the response handler whether to replace,
 * append or roll back. Returning from a phone call, SMS or WeChat share can raise a dialog that
 * opens the follow-up record screen for mCustomerId.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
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
import com.valdatro.xibaojing.adapter.dynamic.OperatingGoCustomerListRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerFocusListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerTagMainBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerListPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerMainPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerListImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerMainImpl;
import com.valdatro.xibaojing.ui.view.dynamic.view.CustomerTagSwitchView;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerListView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerMainView;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//顾客 从运营
public class CustomerFromOperatingActivity extends BaseActivity implements CustomerListView, View.OnClickListener, CustomerMainView {
    /**
     * Request code shared by the annotated fail and success handlers and by
     * onRequestPermissionsResult; each denial makes fail ask again for the same three permissions.
     */
    public final static int CALL_PHONE_SEND_SMS_PERMISSION = 0;
    /**
     * Matched in onActivityResult only together with result code 200; the "resultCode" extra is
     * then read as a WeChat SDK BaseResp error code.
     */
    public final static int REQUEST_CODE_SEND_WET_CHAT = 5;
    /**
     * onActivityResult compares this against requestCode, alongside
     * REQUEST_CODE_SEND_WET_CHAT and the literal 6.
     */
    public final static int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;
    @BindView(R.id.ll_back)
    LinearLayout mReturn;
    @BindView(R.id.title_bar_name)
    TextView mTitle;
    @BindView(R.id.rlc_customer)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_customer)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.jlv_customer_list_ac_float_action)
    JurisdictionLimitsView mFloatButton;
    @BindView(R.id.header_customer_list_total_customer_number)
    TextView mHeaderTotalNumber;
    @BindView(R.id.header_customer_list_range_view_l)
    TextView mHeaderRange;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;
    @BindView(R.id.view_customer_tag_switch)
    CustomerTagSwitchView tagSwitchView;

    public OperatingGoCustomerListRvAdapter mAdapter;
    private LinearLayoutManager mManager;
    public UserTable mUserTable;
    public CustomerListPresenter mPresenter;
    public CustomerMainPresenter customerMainPresenter;
    /**
     * mCallMobile is compared with the number column of the call log; storeTypeCodeNew is the
     * store type sent with every request, taken from the extras and then replaced by each scope
     * event.
     */
    public String mCallMobile,storeTypeCodeNew;
    /**
     * Gate for the call-log check: callStateIdle only scans while this is true and clears it at
     * once, so one idle event triggers at most one scan.
     */
    public boolean mCallStateIdle = false;
    /**
     * Customer handed to the follow-up record screen once the user confirms the prompt; each
     * confirmed prompt sets it back to null.
     */
    public Long mCustomerId = null;

    /**
     * mStoreId and mStaffId select the scope: a scope event leaves at most one of them non-null,
     * and both null means the whole jurisdiction, optionally narrowed by store type.
     */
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
    private String startLastServiceTime = null;
    private String endLastServiceTime = null;
    private String preference = null;
    /**
     * Holds "1", "2" or "3" once a tag is picked (tag index plus one); null until then unless the
     * extras supply it.
     */
    private String customerSignStatus = null;//状态
    private String projectId = null;

    /**
     * Page cursor for findCustomerPage with five rows per page; load-more raises it first and the
     * response handler lowers it again when that request fails.
     */
    public int pageNo = 1;
    public int pageSize = 5;
    /**
     * Set only from the size of the last page received: true once a page comes back empty, which
     * makes the next load-more finish as NO_MORE without any request.
     */
    private boolean noMoreData = false;
    /**
     * Three states drive the response handler: null for the first load and for scope changes
     * (replace, no animation to end), true for pull-down and tag switches (replace and end
     * refresh), false for load-more (append and end load-more).
     */
    public Boolean pullToRefresh;
    /**
     * Called directly by the response handler to finish the refresh or load-more animation, after
     * the static REFRESH_RESULT has been set to SUCCEED, FAIL or NO_MORE.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Rows given to the adapter; when a load leaves it empty, one blank CustomerListInfoBean is
     * added so the adapter still gets a row with the zero count.
     */
    public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    private String fromType = "0";


    private String jobOrAreaName;
    private String name;
    private String storetypeName;

    @Override
    protected int initContentView() {
        return R.layout.activity_main_customer_go;
    }

    //防止截图
    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    /**
     * Runs on denial and asks again right away for CALL_PHONE, RECEIVE_SMS and READ_CALL_LOG under
     * the same request code.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CALL_LOG)
                .request();
    }

    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper with the same request code so it can dispatch to
        // the annotated fail or success method, passing along a text that names the three
        // permissions.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * 注册EventBus--电话状态的广播
     **/
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void callStateIdle(MyPhoneReceiverBus bus) {
        // The subscription is sticky, so the last phone event is delivered again whenever the
        // activity registers; requiring mCallStateIdle stops that replay from starting a scan.
        if (bus.callStateIdle && mCallStateIdle) {
            mCallStateIdle = false;
            // Reading the call log needs both permissions; without either, the user gets a toast
            // and the flag stays cleared.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // The one-second sleep and the content query run off the main thread; only the dialog
            // is posted back to it.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    // Copied before the sleep because the scan resets mCustomerId to null when it
                    // ends, which can happen before the user answers the dialog; the dialog uses
                    // this copy.
                    final Long customerId = mCustomerId;
                    SystemClock.sleep(1000);
                    // Rows come back newest first, so the loop below reaches the latest call to
                    // mCallMobile before any older one.
                    final Cursor cursor = CustomerFromOperatingActivity.this.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER}, null, null, CallLog.Calls.DATE + " DESC");
                    // Ties the cursor's lifecycle to the activity, so it is managed without an
                    // explicit close here.
                    startManagingCursor(cursor);
                    boolean isExist = cursor.moveToFirst();
                    while (isExist) {
                        // A row counts only if all four tests pass: same number, type 2
                        // (CallLog.Calls.OUTGOING_TYPE), same day as now, and a duration above
                        // zero; an unanswered outgoing call has duration 0 and is skipped.
                        if (cursor.getString(cursor.getColumnIndex("number")).equals(mCallMobile)) {
                            //  呼出电话
                            if (cursor.getInt(cursor.getColumnIndex("type")) == 2) {
                                //判断是否和当前时间为一天
                                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(cursor.getLong(cursor.getColumnIndex("date")), System.currentTimeMillis())) {
                                    //通话时长大于0
                                    if (cursor.getLong(cursor.getColumnIndex("duration")) > 0) {
                                        // The dialog must be built on the main thread; the break
                                        // that follows ends the scan at the first qualifying call,
                                        // so at most one prompt appears.
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TextViewDialog dialog = new TextViewDialog(CustomerFromOperatingActivity.this);
                                                dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                                dialog.show();
                                                dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                                    @Override
                                                    public void onClick(boolean isConfirmed) {
                                                        if (isConfirmed) {
                                                            Intent intent = new Intent(CustomerFromOperatingActivity.this, CustomerInfoFollowRecordActivity.class);
                                                            intent.putExtra("CustomerId", String.valueOf(customerId));
                                                            startActivity(intent);
                                                            mCustomerId = null;
                                                            mCallStateIdle = false;
                                                            mCallMobile = null;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        break;
                                    }
                                }
                            }
                        }
                        isExist = cursor.moveToNext();
                    }
                    // Reached whether or not a call matched, so the activity forgets the number
                    // and customer after every scan.
                    mCustomerId = null;
                    mCallStateIdle = false;
                    mCallMobile = null;
                }
            });
        }
    }

    /**
     * 注册 EventBus
     **/
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(JurisdictionSectionBus bus) {
        // A missing or hidden float button (hidden for role "4") makes the activity ignore scope
        // events.
        if (mFloatButton == null) return;
        if (mFloatButton.getVisibility() == View.GONE) return;
        // Stored before the adapter check, so a sticky event delivered during registration, while
        // mAdapter is still null, only records the store type and loads nothing.
        storeTypeCodeNew = bus.storetypeCode;
        if (mAdapter != null) {
            startProgressDialog();
            // Type 1 scopes to a staff member, type 2 to a store, and anything else to the whole
            // jurisdiction, labelled with the store type name when there is one.
            if (bus.type == 1) {
                mStaffId = bus.id;
                mStoreId = null;
                // The adapter header always appends the job or area name in parentheses, while the
                // range label below leaves it out when it is empty.
                mAdapter.setHeaderData(bus.name + "  (" + bus.jobOrAreaName + ")");

                if (!TextUtils.isEmpty(bus.jobOrAreaName)) {
                    mHeaderRange.setText(bus.name + "  (" + bus.jobOrAreaName + ")");
                } else {
                    mHeaderRange.setText(bus.name);
                }
            } else if (bus.type == 2) {
                mStoreId = bus.id;
                mStaffId = null;
                mAdapter.setHeaderData(bus.name + "  (" + bus.jobOrAreaName + ")");

                if (!TextUtils.isEmpty(bus.jobOrAreaName)) {
                    mHeaderRange.setText(bus.name + "  (" + bus.jobOrAreaName + ")");
                } else {
                    mHeaderRange.setText(bus.name);
                }
            } else {
                mStoreId = null;
                mStaffId = null;
                if (StringUtils.isEmpty(bus.storetypeName)) {
                    mAdapter.setHeaderData("管辖范围");
                    mHeaderRange.setText("管辖范围");
                } else {
                    mAdapter.setHeaderData(bus.storetypeName + "-管辖范围");
                    mHeaderRange.setText(bus.storetypeName + "-管辖范围");
                }
            }
            // null makes the response replace the list as on first load. pageNo restarts at 1
            // here.
            pullToRefresh = null;
            pageNo = 1;
            // Both the page and the tag counts are reloaded, because a new scope changes the list
            // and the per-tag numbers.
            mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, storeTypeCodeNew, customerSignStatus, projectId);
            customerMainPresenter.getIndexListType1(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "1");
        }
    }

    /**
     * Order matters here: the presenters and mUserTable must exist before any request, and the
     * adapter must be set before the first response arrives.
     */
    protected void initView() {
        super.initView();
        // Registering delivers pending sticky events at once; a scope event reaching onMainEvent
        // now finds mAdapter null, and the storeTypeCode extra read below then replaces the store
        // type it stored.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerListImpl(this);
        customerMainPresenter = new CustomerMainImpl(this);//注入V

        Bundle data = new Bundle();//存放数据
        // Every option is read from string extras; blank values leave the field at its default
        // null.
        data = getIntent().getExtras();

        if (!TextUtils.isEmpty(data.getString("customerSignStatus"))) {
            customerSignStatus = data.getString("customerSignStatus");
        }

        if (!TextUtils.isEmpty(data.getString("projectId"))) {
            projectId = data.getString("projectId");
        }
        storeTypeCodeNew = data.getString("storeTypeCode");
        jobOrAreaName = data.getString("jobOrAreaName");
        name = data.getString("name");
        storetypeName = data.getString("storetypeName");
        // Ids arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException from Integer.valueOf.
        if (!TextUtils.isEmpty(data.getString("mStaffId"))) {
            mStaffId = Integer.valueOf(data.getString("mStaffId"));
        }
        if (!TextUtils.isEmpty(data.getString("mStoreId"))) {
            mStoreId = Integer.valueOf(data.getString("mStoreId"));
        }

        mTitle.setText(!TextUtils.isEmpty(data.getString("title")) ? data.getString("title") : "顾客列表");

        // When both ids are present, the staff branch decides the header and both ids are still
        // sent with each request.
        if (mStaffId != null) {
            if (!TextUtils.isEmpty(jobOrAreaName)) {
                mHeaderRange.setText(name + "  (" + jobOrAreaName + ")");
            } else {
                mHeaderRange.setText(name);
            }

        } else if (mStoreId != null) {
            if (!TextUtils.isEmpty(jobOrAreaName)) {
                mHeaderRange.setText(name + "  (" + jobOrAreaName + ")");
            } else {
                mHeaderRange.setText(name);
            }
        } else {
            if (StringUtils.isEmpty(storetypeName)) {
                mHeaderRange.setText("管辖范围");
            } else {
                mHeaderRange.setText(storetypeName + "-管辖范围");
            }

        }

        mFloatButton.setActivity(this);
        setOnTouch();
        // Role "4" hides the float button, and onMainEvent then ignores scope events.
        if (!"4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.VISIBLE);
        } else {
            mFloatButton.setVisibility(View.GONE);
        }

        initLayout();
        initEvent();
        // The adapter also gets the role as an Integer, so the role string must be numeric.
        mAdapter = new OperatingGoCustomerListRvAdapter(this, Integer.valueOf(mUserTable.getXbrole()));
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Issues the requests for both gestures, while mPullToRefreshListener is only called from
        // the response handler to end the animations.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout parent) {
                // Pull-down restarts at page 1 and refreshes the tag counts too.
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, storeTypeCodeNew, customerSignStatus, projectId);
                customerMainPresenter.getIndexListType1(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "1");
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout parent) {
                // Marks the response as an append; with noMoreData set it finishes straight away
                // as NO_MORE, and otherwise it moves to the next page, for example from pageNo 2
                // to a request for page 3, which a failure sets back to 2.
                pullToRefresh = false;

                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    pageNo++;
                    mPresenter.findCustomerPage(mUserTable.getToken(), pageNo, pageSize, mStoreId, mStaffId, storeTypeCodeNew, customerSignStatus, projectId);
                }
            }
        });
        initTagView();
        // The first load uses null mode, so the response replaces the list without ending a
        // refresh animation.
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, storeTypeCodeNew, customerSignStatus, projectId);
        customerMainPresenter.getIndexListType1(mUserTable.getToken(), mStoreId, mStaffId, storeTypeCodeNew, "1");

        // Closed by stopProgressDialog at the top of the list response handler.
        startProgressDialog();
    }

    /**
     * 初始化tag view
     */
    public void initTagView() {
        // Shows the three tag labels without counts; onGetIndexListType1 supplies them again with
        // counts once CustomerMainPresenter responds.
        tagSwitchView.setVisibility(View.VISIBLE);
        tagSwitchView.addTags(Arrays.asList("心动期", "沟通期", "冷淡期"));

    }

    @Override
    protected void initListener() {
        super.initListener();
        tagSwitchView.setOnTagSwitchListener(new CustomerTagSwitchView.OnTagSwitchListener() {
            @Override
            public void onTagSwitched(int index) {
                // Tag index 0, 1 or 2 becomes sign status "1", "2" or "3", and the title follows
                // via getTitleText.
                customerSignStatus = String.valueOf(index + 1);
                mTitle.setText(getTitleText());
                pageNo = 1;
                startProgressDialog();
                // Uses refresh mode so the response replaces the list from page 1; the tag counts
                // are not requested again here.
                pullToRefresh = true;
                mPresenter.findCustomerPage(mUserTable.getToken(), pageNo, pageSize, mStoreId, mStaffId, storeTypeCodeNew, customerSignStatus, projectId);
            }
        });
    }

    /**
     * "1" and "2" map to the first two labels; any other value, null included, falls through to
     * the third.
     */
    public String getTitleText() {
        if ("1".equals(customerSignStatus)) {
            return "心动期";
        } else if ("2".equals(customerSignStatus)) {
            return "沟通期";
        } else {
            return "冷淡期";
        }
    }

    @Override
    public void onClick(View v) {

    }


    private void initEvent() {
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initLayout() {
        if (!"4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.VISIBLE);
        }
    }

    private void setOnTouch() {
        // RecyclerView also calls onScrolled with dx and dy of 0 after layout changes, so the
        // float button gets these calls then as well.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mFloatButton.onTouchView(0, 0);
                mFloatButton.onTouchView(2, -dy);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed activity no longer receives
        // sticky events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either result code starts the check, so it runs whatever outcome the SMS screen reports.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT) {
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                // Reads the SMS provider in its default order and takes the first row dated today
                // with type "2" (a sent message), without comparing its address to any customer.
                final Cursor csr = this.getContentResolver().query(Uri.parse("content://sms"), new String[]{"address", "date", "type", "body"}, null, null, null);
                // With no cursor or no rows, the method returns with no prompt.
                if (csr == null || csr.getCount() < 1) {
                    if (csr != null) {
                        csr.close();
                    }
                    return;
                }
                while (csr.moveToNext()) {
                    String address = csr.getString(0);
                    long date = csr.getLong(1);
                    String type = csr.getString(2);
                    String body = csr.getString(3);
                    //判断是否和当前时间为一天
                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis()) && type.equals("2")) {
                        TextViewDialog dialog = new TextViewDialog(CustomerFromOperatingActivity.this);
                        dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                        dialog.show();
                        dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean isConfirmed) {
                                if (isConfirmed) {
                                    Intent intent = new Intent(CustomerFromOperatingActivity.this, CustomerInfoFollowRecordActivity.class);
                                    intent.putExtra("CustomerId", mCustomerId);
                                    startActivity(intent);
                                    mCustomerId = null;
                                }
                            }
                        });
                        // Stops at the first qualifying message, so at most one dialog is shown,
                        // and the cursor is closed below in every case that reaches the loop.
                        break;
                    }
                }
                csr.close();

            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            // The "resultCode" extra is parsed into a WeChat BaseResp error code: success prompts
            // for a follow-up record, cancel and auth-denied show toasts, and any other code is
            // ignored.
            switch (Integer.valueOf(data.getStringExtra("resultCode"))) {
                case BaseResp.ErrCode.ERR_OK: {
                    TextViewDialog dialog = new TextViewDialog(CustomerFromOperatingActivity.this);
                    dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    dialog.show();
                    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isConfirmed) {
                            if (isConfirmed) {
                                Intent intent = new Intent(CustomerFromOperatingActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", mCustomerId);
                                startActivity(intent);
                                mCustomerId = null;
                            }
                        }
                    });
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    ToastUtils.showToast(getApplicationContext(), "微信发送失败");
                    break;
                }
                case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                    ToastUtils.showToast(getApplicationContext(), "微信发送拒绝");
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO) {
            // This request code is handled whatever the result code is; WechatHelper.checkTime on
            // the current time chooses between a tips dialog and the follow-up prompt.
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                //当前时间不处于企业微信使用时间
                CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(CustomerFromOperatingActivity.this);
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
                TextViewDialog dialog = new TextViewDialog(CustomerFromOperatingActivity.this);
                dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                dialog.show();
                dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isConfirmed) {
                        if (isConfirmed) {
                            Intent intent = new Intent(CustomerFromOperatingActivity.this, CustomerInfoFollowRecordActivity.class);
                            intent.putExtra("CustomerId", mCustomerId);
                            startActivity(intent);
                            mCustomerId = null;
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onGetCustomerListByCustomerListActivity(BaseBean<CustomerListBean> bean) {
        // Runs first so the progress dialog from any caller closes whatever the outcome.
        stopProgressDialog();
        // A null response on load-more lowers pageNo, so the next pull asks for the same page
        // again.
        if (bean == null) {
            LogUtils.getInstance().error("CustomerListActivity获取顾客列表详情请求baseBean为空!!!");
            if (Boolean.FALSE.equals(pullToRefresh)) {
                pageNo--;
            }
            return;
        }
        if (bean.getStatus() == 200) {
            // Null mode (first load or scope change) clears and refills mList without touching the
            // refresh animation.
            if (pullToRefresh == null) {
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(bean.getData().data);
                if (mList.size() == 0) {
                    CustomerListBean.CustomerListInfoBean empty = new CustomerListBean.CustomerListInfoBean();
                    mList.add(empty);
                    mAdapter.setData(mList, "共0位顾客");
                } else {
                    mAdapter.setData(mList, "共" + bean.getData().totalCount + "位顾客");
                }

                if (bean.getData().totalCount != null) {
                    mHeaderTotalNumber.setText("内共" + bean.getData().totalCount + "位顾客");
                } else {
                    mHeaderTotalNumber.setText("");

                }

                // Only an empty page ends paging: with pageSize 5, a page of 3 rows still leaves
                // noMoreData false, and the next load-more gets an empty page and sets it.
                if (bean.getData().data.size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (pullToRefresh) {//下拉刷新
                mList.clear();
                // In refresh mode mList becomes the response's own list object instead of a copy
                // filled from it.
                mList = bean.getData().data;
                if (mList.size() == 0) {
                    CustomerListBean.CustomerListInfoBean empty = new CustomerListBean.CustomerListInfoBean();
                    mList.add(empty);
                    mAdapter.setData(mList, "共0位顾客");
                } else {
                    mAdapter.setData(mList, "共" + bean.getData().totalCount + "位顾客");
                }

                if (bean.getData().totalCount != null) {
                    mHeaderTotalNumber.setText("内共" + bean.getData().totalCount + "位顾客");
                } else {
                    mHeaderTotalNumber.setText("");

                }
                // REFRESH_RESULT is static, so it must be set before onRefresh reads it to end the
                // pull-down animation.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (bean.getData().data.size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            } else if (!pullToRefresh) {//上拉加载
                // The adapter is given only the newly received rows, while mList keeps everything
                // loaded so far.
                mList.addAll(bean.getData().data);
                if (mList.size() == 0) {
                    CustomerListBean.CustomerListInfoBean empty = new CustomerListBean.CustomerListInfoBean();
                    mList.add(empty);
                    mAdapter.addData(mList, "共0位顾客");
                } else {
                    mAdapter.addData(bean.getData().data, "共" + bean.getData().totalCount + "位顾客");
                }

                if (bean.getData().totalCount != null) {
                    mHeaderTotalNumber.setText("内共" + bean.getData().totalCount + "位顾客");
                } else {
                    mHeaderTotalNumber.setText("");

                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);

                if (bean.getData().data.size() > 0) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
            }
        } else if (bean.getStatus() == 401)//401是重新登录
        {
            LogUtils.getInstance().error("从CustomerListActivity的onGetCustomerListByCustomerListActivity方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            if (Boolean.FALSE.equals(pullToRefresh)) {
                pageNo--;
            }
            ToastUtils.showToast(this, bean.getMsg());
        } else {
            ToastUtils.showToast(this, bean.getMsg());
            // Any other status ends whichever animation is running as FAIL; first-load and
            // scope-change requests only show the toast.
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


    /**
     * Turns a month label into a two-digit number: "9月" gives "09", "12月" gives "12", and any
     * unmatched label, "1月" included, gives "01"; a null argument throws NullPointerException in
     * the switch.
     */
    private String month(String str) {
        switch (str) {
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

    @Override
    public void onGetIndexListType2(BaseBean<CustomerTagMainBean> baseBean) {

    }

    @Override
    public void onGetIndexListType1(BaseBean<CustomerTagMainBean> baseBean) {
        // The three counts fill the labels in tag order, so index 0, 1 and 2 line up with sign
        // status "1", "2" and "3".
        CustomerTagMainBean bean = baseBean.getData();
        tagSwitchView.addTags(Arrays.asList(String.format("心动期•%s", bean.getKeynoteNum()),
                String.format("沟通期•%s", bean.getPotenialNum()),
                String.format("冷淡期•%s", bean.getFollowNum())
        ));
    }

    /**
     * Empty bodies satisfy the presenter view interfaces; these responses are not used on this
     * screen.
     */
    @Override
    public void onCommitBeauticianAdviser(BaseBean baseBean) {
    }

    @Override
    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> baseBean) {
    }

    @Override
    public void onQuerySearchCustomerTopicList(BaseBean<CustomerFocusListBean> baseBean) {
    }


}
