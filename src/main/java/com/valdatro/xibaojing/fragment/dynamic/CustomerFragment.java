/*
 * Lists customers page by page for the signed-in user's scope and filter choices, and starts SMS,
 * phone and WeChat contact with a listed customer. The three filter popups (customer tag, more
 * filters, sort), the scope event and the sleep-filter event all write into the filter fields,
 * reset pageNo to 1 and call mPresenter.findCustomerPage with the whole field set. The presenter
 * answers in onGetCustomerListByCustomerListActivity, where pullToRefresh (null, true or false)
 * decides whether the page replaces or extends mList. Contact actions first store mCustomerId, and
 * the activity result or the phone-state event later reads it to offer the follow-up record
 * screen. EventBus registration made in initView is undone in onDestroy.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.NewCustomerListRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionCustomerBus;
import com.valdatro.xibaojing.eventbus.MyPhoneReceiverBus;
import com.valdatro.xibaojing.eventbus.SelectAllocateCustomerBus;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerListImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerFromOperatingActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoFollowRecordActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSearchNewActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitProjectFileActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.WechatHelper;
import com.valdatro.xibaojing.widget.dialog.CommonTipsDialog;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.popupWindow.CustomerMoreSelectPopupWindow;
import com.valdatro.xibaojing.widget.popupWindow.CustomerSelectConditionPopupWindow;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectAllocateCustomerDialog;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view side of the customer-list presenter and as the single click handler for the
 * search, file and filter buttons that initEvent wires to it.
 */
public class CustomerFragment extends BaseFragment implements View.OnClickListener, CustomerListView {

