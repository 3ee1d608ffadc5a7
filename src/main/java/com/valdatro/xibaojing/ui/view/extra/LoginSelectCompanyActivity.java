/*
 * Lists the companies an account belongs to so the user can pick one. The login screen supplies
 * the account, password and company list as extras. The account and password go to
 * LoginSelectCompanyRvAdapter, which performs the login when an item is chosen. This screen only
 * binds its views, shows the list and closes on the back button.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.extra.LoginSelectCompanyRvAdapter;
import com.valdatro.xibaojing.base.BaseFragmentActivity;
import com.valdatro.xibaojing.ui.model.extra.LoginCompanyBean;

import java.util.List;

/**
 * 登录--选择公司：账号属于多个公司时列出公司，点击条目后由LoginSelectCompanyRvAdapter完成登录。
 */
public class LoginSelectCompanyActivity extends BaseFragmentActivity {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rv_login_select_company_view)
    RecyclerView mRecyclerView;

    /**
     * Public field, so code outside this class can reach the adapter.
     */
    public LoginSelectCompanyRvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_activity_login_select_company);
        // Views are bound before initView, because initView uses every bound view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleName.setText("选择公司");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 登录页传来的账号、密码和公司列表
        Bundle bundle = getIntent().getExtras();
        // The account and password are handed to the adapter as they are, so they can be used
        // again for the login on a company.
        String account = bundle.getString("account");
        String password = bundle.getString("password");
        // The list is stored as a Serializable and cast back to a list of company entries.
        List<LoginCompanyBean.LoginCompanyListBean> list =
                (List<LoginCompanyBean.LoginCompanyListBean>) bundle.getSerializable("list");

        mAdapter = new LoginSelectCompanyRvAdapter(this, account, password);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Data is added after the adapter is attached, so the RecyclerView shows the rows as they
        // arrive.
        mAdapter.addData(list);
    }
}
