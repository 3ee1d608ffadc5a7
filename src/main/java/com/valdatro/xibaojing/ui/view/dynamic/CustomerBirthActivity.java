/*
 * Shows a birthday filter screen with three options: the next seven days, one of three solar
 * months, or one of three lunar months. initView first fills the month labels through initDateUI,
 * then highlights whichever entry matches a birthday item in the list passed in the intent, and
 * only then attaches the click handlers. A row click builds a CustomerSelectBean, replaces any
 * earlier birthday item in selectBeanList, and posts the whole list on the default EventBus as a
 * SleepCustomerFilterBus. It then closes CustomerSelectActivity through MyApplication and finishes
 * itself. changeType switches between the solar and lunar tabs by showing one set of rows and
 * hiding the other.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.Lunar;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CustomerBirthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Millisecond range of the solar filter. onClick recomputes it on every solar row click and
     * copies it straight into the new bean.
     */
    private long startTime;
    private long endTime;
    /**
     * Views bound by ButterKnife. The m-prefixed rows belong to the solar tab (seven days plus
     * three months); the rows suffixed Lunar belong to the lunar tab.
     */
    @BindView(R.id.tv_nearly_seven)
    TextView mTvNearlySeven;
    @BindView(R.id.img_nearly_seven)
    ImageView mImgNearlySeven;
    @BindView(R.id.img_month1)
    ImageView mImgMonth1;
    @BindView(R.id.tv_month1)
    TextView mTvMonth1;
    @BindView(R.id.img_month2)
    ImageView mImgMonth2;
    @BindView(R.id.tv_month2)
    TextView mTvMonth2;
    @BindView(R.id.iv_ac_sleep_customer_cross)
    ImageView mCross;
    @BindView(R.id.img_month3)
    ImageView mImgMonth3;
    @BindView(R.id.tv_month3)
    TextView mTvMonth3;
    @BindView(R.id.rl_nearly_seven)
    RelativeLayout mRlNearlySeven;
    @BindView(R.id.rl_month1)
    RelativeLayout mRlMonth1;
    @BindView(R.id.rl_month2)
    RelativeLayout mRlMonth2;
    @BindView(R.id.rl_month3)
    RelativeLayout mRlMonth3;

    /**
     * Created with the default zone. initDateUI sets it to GMT+8 before reading any field, so
     * year, month and day follow that zone.
     */
    Calendar calendar = Calendar.getInstance();
    @BindView(R.id.tv_solar)
    TextView tvSolar;
    @BindView(R.id.line_solar)
    View lineSolar;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.line_lunar)
    View lineLunar;
    @BindView(R.id.layout_solar)
    RelativeLayout layoutSolar;
    @BindView(R.id.layout_lunar)
    RelativeLayout layoutLunar;
    @BindView(R.id.tv_month1_lunar)
    TextView tvMonth1Lunar;
    @BindView(R.id.img_month1_lunar)
    ImageView imgMonth1Lunar;
    @BindView(R.id.rl_month1_lunar)
    RelativeLayout rlMonth1Lunar;
    @BindView(R.id.tv_month2_lunar)
    TextView tvMonth2Lunar;
    @BindView(R.id.img_month2_lunar)
    ImageView imgMonth2Lunar;
    @BindView(R.id.rl_month2_lunar)
    RelativeLayout rlMonth2Lunar;
    @BindView(R.id.tv_month3_lunar)
    TextView tvMonth3Lunar;
    @BindView(R.id.img_month3_lunar)
    ImageView imgMonth3Lunar;
    @BindView(R.id.rl_month3_lunar)
    RelativeLayout rlMonth3Lunar;
    //农历日期
    private int mLunarMonth, mYear, mMonth, mDay;
    /**
     * Solar year and month for each of the three month rows. A month value is 1 to 12, and the
     * year moves forward by one when a row wraps past December.
     */
    private int year1, year2, year3, month1, month2, month3;
    /**
     * Lunar month number shown on each lunar row, wrapped into 1 to 12 the same way as the solar
     * months.
     */
    private int monthLunar1, monthLunar2, monthLunar3;
    /**
     * Filter items shared with the previous screen. initView replaces it with the intent extra, or
     * with an empty list when none was passed. Each click then rewrites its birthday item and
     * posts the same list.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_birth;
    }

    @Override
    protected void initView() {
        //初始化日期UI
        initDateUI();
        // The labels must already be set by initDateUI, because matching below compares label text
        // with each item's birth string.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        if (selectBeanList != null) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                // Only items with a non-empty birth string are birthday filters; the loop leaves
                // any other filter item alone.
                if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                    // Solar beans carry a non-zero startTime, while lunar beans are saved with
                    // startTime 0. This check is what tells a solar "5月" apart from a lunar "5月",
                    // since both labels read the same.
                    if (selectBeanList.get(i).getStartTime() != 0) {
                        if (mTvNearlySeven.getText().toString().equals(selectBeanList.get(i).getBirth())) {
                            mTvNearlySeven.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                            mImgNearlySeven.setImageResource(R.drawable.right_arrow_yellow);
                        } else if (mTvMonth1.getText().toString().equals(selectBeanList.get(i).getBirth())) {
                            mTvMonth1.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                            mImgMonth1.setImageResource(R.drawable.right_arrow_yellow);
                        } else if (mTvMonth2.getText().toString().equals(selectBeanList.get(i).getBirth())) {
                            mTvMonth2.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                            mImgMonth2.setImageResource(R.drawable.right_arrow_yellow);
                        } else if (mTvMonth3.getText().toString().equals(selectBeanList.get(i).getBirth())) {
                            mTvMonth3.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                            mImgMonth3.setImageResource(R.drawable.right_arrow_yellow);
                        }
                        // Opens the solar tab even when no label matched.
                        changeType(0);
                    } else if (!TextUtils.isEmpty(selectBeanList.get(i).getmStartTime())) {
                        if (tvMonth1Lunar.getText().toString().equals(selectBeanList.get(i).getBirth())) {
                            tvMonth1Lunar.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                            imgMonth1Lunar.setImageResource(R.drawable.right_arrow_yellow);
                        } else if (tvMonth2Lunar.getText().toString().equals(selectBeanList.get(i).getBirth())) {
                            tvMonth2Lunar.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                            imgMonth2Lunar.setImageResource(R.drawable.right_arrow_yellow);
                        } else if (tvMonth3Lunar.getText().toString().equals(selectBeanList.get(i).getBirth())) {
                            tvMonth3Lunar.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                            imgMonth3Lunar.setImageResource(R.drawable.right_arrow_yellow);
                        }
                        changeType(1);
                    } else {
                        changeType(0);
                    }
                }
            }
        }
        // Done after the restore loop so that onClick can add to the list without a null check.
        if (selectBeanList == null) {
            selectBeanList = new ArrayList<>();
        }
        // Click handlers are attached only after the labels and tab state have been restored.
        initEvent();

    }

    /**
     * Builds the solar row labels from today's date and the lunar row labels from today's lunar
     * month. Each row's numeric month and year go into fields that onClick uses.
     */
    private void initDateUI() {
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        //获取农历日期
        mLunarMonth = Lunar.getLunarMonth(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay));
        // When DateTimeUtils.getDayOfMonth() is 6 or less, the three month rows start at next
        // month. Otherwise they start at the current month. For example, on 3 November the rows
        // are 12, then 1 and 2 of next year; on 20 December they are 12, then 1 and 2 of next
        // year.
        if (DateTimeUtils.getDayOfMonth() <= 6) {
            mTvNearlySeven.setText("近七天生日");
            // Wrap past December: month 12 plus 1 becomes 12 − 11 = 1, and the year moves forward
            // by one.
            if ((mMonth + 1) > 12) {
                month1 = mMonth - 11;
                mTvMonth1.setText(String.valueOf(mMonth - 11) + "月");
                year1 = mYear + 1;
            } else {
                month1 = mMonth + 1;
                mTvMonth1.setText(String.valueOf(mMonth + 1) + "月");
                year1 = mYear;
            }

            // Same wrap two months ahead, for example 11 + 2 becomes 11 − 10 = 1 of next year.
            if ((mMonth + 2) > 12) {
                month2 = mMonth - 10;
                mTvMonth2.setText(String.valueOf(mMonth - 10) + "月");
                year2 = mYear + 1;
            } else {
                month2 = mMonth + 2;
                mTvMonth2.setText(String.valueOf(mMonth + 2) + "月");
                year2 = mYear;
            }

            // Three months ahead, for example 10 + 3 becomes 10 − 9 = 1 of next year.
            if ((mMonth + 3) > 12) {
                month3 = mMonth - 9;
                mTvMonth3.setText(String.valueOf(mMonth - 9) + "月");
                year3 = mYear + 1;

            } else {
                month3 = mMonth + 3;
                mTvMonth3.setText(String.valueOf(mMonth + 3) + "月");
                year3 = mYear;
            }
        } else {
            mTvNearlySeven.setText("近七天生日");

            // The first row is the current month. onClick detects this through month1 == mMonth
            // and starts that range at today.
            mTvMonth1.setText(String.valueOf(mMonth) + "月");
            month1 = mMonth;
            year1 = mYear;

            if ((mMonth + 1) > 12) {
                month2 = mMonth - 11;
                mTvMonth2.setText(String.valueOf(mMonth - 11) + "月");
                year2 = mYear + 1;
            } else {
                month2 = mMonth + 1;
                mTvMonth2.setText(String.valueOf(mMonth + 1) + "月");
                year2 = mYear;
            }

            if ((mMonth + 2) > 12) {
                month3 = mMonth - 10;
                mTvMonth3.setText(String.valueOf(mMonth - 10) + "月");
                year3 = mYear + 1;
            } else {
                month3 = mMonth + 2;
                mTvMonth3.setText(String.valueOf(mMonth + 2) + "月");
                year3 = mYear;
            }
        }

        // Lunar rows always begin at the current lunar month and wrap the same way, for example 12
        // gives 12, 1, 2. No year is kept for them, because the lunar filter carries only a month
        // string.
        monthLunar1 = mLunarMonth;
        tvMonth1Lunar.setText(String.valueOf(mLunarMonth) + "月");
        if ((mLunarMonth + 1) > 12) {
            tvMonth2Lunar.setText(String.valueOf(mLunarMonth - 11) + "月");
            monthLunar2 = mLunarMonth - 11;
        } else {
            tvMonth2Lunar.setText(String.valueOf(mLunarMonth + 1) + "月");
            monthLunar2 = mLunarMonth + 1;
        }

        if ((mLunarMonth + 2) > 12) {
            tvMonth3Lunar.setText(String.valueOf(mLunarMonth - 10) + "月");
            monthLunar3 = mLunarMonth - 10;
        } else {
            tvMonth3Lunar.setText(String.valueOf(mLunarMonth + 2) + "月");
            monthLunar3 = mLunarMonth + 2;
        }
    }

    /**
     * Registers this activity as the listener for the close icon, both tab headers, and all seven
     * rows. onClick tells them apart by view id.
     */
    private void initEvent() {
        mCross.setOnClickListener(this);
        mRlNearlySeven.setOnClickListener(this);
        mRlMonth1.setOnClickListener(this);
        mRlMonth2.setOnClickListener(this);
        mRlMonth3.setOnClickListener(this);
        layoutLunar.setOnClickListener(this);
        layoutSolar.setOnClickListener(this);
        rlMonth1Lunar.setOnClickListener(this);
        rlMonth2Lunar.setOnClickListener(this);
        rlMonth3Lunar.setOnClickListener(this);
    }

    /**
     * Type 0 shows the solar tab (seven-day row and three solar months) and hides the lunar rows.
     * Type 1 does the reverse. Any other value changes nothing.
     */
    private void changeType(int type) {
        switch (type) {
            case 0:
                tvSolar.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineSolar.setVisibility(View.VISIBLE);
                tvLunar.setTextColor(getResources().getColor(R.color.color_gray3));
                lineLunar.setVisibility(View.GONE);
                rlMonth1Lunar.setVisibility(View.GONE);
                rlMonth2Lunar.setVisibility(View.GONE);
                rlMonth3Lunar.setVisibility(View.GONE);
                mRlMonth1.setVisibility(View.VISIBLE);
                mRlMonth2.setVisibility(View.VISIBLE);
                mRlMonth3.setVisibility(View.VISIBLE);
                mRlNearlySeven.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvSolar.setTextColor(getResources().getColor(R.color.color_gray3));
                lineSolar.setVisibility(View.GONE);
                tvLunar.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineLunar.setVisibility(View.VISIBLE);
                rlMonth1Lunar.setVisibility(View.VISIBLE);
                rlMonth2Lunar.setVisibility(View.VISIBLE);
                rlMonth3Lunar.setVisibility(View.VISIBLE);
                mRlMonth1.setVisibility(View.GONE);
                mRlMonth2.setVisibility(View.GONE);
                mRlMonth3.setVisibility(View.GONE);
                mRlNearlySeven.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // Ignores a second tap that StringUtils.isDoubleClick reports as too quick. This keeps a
        // fast double tap from posting twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_solar:
                changeType(0);
                break;
            case R.id.layout_lunar:
                changeType(1);
                break;
            case R.id.iv_ac_sleep_customer_cross:
                finish();
                break;
            // Seven-day filter: the range runs from today's date stamp to the stamp six days
            // later.
            case R.id.rl_nearly_seven:
                startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getAddDay(6));
                CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                //表示是生日筛选
                customerSelectBean.setBirth(mTvNearlySeven.getText().toString());
                customerSelectBean.setStartTime(startTime);
                customerSelectBean.setEndTime(endTime);
                // Removes every existing birthday item so that only one is left after the add
                // below. The i-- re-checks the index that the next item shifts into. For example,
                // with [A(birth), B(birth), C], both A and B are removed and C stays.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectBean);
                // Subscribers get the full list, including non-birthday filters that were passed
                // in unchanged.
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                // The filter screen is closed by name as well as this one, so the user returns
                // past it.
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            //公历
            case R.id.rl_month1:
                // Only true in the branch where the first row is the current month. In that case
                // the range starts today instead of on the first of the month.
                if (month1 == mMonth) {
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getNowDay());
                } else {
                    startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getFirstDayInMonth(year1, month1));
                }
                endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getLastDayInMonth(year1, month1));
                CustomerSelectBean customerSelectBean1 = new CustomerSelectBean();
                //表示是生日筛选
                customerSelectBean1.setBirth(mTvMonth1.getText().toString());
                customerSelectBean1.setStartTime(startTime);
                customerSelectBean1.setEndTime(endTime);
                // An empty lunar month string keeps this bean on the solar side when initView
                // restores it.
                customerSelectBean1.setmStartTime("");
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectBean1);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.rl_month2:
                // Rows two and three never include today, so they cover the whole month from its
                // first day to its last.
                startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getFirstDayInMonth(year2, month2));
                endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getLastDayInMonth(year2, month2));
                CustomerSelectBean customerSelectBean2 = new CustomerSelectBean();
                //表示是生日筛选
                customerSelectBean2.setBirth(mTvMonth2.getText().toString());
                customerSelectBean2.setStartTime(startTime);
                customerSelectBean2.setEndTime(endTime);
                customerSelectBean2.setmStartTime("");
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectBean2);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.rl_month3:
                startTime = DateTimeUtils.dateToStamp(DateTimeUtils.getFirstDayInMonth(year3, month3));
                endTime = DateTimeUtils.dateToStamp(DateTimeUtils.getLastDayInMonth(year3, month3));
                CustomerSelectBean customerSelectBean3 = new CustomerSelectBean();
                //表示是生日筛选
                customerSelectBean3.setBirth(mTvMonth3.getText().toString());
                customerSelectBean3.setStartTime(startTime);
                customerSelectBean3.setEndTime(endTime);
                customerSelectBean3.setmStartTime("");
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectBean3);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            //农历
            case R.id.rl_month1_lunar:
                CustomerSelectBean customerSelectLunar1 = new CustomerSelectBean();
                //表示是生日筛选
                customerSelectLunar1.setBirth(tvMonth1Lunar.getText().toString());
                // Zero solar bounds mark the bean as lunar for initView's restore check.
                customerSelectLunar1.setStartTime(0);
                customerSelectLunar1.setEndTime(0);
                // Pads the lunar month to two digits, so 3 becomes "03" and 11 stays "11".
                if (monthLunar1 < 10) {
                    customerSelectLunar1.setmStartTime("0" + monthLunar1);
                } else {
                    customerSelectLunar1.setmStartTime(String.valueOf(monthLunar1));
                }
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectLunar1);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.rl_month2_lunar:
                CustomerSelectBean customerSelectLunar2 = new CustomerSelectBean();
                //表示是生日筛选
                customerSelectLunar2.setBirth(tvMonth2Lunar.getText().toString());
                customerSelectLunar2.setStartTime(0);
                customerSelectLunar2.setEndTime(0);
                // Same padding for the second lunar row, so a wrapped month 1 becomes "01".
                if (monthLunar2 < 10) {
                    customerSelectLunar2.setmStartTime("0" + monthLunar2);
                } else {
                    customerSelectLunar2.setmStartTime(String.valueOf(monthLunar2));
                }
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectLunar2);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.rl_month3_lunar:
                CustomerSelectBean customerSelectLunar3 = new CustomerSelectBean();
                //表示是生日筛选
                customerSelectLunar3.setBirth(tvMonth3Lunar.getText().toString());
                customerSelectLunar3.setStartTime(0);
                customerSelectLunar3.setEndTime(0);
                // Same padding for the third lunar row, so a month of 2 becomes "02".
                if (monthLunar3 < 10) {
                    customerSelectLunar3.setmStartTime("0" + monthLunar3);
                } else {
                    customerSelectLunar3.setmStartTime(String.valueOf(monthLunar3));
                }
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBirth())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectLunar3);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
        }
    }
}
