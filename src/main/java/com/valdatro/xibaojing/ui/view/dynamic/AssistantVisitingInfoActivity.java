/*
 * Shows the return-visit records for one assistant reminder. initView takes the token from the
 * stored user and reads "AssistantId" from the intent. It sets up a vertical list and posts token,
 * id and a fixed type "2" to "helper/customConnection/getByServiceId". The returned list goes to
 * the adapter on status 200, 401 opens LoginActivity, and other statuses show the server message.
 * The activity is its own click listener, and its onClick drops rapid repeat taps before it checks
 * the view id.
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

/**
 * 助理立即提醒_回访记录
 */
public class AssistantVisitingInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_ac_assistant_remind_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_assistant_remind_info_come_back)
    ImageView mReturn;
    /**
     * Created in initView before the request goes out; onNext still checks it for null before
     * adding data.
     */
    public AssistantRemindInfoRvAdapter mAdapter;
    private UserTable mUserTable;

    @Override
    protected void initView() {
        // Clicks go to this activity's onClick, which picks the action by view id.
        mReturn.setOnClickListener(this);
        mUserTable = UserTableDao.getInstance(AssistantVisitingInfoActivity.this).getUserTable();
        // Sent as the "id" parameter; it comes from the intent extra named "AssistantId".
        String id = getIntent().getStringExtra("AssistantId");
        mAdapter = new AssistantRemindInfoRvAdapter(AssistantVisitingInfoActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(AssistantVisitingInfoActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);//设置布局管理器
        mRecyclerView.setAdapter(mAdapter);

        // Every request from this screen sends type "2"; the response arrives in onNext below.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("id", id)
                .put("type", "2")
                .decryptJsonObject()
                .goAssistantImmediatelyRemindVisitGetConnectList("helper/customConnection/getByServiceId", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<AssistantRemindInfoBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<AssistantRemindInfoBean>>>() {

                    @Override
                    public void onNext(BaseBean<List<AssistantRemindInfoBean>> arrayListBaseBean) {
                        // A null response is logged and ignored, so the list stays empty.
                        if(arrayListBaseBean == null){
                            LogUtils.getInstance().error("AssistantVisitingInfoActivity获取回访记录列表baseBean为空!!!");
                            return;
                        }
                        if (arrayListBaseBean.getStatus() == 200) {
                            if(mAdapter!=null){
                                // The whole returned list is handed to the adapter in one call.
                                mAdapter.addData(arrayListBaseBean.getData());
                            }
                        } else if(arrayListBaseBean.getStatus() == 401){
                            // A 401 status opens the login screen and also shows the server
                            // message; this screen stays open.
                            LogUtils.getInstance().error("从AssistantVisitingInfoActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(AssistantVisitingInfoActivity.this, LoginActivity.class));
                            ToastUtils.showToast(AssistantVisitingInfoActivity.this,arrayListBaseBean.getMsg());
                        }else {
                            // Any other status shows the server message and adds nothing.
                            ToastUtils.showToast(AssistantVisitingInfoActivity.this,arrayListBaseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // When StringUtils.isDoubleClick reports a repeat tap, the click is dropped before any
        // action runs.
        if(StringUtils.isDoubleClick()){
            return;
        }
        // Only the back button id is handled; any other id does nothing.
        switch (v.getId()){
            case R.id.ac_assistant_remind_info_come_back://返回
                finish();
                break;
        }
    }

    @Override
    protected int initContentView() {
        // This layout must contain both bound ids.
        return R.layout.x_activity_assistant_remind_info;
    }

}
