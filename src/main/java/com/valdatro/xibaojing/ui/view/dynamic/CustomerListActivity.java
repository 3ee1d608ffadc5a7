/*
 * Shows a paged, filterable customer list in a RecyclerView inside a pull-to-refresh container,
 * and has an assignment mode for giving selected customers to a beautician and an adviser. Scope
 * and filter changes arrive as EventBus events and are turned into request fields. Every list load
 * goes through mPresenter.getCustomerListByCustomerListActivity with the same argument list, and
 * the reply comes back in onGetCustomerListByCustomerListActivity, where the pullToRefresh flag
 * (null, true or false) selects first-load, refresh or load-more handling. After a call, a text or
 * a share, it checks the call log, the SMS store or the returned result code and may offer a
 * dialog that opens the follow-up record screen for mCustomerId. The isClickAllotCustomer flag
 * tracks assignment mode and blocks the toolbar icons while it is on.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerListRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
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
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectAllocateCustomerDialog;
import com.valdatro.xibaojing.widget.wheelview.model.SelectAllocateCustomerBean;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CustomerListView, so this activity receives the presenter's results through the
 * callbacks below. It also implements View.OnClickListener, so a single onClick serves both the
 * toolbar icons and the assignment buttons.
 */
public class CustomerListActivity extends BaseActivity implements View.OnClickListener, CustomerListView {

    /**
     * ButterKnife fills these fields from the layout ids. initView, initEvent and the other
     * handlers use them without null checks, so they must be bound before initView runs.
     */
    @BindView(R.id.rl_ac_customer_unit_come_back)
    RelativeLayout mReturn;
    @BindView(R.id.rv_ac_customer_unit)
    PulledRecyclerView mRecyclerView;
    /**
     * The sleep-customer icon opens the filter screen. Its drawable switches to an unclickable
     * look while assignment mode is on.
     */
    @BindView(R.id.iv_ac_customer_unit_sleep_customer)
    ImageView mIvCollectList;
    @BindView(R.id.iv_ac_customer_unit_file)
    ImageView mIvFile;
    @BindView(R.id.iv_ac_customer_unit_search)
    ImageView mIvSearch;
    /**
     * The header and footer views of the pull container get a grey background in initView.
     */
    @BindView(R.id.pull_up_to_head_view)
    RelativeLayout pullUpToHeadView;
    @BindView(R.id.x_pull_to_load_more_view)
    RelativeLayout pullUpToLoadView;


    /**
     * 打电话发短信权限编号
     */
    public static final int CALL_PHONE_SEND_SMS_PERMISSION = 0;

    /**
     * 发短信-微信的REQUEST_CODE
     */
    public static final int REQUEST_CODE_SEND_SMS_WET_CHAT = 1;
    /**
     * 请求码
     */
    public static final int REQUEST_CODE_SEND_WET_CHAT = 5;

    /**
     * The pull-to-refresh container. Its refresh and load-more callbacks are set in initView, and
     * it is passed to mPullToRefreshListener whenever a reply arrives.
     */
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    /**
     * Assigned in initView only after EventBus registration. Both onMainEvent handlers check it
     * for null and skip their reload while it is missing.
     */
    public CustomerListRvAdapter mAdapter;

    /**
     * callStateIdle acts only when this flag is true and clears it before doing anything else. A
     * repeated idle event therefore cannot start a second call-log check for the same call.
     */
    public boolean mCallStateIdle = false;//通话记录是否成功的标志
    /**
     * Compared with CallLog NUMBER using exact string equality. A log entry written in a different
     * format, such as with spaces or a prefix, does not count as a match.
     */
    public String mCallMobile;
    /**
     * The customer the follow-up record screen opens for. The call, SMS and share flows all read
     * it, and it is set back to null after the follow-up screen is opened.
     */
    public Long mCustomerId = null;//客户的id

