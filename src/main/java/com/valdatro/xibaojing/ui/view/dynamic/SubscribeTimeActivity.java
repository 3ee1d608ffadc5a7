/*
 * Shows one day's half-hour booking slots for a person or a schedule type, lets the user select
 * one unbroken run of free slots, and submits it. initView reads the intent extras and sets the
 * title. onResume asks for the schedule list each time the screen resumes, and onGetScheduleList
 * passes the result to addData. addData flattens it into timeGirdBeanList, sorts it by slot number
 * and calls updateUI to rebuild the rows. Tapping a free row runs click, which edits the checked
 * flags and redraws; updateUI derives scheduleTimeFormat from the checked run, and the add button
 * either submits it as an order or hands it to CustomerSearchActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleBean;
import com.valdatro.xibaojing.ui.model.dynamic.ShareUrlBean;
import com.valdatro.xibaojing.ui.model.dynamic.TimeGirdBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleAddOrderPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleAddOrderImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleAddOrderView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleListView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.barcharts.LinChartUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the view for both presenters: onGetScheduleList and onAddOrder are the callbacks through
 * which they return results.
 */
public class SubscribeTimeActivity extends BaseActivity implements ScheduleListView, ScheduleAddOrderView {

    /**
     * Latest schedule response; onGetScheduleList replaces it before addData reads its early,
     * middle and late lists.
     */
    private ScheduleBean mScheduleBean = new ScheduleBean();
    private ScheduleListPresenter mPresenter;

