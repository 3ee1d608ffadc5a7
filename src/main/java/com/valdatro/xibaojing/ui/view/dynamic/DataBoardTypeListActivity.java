/*
 * Shows one data-board metric split into its sub-types for a chosen period, scope and person.
 * initView reads the period flag, metric code, store, user and date text from the launching
 * Intent. It turns the date text into start and end timestamps, sets the header labels and picks
 * the week-style or month-style layout. onResume then asks the presenter for the list on every
 * return to the foreground. The presenter answers through getDepartTypeList, which keeps the bean
 * and hands it to initUIData to fill the totals and add one row per sub-type. Tapping the total or
 * a row opens a detail list for role "4" or a chosen user, and a chart screen otherwise, passing
 * the same period and scope along.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.DepartTypeListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DepartTypeListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DepartTypeListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DepartTypeListView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentProgressBar;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Acts as the view side of the presenter contract: it issues requests through mPresenter and
 * receives the results back in getDepartTypeList on this same object.
 */
public class DataBoardTypeListActivity extends BaseActivity implements DepartTypeListView, View.OnClickListener {

    @BindView(R.id.data_board_chart_come_back_store)
    RelativeLayout mReturn;
    /**
     * Created at the end of initView and used by onResume, so initView has to run before the first
     * resume.
     */
    private DepartTypeListPresenter mPresenter;
    /**
     * Logged-in user record loaded in initView. It supplies the token for requests, the role that
     * picks the click target, and the fallback id, name and position for the detail list.
     */
    private UserTable mUserTable;
    /**
     * Numeric metric code as text. initTitleName parses it, and it is sent unchanged to the
     * presenter and to every screen opened from here.
     */
    private String mDataBoardTypeFlag;
    @BindView(R.id.data_board_chart_title_name_store)
    TextView mTitleName;
    @BindView(R.id.data_board_chart_title_unit_store)
    TextView mTitleUnit;
    @BindView(R.id.data_board_chart_title_date_store)
    TextView mDate;
    /**
     * Raw period text from the Intent. It is shown as-is, parsed into startTime and endTime, and
     * forwarded to the chart screens.
     */
    private String date;
    @BindView(R.id.tv_amount_of_completion)
    TextView tvAmountOfCompletion;
    @BindView(R.id.tv_fg_data_board_new_customer_goal)
    TextView tvFgDataBoardNewCustomerGoal;
    @BindView(R.id.hfp_fg_data_board_my_new_customer)
    HorizontalFinishPercentProgressBar hfpFgDataBoardMyNewCustomer;
    @BindView(R.id.ll_count_total_month)
    LinearLayout llCountTotalMonth;
    @BindView(R.id.img_data_board_dw_passenger_flow)
    ImageView imgDataBoardDwPassengerFlow;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_count_total_week)
    LinearLayout llCountTotalWeek;
    @BindView(R.id.chart_store_or_person_store)
    TextView mStoreOrPersonName;
    @BindView(R.id.ll_area_root)
    LinearLayout llAreaRoot;
    @BindView(R.id.tv_address_or_position)
    TextView tvAddressOrPosition;
    @BindView(R.id.tv_type_name_month)
    TextView tvTypeNameMonth;
    @BindView(R.id.ll_data_list)
    LinearLayout llDataList;
    /**
     * Shared between calculateFinishPercent and initIndexLayoutTwoDecimal. It is reset to false
     * before each calculation, may be set to true inside it, and is then passed to the progress
     * bar, so these three steps must stay in that order.
     */
    private boolean negative = false;

    /**
     * Period kind: "1" is a single day, "2" is a start–end range, "3" is a month and "4" is a
     * year. Any other value leaves both timestamps null and shows neither total block.
     */
    private String mDateFlag;
    private String storeTypeCode="";
    /**
     * The empty defaults are replaced in initView by Intent extras, which are null when absent.
     * The go* methods test these with TextUtils.isEmpty, which treats null and "" the same.
     */
    private String storeId="";
    private String rangeName;
    private String title;
    private String area;
    /**
     * When non-empty, a specific user is being viewed. Every tap then goes to the detail list, and
     * this id is forwarded instead of the logged-in user's id.
     */
    private String beUserId="";
    private String titleName;
    private String unit;
    /**
     * Starts as an empty bean so the total-block taps can read getType before any response has
     * arrived. It is replaced by each successful response.
     */
    private DepartTypeListBean departTypeListBean = new DepartTypeListBean();//请求返回的数据
    /**
     * Period bounds sent to the presenter and the detail list. endTime stays null except for range
     * periods.
     */
    Long startTime = null;
    Long endTime = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_databoard_type_list;
    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Must be present: the branch below calls equals on it directly.
        mDateFlag = intent.getStringExtra("dataBoardDateFlag");
        mDataBoardTypeFlag = intent.getStringExtra("dataBoardTypeFlag");
        title = getIntent().getStringExtra("mTitleName");
        titleName = getIntent().getStringExtra("titleName");
        area = getIntent().getStringExtra("mTitleUnit");
        rangeName = intent.getStringExtra("rangeName");
        beUserId = getIntent().getStringExtra("beUserId");
        storeId = getIntent().getStringExtra("dataBoardStoreId");
        storeTypeCode = getIntent().getStringExtra("storeTypeCode");
        date = intent.getStringExtra("dataBoardDate");
        mDate.setText(date);

        Calendar cal = Calendar.getInstance();
        // Day period. The text "y/m/d" gives that day's timestamp, while a two-part "y/m" falls
        // back to the first day of the month.
        if (mDateFlag.equals("1")) {
            String[] strings = date.split("/");
            if (strings.length>2){
                startTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), Integer.valueOf(strings[2]));
            }else{
                startTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), 1);
            }
            endTime = null;
        } else if (mDateFlag.equals("2")) {//起止日期区间
            // Range period. The text is split on "-" into a start half and an end half, and each
            // half is then split on "/". The start half needs three parts and the end half needs
            // two.
            String[] split = date.split("-");
            String[] startParts = split[0].split("/");
            String[] endParts = split[1].split("/");
            startTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(startParts[0]), Integer.valueOf(startParts[1]), Integer.valueOf(startParts[2]));
            // The range string has the form y/m/d-m/d. The end part carries only month and day, so
            // the year of the start part is used for the end, plus one when the end month is earlier.
            endTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(startParts[0]) + (Integer.valueOf(endParts[0]) < Integer.valueOf(startParts[1]) ? 1 : 0), Integer.valueOf(endParts[0]), Integer.valueOf(endParts[1]));
        } else if (mDateFlag.equals("3")) {//月
            String[] strings = date.split("/");
            // Month period: only the year and month are parsed, and endTime is null.
            startTime = CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]));
            endTime = null;
        } else if (mDateFlag.equals("4")) {//年
            // Year period: the whole text must be a plain integer year.
            startTime = CalendarUtils.getThisYearTimeStamp(Integer.valueOf(date));
            endTime = null;
        }

        //根据Type显示名称
        initTitleName(mDataBoardTypeFlag);
        // The role check below parses xbrole as an integer, so the stored role must be numeric.
        // Role 4 hides the area row.
        mUserTable = UserTableDao.getInstance(DataBoardTypeListActivity.this).getUserTable();
        if (4 == Integer.valueOf(mUserTable.getXbrole())) {
            llAreaRoot.setVisibility(View.GONE);
        } else {
            llAreaRoot.setVisibility(View.VISIBLE);
        }

        //根据rangeName显示最顶部名称
        mStoreOrPersonName.setText(intent.getStringExtra("rangeName"));

        // Uses the same flag split as initUIData: day and range show the week-style total, while
        // month and year show the block with a target and a progress bar.
        if ("1".equals(mDateFlag) || "2".equals(mDateFlag)) {
            llCountTotalWeek.setVisibility(View.VISIBLE);
            llCountTotalMonth.setVisibility(View.GONE);
        } else if ("3".equals(mDateFlag) || "4".equals(mDateFlag)) {
            llCountTotalWeek.setVisibility(View.GONE);
            llCountTotalMonth.setVisibility(View.VISIBLE);
        }

        // The presenter holds this activity as its view, and its answer comes back through
        // getDepartTypeList.
        mPresenter = new DepartTypeListImpl(this);
        intEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getDepartTypeList closes this dialog on every outcome, including a null response.
        startProgressDialog();
        // Runs on every resume, so coming back from a chart or detail screen reloads the data and
        // rebuilds the rows.
        mPresenter.getDepartTypeList(mUserTable.getToken(), mDateFlag, startTime, endTime, storeId, beUserId, mDataBoardTypeFlag);
    }

    /**
     * Wires the back button and both total blocks. Only one block is visible at a time, depending
     * on the period flag.
     */
    private void intEvent() {
        mReturn.setOnClickListener(this);
        llCountTotalWeek.setOnClickListener(this);
        llCountTotalMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that follows another too quickly, so a double tap cannot open two screens.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.data_board_chart_come_back_store://返回键
                finish();
                break;
            case R.id.ll_count_total_week:
                // The same rule is used by all four tap paths. Role "4" or a chosen user opens the
                // detail list with the shown amount. Otherwise the week total opens the store
                // chart and the month total opens the new chart, each with the shown name.
                if ("4".equals(mUserTable.getXbrole())||!TextUtils.isEmpty(beUserId)){//跳详情列表
                    goDataBoardDetailListActivity(mDateFlag, mDataBoardTypeFlag, tvCount.getText().toString(), departTypeListBean.getType());
                }else{//其余跳折线图
                    goDataBoardStoreChartActivity(mDateFlag, mDataBoardTypeFlag, tvTypeName.getText().toString(), departTypeListBean.getType());
                }
                break;
            case R.id.ll_count_total_month:
                if ("4".equals(mUserTable.getXbrole())||!TextUtils.isEmpty(beUserId)){//跳详情列表
                    goDataBoardDetailListActivity(mDateFlag, mDataBoardTypeFlag, tvAmountOfCompletion.getText().toString(), departTypeListBean.getType());
                }else{//其余跳折线图
                    goDataBoardChartNewActivity(mDateFlag, mDataBoardTypeFlag, tvTypeNameMonth.getText().toString(), departTypeListBean.getType());
                }
                break;
        }
    }

    private void initTitleName(String type) {
        // The code must be numeric. Codes 6 and 7 take their name from the titleName extra, and a
        // code outside 1 to 16 leaves both labels unchanged.
        switch (Integer.valueOf(type)) {
            case 1:
                mTitleName.setText("预约");
                mTitleUnit.setText("（次）");
                break;
            case 2:
                mTitleName.setText("客流");
                mTitleUnit.setText("（位）");
                break;
            case 3:
                mTitleName.setText("客人");
                mTitleUnit.setText("（位）");
                break;
            case 4:
                mTitleName.setText("新客");
                mTitleUnit.setText("（位）");
                break;
            case 5:
                mTitleName.setText("预收");
                mTitleUnit.setText("（元）");
                break;
            case 6:
            case 7:
                mTitleName.setText(titleName);
                mTitleUnit.setText("（元）");
                break;
            case 8:
                mTitleName.setText("营收");
                mTitleUnit.setText("（元）");
                break;
            case 9:
                mTitleName.setText("物品销售");
                mTitleUnit.setText("（元）");
                break;
            case 10:
                mTitleName.setText("项目实操");
                mTitleUnit.setText("（元）");
                break;
            case 11:
                mTitleName.setText("项目实操数");
                mTitleUnit.setText("（个）");
                break;
            case 12:
                mTitleName.setText("物品取货");
                mTitleUnit.setText("（元）");
                break;
            case 13:
                mTitleName.setText("项目卡扣");
                mTitleUnit.setText("（元）");
                break;
            case 14:
                mTitleName.setText("医美项目卡扣");
                mTitleUnit.setText("（元）");
                break;
            case 15:
                mTitleName.setText("医美项目实操");
                mTitleUnit.setText("（元）");
                break;
            case 16:
                mTitleName.setText("会员客");
                mTitleUnit.setText("（位）");
                break;
        }
    }

    /**
     * Fills the visible block's total and then rebuilds the row list. The target unit text is
     * always "元" here, whatever the metric's own unit is.
     */
    private void initUIData(DepartTypeListBean bean) {
        String unitStr = "元";
        if ("1".equals(mDateFlag) || "2".equals(mDateFlag)) {
            BigDecimal num;
            // An empty total is replaced with "0.00" because the BigDecimal constructor rejects an
            // empty string.
            if (TextUtils.isEmpty(bean.getTotalAmount())) {
                num = new BigDecimal("0.00");
            } else {
                num = new BigDecimal(bean.getTotalAmount());
            }
            tvCount.setText(FormatNumberUtils.FormatNumberFor2(num));
            tvTypeName.setText(TextUtils.isEmpty(bean.getName()) ? "- -" : bean.getName());
            // Clears earlier rows first. Without this, each resume's response would add a second
            // copy of every row.
            llDataList.removeAllViews();
            // The response list must be non-null. An empty list leaves only the header total.
            for (int i = 0; i < bean.getList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_data_board_type_week_list, null);
                llDataList.addView(view);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // These locals shadow the header fields of the same name, so the click handler
                // below reads this row's own views.
                TextView tvCount = view.findViewById(R.id.tv_count);
                TextView tvTypeName = view.findViewById(R.id.tv_type_name);
                // Captured per row, so each row forwards its own sub-type and not the bean's
                // top-level type.
                final String type = bean.getList().get(i).getType();
                BigDecimal amount = new BigDecimal(TextUtils.isEmpty(bean.getList().get(i).getAmount()) ? "0.00" : bean.getList().get(i).getAmount());
                tvCount.setText(FormatNumberUtils.FormatNumberFor2(amount));
                tvTypeName.setText(TextUtils.isEmpty(bean.getList().get(i).getName()) ? "- -" : bean.getList().get(i).getName());
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same role and user rule as the total block. The detail list gets this
                        // row's amount, and the chart gets this row's name.
                        if ("4".equals(mUserTable.getXbrole())||!TextUtils.isEmpty(beUserId)) {
                            goDataBoardDetailListActivity(mDateFlag, mDataBoardTypeFlag, tvCount.getText().toString(), type);
                        } else {
                            goDataBoardStoreChartActivity(mDateFlag, mDataBoardTypeFlag, tvTypeName.getText().toString(), type);
                        }

                    }
                });
            }
        } else if ("3".equals(mDateFlag) || "4".equals(mDateFlag)) {
            // Month and year periods show the total against its target. Rows use the same
            // two-decimal helper with their own amount and target.
            tvTypeNameMonth.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "- -");
            initIndexLayoutTwoDecimal(bean.getTotalAmount(), tvAmountOfCompletion, bean.getTargetAmount(), tvFgDataBoardNewCustomerGoal, hfpFgDataBoardMyNewCustomer, unitStr);
            llDataList.removeAllViews();
            for (int i = 0; i < bean.getList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_data_board_type_month_list, null);
                llDataList.addView(view);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                TextView tvTypeName = view.findViewById(R.id.tv_type_name);
                TextView tvAmountOfCompletion = view.findViewById(R.id.tv_amount_of_completion);
                TextView tvFgDataBoardNewCustomerGoal = view.findViewById(R.id.tv_fg_data_board_new_customer_goal);
                HorizontalFinishPercentProgressBar hfpFgDataBoardMyNewCustomer = view.findViewById(R.id.hfp_fg_data_board_my_new_customer);
                final String type = bean.getList().get(i).getType();
                // Row names are shown as received, with no "- -" fallback as the week-style rows
                // have.
                tvTypeName.setText(bean.getList().get(i).getName());
                initIndexLayoutTwoDecimal(bean.getList().get(i).getAmount(), tvAmountOfCompletion, bean.getList().get(i).getTargetAmount(), tvFgDataBoardNewCustomerGoal, hfpFgDataBoardMyNewCustomer, unitStr);
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("4".equals(mUserTable.getXbrole())||!TextUtils.isEmpty(beUserId)) {
                            goDataBoardDetailListActivity(mDateFlag, mDataBoardTypeFlag, tvAmountOfCompletion.getText().toString(), type);
                        } else {
                            goDataBoardChartNewActivity(mDateFlag, mDataBoardTypeFlag, tvTypeName.getText().toString(), type);
                        }

                    }
                });
            }
        }
    }

    /**
     * Opens the store chart. Without a store id it sends an empty id and a fixed scope label in
     * place of rangeName.
     */
    private void goDataBoardStoreChartActivity(String dateFlag, String typeFlag, String titleName, String type) {
        Intent intent = new Intent(this, DataBoardStoreChartActivity.class);
        intent.putExtra("dataBoardDateFlag", dateFlag);
        intent.putExtra("dataBoardTypeFlag", typeFlag);
        intent.putExtra("titleName", titleName);
        intent.putExtra("storeTypeCode", storeTypeCode);
        intent.putExtra("productType", type);

        if (!TextUtils.isEmpty(storeId)) {
            intent.putExtra("dataBoardStoreId", "" + storeId);
            intent.putExtra("rangeName", rangeName);
        } else {
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }
        intent.putExtra("dataBoardDate", date);
        startActivity(intent);
    }

    /**
     * Sends the same extras as goDataBoardStoreChartActivity and differs only in the screen it
     * opens.
     */
    private void goDataBoardChartNewActivity(String dateFlag, String typeFlag, String titleName, String type) {
        Intent intent = new Intent(this, DataBoardChartNewActivity.class);
        intent.putExtra("dataBoardDateFlag", dateFlag);
        intent.putExtra("dataBoardTypeFlag", typeFlag);
        intent.putExtra("titleName", titleName);
        intent.putExtra("storeTypeCode", storeTypeCode);
        intent.putExtra("productType", type);

        if (!TextUtils.isEmpty(storeId)) {
            intent.putExtra("dataBoardStoreId", "" + storeId);
            intent.putExtra("rangeName", rangeName);
        } else {
            intent.putExtra("dataBoardStoreId", "");
            intent.putExtra("rangeName", "管辖范围");
        }
        intent.putExtra("dataBoardDate", date);
        startActivity(intent);
    }

    /**
     * Opens the detail list with the parsed timestamps rather than the date text.
     */
    private void goDataBoardDetailListActivity(String dateFlag, String typeFlag, String num, String type) {
        Intent intent = new Intent(this, DataBoardDetailListActivity.class);
        intent.putExtra("dataBoardTypeFlag", typeFlag);
        intent.putExtra("dateFlag", dateFlag);
        intent.putExtra("storeTypeCode", storeTypeCode);
        intent.putExtra("productType", type);
        // With no chosen user, the logged-in user's id and name fill in. Otherwise the values from
        // the launching Intent are passed through.
        if (TextUtils.isEmpty(beUserId)) {
            intent.putExtra("beUserId", mUserTable.getId());
        } else {
            intent.putExtra("beUserId", beUserId);
        }
        intent.putExtra("titleName", titleName);
        intent.putExtra("num", num);

        if (TextUtils.isEmpty(beUserId)) {
            intent.putExtra("mTitleName", mUserTable.getUsername());
        } else {
            intent.putExtra("mTitleName", title);
        }
        // The unit label depends on storeId, not on beUserId. Without a store it shows the
        // logged-in user's position name.
        if (TextUtils.isEmpty(storeId)) {
            intent.putExtra("mTitleUnit", mUserTable.getPositionName());
        } else {
            intent.putExtra("mTitleUnit", area);
        }
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        startActivity(intent);
    }

    /**
     * 保留0位小数点
     */
    private void initIndexLayoutZaraDecimal(String doneAmount, TextView tvAmountOfCompletion, String
            targetAmount, TextView tvFgDataBoardNewCustomerGoal, HorizontalFinishPercentProgressBar
            hfpFgDataBoardMyNewCustomer, String unit) {
        if (!StringUtils.isEmpty(doneAmount)) {
            //完成的业绩
            BigDecimal realizationSum = new BigDecimal(doneAmount);
            tvAmountOfCompletion.setText(FormatNumberUtils.FormatNumberFor0(realizationSum));
        } else {
            tvAmountOfCompletion.setText("0");
        }

        if (!StringUtils.isEmpty(targetAmount)) {
            BigDecimal targetAmountBigDecimal = new BigDecimal(targetAmount);
            if (targetAmountBigDecimal.compareTo(new BigDecimal("0")) > 0) {
                //业绩目标
                tvFgDataBoardNewCustomerGoal.setText("目标（" + unit + "）：" + FormatNumberUtils.FormatNumberFor0(targetAmountBigDecimal));
                negative = false;
                String newYStr = FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(doneAmount, targetAmount));
                hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(Float.valueOf(newYStr).floatValue(), negative);
            } else {
                //进度条
                hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(0f);
                tvFgDataBoardNewCustomerGoal.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(0f);
            tvFgDataBoardNewCustomerGoal.setText("当前未设定目标,请到erp后台设定");
        }


    }

    /**
     * 保留一位小数点
     */
    private void initIndexLayoutOneDecimal(String doneAmount, TextView tvAmountOfCompletion, String
            targetAmount, TextView tvFgDataBoardNewCustomerGoal, HorizontalFinishPercentProgressBar
            hfpFgDataBoardMyNewCustomer, String unit) {
        if (!StringUtils.isEmpty(doneAmount)) {
            //完成的业绩
            BigDecimal realizationSum = new BigDecimal(doneAmount);
            tvAmountOfCompletion.setText(FormatNumberUtils.FormatNumberFor1(realizationSum));
        } else {
            tvAmountOfCompletion.setText("0.0");
        }

        if (!StringUtils.isEmpty(targetAmount)) {
            BigDecimal targetAmountBigDecimal = new BigDecimal(targetAmount);
            if (targetAmountBigDecimal.compareTo(new BigDecimal("0")) > 0) {
                //业绩目标
                tvFgDataBoardNewCustomerGoal.setText("目标（" + unit + "）：" + FormatNumberUtils.FormatNumberFor1(targetAmountBigDecimal));
                negative = false;
                String newYStr = FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(doneAmount, targetAmount));
                hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(Float.valueOf(newYStr).floatValue(), negative);
            } else {
                //进度条
                hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(0f, false);
                tvFgDataBoardNewCustomerGoal.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(0f, false);
            tvFgDataBoardNewCustomerGoal.setText("当前未设定目标,请到erp后台设定");
        }


    }

    /**
     * 保留两位小数点
     */
    private void initIndexLayoutTwoDecimal(String doneAmount, TextView tvAmountOfCompletion, String targetAmount, TextView tvFgDataBoardNewCustomerGoal, HorizontalFinishPercentProgressBar hfpFgDataBoardMyNewCustomer, String unit) {
        // An empty done amount shows "0.00". A progress value is only worked out when the target
        // is present and above zero. Otherwise the bar is set to zero and the no-target message is
        // shown.
        if (!StringUtils.isEmpty(doneAmount)) {
            //完成的业绩
            BigDecimal realizationSum = new BigDecimal(doneAmount);
            tvAmountOfCompletion.setText(FormatNumberUtils.FormatNumberFor2(realizationSum));
        } else {
            tvAmountOfCompletion.setText("0.00");
        }
        if (!StringUtils.isEmpty(targetAmount)) {
            BigDecimal targetAmountBigDecimal = new BigDecimal(targetAmount);
            if (targetAmountBigDecimal.compareTo(new BigDecimal("0")) > 0) {
                //业绩目标
                tvFgDataBoardNewCustomerGoal.setText("目标（" + unit + "）：" + FormatNumberUtils.FormatNumberFor2(targetAmountBigDecimal));
                // For example, done "50" and target "200" give a percent of 25.0000, which is
                // formatted, parsed as a float and animated to 25. Done "-50" also gives 25, with
                // the flag set to true.
                negative = false;
                String newYStr = FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(doneAmount, targetAmount));
                hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(Float.valueOf(newYStr).floatValue(), negative);
            } else {
                //进度条
                hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(0f);
                tvFgDataBoardNewCustomerGoal.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            hfpFgDataBoardMyNewCustomer.setProgressWithAnimation(0f);
            tvFgDataBoardNewCustomerGoal.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * Returns a percentage: the ratio is rounded half-up to 4 places and then multiplied by 100.
     * For example, 1 and 3 give 0.3333, then 33.3300. Either input empty, or a target of zero or
     * below, gives 0.
     */
    private BigDecimal calculateFinishPercent(String doneAmount, String targetAmount) {
        if (!StringUtils.isEmpty(doneAmount) && !StringUtils.isEmpty(targetAmount)) {
            BigDecimal realizationSum = new BigDecimal(doneAmount);
            BigDecimal targetAmountBigDecimal = new BigDecimal(targetAmount);

            //如果目标等于负数 或者零
            if (targetAmountBigDecimal.compareTo(new BigDecimal("0")) < 1) {
                return new BigDecimal("0");
            } else {
                // A negative done amount is turned into its absolute value for the ratio. The sign
                // is reported only through the shared negative flag.
                if (realizationSum.compareTo(new BigDecimal("0")) == -1) {
                    realizationSum = new BigDecimal("0").subtract(realizationSum);
                    negative = true;
                }
                //完成度(完成的除于目标)
                BigDecimal finishRatio = realizationSum.divide(targetAmountBigDecimal, 4, BigDecimal.ROUND_HALF_UP);
                //完成的乘于100==%（百分比）
                return finishRatio.multiply(new BigDecimal("100"));
            }
        } else {
            return new BigDecimal("0");
        }

    }

    /**
     * ***********************************  请求  *********************************************
     */

    @Override
    public void getDepartTypeList(BaseBean<DepartTypeListBean> baseBean) {
        // Runs before any check so the dialog opened in onResume is closed on every path.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取数据看板日的Fragment请求baseBean为空!!!");
            return;
        }
        // Only status 200 replaces the kept bean and redraws. Any other status leaves the earlier
        // rows and totals on screen.
        if (baseBean.getStatus() == 200) {// 请求成功
            this.departTypeListBean = baseBean.getData();
            initUIData(this.departTypeListBean);
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // On 401 the login screen is started and the server message is shown, but this screen
            // is not finished.
            LogUtils.getInstance().error("从DataBoardTypeListActivity的onDataBoardShowData方法进入LoginActivity 401状态");
            // 跳转登录界面
            startActivity(new Intent(DataBoardTypeListActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            // Any other status shows only the server message.
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
