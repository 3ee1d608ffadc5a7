/*
 * Shows one data-board metric split by store or by person as a list of progress-bar rows. init
 * reads the date flag, date text, metric flag and filters from the launching intent and turns the
 * date text into start and end timestamps. It then uses the same filters twice: once in an
 * encrypted share link for an H5 page, and once in a request to dataBoard/dataDepartDetail. A
 * successful reply goes to initBoardData, which rates, sorts and inflates one row per entry,
 * filling each row through one of three formatting helpers chosen by the metric flag. The unit set
 * by initTitleName and the shared negative field link those helpers to the rest of the class.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseDatabindingActivity;
import com.valdatro.xibaojing.databinding.ActivityDataBoardChartNewBinding;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.model.dynamic.DataBoardStoreChartBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.RSAUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.progress.HorizontalFinishPercentProgressBar;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.valdatro.xibaojing.wxapi.WXEntryActivity;
import com.umeng.socialize.UMShareAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据看板条状图门店纬度子页面
 */

public class DataBoardChartNewActivity extends BaseDatabindingActivity {
    /**
     * Date mode from the caller: "1" one day, "2" a range, "3" a month, "4" a year. It decides how
     * the date text is parsed, whether endTime is sent, whether row arrows are hidden ("4") and
     * whether rows are clickable ("3").
     */
    private String mDateFlag;
    /**
     * Static, so it outlives each activity instance and is shared by all of them. Each init
     * overwrites the same keys, and removes storeId and endTime when this launch has none.
     */
    public static JSONObject mJsonObject = new JSONObject();
    /**
     * Metric code parsed as an int by initTitleName; it picks the title, the unit, and which
     * decimal-place helper fills each row.
     */
    private String mDataBoardTypeFlag;
    /**
     * Read once in init; its token goes into both the share parameters and the request.
     */
    private UserTable mUserTable;
    /**
     * Metric name, unit and date text joined as shown on screen; it is put into the share URL and
     * is not sent to the server request.
     */
    private String title;
    /**
     * Sent raw in the request, but written as "" into the share JSON when empty or null.
     */
    private String productType;
    private String storeTypeCode;
    private ActivityDataBoardChartNewBinding mBinding;
    /**
     * Set only by initTitleName; it stays null for a metric code with no case there, and each
     * row's target label then shows "null".
     */
    private String unit;
    /**
     * Replaced by the intent value in init; it is the title for metric codes 6 and 7 and is
     * forwarded to the detail page.
     */
    private String titleName = "";
    /**
     * Written by calculateFinishPercent when the count is below zero, and reset to false by each
     * helper just before that call. It is then passed to the progress bar as the sign.
     */
    private boolean negative = false;
    /**
     * Starts empty and is set only after encryption succeeds; the share button sends whatever it
     * holds when tapped.
     */
    private String url = "";
    public Map<String, String> map = new HashMap<>();
    /**
     * Both are epoch timestamps from CalendarUtils. endTime stays null except in range mode; both
     * are forwarded as Long extras to the detail page.
     */
    Long startTime = null;
    Long endTime = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化databinding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_data_board_chart_new);
        // Runs the whole screen setup and starts the network load; no other lifecycle method
        // reloads the data.
        init();
    }

    /**
     * Parses the date, fills the title, builds the share link, wires the share button and fires
     * the request, in that order. The title must exist before the link is built, because the link
     * embeds it.
     */
    protected void init() {
        mBinding.dataBoardChartComeBackStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取主页面传递过来的日期
        Intent intent = getIntent();
        //获取从首页传过来的日期标识符
        mDateFlag = intent.getStringExtra("dataBoardDateFlag");
        // These extras are read as-is; storeTypeCode and productType pass straight into both the
        // share JSON and the request.
        mDataBoardTypeFlag = intent.getStringExtra("dataBoardTypeFlag");
        storeTypeCode = intent.getStringExtra("storeTypeCode");
        productType = intent.getStringExtra("productType");
        titleName = intent.getStringExtra("titleName");
        //数据看板日期
        String dataBoardDate = intent.getStringExtra("dataBoardDate");
        // The date text is shown unchanged and later becomes part of title.
        mBinding.dataBoardChartTitleDateStore.setText(dataBoardDate);
        Calendar calendar = Calendar.getInstance();
        //日期标识符为1,按日查询
        if (mDateFlag.equals("1")) {
            // Day mode expects exactly three slash-separated numbers: year, month and day.
            String[] dataBoardDateToDay = dataBoardDate.split("/");
            int year = Integer.valueOf(dataBoardDateToDay[0]);
            int month = Integer.valueOf(dataBoardDateToDay[1]);
            int date = Integer.valueOf(dataBoardDateToDay[2]);
            startTime = CalendarUtils.getThisYearMonthDayTimeStamp(year, month, date);
            endTime = null;
            //日期标识符为2,按起止日期查询
        } else if (mDateFlag.equals("2")) {
            // The layout is Y/M/D-M/D. The end part has no year, so it takes the start year, or the
            // next year when the end month comes before the start month.
            String[] dataBoardDateToMonth = dataBoardDate.split("-");
            String[] dataBoardDateMonth = dataBoardDateToMonth[0].split("/");
            String[] dataBoardDateMonthTwo = dataBoardDateToMonth[1].split("/");
            int year = Integer.valueOf(dataBoardDateMonth[0]);
            int startMonth = Integer.valueOf(dataBoardDateMonth[1]);
            int startDay = Integer.valueOf(dataBoardDateMonth[2]);
            int endMonth = Integer.valueOf(dataBoardDateMonthTwo[0]);
            int endDay = Integer.valueOf(dataBoardDateMonthTwo[1]);
            startTime = CalendarUtils.getThisYearMonthDayTimeStamp(year, startMonth, startDay);
            // For example, start month 12 with end month 1 gives 1 < 12, so the end uses year + 1.
            // Start month 3 with end month 3 stays in the same year, even when the end day is
            // earlier.
            endTime = CalendarUtils.getThisYearMonthDayTimeStamp(endMonth < startMonth ? year + 1 : year, endMonth, endDay);
            //日期标识符为3,按月查询
        } else if (mDateFlag.equals("3")) {
            // Month mode reads only the first two slash parts, year and month; the timestamp comes
            // from the month-level CalendarUtils call.
            String[] dataBoardDateToMonth = dataBoardDate.split("/");
            int year = Integer.valueOf(dataBoardDateToMonth[0]);
            int month = Integer.valueOf(dataBoardDateToMonth[1]);
            startTime = CalendarUtils.getThisYearMonthTimeStamp(year, month);
            endTime = null;
            //日期标识符为4,按年查询
        } else if (mDateFlag.equals("4")) {
            // Year mode expects the whole date text to be a bare number.
            int year = Integer.valueOf(dataBoardDate);
            startTime = CalendarUtils.getThisYearTimeStamp(year);
            endTime = null;
        }
        //重置标题名称数据
        initTitleName(mDataBoardTypeFlag);
        //重置标题门店还是个人
        mBinding.chartStoreOrPersonStore.setText(intent.getStringExtra("rangeName"));
        //获取数据库用户相关信息
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // Reads back the name, unit and date just put on screen, so it matches exactly what the
        // user sees.
        title = mBinding.dataBoardChartTitleNameStore.getText().toString() + mBinding.dataBoardChartTitleUnitStore.getText().toString() + mBinding.dataBoardChartTitleDateStore.getText().toString();

        try {
            //将需要传给H5的参数加密
            mJsonObject.put("timestamp", MyApplication.getCurrentTime());
            // The token comes from the stored user row; it is the same token sent with the request
            // below.
            mJsonObject.put("token", mUserTable.getToken());
            mJsonObject.put("dateFlag", mDateFlag);
            // Concatenation turns a null startTime into the text "null" when the date flag matches
            // no branch.
            mJsonObject.put("startTime", startTime + "");
            // Because mJsonObject is shared across launches, a range launch followed by a day
            // launch would otherwise still carry the old endTime.
            if (mDateFlag.equals("2")) {
                mJsonObject.put("endTime", endTime + "");
            } else {
                mJsonObject.remove("endTime");
            }
            mJsonObject.put("flag", mDataBoardTypeFlag);
            mJsonObject.put("storeTypeCode", storeTypeCode);
            // An empty string replaces null here so the key is always present in the encrypted
            // payload.
            mJsonObject.put("productType", TextUtils.isEmpty(productType) ? "" : productType);
            // Same clearing rule as endTime: an absent store id must remove a key left by an
            // earlier launch.
            if (!StringUtils.isEmpty(intent.getStringExtra("dataBoardStoreId"))) {
                mJsonObject.put("storeId", intent.getStringExtra("dataBoardStoreId"));
            } else {
                mJsonObject.remove("storeId");
            }
            // The whole JSON is encrypted with RSAUtils and appended as skey; title goes into the
            // query as it is.
            url = URLs.getH5Url() + "/arrange/index.html?phoneType=android&title=" + title + "&skey=" + RSAUtils.encryptByPublicKey(mJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.getInstance().info(url);
        //非指定公司时显示分享
        mBinding.llShare.setVisibility(UserManager.isCompanyValdaTro() ? View.GONE : View.VISIBLE);
        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the WeChat entry activity with the link and texts; request code 1 is what
                // onActivityResult checks for.
                Intent intent = new Intent(DataBoardChartNewActivity.this, WXEntryActivity.class);
                intent.putExtra("flag", "0");
                intent.putExtra("url", url);
                intent.putExtra("title", "【喜鹊喜报】数据，让一切变得有序");
                // The share text repeats the title pieces, with a comma and spaces before the
                // date.
                intent.putExtra("content", mBinding.dataBoardChartTitleNameStore.getText().toString() + mBinding.dataBoardChartTitleUnitStore.getText().toString() + ",    " + mBinding.dataBoardChartTitleDateStore.getText().toString());

                startActivityForResult(intent, 1);
            }
        });
        // 请求数据看板首页的子页面的门店维度数据
        startProgressDialog();
        // Same filters as the share JSON, but without timestamp, and with productType sent
        // unaltered even when null.
        RetrofitManager manager = RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("dateFlag", mDateFlag)
                .put("startTime", startTime + "")
                .put("flag", mDataBoardTypeFlag)
                .put("storeTypeCode", storeTypeCode)
                .put("productType", productType);
        // storeId and endTime are added only under the same conditions that keep them in the share
        // JSON.
        if (!StringUtils.isEmpty(intent.getStringExtra("dataBoardStoreId"))) {
            manager.put("storeId", intent.getStringExtra("dataBoardStoreId"));
        }

        if (mDateFlag.equals("2")) {
            manager.put("endTime", endTime + "");
        }
        // The path string, RetrofitManager's static sKey and phoneType are passed to the service
        // method; schedulersTransformer applies the threading.
        manager.decryptJsonObject()
                .goDataBoardContentStoreChart("dataBoard/dataDepartDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<DataBoardStoreChartBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<DataBoardStoreChartBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is stopped before the base subscriber handles the error.
                        stopProgressDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean<List<DataBoardStoreChartBean>> baseBean) {
                        stopProgressDialog();
                        // A null body is only logged; no rows are drawn and no message is shown.
                        if (baseBean == null) {
                            LogUtils.getInstance().error("数据看板的柱状图门店纬度的请求事件请求baseBean为空!!!");
                            return;
                        }
                        // Only status 200 draws rows; any other status shows the server message as
                        // a toast.
                        if (baseBean.getStatus() == 200) {
                            initBoardData(baseBean.getData());
                        } else {
                            // Status 401 opens LoginActivity and also shows the message, but this
                            // activity is not finished.
                            if (baseBean != null && baseBean.getStatus() == 401) {
                                LogUtils.getInstance().error("从DataBoardChartNewActivity的initView方法进入LoginActivity 401状态");
                                //token失效
                                startActivity(new Intent(DataBoardChartNewActivity.this, LoginActivity.class));
                                ToastUtils.showToast(DataBoardChartNewActivity.this, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(DataBoardChartNewActivity.this, baseBean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first handed to UMShareAPI, whatever its request code.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // 200 is the result code the share activity sets here, not Activity.RESULT_OK. The
            // outcome comes as a string extra, parsed to an int.
            if (resultCode == 200) {
                // Only the three WeChat codes listed produce a toast; any other code passes
                // silently.
                switch (Integer.valueOf(data.getStringExtra("resultCode"))) {
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.showToast(getApplicationContext(), "微信发送分享成功");
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUtils.showToast(getApplicationContext(), "微信发送分享拒绝");

                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showToast(getApplicationContext(), "微信发送分享失败");
                        break;
                }
            }
        }
    }

    /**
     * 重置标题名称数据
     *
     * @param typeFlag
     */
    private void initTitleName(String typeFlag) {
        // Sets the title text, its bracketed unit and the unit field together. Codes 6 and 7 share
        // one branch that shows the caller's titleName. A code with no case leaves the layout text
        // as it was and unit unset.
        switch (Integer.valueOf(typeFlag)) {
            case 1: //预约
                mBinding.dataBoardChartTitleNameStore.setText("预约");
                mBinding.dataBoardChartTitleUnitStore.setText("（次）");
                unit = "次";
                break;
            case 2://客流
                mBinding.dataBoardChartTitleNameStore.setText("客流");
                mBinding.dataBoardChartTitleUnitStore.setText("（位）");
                unit = "位";
                break;
            case 3://客人
                mBinding.dataBoardChartTitleNameStore.setText("客人");
                mBinding.dataBoardChartTitleUnitStore.setText("（位）");
                unit = "位";
                break;
            case 4://新客
                mBinding.dataBoardChartTitleNameStore.setText("新客");
                mBinding.dataBoardChartTitleUnitStore.setText("（位）");
                unit = "位";
                break;
            case 5://预收
                mBinding.dataBoardChartTitleNameStore.setText("预收");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 7:
            case 6:
                mBinding.dataBoardChartTitleNameStore.setText(titleName);
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 8://营收
                mBinding.dataBoardChartTitleNameStore.setText("营收");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 9://物品销售
                mBinding.dataBoardChartTitleNameStore.setText("物品销售");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 10://项目实操
                mBinding.dataBoardChartTitleNameStore.setText("项目实操");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 11://项目实操数
                mBinding.dataBoardChartTitleNameStore.setText("项目实操数");
                mBinding.dataBoardChartTitleUnitStore.setText("（个）");
                unit = "个";
                break;
            case 12://物品取货
                mBinding.dataBoardChartTitleNameStore.setText("物品取货");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 13://项目卡扣
                mBinding.dataBoardChartTitleNameStore.setText("项目卡扣");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 14://医美项目卡扣
                mBinding.dataBoardChartTitleNameStore.setText("医美项目卡扣");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 15://医美项目实操
                mBinding.dataBoardChartTitleNameStore.setText("医美项目实操");
                mBinding.dataBoardChartTitleUnitStore.setText("（元）");
                unit = "元";
                break;
            case 16://会员客
                mBinding.dataBoardChartTitleNameStore.setText("会员客");
                mBinding.dataBoardChartTitleUnitStore.setText("（位）");
                unit = "位";
                break;
            default:
                break;
        }
    }

    /**
     * 配置条形图名称数值
     *
     * @param number
     * @return
     */
    private String initChartNumber(String number) {
        switch (Integer.valueOf(mDataBoardTypeFlag)) {
            case 1:
            case 3:
                return FormatNumberUtils.FormatNumberFor0(new BigDecimal(number));
            //一位小数位显示
            case 2:
            case 4:
            case 11:
            case 16:
                return FormatNumberUtils.FormatNumberFor1(new BigDecimal(number));
            //两位小数位显示
            default:
                return FormatNumberUtils.FormatNumberFor2(new BigDecimal(number));
        }
    }

    protected boolean isCover(View view) {
        //获取屏幕宽高的类
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取默认屏幕(主屏幕)
        Display display = getWindowManager().getDefaultDisplay();
        //获取屏幕大小数据
        display.getMetrics(displayMetrics);
        //宽度尺寸
        int screenWidth = displayMetrics.widthPixels;
        //高度尺寸
        int screenHeight = displayMetrics.heightPixels;

        // 当前包裹范围的高度
        int height = view.getMeasuredHeight();
        boolean cover;
        if (height >= screenHeight) {
            cover = true;
        } else {
            cover = false;
        }
        return cover;
    }

    /**
     * 设置数据及目标达成率,数值不保留小数
     */

    private void initIndexLayoutZaraDecimal(String num, TextView tvNum, String target, TextView tvTarget, HorizontalFinishPercentProgressBar mRoundProgressMyOwnNewCustomerCloud, String unit) {
        // Fills a row with whole numbers: an empty count shows "0". A target above zero shows the
        // labelled target and an animated bar; a zero, negative or empty target shows the
        // no-target prompt and a zero bar.
        if (!StringUtils.isEmpty(num)) {
            tvNum.setText(FormatNumberUtils.FormatNumberFor0(new BigDecimal(num)));
        } else {
            tvNum.setText("0");
        }
        if (!StringUtils.isEmpty(target)) {
            BigDecimal targetFinishPercent = new BigDecimal(target);
            if (targetFinishPercent.compareTo(new BigDecimal("0")) > 0) {
                tvTarget.setText("目标（" + unit + "）：" + FormatNumberUtils.FormatNumberFor0(targetFinishPercent));
                negative = false;
                // For example, num "45" and target "60" give 45/60 = 0.7500, then 75.0000 percent,
                // which is passed through NewFormatNumberFor2 and parsed to a Float for the bar.
                // negative is read after calculateFinishPercent runs, since Java evaluates
                // arguments left to right, so a negative count reaches the bar.
                mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(num, target))), negative);
            } else {
                mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(0f);
                tvTarget.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(0f);
            tvTarget.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * 设置数据及目标达成率,数值保留一位小数
     */
    private void initIndexLayoutOneDecimal(String num, TextView tvNum, String target, TextView tvTarget, HorizontalFinishPercentProgressBar mRoundProgressMyOwnNewCustomerCloud, String unit) {
        // Same flow as the whole-number helper, but the count and target show one decimal and an
        // empty count shows "0.0".
        if (!StringUtils.isEmpty(num)) {
            tvNum.setText(FormatNumberUtils.FormatNumberFor1(new BigDecimal(num)));
        } else {
            tvNum.setText("0.0");
        }
        if (!StringUtils.isEmpty(target)) {
            BigDecimal targetFinishPercent = new BigDecimal(target);
            if (targetFinishPercent.compareTo(new BigDecimal("0")) > 0) {
                tvTarget.setText("目标（" + unit + "）：" + FormatNumberUtils.FormatNumberFor1(targetFinishPercent));
                negative = false;

                // calculateFinishPercent runs first and may set negative to true; the later
                // argument then passes that value to the bar.
                mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(num, target))), negative);
            } else {
                mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(0f, false);
                tvTarget.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(0f, false);
            tvTarget.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * 设置数据及目标达成率,数值保留两位小数
     *
     * @param num
     * @param tvNum
     * @param target
     * @param tvTarget
     * @param mRoundProgressMyOwnNewCustomerCloud
     * @param unit
     */
    private void initIndexLayoutTwoDecimal(String num, TextView tvNum, String target, TextView tvTarget, HorizontalFinishPercentProgressBar mRoundProgressMyOwnNewCustomerCloud, String unit) {
        // Same flow again with two decimals; an empty count shows "0.00".
        if (!StringUtils.isEmpty(num)) {
            tvNum.setText(FormatNumberUtils.FormatNumberFor2(new BigDecimal(num)));
        } else {
            tvNum.setText("0.00");
        }
        if (!StringUtils.isEmpty(target)) {
            BigDecimal targetFinishPercent = new BigDecimal(target);
            if (targetFinishPercent.compareTo(new BigDecimal("0")) > 0) {
                tvTarget.setText("目标（" + unit + "）：" + FormatNumberUtils.FormatNumberFor2(targetFinishPercent));
                negative = false;

                mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(calculateFinishPercent(num, target))), negative);
            } else {
                mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(0f);
                tvTarget.setText("当前未设定目标,请到erp后台设定");
            }
        } else {
            mRoundProgressMyOwnNewCustomerCloud.setProgressWithAnimation(0f);
            tvTarget.setText("当前未设定目标,请到erp后台设定");
        }
    }

    /**
     * 计算完成百分比
     *
     * @param allOrderNumString
     * @param allOrderNumTargetString
     * @return
     */
    private BigDecimal calculateFinishPercent(String allOrderNumString, String allOrderNumTargetString) {
        // Returns the count as a percent of the target. It returns 0 when either string is empty
        // or the target is zero or less; compareTo < 1 covers both equal and below.
        if (!StringUtils.isEmpty(allOrderNumString) && !StringUtils.isEmpty(allOrderNumTargetString)) {
            BigDecimal allOrderNum = new BigDecimal(allOrderNumString);
            BigDecimal allOrderNumTarget = new BigDecimal(allOrderNumTargetString);
            if (allOrderNumTarget.compareTo(new BigDecimal("0")) < 1) {
                return new BigDecimal("0");
            } else {
                //总数小于0
                if (allOrderNum.compareTo(new BigDecimal("0")) == -1) {
                    //负数转正
                    allOrderNum = new BigDecimal("0").subtract(allOrderNum);
                    negative = true;
                }
                //四舍五入保留4位小数
                // 乘以100转为百分比
                return allOrderNum.divide(allOrderNumTarget, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
            }
        } else {
            return new BigDecimal("0");
        }

    }

    /**
     * 配置条状图数据并且添加View
     *
     * @param data
     */
    private void initBoardData(List<DataBoardStoreChartBean> data) {
        // Copies each entry into a new bean with a rate, sorts the copies, then inflates and fills
        // one row view per entry in sorted order.
        List<DataBoardStoreChartBean> dataBoardBeans = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {

            DataBoardStoreChartBean dataBoardBean = new DataBoardStoreChartBean();
            // Double.valueOf checks the target; an empty, zero or negative target gives rate 0, so
            // such entries sort by count among the other zero rates.
            if (StringUtils.isEmpty(data.get(i).target) || Double.valueOf(data.get(i).target) <= 0) {
                dataBoardBean.rate = 0;
            } else {
                // Here rate is a plain fraction to four places, with the sign kept. For example,
                // 30 of 40 gives 0.75; unlike the bar percent, it is not multiplied by 100.
                dataBoardBean.rate = new BigDecimal(data.get(i).num).divide(new BigDecimal(data.get(i).target), 4, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            dataBoardBean.name = data.get(i).name;
            dataBoardBean.name1 = data.get(i).name1;
            // An empty target becomes "0" on the copy, so the sort comparator and the row helpers
            // below always get a parseable target.
            dataBoardBean.target = StringUtils.isEmpty(data.get(i).target) ? "0" : data.get(i).target;
            dataBoardBean.num = data.get(i).num;
            dataBoardBean.beUserId = data.get(i).beUserId;
            dataBoardBean.storeId = data.get(i).storeId;
            dataBoardBeans.add(dataBoardBean);
        }
        //需要排序
        if (size > 1) {
            Collections.sort(dataBoardBeans, new Comparator<DataBoardStoreChartBean>() {
                /**
                 * 排序规则:按rate的值倒序;若rate一样,按num倒序;仍一样,按target倒序
                 * @param o1
                 * @param o2
                 * @return
                 */
                @Override
                public int compare(DataBoardStoreChartBean o1, DataBoardStoreChartBean o2) {
                    // Ordered by rate, highest first, then by count, then by target. For example,
                    // two rates of 0.5 with counts 10 and 20 put the count-20 entry first.
                    // Collections.sort is stable, so fully equal entries keep the server order.
                    double diff = o1.rate - o2.rate;
                    if (diff > 0) {
                        return -1;
                    } else if (diff < 0) {
                        return 1;
                    } else {
                        //rate相等,比较num
                        if ((Double.valueOf(o1.num) - Double.valueOf(o2.num)) > 0) {
                            return -1;
                        } else if ((Double.valueOf(o1.num) - Double.valueOf(o2.num)) < 0) {
                            return 1;
                        } else {
                            //num 相等,比较target
                            if ((Double.valueOf(o1.target) - Double.valueOf(o2.target)) > 0) {
                                return -1;
                            } else if ((Double.valueOf(o1.target) - Double.valueOf(o2.target)) < 0) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                }
            });
        }
        for (int i = 0; i < size; i++) {
            // Each row is inflated without a parent and then appended to llDataList in sorted
            // order.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_data_board_chart_detail, null);
            mBinding.llDataList.addView(inflate);
            TextView tvStoreOrPersonName = inflate.findViewById(R.id.tv_store_or_person_name);
            tvStoreOrPersonName.setText(dataBoardBeans.get(i).name);
            TextView tvAddressOrPosition = inflate.findViewById(R.id.tv_address_or_position);
            // The secondary name is shown after two spaces, in parentheses.
            tvAddressOrPosition.setText("  (" + dataBoardBeans.get(i).name1 + ")");

            TextView tvAmountOfCompletion = inflate.findViewById(R.id.tv_amount_of_completion);
            TextView tvGoal = inflate.findViewById(R.id.tv_fg_data_board_new_customer_goal);
            HorizontalFinishPercentProgressBar mRoundProgressMyOwnNewCustomerCloud
                    = inflate.findViewById(R.id.hfp_fg_data_board_my_new_customer);

            TextView tvLine = inflate.findViewById(R.id.tv_line);
            // The divider line is hidden on the last row only.
            if (i == size - 1) {
                tvLine.setVisibility(View.GONE);
            }
            ImageView moreImageView = inflate.findViewById(R.id.iv_fg_data_board_my_new_customer);
            //是按年搜索,没有目标 图标隐藏
            if (mDateFlag.equals("4")) {
                moreImageView.setVisibility(View.GONE);
            }
            // Codes 1 and 3 use whole numbers; codes 2, 4, 11 and 16 use one decimal; every other
            // code uses two decimals.
            if ("1".equals(mDataBoardTypeFlag) || "3".equals(mDataBoardTypeFlag)) {
                // 1预约、3客人
                initIndexLayoutZaraDecimal(dataBoardBeans.get(i).num, tvAmountOfCompletion, StringUtils.isEmpty(dataBoardBeans.get(i).target) ? "0" : dataBoardBeans.get(i).target, tvGoal, mRoundProgressMyOwnNewCustomerCloud, unit);
            } else if ("2".equals(mDataBoardTypeFlag) || "4".equals(mDataBoardTypeFlag) || "11".equals(mDataBoardTypeFlag) || "16".equals(mDataBoardTypeFlag)) {
                // 2客流、4新客、11项目实操数、16会员客
                initIndexLayoutOneDecimal(FormatNumberUtils.NewFormatNumberFor4(new BigDecimal(dataBoardBeans.get(i).num)), tvAmountOfCompletion, StringUtils.isEmpty(dataBoardBeans.get(i).target) ? "0" : dataBoardBeans.get(i).target, tvGoal, mRoundProgressMyOwnNewCustomerCloud, unit);
            } else {
                initIndexLayoutTwoDecimal(dataBoardBeans.get(i).num, tvAmountOfCompletion, StringUtils.isEmpty(dataBoardBeans.get(i).target) ? "0" : dataBoardBeans.get(i).target, tvGoal, mRoundProgressMyOwnNewCustomerCloud, unit);
            }

            // 人或者门店维度
            final String beUserId = dataBoardBeans.get(i).beUserId;
            final String storeId = dataBoardBeans.get(i).storeId;
            // Only month mode attaches a click listener, so rows in the other date modes do not
            // respond to taps.
            if (mDateFlag.equals("3")) {
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转详情列表
                        //个人
                        if (!StringUtils.isEmpty(beUserId)) {
                            startActivity(new Intent(DataBoardChartNewActivity.this, DataBoardDetailListActivity.class)
                                    .putExtra("mTitleName", tvStoreOrPersonName.getText().toString())
                                    .putExtra("mTitleUnit", tvAddressOrPosition.getText().toString())
                                    .putExtra("beUserId", beUserId)
                                    .putExtra("dataBoardTypeFlag", mDataBoardTypeFlag)
                                    .putExtra("dateFlag", mDateFlag)
                                    .putExtra("startTime", startTime)
                                    .putExtra("endTime", endTime)
                                    .putExtra("storeTypeCode", storeTypeCode)
                                    .putExtra("productType", productType)
                                    .putExtra("titleName", titleName)
                                    .putExtra("num", tvAmountOfCompletion.getText().toString())
                            );
                            //门店
                        } else if (!StringUtils.isEmpty(storeId)) {
                            // Used only when beUserId is empty; it passes the store id in place of
                            // the person id.
                            startActivity(new Intent(DataBoardChartNewActivity.this, DataBoardDetailListActivity.class)
                                    .putExtra("mTitleName", tvStoreOrPersonName.getText().toString())
                                    .putExtra("mTitleUnit", tvAddressOrPosition.getText().toString())
                                    .putExtra("storeId", storeId)
                                    .putExtra("dataBoardTypeFlag", mDataBoardTypeFlag)
                                    .putExtra("dateFlag", mDateFlag)
                                    .putExtra("startTime", startTime)
                                    .putExtra("endTime", endTime)
                                    .putExtra("storeTypeCode", storeTypeCode)
                                    .putExtra("productType", productType)
                                    .putExtra("titleName", titleName)
                                    .putExtra("num", tvAmountOfCompletion.getText().toString())
                            );
                        } else {
                            // Neither id is present, so the detail page gets only the filters, the
                            // row title and the count text.
                            startActivity(new Intent(DataBoardChartNewActivity.this, DataBoardDetailListActivity.class)
                                    .putExtra("mTitleName", tvStoreOrPersonName.getText().toString())
                                    .putExtra("mTitleUnit", tvAddressOrPosition.getText().toString())
                                    .putExtra("dataBoardTypeFlag", mDataBoardTypeFlag)
                                    .putExtra("dateFlag", mDateFlag)
                                    .putExtra("startTime", startTime)
                                    .putExtra("endTime", endTime)
                                    .putExtra("storeTypeCode", storeTypeCode)
                                    .putExtra("productType", productType)
                                    .putExtra("titleName", titleName)
                                    .putExtra("num", tvAmountOfCompletion.getText().toString())
                            );

                        }

                    }
                });
            }
        }
    }
}