    /**
     * Set true only just before a call is started from the list; callStateIdle acts on a hang-up
     * event only while this is true and clears it, so idle events from calls started elsewhere are
     * ignored.
     */
    public boolean mCallStateIdle = false;//监听通话记录是否挂断
    /**
     * Customer targeted by the most recent SMS, call or WeChat action; every follow-up prompt
     * sends it to the record screen through String.valueOf, so a null value arrives there as the
     * text "null".
     */
    public Long mCustomerId = null;
    /**
     * Number dialed last; callStateIdle compares each call-log number with it by exact string
     * equality, so the log entry must carry the number in the same form.
     */
    public String mCallMobile;
    /**
     * Reset to false in initView and after a successful allocation; onCommitBeauticianAdviser
     * hands its negation to the adapter's grey-background switch.
     */
    public boolean isClickAllotCustomer = false; //是否点击过分配顾问与分配美容师按钮
    /**
     * Looked up from the root view in initView; the scope event handler uses it as a gate and
     * ignores events while it is null or GONE.
     */
    public JurisdictionLimitsView mFloatButton;//悬浮按钮
    @BindView(R.id.header_customer_list_total_customer_number)
    TextView mHeaderTotalNumber;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.header_customer_list_range_view_l)
    TextView mHeaderRange;
    /**
     * Renders mList below a header row and keeps the customerIds set that
     * onGetBeauticianAdviserList reads when allocating.
     */
    public NewCustomerListRvAdapter mAdapter;
    /**
     * Built with this fragment as its view, so every request made through it reports back through
     * the onGet and onCommit callbacks further down.
     */
    public CustomerListPresenter mPresenter;
    /**
     * Cached user row: its token goes with every request and its role string decides which views
     * are shown and which adapter mode is used.
     */
    public UserTable mUserTable;

    /**
     * At most one of mStoreId and mStaffId is non-null at a time, as the scope event sets them;
     * both null means the whole jurisdiction.
     */
    public Integer mStoreId = null;
    public Integer mStaffId = null;
    /**
     * This and the following filter fields are passed in a fixed order to findCustomerPage; null
     * leaves a criterion out, and the more-filter listener and the sleep-filter event rebuild them
     * together.
     */
    public String mSleepCustomerType = null;//沉睡客户未到店类型
    /**
     * Holds "1" to "4", decoded from the four balance labels.
     */
    public String mBalanceType = null;//卡里余额
    /**
     * Card id of the first selection that has one; each decode also mirrors it to the
     * CUSTOMER_CARD_TAG preference.
     */
    public String mCardRankId = null;//会员
    /**
     * startBirth and endBirth hold the decimal text of the selection's numeric start and end
     * times, set only when the start time is non-zero.
     */
    public String startBirth = null;
    public String endBirth = null;
    /**
     * Takes the selection's own start-time text as is; it is sent in the request next to
     * startBirth.
     */
    public String mStartBirth = null;
    public String mEndBirth = null;
    /**
     * Two-digit month code from month(), such as "07".
     */
    public String arriveMonth = null;
    /**
     * Holds "1", "2" or "3", decoded from the three visit-count labels.
     */
    public String arriveTimes = null;
    public String arriveStoreId = null;
    /**
     * Holds "1" or "2" as noted; see the decode loop for what happens with other labels.
     */
    public String customerType = null;  //1：所属顾客、2：服务过的顾客
    /**
     * storeTypeCode comes from the more-filter selections and storeTypeCodeNew from the scope
     * event; both are sent in every request.
     */
    public String storeTypeCode = null; //门店类别
    public String storeTypeCodeNew = null; //门店类别
    /**
     * Seeded from the host activity's intent; the more-filter listener maps the two AI labels to
     * "1" or "2", while the sleep-filter event copies the label text unchanged.
     */
    public String aiType = null;
    public String level = null;
    /**
     * Empty or "1" to "3" from rclTagStr; empty also makes the tag button's dismiss listener show
     * the inactive grey background.
     */
    public String customerSignStatus = null;
    /**
     * Empty or "1" to "6" from rclSortStr; empty shows the sort button as inactive.
     */
    public String orderbyType = null;

    /**
     * Service time range copied from the first selection with a non-empty start; the end is taken
     * from that same selection even when it is empty.
     */
    private String startLastServiceTime = null;
    private String endLastServiceTime = null;

    private String preference = null;

    /**
     * Scope display values kept from the last scope event and forwarded to the detail screen
     * opened from llCustomerTagCheckDetail.
     */
    private String jobOrAreaName;
    private String storetypeName;
    private String name;

    /**
     * 1-based page index; load more increments it before the request, and a failed load-more
     * response decrements it so the next attempt asks for the same page.
     */
    public int pageNo = 1;
    /**
     * Items per request; the end-of-data checks compare each page's length with the literal 5,
     * which equals this value. With 12 matching customers the pages hold 5, 5 and 2 items, and the
     * 2-item page sets noMoreData.
     */
    public int pageSize = 5;
    /**
     * True once a page came back with fewer than 5 items; load more then finishes at once with
     * NO_MORE and sends no request.
     */
    private boolean noMoreData = false;
    /**
     * Origin of the pending request: null for the first load or a filter or scope change, true for
     * pull-down, false for load more; the response callback uses it to choose replace or append
     * and which animation to finish.
     */
    public Boolean pullToRefresh;


    @BindView(R.id.ll_select_root)
    LinearLayout llSelectRoot;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    /**
     * All three popups open below llSelectRoot; onClick keeps at most one of them open.
     */
    private CustomerMoreSelectPopupWindow customerMoreSelectPopupWindow;
    private CustomerSelectConditionPopupWindow tagPopupWindow, sortPopupWindow;
    private DialogFragment dialogFragment;
    @BindView(R.id.rl_more_select)
    RelativeLayout rlMoreSelect;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.ll_customer_tag_check_detail)
    LinearLayout llCustomerTagCheckDetail;
    @BindView(R.id.rv_ac_customer_unit)
    PulledRecyclerView mRecyclerView;
    private LinearLayoutManager mManager;
    /**
     * Finishes refresh and load-more animations: REFRESH_RESULT is set first and then onRefresh or
     * onLoadMore is called with the container.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Backing list for the adapter; a pull-down refresh swaps it for the list object carried by
     * the response.
     */
    public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();
    //filter
    @BindView(R.id.rl_search_root)
    RelativeLayout rlSearchRoot;
    @BindView(R.id.ll_customer_file)
    LinearLayout llCustomerFile;
    @BindView(R.id.rl_search_go)
    RelativeLayout rlSearchGo;
    @BindView(R.id.ll_no_permissions)
    LinearLayout llNoPermissions;
    @BindView(R.id.img_select_go)
    ImageView imgSelectGo;

    //filter 标记
    @BindView(R.id.rl_arrow_customer_tag)
    RelativeLayout rlArrowCustomerTag;
    @BindView(R.id.img_arrow_customer_tag)
    ImageView imgArrowCustomerTag;
    @BindView(R.id.tv_arrow_customer_tag)
    TextView tvArrowCustomerTag;
    @BindView(R.id.ll_arrow_customer_tag)
    LinearLayout llArrowCustomerTag;

    //filter 更多筛选
    @BindView(R.id.tv_more_select)
    TextView tvMoreSelect;
    @BindView(R.id.img_arrow_more_select)
    ImageView imgArrowMoreSelect;
    @BindView(R.id.ll_more_select)
    LinearLayout llMoreSelect;

    //filter 排序
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;

    @BindView(R.id.tv_customer_statistic)
    TextView tvCustomerStatistic;

    //刷新提示
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;

    private List<CustomerSelectBean> list;
    /**
     * Current more-filter selections; the same instance goes to the popup at creation and on every
     * opening, is emptied and refilled on popup confirm, and is replaced by the sleep-filter
     * event's list.
     */
    private List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    private ActivityResultLauncher launcher;
    /**
     * Request code for the WXEntryActivity screen; its result is handled only when resultCode is
     * 200.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;//发送微信聊天
    /**
     * Second WeChat request code; onActivityResult handles it whatever the result code.
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT_TWO = 6;// 第二次发送微信

    //当进入发送短信，打电话时，权限被拒绝时提示权限对话框。
    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1; //发送短信
    /**
     * Request code shared by every PermissionHelper request here and by the annotated success and
     * fail methods.
     */
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration happens before mFloatButton and mAdapter are assigned, so a sticky scope
        // event delivered during registration meets the handler's null guard and is skipped; the
        // isRegistered check stops EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The role string read here is parsed with Integer.valueOf when the adapter is built, so
        // it must be numeric.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new CustomerListImpl(this);
        mFloatButton = getRootView().findViewById(R.id.jlv_customer_list_ac_float_action);
        mFloatButton.setActivity(getActivity(), 2);
        setOnTouch();
        // Role "4" hides the float button; the role "5" check runs afterwards and also hides file,
        // search and list, showing the no-permission panel instead.
        if(!"4".equals(mUserTable.getXbrole())){
            mFloatButton.setVisibility(View.VISIBLE);
        }else {
            mFloatButton.setVisibility(View.GONE);
        }
        //身份为导购,没有权限添加客户、查看客户单体、客户档案、客户搜索
        if ("5".equals(mUserTable.getXbrole())) {
            llCustomerFile.setVisibility(View.GONE);
            mFloatButton.setVisibility(View.GONE);
            rlSearchRoot.setVisibility(View.GONE);
            mRefreshContainer.setVisibility(View.GONE);
            llNoPermissions.setVisibility(View.VISIBLE);
        }
        // A null extra leaves aiType null, which sends no AI filter.
        aiType = getActivity().getIntent().getStringExtra("aiType");
        isClickAllotCustomer = false;
        // The tag and sort popups differ only in the third argument; their choices are decoded by
        // rclTagStr and rclSortStr respectively.
        tagPopupWindow = new CustomerSelectConditionPopupWindow(getActivity(), "", "1");
        sortPopupWindow = new CustomerSelectConditionPopupWindow(getActivity(), "", "2");
        // Gets the live selectBeanList instance and the anchor row, so confirmed selections are
        // seen by both sides.
        customerMoreSelectPopupWindow = new CustomerMoreSelectPopupWindow(mContext, selectBeanList, llSelectRoot);
        mAdapter = new NewCustomerListRvAdapter(getActivity(), Integer.valueOf(mUserTable.getXbrole()));
        mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        // Each callback stores the customer id before leaving the app, because the follow-up
        // prompt that appears on return reads mCustomerId.
        mAdapter.setOnPhoneClickListener(new NewCustomerListRvAdapter.OnPhoneClickListener() {
            @Override
            public void sendSmsChat(String mobile, long customerId) {
                // Both SMS permissions are required because, after the SMS screen returns,
                // onActivityResult reads the SMS provider to look for a sent message.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.SEND_SMS)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_SMS)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The customer id is saved only on the granted path, just before the screen is
                    // launched under request code 1.
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
                    sendIntent.putExtra("sms_body", "");
                    mCustomerId = customerId;
                    startActivityForResult(sendIntent, REQUEST_CODE_SEND_SMS_WET_CHAT);
                } else {
                    ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启短信权限");
                    // Asks for all five permissions that the call, SMS and call-log features use;
                    // the result arrives in onRequestPermissionsResult.
                    PermissionHelper.with(mActivity).requestCode(CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.RECEIVE_SMS,
                            Manifest.permission.SEND_SMS,
                            Manifest.permission.READ_SMS,
                            Manifest.permission.READ_CALL_LOG
                    ).request();
                }
            }

            @Override
            public void callPhoneChat(String mobile, long customerId) {
                // ACTION_CALL places the call directly without a dialer step, which is why
                // CALL_PHONE is checked first.
                final Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper.with(mActivity).requestCode(CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.RECEIVE_SMS,
                            Manifest.permission.SEND_SMS,
                            Manifest.permission.READ_SMS,
                            Manifest.permission.READ_CALL_LOG
                    ).request();
                    ToastUtils.showToast(mActivity, "为了你工作的方便，请你开启电话和通话记录权限");
                    return;
                }
                //点击拨打电话
                mCallStateIdle = true;
                mCallMobile = mobile;
                mCustomerId = customerId;
                mActivity.startActivity(mIntent);
            }

            @Override
            public void sendWxChat(long customerId) {
                // Opens the share screen with flag "0" and a single-space text; the outcome
                // returns under REQUEST_CODE_SEND_WET_CHAT.
                Intent mIntent = new Intent(mActivity, WXEntryActivity.class);
                mIntent.putExtra("flag", "0");
                mIntent.putExtra("content", " ");
                mCustomerId = customerId;
                startActivityForResult(mIntent, REQUEST_CODE_SEND_WET_CHAT);//进入微信分享页面.

            }

            @Override
            public void sendWechat(long customerId) {
                mCustomerId = customerId;
                // WechatHelper starts the share with this fragment as host and a fixed greeting;
                // the id is stored first for the follow-up prompt.
                WechatHelper.initShareIntent2(CustomerFragment.this, WechatHelper.WECHAT_PKG, "您好");
            }
        });
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // This listener sends the requests: pull-down sets pullToRefresh true and returns to page
        // 1, so the response replaces the list instead of appending.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.findCustomerPage(mUserTable.getToken(), pageNo, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId,
                        startBirth, endBirth, arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                        startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = false;
                // After a short last page the load-more gesture is closed with NO_MORE through the
                // shared listener, with no request and pageNo unchanged.
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Incremented before the request; a failed response takes the step back.
                    pageNo++;
                    mPresenter.findCustomerPage(mUserTable.getToken(), pageNo, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId,
                            startBirth, endBirth, arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                            startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
                }
            }
        });

        // Must run after the popups are built, since it attaches listeners to them.
        initEvent();
        // null selects the first-load branch in the response callback; the progress dialog started
        // below is closed there.
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.findCustomerPage(mUserTable.getToken(), pageNo, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId, startBirth, endBirth,
                arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
        startProgressDialog();
        // Opens the detail screen with a fixed sign status "1" and title plus the current scope;
        // the scope ids are added as text only when set.
        llCustomerTagCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (mStaffId != null) {
                    bundle.putString("mStaffId", mStaffId + "");
                }
                if (mStoreId != null) {
                    bundle.putString("mStoreId", mStoreId + "");
                }
                bundle.putString("customerSignStatus", "1");
                bundle.putString("storetypeCode", storeTypeCodeNew);
                bundle.putString("name",name);
                bundle.putString("storetypeName",storetypeName);
                bundle.putString("jobOrAreaName",jobOrAreaName);
                bundle.putString("title", "心动期");
                startActivity(new Intent(getActivity(), CustomerFromOperatingActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Wires button clicks to onClick, restores button backgrounds when a popup closes, and turns
     * each popup's confirmed choice into filter fields followed by a page-1 reload.
     */
    private void initEvent() {
        llCustomerFile.setOnClickListener(this);
        rlSearchGo.setOnClickListener(this);
        imgSelectGo.setOnClickListener(this);

        llArrowCustomerTag.setOnClickListener(this);
        llMoreSelect.setOnClickListener(this);
        llSort.setOnClickListener(this);
        // When the tag popup closes, the outer row goes back to its plain background and the inner
        // one is orange only while customerSignStatus is non-empty.
        tagPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llArrowCustomerTag.setBackgroundResource(R.drawable.bg_customer_f2);
                if (TextUtils.isEmpty(customerSignStatus)) {
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_gray_16_eb);
                } else {
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_orange16);
                }
            }
        });
        // The more-filter button stays orange while at least one selection exists.
        customerMoreSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llMoreSelect.setBackgroundResource(R.drawable.bg_customer_f2);
                if (selectBeanList != null && selectBeanList.size() > 0) {
                    rlMoreSelect.setBackgroundResource(R.drawable.bg_orange16);
                } else {
                    rlMoreSelect.setBackgroundResource(R.drawable.bg_gray_16_eb);
                }
            }
        });
        // The sort button stays orange while orderbyType is non-empty.
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llSort.setBackgroundResource(R.drawable.bg_customer_f2);
                if (TextUtils.isEmpty(orderbyType)) {
                    rlSort.setBackgroundResource(R.drawable.bg_gray_16_eb);
                } else {
                    rlSort.setBackgroundResource(R.drawable.bg_orange16);
                }
            }
        });
        tagPopupWindow.setOnCheckListener(new CustomerSelectConditionPopupWindow.OnPopClickListener() {
            @Override
            public void onClick(String content) {
                // Empty content clears the tag filter and greys the button; otherwise the label is
                // turned into its code and shown in orange.
                if (TextUtils.isEmpty(content)) {
                    customerSignStatus = "";
                    tvArrowCustomerTag.setText("客户标记");
                    tvArrowCustomerTag.setTextColor(getActivity().getResources().getColor(R.color.color_gray6));
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_gray_16_eb);
                    imgArrowCustomerTag.setImageResource(R.drawable.icon_arrow_down_gray);
                } else {
                    customerSignStatus = rclTagStr(content);
                    tvArrowCustomerTag.setText(content);
                    tvArrowCustomerTag.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_orange16);
                    imgArrowCustomerTag.setImageResource(R.drawable.icon_arrow_down_orange);
                }
                // Any tag change restarts at page 1 as a first load, so the response replaces the
                // list.
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId, startBirth, endBirth,
                        arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                        startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
                startProgressDialog();
            }
        });

        // Elements are copied into selectBeanList rather than keeping the callback's list, so the
        // field stays the same object the popup already holds.
        customerMoreSelectPopupWindow.setOnCheckListener(list -> {
            if (list != null && list.size() > 0) {
                selectBeanList.clear();
                for (int i = 0; i < list.size(); i++) {
                    selectBeanList.add(list.get(i));
                }
                tvMoreSelect.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                rlMoreSelect.setBackgroundResource(R.drawable.bg_orange16);
                imgArrowMoreSelect.setImageResource(R.drawable.icon_arrow_down_orange);
            } else {
                selectBeanList.clear();
                tvMoreSelect.setTextColor(getActivity().getResources().getColor(R.color.color_gray6));
                rlMoreSelect.setBackgroundResource(R.drawable.bg_gray_16_eb);
                imgArrowMoreSelect.setImageResource(R.drawable.icon_arrow_down_gray);
            }
            // Each block below scans all selections for one criterion: the first selection with a
            // non-empty value decides it, while selections without a value set it to null and the
            // scan goes on. With selections [balance only, sleep "2个月未到店"] the first sets
            // mSleepCustomerType to null and the second sets "2" and stops.
            if (selectBeanList != null && selectBeanList.size() != 0) {
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                        // A non-empty label outside the three known ones sets null and keeps
                        // scanning later selections.
                        if ("1个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                            mSleepCustomerType = "1";
                            break;
                        } else if ("2个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                            mSleepCustomerType = "2";
                            break;
                        } else if ("3个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                            mSleepCustomerType = "3";
                            break;
                        } else {
                            mSleepCustomerType = null;
                        }
                    } else {
                        mSleepCustomerType = null;
                    }
                }

                // Start and end are taken from the same selection; the end is copied even when it
                // is empty.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                        startLastServiceTime = selectBeanList.get(i).getStartLastServiceTime();
                        endLastServiceTime = selectBeanList.get(i).getEndLastServiceTime();
                        break;
                    } else {
                        startLastServiceTime = null;
                        endLastServiceTime = null;
                    }
                }

                // The four known balance labels give "1" to "4"; any other label sets null and the
                // scan continues.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                        if ("100 ~ 3千".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "1";
                            break;
                        } else if ("3千~ 1万".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "2";
                            break;
                        } else if ("1万~ 5万".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "3";
                            break;
                        } else if ("5万及以上".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "4";
                            break;
                        } else {
                            mBalanceType = null;
                        }
                    } else {
                        mBalanceType = null;
                    }
                }

                // The preference is written on every step: empty selections write "", the first
                // card id is written and stops the scan, so it ends as that id or "".
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCardId())) {
                        mCardRankId = selectBeanList.get(i).getCardId();
                        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", mCardRankId);
                        break;
                    } else {
                        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG","");
                        mCardRankId = null;
                    }
                }

                // The first selection with birth text decides all three birth fields. With start
                // time 0 and a start-time string present, startBirth and endBirth become null
                // while mStartBirth still takes the string.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        if (selectBeanList.get(i).getStartTime() != 0) {
                            startBirth = String.valueOf(selectBeanList.get(i).getStartTime());
                            endBirth = String.valueOf(selectBeanList.get(i).getEndTime());
                        } else {
                            startBirth = null;
                            endBirth = null;
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getmStartTime())) {
                            mStartBirth = selectBeanList.get(i).getmStartTime();
                        } else {
                            mStartBirth = null;
                        }
                        break;
                    } else {
                        startBirth = null;
                        endBirth = null;
                        mStartBirth = null;
                    }
                }

                // Unlike the sleep and balance loops, a non-empty unknown visit label sets null
                // and ends the scan at once.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                        if ("1次".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "1";
                            break;
                        } else if ("2次".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "2";
                            break;
                        } else if ("3次及以上".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "3";
                            break;
                        } else {
                            arriveTimes = null;
                            break;
                        }
                    } else {
                        arriveTimes = null;
                    }
                }

                // month() turns the label into a two-digit code, such as "7月" to "07".
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                        arriveMonth = month(selectBeanList.get(i).getArriveMonth());
                        break;
                    } else {
                        arriveMonth = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStoreId())) {
                        arriveStoreId = selectBeanList.get(i).getStoreId();
                        break;
                    } else {
                        arriveStoreId = null;
                    }
                }

                // A non-empty label that is neither known customer type neither assigns nor stops
                // the scan, so if no later selection is empty or known, the previous customerType
                // value stays.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                        if ("所属顾客".equals(selectBeanList.get(i).getCustomerType())) {
                            customerType = "1";
                            break;
                        } else if ("服务过的顾客".equals(selectBeanList.get(i).getCustomerType())) {
                            customerType = "2";
                            break;
                        }
                    } else {
                        customerType = null;
                    }
                }

                // Same pattern for the AI type: the two known labels give "1" or "2", an unknown
                // non-empty label changes nothing.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                        if ("近期可能充值的顾客".equals(selectBeanList.get(i).getCustomerAIType())) {
                            aiType = "1";
                            break;
                        } else if ("近期可能消费的顾客".equals(selectBeanList.get(i).getCustomerAIType())) {
                            aiType = "2";
                            break;
                        }
                    } else {
                        aiType = null;
                    }
                }

                // Store type code is copied unchanged and logged.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStoretypeCode())) {
                        storeTypeCode = selectBeanList.get(i).getStoretypeCode();
                        LogUtils.getInstance().info("storeTypeCode=========" + selectBeanList.get(i).getStoretypeCode());
                        break;
                    } else {
                        storeTypeCode = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                        level = selectBeanList.get(i).getCustomerLevel();
                        break;
                    } else {
                        level = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                        preference = selectBeanList.get(i).getPreference();
                        break;
                    } else {
                        preference = null;
                    }
                }
            } else {
                // No selections clears every more-filter field and the card preference; the tag,
                // sort and scope fields belong to other controls and are kept.
                mSleepCustomerType = null;
                mBalanceType = null;
                mCardRankId = null;
                startBirth = null;
                endBirth = null;
                mStartBirth = null;
                arriveTimes = null;
                arriveStoreId = null;
                arriveMonth = null;
                customerType = null;
                aiType = null;
                storeTypeCode = null;
                level = null;
                startLastServiceTime = null;
                endLastServiceTime = null;
                preference = null;
                SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
            }

            // Each confirm restarts at page 1 as a first load with all current filters.
            pullToRefresh = null;
            pageNo = 1;
            mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId, startBirth, endBirth,
                    arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                    startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
            startProgressDialog();
        });
        sortPopupWindow.setOnCheckListener(new CustomerSelectConditionPopupWindow.OnPopClickListener() {
            @Override
            public void onClick(String content) {
                // Empty content clears the sort and restores the grey label and arrow; otherwise
                // the label becomes a code from rclSortStr and is shown in orange.
                if (TextUtils.isEmpty(content)) {
                    orderbyType = "";
                    tvSort.setText("排序");
                    tvSort.setTextColor(getActivity().getResources().getColor(R.color.color_gray6));
                    rlSort.setBackgroundResource(R.drawable.bg_gray_16_eb);
                    Drawable drawable = getActivity().
                            getResources().getDrawable(R.drawable.icon_arrow_down_gray);
                    // setCompoundDrawables draws the drawable with the bounds it already has, so
                    // bounds are set to its minimum size first; with zero bounds the arrow would
                    // not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvSort.setCompoundDrawables(null, null, drawable, null);
                } else {
                    orderbyType = rclSortStr(content);
                    tvSort.setText(content);
                    tvSort.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                    rlSort.setBackgroundResource(R.drawable.bg_orange16);
                    Drawable drawable = getActivity().
                            getResources().getDrawable(R.drawable.icon_arrow_down_orange);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvSort.setCompoundDrawables(null, null, drawable, null);
                }
                // A new sort order restarts at page 1 as a first load.
                pullToRefresh = null;
                pageNo = 1;
                mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId, startBirth,
                        endBirth, arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                        startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
                startProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so a popup is not opened and closed in the same burst.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_search_go:
                // The search screen gets a marker naming this list as its source and empty
                // starting text.
                Intent mIntent = new Intent(getActivity(), CustomerSearchNewActivity.class);
                mIntent.putExtra("goToCustomerSearchActivityType", "CustomerListActivity");
                mIntent.putExtra("goToCustomerSearchActivityContent", "");
                startActivity(mIntent);
                break;
            case R.id.ll_customer_file:
                startActivity(new Intent(getActivity(), CustomerUnitProjectFileActivity.class));
                break;
            case R.id.ll_arrow_customer_tag:
                // The other two popups are closed first so only one is open; tapping the button of
                // the open popup closes it.
                if (customerMoreSelectPopupWindow.isShowing()) {
                    customerMoreSelectPopupWindow.dismiss();
                }
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss();
                }
                if (tagPopupWindow.isShowing()) {
                    tagPopupWindow.dismiss();
                } else {
                    llArrowCustomerTag.setBackgroundResource(R.drawable.bg_gray_16_eb_half);
                    rlArrowCustomerTag.setBackgroundResource(R.drawable.bg_gray_16_white);
                    // The stored code is turned back into its label so the popup can preselect the
                    // current choice.
                    tagPopupWindow.setCondition(rclTagBackStr(customerSignStatus));
                    tagPopupWindow.showAsDropDown(llSelectRoot);
                }
                break;
            case R.id.ll_more_select:
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss();
                }
                if (tagPopupWindow.isShowing()) {
                    tagPopupWindow.dismiss();
                }
                if (customerMoreSelectPopupWindow.isShowing()) {
                    customerMoreSelectPopupWindow.dismiss();
                } else {
                    // The popup is given the current selections before showing; the button
                    // backgrounds change only if the popup actually opened.
                    customerMoreSelectPopupWindow.setSelectBeanList(selectBeanList);
                    customerMoreSelectPopupWindow.showAsDropDown(llSelectRoot);
                    if (customerMoreSelectPopupWindow.isShowing()) {
                        llMoreSelect.setBackgroundResource(R.drawable.bg_gray_16_eb_half);
                        rlMoreSelect.setBackgroundResource(R.drawable.bg_gray_16_white);
                    }
                }
                break;
            case R.id.ll_sort:
                if (customerMoreSelectPopupWindow.isShowing()) {
                    customerMoreSelectPopupWindow.dismiss();
                }
                if (tagPopupWindow.isShowing()) {
                    tagPopupWindow.dismiss();
                }
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss();
                } else {
                    llSort.setBackgroundResource(R.drawable.bg_gray_16_eb_half);
                    rlSort.setBackgroundResource(R.drawable.bg_gray_16_white);
                    // Preselects the current sort label, or nothing when no sort is set.
                    sortPopupWindow.setCondition(rclSortBackStr(orderbyType));
                    sortPopupWindow.showAsDropDown(llSelectRoot);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND; 1.0 leaves the
     * window fully opaque.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Turns one of the three tag labels into "1", "2" or "3"; any other text gives "", which the
     * request treats as no tag.
     */
    private String rclTagStr(String str) {
        if ("心动期".equals(str)) {
            return "1";
        } else if ("沟通期".equals(str)) {
            return "2";
        } else if ("冷淡期".equals(str)) {
            return "3";
        } else {
            return "";
        }
    }

    /**
     * Inverse of rclTagStr; null or unknown codes give "", so the popup gets no preselection.
     */
    private String rclTagBackStr(String str) {
        if ("1".equals(str)) {
            return "心动期";
        } else if ("2".equals(str)) {
            return "沟通期";
        } else if ("3".equals(str)) {
            return "冷淡期";
        } else {
            return "";
        }
    }

    /**
     * Turns one of the six sort labels into "1" to "6"; unknown text gives "", meaning no sort.
     */
    private String rclSortStr(String str) {
        if ("按折算余额从多到少".equals(str)) {
            return "1";
        } else if ("按折算余额从少到多".equals(str)) {
            return "2";
        } else if ("按到店时间从近到远".equals(str)) {
            return "3";
        } else if ("按到店时间从远到近".equals(str)) {
            return "4";
        } else if ("按充值时间从近到远".equals(str)) {
            return "5";
        } else if ("按充值时间从远到近".equals(str)) {
            return "6";
        } else {
            return "";
        }
    }

    /**
     * Inverse of rclSortStr; null or an unknown code gives "".
     */
    private String rclSortBackStr(String str) {
        if ("1".equals(str)) {
            return "按折算余额从多到少";
        } else if ("2".equals(str)) {
            return "按折算余额从少到多";
        } else if ("3".equals(str)) {
            return "按到店时间从近到远";
        } else if ("4".equals(str)) {
            return "按到店时间从远到近";
        } else if ("5".equals(str)) {
            return "按充值时间从近到远";
        } else if ("6".equals(str)) {
            return "按充值时间从远到近";
        } else {
            return "";
        }
    }


    // 列表滚动时联动悬浮按钮
    private void setOnTouch() {
        // Every scroll step calls onTouchView with (0, 0) and then with 2 and the negated vertical
        // delta, so a scroll with dy 15 passes -15.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mFloatButton.onTouchView(0, 0);
                mFloatButton.onTouchView(2, -dy);
            }
        });
    }

    /**
     * Sticky, so the last scope chosen before registration is delivered when the fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(JurisdictionSectionCustomerBus eventBean) {
        // The button is GONE for roles "4" and "5", so those roles never change scope through this
        // event.
        if (mFloatButton == null)
            return;
        if (mFloatButton.getVisibility() == View.GONE)
            return;
        // Display values are saved before the branch so the detail screen opened later shows the
        // same scope.
        storeTypeCodeNew = eventBean.storetypeCode;
        jobOrAreaName = eventBean.jobOrAreaName;
        storetypeName = eventBean.storetypeName;
        name = eventBean.name;
        if (mAdapter != null) {
            startProgressDialog();
            // Type 1 carries a staff id and type 2 a store id; the header becomes "name
            // (jobOrAreaName)", or just the name when jobOrAreaName is empty. For name "A" and
            // area "B" it reads "A  (B)".
            if (eventBean.type == 1) {//人员，传的是Staff的ID
                mStaffId = eventBean.id;
                mStoreId = null;
                mAdapter.setHeaderData(eventBean.name + "  (" + eventBean.jobOrAreaName + ")");
                if (!TextUtils.isEmpty(eventBean.jobOrAreaName)) {
                    mHeaderRange.setText(eventBean.name + "  (" + eventBean.jobOrAreaName + ")");
                } else {
                    mHeaderRange.setText(eventBean.name);
                }
            } else if (eventBean.type == 2) {//门店，传的是门店的ID
                mStoreId = eventBean.id;
                mStaffId = null;
                mAdapter.setHeaderData(eventBean.name + "  (" + eventBean.jobOrAreaName + ")");
                if (!TextUtils.isEmpty(eventBean.jobOrAreaName)) {
                    mHeaderRange.setText(eventBean.name + "  (" + eventBean.jobOrAreaName + ")");
                } else {
                    mHeaderRange.setText(eventBean.name);
                }
            } else {
                // Any other type clears both ids; the header shows the jurisdiction label,
                // prefixed with the store type name when one is given.
                mStoreId = null;
                mStaffId = null;
                if (StringUtils.isEmpty(eventBean.storetypeName)) {
                    mAdapter.setHeaderData("管辖范围");
                    mHeaderRange.setText("管辖范围");
                } else {
                    mAdapter.setHeaderData(eventBean.storetypeName + "-管辖范围");
                    mHeaderRange.setText(eventBean.storetypeName + "-管辖范围");
                }
            }
            // Reloads page 1 with all other filters kept; the progress dialog started above is
            // closed by the response.
            pullToRefresh = null;
            pageNo = 1;
            mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId, startBirth, endBirth,
                    arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                    startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(SleepCustomerFilterBus message) {
        if (mAdapter != null) {
            // The event's list becomes the selection set; the popup picks it up through
            // setSelectBeanList on its next opening, and the filter button colors are not changed
            // here.
            selectBeanList = message.list;
            if (selectBeanList != null && selectBeanList.size() != 0) {
                // The decode below matches the more-filter listener block for block, except for
                // the AI type.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                        if ("1个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                            mSleepCustomerType = "1";
                            break;
                        } else if ("2个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                            mSleepCustomerType = "2";
                            break;
                        } else if ("3个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                            mSleepCustomerType = "3";
                            break;
                        } else {
                            mSleepCustomerType = null;
                        }
                    } else {
                        mSleepCustomerType = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStartLastServiceTime())) {
                        startLastServiceTime = selectBeanList.get(i).getStartLastServiceTime();
                        endLastServiceTime = selectBeanList.get(i).getEndLastServiceTime();
                        break;
                    } else {
                        startLastServiceTime = null;
                        endLastServiceTime = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                        if ("100 ~ 3千".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "1";
                            break;
                        } else if ("3千~ 1万".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "2";
                            break;
                        } else if ("1万~ 5万".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "3";
                            break;
                        } else if ("5万及以上".equals(selectBeanList.get(i).getBalanceName())) {
                            mBalanceType = "4";
                            break;
                        } else {
                            mBalanceType = null;
                        }
                    } else {
                        mBalanceType = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCardId())) {
                        mCardRankId = selectBeanList.get(i).getCardId();
                        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", mCardRankId);
                        break;
                    } else {
                        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG","");
                        mCardRankId = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        if (selectBeanList.get(i).getStartTime() != 0) {
                            startBirth = String.valueOf(selectBeanList.get(i).getStartTime());
                            endBirth = String.valueOf(selectBeanList.get(i).getEndTime());
                        } else {
                            startBirth = null;
                            endBirth = null;
                        }
                        if (!TextUtils.isEmpty(selectBeanList.get(i).getmStartTime())) {
                            mStartBirth = selectBeanList.get(i).getmStartTime();
                        } else {
                            mStartBirth = null;
                        }
                        break;
                    } else {
                        startBirth = null;
                        endBirth = null;
                        mStartBirth = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                        if ("1次".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "1";
                            break;
                        } else if ("2次".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "2";
                            break;
                        } else if ("3次及以上".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "3";
                            break;
                        } else {
                            arriveTimes = null;
                            break;
                        }
                    } else {
                        arriveTimes = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                        arriveMonth = month(selectBeanList.get(i).getArriveMonth());
                        break;
                    } else {
                        arriveMonth = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStoreId())) {
                        arriveStoreId = selectBeanList.get(i).getStoreId();
                        break;
                    } else {
                        arriveStoreId = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                        if ("所属顾客".equals(selectBeanList.get(i).getCustomerType())) {
                            customerType = "1";
                            break;
                        } else if ("服务过的顾客".equals(selectBeanList.get(i).getCustomerType())) {
                            customerType = "2";
                            break;
                        }
                    } else {
                        customerType = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                        // The AI label is copied as text here, while the popup listener turns it
                        // into "1" or "2".
                        aiType = selectBeanList.get(i).getCustomerAIType();
                        break;
                    } else {
                        aiType = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStoretypeCode())) {
                        storeTypeCode = selectBeanList.get(i).getStoretypeCode();
                        LogUtils.getInstance().info("storeTypeCode=========" + selectBeanList.get(i).getStoretypeCode());
                        break;
                    } else {
                        storeTypeCode = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerLevel())) {
                        level = selectBeanList.get(i).getCustomerLevel();
                        break;
                    } else {
                        level = null;
                    }
                }

                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                        preference = selectBeanList.get(i).getPreference();
                        break;
                    } else {
                        preference = null;
                    }
                }
            } else {
                mSleepCustomerType = null;
                mBalanceType = null;
                mCardRankId = null;
                startBirth = null;
                endBirth = null;
                mStartBirth = null;
                arriveTimes = null;
                arriveStoreId = null;
                arriveMonth = null;
                customerType = null;
                aiType = null;
                storeTypeCode = null;
                level = null;
                startLastServiceTime = null;
                endLastServiceTime = null;
                preference = null;
                SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
            }

            // Restarts at page 1 as a first load with the decoded filters.
            pullToRefresh = null;
            pageNo = 1;
            mPresenter.findCustomerPage(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId, startBirth, endBirth,
                    arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level,
                    startLastServiceTime, endLastServiceTime, preference, customerSignStatus, orderbyType);
            startProgressDialog();
        }
    }

    /**
     * Month labels "2月" to "12月" give two-digit codes; any other text, including "1月", gives "01".
     * A null argument would make the string switch throw, and callers pass only non-empty values.
     */
    private String month(String s) {
        switch (s) {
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus message) {
        // Runs only when the event reports idle and a call was placed from this list.
        if (message.callStateIdle && mCallStateIdle) {
            // Pauses the delivering main thread for one second before the call log is read.
            SystemClock.sleep(1000);
            // Cleared before the permission check, so a single hang-up is handled at most once
            // even when permission is missing.
            mCallStateIdle = false;
            // Without CALL_PHONE or READ_CALL_LOG the toast is shown and the call log is not queried.
            if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.READ_CALL_LOG)
                    != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getActivity().getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                return;
            }
            // Newest calls first, reading duration, type, date and number.
            final Cursor cursor = getActivity().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER},
                    null, null, CallLog.Calls.DATE + " DESC");
            // The cursor is handed to the activity's managed-cursor lifecycle and is not closed
            // here.
            getActivity().startManagingCursor(cursor);
            // The log scan runs on a worker thread; only the dialog is posted back to the main
            // thread.
            ThreadUtils.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    if (cursor == null) {
                        return;
                    }
                    // Walks every entry and looks only at those whose number equals the dialed
                    // one; entries from other days are skipped.
                    for (boolean hasRecord = cursor.moveToFirst(); hasRecord; hasRecord = cursor.moveToNext()) {
                        @SuppressLint("Range") String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                        if (number.equals(mCallMobile)) {
                            @SuppressLint("Range") int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                            // callDate is used only to skip calls that were not made today.
                            @SuppressLint("Range") long callDate = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                            if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(callDate, System.currentTimeMillis())) {
                            } else {
                                continue;
                            }
                            @SuppressLint("Range") long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
                            // Type 2 is the call log's outgoing type, and a positive duration
                            // means the call connected; an outgoing 0-second entry is skipped and
                            // older entries are checked.
                            if (type == 2 && duration > 0) {
                                final Long customerId = mCustomerId;
                                // The dialog is built on the main thread because it is a UI
                                // component.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TextViewDialog textViewDialog = new TextViewDialog(getActivity());
                                        textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                        textViewDialog.show();
                                        textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                                            @Override
                                            public void onClick(boolean confirm) {
                                                if (confirm) {
                                                    Intent intent = new Intent(getActivity(), CustomerInfoFollowRecordActivity.class);
                                                    intent.putExtra("CustomerId", String.valueOf(customerId));
                                                    startActivity(intent);
                                                    // Confirming clears the contact fields again after
                                                    // opening the record screen.
                                                    mCustomerId = null;
                                                    mCallStateIdle = false;
                                                    mCallMobile = null;
                                                }
                                            }
                                        });
                                    }
                                });
                                // Only the first qualifying entry raises a prompt.
                                break;
                            }
                        }
                    }
                    // Runs on the worker thread right after the loop, whether or not a dialog was
                    // posted, so the call state is cleared once per handled hang-up; the prompt
                    // keeps its own copy of the customer id.
                    mCustomerId = null;
                    mCallStateIdle = false;
                    mCallMobile = null;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus deliveries to the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Resets the two customer preferences this list writes, the card tag back to empty.
        SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 10000);
        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the SMS screen counts whether it reports OK or CANCELED.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            // Columns are read by index 0 to 3 in projection order; no sort order is given.
            Cursor cursor = getActivity()
                    .getContentResolver()
                    .query(
                            Uri.parse("content://sms"),
                            new String[]{"address", "date", "type", "body"},
                            null,
                            null,
                            null
                    );
            // The label lets the break leave the whole if-block after the first prompt.
            DataPeopleHandle:
            if (cursor != null && cursor.getCount() >= 1) {
                while (cursor.moveToNext()) {
                    String address = cursor.getString(0);
                    long date = cursor.getLong(1);
                    String type = cursor.getString(2);
                    String body = cursor.getString(3);
                    // 判断今天是否发过短信
                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis())
                            && type.equals("2")
                    ) {
                        // Type "2" is the SMS provider's sent type; any message sent today
                        // triggers the prompt, and the address is not compared with the customer's
                        // number.
                        TextViewDialog textViewDialog = new TextViewDialog(getActivity());
                        textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                        textViewDialog.show();
                        textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean confirm) {
                                if (confirm) {
                                    Intent intent = new Intent(getActivity(), CustomerInfoFollowRecordActivity.class);
                                    intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                    startActivity(intent);
                                    mCustomerId = null;
                                }
                            }
                        });
                        break DataPeopleHandle;
                    }
                }
            }
            // The cursor is closed on every path once the scan ends.
            if (cursor != null) {
                cursor.close();
            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            // The share screen returns its outcome as text in the "resultCode" extra; it is parsed
            // to an int and matched against the WeChat SDK error codes, and codes not listed are
            // ignored.
            switch (Integer.valueOf(data.getStringExtra("resultCode"))) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getActivity().getApplicationContext(), "微信发送拒绝");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getActivity().getApplicationContext(), "微信发送失败");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Only a successful send offers the follow-up record prompt.
                    TextViewDialog textViewDialog = new TextViewDialog(getActivity());
                    textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textViewDialog.show();
                    textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(getActivity(), CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                startActivity(intent);
                                mCustomerId = null;
                            }
                        }
                    });
                    break;
            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT_TWO) {
            // When checkTime returns false only the tip dialog is shown and no follow-up prompt
            // appears.
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(mActivity);
                dialog.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).setIsCanceledOnTouchOutside(false).show(Gravity.CENTER, 0, 0);
            } else {
                TextViewDialog textViewDialog = new TextViewDialog(getActivity());
                textViewDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            // Built with mContext here, while the other prompts use getActivity().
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
    public void onGetCustomerListByCustomerListActivity(BaseBean<CustomerListBean> customerListByCustomerListActivity) {
        // Stopped first so every outcome, including a null result, closes the progress dialog.
        stopProgressDialog();
        if (customerListByCustomerListActivity == null) {
            LogUtils.getInstance().error("Customer获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (customerListByCustomerListActivity.getStatus() == 200) {
            // Fresh load: the same list object is cleared and refilled.
            if (pullToRefresh == null) {//首次加载
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(customerListByCustomerListActivity.getData().data);
                if (mList.size() == 0) {
                    // An empty bean is added so the adapter still has a row for its "0 customers"
                    // header.
                    mList.add(new CustomerListBean.CustomerListInfoBean());
                    mAdapter.setData(mList, "共0位顾客");
                } else {
                    mAdapter.setData(mList, "共" + customerListByCustomerListActivity.getData().totalCount + "位顾客");
                }
                if (customerListByCustomerListActivity.getData().totalCount != null) {
                    mHeaderTotalNumber.setText("内共" + customerListByCustomerListActivity.getData().totalCount + "位顾客");
                } else {
                    mHeaderTotalNumber.setText("");
                }
                // A page shorter than 5 means the server has no more items.
                if (customerListByCustomerListActivity.getData().data.size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {//下拉刷新，在最上面
                mList.clear();
                // After clearing, mList becomes the response's own list object; later load-more
                // pages are appended to that object.
                mList = customerListByCustomerListActivity.getData().data;
                if (mList.size() == 0) {
                    mList.add(new CustomerListBean.CustomerListInfoBean());
                    mAdapter.setData(mList, "共0位顾客");
                } else {
                    mAdapter.setData(mList, "共" + customerListByCustomerListActivity.getData().totalCount + "位顾客");
                }
                if (customerListByCustomerListActivity.getData().totalCount != null) {
                    mHeaderTotalNumber.setText("内共" + customerListByCustomerListActivity.getData().totalCount + "位顾客");
                } else {
                    mHeaderTotalNumber.setText("");
                }
                // Closes the pull-down animation as successful.
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
                if (customerListByCustomerListActivity.getData().data.size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (!pullToRefresh) {//上拉加载更多，在最下面
                // The whole page is appended to mList, while the adapter receives only the new
                // page.
                mList.addAll(customerListByCustomerListActivity.getData().data);
                if (mList.size() == 0) {
                    mList.add(new CustomerListBean.CustomerListInfoBean());
                    mAdapter.addData(mList, "共0位顾客");
                } else {
                    mAdapter.addData(customerListByCustomerListActivity.getData().data, "共" + customerListByCustomerListActivity.getData().totalCount + "位顾客");
                }
                if (customerListByCustomerListActivity.getData().totalCount != null) {
                    mHeaderTotalNumber.setText("内共" + customerListByCustomerListActivity.getData().totalCount + "位顾客");
                } else {
                    mHeaderTotalNumber.setText("");
                }
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
                if (customerListByCustomerListActivity.getData().data.size() < 5) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            }
        } else if (customerListByCustomerListActivity.getStatus() == 401) {
            // A 401 status opens the login screen and shows the server message.
            LogUtils.getInstance().error("从Customer的onGetCustomerListByCustomerListActivity方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), customerListByCustomerListActivity.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), customerListByCustomerListActivity.getMsg());
            // A failed pull-down closes the refresh view as failed.
            if ((pullToRefresh != null) && pullToRefresh) {
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                // Only load more (false) steps pageNo back; a failed first load keeps page 1 but
                // still closes the load-more view as failed.
                if (pullToRefresh != null) {
                    pageNo--;
                }
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }


    @Override
    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> beauticianAdviserList) {
        // A null result is only logged and nothing is shown.
        if (beauticianAdviserList == null) {
            LogUtils.getInstance().error("Customer获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (beauticianAdviserList.getStatus() == 200) {
            // Posted sticky before the dialog is created so the dialog can read the adviser and
            // beautician lists.
            EventBus.getDefault().postSticky(new SelectAllocateCustomerBus(beauticianAdviserList.getData()));
            SelectAllocateCustomerDialog dialog = new SelectAllocateCustomerDialog(getActivity());
            dialog.show();
            dialog.setOnAllocateDialogListener(new SelectAllocateCustomerDialog.OnAllocateDialogListener() {
                @Override
                public void onClick(SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean beautician,
                                    SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean adviser) {
                    // Selected ids are joined with commas and the trailing comma removed; the set
                    // {"7", "9"} gives "7,9" in the set's iteration order.
                    Set<String> customerIds = mAdapter.customerIds;
                    StringBuilder customerIdStr = new StringBuilder();
                    for (String customerId : customerIds) {
                        customerIdStr.append(customerId).append(",");
                    }
                    customerIdStr.deleteCharAt(customerIdStr.length() - 1);
                    // The adviser id goes before the beautician id.
                    mPresenter.commitBeauticianAdviser(mUserTable.getToken(), customerIdStr.toString(), adviser.getId() + "", beautician.getId() + "");
                }
            });
        } else if (beauticianAdviserList.getStatus() == 401) {
            LogUtils.getInstance().error("从Customer的onGetBeauticianAdviserList方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), beauticianAdviserList.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), beauticianAdviserList.getMsg());
        }
    }

    @Override
    public void onCommitBeauticianAdviser(BaseBean mBaseBean) {
        if (mBaseBean == null) {
            LogUtils.getInstance().error("Customer店长分配顾问与美容师请求baseBean为空!!!");
            return;
        }
        if (mBaseBean.getStatus() == 200) {
            //分配成功后重置adapter的选中状态和背景
            if (mAdapter != null) {
                // With the flag true the adapter gets false; selection state is then reset and the
                // flag cleared.
                mAdapter.setGrayBg(!isClickAllotCustomer);
                mAdapter.setInitUnAllocateState();
                isClickAllotCustomer = false;
            }
            ToastUtils.showToast(getActivity().getApplicationContext(), "分配成功");
        } else if (mBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从Customer的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), mBaseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), mBaseBean.getMsg());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this fragment, the shared request code, the grant results' permission names and a
        // rationale text to the helper.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION , permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * Nothing further is done once the permissions are granted.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION )
    private void success() {
    }

    /**
     * A refusal asks again for the same five permissions.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        PermissionHelper.with(this).requestCode(CALL_PHONE_SEND_SMS_PERMISSION).requestPermission(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.READ_CALL_LOG
        ).request();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is hidden every open popup is dismissed, and their dismiss listeners
        // restore the button backgrounds.
        if (hidden){
            if(tagPopupWindow!=null){
                tagPopupWindow.dismiss();
            }
            if(sortPopupWindow!=null){
                sortPopupWindow.dismiss();
            }
            if(customerMoreSelectPopupWindow!=null){
                customerMoreSelectPopupWindow.dismiss();
            }
        }
    }
}
