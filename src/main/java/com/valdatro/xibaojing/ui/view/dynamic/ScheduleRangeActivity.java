/*
 * Shows the departments the logged-in user can schedule as a vertical list, and opens the
 * scheduling screen for a tapped department. init reads the stored user and builds the presenter
 * and adapter once. onResume asks the presenter for the department list with the user's token and
 * id, and ongetDepartmentList fills the adapter from the reply. A tapped row goes through the
 * adapter's presenter callback, and only the department callback acts on this screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RecycleViewDivider;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseDatabindingActivity;
import com.valdatro.xibaojing.databinding.ActivityScheduleRangeBinding;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeBeauticianViewModel;
import com.valdatro.xibaojing.databinding.model.ScheduleRangeViewModel;
import com.valdatro.xibaojing.databinding.presenter.ScheduleRangePresenter;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.ScheduleRangeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ScheduleDepartmentListPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ScheduleDepartmentListImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ScheduleDepartmentListView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.barcharts.LinChartUtils;
import com.github.markzhai.recyclerview.SingleTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 排班范围页面
 */
public class ScheduleRangeActivity extends BaseDatabindingActivity implements ScheduleDepartmentListView {

    private LinearLayoutManager mManager;
    /**
     * Stored login row whose token and id are read on every resume, so init must run before
     * onResume.
     */
    private UserTable mUserTable;
    //部门列表数据
    private List<ScheduleRangeViewModel> modelList = new ArrayList<>();
    private ActivityScheduleRangeBinding mBinding;
    private SingleTypeAdapter<ScheduleRangeViewModel> mAdapter;
    //排班范围列表实现类
    private ScheduleDepartmentListPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_range);
        init();
    }

    protected void init() {
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The presenter gets this activity as its view and reports back through
        // ongetDepartmentList.
        mPresenter = new ScheduleDepartmentListImpl(this);

        mBinding.comeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.titleName.setText("排班");

        mAdapter = new SingleTypeAdapter<>(this, R.layout.item_schedule_range);
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.rlvRange.setLayoutManager(mManager);
        mBinding.rlvRange.setAdapter(mAdapter);
        // Draws a 0.5dp line, converted to pixels, in the underline colour between rows.
        mBinding.rlvRange.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                LinChartUtils.dip2px(this, 0.5F), getResources().getColor(R.color.color_underline_ee)));

        // Rows call back through this presenter; the beautician callback does nothing on this
        // screen.
        mAdapter.setPresenter(new ScheduleRangePresenter() {
            @Override
            public void beauticianClickSchedule(ScheduleRangeBeauticianViewModel model) {
            }

            @Override
            public void storeClickSchedule(ScheduleRangeViewModel model) {
                // Calls MyApplication.destoryActivity with the ScheduleMainActivity key before
                // opening a new ScheduleMainActivity. The department id is sent as a String built
                // with String.valueOf, with the name and area name as title extras.
                MyApplication.destoryActivity("ScheduleMainActivity");
                startActivity(new Intent(ScheduleRangeActivity.this, ScheduleMainActivity.class)
                        .putExtra("departId", String.valueOf(model.getId()))// department_id
                        .putExtra("mTitleName", model.getName()) // department_name
                        .putExtra("mTitleUnit", model.getAreaName()));
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the user comes back; the
        // progress dialog is shown as the request starts.
        mPresenter.getDepartmentList(mUserTable.getToken(), mUserTable.getId());
        startProgressDialog();
    }

    /**
     * 部门列表请求回调
     */
    @Override
    public void ongetDepartmentList(BaseBean<List<ScheduleRangeBean>> baseBean) {
        // The dialog is closed first, so it goes away on every outcome, including a null reply.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("ScheduleRangeActivity获取列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean != null && baseBean.getStatus() == 200) {
            // Replaces both the list field and the adapter contents with the parsed rows; no
            // earlier rows are merged in.
            modelList = ScheduleRangeViewModel.parseFromData(baseBean.getData());
            mAdapter.set(modelList);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从ScheduleRangeActivity进入LoginActivity的401状态码");
            startActivity(new Intent(ScheduleRangeActivity.this, LoginActivity.class));
            ToastUtils.showToast(ScheduleRangeActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(ScheduleRangeActivity.this, baseBean.getMsg());
        }

    }
}
