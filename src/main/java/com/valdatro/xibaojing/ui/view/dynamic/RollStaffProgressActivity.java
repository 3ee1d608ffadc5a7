/*
 * Shows per-staff completion progress for one application. initView takes applyId from the intent
 * and a store id from the intent or the user's department, then sets up the list and the click
 * handlers. onResume requests the staff completion list each time the screen comes to the front.
 * onRollStaffCompletionList fills the adapter or shows the empty view. Tapping a staff row opens
 * RollContactCustomerActivity for that application and person.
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
import com.valdatro.xibaojing.adapter.dynamic.RollStoreStaffProgressAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.RollStoreStaffProgressBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollStoreStaffProgressPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RollStoreStaffProgressImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollStoreStaffProgressView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.RollToasTDialog;

import java.util.List;

/**
 * 员工进度列表页面
 */

public class RollStaffProgressActivity extends BaseActivity implements RollStoreStaffProgressView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    @BindView(R.id.rlc_list)
    RecyclerView rlcList;
    //缺省布局
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private RollStoreStaffProgressPresenter mPresenter;
    private UserTable mUserTable;
    private String applyId;
    private String storeId;
    private RollStoreStaffProgressAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_staff_progress;
    }

    @Override
    protected void initView() {
        super.initView();

        mUserTable = UserTableDao.getInstance(RollStaffProgressActivity.this).getUserTable();

        // applyId is passed straight to the request and to the contact screen. If the intent has
        // no "applyId" extra, it stays null.
        applyId = getIntent().getStringExtra("applyId");

        // A non-empty "storeId" extra wins. If it is missing or empty, the logged-in user's
        // department id is used instead.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("storeId"))) {
            storeId = getIntent().getStringExtra("storeId");
        } else {
            storeId = mUserTable.getDepartmentId();
        }

        textHeadTitle.setText("顾客联系进度");

        mPresenter = new RollStoreStaffProgressImpl(this);

        imageRight.setVisibility(View.VISIBLE);
        imageRight.setImageResource(R.drawable.icon_question_right);
        // The question icon opens a dialog explaining how the completion rate is worked out.
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RollToasTDialog rollToasTDialog = new RollToasTDialog(RollStaffProgressActivity.this);
                rollToasTDialog.setContent("完成率=完成数量 / 总计顾客数(扣除了不适合联系顾客数量)");
                rollToasTDialog.show();
            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlcList.setLayoutManager(linearLayoutManager);

        mAdapter = new RollStoreStaffProgressAdapter(this, R.layout.item_roll_store_progress);
        // The adapter starts empty and is filled only when a successful, non-empty result arrives.
        rlcList.setAdapter(mAdapter);
        //缓存的条目视图数量
        rlcList.setItemViewCacheSize(100);

        mAdapter.setOnItemClickListener(new OnItemClickListener<RollStoreStaffProgressBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RollStoreStaffProgressBean o, int position) {
                // Passes this screen's applyId together with the tapped row's id, sent as
                // "userId".
                startActivity(new Intent(RollStaffProgressActivity.this, RollContactCustomerActivity.class)
                        .putExtra("applyId", applyId).putExtra("userId", o.getId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RollStoreStaffProgressBean o, int position) {
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made in onResume, not initView, so coming back from the contact screen
        // reloads the progress figures.
        startProgressDialog();
        mPresenter.rollStaffCompletionList(mUserTable.getToken(), applyId, storeId);
    }

    @Override
    public void onRollStoreCompletionList(BaseBean<List<RollStoreStaffProgressBean>> baseBean) {

    }

    @Override
    public void onRollStaffCompletionList(BaseBean<List<RollStoreStaffProgressBean>> baseBean) {
        // The dialog started in onResume is closed first, whatever the result.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // A null or empty data list shows tvNoData and leaves the adapter as it was. A
            // non-empty list hides tvNoData and replaces the adapter's rows.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                mAdapter.setDatas(baseBean.getData());
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(RollStaffProgressActivity.this, LoginActivity.class));
            ToastUtils.showToast(RollStaffProgressActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(RollStaffProgressActivity.this, baseBean.getMsg());
        }
    }
}
