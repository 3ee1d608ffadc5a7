/*
 * Shows one customer's body-measurement trend (weight, BMI, fat ratio or muscle) over a date
 * range, as change figures, a day count and a line chart with a movable date label. initView sets
 * a default seven-day range and type "0", then asks the presenter for a token. onGetToken stores
 * that token and requests the trend, and onMeasureTendency passes the ReportBean to updateUI,
 * which fills the figures and rebuilds the chart or shows a no-data panel. Range tabs, type tabs,
 * the retry button and a sticky DateBus all reuse the shared startDate, endDate and tendencyType
 * fields for new requests. A ProgressBus event replaces the content with the failure panel.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.eventbus.DateBus;
import com.valdatro.xibaojing.eventbus.ProgressBus;
import com.valdatro.xibaojing.ui.model.dynamic.JSLoginBean;
import com.valdatro.xibaojing.ui.model.dynamic.ProgressDescBean;
import com.valdatro.xibaojing.ui.model.dynamic.ReportBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.LoseWeightPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.LoseWeightImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.LoseWeightView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.lineChart.JSDataLineChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 减肥指导中的所有记录图
 */
public class LoseWeightActivity extends BaseActivity implements View.OnClickListener, LoseWeightView {

    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.imageRight)
    ImageView imageRight;

    @BindView(R.id.ll_failure_root)
    LinearLayout llFailureRoot;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @BindView(R.id.tv_weight_num)
    TextView tvWeightNum;
    @BindView(R.id.tv_BMI_num)
    TextView tvBMINum;
    @BindView(R.id.tv_fat_num)
    TextView tvFatNum;
    @BindView(R.id.tv_muscle_num)
    TextView tvMuscleNum;

    @BindView(R.id.tv_all_record_num)
    TextView tvAllRecordNum;

    @BindView(R.id.ll_select_date_root)
    LinearLayout llSelectDateRoot;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;

    @BindView(R.id.layout_week)
    RelativeLayout layoutWeek;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.line_week)
    View lineWeek;

    @BindView(R.id.layout_month)
    RelativeLayout layoutMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.line_month)
    View lineMonth;

    @BindView(R.id.layout_year)
    RelativeLayout layoutYear;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.line_year)
    View lineYear;

    @BindView(R.id.layout_another)
    RelativeLayout layoutAnother;
    @BindView(R.id.tv_another)
    TextView tvAnother;
    @BindView(R.id.line_another)
    View lineAnother;

    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_chart_root)
    RelativeLayout rlChartRoot;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.jsLineChart)
    JSDataLineChart jsDataLineChart;
    @BindView(R.id.ll_date_scale_root)
    LinearLayout llDateScaleRoot;

    @BindView(R.id.layout_weight)
    RelativeLayout layoutWeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.line_weight)
    View lineWeight;

    @BindView(R.id.layout_BMI)
    RelativeLayout layoutBMI;
    @BindView(R.id.tv_BMI)
    TextView tvBMI;
    @BindView(R.id.line_BMI)
    View lineBMI;

    @BindView(R.id.layout_fat)
    RelativeLayout layoutFat;
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.line_fat)
    View lineFat;

    @BindView(R.id.layout_muscle)
    RelativeLayout layoutMuscle;
    @BindView(R.id.tv_muscle)
    TextView tvMuscle;
    @BindView(R.id.line_muscle)
    View lineMuscle;


    /**
     * Created in initView only after EventBus registration, so a sticky event delivered during
     * register() finds it null; onMainEvent checks for that.
     */
    private LoseWeightPresenter mPresenter;
    private String customerPhone; //客户手机号
    private ReportBean reportBean;
    private long startDate;//开始日期 (毫秒数)
    private long endDate;//结束日期 (毫秒数)
    private String tendencyType;//检测类型: 0 为体重  1为BMI  2为脂肪比例  3为肌肉
    /**
     * Replaced by the ReportBean's list on each update, so it can be null afterwards;
     * initLineChart and the count label treat null like an empty list.
     */
    public List<ProgressDescBean> tendencyList = new ArrayList<>();
    private boolean hasHadFocus = false;
    /**
     * Chart points for the current data set: X is the list index, Y the measured value, and the
     * data object is the entry's date, which is later parsed as epoch milliseconds. The focus
     * handler, the delayed label runnable and the chart all read this same list.
     */
    List<Entry> entries = new ArrayList<>();


    @Override
    protected int initContentView() {
        // Layout inflated by BaseActivity; the @BindView fields above are ids in it.
        return R.layout.activity_lose_weight;
    }

    @Override
    protected void initView() {
        super.initView();

        // May be null when the starting Intent has no "customerPhone" extra; it is only passed on
        // to getToken.
        customerPhone = getIntent().getStringExtra("customerPhone");
        mTitleName.setText("");
        imageRight.setImageResource(R.drawable.icon_report_right);
        imageRight.setVisibility(View.VISIBLE);

        initEvent();

        //默认为开始日为一周前  结束日期为当前日
        startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-6));
        endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());

        // Label format is start and end as "MM/dd" joined by a dash, for example "03/04-03/10".
        tvSelectDate.setText(DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-" + DateTimeUtils.formatDateTime(endDate, "MM/dd"));

        tendencyType = "0";//默认为体重

        // EventBus refuses to register the same subscriber twice, so the check keeps a second
        // registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Sticky DateBus or ProgressBus events already posted are delivered here, after the
            // default range and type are set. A stored range therefore overrides the seven-day
            // default before the first request is made.
            EventBus.getDefault().register(this);
        }
        mPresenter = new LoseWeightImpl(this);

        // The dialog is dismissed by onGetToken, onMeasureTendency or onMainEventProgress,
        // whichever runs first.
        startProgressDialog();
        mPresenter.getToken(customerPhone);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(DateBus dateBus) {
        // Skips DateBus events whose fromType is not "LoseWeightActivity", the same value this
        // screen passes as "formActivity" when opening CalendarActivity.
        if ("LoseWeightActivity".equals(dateBus.fromType)) {
            startDate = dateBus.startDate;
            endDate = dateBus.endDate;

            // A picked range is shown as the fourth (custom) tab, whatever its length.
            changeDate(3);
            tvSelectDate.setText(DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-" + DateTimeUtils.formatDateTime(endDate, "MM/dd"));
            // Null when the event arrives during registration in initView; the range is still
            // stored, and the first trend request after the token uses it.
            if (mPresenter != null) {
                mPresenter.measureTendency(tendencyType, startDate, endDate);
            }
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventProgress(ProgressBus progressBus) {
        // Any ProgressBus event, including a sticky one received at registration, ends loading and
        // shows only the failure panel. The retry button in that panel requests the trend again.
        stopProgressDialog();
        llDateScaleRoot.setVisibility(View.GONE);
        rlChartRoot.setVisibility(View.GONE);
        llNoDataRoot.setVisibility(View.GONE);
        llFailureRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Every listed view routes to onClick. layout_another has no case there, so tapping it does
     * nothing.
     */
    private void initEvent() {

        llSelectDateRoot.setOnClickListener(this);

        layoutWeek.setOnClickListener(this);
        layoutMonth.setOnClickListener(this);
        layoutYear.setOnClickListener(this);
        layoutAnother.setOnClickListener(this);

        layoutWeight.setOnClickListener(this);
        layoutBMI.setOnClickListener(this);
        layoutFat.setOnClickListener(this);
        layoutMuscle.setOnClickListener(this);

        tvRefresh.setOnClickListener(this);

        mReturn.setOnClickListener(this);
        imageRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Drops the tap when StringUtils.isDoubleClick() reports true, so repeated taps do not
        // start duplicate activities or requests.
        if (StringUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.imageBack: //返回
                finish();
                break;

            case R.id.imageRight: //跳转到记录
                startActivity(new Intent(this, MeasureRecordActivity.class));
                break;

            case R.id.ll_select_date_root://跳转到 选择日期页面
                // Passes the current type and the "LoseWeightActivity" tag; the tag is what
                // onMainEvent checks before accepting a returned range.
                startActivity(new Intent(LoseWeightActivity.this, CalendarActivity.class).putExtra("tendencyType", tendencyType).putExtra("formActivity", "LoseWeightActivity"));
                break;

            case R.id.layout_week: // 一周 默认为一周
                // Each range tab resets both ends from today, so it discards any custom range. The
                // type stays as it was.
                changeDate(0);
                //默认为开始日为一周前  结束日期为当前日
                endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-6));
                tvSelectDate.setText(DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-" + DateTimeUtils.formatDateTime(endDate, "MM/dd"));
                mPresenter.measureTendency(tendencyType, startDate, endDate);
                break;

            case R.id.layout_month: // 一月
                changeDate(1);
                //默认为开始日为一月前  结束日期为当前日
                endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                // -29 gives 30 days counting today, for example the 11th of one month to the 9th
                // of the next in a 31-day month.
                startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-29));
                tvSelectDate.setText(DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-" + DateTimeUtils.formatDateTime(endDate, "MM/dd"));
                mPresenter.measureTendency(tendencyType, startDate, endDate);
                break;

            case R.id.layout_year: // 半年
                changeDate(2);
                //开始日为半年前  结束日期为当前日
                endDate = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                // -179 gives 180 days counting today, which the tab treats as half a year.
                startDate = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(-179));
                tvSelectDate.setText(DateTimeUtils.formatDateTime(startDate, "MM/dd") + "-" + DateTimeUtils.formatDateTime(endDate, "MM/dd"));
                mPresenter.measureTendency(tendencyType, startDate, endDate);
                break;

            case R.id.layout_weight: // 体重

                // Type tabs keep the current startDate and endDate and only change which
                // measurement is requested. The code stored in tendencyType matches the index
                // passed to changeType.
                changeType(0);
                tendencyType = "0";
                mPresenter.measureTendency("0", startDate, endDate);
                break;

            case R.id.layout_BMI: // BMI

                changeType(1);
                tendencyType = "1";
                mPresenter.measureTendency("1", startDate, endDate);

                break;

            case R.id.layout_fat: // 脂肪

                changeType(2);
                tendencyType = "2";
                mPresenter.measureTendency("2", startDate, endDate);
                break;

            case R.id.layout_muscle: // 肌肉

                changeType(3);
                tendencyType = "3";
                mPresenter.measureTendency("3", startDate, endDate);
                break;

            // Only the trend is requested again; the stored token is not fetched a second time.
            case R.id.tv_refresh: // 重试
                startProgressDialog();
                mPresenter.measureTendency(tendencyType, startDate, endDate);
                break;
        }

    }

    private void updateUI() {

        // The floating label could still point at the previous data set, so it is hidden until the
        // delayed runnable, a focus change or a tap places it again.
        jsDataLineChart.setVisibility(View.GONE);
        // Empty values show "--". Otherwise the string must parse as a number, and non-negative
        // values get a "+" prefix: "1.5" shows "+1.5", "0" shows "+0", and "-0.8" is shown
        // unchanged.
        if (TextUtils.isEmpty(reportBean.getWeightChange())) {
            tvWeightNum.setText("--");
        } else {
            tvWeightNum.setText(Double.valueOf(reportBean.getWeightChange()) >= 0 ? "+" + reportBean.getWeightChange() : reportBean.getWeightChange());
        }
        if (TextUtils.isEmpty(reportBean.getFatChange())) {
            tvFatNum.setText("--");
        } else {
            tvFatNum.setText(Double.valueOf(reportBean.getFatChange()) >= 0 ? "+" + reportBean.getFatChange() : reportBean.getFatChange());
        }
        if (TextUtils.isEmpty(reportBean.getBmiChange())) {
            tvBMINum.setText("--");
        } else {
            tvBMINum.setText(Double.valueOf(reportBean.getBmiChange()) >= 0 ? "+" + reportBean.getBmiChange() : reportBean.getBmiChange());
        }
        if (TextUtils.isEmpty(reportBean.getMuscleChange())) {
            tvMuscleNum.setText("--");
        } else {
            tvMuscleNum.setText(Double.valueOf(reportBean.getMuscleChange()) >= 0 ? "+" + reportBean.getMuscleChange() : reportBean.getMuscleChange());
        }
        // The old list is emptied before the field is pointed at the new ReportBean list.
        if (tendencyList != null) {
            tendencyList.clear();
        }
        tendencyList = reportBean.getTendencyList();

        if (tendencyList != null && tendencyList.size() > 0) {
            // Counts list entries, one per recorded day, for example 12 entries give "·总记录天数：12天".
            tvAllRecordNum.setText("·总记录天数：" + tendencyList.size() + "天");
        } else {
            tvAllRecordNum.setText("·总记录天数：" + "0天");
        }
        initLineChart();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // hasHadFocus is set on the first focus gain and never cleared. After that, every delayed
            // runnable from initLineChart is allowed to place the label.
            hasHadFocus = true;

            // Sets the label on the middle entry each time the window gains focus, for example
            // after returning from CalendarActivity. Index size/2 takes the upper middle, so 5
            // entries use index 2 and 4 entries also use index 2.
            if (entries.size() > 0) {
                Entry middleEntry = entries.get(entries.size() / 2);
                // Converts the entry's value coordinates into pixel coordinates on the chart,
                // which setXY uses to place the label.
                MPPointD point = mLineChart.getPixelForValues(middleEntry.getX(), middleEntry.getY(), YAxis.AxisDependency.LEFT);

                String dateLabel = DateTimeUtils.formatDateByMill(Long.valueOf(middleEntry.getData().toString()), "MM/dd");

                jsDataLineChart.setXY((float) point.x, (float) point.y, mLineChart.getHeight(), middleEntry.getY(), dateLabel);
                jsDataLineChart.setVisibility(View.VISIBLE);
                LogUtils.getInstance().info(point.x + "==" + point.y + "==" + mLineChart.getHeight() + "==" + middleEntry.getData().toString());
            }

        }
    }

    private void initLineChart() {

        // The populated branch makes sure updateScaleUI and the delayed runnable always have at
        // least one entry.
        if (tendencyList != null && tendencyList.size() > 0) {
            llDateScaleRoot.setVisibility(View.VISIBLE);
            rlChartRoot.setVisibility(View.VISIBLE);
            updateScaleUI();

            llNoDataRoot.setVisibility(View.GONE);
            llFailureRoot.setVisibility(View.GONE);

            // The list is cleared and refilled, not replaced, because the focus handler and
            // earlier runnables keep reading this same object.
            entries.clear();

            // Weight values pass through FormatNumberUtils.NewFormatNumberFor2 before parsing; the
            // other types parse the raw string directly. Each value must parse as a float.
            if ("0".equals(tendencyType)) {
                for (int i = 0; i < tendencyList.size(); i++) {

                    // Using the index as X spaces the points evenly whatever the gaps between
                    // dates; the real date goes along as the entry's data.
                    entries.add(new Entry((float) i,
                            Float.valueOf(FormatNumberUtils.NewFormatNumberFor2(tendencyList.get(i).getValue())),
                            tendencyList.get(i).getDate()));
                }

            } else {
                for (int i = 0; i < tendencyList.size(); i++) {

                    entries.add(new Entry((float) i,
                            Float.valueOf(tendencyList.get(i).getValue()),
                            tendencyList.get(i).getDate()));
                }
            }

            LineDataSet lineDataSet = new LineDataSet(entries, "");
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线
            lineDataSet.setDrawCircleHole(true);//设置拐点内空心圆
            // A single entry draws no line segment, so its circle is the only visible marker; with
            // two or more points the circles are turned off.
            if (entries.size() > 1) {
                lineDataSet.setDrawCircles(false);//设置拐点绘制
            } else {
                lineDataSet.setDrawCircles(true);
            }
            lineDataSet.setCircleRadius(4);
            lineDataSet.setCircleHoleRadius(2);
            lineDataSet.setCircleColor(getResources().getColor(R.color.color_status_bar));
            lineDataSet.setCircleColorHole(getResources().getColor(R.color.white));
            lineDataSet.setDrawValues(false);
            lineDataSet.setColor(getResources().getColor(R.color.white));
            lineDataSet.setDrawHighlightIndicators(false);//不绘制选中点的高亮指示线

            //折线展示阴影部分
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.main_linechart_shape));

            LineData data = new LineData(lineDataSet);
            mLineChart.setData(data);
            mLineChart.setEnabled(false);
            mLineChart.setScaleEnabled(false);//禁止缩放
            mLineChart.getAxisRight().setEnabled(false);//Y轴不显示
            mLineChart.getAxisLeft().setEnabled(false);
            Description description = new Description();
            description.setEnabled(false);
            mLineChart.setDescription(description);
            mLineChart.getXAxis().setEnabled(false);//X轴不显示

            //隐藏图例
            mLineChart.getLegend().setEnabled(false);

            // Duration grows by 50 ms per point, for example 20 points animate for 1000 ms.
            mLineChart.animateX(tendencyList.size() * 50);//动画时长随数据量变化
            // Places the date label once the X animation has finished. The delay is 50 ms per
            // point plus 500 ms, so 10 points animate for 500 ms and the label appears at 1000 ms.
            // It only runs after the window has had focus (hasHadFocus). entries is not empty here,
            // because this branch requires a non-empty tendencyList.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (hasHadFocus) {
                        // Reads the shared entries list when it runs, so if the data was reloaded
                        // in the meantime it labels the newer data set.
                        Entry middleEntry = entries.get(entries.size() / 2);
                        MPPointD point = mLineChart.getPixelForValues(middleEntry.getX(), middleEntry.getY(), YAxis.AxisDependency.LEFT);

                        String dateLabel = DateTimeUtils.formatDateByMill(Long.valueOf(middleEntry.getData().toString()), "MM/dd");

                        jsDataLineChart.setXY((float) point.x, (float) point.y, mLineChart.getHeight(), middleEntry.getY(), dateLabel);
                        jsDataLineChart.setVisibility(View.VISIBLE);
                        LogUtils.getInstance().info(point.x + "==" + point.y + "==" + mLineChart.getHeight() + "==" + middleEntry.getData().toString());
                    }
                }
            }, tendencyList.size() * 50 + 500);


            // Each reload sets a new listener that replaces the old one. A tap highlights the
            // point and moves the label to it, showing that entry's date.
            mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    mLineChart.highlightValue(h);
                    MPPointD point = mLineChart.getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.LEFT);

                    String dateLabel = DateTimeUtils.formatDateByMill(Long.valueOf(e.getData().toString()), "MM/dd");

                    jsDataLineChart.setVisibility(View.VISIBLE);
                    jsDataLineChart.setXY((float) point.x, (float) point.y, mLineChart.getHeight(), e.getY(), dateLabel);
                    LogUtils.getInstance().info(point.x + "==" + point.y + "==" + mLineChart.getHeight() + "==" + e.getData().toString());
                }

                @Override
                public void onNothingSelected() {

                }
            });

        } else {
            // The no-data text depends on the type; a type outside "0" to "3" leaves the previous
            // text in place.
            llDateScaleRoot.setVisibility(View.GONE);
            rlChartRoot.setVisibility(View.GONE);

            llNoDataRoot.setVisibility(View.VISIBLE);
            llFailureRoot.setVisibility(View.GONE);
            if ("0".equals(tendencyType)) {
                tvNoData.setText("暂无体重数据");
            } else if ("1".equals(tendencyType)) {
                tvNoData.setText("暂无BMI数据");
            } else if ("2".equals(tendencyType)) {
                tvNoData.setText("暂无体脂率数据");
            } else if ("3".equals(tendencyType)) {
                tvNoData.setText("暂无肌肉数据");
            }
        }

    }

    /**
     * Rebuilds the date labels under the chart, each 30 dp wide. It requires a non-empty
     * tendencyList, which initLineChart ensures, because the single-entry branch reads index 0.
     */
    private void updateScaleUI() {

        // A single LayoutParams object is shared by every label; each pass sets it to the same
        // margin, so the labels still get equal spacing.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DisplayUtils.dip2px(this, 30);

        llDateScaleRoot.removeAllViews();
        if (tendencyList.size() > 1) {
            // With more than seven entries only the first, middle (size/2) and last dates are
            // shown, so narrow labels do not crowd the row.
            if (tendencyList.size() > 7) {

                for (int i = 0; i < 3; i++) {
                    TextView textView = new TextView(this);
                    textView.setTextSize(10);
                    textView.setTextColor(getResources().getColor(R.color.half_white));
                    if (i == 0) {
                        textView.setText(DateTimeUtils.formatDateByMill(Long.valueOf(tendencyList.get(i).getDate()), "MM/dd"));
                    } else if (i == 2) {
                        textView.setText(DateTimeUtils.formatDateByMill(Long.valueOf(tendencyList.get(tendencyList.size() - 1).getDate()), "MM/dd"));
                    } else {
                        int size = tendencyList.size() / 2;
                        textView.setText(DateTimeUtils.formatDateByMill(Long.valueOf(tendencyList.get(size).getDate()), "MM/dd"));
                    }
                    if (i == 0) {
                        textView.setGravity(Gravity.LEFT);
                    } else if (i == 2) {
                        textView.setGravity(Gravity.RIGHT);
                    } else {
                        textView.setGravity(Gravity.CENTER);
                    }

                    // Spreads three 30 dp labels across 330 dp: (330 - 90) / 2 = 120 dp, worked in
                    // pixels with integer division. The last label also gets this right margin.
                    int margin = (DisplayUtils.dip2px(this, 330) - DisplayUtils.dip2px(this, 30) * 3) / 2;
                    layoutParams.setMargins(0, 0, margin, 0);
                    LogUtils.getInstance().info("margin=======" + margin);

                    textView.setLayoutParams(layoutParams);
                    llDateScaleRoot.addView(textView);
                }
            } else {
                int tendencyListSize = tendencyList.size();
                for (int i = 0; i < tendencyListSize; i++) {
                    TextView textView = new TextView(this);
                    textView.setTextSize(10);
                    textView.setTextColor(getResources().getColor(R.color.half_white));
                    textView.setText(DateTimeUtils.formatDateByMill(Long.valueOf(tendencyList.get(i).getDate()), "MM/dd"));
                    if (i == 0) {
                        textView.setGravity(Gravity.LEFT);
                    } else if (i == (tendencyListSize - 1)) {
                        textView.setGravity(Gravity.RIGHT);
                    } else {
                        textView.setGravity(Gravity.CENTER);
                    }

                    // For n labels the right margin is (330 - 30n) / (n - 1) dp, worked in pixels:
                    // 7 entries give (330 - 210) / 6 = 20 dp, and 2 entries give 270 dp. Since n >
                    // 1 here, the divisor is never zero.
                    int margin = (DisplayUtils.dip2px(this, 330) - DisplayUtils.dip2px(this, 30) * tendencyListSize) / (tendencyListSize - 1);
                    layoutParams.setMargins(0, 0, margin, 0);
                    LogUtils.getInstance().info("margin=======" + margin);
                    textView.setLayoutParams(layoutParams);
                    llDateScaleRoot.addView(textView);
                }
            }

            llDateScaleRoot.setGravity(Gravity.CENTER_VERTICAL);
        } else {

            // A single entry gets one label with no margins, and the row gravity centers it.
            TextView textView = new TextView(this);
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.half_white));
            textView.setText(DateTimeUtils.formatDateByMill(Long.valueOf(tendencyList.get(0).getDate()), "MM/dd"));

            layoutParams.setMargins(0, 0, 0, 0);

            textView.setLayoutParams(layoutParams);
            llDateScaleRoot.addView(textView);

            llDateScaleRoot.setGravity(Gravity.CENTER);
        }

    }

    /*
     *设置切换日期按钮的状态
     * type  要切换到的日期类型
     */
    private void changeDate(int type) {
        // 0 is week, 1 month, 2 half year and 3 custom range. The chosen tab gets white text and
        // its underline, the others get half_white text and hidden underlines, and any other value
        // changes nothing.
        switch (type) {
            case 0:
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                lineWeek.setVisibility(View.VISIBLE);

                tvMonth.setTextColor(getResources().getColor(R.color.half_white));
                lineMonth.setVisibility(View.GONE);
                tvYear.setTextColor(getResources().getColor(R.color.half_white));
                lineYear.setVisibility(View.GONE);
                tvAnother.setTextColor(getResources().getColor(R.color.half_white));
                lineAnother.setVisibility(View.GONE);
                break;
            case 1:
                tvMonth.setTextColor(getResources().getColor(R.color.white));
                lineMonth.setVisibility(View.VISIBLE);

                tvWeek.setTextColor(getResources().getColor(R.color.half_white));
                lineWeek.setVisibility(View.GONE);
                tvYear.setTextColor(getResources().getColor(R.color.half_white));
                lineYear.setVisibility(View.GONE);
                tvAnother.setTextColor(getResources().getColor(R.color.half_white));
                lineAnother.setVisibility(View.GONE);
                break;
            case 2:
                tvYear.setTextColor(getResources().getColor(R.color.white));
                lineYear.setVisibility(View.VISIBLE);

                tvWeek.setTextColor(getResources().getColor(R.color.half_white));
                lineWeek.setVisibility(View.GONE);
                tvMonth.setTextColor(getResources().getColor(R.color.half_white));
                lineMonth.setVisibility(View.GONE);
                tvAnother.setTextColor(getResources().getColor(R.color.half_white));
                lineAnother.setVisibility(View.GONE);
                break;
            case 3:
                tvAnother.setTextColor(getResources().getColor(R.color.white));
                lineAnother.setVisibility(View.VISIBLE);

                tvWeek.setTextColor(getResources().getColor(R.color.half_white));
                lineWeek.setVisibility(View.GONE);
                tvMonth.setTextColor(getResources().getColor(R.color.half_white));
                lineMonth.setVisibility(View.GONE);
                tvYear.setTextColor(getResources().getColor(R.color.half_white));
                lineYear.setVisibility(View.GONE);
                break;
        }
    }

    /*
     *  切换检测类型
     */
    private void changeType(int type) {
        // The indexes match the tendencyType codes: 0 weight, 1 BMI, 2 fat, 3 muscle. The chosen
        // tab uses color_status_bar with its underline shown, the others use color_gray9 with it
        // hidden.
        switch (type) {
            case 0:
                tvWeight.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineWeight.setVisibility(View.VISIBLE);

                tvBMI.setTextColor(getResources().getColor(R.color.color_gray9));
                lineBMI.setVisibility(View.GONE);
                tvFat.setTextColor(getResources().getColor(R.color.color_gray9));
                lineFat.setVisibility(View.GONE);
                tvMuscle.setTextColor(getResources().getColor(R.color.color_gray9));
                lineMuscle.setVisibility(View.GONE);
                break;
            case 1:
                tvBMI.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineBMI.setVisibility(View.VISIBLE);

                tvWeight.setTextColor(getResources().getColor(R.color.color_gray9));
                lineWeight.setVisibility(View.GONE);
                tvFat.setTextColor(getResources().getColor(R.color.color_gray9));
                lineFat.setVisibility(View.GONE);
                tvMuscle.setTextColor(getResources().getColor(R.color.color_gray9));
                lineMuscle.setVisibility(View.GONE);
                break;
            case 2:
                tvFat.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineFat.setVisibility(View.VISIBLE);

                tvWeight.setTextColor(getResources().getColor(R.color.color_gray9));
                lineWeight.setVisibility(View.GONE);
                tvBMI.setTextColor(getResources().getColor(R.color.color_gray9));
                lineBMI.setVisibility(View.GONE);
                tvMuscle.setTextColor(getResources().getColor(R.color.color_gray9));
                lineMuscle.setVisibility(View.GONE);
                break;
            case 3:
                tvMuscle.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineMuscle.setVisibility(View.VISIBLE);

                tvWeight.setTextColor(getResources().getColor(R.color.color_gray9));
                lineWeight.setVisibility(View.GONE);
                tvBMI.setTextColor(getResources().getColor(R.color.color_gray9));
                lineBMI.setVisibility(View.GONE);
                tvFat.setTextColor(getResources().getColor(R.color.color_gray9));
                lineFat.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets EventBus stop holding this finished activity and stop delivering
        // events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onGetToken(BaseBean<JSLoginBean> baseBean) {
        // The dialog is closed before any checks, so a null response or a missing token also ends
        // loading. In those cases no trend request is made and the screen stays as it was.
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }

        if (baseBean.getData() != null) {
            // The token is written under the "JSToken" key before measureTendency is called, so it
            // is already saved when that request starts.
            SharedPrefUtils.getInstance().putStringValueCommit("JSToken", baseBean.getData().getToken());

            mPresenter.measureTendency(tendencyType, startDate, endDate);
        }

    }

    @Override
    public void onMeasureTendency(BaseBean<ReportBean> baseBean) {

        // Also closes the dialog opened by the retry button.
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }

        // When data is null, reportBean and the shown chart keep their earlier values.
        if (baseBean.getData() != null) {
            reportBean = baseBean.getData();
            updateUI();
        }

    }
}
