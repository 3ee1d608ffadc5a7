/*
 * Shows the details of one service order whose id arrives in the launching Intent, loading them
 * through a presenter in a chain of callbacks. The customer-info callback stores the customer id
 * and subscriber type, then requests a comma-separated set of flags for the business actions the
 * order has. The flags callback fills a three-column grid and, only when the subscriber type is
 * "0", requests the service-detail section, which is hidden for any other type. Every callback
 * first stops the progress dialog, opens LoginActivity on status 401 and shows the server message
 * for any other non-200 status. The customer-row and copy-number taps respond only after the flags
 * callback has succeeded.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.OrderFormInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToCustomerBean;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormInfoToServiceBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.OrderFormInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.OrderFormInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.OrderFormInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener and as the view that receives the three order-detail results.
 */
public class OrderFormInfoActivity extends BaseActivity implements View.OnClickListener, OrderFormInfoView {

    /**
     * Title bar: the title text is set in initView, and the back row finishes the activity.
     */
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;


    /**
     * First section: customer, store, schedule, order number and note. initCustomerDetail fills
     * it, and each text view keeps its layout text when the matching field is empty.
     */
    @BindView(R.id.order_form_info_one_area_name)
    TextView mAreaName;
    @BindView(R.id.order_form_info_one_customer_root)
    LinearLayout mCustomerNameRoot;
    @BindView(R.id.order_form_info_one_alias_name)
    TextView mCustomerAccount;
    @BindView(R.id.order_form_info_one_customer_name)
    TextView mCustomerName;
    @BindView(R.id.order_form_info_one_phone_number)
    TextView mPhoneNumber;
    @BindView(R.id.order_form_info_one_service_type)
    TextView mServiceType;
    @BindView(R.id.order_form_info_one_service_status)
    TextView mServiceStatus;
    @BindView(R.id.tv_schedule_type)
    TextView tvScheduleType;
    @BindView(R.id.order_form_info_one_person_list)
    LinearLayout mPersonList;
    @BindView(R.id.order_form_info_person_list_root)
    LinearLayout mPersonListRoot;
    @BindView(R.id.order_form_info_one_store_name)
    TextView mStoreName;
    @BindView(R.id.order_form_info_subscribe_time_root)
    LinearLayout mSubscribeTimeRoot;
    @BindView(R.id.order_form_info_one_subscribe_time)
    TextView mSubscribeTime;
    @BindView(R.id.order_form_info_subscribe_type_root)
    LinearLayout mSubscribeTypeRoot;
    @BindView(R.id.order_form_info_one_subscribe_type)
    TextView mSubscribeType;
    @BindView(R.id.order_form_info_pick_time_name)
    TextView mPickTimeName;
    @BindView(R.id.order_form_info_one_pick_time)
    TextView mPickTime;
    @BindView(R.id.order_form_info_one_order_number)
    TextView mOrderNumber;
    @BindView(R.id.order_form_info_one_order_copy)
    TextView mOrderCopy;
    @BindView(R.id.order_form_info_one_note_root)
    LinearLayout mNoteRoot;
    @BindView(R.id.order_form_info_one_note_content)
    TextView mNoteContent;
    @BindView(R.id.order_form_info_one_note_person)
    TextView mNotePerson;
    @BindView(R.id.order_form_info_one_note_job)
    TextView mNotePersonJob;
    @BindView(R.id.order_form_info_one_note_time)
    TextView mNoteTime;


    /**
     * Second section, filled by initServiceDetail and set to GONE when the subscriber type is not
     * "0".
     */
    @BindView(R.id.ll_service_info_root)
    LinearLayout llServiceInfoRoot;
    @BindView(R.id.order_form_info_two_room_name)
    TextView mRoomName;
    @BindView(R.id.order_form_info_two_start_time)
    TextView mStartTime;
    @BindView(R.id.order_form_info_two_end_time)
    TextView mEndTime;
    @BindView(R.id.order_form_info_two_score)
    TextView mScore;
    @BindView(R.id.order_form_info_two_commit_content)
    TextView mCommitContent;
    @BindView(R.id.order_form_info_two_integral)
    TextView mIntegral;
    @BindView(R.id.order_form_info_remark)
    TextView mRemark;


