/*
 * Lists the rules for one medal type. initView reads medalType from the intent, loads the stored
 * user, and builds the presenter and the list adapter. initData shows a progress dialog and asks
 * the presenter for the rules, using the user's token. The presenter answers through onMedalRule,
 * which closes the dialog and then either fills the list or reports the error. The other
 * MedalInfoView callbacks do nothing here, because this screen only requests rules.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.MedalRulesAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.extra.MedalInfoBean;
import com.valdatro.xibaojing.ui.model.extra.MedalRankBean;
import com.valdatro.xibaojing.ui.model.extra.RulesBean;
import com.valdatro.xibaojing.ui.presenter.setting.MedalInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.MedalInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.MedalInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * 勋章规则：按"medalType"请求该勋章的规则（user/medalRule）并列出。
 */
public class MedalRulesActivity extends BaseActivity implements MedalInfoView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rcl_rules)
    RecyclerView rclRules;

    /**
     * Starts at 1, and the intent extra read in initView also falls back to 1 when it is absent.
     */
    private int medalType = 1;
    /**
     * Read from the local user table in initView; its token goes with the rule request.
     */
    private UserTable mUserTable;
    private MedalInfoPresenter medalInfoPresenter;
    private MedalRulesAdapter medalRulesAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_medal_rules;
    }

    @Override
    protected void initView() {
        textHeadTitle.setText("勋章规则");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        medalType = getIntent().getIntExtra("medalType", 1);
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        medalInfoPresenter = new MedalInfoImpl(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclRules.setLayoutManager(linearLayoutManager);
        medalRulesAdapter = new MedalRulesAdapter(this, R.layout.item_medal_rules);
        rclRules.setAdapter(medalRulesAdapter);
    }

    @Override
    protected void initData() {
        startProgressDialog();
        // The type is sent as a string, so medalType 3 goes out as "3".
        medalInfoPresenter.medalRule(mUserTable.getToken(), String.valueOf(medalType));
    }

    @Override
    public void onMedalInfo(BaseBean<MedalInfoBean> bean) {

    }

    @Override
    public void onMedalRank(BaseBean<List<MedalRankBean>> bean) {

    }

    @Override
    public void onMedalRule(BaseBean<List<RulesBean>> baseBean) {
        // The dialog is closed first so that it is dismissed on every path below, including a null
        // response.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("请求baseBean为空!!!");
            return;
        }
        // Status 200 replaces the list with the returned rules. 401 opens the login screen and
        // shows the server message. Any other status only shows the message.
        if (baseBean.getStatus() == 200) {
            medalRulesAdapter.setDatas(baseBean.getData());
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(MedalRulesActivity.this, LoginActivity.class));
            ToastUtils.showToast(MedalRulesActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(MedalRulesActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void thumbsUp(BaseBean bean) {

    }
}