    /**
     * Request and title parameters copied from the intent in initView. scheduleType stays "0"
     * unless the intent supplies a non-empty value, and "0" selects the per-person branch
     * throughout. scheduleId is filled by addData from the chosen detail entry.
     */
    private String userId, departId, instprojId, userName, roleName, scheduleId, date, scheduleType = "0", scheduleTypeName;
    /**
     * One entry per slot, kept in slot-number order after addData. Slot numbers 1 to 32 map to
     * half hours starting at 08:00. isClick marks a free, selectable slot and isChecked marks it
     * as part of the current selection.
     */
    private List<TimeGirdBean> timeGirdBeanList = new ArrayList<>();
    /**
     * Detail entry that addData builds the slot list from; addData resets it to an empty instance
     * on every call.
     */
    private ScheduleBean.DetailBean detailBean = new ScheduleBean.DetailBean();


    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_date_suffix)
    TextView mTvDateSuffix;
    @BindView(R.id.data_board_chart_title_name_store)
    TextView mTitleName;
    @BindView(R.id.data_board_chart_title_unit_store)
    TextView mTitleUnit;
    @BindView(R.id.data_board_chart_come_back_store)
    RelativeLayout mReturn;
    @BindView(R.id.ll_time_info_root)
    LinearLayout llTimeInfoRoot;

    @BindView(R.id.ll_add_subscribe)
    LinearLayout llAddSubscribe;

    private UserTable mUserTable;
    private String formActivity;
    private boolean isMultiPersonService = false;
    private String customerId;
    private String serviceCode;

    /**
     * Slot numbers of the current selection, from the first checked slot to the last. updateUI
     * writes it when it draws the last checked row, addData sets it back to null, and the
     * add-button handler reads it.
     */
    private int[] scheduleTimeFormat;
    /**
     * Submits the selected slots as an order; its result arrives in onAddOrder.
     */
    ScheduleAddOrderPresenter scheduleAddOrderPresenter;
    private String customerName;

    private boolean isMain =true;

    @Override
    protected void initView() {

        // Logged-in user. Its token goes with every request, and its xbrole decides whose schedule
        // and which title are shown.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("schedule_type"))) {
            scheduleType = getIntent().getStringExtra("schedule_type");
        }
        formActivity = getIntent().getStringExtra("formActivity");
        userId = getIntent().getStringExtra("userId");
        date = getIntent().getStringExtra("date");
        departId = getIntent().getStringExtra("departId");
        userName = getIntent().getStringExtra("userName");
        roleName = getIntent().getStringExtra("roleName");
        scheduleTypeName = getIntent().getStringExtra("scheduleTypeName");
        instprojId = getIntent().getStringExtra("instprojId");
        isMultiPersonService = getIntent().getBooleanExtra("isMultiPersonService", false);

        customerId = getIntent().getStringExtra("customerId");
        serviceCode = getIntent().getStringExtra("serviceCode");
        customerName = getIntent().getStringExtra("customerName");
        MyApplication.addDestoryActivity(
                this, "SubscribeTimeActivity");
        // Title: for the person schedule (type "0") show the name and role from the intent. A user
        // who is not in a multi-person service and whose xbrole is "4" sees their own name and
        // position instead. Any other type shows only the type name.
        if (isMultiPersonService) {
            if ("0".equals(scheduleType)) {
                mTitleName.setText(userName);
                mTitleUnit.setText(roleName);
            }else{
                mTitleName.setText(scheduleTypeName);
            }

        } else {
            if ("0".equals(scheduleType)) {
                if (!mUserTable.getXbrole().equals("4")) {
                    mTitleName.setText(userName);
                    mTitleUnit.setText(roleName);
                } else {
                    mTitleName.setText(mUserTable.getUsername());
                    mTitleUnit.setText("(" + mUserTable.getPositionName() + ")");
                }
            } else {
                mTitleName.setText(scheduleTypeName);
            }
        }

        // The date extra must be in yyyy-MM-dd form; the same timestamp feeds both the main date
        // text and the bracketed suffix.
        long timeStamp = DateTimeUtils.getTimeStamp(date, "yyyy-MM-dd");
        mTvDateSuffix.setText("(" + DateTimeUtils.format(timeStamp) + ")");
        mTvDate.setText(DateTimeUtils.formatDateTime4(timeStamp));

        //缓存数据
        SharedPrefUtils.getInstance().putStringValueCommit("beauticianName", mTitleName.getText().toString());
        // Stores the date exactly as shown: the main text followed by the bracketed suffix.
        SharedPrefUtils.getInstance().putStringValueCommit("date", mTvDate.getText().toString() + mTvDateSuffix.getText().toString());
        SharedPrefUtils.getInstance().putStringValueCommit("scheduleType", scheduleType);  //缓存日程类型

        // Both presenters take this activity as their view, so their results come back through
        // onGetScheduleList and onAddOrder.
        mPresenter = new ScheduleListImpl(this);
        scheduleAddOrderPresenter = new ScheduleAddOrderImpl(this);

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        // The add button is made visible by click only while at least one row is checked.
        llAddSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A multi-person service places the order directly here; otherwise a customer
                // still has to be chosen, so the selection is passed on.
                if (isMultiPersonService) {
                    //订单提交
                    if (scheduleTimeFormat != null) {
                        // Joins the slot numbers with commas; for example {3, 4, 5} becomes
                        // "3,4,5".
                        String scheduleCode = scheduleTimeFormat[0] + "";
                        for (int i = 1; i < scheduleTimeFormat.length; i++) {
                            scheduleCode = scheduleCode + "," + scheduleTimeFormat[i];
                        }
                        scheduleAddOrderPresenter.addOrder(mUserTable.getToken(), customerId,
                                scheduleId, scheduleCode, scheduleType, serviceCode, 0);
                    }
                } else {
                    // CustomerSearchActivity receives the schedule id, and the slot array travels
                    // in a Bundle as an int array.
                    Intent intent = new Intent(SubscribeTimeActivity.this, CustomerSearchActivity.class);
                    intent.putExtra("goToCustomerSearchActivityType", "SubscribeTimeActivity");
                    intent.putExtra("scheduleId", scheduleId);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("scheduleTimeFormat", scheduleTimeFormat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the rows are refetched when the user returns to this screen.
        // Type "0" sends an empty project id and type "0"; other types send instprojId and the
        // type. A user who is not in a multi-person service and whose xbrole is "4" queries their
        // own id instead of the userId extra.
        if (isMultiPersonService) {
            if ("0".equals(scheduleType)) {
                mPresenter.getScheduleList(mUserTable.getToken(), date, userId, departId, "", "0");
            } else {
                mPresenter.getScheduleList(mUserTable.getToken(), date, userId, departId, instprojId, scheduleType);
            }
        } else {

            if ("0".equals(scheduleType)) {
                if (!mUserTable.getXbrole().equals("4")) {
                    mPresenter.getScheduleList(mUserTable.getToken(), date, userId, departId, "", "0");
                } else {
                    mPresenter.getScheduleList(mUserTable.getToken(), date, mUserTable.getId(), departId, "", "0");
                }
            }else{
                if (!mUserTable.getXbrole().equals("4")) {
                    mPresenter.getScheduleList(mUserTable.getToken(), date, userId, departId, instprojId, scheduleType);
                } else {
                    mPresenter.getScheduleList(mUserTable.getToken(), date, mUserTable.getId(), departId, instprojId, scheduleType);
                }
            }
        }



        // onGetScheduleList closes this dialog when the response arrives.
        startProgressDialog();
    }

    /**
     * Rebuilds timeGirdBeanList from the response and redraws. It also clears the selection: the
     * list holds fresh entries with nothing checked, scheduleTimeFormat becomes null and the add
     * button is hidden.
     */
    private void addData(ScheduleBean scheduleBean) {
        detailBean = new ScheduleBean.DetailBean();
        timeGirdBeanList.clear();
        scheduleTimeFormat = null;
        llAddSubscribe.setVisibility(View.GONE);
        // Uses only the first entry of the first non-empty list among early, middle and late. The
        // entry is read from mScheduleBean, which onGetScheduleList sets to the same object passed
        // in here. When all three lists are empty, detailBean stays empty and scheduleId keeps its
        // previous value.
        if (scheduleBean.getEarly().size() > 0) {
            detailBean = mScheduleBean.getEarly().get(0);
            scheduleId = String.valueOf(detailBean.getScheduleId());
        } else if (scheduleBean.getMiddle().size() > 0) {
            detailBean = mScheduleBean.getMiddle().get(0);
            scheduleId = String.valueOf(detailBean.getScheduleId());
        } else if (scheduleBean.getLate().size() > 0) {
            detailBean = mScheduleBean.getLate().get(0);
            scheduleId = String.valueOf(detailBean.getScheduleId());
        }
        // Person schedule: the list is the union of the detail arrays, and only the schedule slots
        // are selectable. unSchedule, blockSchedule and newCustomerSchedule slots are added as
        // unselectable.
        if ("0".equals(scheduleType)) {
            if (detailBean.getUnSchedule() != null && detailBean.getUnSchedule().length > 0) {
                for (int i = 0; i < detailBean.getUnSchedule().length; i++) {
                    TimeGirdBean timeGirdBean = new TimeGirdBean();
                    timeGirdBean.setNum(detailBean.getUnSchedule()[i]);
                    timeGirdBean.setClick(false);
                    timeGirdBeanList.add(timeGirdBean);
                }
            }
            if (detailBean.getSchedule() != null && detailBean.getSchedule().length > 0) {
                for (int i = 0; i < detailBean.getSchedule().length; i++) {
                    TimeGirdBean timeGirdBean = new TimeGirdBean();
                    timeGirdBean.setNum(detailBean.getSchedule()[i]);
                    timeGirdBean.setClick(true);
                    timeGirdBeanList.add(timeGirdBean);
                }
            }
            if (detailBean.getBlockSchedule() != null && detailBean.getBlockSchedule().length > 0) {
                for (int i = 0; i < detailBean.getBlockSchedule().length; i++) {
                    TimeGirdBean timeGirdBean = new TimeGirdBean();
                    timeGirdBean.setNum(detailBean.getBlockSchedule()[i]);
                    timeGirdBean.setClick(false);
                    timeGirdBeanList.add(timeGirdBean);
                }
            }
            // Each order covers start_time to end_time inclusive. For example, start 9 and end 11
            // adds slots 9, 10 and 11, each carrying the order's customer name, status and service
            // id so that updateUI can merge them into one block.
            if (detailBean.getScheduleOrder().size() > 0) {
                for (int i = 0; i < detailBean.getScheduleOrder().size(); i++) {
                    int startTime = detailBean.getScheduleOrder().get(i).getStart_time();
                    int endTime = detailBean.getScheduleOrder().get(i).getEnd_time();
                    for (int j = startTime; j < endTime + 1; j++) {
                        TimeGirdBean timeGirdBean = new TimeGirdBean();
                        timeGirdBean.setNum(j);
                        timeGirdBean.setClick(false);
                        timeGirdBean.setCustomerName(detailBean.getScheduleOrder().get(i).getCustomer_name());
                        timeGirdBean.setServiceStatus(detailBean.getScheduleOrder().get(i).getService_status());
                        timeGirdBean.setScheduleServiceId(String.valueOf(detailBean.getScheduleOrder().get(i).getSchedule_service_id()));
                        timeGirdBeanList.add(timeGirdBean);
                    }
                }
            }
            if (detailBean.getNewCustomerSchedule() != null && detailBean.getNewCustomerSchedule().length > 0) {
                for (int i = 0; i < detailBean.getNewCustomerSchedule().length; i++) {
                    TimeGirdBean timeGirdBean = new TimeGirdBean();
                    timeGirdBean.setNum(detailBean.getNewCustomerSchedule()[i]);
                    timeGirdBean.setClick(false);
                    timeGirdBeanList.add(timeGirdBean);
                }
            }
        } else {
            //如果日程类型非0，全部默认可点击的。
            for (int i = 1; i < 33; i++) {
                TimeGirdBean timeGirdBean = new TimeGirdBean();
                timeGirdBean.setNum(i);
                timeGirdBean.setClick(true);
                timeGirdBeanList.add(timeGirdBean);
            }
            if (detailBean.getScheduleOrder().size() > 0) {
                for (int i = 0; i < detailBean.getScheduleOrder().size(); i++) {
                    int startTime = detailBean.getScheduleOrder().get(i).getStart_time();
                    int endTime = detailBean.getScheduleOrder().get(i).getEnd_time();
                    for (int j = startTime; j < endTime + 1; j++) {
                        TimeGirdBean timeGirdBean = new TimeGirdBean();
                        timeGirdBean.setNum(j);
                        timeGirdBean.setClick(false);
                        timeGirdBean.setCustomerName(detailBean.getScheduleOrder().get(i).getCustomer_name());
                        timeGirdBean.setServiceStatus(detailBean.getScheduleOrder().get(i).getService_status());
                        timeGirdBean.setScheduleServiceId(String.valueOf(detailBean.getScheduleOrder().get(i).getSchedule_service_id()));
                        // Orders overwrite their slots in place instead of appending, so the list
                        // keeps one entry per slot. This relies on every order slot number lying
                        // within 1 to 32.
                        timeGirdBeanList.set(j - 1, timeGirdBean);
                    }
                }
            }
        }
        // Puts the rows in time order. updateUI's merging and the unbroken-run checks in click
        // work on list positions, so both depend on this order.
        sortList(timeGirdBeanList);
        updateUI();
    }


    /**
     * Sorts by slot number, ascending. Collections.sort is stable, so entries with equal numbers
     * keep the order in which addData added them.
     */
    private void sortList(List<TimeGirdBean> list) {
        Collections.sort(list, new Comparator<TimeGirdBean>() {

                    @Override
                    public int compare(TimeGirdBean lhs, TimeGirdBean rhs) {
                        // Returns the sign of the difference. For int values one of the three
                        // tests always holds, so the final return 1 is never reached.
                        if (lhs.getNum() - rhs.getNum() > 0) {
                            return 1;
                        } else if (lhs.getNum() - rhs.getNum() == 0) {
                            return 0;
                        } else if (lhs.getNum() - rhs.getNum() < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
        );
    }

    /**
     * Removes and re-inflates every row on each call, so it must run after any change to
     * timeGirdBeanList or the checked flags. Free slots become selectable rows, order slots that
     * share a service id are drawn as one taller block, and other taken slots are greyed.
     */
    private void updateUI() {
        llTimeInfoRoot.removeAllViews();

        for (int i = 0; i < timeGirdBeanList.size(); i++) {
            TimeGirdBean bean = new TimeGirdBean();
            bean = timeGirdBeanList.get(i);
            // Each row is a new inflation of item_sunbscribe_time_info, added to the root in list
            // order.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_sunbscribe_time_info, null);
            llTimeInfoRoot.addView(itemView);
            LinearLayout ll_content = itemView.findViewById(R.id.ll_content);
            TextView tv_date = itemView.findViewById(R.id.tv_date);
            TextView tv_date2 = itemView.findViewById(R.id.tv_date2);
            TextView tv_date_suffix = itemView.findViewById(R.id.tv_date_suffix);
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            LinearLayout ll_tip = itemView.findViewById(R.id.ll_tip);
            TextView tv_time_section = itemView.findViewById(R.id.tv_time_section);
            TextView tv_time_count = itemView.findViewById(R.id.tv_time_count);

            boolean click = bean.isClick();
            // Free slot: a checked row gets the filled background and white text, an unchecked row
            // the outline background.
            if (click) {
                ll_content.setGravity(Gravity.CENTER);
                if (!bean.isChecked()) {
                    ll_content.setBackgroundResource(R.drawable.icon_bg_subscribe_no_checked);
                    tv_date.setTextColor(getResources().getColor(R.color.color_status_bar));
                    tv_date2.setTextColor(getResources().getColor(R.color.color_status_bar));
                } else {
                    ll_content.setBackgroundResource(R.drawable.icon_bg_subscribe_checked);
                    tv_date.setTextColor(getResources().getColor(R.color.white));
                    tv_date2.setTextColor(getResources().getColor(R.color.white));
                }
                // Each free row shows its own half hour; for example slot 3 reads "09:00 ~ "
                // followed by "09:29".
                tv_date.setText(getStartStr(bean.getNum()) + " ~ ");
                tv_date2.setText(getEndStr(bean.getNum()));
                tv_date2.setAlpha(0.6f);
                // selNum counts every checked entry and fristPosition is the index of the first
                // one. click keeps the checked entries unbroken, so the run spans fristPosition to
                // fristPosition + selNum - 1.
                int selNum = 0;
                int fristPosition = 0;

                for (int j = 0; j < timeGirdBeanList.size(); j++) {
                    if (timeGirdBeanList.get(j).isChecked()) {
                        selNum = selNum + 1;
                        if (selNum == 1) {
                            fristPosition = j;
                        }
                    }
                }

                // lastNum counts the checked entries from this row onward; on a checked row it
                // equals 1 only when that row is the last checked one.
                int lastNum = 0;
                for (int j = i; j < timeGirdBeanList.size(); j++) {
                    if (timeGirdBeanList.get(j).isChecked()) {
                        lastNum++;
                    }
                }

                // the summary tip is shown on the last checked item only
                if (bean.isChecked() && lastNum < 2) {
                    ll_tip.setVisibility(View.VISIBLE);
                    // Example: checked slots 3, 4 and 5 give "09:00 ~ 10:29" and "(1.5小时)",
                    // because each slot is half an hour.
                    tv_time_section.setText(getStartStr(timeGirdBeanList.get(fristPosition).getNum()) + " ~ " + getEndStr(timeGirdBeanList.get(fristPosition + selNum - 1).getNum()));
                    tv_time_count.setText("(" + selNum * 0.5 + "小时)");

                    // The array length is the last checked slot number minus the first, plus one,
                    // and it is filled with consecutive numbers; slots 3 to 5 give {3, 4, 5}. The
                    // summary texts are also stored in shared preferences.
                    scheduleTimeFormat = new int[timeGirdBeanList.get(fristPosition + selNum - 1).getNum() - timeGirdBeanList.get(fristPosition).getNum() + 1];
                    SharedPrefUtils.getInstance().putStringValueCommit("timeSection", tv_time_section.getText().toString());
                    SharedPrefUtils.getInstance().putStringValueCommit("timeCount", tv_time_count.getText().toString());
                    for (int k = 0; k < timeGirdBeanList.get(fristPosition + selNum - 1).getNum() - timeGirdBeanList.get(fristPosition).getNum() + 1; k++) {
                        scheduleTimeFormat[k] = timeGirdBeanList.get(fristPosition).getNum() + k;
                    }
                } else {
                    ll_tip.setVisibility(View.GONE);
                }

                // Copies the loop index into a final local, because the listener needs a fixed
                // value and i keeps changing.
                final int mPosition = i;
                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click(mPosition);
                    }
                });


            } else {
                // A taken slot with no order has no service id (the unSchedule, blockSchedule and
                // newCustomerSchedule entries). It is drawn greyed with its own half hour.
                if (TextUtils.isEmpty(bean.getScheduleServiceId())) {
                    ll_content.setGravity(Gravity.CENTER);
                    ll_content.setBackgroundResource(R.drawable.icon_bg_subscribe_not);
                    tv_date.setTextColor(getResources().getColor(R.color.color_gray_b1));
                    tv_date.setText(getStartStr(bean.getNum()) + " ~ " + getEndStr(bean.getNum()));
                } else {
                    // Order slot: statuses 0, 1, 2 and 5 each pick their own background but merge
                    // in the same way. Any other status leaves the row as the layout defines it
                    // and moves on by one entry.
                    if (bean.getServiceStatus() == 0) {
                        // serviceTime counts this entry plus every later entry with the same
                        // service id, and lastIndex ends at the last of them. Example: an order on
                        // slots 9 to 11 gives serviceTime 3, a height of three 36dp rows, the text
                        // "12:00 ~ 13:29" and "(1.5小时)".
                        int serviceTime = 1;
                        int lastIndex = i;
                        for (int j = i; j < timeGirdBeanList.size(); j++) {
                            if (j < timeGirdBeanList.size() - 1 && bean.getScheduleServiceId().equals(timeGirdBeanList.get(j + 1).getScheduleServiceId())) {
                                serviceTime++;
                                lastIndex = j + 1;
                            }
                        }
                        ll_content.setBackgroundResource(R.drawable.icon_bg_subscribe_zhong);
                        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                        // The block height is 36dp for each merged slot.
                        mParams.height = LinChartUtils.dip2px(this, 36) * serviceTime;
                        mParams.setMargins(LinChartUtils.dip2px(this, 20), 0, LinChartUtils.dip2px(this, 20), 0);
                        ll_content.setLayoutParams(mParams);
                        tv_date.setText(getStartStr(bean.getNum()) + " ~ " + getEndStr(timeGirdBeanList.get(lastIndex).getNum()));
                        tv_date_suffix.setText("("+ serviceTime * 0.5 + "小时)");
                        tv_name.setText("，" + bean.getCustomerName());
                        tv_name.setVisibility(View.VISIBLE);
                        // Skips the merged entries so they get no rows of their own; the loop's
                        // i++ then moves to the entry after the block. The root therefore holds
                        // fewer views than the list has entries.
                        i = lastIndex;
                    } else if (bean.getServiceStatus() == 1) {
                        int serviceTime = 1;
                        int lastIndex = i;
                        for (int j = i; j < timeGirdBeanList.size(); j++) {
                            if (j < timeGirdBeanList.size() - 1 && bean.getScheduleServiceId().equals(timeGirdBeanList.get(j + 1).getScheduleServiceId())) {
                                serviceTime++;
                                lastIndex = j + 1;
                            }
                        }
                        ll_content.setBackgroundResource(R.drawable.icon_bg_subscribe_dai);
                        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                        mParams.height = LinChartUtils.dip2px(this, 36) * serviceTime;
                        mParams.setMargins(LinChartUtils.dip2px(this, 20), 0, LinChartUtils.dip2px(this, 20), 0);
                        ll_content.setLayoutParams(mParams);
                        tv_date.setText(getStartStr(bean.getNum()) + " ~ " + getEndStr(timeGirdBeanList.get(lastIndex).getNum()));
                        tv_date_suffix.setText("("+ serviceTime * 0.5  + "小时)");
                        tv_name.setText("，" + bean.getCustomerName());
                        tv_name.setVisibility(View.VISIBLE);
                        i = lastIndex;
                    } else if (bean.getServiceStatus() == 2) {
                        int serviceTime = 1;
                        int lastIndex = i;
                        for (int j = i; j < timeGirdBeanList.size(); j++) {
                            if (j < timeGirdBeanList.size() - 1 && bean.getScheduleServiceId().equals(timeGirdBeanList.get(j + 1).getScheduleServiceId())) {
                                serviceTime++;
                                lastIndex = j + 1;
                            }
                        }
                        ll_content.setBackgroundResource(R.drawable.icon_bg_subsrcibe_overdue);
                        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                        mParams.height = LinChartUtils.dip2px(this, 36) * serviceTime;
                        mParams.setMargins(LinChartUtils.dip2px(this, 20), 0, LinChartUtils.dip2px(this, 20), 0);
                        ll_content.setLayoutParams(mParams);
                        tv_date.setText(getStartStr(bean.getNum()) + " ~ " + getEndStr(timeGirdBeanList.get(lastIndex).getNum()));
                        tv_date_suffix.setText("("+ serviceTime * 0.5  + "小时)");
                        tv_name.setText("，" + bean.getCustomerName());
                        tv_name.setVisibility(View.VISIBLE);
                        i = lastIndex;
                    } else if (bean.getServiceStatus() == 5) {
                        int serviceTime = 1;
                        int lastIndex = i;
                        for (int j = i; j < timeGirdBeanList.size(); j++) {
                            if (j < timeGirdBeanList.size() - 1 && bean.getScheduleServiceId().equals(timeGirdBeanList.get(j + 1).getScheduleServiceId())) {
                                serviceTime++;
                                lastIndex = j + 1;
                            }
                        }
                        ll_content.setBackgroundResource(R.drawable.icon_bg_subscribe_confirm);
                        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                        mParams.height = LinChartUtils.dip2px(this, 36) * serviceTime;
                        mParams.setMargins(LinChartUtils.dip2px(this, 20), 0, LinChartUtils.dip2px(this, 20), 0);
                        ll_content.setLayoutParams(mParams);
                        tv_date.setText(getStartStr(bean.getNum()) + " ~ " + getEndStr(timeGirdBeanList.get(lastIndex).getNum()));
                        tv_date_suffix.setText("("+ serviceTime * 0.5  + "小时)");
                        tv_name.setText("，" + bean.getCustomerName());
                        tv_name.setVisibility(View.VISIBLE);
                        i = lastIndex;
                    }
                }
            }
        }
    }


    /**
     * Updates the checked flags after a tap on the free row at list index position, keeping the
     * selection one unbroken run of selectable rows. It then shows or hides the add button and
     * redraws.
     */
    private void click(int position) {

        if (!timeGirdBeanList.get(position).isChecked()) {
            int selNum = 0;
            int fristPosition = 0;
            int lastPosition = 0;
            // Finds how many rows are checked and the indexes of the first and last checked rows.
            for (int i = 0; i < timeGirdBeanList.size(); i++) {
                if (timeGirdBeanList.get(i).isChecked()) {
                    selNum = selNum + 1;
                    if (selNum == 1) {
                        fristPosition = i;
                    }
                    lastPosition = i;
                }
            }
            if (selNum == 0) {
                timeGirdBeanList.get(position).setChecked(true);
            } else {
                // A tap before the run checks every row from the tapped one up to the run's start,
                // but only if none of them is unselectable. canClick is set true when one is
                // found, and a toast then refuses the tap. Example: with the run at indexes 5 to
                // 6, a tap on 3 checks rows 3 and 4 if both are free.
                if (position < fristPosition) {
                    //需要循环前面的，是否有不能使用的。
                    boolean canClick = false;
                    for (int t = position; t < fristPosition; t++) {
                        if (!timeGirdBeanList.get(t).isClick()) {
                            canClick = true;
                            break;
                        }
                    }
                    if (canClick) {
                        showToast("只能选择连续时间哟");
                    } else {
                        for (int t = position; t < fristPosition; t++) {
                            timeGirdBeanList.get(t).setChecked(true);
                        }
                    }
                } else if (position > lastPosition) {
                    boolean canClick = false;
                    for (int t = lastPosition; t < position + 1; t++) {
                        if (!timeGirdBeanList.get(t).isClick()) {
                            canClick = true;
                            break;
                        }
                    }
                    if (canClick) {
                        showToast("只能选择连续时间哟");
                    } else {
                        for (int t = lastPosition; t < position + 1; t++) {
                            timeGirdBeanList.get(t).setChecked(true);
                        }
                    }
                }
            }
        } else {
            // Unchecking a row also unchecks every row after it, so the run shrinks to the part
            // before the tap; for example, a run 3 to 6 tapped at 5 leaves 3 and 4.
            timeGirdBeanList.get(position).setChecked(false);
            for (int c = position; c < timeGirdBeanList.size(); c++) {
                if (timeGirdBeanList.get(c).isChecked()) {
                    timeGirdBeanList.get(c).setChecked(false);
                }
            }
        }
        // The add button is visible exactly when at least one row is checked.
        int selAll = 0;
        for (int i = 0; i < timeGirdBeanList.size(); i++) {
            if (timeGirdBeanList.get(i).isChecked()) {
                selAll = selAll + 1;
            }
        }
        if (selAll == 0) {
            llAddSubscribe.setVisibility(View.GONE);
        } else {
            llAddSubscribe.setVisibility(View.VISIBLE);
        }
        updateUI();

    }

    /**
     * Closes the progress dialog first, so it closes on every outcome. Status 200 replaces
     * mScheduleBean and rebuilds the rows; 401 opens LoginActivity and shows the message; any
     * other status only shows the message.
     */
    @Override
    public void onGetScheduleList(BaseBean<ScheduleBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("SubscribeTimeActivity获取详情请求baseBean为空!!!");
            return;
        }
        if (baseBean != null && baseBean.getStatus() == 200) {
            mScheduleBean = new ScheduleBean();
            mScheduleBean = baseBean.getData();
            addData(mScheduleBean);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从SubscribeTimeActivity进入LoginActivity的401状态码");
            startActivity(new Intent(SubscribeTimeActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * On status 200, opens SubscribeSuccessActivity with the returned service id, status and share
     * URL plus the customerName extra, then finishes this screen. 401 and other statuses are
     * handled as in onGetScheduleList.
     */
    @Override
    public void onAddOrder(BaseBean<ShareUrlBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerSearchActivity获取请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            startActivity(new Intent(this, SubscribeSuccessActivity.class)
                    .putExtra("scheduleServiceId", baseBean.getData().getScheduleServiceId())
                    .putExtra("serviceStatus", baseBean.getData().getServiceStatus())
                    .putExtra("shareUrl", baseBean.getData().getShareUrl()).putExtra("customerName", customerName));
            finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerSearchActivity的onGetCustomerListByPlanActivity方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    /**
     * Maps slot n to the last minute of its half hour: 08:29 for slot 1, up to 23:59 for slot 32.
     * Numbers outside 1 to 32 give an empty string.
     */
    private String getEndStr(int j) {
        String str = "";
        switch (j) {
            case 1:
                str = "08:29";
                break;
            case 2:
                str = "08:59";
                break;
            case 3:
                str = "09:29";
                break;
            case 4:
                str = "09:59";
                break;
            case 5:
                str = "10:29";
                break;
            case 6:
                str = "10:59";
                break;
            case 7:
                str = "11:29";
                break;
            case 8:
                str = "11:59";
                break;
            case 9:
                str = "12:29";
                break;
            case 10:
                str = "12:59";
                break;
            case 11:
                str = "13:29";
                break;
            case 12:
                str = "13:59";
                break;
            case 13:
                str = "14:29";
                break;
            case 14:
                str = "14:59";
                break;
            case 15:
                str = "15:29";
                break;
            case 16:
                str = "15:59";
                break;
            case 17:
                str = "16:29";
                break;
            case 18:
                str = "16:59";
                break;
            case 19:
                str = "17:29";
                break;
            case 20:
                str = "17:59";
                break;
            case 21:
                str = "18:29";
                break;
            case 22:
                str = "18:59";
                break;
            case 23:
                str = "19:29";
                break;
            case 24:
                str = "19:59";
                break;
            case 25:
                str = "20:29";
                break;
            case 26:
                str = "20:59";
                break;
            case 27:
                str = "21:29";
                break;
            case 28:
                str = "21:59";
                break;
            case 29:
                str = "22:29";
                break;
            case 30:
                str = "22:59";
                break;
            case 31:
                str = "23:29";
                break;
            case 32:
                str = "23:59";
                break;
        }
        return str;
    }

    /**
     * Maps slot n to 08:00 plus (n - 1) half hours: slot 1 is 08:00 and slot 32 is 23:30. Numbers
     * outside 1 to 32 give an empty string.
     */
    private String getStartStr(int i) {
        String str = "";
        switch (i) {
            case 1:
                str = "08:00";
                break;
            case 2:
                str = "08:30";
                break;
            case 3:
                str = "09:00";
                break;
            case 4:
                str = "09:30";
                break;
            case 5:
                str = "10:00";
                break;
            case 6:
                str = "10:30";
                break;
            case 7:
                str = "11:00";
                break;
            case 8:
                str = "11:30";
                break;
            case 9:
                str = "12:00";
                break;
            case 10:
                str = "12:30";
                break;
            case 11:
                str = "13:00";
                break;
            case 12:
                str = "13:30";
                break;
            case 13:
                str = "14:00";
                break;
            case 14:
                str = "14:30";
                break;
            case 15:
                str = "15:00";
                break;
            case 16:
                str = "15:30";
                break;
            case 17:
                str = "16:00";
                break;
            case 18:
                str = "16:30";
                break;
            case 19:
                str = "17:00";
                break;
            case 20:
                str = "17:30";
                break;
            case 21:
                str = "18:00";
                break;
            case 22:
                str = "18:30";
                break;
            case 23:
                str = "19:00";
                break;
            case 24:
                str = "19:30";
                break;
            case 25:
                str = "20:00";
                break;
            case 26:
                str = "20:30";
                break;
            case 27:
                str = "21:00";
                break;
            case 28:
                str = "21:30";
                break;
            case 29:
                str = "22:00";
                break;
            case 30:
                str = "22:30";
                break;
            case 31:
                str = "23:00";
                break;
            case 32:
                str = "23:30";
                break;
        }
        return str;
    }

    /**
     * Returns the layout resource that holds the views bound above.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_subscribe_time;
    }
}
