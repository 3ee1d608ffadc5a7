/*
 * Searches customers by name or by phone number and shows the results five at a time, with
 * pull-to-refresh and load-more paging through PlanAddPresenter. Search, refresh and load-more all
 * set pageNo and the pullToRefresh mode before calling the presenter, and
 * onGetCustomerListByPlanActivity reads that mode to decide whether to replace or append the list.
 * After an outgoing call, a sent SMS or a WeChat share, the activity offers to open the follow-up
 * record screen for mCustomerId. initView must run first: it registers with EventBus, reads the
 * schedule extras and finishes at once when no logged-in UserTable exists. onDestroy unregisters
 * from EventBus.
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerSearchRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanAddPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleAddOrderPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanAddImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleAddOrderImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanAddView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleAddOrderView;
import com.valdatro.xibaojing.utils.DisplayUtils;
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
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for two presenters: PlanAddPresenter answers in onGetCustomerListByPlanActivity
 * and ScheduleAddOrderPresenter answers in onAddOrder, and both callbacks close the progress
 * dialog first.
 */
public class CustomerSearchNewActivity extends BaseActivity implements View.OnClickListener, PlanAddView, ScheduleAddOrderView {

    @BindView(R.id.iv_ac_customer_unit_across)
    ImageView mIvAcross;//点击搜索按钮右侧的X图标
    @BindView(R.id.rv_ac_customer_unit_recycler_view)
    PulledRecyclerView mRecyclerView;//显示当前顾客列表
    @BindView(R.id.ll_ac_customer_unit_come_back)
    LinearLayout mReturn;//返回按钮
    @BindView(R.id.et_ac_customer_unit_search)
    EditText mEtSearch;//搜索框输入事件
    @BindView(R.id.tv_ac_customer_unit_search)
    TextView mTvSearch;//事件的点击
    @BindView(R.id.ll_customer_unit_search_data)
    LinearLayout mLlSearchHaveData;//搜索到内容的展示
    @BindView(R.id.ll_customer_unit_search_no_data)
    LinearLayout mLlSearchNoData;//搜索不到内容时的展示
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView; //下来刷新头布局，用来换色
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView; //底部加载更多，用来换色
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText; //更换选择的类型
    @BindView(R.id.img_select_type)
    ImageView imgSelectType; //更换选择的类型的图片
    @BindView(R.id.tv_select_type)
    TextView tvSelectText; //更换选择的类型的tv
    private TextView tvNameSelect;
    private TextView tvPhoneSelect;
    public ScheduleAddOrderPresenter addPresenter;
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;//拨打电话或者发送短消息的请求码
    public PlanAddPresenter mPresenter;
    /**
     * The number last dialled; callStateIdle matches it exactly against the NUMBER column of the
     * call log, and it is set back to null after each check.
     */
    public String mCallMobile;//呼叫电话号码
    private UserTable mUserTable;
    public CustomerSearchRvAdapter mAdapter;
    //定义所需的布尔值
    public boolean mCallStateIdle = false;//通话记录表的通话状态
    /**
     * Passed on with String.valueOf, so a null id reaches the follow-up screen as the text "null";
     * it is cleared after each use.
     */
    public Long mCustomerId = null;//查询所使用的ID
    public String mSelectEditText = null;//搜索框的值
    /**
     * Page counter for the customer search, starting at 1; a failed load-more steps it back by one
     * so that the same page is asked for again.
     */
    public int pageNo = 1;
    /**
     * The value 5 is also hard-coded as the "less than a full page" test in
     * onGetCustomerListByPlanActivity, so the two must be changed together.
     */
    public int pageSize = 5;
    /**
     * Three states: null for a plain load that replaces the list, true for a search or refresh
     * that replaces the list and ends the refresh animation, false for a load-more that appends to
     * the list.
     */
    public Boolean pullToRefresh = null;//根据此变量判断是否刷新列表数据，默认为null，不刷新，
    /**
     * Set when a page returns fewer than 5 rows. For example, with 12 matches the pages hold 5, 5
     * and 2 rows; the third page sets this to true, and the next load-more only shows the NO_MORE
     * state.
     */
    private boolean noMoreData = false;//根据这个值判断刷新列表是否有更多的数据，如果返回的值小于5，就设置为true，刷新列表时就提示没有更多数据
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;

    /**
     * Search mode sent to the presenter: 0 searches by name with a text keyboard, 1 searches by
     * phone with a phone keyboard.
     */
    private int typeSelect = 0;
    public PopupWindow mPopupWindow = null;
    /**
     * Read from the launching intent in initView; scheduleTime is the comma-joined form of the
     * scheduleTimeFormat int array.
     */
    private String scheduleId, type, scheduleTime;
    private String customerName;
    private int[] scheduleTimeFormat;

