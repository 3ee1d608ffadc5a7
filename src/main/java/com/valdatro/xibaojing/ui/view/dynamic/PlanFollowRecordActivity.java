/*
 * Shows the follow-up records of one customer plan in a vertical list. initView reads the
 * customerInfoPlanId extra, builds the adapter and layout, then asks the PlanFollowRecordImpl
 * presenter for the records with the stored user token. The presenter replies through
 * onGetPlanServiceRecordList, which fills the adapter on success or opens the login screen on 401.
 * The back bar finishes the activity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PlanFollowRecordRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.PlanFollowRecordBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PlanFollowRecordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PlanFollowRecordImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PlanFollowRecordView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class PlanFollowRecordActivity extends BaseActivity implements View.OnClickListener, PlanFollowRecordView {


    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;

    @BindView(R.id.rv_ac_plan_follow_record)
    RecyclerView mRecyclerView;

    public PlanFollowRecordPresenter mPresenter;
    public PlanFollowRecordRvAdapter mAdapter;

    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_plan_follow_record;
    }

    @Override
    protected void initView() {
        // Passed straight to the request without any check for a missing extra.
        String customerInfoPlanId = getIntent().getStringExtra("customerInfoPlanId");

        mTitleName.setText("跟进记录");

        initEvent();

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mPresenter = new PlanFollowRecordImpl(this);

        mAdapter = new PlanFollowRecordRvAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(PlanFollowRecordActivity.this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Sent after the adapter is attached, so the reply can hand data to it directly.
        mPresenter.getPlanServiceRrecordList(mUserTable.getToken(), customerInfoPlanId);

    }

    private void initEvent() {

        mReturn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Clicks that StringUtils flags as double clicks are ignored.
        if (StringUtils.isDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.ll_title_bar_come_back) {
            finish();
        }

    }


    /**
     * Handles the presenter's reply. A null response is only logged.
     */
    @Override
    public void onGetPlanServiceRecordList(BaseBean<List<PlanFollowRecordBean>> baseBean) {

        if (baseBean == null) {
            LogUtils.getInstance().error("获取跟进记录列表请求baseBean为空!!!");
            return;
        }

        if (baseBean != null && baseBean.getStatus() == 200) {

            // Only a non-empty list reaches the adapter. An empty or null list keeps whatever rows
            // were already shown.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {

                if (mAdapter != null) mAdapter.setData(baseBean.getData());

            }

        } else if (baseBean != null && baseBean.getStatus() == 401) {

            LogUtils.getInstance().error("从PlanFollowRecordActivity的onGetPlanServiceRecordList方法进入的原因401状态码");

            // The record screen stays open beneath the login screen, and the server message is
            // also shown.
            startActivity(new Intent(this, LoginActivity.class));

            ToastUtils.showToast(this, baseBean.getMsg());


        } else if (baseBean != null && baseBean.getStatus() == 400) {

            // 400 shows the server message. Any status other than 200, 401 and 400 is dropped
            // without feedback.
            ToastUtils.showToast(this, baseBean.getMsg());

        }

    }
}
