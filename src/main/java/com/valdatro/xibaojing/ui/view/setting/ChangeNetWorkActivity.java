/*
 * Lets the user switch the backend base address and shows which environment is current. initView
 * matches URLs.currentEnvironment against four known addresses to pick a label; any other value
 * leaves tvCurrent with its layout text. A tap on one of three options stores the new address
 * through URLs.switchEnvironment, rebuilds the Retrofit client and opens the login screen. The
 * fourth option only shows a toast.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.retrofit.URLs;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.ToastUtils;

/**
 * 用于切换后台环境
 */
public class ChangeNetWorkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_local_test)
    TextView tvLocalTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_local_pre_release)
    TextView tvLocalPreRelease;
    @BindView(R.id.tv_pre_release)
    TextView tvPreRelease;
    @BindView(R.id.tv_current)
    TextView tvCurrent;

    @Override
    protected int initContentView() {
        return R.layout.activity_change_net_work;
    }

    @Override
    protected void initView() {
        super.initView();
        // Matches whole strings, trailing slash included, so an address written any other way
        // matches no case.
        switch (URLs.currentEnvironment) {
            case "https://saas-prod.example/":
                tvCurrent.setText("当前环境：生产环境");
                break;
            case "http://192.168.18.144:9091/":
                tvCurrent.setText("当前环境：本地测试环境");
                break;
            case "http://192.168.18.177:9091/":
                tvCurrent.setText("当前环境：本地预发环境");
                break;
            case "http://203.0.113.10:11011/":
                tvCurrent.setText("当前环境：外网预发环境");
                break;
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        tvLocalTest.setOnClickListener(this);
        tvTest.setOnClickListener(this);
        tvLocalPreRelease.setOnClickListener(this);
        tvPreRelease.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_local_test:            //本地测试环境
                URLs.switchEnvironment("http://192.168.18.144:9091/");
                break;
            case R.id.tv_test:          //外网测试环境
                // This option has no address, so it returns before the client rebuild and login
                // below.
                ToastUtils.showToast(ChangeNetWorkActivity.this, "暂无外网测试环境");
                return;
            case R.id.tv_local_pre_release:     //本地预发环境
                URLs.switchEnvironment("http://192.168.18.177:9091/");
                break;
            case R.id.tv_pre_release:       //外网预发环境
                URLs.switchEnvironment("http://203.0.113.10:11011/");
                break;
        }
        // Reached only by the three options that switch the address. The Retrofit instance is
        // rebuilt after the switch so that later requests use the new base address, and then the
        // login screen opens.
        RetrofitManager.getInstance().updateRetrofit();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
