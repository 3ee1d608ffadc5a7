/*
 * Lists the staff who can be scheduled for a date and department, and passes a tapped person on to
 * SubscribeTimeActivity. init reads the date, department, multi-person flag and customer details
 * from the Intent, falling back to the user's own department, and sets up the list. onResume
 * requests the staff list through the presenter, and onGetScheduleUserList fills the adapter and
 * toggles the no-data view. The customer and service fields are only forwarded unchanged to the
 * next screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RecycleViewDivider;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseDatabindingActivity;
import com.valdatro.xibaojing.databinding.ActivityScheduleRangeBeauticianBinding;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeBeauticianViewModel;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeViewModel;
import com.valdatro.xibaojing.databinding.presenter.ScheduleRangePresenter;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBeauticianBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.GetScheduleUserListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleUserListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleUserListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.barcharts.LinChartUtils;
import com.github.markzhai.recyclerview.SingleTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 排班后美容师列表
 */
public class ScheduleRangeBeauticianActivity extends BaseDatabindingActivity implements ScheduleUserListView {

    private LinearLayoutManager mManager;
    private UserTable mUserTable;
    //美容师列表数据
    private List<ScheduleRangeBeauticianViewModel> modelList = new ArrayList<>();
    private ActivityScheduleRangeBeauticianBinding mBinding;
    private SingleTypeAdapter<ScheduleRangeBeauticianViewModel> mAdapter;
    private GetScheduleUserListPresenter mPresenter;//获取排班人员列表

    private String date;//时间
    private String departId;//部门Id
    private boolean isMultiPersonService = false; //是否是多人服务？
    //客户Id
    private String customerId;
    //受理单号
    private String serviceCode;
    private String customerName;//顾客姓名

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_range_beautician);
        init();
    }

    protected void init() {
        // Passes this activity to MyApplication.addDestoryActivity under the key
        // ScheduleRangeBeauticianActivity, the same kind of string key other screens pass to
        // destoryActivity.
        MyApplication.addDestoryActivity(this,"ScheduleRangeBeauticianActivity");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new ScheduleUserListImpl(this);
        date = getIntent().getStringExtra("date");
        departId = getIntent().getStringExtra("departId");
        // Defaults to false when the caller did not send it; the value is sent with the request
        // and also forwarded on tap.
        isMultiPersonService = getIntent().getBooleanExtra("isMultiPersonService", false);
        customerId = getIntent().getStringExtra("customerId");
        serviceCode = getIntent().getStringExtra("serviceCode");
        customerName = getIntent().getStringExtra("customerName");
        // An empty or missing departId is replaced by the logged-in user's department id, so a
        // caller may leave it out.
        if (TextUtils.isEmpty(departId)) {
            departId = mUserTable.getDepartmentId();
        }

        mBinding.comeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.titleName.setText("排班");

        mAdapter = new SingleTypeAdapter<>(this, R.layout.item_schedule_range_beatucian);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.rlvRange.setLayoutManager(mManager);
        mBinding.rlvRange.setAdapter(mAdapter);
        mBinding.rlvRange.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                LinChartUtils.dip2px(this, 0.5F), getResources().getColor(R.color.color_underline_ee)));

        mAdapter.setPresenter(new ScheduleRangePresenter() {
            @Override
            public void beauticianClickSchedule(ScheduleRangeBeauticianViewModel model) {
                // Each tap opens SubscribeTimeActivity with the row's department, id, name and
                // position, the last three turned into Strings with String.valueOf (so a null
                // becomes the text "null"). It also sends this screen's date and flag, the
                // customer fields as received, and a formActivity extra naming this screen.
                startActivity(new Intent(ScheduleRangeBeauticianActivity.this, SubscribeTimeActivity.class)
                        .putExtra("departId", model.getDepartmentId())
                        .putExtra("userId", String.valueOf(model.getId()))
                        .putExtra("userName", String.valueOf(model.getUsername()))
                        .putExtra("roleName", String.valueOf(model.getPositionName()))
                        .putExtra("date", date)
                        .putExtra("formActivity", "ScheduleRangeBeauticianActivity")
                        .putExtra("isMultiPersonService", isMultiPersonService)
                        .putExtra("customerId", customerId)
                        .putExtra("serviceCode", serviceCode)
                        .putExtra("customerName", customerName));
            }

            // The department callback does nothing on this screen.
            @Override
            public void storeClickSchedule(ScheduleRangeViewModel model) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the list is fetched again each time the user returns, for
        // example from SubscribeTimeActivity.
        mPresenter.getScheduleUserList(mUserTable.getToken(), date, departId, isMultiPersonService);
        startProgressDialog();
    }

    @Override
    public void onGetScheduleUserList(BaseBean<List<ScheduleRangeBeauticianBean>> baseBean) {
        // Closing the dialog first dismisses it on every path, including a null reply that only
        // logs.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("ScheduleRangeBeauticianActivity获取列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean != null && baseBean.getStatus() == 200) {
            modelList = ScheduleRangeBeauticianViewModel.parseFromData(baseBean.getData());
            // When the result is empty the adapter is emptied and the no-data view is
            // shown.
            if(modelList.size() <= 0) {
                mAdapter.set(modelList);
                mBinding.llNoData.setVisibility(View.VISIBLE);
            } else {
                mAdapter.set(modelList);
                mBinding.llNoData.setVisibility(View.GONE);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从ScheduleRangeBeauticianActivity进入LoginActivity的401状态码");
            startActivity(new Intent(ScheduleRangeBeauticianActivity.this, LoginActivity.class));
            ToastUtils.showToast(ScheduleRangeBeauticianActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(ScheduleRangeBeauticianActivity.this, baseBean.getMsg());
        }

    }

}
