/*
 * Lists the staff progress of one store for one plan period in a RecyclerView. initView takes
 * "storeId" and "mTimeStamp" from the intent, wires the adapter and its two click paths, then
 * requests the list; the presenter replies through onGetCustomerUserTargetList, which fills the
 * adapter. A row click opens the customer list for that staff member, and the adapter's plan click
 * opens the plan check screen for them. The store-level callback of the shared view interface does
 * nothing here.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.NewPlanStaffProgressAdapter;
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

public class NewPlanStaffListActivity extends BaseActivity implements NewPlanStoreStaffProgressView {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    private NewPlanStoreStaffProgressPresenter mPresenter;
    /**
     * Boxed, but always set from getLongExtra, which gives 0 when the extra is absent.
     */
    private Long mTimeStamp;
    private NewPlanStaffProgressAdapter newPlanStaffProgressAdapter;
    /**
     * Starts as "" so the request and the extras below always get a non-null store id.
     */
    private String storeId = "";
    private UserTable mUserTable;
    @Override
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
        mTimeStamp = getIntent().getLongExtra("mTimeStamp", 0);
        // Only a non-empty extra replaces the default; a missing or empty one leaves "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("storeId"))) {
            storeId = getIntent().getStringExtra("storeId");
        }


        newPlanStaffProgressAdapter = new NewPlanStaffProgressAdapter(this, R.layout.item_new_plan_info_list);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rclList.setLayoutManager(layoutManager1);
        rclList.setAdapter(newPlanStaffProgressAdapter);
        // Lets up to 100 off-screen item views stay bound, so scrolling back to them skips
        // rebinding.
        rclList.setItemViewCacheSize(100);

        newPlanStaffProgressAdapter.setOnItemClickListener(new OnItemClickListener<NewPlanStaffProgressBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NewPlanStaffProgressBean item, int position) {
                // The same storeId and period go with every row; only userId varies by item.
                startActivity(new Intent(NewPlanStaffListActivity.this, NewPlanAdvanceCustomerListActivity.class).putExtra("mTimeStamp",mTimeStamp).putExtra("storeId", storeId).putExtra("userId", item.getUserId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NewPlanStaffProgressBean item, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        newPlanStaffProgressAdapter.setOnPlanClick(new NewPlanStaffProgressAdapter.onPlanClick() {
            @Override
            public void click(String userId) {
                // fromActivity names this screen so NewPlanCheckActivity can tell where it was
                // opened from.
                startActivity(new Intent(NewPlanStaffListActivity.this, NewPlanCheckActivity.class).putExtra("mTimeStamp",mTimeStamp).putExtra("userId",userId).putExtra("storeId",storeId).putExtra("fromActivity","NewPlanStaffListActivity"));
            }
        });
        // Listeners are set before the request, so rows are clickable as soon as data arrives.
        startProgressDialog();
        mPresenter.getCustomerUserTargetList(mUserTable.getToken(), storeId, mTimeStamp);
    }

    @Override
    public void onGetCustomerUserTargetList(BaseBean<List<NewPlanStaffProgressBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {

            if (baseBean.getData() != null && baseBean.getData().size() > 0){

                newPlanStaffProgressAdapter.setDatas(baseBean.getData());
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            // On 401 the login screen opens over this one, and the server message is toasted.
            startActivity(new Intent(NewPlanStaffListActivity.this, LoginActivity.class));
            ToastUtils.showToast(NewPlanStaffListActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(NewPlanStaffListActivity.this, baseBean.getMsg());
        }

    }
    @Override
    protected int initContentView() {
        return R.layout.activity_new_plan_store_list;
    }
    /**
     * Part of the shared view interface; this screen never requests store-level data, so the body
     * is empty.
     */
    @Override
    public void onGetCustomerDepartTargetList(BaseBean<List<NewPlanStoreProgressBean>> baseBean) {

    }
}
