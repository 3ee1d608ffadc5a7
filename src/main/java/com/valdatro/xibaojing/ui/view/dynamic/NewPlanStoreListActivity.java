/*
 * Lists progress per store (department) for one plan period, the level above
 * NewPlanStaffListActivity. initView reads "mTimeStamp", wires the adapter and its click paths,
 * then requests the list with the user's token; the presenter replies through
 * onGetCustomerDepartTargetList, which fills the adapter. A row click drills down to that store's
 * staff list, and the adapter's plan click opens the plan check screen for the store. The
 * staff-level callback of the shared view interface does nothing here.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.NewPlanStoreProgressAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStaffProgressBean;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanStoreProgressBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanStoreStaffProgressPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanStoreStaffProgressImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanStoreStaffProgressView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class NewPlanStoreListActivity extends BaseActivity implements NewPlanStoreStaffProgressView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    private NewPlanStoreStaffProgressPresenter mPresenter;
    private NewPlanStoreProgressAdapter newPlanStoreProgressAdapter;
    /**
     * Set once from the intent, 0 if absent, and forwarded to every screen opened from this list.
     */
    public Long mTimeStamp;

    private UserTable mUserTable;
    protected void initView() {
        super.initView();
        textHeadTitle.setText("计划");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPresenter = new NewPlanStoreStaffProgressImpl(this);
        // Read after the presenter is created but before any listener can fire, so clicks always
        // see the period.
        mTimeStamp = getIntent().getLongExtra("mTimeStamp",0);



        newPlanStoreProgressAdapter = new NewPlanStoreProgressAdapter(this, R.layout.item_new_plan_info_list);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rclList.setLayoutManager(layoutManager1);
        rclList.setAdapter(newPlanStoreProgressAdapter);
        // Keeps up to 100 off-screen item views bound to avoid rebinding on scroll back.
        rclList.setItemViewCacheSize(100);

        newPlanStoreProgressAdapter.setOnItemClickListener(new OnItemClickListener<NewPlanStoreProgressBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewPlanStoreProgressBean item, int position) {
                // The item's depart id is sent under the "storeId" key, which
                // NewPlanStaffListActivity reads as its store id.
                startActivity(new Intent(NewPlanStoreListActivity.this, NewPlanStaffListActivity.class).putExtra("mTimeStamp",mTimeStamp).putExtra("storeId",item.getDepartId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewPlanStoreProgressBean item, int position) {
                return false;
            }
        });

        newPlanStoreProgressAdapter.setOnPlanClick(new NewPlanStoreProgressAdapter.onPlanClick() {
            @Override
            public void click(String storeId) {
                // The store id comes from the adapter's callback; fromActivity tells
                // NewPlanCheckActivity which list opened it.
                startActivity(new Intent(NewPlanStoreListActivity.this, NewPlanCheckActivity.class).putExtra("mTimeStamp",mTimeStamp).putExtra("storeId",storeId).putExtra("fromActivity","NewPlanStoreListActivity"));
            }
        });

        startProgressDialog();
        // Only token and period are sent; the dialog shown just before is closed in
        // onGetCustomerDepartTargetList.
        mPresenter.getCustomerDepartTargetList(mUserTable.getToken(), mTimeStamp);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_new_plan_store_list;
    }

    @Override
    public void onGetCustomerDepartTargetList(BaseBean<List<NewPlanStoreProgressBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {

            if (baseBean.getData() != null && baseBean.getData().size() > 0){

                newPlanStoreProgressAdapter.setDatas(baseBean.getData());
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(NewPlanStoreListActivity.this, LoginActivity.class));
            ToastUtils.showToast(NewPlanStoreListActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(NewPlanStoreListActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetCustomerUserTargetList(BaseBean<List<NewPlanStaffProgressBean>> baseBean) {

    }
}
