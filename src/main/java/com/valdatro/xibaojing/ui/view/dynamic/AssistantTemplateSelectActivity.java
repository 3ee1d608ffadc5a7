/*
 * Lets the user pick a message-template category, with the category kind chosen by where the
 * screen was opened from. initView maps the GoToTemplateSelectEntry extra to a type code, sets the
 * title and back button and attaches the adapter. It then requests the categories once from
 * helper/shortMessage/getShortMessageCategarys, and onNext fills the adapter or handles the status
 * code.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantTemplateSelectRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantTemplateSelectBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class AssistantTemplateSelectActivity extends BaseActivity {

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rv_ac_assistant_select)
    RecyclerView mRecyclerView;
    //GoToTemplateSelectEntry
    public String mEntry;
    public AssistantTemplateSelectRvAdapter mAdapter;

    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_template_select;
    }

    @Override
    protected void initView() {
        //按入口决定请求的模板类型
        String typeString;
        // Entry "AssistantConnectCustomer" gives type "1", "InvitationConnectCustomer" gives "3",
        // and anything else gives "2". Calling equals on the literal means a missing extra (null)
        // falls through to "2" instead of throwing.
        mEntry = getIntent().getStringExtra("GoToTemplateSelectEntry");
        if ("AssistantConnectCustomer".equals(mEntry)) {
            typeString = "1";
        } else if ("InvitationConnectCustomer".equals(mEntry)) {
            typeString = "3";
        } else {
            typeString = "2";
        }

        mTitleName.setText("模板选择");
        // Logged-in user record; its token is sent with the request below.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter is built and attached before the request goes out, so mAdapter is already
        // set when onNext runs.
        mAdapter = new AssistantTemplateSelectRvAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // Only the token and the type code are sent, and the request runs once for each creation
        // of this activity.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("type", typeString)
                .decryptJsonObject()
                .goAssistantImmediatelyRemindVisitGetTemplateTypeList("helper/shortMessage/getShortMessageCategarys", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<AssistantTemplateSelectBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<AssistantTemplateSelectBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AssistantTemplateSelectBean>> baseBean) {
                        // A null reply is only logged, and the adapter is left untouched.
                        if (null == baseBean) {
                            LogUtils.getInstance().error("AssistantTemplateSelectActivity获取短信模板类型列表baseBean为空!!!");
                            return;
                        }
                        // Status 200 passes the categories to the adapter. Status 401 opens
                        // LoginActivity while this screen stays in the back stack. Any other
                        // status shows the server's message.
                        if (baseBean.getStatus() == 200) {
                            if (null != mAdapter) {
                                mAdapter.addData(baseBean.getData());
                            }
                        } else if (baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从AssistantTemplateSelectActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(AssistantTemplateSelectActivity.this, LoginActivity.class));
                            ToastUtils.showToast(AssistantTemplateSelectActivity.this, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(AssistantTemplateSelectActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }
}
