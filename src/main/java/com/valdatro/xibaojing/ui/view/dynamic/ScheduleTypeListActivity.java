/*
 * Offers three scheduling choices for a date and department (people, projects or instruments) and
 * opens the matching list screen. initView reads the shared scheduling extras from the Intent and
 * then sets up the click handlers. onClick maps each row to a type code, and toActivity forwards
 * the extras to ScheduleRangeBeauticianActivity for people or to ScheduleProListActivity for the
 * other two.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.utils.StringUtils;

public class ScheduleTypeListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.x_title_bar_name)
    TextView xTitleBarName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout llTitleBarComeBack;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_instrument)
    LinearLayout llInstrument;

    private UserTable mUserTable;
    private String date;//时间
    private String departId;//部门Id
    private boolean isMultiPersonService = false; //是否是多人服务？
    //客户Id
    private String customerId;
    //受理单号
    private String serviceCode;
    private String customerName;//顾客姓名

    @Override
    protected void initView() {
        super.initView();
        // Passes this activity to MyApplication.addDestoryActivity with its own class name as the
        // key.
        MyApplication.addDestoryActivity(this,"ScheduleTypeListActivity");
        xTitleBarName.setText("排班");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        date = getIntent().getStringExtra("date");
        departId = getIntent().getStringExtra("departId");
        isMultiPersonService = getIntent().getBooleanExtra("isMultiPersonService", false);
        customerId = getIntent().getStringExtra("customerId");
        serviceCode = getIntent().getStringExtra("serviceCode");
        customerName = getIntent().getStringExtra("customerName");
        // A missing or empty departId falls back to the logged-in user's department, the same way
        // ScheduleRangeBeauticianActivity does it.
        if(TextUtils.isEmpty(departId)) {
            departId = mUserTable.getDepartmentId();
        }
        initEvent();
    }

    private void initEvent() {
        llTitleBarComeBack.setOnClickListener(this);
        llPeople.setOnClickListener(this);
        llProject.setOnClickListener(this);
        llInstrument.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A tap that isDoubleClick reports as too soon after the last one is dropped, so one quick
        // double tap cannot open a screen twice.
        if(StringUtils.isDoubleClick()) {  //防止快速点击
            return;
        }

        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.ll_people:
                toActivity(0);
                break;
            case R.id.ll_project:
                // Project rows use code 2 and instrument rows code 1, matching the code list above
                // toActivity rather than the order of the cases here.
                toActivity(2);
                break;
            case R.id.ll_instrument:
                toActivity(1);
                break;
            default:
                break;
        }
    }

    //0:美容师，1:仪器，2:项目
    private void toActivity(int type) {
        // Code 0 goes to the staff list, and any other code goes to ScheduleProListActivity with
        // the code sent as a String in scheduleType; an instrument tap, for example, sends "1".
        // Both targets get the date, department, flag and customer fields in the form they were
        // received.
        if (type == 0) {
            startActivity(new Intent(ScheduleTypeListActivity.this, ScheduleRangeBeauticianActivity.class)
                    .putExtra("departId", departId).putExtra("date", date)
                    .putExtra("isMultiPersonService", isMultiPersonService)
                    .putExtra("customerName", customerName)
                    .putExtra("customerId", customerId)
                    .putExtra("serviceCode", serviceCode));
        } else {
            startActivity(new Intent(ScheduleTypeListActivity.this, ScheduleProListActivity.class)
                    .putExtra("date", date).putExtra("scheduleType", type + "").putExtra("departId", departId)
                    .putExtra("isMultiPersonService", isMultiPersonService)
                    .putExtra("customerName", customerName)
                    .putExtra("customerId", customerId)
                    .putExtra("serviceCode", serviceCode));
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_schedule_type_list;
    }
}