    /**
     * True while assignment mode is on. onClick ignores the sleep-customer, file and search icons
     * while it is true, and the assign icon toggles it.
     */
    public boolean isClickAllotCustomer = false;


    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_unit;
    }

    /**
     * Empty handler: a granted request needs no follow-up in this class.
     */
    @PermissionSucceed(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void success() {
    }

    /**
     * On denial, asks again under the same request code for the four permissions: placing calls,
     * receiving and sending SMS, and reading the call log. callStateIdle needs the call-log
     * permission, together with CALL_PHONE, before it queries.
     */
    @PermissionFail(requestCode = CALL_PHONE_SEND_SMS_PERMISSION)
    private void fail() {
        //拨打电话，接受短信，读取通话记录
        PermissionHelper.with(this)
                .requestCode(CALL_PHONE_SEND_SMS_PERMISSION)
                .requestPermission(Manifest.permission.CALL_PHONE, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CALL_LOG)
                .request();
    }

    /**
     * Hands the result to PermissionHelper with the fixed request code, the requested permissions
     * and a text naming them. grantResults itself is not passed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_SEND_SMS_PERMISSION, permissions, "拨打电话的权限，接受短信的权限，读取通话记录的权限");
    }

    /**
     * Sticky main-thread subscriber for phone-state events. When a call goes idle and a check is
     * armed, it first checks permissions. Then, on a worker thread, it reads the call log newest
     * first and looks for an outgoing call to mCallMobile placed today with a non-zero duration. A
     * match shows a prompt back on the main thread. Because the subscription is sticky, the last
     * event is redelivered on register, but mCallStateIdle is false at that point, so nothing
     * happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void callStateIdle(MyPhoneReceiverBus bus) {
        // Only idle-state events count; any other phone state passes through without effect.
        if (bus.callStateIdle) {
            if (mCallStateIdle) {
                mCallStateIdle = false;
                // CALL_PHONE and READ_CALL_LOG must both be granted. If either is missing, the
                // toast is shown and the method returns. The armed flag was already cleared, so
                // this call is never checked later.
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG)
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getApplicationContext(), "为了你工作的方便，请你开启电话和通话记录权限");
                    return;
                }

                // Copies taken on the main thread. The worker nulls the fields at the end of its
                // run, which is before the user taps the dialog, so the dialog callback must read
                // customerId from this copy.
                final Long customerId = mCustomerId;
                final String callMobile = mCallMobile;
                // The call-log query runs on a worker thread and matches against the copies taken
                // above, not the live fields.
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        // Waits one second, off the main thread, before reading the call log.
                        SystemClock.sleep(1000);
                        // The query is sorted by DATE descending, so the loop meets the most
                        // recent entries first and the break stops at the newest match.
                        final Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog
                                .Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER}, null, null, CallLog.Calls.DATE + " DESC");
                        startManagingCursor(cursor);
                        // moveToFirst returns false on an empty log, so the loop body never runs
                        // when there are no rows.
                        for (boolean hasCall = cursor.moveToFirst(); hasCall; hasCall = cursor.moveToNext()) {
                            // Only rows for the dialled number go on to the type, day and duration
                            // tests. Rows for other numbers are skipped and the scan continues.
                            if (cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)).equals(callMobile)) {
                                // The call must be outgoing and fall on the same calendar day as
                                // now, as judged by CalendarUtils. An outgoing call to the same
                                // number yesterday fails this test.
                                if (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)) == CallLog.Calls.OUTGOING_TYPE
                                        && CalendarUtils.judgeIsSameDayByTwoTimeStamp(cursor.getLong(cursor.getColumnIndex
                                        (CallLog.Calls.DATE)), System.currentTimeMillis())) {
                                    // Call-log duration is in seconds. A zero-duration entry for
                                    // the number, such as an unanswered dial, does not trigger the
                                    // prompt, and the scan moves on to older rows.
                                    if (cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)) > 0) {
                                        //有通话记录的情况下，弹窗出来
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                final TextViewDialog dialog = new TextViewDialog(CustomerListActivity
                                                        .this);
                                                dialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                                                dialog.show();
                                                dialog.setOnTextViewDialogListener(new TextViewDialog
                                                        .OnTextViewDialogListener() {
                                                    @Override
                                                    public void onClick(boolean rightButtonListener) {
                                                        // Only the right button opens the follow-up record
                                                        // screen. Any other click does nothing in this
                                                        // listener.
                                                        if (rightButtonListener) {
                                                            Intent intent = new Intent(CustomerListActivity.this,
                                                                    CustomerInfoFollowRecordActivity.class);
                                                            // Every follow-up prompt in this class uses the same
                                                            // extra key, CustomerId, with the id converted to a
                                                            // string.
                                                            intent.putExtra("CustomerId", String.valueOf
                                                                    (customerId));
                                                            startActivity(intent);
                                                            // The fields are cleared here as well, so no armed
                                                            // state remains after the follow-up screen opens.
                                                            mCustomerId = null;
                                                            mCallStateIdle = false;//两个都要重置
                                                            mCallMobile = null;
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        // Stops at the newest qualifying call, so an idle event
                                        // shows at most one dialog.
                                        break;
                                    }
                                }
                            }
                        }
                        //每一次拨打电话之后，都需要重新置为null
                        mCustomerId = null;
                        mCallStateIdle = false;
                        mCallMobile = null;
                    }
                });
            }
        }
    }


    /**
     * Floating scope selector, assigned in initView. It is hidden for xbrole "4" and during
     * assignment mode, and the scope handler ignores events while it is null or GONE.
     */
    public JurisdictionLimitsView mFloatButton;

    /**
     * Applies a scope picked in the floating selector. Type 1 narrows the list to a staff member
     * and type 2 to a store; any other type clears both and labels the header with the store type
     * name, or a plain scope label if there is none. The event's store type code goes into
     * storeTypeCodeNew, kept apart from the filter screen's storeTypeCode, and both are sent. The
     * list then restarts at page 1 as a first load.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(JurisdictionSectionBus bus) {
        if (mFloatButton == null) {
            return;
        }

        // The button is GONE for xbrole "4" and during assignment mode, so scope changes are not
        // applied in those states.
        if (mFloatButton.getVisibility() == View.GONE) {
            return;
        }

        // Stored before the adapter null check, so the code is kept even when no reload follows.
        storeTypeCodeNew = bus.storetypeCode;
        if (mAdapter != null) {
            startProgressDialog();
            if (bus.type == 1) {
                // Staff scope and store scope are exclusive. Setting one nulls the other, so a
                // request never carries both.
                mStaffId = bus.id;
                mStoreId = null;
                mAdapter.setHeaderData(bus.name + "  (" + bus.jobOrAreaName + ")");

            } else if (bus.type == 2) {
                mStoreId = bus.id;
                mStaffId = null;
                mAdapter.setHeaderData(bus.name + "  (" + bus.jobOrAreaName + ")");

            } else {
                mStoreId = null;
                mStaffId = null;
                if (StringUtils.isEmpty(bus.storetypeName)) {
                    mAdapter.setHeaderData("管辖范围");
                } else {
                    mAdapter.setHeaderData(bus.storetypeName + "-管辖范围");
                }

            }
            // Null marks the reply as a first load. onGetCustomerListByCustomerListActivity then
            // replaces mList instead of appending, and there is no header or footer to finish.
            pullToRefresh = null;
            pageNo = 1;
            // The argument order must match the presenter's signature. Every list request in this
            // class passes the same fields in the same order.
            mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), 1, pageSize, mStoreId, mStaffId,
                    mSleepCustomerType, mBalanceType,
                    mCardRankId, startBirth, endBirth, arriveMonth, arriveStoreId, arriveTimes, customerType,
                    mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level, startLastServiceTime,
                    endLastServiceTime, preference);

        }
    }

    /**
     * Store type code from the scope selector. It is kept apart from storeTypeCode, which comes
     * from the filter list, and is sent alongside it.
     */
    public String storeTypeCodeNew;
    /**
     * Request filter fields, where null means that filter is off. The filter event rebuilds them,
     * and they persist across pages, so refresh and load-more reuse the last filter.
     */
    public String mSleepCustomerType = null; //闲置时间
    public String mBalanceType = null; //余额区间
    /**
     * Unlike the fields around them, the scope event is the only thing that sets these two.
     * Applying or clearing filters therefore keeps the current scope.
     */
    public Integer mStoreId = null; //所属门店id
    public Integer mStaffId = null; //所属员工id
    public String mCardRankId = null; //会员等级id
    public String startBirth = null; //开始生日
    public String endBirth = null; //结束生日
    public String mStartBirth = null; //月份几号
    public String arriveStoreId = null; //到店门店id
    public String arriveMonth = null; //到店月份
    public String arriveTimes = null;  //到店次数
    public String customerType = null;  //顾客类型
    public String storeTypeCode = null;  //顾客查询条件的StoreTypeCode
    public String aiType = null; //客户AI类型
    public String level = null; //客户等级
    private String startLastServiceTime = null; //上次服务开始时间
    private String endLastServiceTime = null; //上次服务结束时间
    private String preference = null; //客户偏好

    /**
     * Non-sticky handler for the filter selection made on the filter screen. The event's list
     * replaces selectBeanList and the adapter's tag row. Each filter field is then set by its own
     * scan over the list, where the first entry carrying a value for that filter generally decides
     * it and display labels are mapped to request codes. A null or empty list clears every filter
     * and the stored card tag. The handler ends with a page-1 first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(final SleepCustomerFilterBus bus) {
        if (mAdapter != null) {
            // The event's list object is kept as is. It later goes to the filter screen as an
            // extra and backs the tag row.
            selectBeanList = bus.list;
            mAdapter.setTagLayout(selectBeanList);
            // A null or empty list means every filter was removed, and the else branch nulls each
            // field.
            if (selectBeanList != null && selectBeanList.size() != 0) {

                // Labels for one, two and three months without a visit map to "1", "2" and "3". A
                // non-empty label outside these sets null and the scan goes on, so a later entry
                // can still match. For example, the list [balance entry, two-month entry] ends
                // with "2".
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

                // The first entry with a start time sets the pair and stops the scan.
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

                // Balance-range labels map to "1" through "4", from the lowest range (100 to 3
                // thousand) up to 50 thousand and above. As with the sleep labels, an unknown
                // label sets null and scanning continues.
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

                // The first card id wins and is also committed to SharedPreferences under
                // CUSTOMER_CARD_TAG. Each entry without an id commits an empty string first, so
                // the stored value ends as either the found id or empty.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCardId())) {
                        mCardRankId = selectBeanList.get(i).getCardId();
                        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", mCardRankId);
                        break;
                    } else {
                        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
                        mCardRankId = null;
                    }
                }

                // The first entry with a birth label supplies all three birthday fields. A
                // non-zero start time fills startBirth and endBirth with the numbers as decimal
                // strings, while zero leaves both null. mStartBirth is taken separately from
                // getmStartTime, so a start of 0 with mStartTime "15" sets only mStartBirth =
                // "15".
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

                // Unlike the earlier loops, the first entry with any arrive-times label stops the
                // scan. Once, twice, and three times or more map to "1", "2" and "3"; an unknown
                // label leaves the field null.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveTimes())) {
                        if ("1次".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "1";
                        } else if ("2次".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "2";
                        } else if ("3次及以上".equals(selectBeanList.get(i).getArriveTimes())) {
                            arriveTimes = "3";
                        } else {
                            arriveTimes = null;
                        }
                        break;
                    } else {
                        arriveTimes = null;
                    }
                }

                // month() turns a label such as "3月" into "03". The first labelled entry wins.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getArriveMonth())) {
                        arriveMonth = month(selectBeanList.get(i).getArriveMonth());
                        break;
                    } else {
                        arriveMonth = null;
                    }
                }

                // The arrive store id is passed through unchanged, with no mapping.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStoreId())) {
                        arriveStoreId = selectBeanList.get(i).getStoreId();
                        break;
                    } else {
                        arriveStoreId = null;
                    }
                }

                // The label for the user's own customers maps to "1" and the label for customers
                // they have served maps to "2". An entry with no customer type clears the field.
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

                // The AI type is passed through unchanged. initView may already have set it from
                // the intent extra, and this scan overwrites that value.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerAIType())) {
                        aiType = selectBeanList.get(i).getCustomerAIType();
                        break;
                    } else {
                        aiType = null;
                    }
                }


                // The first entry with a code sets it and stops the scan.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getStoretypeCode())) {
                        storeTypeCode = selectBeanList.get(i).getStoretypeCode();
                        LogUtils.getInstance().info("storeTypeCode=========" + selectBeanList.get(i).getStoretypeCode());
                        break;
                    } else {
                        storeTypeCode = null;
                    }
                }


                // Level, and the preference below it, follow the same first-non-empty rule and are
                // passed through unchanged.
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
                // Clears every filter field. mStoreId, mStaffId and storeTypeCodeNew belong to the
                // scope selector and are left as they are.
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
                // The stored card tag is reset too, matching what the card loop writes.
                SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
            }
            // The filters changed, so paging restarts as a first load.
            pullToRefresh = null;
            pageNo = 1;
            mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), pageNo, pageSize, mStoreId, mStaffId,
                    mSleepCustomerType, mBalanceType,
                    mCardRankId, startBirth, endBirth, arriveMonth, arriveStoreId, arriveTimes, customerType,
                    mStartBirth, storeTypeCode, storeTypeCodeNew, aiType, level, startLastServiceTime,
                    endLastServiceTime, preference);
            // Here the progress dialog starts after the request is issued. The reply callback
            // stops it in every outcome.
            startProgressDialog();
        }
    }

    /**
     * Logged-in user row, loaded in initView. Its token goes into every request, and its xbrole
     * string controls role-based visibility and the adapter's role argument.
     */
    public UserTable mUserTable;

    /**
     * A CustomerListImpl built with this activity as its view. This activity implements the
     * CustomerListView callbacks that receive the results.
     */
    public CustomerListPresenter mPresenter;

    /**
     * Sets up in the order the handlers depend on: EventBus registration, then the user, presenter
     * and float button, then the adapter and refresh callbacks, then click listeners, and finally
     * the page-1 first load. xbrole "4" hides the floating selector, and the assign button starts
     * hidden. An aiType extra becomes both a filter value and a tag entry.
     */
    @Override
    protected void initView() {

        // Registering delivers any sticky MyPhoneReceiverBus and JurisdictionSectionBus at once.
        // At this point mFloatButton is still null, so a sticky scope event is ignored, and
        // mCallStateIdle is false, so a stale call event does nothing. The guard prevents a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserTable = UserTableDao.getInstance(CustomerListActivity.this).getUserTable();
        mPresenter = new CustomerListImpl(CustomerListActivity.this);

        mFloatButton = findViewById(R.id.jlv_customer_list_ac_float_action);
        mFloatButton.setActivity(this);
        //悬浮按钮
        setOnTouch();

        mAllotCustomer.setVisibility(View.GONE);

        // Role "4" gets no floating scope selector. initLayout repeats this rule when leaving
        // assignment mode.
        if (!"4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.VISIBLE);
        } else {
            mFloatButton.setVisibility(View.GONE);
        }

        // Read before the first request, so an aiType from the caller filters the first page. A
        // missing extra leaves the field null.
        aiType = getIntent().getStringExtra("aiType");

        isClickAllotCustomer = false;
        // initLayout needs mUserTable and mFloatButton, and both are set above.
        initLayout();
        //adapter
        mAdapter = new CustomerListRvAdapter(CustomerListActivity.this, Integer.valueOf(mUserTable.getXbrole()));
        mManager = new LinearLayoutManager(CustomerListActivity.this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);

        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.color_grey_f2));

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);

        //刷新控件
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout layout) {
                pullToRefresh = true;
                pageNo = 1;
                mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), pageNo, pageSize,
                        mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId,
                        startBirth, endBirth, arriveMonth,
                        arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType,
                        level, startLastServiceTime, endLastServiceTime, preference);
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout layout) {
                pullToRefresh = false;
                // noMoreData is set once a reply returns an empty page. After that, the footer is
                // finished as NO_MORE and no request is sent.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    // REFRESH_RESULT is a static field, so it is assigned just before each call
                    // that passes mRefreshContainer to the shared listener.
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The page is advanced before the request. A failed load rolls pageNo
                    // back.
                    pageNo++;
                    mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), pageNo, pageSize,
                            mStoreId, mStaffId, mSleepCustomerType, mBalanceType, mCardRankId,
                            startBirth, endBirth, arriveMonth,
                            arriveStoreId, arriveTimes, customerType, mStartBirth, storeTypeCode, storeTypeCodeNew, aiType,
                            level, startLastServiceTime, endLastServiceTime, preference);
                }
            }
        });

        // Click listeners are attached only after all views and the adapter exist.
        initEvent();
        // The aiType extra is also added to selectBeanList, so the tag row shows it and the filter
        // screen, which receives selectBeanList, starts with it selected.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aiType"))) {
            aiType = getIntent().getStringExtra("aiType");
            CustomerSelectBean bean = new CustomerSelectBean();
            bean.setCustomerAIType(aiType);
            selectBeanList.add(bean);
            mAdapter.setTagLayout(selectBeanList);
        }

        // First load: pullToRefresh is null, so the reply replaces mList.
        pullToRefresh = null;
        pageNo = 1;
        mPresenter.getCustomerListByCustomerListActivity(mUserTable.getToken(), pageNo, pageSize, mStoreId, mStaffId
                , mSleepCustomerType, mBalanceType, mCardRankId, startBirth, endBirth,
                arriveMonth, arriveStoreId, arriveTimes, customerType, mStartBirth,
                storeTypeCode, storeTypeCodeNew, aiType, level, startLastServiceTime, endLastServiceTime, preference);

        startProgressDialog();

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The cancel and commit buttons get their listeners only when assignment mode is entered, in
     * setUnClickBarAndAllotLayout.
     */
    private void initEvent() {
        mReturn.setOnClickListener(this);
        mIvCollectList.setOnClickListener(this);
        mAllotCustomer.setOnClickListener(this);
        mIvFile.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
    }

    //设置悬浮按钮的监听
    private void setOnTouch() {
        // On every scroll step it calls onTouchView with 0, then with 2 and the negated vertical
        // delta. Scrolling down by 10 pixels therefore sends -10.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mFloatButton.onTouchView(0, 0.0F);
                mFloatButton.onTouchView(2, -dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A double click is dropped before any branch runs.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        // The three toolbar icons open their screens unless assignment mode is on. Every other id
        // falls through to the inner switch for the assignment buttons.
        switch (v.getId()) {
            case R.id.rl_ac_customer_unit_come_back:
                finish();
                break;
            case R.id.iv_ac_customer_unit_sleep_customer:
                //防止在分配顾客的时候点击跳到专门的条件选择中去了
                if (isClickAllotCustomer) {
                    return;
                } else {
                    Intent intentGo = new Intent(CustomerListActivity.this, CustomerSelectNewActivity.class);
                    intentGo.putExtra("selectBeanList", (Serializable) selectBeanList);
                    startActivity(intentGo);
                }
                break;
            case R.id.iv_ac_customer_unit_file:
                //防止在分配顾客的时候点击跳到专门的条件选择中去了
                if (isClickAllotCustomer) {
                    return;
                } else {
                    startActivity(new Intent(CustomerListActivity.this, CustomerUnitProjectFileActivity.class));
                }
                break;
            case R.id.iv_ac_customer_unit_search:
                //防止在分配顾客的时候点击跳到专门的条件选择中去了
                if (isClickAllotCustomer) {
                    return;
                } else {
                    Intent intent = new Intent(CustomerListActivity.this, CustomerSearchNewActivity.class);
                    // The extras name this screen as the caller and start the search with empty
                    // content.
                    intent.putExtra("goToCustomerSearchActivityType", "CustomerListActivity");
                    intent.putExtra("goToCustomerSearchActivityContent", "");
                    startActivity(intent);
                }
                break;
            default:
                //分配顾客的点击事件--start
                switch (v.getId()) {
                    // Toggles assignment mode. The adapter receives the inverse of the old flag,
                    // and the flag itself flips only afterwards. Going from off to on, for
                    // example, runs setUnClickBarAndAllotLayout and setGrayBg(true), and then the
                    // flag becomes true.
                    case R.id.iv_ac_customer_unit_allot_customer:
                        //切换分配顾客模式
                        if (mAdapter != null) {
                            if (isClickAllotCustomer) {
                                initLayout();
                                mAdapter.setGrayBg(!isClickAllotCustomer);
                            } else {
                                setUnClickBarAndAllotLayout();
                                mAdapter.setGrayBg(!isClickAllotCustomer);
                            }
                            isClickAllotCustomer = !isClickAllotCustomer;
                        }
                        break;
                    // Cancel: setGrayBg receives !isClickAllotCustomer while the flag is still
                    // true, so it gets false, and then the flag is cleared.
                    case R.id.tv_customer_list_allot_customer_cancel:
                        initLayout();
                        mAdapter.setGrayBg(!isClickAllotCustomer);
                        isClickAllotCustomer = false;
                        break;
                    // Commit only fetches the beautician and adviser list. The selected customer
                    // ids are read later, inside the dialog opened by onGetBeauticianAdviserList.
                    case R.id.tv_customer_list_allot_customer_commit:
                        //调用的是客户列表的--美容师与顾问的接口
                        mPresenter.getBeauticianAdviserList(mUserTable.getToken());
                        break;
                }
                //分配顾客的点击事件--end
                break;
        }
    }

    /**
     * 点击分配顾客按钮之后，底部图标变为不可点击的样式，
     * 显示取消分配顾客、分配顾客按钮
     */
    private void setUnClickBarAndAllotLayout() {
        // Hiding the float button also makes the scope handler ignore events until initLayout
        // shows the button again.
        mFloatButton.setVisibility(View.GONE);  //底部浮动选项
        mAllotCustomerRoot.setVisibility(View.VISIBLE); //分配顾客的按钮
        mIvCollectList.setImageDrawable(getResources().getDrawable(R.drawable.x_sleep_customer_go_un_click));  //不可点击的闲置跟进
        mIvFile.setImageDrawable(getResources().getDrawable(R.drawable.x_customer_file_un_click));  //不可点击的单位项目文件
        mIvSearch.setImageDrawable(getResources().getDrawable(R.drawable.x_customer_white_search_un_click));  //不可点击的搜索
        // These listeners are attached each time the mode is entered; the buttons stay hidden at
        // other times.
        mAllotCustomerCancel.setOnClickListener(CustomerListActivity.this);
        mAllotCustomerCommit.setOnClickListener(CustomerListActivity.this);
    }

    /**
     * 当点击取消之后，分配顾客的按钮会消失----取消/分配客户
     * 当点击分配顾客commit之后，分配顾客的按钮也会消失----取消/分配客户
     */
    public void initLayout() {
        // Reverses setUnClickBarAndAllotLayout, but shows the float button again only for roles
        // other than "4", keeping the rule from initView. It does not touch isClickAllotCustomer;
        // each caller sets that flag itself.
        mAllotCustomerRoot.setVisibility(View.GONE);
        if (!"4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.VISIBLE);
        }
        mIvCollectList.setImageDrawable(getResources().getDrawable(R.drawable.x_sleep_customer_go));
        mIvFile.setImageDrawable(getResources().getDrawable(R.drawable.x_customer_file));
        mIvSearch.setImageDrawable(getResources().getDrawable(R.drawable.x_customer_white_search));
    }

    /**
     * Unregisters from EventBus so no more events reach this activity. It then commits two stored
     * preference values: CUSTOMER_TAG is set to 10000 and CUSTOMER_CARD_TAG to an empty string.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 10000);
        SharedPrefUtils.getInstance().putStringValueCommit("CUSTOMER_CARD_TAG", "");
    }

    /**
     * Handles three request codes, and each can end in the same follow-up prompt. The SMS code
     * checks the SMS store, the share code checks the returned result code, and the share code
     * plus one checks WechatHelper.checkTime first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // OK and CANCELED both go on to the check, so the decision rests on the SMS store, not on
        // the result code.
        if (requestCode == REQUEST_CODE_SEND_SMS_WET_CHAT && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            Uri uri = Uri.parse("content://sms");
            ContentResolver resolver = getContentResolver();
            String[] projection = new String[]{"address", "date", "type", "body"};
            Cursor c = resolver.query(uri, projection, null, null, null);
            // An empty store skips the loop. The cursor is closed afterwards whenever it is
            // non-null.
            if (c != null && c.getCount() >= 1) {
                while (c.moveToNext()) {
                    String address = c.getString(0);
                    long date = c.getLong(1);
                    String type = c.getString(2);
                    String body = c.getString(3);
                    // Type "2" is compared as a string. The first row that has it and is dated
                    // today opens the prompt, and the break stops the scan there.
                    if (CalendarUtils.judgeIsSameDayByTwoTimeStamp(date, System.currentTimeMillis()) && type.equals("2")) {
                        final TextViewDialog textDialog = new TextViewDialog(CustomerListActivity.this);
                        textDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                        textDialog.show();
                        textDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                            @Override
                            public void onClick(boolean rightButtonListener) {
                                if (rightButtonListener) {
                                    Intent intent = new Intent(CustomerListActivity.this, CustomerInfoFollowRecordActivity.class);
                                    intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                    startActivity(intent);
                                    mCustomerId = null;
                                }
                            }
                        });
                        break;
                    }
                }
            }
            if (c != null) {
                c.close();
            }

        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT && resultCode == 200) {
            // The caller must return result code 200 with resultCode as a numeric string extra.
            // Only ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED are handled; any other code does
            // nothing.
            int resultCodeStr = Integer.valueOf(data.getStringExtra("resultCode"));
            switch (resultCodeStr) {
                case BaseResp.ErrCode.ERR_OK:
                    final TextViewDialog textDialog = new TextViewDialog(CustomerListActivity.this);
                    textDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                    textDialog.show();
                    textDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean rightButtonListener) {
                            if (rightButtonListener) {
                                Intent intent = new Intent(CustomerListActivity.this, CustomerInfoFollowRecordActivity.class);
                                intent.putExtra("CustomerId", String.valueOf(mCustomerId));
                                startActivity(intent);
                                mCustomerId = null;
                            }
                        }
                    });
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(getApplicationContext(), "微信发送失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(getApplicationContext(), "微信发送拒绝");
                    break;
            }
        } else if (requestCode == REQUEST_CODE_SEND_WET_CHAT + 1) {
            if (!WechatHelper.checkTime(System.currentTimeMillis())) {
                final CommonTipsDialog.Builder dialog = new CommonTipsDialog.Builder(CustomerListActivity.this);
                dialog.setTitle("企业微信")
                        .setDescription("请先打开企业微信，并登录，才可以使用分享功能。")
                        .setRightButton("我知道了", R.drawable.bg_button_blue_corner_big,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                }).setIsCanceledOnTouchOutside(false).show(Gravity.CENTER, 0, 0);
            } else {
                final TextViewDialog textDialog = new TextViewDialog(CustomerListActivity.this);
                textDialog.setContent("学会做一个有心人，快去记录一下本次的沟通成果吧。");
                textDialog.show();
                textDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean rightButtonListener) {
                        if (rightButtonListener) {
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

    /**
     * Shared helper that receives mRefreshContainer after each refresh or load-more reply.
     * REFRESH_RESULT is set first to say how the request ended.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Assignment-mode toggle icon. Its click is handled in the inner switch of onClick.
     */
    @BindView(R.id.iv_ac_customer_unit_allot_customer)
    ImageView mAllotCustomer;

    /**
     * 分配顾客页面
     */
    @BindView(R.id.ll_customer_list_ac_allot_customer)
    LinearLayout mAllotCustomerRoot;
    @BindView(R.id.tv_customer_list_allot_customer_cancel)
    TextView mAllotCustomerCancel;//取消分配顾客

    @BindView(R.id.tv_customer_list_allot_customer_commit)
    public TextView mAllotCustomerCommit;//分配顾客

    /**
     * Set before each request and read when the reply arrives, so a reply is handled as whatever
     * kind of request was made last.
     */
    public Boolean pullToRefresh;//说明下拉刷新的(true)，上拉加载的(false)，第一次加载(null)
    /**
     * Pages are numbered from 1. A failed or 401 load-more reply steps the number back, so the
     * next pull asks for the same page again.
     */
    public int pageNo = 1;
    /**
     * Five customers per page; every list request passes this size.
     */
    public int pageSize = 5;
    /**
     * Backing list handed to the adapter with addData. An empty result is stored as one blank
     * CustomerListInfoBean.
     */
    public List<CustomerListBean.CustomerListInfoBean> mList = new ArrayList<>();

    //底层中间的Recycle部分-Start
    private LinearLayoutManager mManager;
    /**
     * The current filter selection. The filter event replaces it, the filter screen receives it,
     * and the adapter's tag row is built from it.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();
    /**
     * Set from the latest successful reply: true when that reply returned an empty page. With 12
     * customers and a page size of 5, pages 1 to 3 return 5, 5 and 2 rows, and only the fourth,
     * empty load sets it.
     */
    private boolean noMoreData = false;// 是否还有更多数据
    private List<CustomerSelectBean> list;


    /**
     * 底层的顾客列表的请求接口
     *
     * @param bean
     */
    @Override
    public void onGetCustomerListByCustomerListActivity(BaseBean<CustomerListBean> bean) {
        // The progress dialog is stopped first, for every outcome, including a null bean.
        stopProgressDialog();
        if (bean == null) {
            LogUtils.getInstance().error("CustomerListActivity获取顾客列表详情请求baseBean为空!!!");
        } else {
            if (bean.getStatus() == 200) {
                // First load (null): mList is cleared and refilled from the page data, so a filter
                // or scope change replaces the whole list.
                if (pullToRefresh == null) {
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().data);
                    // An empty page adds a single blank entry. The header still shows the total
                    // from the reply, for example "共0位顾客".
                    if (mList.size() == 0) {
                        CustomerListBean.CustomerListInfoBean emptyBean = new CustomerListBean.CustomerListInfoBean();
                        mList.add(emptyBean);
                        mAdapter.addData(mList, "共" + bean.getData().totalCount + "位顾客");
                    } else {
                        mAdapter.addData(mList, "共" + bean.getData().totalCount + "位顾客");
                    }
                    if (bean.getData().data.size() > 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                } else {
                    // Refresh (true): mList becomes the reply's list object itself, the header is
                    // finished with SUCCEED, and noMoreData is recomputed from the page size.
                    if (pullToRefresh) {
                        mList.clear();
                        mList = bean.getData().data;
                        if (mList.size() == 0) {
                            CustomerListBean.CustomerListInfoBean emptyBean = new CustomerListBean.CustomerListInfoBean();
                            mList.add(emptyBean);
                            mAdapter.addData(mList, "共" + bean.getData().totalCount + "位顾客");
                        } else {
                            mAdapter.addData(mList, "共" + bean.getData().totalCount + "位顾客");
                        }
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                        mPullToRefreshListener.onRefresh(mRefreshContainer);
                        if (bean.getData().data.size() > 0) {
                            noMoreData = false;
                        } else {
                            noMoreData = true;
                        }
                    } else {
                        // Load more (false): the page is appended to mList and the footer is
                        // finished with SUCCEED. An empty page sets noMoreData, so the next pull
                        // stops without a request.
                        if (!pullToRefresh) {
                            mList.addAll(bean.getData().data);
                            if (mList.size() == 0) {
                                CustomerListBean.CustomerListInfoBean emptyBean = new CustomerListBean.CustomerListInfoBean();
                                mList.add(emptyBean);
                                mAdapter.addData(mList, "共" + bean.getData().totalCount + "位顾客");
                            } else {
                                mAdapter.addData(mList, "共" + bean.getData().totalCount + "位顾客");
                            }
                            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                            mPullToRefreshListener.onLoadMore(mRefreshContainer);
                            if (bean.getData().data.size() > 0) {
                                noMoreData = false;
                            } else {
                                noMoreData = true;
                            }
                        }
                    }
                }
            } else if (bean.getStatus() == 401) {
                LogUtils.getInstance().error("从CustomerListActivity的onGetCustomerListByCustomerListActivity方法进入LoginActivity的401状态码");
                // The session was rejected. A load-more gives back its pageNo step before the
                // login screen opens and the server message is shown.
                if (Boolean.FALSE.equals(pullToRefresh)) {
                    pageNo--;
                }

                startActivity(new Intent(CustomerListActivity.this, LoginActivity.class));
                ToastUtils.showToast(CustomerListActivity.this, bean.getMsg());//提示从新登录

            } else {
                // Any other status shows the server message. A refresh finishes its header with
                // FAIL. A load-more steps pageNo back, for example from 3 to 2, and then finishes
                // its footer with FAIL.
                ToastUtils.showToast(CustomerListActivity.this, bean.getMsg());
                // 首次加载(null)时没有刷新头或加载尾需要复位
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
    //底层中间的Recycle部分-End


    @Override
    public void onGetBeauticianAdviserList(BaseBean<SelectAllocateCustomerBean> bean) {
        if (bean == null) {
            LogUtils.getInstance().error("CustomerListActivity获取顾客列表详情请求baseBean为空!!!");
        } else {
            if (bean.getStatus() == 200) {
                EventBus.getDefault().postSticky(new SelectAllocateCustomerBus(bean.getData()));
                final SelectAllocateCustomerDialog dialog = new SelectAllocateCustomerDialog(CustomerListActivity.this);
                dialog.show();
                dialog.setOnAllocateDialogListener(new SelectAllocateCustomerDialog.OnAllocateDialogListener() {
                    @Override
                    public void onClick(SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean advisor,
                                        SelectAllocateCustomerBean.SelectAdviserOrBeauticianBean beautician) {
                        // The adapter's selected ids are read when the dialog is confirmed. An
                        // empty selection shows a toast, and nothing is sent.
                        Set<String> customerId = mAdapter.customerIds;
                        if (customerId.isEmpty()) {
                            ToastUtils.showToast(getApplicationContext(), "请先选择顾客");
                            return;
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        // A Set gives no fixed order, so the order of ids in the joined string may
                        // vary between runs.
                        for (String string : customerId) {
                            stringBuilder.append(string).append(",");
                        }
                        // Drops the trailing comma, so ids {12, 34} become "12,34". An empty
                        // selection has already returned above with a toast.
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

                        // The ids are turned into strings with + "". The argument order is
                        // customer ids, then beautician id, then adviser id, which differs from
                        // the listener's adviser-first order.
                        mPresenter.commitBeauticianAdviser(mUserTable.getToken(), stringBuilder.toString()
                                , beautician.getId() + "", advisor.getId() + "");

                    }
                });
            } else if (bean.getStatus() == 401) {
                LogUtils.getInstance().error("从CustomerListActivity的onGetBeauticianAdviserList方法进入LoginActivity的401状态码");

                startActivity(new Intent(CustomerListActivity.this, LoginActivity.class));
                ToastUtils.showToast(CustomerListActivity.this, bean.getMsg());//提示从新登录

            } else {
                ToastUtils.showToast(CustomerListActivity.this, bean.getMsg());
            }
        }
    }

    /**
     * After a successful assignment it leaves assignment mode. It restores the toolbar, passes
     * !isClickAllotCustomer (false while the mode is on) to setGrayBg, calls
     * setInitUnAllocateState on the adapter and clears the flag.
     */
    @Override
    public void onCommitBeauticianAdviser(BaseBean bean) {
        if (bean == null) {
            LogUtils.getInstance().error("CustomerListActivity店长分配顾问与美容师请求baseBean为空!!!");
        } else {
            if (bean.getStatus() == 200) {
                initLayout();
                if (mAdapter != null) {
                    mAdapter.setGrayBg(!isClickAllotCustomer);
                    mAdapter.setInitUnAllocateState();
                    isClickAllotCustomer = false;
                }
                ToastUtils.showToast(getApplicationContext(), "分配成功");
            } else if (bean.getStatus() == 401) {
                LogUtils.getInstance().error("从CustomerListActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");

                startActivity(new Intent(CustomerListActivity.this, LoginActivity.class));
                ToastUtils.showToast(CustomerListActivity.this, bean.getMsg());//提示从新登录

            } else {
                ToastUtils.showToast(CustomerListActivity.this, bean.getMsg());
            }
        }
    }


    //筛选顾客的到店月份转换成两位数字
    private String month(String month) {
        // Maps "1月" through "12月" to the two-digit strings "01" through "12". Any other label
        // falls back to "01", so "13月" gives "01". A null label would throw in the switch, but
        // callers only pass non-empty values.
        String newMonth = "01";
        switch (month) {
            case "1月":
                newMonth = "01";
                break;
            case "2月":
                newMonth = "02";
                break;
            case "3月":
                newMonth = "03";
                break;
            case "4月":
                newMonth = "04";
                break;
            case "5月":
                newMonth = "05";
                break;
            case "6月":
                newMonth = "06";
                break;
            case "7月":
                newMonth = "07";
                break;
            case "8月":
                newMonth = "08";
                break;
            case "9月":
                newMonth = "09";
                break;
            case "10月":
                newMonth = "10";
                break;
            case "11月":
                newMonth = "11";
                break;
            case "12月":
                newMonth = "12";
                break;
        }
        return newMonth;
    }
}
