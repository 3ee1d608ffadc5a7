/*
 * Lists the people added to one project file of a customer and opens a screen to add another.
 * initView reads the customer id, project file id and title from the Intent and builds the
 * presenter and adapter. onResume then requests the list, so it loads on first show and again each
 * time the user comes back, for example from AddProjectFileDetailActivity. The presenter answers
 * through onGetCustomerUnitAddProjectFileList, which passes a successful result to the adapter or
 * sends the user to login on 401. One click handler serves both the back and add buttons.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitAddProjectFileRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitAddProjectFileBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerUnitAddProjectFilePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerUnitAddProjectFileImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerUnitAddProjectFileView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * 顾客客户单位添加项目档案界面
 */
public class CustomerUnitAddProjectFileActivity extends BaseActivity implements View.OnClickListener, CustomerUnitAddProjectFileView {

    @BindView(R.id.x_customer_add_project_file_return)
    LinearLayout mReturn;
    @BindView(R.id.x_customer_add_project_file_name)
    TextView mTitleName;
    @BindView(R.id.x_customer_add_project_file_add)
    ImageView mAdd;
    @BindView(R.id.rv_customer_add_project_file_list)
    RecyclerView mRecyclerView;

    /**
     * Read once in initView and used by every request made from onResume.
     */
    public UserTable mUserTable;
    public CustomerUnitAddProjectFilePresenter mPresenter;
    public CustomerUnitAddProjectFileRvAdapter mAdapter;

    /**
     * Both ids arrive as strings. They are converted to integers for the list request and passed
     * on as strings to the add screen.
     */
    private String mProjectFileId;
    private String mCustomerId;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_addd_project_file;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mCustomerId = intent.getStringExtra("CustomerIdGoToAddProjectFile");
        mProjectFileId = intent.getStringExtra("ProjectIdGoToProjectFileId");
        mTitleName.setText(intent.getStringExtra("ProjectNameGoToAddProjectFile"));
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerUnitAddProjectFileImpl(this);
        mAdapter = new CustomerUnitAddProjectFileRvAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both ids must be decimal integers, because Integer.valueOf throws NumberFormatException
        // on null or other text. Running the request here rather than in initView reloads the list
        // whenever the screen returns to the foreground.
        mPresenter.getCustomerUnitAddProjectFileList(mUserTable.getToken(), Integer.valueOf(mCustomerId), Integer.valueOf(mProjectFileId));
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks for which StringUtils.isDoubleClick returns true are ignored before the view id
        // is checked.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.x_customer_add_project_file_return:
                finish();
                break;
            case R.id.x_customer_add_project_file_add:
                Intent intent = new Intent(CustomerUnitAddProjectFileActivity.this, AddProjectFileDetailActivity.class);
                intent.putExtra("customerId", mCustomerId);
                intent.putExtra("projectFileId", mProjectFileId);
                // From this screen orderId is always sent as an empty string.
                intent.putExtra("orderId", "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetCustomerUnitAddProjectFileList(BaseBean<List<CustomerUnitAddProjectFileBean>> baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerUnitAddProjectFileActivity获取项目添加人列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (mAdapter != null) {
                // addData gets the list from every reply, and a reply follows each onResume.
                mAdapter.addData(baseBean.getData());
            }

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerUnitAddProjectFileActivity的onGetCustomerUnitAddProjectFileList方法进入LoginActivity的401状态码");
            // The 401 path starts LoginActivity without finishing this screen, then shows the
            // server message.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
