/*
 * Shows a bar chart of one data-board metric, spread over the days of a month or the months of a
 * year. initView reads the selection from the launching Intent and calls getListLength to fix how
 * many bars to show and whether the last bar is the current period. It then fills the header and
 * posts one request to dataBoard/dataDateDetail. A 200 reply goes to setData, which builds a
 * zero-valued bar for every slot, overwrites the slots the reply covers, reverses the list and
 * hands it to the chart. mDateFlag and mDataBoardTypeFlag are read again during formatting, so
 * they must be set before any reply arrives.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardBarChartBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.barcharts.LinChartData;
import com.valdatro.xibaojing.widget.barcharts.LinChartLayout;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DataBoardTimeChartActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_data_board_chart_come_back) RelativeLayout mReturn;
    @BindView(R.id.lcl_ac_data_board_chart) LinChartLayout mChartLayout;
    @BindView(R.id.data_board_chart_title_name) TextView mTitleName;
    @BindView(R.id.data_board_chart_title_unit) TextView mTitleUnit;
    @BindView(R.id.data_board_chart_title_date) TextView mDate;
    @BindView(R.id.data_board_chart_store_or_person) TextView mStoreOrPerson;
    @BindView(R.id.data_board_chart_area_or_job) TextView mAreaOrJob;
    @BindView(R.id.ll_data_board_chart_store_or_person) LinearLayout mLLStoreOrPerson;

    /**
     * Period mode as a numeric string: "3" splits a month into days, "4" (in setData) splits a
     * year into months, and any value other than "3" takes the year branch in initView.
     */
    private String mDateFlag;
    /**
     * Metric type code, sent as the request's flag and used by initTitleName and initChartNumber
     * to pick the label, unit and number format.
     */
    private String mDataBoardTypeFlag;
    private UserTable mUserTable;
    /**
     * Number of bars, set by getListLength in initView and read by setData; it only counts up to
     * today when the chosen period is the current one.
     */
    public int chartListLength;
    private String titleName;
    /**
     * Set by getListLength as a side effect; when true, setData marks the newest bar as selected.
     */
    public boolean isCurrentMonthOrCurrentDay = false;
    private String storeTypeCode;

    @Override
    protected void initView() {
        initEvent();
        Intent intent = getIntent();
        mDateFlag = intent.getStringExtra("dataBoardDateFlag");
        titleName = intent.getStringExtra("titleName");
        // -10000 is the fallback when the extra is missing, and the checks below then leave
        // storeId or beUserId out of the request.
        Integer storeId = intent.getIntExtra("dataBoardStoreId", -10000);
        Integer staffId = intent.getIntExtra("dataBoardStaffId", -10000);
        mDataBoardTypeFlag = intent.getStringExtra("dataBoardTypeFlag");
        storeTypeCode = intent.getStringExtra("storeTypeCode");
        String storeOrPerson = intent.getStringExtra("dataBoardStoreOrPersonName");
        String areaOrJob = intent.getStringExtra("dataBoardAreaOrJobName");
        String year = intent.getStringExtra("dataBoardCurrentYear");
        Long currentTime;
        // Month mode. getListLength compares the month extra with Calendar.MONTH, so the extra is
        // zero-based: an extra of "4" becomes "5" for the timestamp helper and the header
        // (year/5), while getListLength gets 4 back.
        if (mDateFlag != null && 3 == Integer.valueOf(mDateFlag)) {
            String month = intent.getStringExtra("dataBoardCurrentMonth");
            int i = Integer.valueOf(month);
            month = "" + (i + 1);
            currentTime = CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(year), Integer.valueOf(month));
            chartListLength = getListLength(Integer.valueOf(year), Integer.valueOf(month) - 1);
            mDate.setText(year + "/" + Integer.valueOf(month));
        } else {
            // Year mode: the request starts at the year's timestamp and the header shows only the
            // year.
            currentTime = CalendarUtils.getThisYearTimeStamp(Integer.valueOf(year));
            chartListLength = getListLength(Integer.valueOf(year), null);
            mDate.setText(year);
        }
        initTitleName(mDataBoardTypeFlag);
        initRange(storeOrPerson, areaOrJob);
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // Users whose xbrole is "4" do not see the store-or-person row.
        if ("4".equals(mUserTable.getXbrole())) {
            mLLStoreOrPerson.setVisibility(View.GONE);
        }
        // The dialog opened here is closed at the top of onNext.
        startProgressDialog();
        RetrofitManager retrofitManager = RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("dateFlag", mDateFlag)
                .put("startTime", "" + currentTime)
                .put("flag", mDataBoardTypeFlag)
                .put("storeTypeCode", storeTypeCode);
        if (storeId != -10000) {
            retrofitManager.put("storeId", "" + storeId);
        }
        if (staffId != -10000) {
            retrofitManager.put("beUserId", "" + staffId);
        }
        // The response is decrypted and delivered through schedulersTransformer; only onNext is
        // overridden here.
        retrofitManager.decryptJsonObject()
                .goDataBoardContentBarChart("dataBoard/dataDateDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<DataBoardBarChartBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<DataBoardBarChartBean>> baseBean) {
                        // Closed first so the dialog goes away whatever the reply says, including
                        // a null one.
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("数据看板的柱状图的请求事件请求baseBean为空!!!");
                            return;
                        }
                        // 200 draws the chart; 401 opens the login screen and shows the server
                        // message; any other status only shows the message.
                        if (baseBean.getStatus() == 200) {
                            setData(baseBean.getData());
                        } else if (baseBean != null && baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从DataBoardBarChartActivity的initView方法进入LoginActivity 401状态");
                            startActivity(new Intent(DataBoardTimeChartActivity.this, LoginActivity.class));
                            ToastUtils.showToast(DataBoardTimeChartActivity.this, baseBean.getMsg());
                        }else {
                            ToastUtils.showToast(DataBoardTimeChartActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets the header label and unit from the type flag. Flags 6 and 7 take the titleName extra.
     * The flags whose unit is 万 are exactly those that initChartNumber divides by 10000. A flag
     * outside 1 to 16 leaves both texts as the layout has them, and a null or non-numeric flag
     * makes Integer.valueOf throw.
     */
    private void initTitleName(String mDataBoardTypeFlag) {
        switch (Integer.valueOf(mDataBoardTypeFlag)) {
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
                mTitleUnit.setText("（万）");
                break;
            case 6:
            case 7:
                mTitleName.setText(titleName);
                mTitleUnit.setText("（万）");
                break;
            case 8:
                mTitleName.setText("营收");
                mTitleUnit.setText("（万）");
                break;
            case 9:
                mTitleName.setText("物品销售");
                mTitleUnit.setText("（万）");
                break;
            case 10:
                mTitleName.setText("项目实操");
                mTitleUnit.setText("（万）");
                break;
            case 11:
                mTitleName.setText("项目实操数");
                mTitleUnit.setText("（个）");
                break;
            case 12:
                mTitleName.setText("物品取货");
                mTitleUnit.setText("（万）");
                break;
            case 13:
                mTitleName.setText("项目卡扣");
                mTitleUnit.setText("（万）");
                break;
            case 14:
                mTitleName.setText("医美项目卡扣");
                mTitleUnit.setText("（万）");
                break;
            case 15:
                mTitleName.setText("医美项目实操");
                mTitleUnit.setText("（万）");
                break;
            case 16://会员客
                mTitleName.setText("会员客");
                mTitleUnit.setText("（位）");
                break;
        }
    }

    /**
     * The area-or-job line is hidden when StringUtils.isEmpty reports its text empty, leaving only
     * the store-or-person name.
     */
    private void initRange(String storeOrPerson, String areaOrJob) {
        mStoreOrPerson.setText(storeOrPerson);
        if (StringUtils.isEmpty(areaOrJob)) {
            mAreaOrJob.setVisibility(View.GONE);
        } else {
            mAreaOrJob.setVisibility(View.VISIBLE);
            mAreaOrJob.setText(areaOrJob);
        }
    }

    /**
     * Builds one LinChartData per slot, in chronological order at first. Index i stands for day or
     * month i+1. The last index is flagged first, and also selected when
     * isCurrentMonthOrCurrentDay is set; index 0 is flagged last. Each bean's orderTime is parsed
     * as a Long timestamp and turned into its day or month number, and that number minus one is
     * its slot. The number must therefore lie in 1..chartListLength, or get throws.
     */
    protected void setData(List<DataBoardBarChartBean> dataBoardBarChartBeens) {
        ArrayList<LinChartData> datas = new ArrayList<>();
        //初始化值
        for (int i = 0; i < chartListLength; i++) {
            LinChartData lcd = new LinChartData();
            // Day slots get a 号 suffix and month slots a 月 suffix; any other mDateFlag leaves the
            // name unset.
            if (3 == Integer.valueOf(mDateFlag)) {
                lcd.setName(i + 1 + "号");
            }
            if (4 == Integer.valueOf(mDateFlag)) {
                lcd.setName(i + 1 + "月");
            }
            // Slots without data keep height 0 and a formatted zero as their label.
            lcd.setChartHeight(0);
            lcd.setNumber(initChartNumber("0"));
            if (i == chartListLength - 1) {
                lcd.setFirst(true);
            } else {
                lcd.setFirst(false);
            }
            if (isCurrentMonthOrCurrentDay && i == chartListLength - 1) {
                lcd.setSelect(true);
            } else {
                lcd.setSelect(false);
            }
            if (i == 0) {
                lcd.setLast(true);
            } else {
                lcd.setLast(false);
            }
            datas.add(lcd);
        }
        for (DataBoardBarChartBean dataBoardBarChartBean : dataBoardBarChartBeens) {
            // Example: in month mode with chartListLength 17, a bean dated the 9th gives index 8,
            // so bar "9号" takes its value; in year mode a month number of 3 lands at index 2.
            int currentTime = (3 == Integer.valueOf(mDateFlag) ? CalendarUtils.getDayInTimeStamp(Long.valueOf(dataBoardBarChartBean.getOrderTime())) : CalendarUtils.getMonthInTimeStamp(Long.valueOf(dataBoardBarChartBean.getOrderTime()))) - 1;
            // The label is formatted by metric type, but the height comes from getFloatTypeNum,
            // which scales by whether the string has a decimal point.
            datas.get(currentTime).setNumber(initChartNumber(dataBoardBarChartBean.getNum()));
            datas.get(currentTime).setChartHeight(getFloatTypeNum(dataBoardBarChartBean.getNum()));
        }
        // Reversed so the newest period comes first: with 17 days, index 0 becomes "17号", the bar
        // flagged first. The y80 dimension is cast to int pixels for the chart.
        Collections.reverse(datas);
        mChartLayout.setData(datas,(int)getResources().getDimension(R.dimen.y80));
    }

    /**
     * Formats a raw number string for a bar label. Flags 1 and 3 use FormatNumberFor0, and flags
     * 2, 4, 11 and 16 use FormatNumberFor1. Every other flag is first divided by 10000 and passed
     * to FormatNumberFor2, e.g. "25000" becomes 2.5 before formatting. new BigDecimal throws on a
     * null or non-numeric string.
     */
    private String initChartNumber(String number) {
        switch (Integer.valueOf(mDataBoardTypeFlag)) {
            case 1:
            case 3:
                number = FormatNumberUtils.FormatNumberFor0(new BigDecimal(number));
                break;
            case 2:
            case 4:
            case 11:
            case 16:
                number = FormatNumberUtils.FormatNumberFor1(new BigDecimal(number));
                break;
            default:
                number = FormatNumberUtils.FormatNumberFor2(new BigDecimal(number).divide(new BigDecimal("10000")));
                break;
        }
        return number;
    }

    /**
     * Bar height: a string with a decimal point is divided by 10000 ("12345.6" gives about
     * 1.2346), while a whole-number string is used as is ("30" gives 30.0).
     */
    private float getFloatTypeNum(String num) {
        float i;
        if (judgeIsDecimal(num)) {
            i = Float.valueOf(num) / 10000;
        } else {
            i = Float.valueOf(num) / 1;
        }
        return i;
    }

    /**
     * True when the string contains a decimal point; a null string throws.
     */
    public static boolean judgeIsDecimal(String strNum) {
        if (strNum.contains(".")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the bar count and sets isCurrentMonthOrCurrentDay. A null month means year mode: the
     * current year yields the months elapsed including this one (Calendar.MONTH 6, i.e. July,
     * gives 7), and any other year yields 12. Otherwise month is zero-based like Calendar.MONTH:
     * the current month yields today's day of month, and any other month yields
     * CalendarUtils.getAllDayInThisYearMonth.
     */
    private int getListLength(Integer year, Integer month) {
        Calendar cal = Calendar.getInstance();
        if (month == null) {
            //如果今年就是目前年份
            if (cal.get(Calendar.YEAR) == year) {
                isCurrentMonthOrCurrentDay = true;
                return cal.get(Calendar.MONTH) + 1;
            }
            isCurrentMonthOrCurrentDay = false;
            return 12;
        }else{
           if(cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) == month){
               //如果就是当前月
               isCurrentMonthOrCurrentDay = true;
               return cal.get(Calendar.DAY_OF_MONTH);
           }else{
               //不是当前的年-月
               isCurrentMonthOrCurrentDay = false;
               return CalendarUtils.getAllDayInThisYearMonth(Integer.valueOf(year), Integer.valueOf(month));
           }
        }
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_data_board_time_chart;
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick flags as repeats are dropped; the back area closes
        // the activity.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_data_board_chart_come_back:
                finish();
                break;
        }
    }
}
