/*
 * Lists the instruments or projects that can be scheduled for a date and department, and opens
 * SubscribeTimeActivity for the tapped entry. initView reads the Intent extras, falls back to the
 * user's own department when none is given, sets the title from scheduleType, wires the adapter
 * and sends one request. getScheduleProList receives the reply. scheduleType chooses both the
 * title and which list of the response is shown. The customer fields and isMultiPersonService are
 * not used here; they are only forwarded to the next screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ScheduleProListAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleProListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleProListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleProListImpl;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleProListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class ScheduleProListActivity extends BaseActivity implements ScheduleProListView {

    private ScheduleProListPresenter mPresenter;

    @BindView(R.id.customer_unit_treat_scheme_no_data)
    TextView mNoData;
    private UserTable mUserTable;
    @BindView(R.id.x_title_bar_name)
    TextView xTitleBarName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout llTitleBarComeBack;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    private String date;
    private String departId;
    /**
     * Defaults to false when the extra is absent, and is forwarded unchanged on item click.
     */
    private boolean isMultiPersonService = false;

    private String scheduleType;
    private ScheduleProListAdapter scheduleProListAdapter;
    private String customerId;
    private String serviceCode;
    private String customerName;

    @Override
    protected int initContentView() {
        return R.layout.activity_schedule_pro_list;
    }

    @Override
    protected void initView() {
        super.initView();
        MyApplication.addDestoryActivity(this, "ScheduleProListActivity");
        mPresenter = new ScheduleProListImpl(this);
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        date = getIntent().getStringExtra("date");
        departId = getIntent().getStringExtra("departId");

        isMultiPersonService = getIntent().getBooleanExtra("isMultiPersonService", false);
        customerId = getIntent().getStringExtra("customerId");
        serviceCode = getIntent().getStringExtra("serviceCode");
        customerName = getIntent().getStringExtra("customerName");

        // A null or empty departId is replaced by the user's own department. The resolved value is
        // used both for the request and for the click extras below.
        if (TextUtils.isEmpty(departId)) {
            departId = mUserTable.getDepartmentId();
        }

        scheduleType = getIntent().getStringExtra("scheduleType");
        // Only "1" and "2" set a title; any other value keeps the layout's default text. In
        // getScheduleProList, every value except "1", including null, takes the project list.
        if ("1".equals(scheduleType)) {
            xTitleBarName.setText("排仪器");
        } else if ("2".equals(scheduleType)) {
            xTitleBarName.setText("排项目");
        }
        llTitleBarComeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scheduleProListAdapter = new ScheduleProListAdapter(this, R.layout.item_schedule_pro_list);
        rclList.setLayoutManager(new LinearLayoutManager(this));
        rclList.setAdapter(scheduleProListAdapter);

        scheduleProListAdapter.setOnItemClickListener(new OnItemClickListener<ScheduleProListBean.ProjectBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ScheduleProListBean.ProjectBean data, int position) {
                // Users whose xbrole is "4" always get their own department here, even when a
                // different departId was passed in. Everyone else gets departId as resolved in
                // initView. String.valueOf and "" + turn null values into the text "null" rather
                // than leaving the extra null.
                startActivity(new Intent(ScheduleProListActivity.this, SubscribeTimeActivity.class)
                        .putExtra("departId", mUserTable.getXbrole().equals("4") ? mUserTable.getDepartmentId() : departId)
                        .putExtra("userId", String.valueOf(mUserTable.getId()))
                        .putExtra("userName", String.valueOf(mUserTable.getUsername()))
                        .putExtra("roleName", String.valueOf(mUserTable.getPositionName()))
                        .putExtra("date", date)
                        .putExtra("schedule_type", "" + scheduleType)
                        .putExtra("instprojId", "" + data.getInstrument_project_id())
                        .putExtra("scheduleTypeName", "" + data.getInstrument_project_name())
                        .putExtra("formActivity", "ScheduleMainActivity")
                        .putExtra("isMultiPersonService", isMultiPersonService)
                        .putExtra("customerName", customerName)
                        .putExtra("customerId", customerId)
                        .putExtra("serviceCode", serviceCode)
                );
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ScheduleProListBean.ProjectBean data, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        // Sent only from initView, so the list is not reloaded when the user returns to this
        // screen.
        mPresenter.getScheduleProList(mUserTable.getToken(), date, departId);
        startProgressDialog();
    }

    @Override
    public void getScheduleProList(BaseBean<ScheduleProListBean> baseBean) {
        // Closed before any check so that every path, including the null early return, removes the
        // dialog.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("ScheduleMainActivity获取计划列表请求baseBean为空!!!");
            return;
        }
        // On 200, scheduleType "1" reads getInstrument; anything else reads getProject. A null or
        // empty list shows the no-data text and leaves the adapter's rows as they were. Any status
        // other than 200, including 401, only shows the server message as a toast.
        if (baseBean.getStatus() == 200) {
            if ("1".equals(scheduleType)) {
                if (baseBean.getData().getInstrument() != null && baseBean.getData().getInstrument().size() > 0) {
                    scheduleProListAdapter.setDatas(baseBean.getData().getInstrument());
                } else {
                    mNoData.setVisibility(View.VISIBLE);
                }
            } else {
                if (baseBean.getData().getProject() != null && baseBean.getData().getProject().size() > 0) {
                    scheduleProListAdapter.setDatas(baseBean.getData().getProject());
                } else {
                    mNoData.setVisibility(View.VISIBLE);
                }
            }
            // Called after either branch, even when the list was empty and setDatas was not
            // called.
            scheduleProListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }

    }
}
