/*
 * Shows the data statistics menu and opens DataStatisticsTabActivity with a dataType of 0 or 1,
 * depending on which row was tapped. The logged-in user record is loaded once in initView and read
 * again on each tap. For users whose role string is "2", the screen first requests a number from
 * the server and passes it on as storeNum. Other users go straight to the tab screen without any
 * storeNum. A 401 reply sends the user to LoginActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class DataStatisticsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    @BindView(R.id.rl_new_customer)
    RelativeLayout rlNewCustomer;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;

    /**
     * Set in initView and read by goNextActivity for the role and the token.
     */
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("数据统计");

        // Runs before initEvent, so mUserTable is set before any click listener can call
        // goNextActivity.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        initEvent();
    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        rlNewCustomer.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that StringUtils reports as a repeat, so a quick second tap cannot start a
        // second request or screen.
        if (StringUtils.isDoubleClick()) {
            return;
        }

        // Each row passes its own dataType: the new customer row passes 0 and the help row passes
        // 1.
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.rl_new_customer:
                goNextActivity(0);
                break;
            case R.id.rl_help:
                goNextActivity(1);
                break;
        }
    }

    private void goNextActivity(int type) {
        // Calling equals on the literal "2" means a null role falls through to the else branch
        // instead of throwing.
        if ("2".equals(mUserTable.getXbrole())) {
            // Sends the token and an empty storeTypeCode. The reply goes through
            // schedulersTransformer before it reaches the BaseSubscriber.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("storeTypeCode", "")
                    .decryptJsonObject()
                    .getManageScopeNum("target/getManageScopeNum",
                            RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.<BaseBean>schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean>() {
                        @Override
                        public void onNext(final BaseBean bean) {
                            // Stopped first, so the progress dialog closes on every reply,
                            // including a null bean.
                            stopProgressDialog();
                            if (bean == null) {
                                LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
                            } else {
                                if (bean.getStatus() == 200) {
                                    // A missing or empty data value falls back to storeNum 1.
                                    if (bean.getData() == null || TextUtils.isEmpty(bean.getData().toString())) {
                                        startActivity(new Intent(DataStatisticsActivity.this, DataStatisticsTabActivity.class)
                                                .putExtra("dataType", type)
                                                .putExtra("storeNum", 1));
                                    } else if (Float.valueOf(bean.getData().toString()) > 1) {
                                        // The data text is parsed as a float. For example, "3"
                                        // gives 3.0f, which is above 1, so 3.0f is sent as
                                        // storeNum.
                                        startActivity(new Intent(DataStatisticsActivity.this, DataStatisticsTabActivity.class)
                                                .putExtra("dataType", type)
                                                .putExtra("storeNum", Float.valueOf(bean.getData().toString())));
                                    } else {
                                        // Values of 1 or less, such as "1" or "0.5", are sent as
                                        // storeNum 1.
                                        startActivity(new Intent(DataStatisticsActivity.this, DataStatisticsTabActivity.class)
                                                .putExtra("dataType", type)
                                                .putExtra("storeNum", 1));
                                    }
                                } else if (null != bean && bean.getStatus() == 401) {
                                    // Status 401 opens the login screen and also shows the
                                    // server's message.
                                    startActivity(new Intent(DataStatisticsActivity.this, LoginActivity.class));
                                    ToastUtils.showToast(DataStatisticsActivity.this, bean.getMsg());
                                } else {
                                    // Any other status shows only the server's message and opens
                                    // no screen.
                                    ToastUtils.showToast(DataStatisticsActivity.this, bean.getMsg());
                                }
                            }
                        }
                    });
        } else {
            // Users in other roles skip the request, and the tab screen gets only dataType.
            startActivity(new Intent(DataStatisticsActivity.this, DataStatisticsTabActivity.class)
                    .putExtra("dataType", type));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen. Keys other than back go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning true marks the key as handled, so the default back handling does not run
            // as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