    /**
     * Runs when the permission request is denied and asks again for the same four permissions, so
     * each denial brings the request back.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        PermissionHelper.with(this).requestCode(CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG).request();
    }

    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_search_new;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//订阅
    public void callStateIdle(MyPhoneReceiverBus myPhoneReceiverBus) {
        if (myPhoneReceiverBus.callStateIdle && mCallStateIdle) {
            //接受通话记录的状态
            SystemClock.sleep(1000);
            mCallStateIdle = false;//设置false,让他只执行一次
            // Both permissions are checked again here because the call-log query below needs
            // READ_CALL_LOG; if either is missing the user gets a toast and no follow-up prompt.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // Sorted by DATE descending, so the scan meets the newest entries first and stops at
            // the first match.
            Cursor cursor = getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DURATION, CallLog.Calls.TYPE,
                            CallLog.Calls.DATE, CallLog.Calls.NUMBER},
                    null, null, CallLog.Calls.DATE + " DESC");
            //遍历通话记录比较耗时，放在子线程中进行
            startManagingCursor(cursor);
            if (cursor == null) {
                return;
            }
            // The cursor walk runs off the main thread; only showing the dialog is posted back to
            // the main thread.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    boolean has = cursor.moveToFirst();
                    while (has) {
                        // A match needs all four tests to pass: the same number as mCallMobile,
                        // TYPE 2 (the platform's outgoing-call type), a date on the same calendar
                        // day as now, and a duration above zero, which means the call was
                        // answered.
                        if (cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)).equals(mCallMobile)) {
                            if (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)) == 2) {
                                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)), System.currentTimeMillis())) {
                                    if (cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)) > 0) {
                                        //  当天有接通的拨出电话，提示记录沟通成果
                                        final Long customerId = mCustomerId;
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                TextViewDialog textViewDialog = new TextViewDialog(CustomerSearchNewActivity.this);
                                                textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                                textViewDialog.show();
                                                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                                    @Override
                                                    public void onClick(boolean isOpen) {
                                                        if (isOpen) {
                                                            Intent intent = new Intent(CustomerSearchNewActivity.this, CustomerInfoFollowRecordActivity.class);
                                                            intent.putExtra("CustomerId", String.valueOf(customerId));
                                                            startActivity(intent);
                                                            mCustomerId = null;//使用完立即清空
                                                            mCallStateIdle = false;
                                                            mCallMobile = null;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        // Stops after the first matching call, so at most one
                                        // dialog is shown per call.
                                        break;
                                    }
                                }
                            }
                        }
                        has = cursor.moveToNext();
                    }
                    // Runs whether or not a match was found, which leaves the activity ready for
                    // the next call.
                    mCustomerId = null;//使用完立即清空
                    mCallStateIdle = false;
                    mCallMobile = null;
                }
            });
        }

    }

    @Override
    protected void initView() {
        if(!EventBus.getDefault().isRegistered(this)){
            //在创建的时候进行注册，如果没有注册的话。
            EventBus.getDefault().register(this);
        }
        type = getIntent().getStringExtra("goToCustomerSearchActivityType");
        scheduleId = getIntent().getStringExtra("scheduleId");
        // getExtras() is called directly on the intent; the int array is optional, and when it is
        // present it is joined with commas, for example {9, 30} becomes "9,30".
        scheduleTimeFormat = getIntent().getExtras().getIntArray("scheduleTimeFormat");
        if (scheduleTimeFormat != null) {
            scheduleTime = scheduleTimeFormat[0] + "";
            for (int i = 1; i < scheduleTimeFormat.length; i++) {
                scheduleTime = scheduleTime + "," + scheduleTimeFormat[i];
            }
        }
        MyApplication.addDestoryActivity(this, "CustomerSearchNewActivity");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        if (mUserTable == null) {
            finish();
            return;
        }
        this.mPresenter = new PlanAddImpl(this);
        this.addPresenter = new ScheduleAddOrderImpl(this);
        // The adapter receives the user's role as an int, so getXbrole must hold digits or
        // Integer.valueOf throws NumberFormatException.
        mAdapter = new CustomerSearchRvAdapter(this, Integer.valueOf(mUserTable.getXbrole()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        initEvent();
    }


    /**
     * Wires the click targets, keeps mSelectEditText in step with the search box, and attaches the
     * refresh and load-more handlers that drive paging.
     */
    private void initEvent() {
        mReturn.setOnClickListener(this);
        mIvAcross.setOnClickListener(this);
        llSelectText.setOnClickListener(this);
        //获取搜索框中的内容
        mIvAcross.setVisibility(View.GONE);
        // mSelectEditText always mirrors the box text, and the clear icon is shown only while the
        // box has text.
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectEditText = s.toString();
                if (StringUtils.isEmpty(s.toString())) {
                    mIvAcross.setVisibility(View.GONE);
                } else {
                    mIvAcross.setVisibility(View.VISIBLE);
                }
            }

        });
        //搜索按钮的点击方法
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent for an empty query. A search always starts over at page 1 in
                // refresh mode, and the progress dialog stays up until the presenter callback
                // closes it.
                if (!StringUtils.isEmpty(mSelectEditText)) {
                    pullToRefresh = true;
                    pageNo = 1;
                    mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText, pageNo, pageSize, typeSelect);
                    startProgressDialog();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请输入搜索内容");
                }
            }
        });
        // 下拉刷新和上拉
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        //设置刷新监听器
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = true;
                pageNo = 1;
                if (!StringUtils.isEmpty(mSelectEditText)) {
                    // 刷新
                    mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText, pageNo, pageSize, typeSelect);
                } else {
                    // With no query there is nothing to fetch, so the pull gesture is ended at
                    // once as a success. REFRESH_RESULT is a static field read by the listener, so
                    // it has to be set before onRefresh is called.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                // Once a short page has arrived, load-more sends no request and only shows the
                // end-of-list state.
                if (noMoreData) {
                    // 到底了
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // 加载更多
                    if (!StringUtils.isEmpty(mSelectEditText)) {
                        // pageNo goes up before the request; if the request fails, the response
                        // handler takes it back down.
                        pageNo += 1;
                        mPresenter.getCustomerListByPlanActivity(mUserTable.getToken(), mSelectEditText, pageNo, pageSize, typeSelect);
                    } else {
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }
            }
        });
    }

    /**
     * Builds a 74 by 70 dp popup with name and phone choices, marking the current typeSelect with
     * the gray background. Picking an option sets typeSelect, the label, the hint and the keyboard
     * type, and empties the search box.
     */
    private void initPopupWindowView() {
        View customView = View.inflate(this, R.layout.layout_popup_select, null);
        mPopupWindow = new PopupWindow(customView, DisplayUtils.dip2px(this, 74), DisplayUtils.dip2px(this, 70), true);
        //软键盘弹出时调整布局大小
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);//可操作
        // Not focusable and not dismissed by outside touches, so the popup closes only through one
        // of its two options.
        mPopupWindow.setFocusable(false);//不可获取焦点
        mPopupWindow.setOutsideTouchable(false);//点击外部不消失
        tvNameSelect = customView.findViewById(R.id.tv_name_select);
        tvPhoneSelect = customView.findViewById(R.id.tv_phone_select);
        if (typeSelect == 0) {
            tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_gray);
            tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_white);
        } else {
            tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_white);
            tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_gray);
        }
        tvNameSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeSelect = 0;
                tvSelectText.setText("姓名");
                tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.icon_arrow_white_down), null);
                mEtSearch.setText("");
                mEtSearch.setHint("请输入顾客姓名");
                mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_gray);
                tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_white);
                mPopupWindow.dismiss();
            }
        });
        tvPhoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeSelect = 1;
                tvSelectText.setText("手机号");
                tvSelectText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.icon_arrow_white_down), null);
                mEtSearch.setText("");
                mEtSearch.setHint("请输入全部手机号或后四位");
                mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
                tvNameSelect.setBackgroundResource(R.drawable.bg_pop_select_type_up_white);
                tvPhoneSelect.setBackgroundResource(R.drawable.bg_pop_select_type_down_gray);
                mPopupWindow.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_ac_customer_unit_come_back:
                finish();
                break;
            case R.id.iv_ac_customer_unit_across:
                mEtSearch.setText("");
                mSelectEditText = null;
                break;
            case R.id.ll_select_type:
                // Toggles between name mode (0) and phone mode (1), swapping the icon, hint and
                // keyboard, and empties the query so that text typed for one mode is never sent in
                // the other.
                if (typeSelect == 1) {
                    imgSelectType.setImageResource(R.drawable.icon_select_name);
                    mEtSearch.setHint("请输入顾客姓名");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEtSearch.setText("");
                    mSelectEditText = null;
                    typeSelect = 0;
                } else {
                    imgSelectType.setImageResource(R.drawable.icon_select_phone);
                    mEtSearch.setHint("请输入全部手机号或后四位");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtSearch.setText("");
                    mSelectEditText = null;
                    typeSelect = 1;
                }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and CANCELED are accepted here, because the SMS log is checked directly instead
        // of relying on the result code.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            //短消息的接收方法
            //获取系统短消息信息
            Cursor cursor = getContentResolver().query(Uri.parse("content://sms"), new String[]{"address", "date", "type", "body"}, null, null, null);
            if (cursor == null) {
                return;
            }
            //处理短消息,遍历后处理每个短消息
            while (cursor.moveToNext()) {
                //获取短信息的信息
                String address = cursor.getString(0);//电话号
                long date = cursor.getLong(1);//日期
                String type = cursor.getString(2);//类型：2：发送，1：接受
                String body = cursor.getString(3);//短信内容
                // The first row that was sent (type "2") on today's date shows the prompt and ends
                // the loop; the address is not compared with the customer's number.
                if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis()) && type.equals("2")) {
                    TextViewDialog textViewDialog = new TextViewDialog(CustomerSearchNewActivity.this);
                    textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textViewDialog.show();
                    textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isOpen) {
                            if (isOpen) {
                                Intent intent = new Intent(CustomerSearchNewActivity.this, CustomerInfoFollowRecordActivity.class);
                                // mCustomerId is read when the dialog button is tapped, not when
                                // the dialog opens, and is cleared after being passed on.
                                intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                startActivity(intent);
                                mCustomerId = null;//使用完立即清空
                            }
                        }
                    });
                    break;
                }
            }
            cursor.close();
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            //微信待选择列表返回
            int resultCodeString=Integer.valueOf(data.getStringExtra("resultCode"));
            // Only success, user cancel and auth denied are handled; any other WeChat code falls
            // through silently.
            switch (resultCodeString) {
                case BaseResp.ErrCode.ERR_OK://成功
                    TextViewDialog textViewDialog = new TextViewDialog(CustomerSearchNewActivity.this);
                    textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textViewDialog.show();
                    textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean isOpen) {
                            if (isOpen) {
                                Intent intent = new Intent(CustomerSearchNewActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                startActivity(intent);
                                mCustomerId = null;//使用完立即清空

                            }
                        }
                    });
                    break;//成功
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "微信发送失败");
                    break;//失败
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "微信发送拒绝");
                    break;//拒绝
            }
        }else if (requestCode == WechatHelper.REQUEST_CODE_SEND_WET_CHAT_TWO) {
            long timeInMillis = System.currentTimeMillis();
            // When WechatHelper.checkTime returns false for the current time, a tip to open and
            // log into WeChat Work is shown instead of the follow-up prompt.
            if (!WechatHelper.checkTime(timeInMillis)) {
                CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(this);
                dialog.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }).setIsCanceledOnTouchOutside(false)
                        .show(Gravity.CENTER, 0, 0);
            }else {
                TextViewDialog textViewDialog = new TextViewDialog(CustomerSearchNewActivity.this);
                textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isOpen) {
                        if (isOpen) {
                            Intent intent = new Intent(mContext, CustomerInfoFollowRecordActivity.class);
                            intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                            startActivity(intent);
                            mCustomerId = null;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onGetCustomerListByPlanActivity(BaseBean<CustomerListBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerSearchActivity获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // null mode replaces the list but does not touch the refresh animation, since no pull
            // gesture started this request.
            if (pullToRefresh == null) {
                mList = baseBean.getData().data;
                mAdapter.setData(mList, baseBean.getData().totalCount + "");
                // A short page marks the end; a full page of exactly 5 leaves more possible, so
                // one more load-more may return an empty page before the end is known.
                if (baseBean.getData().data.size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {
                mList = baseBean.getData().data;
                mAdapter.setData(mList, baseBean.getData().totalCount + "");
                // 刷新
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (baseBean.getData().data.size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {
                // 加载
                mList.addAll(baseBean.getData().data);
                // Load-more appends to both the local list and the adapter, then closes the footer
                // with a success result.
                mAdapter.addData(baseBean.getData().data, baseBean.getData().totalCount + "");
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (baseBean.getData().data.size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
            // The "no data" layout follows whatever mList holds after the update, so an empty
            // search result shows it and any row hides it.
            if (mList == null || mList.size() == 0) {
                mLlSearchNoData.setVisibility(View.VISIBLE);
            } else {
                mLlSearchNoData.setVisibility(View.GONE);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerSearchActivity的onGetCustomerListByPlanActivity方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
            // A failed refresh closes the header with FAIL. Any other failure closes the footer
            // with FAIL, and only a true load-more (not null mode) steps pageNo back so that the
            // failed page is requested again.
            if (pullToRefresh != null && pullToRefresh) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                if (pullToRefresh != null) {
                    pageNo -= 1;
                }
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    @Override
    public void onAddOrder(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerSearchActivity获取请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            String data = baseBean.getData().toString();
            try {
                // getData() is turned into text and parsed as JSON; optInt gives 0 when
                // scheduleServiceId is absent, and a parse failure only prints the stack trace,
                // leaving the user on this screen.
                int scheduleServiceId = new JSONObject(data).optInt("scheduleServiceId");
                Intent intent = new Intent(this, SubscribeSuccessActivity.class);
                intent.putExtra("scheduleServiceId", scheduleServiceId + "");
                intent.putExtra("customerName", customerName);
                startActivity(intent);
                finish();
            }  catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerSearchActivity的onGetCustomerListByPlanActivity方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