    /**
     * Header and grid of business actions, made visible only when service_status is "3".
     */
    @BindView(R.id.order_form_info_three_grid_underline)
    TextView mOrderBusinessUnderLine;
    @BindView(R.id.rv_order_form_info_three_grid)
    RecyclerView mRecyclerView;

    /**
     * Receives the formatted note_time in initCustomerDetail.
     */
    @BindView(R.id.order_form_normal_service_note_date)
    TextView mNoteDate;

    /**
     * 订单详情Id
     */
    public String mOrderFormId = "";
    /**
     * 顾客Id
     */
    public Long mCustomerId = null;

    /**
     * Created in initView and used for all three requests.
     */
    public OrderFormInfoPresenter mPresenter;

    /**
     * Supplies the token sent with each presenter request.
     */
    public UserTable mUserTable;
    /**
     * Built in onGetNursingOrderFormFindHave from the flag-selected names and the shared map.
     */
    public OrderFormInfoRvAdapter mAdapter;

    /**
     * Copied from the customer data. "0" selects the nursing path, which shows the schedule, time
     * and source rows and requests service details.
     */
    private String mSubscriberType;

    /**
     * Parallel to nursingName: index i pairs an icon with a name, and both line up with field i of
     * the server's flag string.
     */
    private int[] nursingDrawable = new int[]{R.drawable.x_order_form_info_open_card, R.drawable.x_order_form_info_card_recharge, R.drawable.x_order_form_info_card_activation,
            R.drawable.x_order_form_info_buy, R.drawable.x_order_form_info_consume, R.drawable.x_order_form_info_pick_up,
            R.drawable.x_order_form_info_return_goods, R.drawable.x_order_form_info_transfer_accounts, R.drawable.x_order_form_info_give};
    private String[] nursingName = new String[]{"开卡", "充值", "卡激活", "购买", "消费", "取货", "退货", "转账", "优惠码"};

    /**
     * Holds the same nine icons and names as the nursing arrays, in the same order, and is used
     * when the subscriber type is not "0".
     */
    private int[] noNursingDrawable = new int[]{R.drawable.x_order_form_info_open_card, R.drawable.x_order_form_info_card_recharge, R.drawable.x_order_form_info_card_activation,
            R.drawable.x_order_form_info_buy, R.drawable.x_order_form_info_consume, R.drawable.x_order_form_info_pick_up,
            R.drawable.x_order_form_info_return_goods, R.drawable.x_order_form_info_transfer_accounts, R.drawable.x_order_form_info_give};
    private String[] noNursingName = new String[]{"开卡", "充值", "卡激活", "购买", "消费", "取货", "退货", "转账", "优惠码"};

    /**
     * Maps a display name to its icon for the adapter. The map is never cleared, so a repeated
     * name overwrites its earlier entry.
     */
    public HashMap<String, Drawable> map = new HashMap<>();


    @Override
    protected int initContentView() {
        return R.layout.x_activity_order_form_info;
    }

    /**
     * Sets up the screen and starts the first request of the chain. The later requests are issued
     * from the callbacks.
     */
    @Override
    protected void initView() {
        mOrderFormId = getIntent().getStringExtra("OrderFormId");

        mTitleName.setText("订单详情");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new OrderFormInfoImpl(this);

        mReturn.setOnClickListener(this);

        // Three columns, so five enabled actions, for example, fill one row of three and a second
        // row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // First request. The customer callback depends on the token and mOrderFormId read above.
        mPresenter.getNursingOrderFormToCustomerInfo(mUserTable.getToken(), mOrderFormId);

        // Shown after the request is issued. Each result callback calls stopProgressDialog as its
        // first step.
        startProgressDialog();
    }

