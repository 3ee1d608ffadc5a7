/*
 * Lists project files, loading once unfiltered when the screen opens. It reloads whenever a
 * JurisdictionSectionBus event arrives while the floating jurisdiction view is visible. An event
 * sets either a staff id or a store id, or neither, plus a store-type code. It also rewrites the
 * adapter header before asking the presenter for the list again. The presenter answers through
 * onGetFileProjectList. EventBus registration is made in initView and released in onDestroy.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitProjectFileRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectFileBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerUnitProjectFilePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerUnitProjectFileImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerUnitProjectFileView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerUnitProjectFileActivity extends BaseActivity implements View.OnClickListener, CustomerUnitProjectFileView {

    /*浮动控制管辖权布局*/
    public JurisdictionLimitsView mFloatButton;

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    /*标题*/
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    //中间recyclerview
    @BindView(R.id.customer_project_file_ac_customer_unit)
    RecyclerView mRecyclerView;

    public CustomerUnitProjectFileRvAdapter mAdapter;
    public CustomerUnitProjectFilePresenter mPresenter;
    private UserTable mUserTable;
    /**
     * null means no filter. After any event at most one of the two is non-null.
     */
    public Integer mStoreId = null, mStaffId = null;//管辖范围的筛选id
    public String storeTypeCode;
    public List<CustomerUnitProjectFileBean> mList = new ArrayList<>();


    /*从管辖权第一界面选择的筛选条件返回*/
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(JurisdictionSectionBus jurisdictionSectionBus) {

        // Events are dropped while the floating view is hidden, which is the case for role "4", or
        // not yet assigned. A sticky event delivered during registration in initView arrives
        // before mFloatButton is set, so it is ignored.
        if (mFloatButton == null || mFloatButton.getVisibility() == View.GONE) {
            return;
        }

        if (mAdapter != null) {
            startProgressDialog();

            storeTypeCode = jurisdictionSectionBus.storetypeCode;

            // Type 1 filters by staff and type 2 filters by store; each clears the other id.
            // Example: name "A" with jobOrAreaName "B" gives the header "A  (B)".
            if (jurisdictionSectionBus.type == 1) {//staffid
                mStaffId = jurisdictionSectionBus.id;
                mStoreId = null;
                if (mAdapter != null) {
                    mAdapter.setHeaderData(jurisdictionSectionBus.name + "  (" + jurisdictionSectionBus.jobOrAreaName + ")");
                }
            } else if (jurisdictionSectionBus.type == 2) {//storeid
                mStoreId = jurisdictionSectionBus.id;
                mStaffId = null;
                mAdapter.setHeaderData(jurisdictionSectionBus.name + "  (" + jurisdictionSectionBus.jobOrAreaName + ")");
            } else {
                // Any other type clears both ids and keeps only the store-type code. The header
                // shows the store-type name, or the plain label when that name is empty.
                mStoreId = null;
                mStaffId = null;
                if (StringUtils.isEmpty(jurisdictionSectionBus.storetypeName)) {
                    mAdapter.setHeaderData("管辖范围");
                } else {
                    mAdapter.setHeaderData(jurisdictionSectionBus.storetypeName + "-管辖范围");
                }
            }
            // The reload uses the fields just set, so the three filters sent always match the
            // header shown.
            mPresenter.getFileProjectList(mUserTable.getToken(), mStaffId, mStoreId, storeTypeCode);

            startProgressDialog();
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_unit_project_activity;
    }

    @Override
    protected void initView() {

        // The check keeps the activity from being registered twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mTitleName.setText("项目档案");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerUnitProjectFileImpl(this);

        mFloatButton = findViewById(R.id.customer_project_file_ac_float_action);
        mFloatButton.setActivity(this);
        setOnTouch();
        // Role "4" hides the floating view, which also makes onMainEvent ignore every event for
        // that user.
        if ("4".equals(mUserTable.getXbrole())) {
            mFloatButton.setVisibility(View.GONE);
        } else {
            mFloatButton.setVisibility(View.VISIBLE);
        }


        mReturn.setOnClickListener(this);
        //适配器
        mAdapter = new CustomerUnitProjectFileRvAdapter(this, mUserTable.getXbrole());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The first load sends no staff, store or store-type filter, since all three are still
        // null at this point.
        mPresenter.getFileProjectList(mUserTable.getToken(), mStaffId, mStoreId, storeTypeCode);
        startProgressDialog();

    }

    /*浮动按钮跟随列表滑动*/
    private void setOnTouch() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step passes the negated vertical delta to the floating view. For
                // example, scrolling content up by 10 pixels passes -10.
                mFloatButton.onTouchView(0, 0.0F);
                mFloatButton.onTouchView(2, -dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too close together are ignored, so one tap cannot close the screen
        // twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here. Repeats from a held key go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onGetFileProjectList(BaseBean<List<CustomerUnitProjectFileBean>> baseBean) {
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerUnitProjectFileActivity获取项目档案列表请求baseBean为空!!!");
            return;
        }

        // The adapter receives the data as it arrives; this screen has no empty-state label to
        // toggle.
        if (baseBean.getStatus() == 200) {
            if (mAdapter != null) {
                mAdapter.addData(baseBean.getData());
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerUnitProjectFileActivity的onGetFileProjectList方法进入LoginActivity的401状态码");

            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
