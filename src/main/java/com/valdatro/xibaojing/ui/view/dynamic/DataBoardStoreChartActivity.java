/*
 * Shows a bar chart of data-board figures broken down by store or person. initView reads the chart
 * type, date flag, date text and filters from the launching Intent, turns the date text into start
 * and end timestamps, and sets the title and unit. It then sends one request with the stored login
 * token. A successful response goes to setData, which maps each bean to a StoreChartData with a
 * formatted label and a bar height, then hands the list to StoreChartLayout with the type, date
 * flag and timestamps. startTime, endTime, mDateFlag and mDataBoardTypeFlag are set in initView
 * and read again in setData, so setData relies on initView having run first.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardStoreChartBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.barcharts.StoreChartData;
import com.valdatro.xibaojing.widget.barcharts.StoreChartLayout;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataBoardStoreChartActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.data_board_chart_come_back_store)
    RelativeLayout mReturn;//返回图标
    @BindView(R.id.lcl_ac_data_board_chart_store)
    StoreChartLayout mChartLayout;//自定义图表布局
    @BindView(R.id.data_board_chart_title_name_store)
    TextView mTitleName;//标题中对应的是哪一种图表
    @BindView(R.id.data_board_chart_title_unit_store)
    TextView mTitleUnit;//标题中对应的是哪一种图表的单位
    @BindView(R.id.data_board_chart_title_date_store)
    TextView mDate;//标题中对应的日期
    @BindView(R.id.chart_store_or_person_store)
    TextView mStoreOrPersonName;

    private UserTable mUserTable;

    /**
     * Set in initView from the date text; endTime is non-null only for date flag "2", and both
     * stay null when the flag is not one of "1" to "4".
     */
    Long startTime = null;
    Long endTime = null;
    /**
     * productType and storeTypeCode are not interpreted here: they are sent as request parameters
     * and passed on unchanged to StoreChartLayout.setData.
     */
    private String productType;
    private String mDataBoardTypeFlag;//当前图表类型
    private String mDateFlag;//当前图表时间范围
    /**
     * Optional label from the Intent; for several chart types it replaces the built-in title, and
     * it is also passed to the chart layout.
     */
    private String titleName;
    private String storeTypeCode;

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_data_board_store_chart;
    }

    @Override
    protected void initView() {

        initEvent();

        Intent intent = getIntent();
        mDateFlag = intent.getStringExtra("dataBoardDateFlag");
        mDataBoardTypeFlag = intent.getStringExtra("dataBoardTypeFlag");
        titleName = intent.getStringExtra("titleName");
        storeTypeCode = intent.getStringExtra("storeTypeCode");
        productType = intent.getStringExtra("productType");
        String dataBoardDate = intent.getStringExtra("dataBoardDate");

        mDate.setText(dataBoardDate);
        Calendar calendar = Calendar.getInstance();
        // mDateFlag must be non-null or equals throws. Flag "1" expects three slash-separated
        // numbers, e.g. "2023/5/8" gives 2023, 5 and 8; a non-numeric part makes Integer.valueOf
        // throw.
        if (mDateFlag.equals("1")) {
            String[] strings = dataBoardDate.split("/");
            startTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), Integer.valueOf(strings[2]));
            endTime = null;
        } else if (mDateFlag.equals("2")) {
            // Flag "2" expects "start-end", where the start has three slash-separated parts and
            // the end has two.
            String[] strings = dataBoardDate.split("-");
            String[] startParts = strings[0].split("/");
            String[] endParts = strings[1].split("/");
            startTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(startParts[0]), Integer.valueOf(startParts[1]), Integer.valueOf(startParts[2]));
            // The end part of a range carries only month and day, so the end date reuses the start
            // year from startParts[0], or the next year when it would fall before the start date.
            endTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(startParts[0]), Integer.valueOf(endParts[0]), Integer.valueOf(endParts[1]));
            if (endTime < startTime) {
                // Example: "2023/12/28-01/03" first builds 2023/01/03, which is earlier than the
                // start, so it is rebuilt as 2024/01/03.
                endTime = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(startParts[0]) + 1, Integer.valueOf(endParts[0]), Integer.valueOf(endParts[1]));
            }
        } else if (mDateFlag.equals("3")) {
            // Flag "3" expects two slash-separated parts, e.g. "2023/5"; flag "4" below takes the
            // whole text as a single number, e.g. "2023".
            String[] strings = dataBoardDate.split("/");
            startTime = CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]));
            endTime = null;
        } else if (mDateFlag.equals("4")) {
            startTime = CalendarUtils.getThisYearTimeStamp(Integer.valueOf(dataBoardDate));
            endTime = null;
        }
        // Integer.valueOf inside initTitleName throws if the type flag is null or not an integer
        // string.
        initTitleName(mDataBoardTypeFlag);
        mStoreOrPersonName.setText(intent.getStringExtra("rangeName"));
        mUserTable = UserTableDao.getInstance(DataBoardStoreChartActivity.this).getUserTable();
        // The dialog opened here is closed in both onError and onNext, so every outcome dismisses
        // it.
        startProgressDialog();
        RetrofitManager manager = RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("dateFlag", mDateFlag)
                .put("startTime", startTime + "")
                .put("flag", mDataBoardTypeFlag)
                .put("storeTypeCode", storeTypeCode)
                .put("productType", productType);
        // storeId is sent only when the Intent carries a non-empty value; otherwise the parameter
        // is left out.
        if (!StringUtils.isEmpty(intent.getStringExtra("dataBoardStoreId"))) {
            manager.put("storeId", intent.getStringExtra("dataBoardStoreId"));
        }
        // endTime is only sent for the range flag, the only case in which initView sets it.
        if (mDateFlag.equals("2")) {
            manager.put("endTime", endTime + "");
        }
        // Posts to "dataBoard/dataDepartDetail" with the static key and phone type from
        // RetrofitManager; the shared schedulers transformer is applied before subscribing.
        manager.decryptJsonObject()
                .goDataBoardContentStoreChart("dataBoard/dataDepartDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<DataBoardStoreChartBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog before the base subscriber handles the error, so a
                        // failed request does not leave it showing.
                        DataBoardStoreChartActivity.this.stopProgressDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<List<DataBoardStoreChartBean>> baseBean) {
                        //关闭加载dialog
                        DataBoardStoreChartActivity.this.stopProgressDialog();
                        // A null response is only logged; the dialog has already been closed
                        // above.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("数据看板的柱状图门店纬度的请求事件请求baseBean为空!!!");
                            return;
                        }
                        // Status 200 draws the chart. Status 401 opens LoginActivity and shows the
                        // server message, while this activity stays open. Any other status only
                        // shows the message.
                        if (baseBean.getStatus() == 200) {
                            //刷新数据
                            List<DataBoardStoreChartBean> chartBeen = baseBean.getData();
                            DataBoardStoreChartActivity.this.setData(chartBeen);
                        } else {
                            if (baseBean != null && baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从DataBoardStoreChartActivity的initView方法进入LoginActivity 401状态");
                                DataBoardStoreChartActivity.this.startActivity(new Intent(DataBoardStoreChartActivity.this, LoginActivity.class));
                                ToastUtils.showToast(DataBoardStoreChartActivity.this, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(DataBoardStoreChartActivity.this, baseBean.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 根据图表类型设置标题和单位
     * @param mDataBoardTypeFlag
     */
    private void initTitleName(String mDataBoardTypeFlag){
        // Chooses the title and unit text from the chart type; flags outside 1 to 16 reach default
        // and leave both views as they are.
        switch (Integer.valueOf(mDataBoardTypeFlag)){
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
            // Types 6 and 7 always show titleName, even when it is empty, with the yuan unit.
            case 6:
            case 7:
                mTitleName.setText(titleName);
                mTitleUnit.setText("（元）");
                break;
            case 8:
                // Types 8, 9, 10, 12 and 13 use the built-in title and unit only when titleName is
                // empty; otherwise they set only the title and leave the unit view as it was.
                if(TextUtils.isEmpty(titleName)){
                    mTitleName.setText("营收");
                    mTitleUnit.setText("（元）");
                }else{
                    mTitleName.setText(titleName);
                }
                break;
            case 9:
                if(TextUtils.isEmpty(titleName)){
                    mTitleName.setText("物品销售");
                    mTitleUnit.setText("（元）");
                }else{
                    mTitleName.setText(titleName);
                }
                break;
            case 10:
                if(TextUtils.isEmpty(titleName)){
                    mTitleName.setText("项目实操");
                    mTitleUnit.setText("（元）");
                }else{
                    mTitleName.setText(titleName);
                }
                break;
            case 11:
                mTitleName.setText("项目实操数");
                mTitleUnit.setText("（个）");
                break;
            case 12:
                if(TextUtils.isEmpty(titleName)){
                    mTitleName.setText("物品取货");
                    mTitleUnit.setText("（元）");
                }else{
                    mTitleName.setText(titleName);
                }
                break;
            case 13:
                if(TextUtils.isEmpty(titleName)){
                    mTitleName.setText("项目卡扣");
                    mTitleUnit.setText("（元）");
                }else{
                    mTitleName.setText(titleName);
                }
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
            default:
                break;
        }
    }

    /**
     * 刷新item值布局
     * @param data
     */
    protected void setData(List<DataBoardStoreChartBean> data) {
        // Builds one StoreChartData per bean in order; data must be non-null, and an empty list
        // gives the layout an empty chart.
        List<StoreChartData> chartDatas = new ArrayList<>();
        StoreChartData chartData;
        for (int i = 0; i < data.size(); i++) {
            chartData = new StoreChartData();
            DataBoardStoreChartBean chartBean = data.get(i);
            // Every bar starts unselected and marked as neither first nor last; setData does not
            // set these flags any other way.
            chartData.setSelect(false);
            chartData.setFirst(false);
            chartData.setLast(false);
            // num must be numeric text: both initChartNumber and getFloatTypeNum parse it and
            // throw otherwise.
            chartData.setNumber(initChartNumber(chartBean.num));
            //用除于 1的结果来决定自定义图表的高
            chartData.setChartHeight(getFloatTypeNum(chartBean.num));
            // A non-empty name1 becomes a bracketed suffix, e.g. name "A" with name1 "B" gives
            // name "A" and mAreaOrJobName "(B)"; otherwise the suffix is empty.
            if (!StringUtils.isEmpty(chartBean.name1)) {
                chartData.setName(chartBean.name);
                chartData.mAreaOrJobName = "("+chartBean.name1+")";
            } else {
                chartData.setName(chartBean.name);
                chartData.mAreaOrJobName = "";
            }
            // beUserId and storeId are only copied when non-empty, so empty values leave the chart
            // item's defaults.
            if (!StringUtils.isEmpty(chartBean.beUserId)) {
                chartData.setBeUserId(chartBean.beUserId);
            }
            if(!StringUtils.isEmpty(chartBean.storeId)){
                chartData.setStoreId(chartBean.storeId);
            }
            chartDatas.add(chartData);
        }
        // getDimension returns pixels as a float; the int cast drops the fraction before the value
        // goes to the layout.
        mChartLayout.setData(mDataBoardTypeFlag,mDateFlag,startTime,endTime,chartDatas,(int)getResources().getDimension(R.dimen.y156),storeTypeCode,titleName,productType);
    }

    /**
     * 判断类型设置图表数字
     * @param number
     * @return
     */
    private String initChartNumber(String number){
        // Chooses the formatter from the chart type: types 1 and 3 use FormatNumberFor0, types 2,
        // 4, 11 and 16 use FormatNumberFor1, and every other type, including unknown ones, uses
        // FormatNumberFor2. new BigDecimal throws on null or non-numeric text.
        switch (Integer.valueOf(mDataBoardTypeFlag)){
            case 1:
            case 3:
                return FormatNumberUtils.FormatNumberFor0(new BigDecimal(number));
            case 2:
            case 4:
            case 11:
            case 16:
                return  FormatNumberUtils.FormatNumberFor1(new BigDecimal(number));
            default:
                return  FormatNumberUtils.FormatNumberFor2(new BigDecimal(number));
        }
    }

    /**
     * 将数值转化为图表的高度
     * @param value
     * @return
     */
    private float getFloatTypeNum(String value) {
        // The height is the parsed value divided by 1.0, so "12.5" gives 12.5f and "30" gives
        // 30.0f; Float.valueOf throws on null or non-numeric text.
        float total =1.0f;
        float free;
        if(judgeIsDecimal(value)){
            free = Float.valueOf(value);
        }else{
            free = Float.valueOf(value);
        }
        return free / total;
    }


    /**
     * 是否是小数
     * @param str
     * @return
     */
    public static boolean judgeIsDecimal(String str) {
        // True whenever the text contains a dot, e.g. "3.5" is true and "35" is false; a null
        // argument throws.
        if (str.contains(".")) {
            return true;
        } else {
            return false;
        }
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap that StringUtils.isDoubleClick reports as a repeat is ignored, so a quick double
        // tap cannot finish twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.data_board_chart_come_back_store) {
            finish();
        }
    }
}