    /**
     * 初始化订单详情的点击事件
     */
    private void initEvent() {
        // Runs only after a successful flags response, so before that these two views have no
        // listener and taps do nothing.
        mCustomerNameRoot.setOnClickListener(this);
        mOrderCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that StringUtils.isDoubleClick reports as repeated, so one tap cannot open
        // the customer screen twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.order_form_info_one_customer_root:
                // mCustomerId stays null until the customer callback succeeds, and it can also be
                // null if the server omitted it.
                if (mCustomerId == null) {
                    ToastUtils.showToast(this, "缺顾客Id");
                    return;
                }
                Intent customerIntent = new Intent(this, CustomerInfoActivity.class);
                // Sent as a String by concatenation, so a Long of 42 becomes "42".
                customerIntent.putExtra("CustomerIdGoToCustomerInfo", mCustomerId + "");
                startActivity(customerIntent);
                break;
            case R.id.order_form_info_one_order_copy:
                // Copies whatever the view shows. service_code is written only when non-empty,
                // otherwise the layout's own text remains.
                if (StringUtils.isEmpty(mOrderNumber.getText().toString())) {
                    ToastUtils.showToast(this, "订单号未空");
                } else {
                    // The text is placed on the system clipboard through the
                    // android.text.ClipboardManager API.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mOrderNumber.getText().toString());
                    ToastUtils.showToast(getApplicationContext(), "复制成功");
                }
                break;
        }
    }

    /**
     * 获取美容订单详情 ----> 第一部分。C端用户信息
     */
    @Override
    public void onGetNursingOrderFormCustomerInfo(BaseBean<OrderFormInfoToCustomerBean> baseBean) {
        // Stopped before the null check so the dialog is dismissed on every outcome.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormInfoActivity获取订单详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Stored before initCustomerDetail runs, because that method and the flags callback
            // both branch on mSubscriberType.
            mCustomerId = baseBean.getData().customer_id;
            mSubscriberType = baseBean.getData().subscriber_type;
            initCustomerDetail(baseBean.getData());
            // The flags request is made only on success, so a failed customer load leaves the grid
            // and service section unloaded.
            mPresenter.onGetNursingOrderFormFindHave(mUserTable.getToken(), mOrderFormId);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从OrderFormInfoActivity的onGetOrderFormInfo方法进入LoginActivity的401状态码");
            // LoginActivity is started on top without finishing this screen.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * 获取服务订单详情 ----> 第二部分。服务详情
     */
    @Override
    public void onGetNursingOrderFormServiceInfo(BaseBean<OrderFormInfoToServiceBean> baseBean) {
        // Reached only on the nursing path, where onGetNursingOrderFormFindHave requested it.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormInfoActivity获取服务详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Writes each service field, using "--" when the value is absent.
            initServiceDetail(baseBean.getData());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从OrderFormInfoActivity的onGetOrderFormServiceInfo方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * 查询该服务单当前是否存在业务
     */
    @Override
    public void onGetNursingOrderFormFindHave(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("OrderFormInfoActivity获取订单详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The data's string form is split on commas, and position i is the flag for name i.
            // For example, "1,0,0,1,1,0,0,0,0" selects 开卡, 购买 and 消费. The loops index nine
            // positions, so the string must have at least nine fields.
            String[] strings = baseBean.getData().toString().split(",");

            List<String> orderFormInfoItem = new ArrayList<>();

            if ("0".equals(mSubscriberType)) {
                for (int i = 0; i < nursingName.length; i++) {
                    if ("1".equals(strings[i])) {
                        map.put(nursingName[i], getResources().getDrawable(nursingDrawable[i]));
                        orderFormInfoItem.add(nursingName[i]);
                    }
                }
                mAdapter = new OrderFormInfoRvAdapter(this, map, orderFormInfoItem);
                mRecyclerView.setAdapter(mAdapter);
                // Nursing path only: requests the service section and shows the progress dialog
                // again until onGetNursingOrderFormServiceInfo stops it.
                mPresenter.getNursingOrderFormToServiceInfo(mUserTable.getToken(), mOrderFormId);
                startProgressDialogNoFinish();
            } else {
                // Non-nursing orders have no service section, so it is hidden and no further
                // request is made.
                llServiceInfoRoot.setVisibility(View.GONE);
                for (int i = 0; i < noNursingName.length; i++) {
                    if ("1".equals(strings[i])) {
                        map.put(noNursingName[i], getResources().getDrawable(noNursingDrawable[i]));
                        orderFormInfoItem.add(noNursingName[i]);
                    }
                }
                mAdapter = new OrderFormInfoRvAdapter(this, map, orderFormInfoItem);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Click handlers are attached here, after the data they act on (customer id and order
            // number) has been displayed.
            initEvent();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从OrderFormInfoActivity的onGetOrderFormInfo方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * 初始化 -------> 第一部分。C端用户信息
     */
    private void initCustomerDetail(OrderFormInfoToCustomerBean data) {
        // Each text is written only when its field is non-empty, so missing values leave the
        // layout defaults in place.
        if (!StringUtils.isEmpty(data.customer_name)) {
            mCustomerName.setText(data.customer_name);
        }
        if (!StringUtils.isEmpty(data.customer_code)) {
            mCustomerAccount.setText("(" + data.customer_code + ")");
        }
        if (!StringUtils.isEmpty(data.mobile)) {
            mPhoneNumber.setText(StringUtils.formatMobileHideAreaCode(data.mobile));
        }
        // Any subscriber type other than "0", including null, is labelled as non-nursing service.
        if ("0".equals(data.subscriber_type)) {
            mServiceType.setText("到店服务");
        } else {
            mServiceType.setText("非护理服务");
        }
        // The grid is hidden for every status except "3". When service_status is empty, grid
        // visibility and the status text are left unchanged. Values outside 1 to 5 also leave the
        // status text unchanged.
        if (!StringUtils.isEmpty(data.service_status)) {
            mOrderBusinessUnderLine.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            if ("1".equals(data.service_status)) {
                mServiceStatus.setText("待服务");
            } else if ("2".equals(data.service_status)) {
                mServiceStatus.setText("服务中");
            } else if ("3".equals(data.service_status)) {
                mServiceStatus.setText("已服务");
                mOrderBusinessUnderLine.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // On the first load mAdapter has not been built yet here.
                // onGetNursingOrderFormFindHave later sets the grid's adapter, and the visibility
                // set here stays in effect.
                mRecyclerView.setAdapter(mAdapter);
            } else if ("4".equals(data.service_status)) {
                mServiceStatus.setText("服务取消");
            } else if ("5".equals(data.service_status)) {
                mServiceStatus.setText("待顾客确认");
            }
        }
        if ("0".equals(mSubscriberType)) {
            // Sets the row label from schedule_type. Values other than 0, 1 and 2 keep the
            // layout's label.
            if ("0".equals(data.schedule_type)) {
                tvScheduleType.setText("服务人员:");
            } else if ("1".equals(data.schedule_type)) {
                tvScheduleType.setText("服务仪器:");
            } else if ("2".equals(data.schedule_type)) {
                tvScheduleType.setText("服务项目:");
            }
            mPersonListRoot.setVisibility(View.VISIBLE);
            // Clears earlier rows so that a repeated load does not add duplicate entries.
            if (mPersonList.getChildCount() > 0) {
                mPersonList.removeAllViews();
            }
            // Inflates one row for each entry in user_list. The position in parentheses is shown
            // only when schedule_type is "0".
            for (int i = 0; i < data.user_list.size(); i++) {
                // Inflated with a null parent, so the row is attached only by the addView call
                // below.
                View view = LayoutInflater.from(this).inflate(R.layout.x_item_order_form_service_beautician, null);
                if (!StringUtils.isEmpty(data.user_list.get(i).username)) {
                    TextView personName = view.findViewById(R.id.order_form_normal_service_person_name);
                    personName.setText(data.user_list.get(i).username);
                }
                if (!StringUtils.isEmpty(data.user_list.get(i).position_name)) {
                    if ("0".equals(data.schedule_type)) {
                        TextView personJob = view.findViewById(R.id.order_form_normal_service_person_job);
                        personJob.setText("(" + data.user_list.get(i).position_name + ")");
                    }
                }
                mPersonList.addView(view);
            }
        } else {
            mPersonListRoot.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(data.depart_name)) {
            mStoreName.setText(data.depart_name);
        }
        if (!StringUtils.isEmpty(data.area_name)) {
            mAreaName.setText("(" + data.area_name + ")");
        }
        if ("0".equals(mSubscriberType)) {
            mSubscribeTimeRoot.setVisibility(View.VISIBLE);
            // Builds "start-end", with the full start formatted by getTimeDotInTimeStamp and only
            // the hour and minute of the end. When the start is null, the dash is omitted and only
            // the end time appears.
            StringBuilder subscribeTime = new StringBuilder();
            if (data.service_start_time != null) {
                subscribeTime.append(CalendarUtils.getTimeDotInTimeStamp(data.service_start_time));
                subscribeTime.append("-");
            }
            if (data.service_end_time != null) {
                subscribeTime.append(CalendarUtils.getHourMinuteInTimeStamp(data.service_end_time));
            }
            mSubscribeTime.setText(subscribeTime.toString());
        } else {
            mSubscribeTimeRoot.setVisibility(View.GONE);
        }
        if ("0".equals(mSubscriberType)) {
            mSubscribeTypeRoot.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(data.order_from)) {
                mSubscribeType.setText(data.order_from);
            }
        } else {
            mSubscribeTypeRoot.setVisibility(View.GONE);
        }
        // The same row means order time on the nursing path and service start time otherwise, so
        // its label is switched to match.
        if ("0".equals(mSubscriberType)) {
            mPickTimeName.setText("下单时间:");
            if (!StringUtils.isEmpty(data.open_order_time)) {
                // open_order_time is a string timestamp parsed with Long.parseLong, so a
                // non-numeric value throws NumberFormatException.
                mPickTime.setText(CalendarUtils.getTimeSecondInTimeStamp(Long.parseLong(data.open_order_time)));
            }
        } else {
            mPickTimeName.setText("服务时间:");
            if (data.service_start_time != null) {
                mPickTime.setText(CalendarUtils.getTimeDotInTimeStamp(data.service_start_time));
            }
        }
        if (!StringUtils.isEmpty(data.service_code)) {
            mOrderNumber.setText(data.service_code);
        }
        // The note block is shown only when is_note equals exactly "y", and is hidden for every
        // other value.
        if (!StringUtils.isEmpty(data.is_note) && "y".equals(data.is_note)) {
            mNoteRoot.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(data.note_description)) {
                mNoteContent.setText(data.note_description);
            }
            if (!StringUtils.isEmpty(data.note_username)) {
                mNotePerson.setText(data.note_username);
            }
            if (!StringUtils.isEmpty(data.note_position_name)) {
                mNotePersonJob.setText("(" + data.note_position_name + ")");
            }
            if (!StringUtils.isEmpty(data.note_time)) {
                // note_time is also a string parsed as a long before formatting, and the result
                // goes to mNoteDate.
                mNoteDate.setText(CalendarUtils.getTimeDotInTimeStamp(Long.parseLong(data.note_time)));
            }
        } else {
            mNoteRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化 -------> 第二部分。服务详情部分
     */
    private void initServiceDetail(OrderFormInfoToServiceBean data) {

        // Each service field falls back to "--" when it is null or empty, so every view is
        // overwritten on each call.
        if (data.service_start_time != null) {
            mStartTime.setText(CalendarUtils.getTimeSecondInTimeStamp(data.service_start_time));
        } else {
            mStartTime.setText("--");
        }
        if (data.service_end_time != null) {
            mEndTime.setText(CalendarUtils.getTimeSecondInTimeStamp(data.service_end_time));
        } else {
            mEndTime.setText("--");
        }
        if (!StringUtils.isEmpty(data.room_name)) {
            mRoomName.setText(data.room_name);
        } else {
            mRoomName.setText("--");
        }
        if (!StringUtils.isEmpty(data.score)) {
            // The score is shown with the unit 分 appended, so "5" displays as "5分".
            mScore.setText(data.score + "分");
        } else {
            mScore.setText("--");
        }
        if (!StringUtils.isEmpty(data.evaluate)) {
            mCommitContent.setText(data.evaluate);
        } else {
            mCommitContent.setText("--");
        }
        if (!StringUtils.isEmpty(data.integral)) {
            mIntegral.setText(data.integral);
        } else {
            mIntegral.setText("--");
        }
        if (!StringUtils.isEmpty(data.remark)) {
            mRemark.setText(data.remark);
        } else {
            mRemark.setText("--");
        }
    }
}
