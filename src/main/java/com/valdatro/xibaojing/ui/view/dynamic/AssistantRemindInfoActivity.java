/*
 * Shows the contact records for one assistant service item. initView binds the back button and
 * sets up the adapter. It then sends one request to helper/customConnection/getByServiceId with
 * the user's token, the AssistantId extra as id and type "1", and onNext fills the adapter with
 * the reply. The list is fetched once per creation, not on resume, and onClick handles only the
 * back button.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantRemindInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantRemindInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class AssistantRemindInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ac_assistant_remind_info_come_back)
    ImageView mReturn;
    @BindView(R.id.rv_ac_assistant_remind_info)
    RecyclerView mRecyclerView;

    public AssistantRemindInfoRvAdapter mAdapter;

    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_remind_info;
    }

    @Override
    protected void initView() {
        // The activity is its own click listener; see onClick.
        mReturn.setOnClickListener(this);

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        // Sent as the request's id. getStringExtra yields null when the caller did not put this
        // extra.
        String assistantId = getIntent().getStringExtra("AssistantId");

        mAdapter = new AssistantRemindInfoRvAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter is assigned before this request is sent, so mAdapter is already set when
        // onNext runs.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("id", assistantId)
                .put("type","1")
                .decryptJsonObject()
                .goAssistantImmediatelyRemindVisitGetConnectList("helper/customConnection/getByServiceId", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<AssistantRemindInfoBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<AssistantRemindInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AssistantRemindInfoBean>> baseBean) {
                        if (null == baseBean) {
                            LogUtils.getInstance().error("AssistantRemindInfoActivity获取联系记录列表baseBean为空!!!");
                            return;
                        }
                        // Status 200 gives the list to the adapter. Status 401 opens LoginActivity
                        // without finishing this screen. Any other status shows the server's
                        // message.
                        if (baseBean.getStatus() == 200) {
                            if (null != mAdapter) {
                                mAdapter.addData(baseBean.getData());
                            }
                        } else if (baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从AssistantRemindInfoActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(AssistantRemindInfoActivity.this, LoginActivity.class));
                            ToastUtils.showToast(AssistantRemindInfoActivity.this, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(AssistantRemindInfoActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Returns before any handling when StringUtils.isDoubleClick() reports true, so a flagged
        // tap does nothing.
        if (StringUtils.isDoubleClick()) return;
        // Only the back arrow's id is handled; clicks from any other view fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.ac_assistant_remind_info_come_back:
                finish();
                break;
        }
    }
}
