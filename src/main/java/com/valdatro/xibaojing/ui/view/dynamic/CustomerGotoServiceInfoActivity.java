/*
 * Loads and lists the details of one follow-up record. initView reads the record id from the
 * Intent, hides the edit button, attaches the adapter, and asks the presenter for the details
 * using the stored user token. The presenter replies through onQueryCustomerGotoServiceInfo, which
 * closes the progress dialog and hands a successful result to the adapter. A 401 reply sends the
 * user to the login screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerGotoServiceInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerGotoServiceInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerGotoServiceInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerGotoServiceInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerGotoServiceInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class CustomerGotoServiceInfoActivity extends BaseActivity implements CustomerGotoServiceInfoView {

    @BindView(R.id.customer_goto_service_info_title_name)
    TextView mTitleName;
    @BindView(R.id.customer_goto_service_info_come_back)
    LinearLayout mReturn;
    @BindView(R.id.customer_goto_service_info_edit_view)
    RelativeLayout mEditButton;

    @BindView(R.id.rv_customer_goto_service_info_view)
    RecyclerView mRecyclerView;

    private UserTable mUserTable;

    public CustomerGotoServiceInfoPresenter mPresenter;

    public CustomerGotoServiceInfoRvAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_goto_service_info;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // This is null if the extra is absent, and it is passed to the presenter as it is.
        String gotoRecordId = intent.getStringExtra("GoToRecordId");
        mTitleName.setText("跟进记录");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerGotoServiceInfoImpl(this);
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The layout's edit button is hidden on this screen.
        mEditButton.setVisibility(View.GONE);
        // The adapter must exist before the query below is issued, because the reply is added to
        // it.
        mAdapter = new CustomerGotoServiceInfoRvAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.queryCustomerGotoServiceInfo(mUserTable.getToken(), gotoRecordId);

    }

    @Override
    public void onQueryCustomerGotoServiceInfo(BaseBean<CustomerGotoServiceInfoBean> baseBean) {
        // The dialog is closed first so it goes away on every reply, including a null one.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerGotoServiceInfoActivity获取跟进记录详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The guard skips the data if the adapter was never created. addData receives the
            // whole response object.
            if (mAdapter != null) {
                mAdapter.addData(baseBean.getData());
            }

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerGotoServiceInfoActivity的onQueryCustomerGotoServiceInfo方法进入LoginActivity的401状态码");
            // LoginActivity is opened with a plain Intent, and this screen is not finished.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
