/*
 * Shows the users who liked one assistant tab. initView reads "TabId" and "isSystemAdd" from the
 * launching intent and takes the token from the stored user. It sets up a vertical list and posts
 * token and tabs_id to "helper/tabs/getTabsLiked". The single onNext callback routes the response:
 * status 200 fills the adapter, 401 opens LoginActivity, and any other status shows the server
 * message. When isSystemAdd is "yes", the creator list in the response is replaced by one
 * placeholder entry before it reaches the adapter.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantUpVoteInfoAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantUpVoteInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * 助理点赞人列表
 */
public class AssistantUpVoteInfoActivity extends BaseActivity {

    @BindView(R.id.rv_assistant_up_vote_info_remind_info)
    RecyclerView mRecyclerView;
    @BindView(R.id.ac_assistant_up_vote_info_come_back)
    ImageView mReturn;
    /**
     * Built in initView before the request is sent, so onNext always finds an adapter.
     */
    public AssistantUpVoteInfoAdapter mAdapter;
    public UserTable mUserTable;
    public String mIsSystemAdd;

    @Override
    protected void initView() {
        String tabsId = getIntent().getStringExtra("TabId");
        // Only the exact string "yes" selects the placeholder path; a missing extra gives null,
        // and "yes".equals(null) is false, so it takes the plain path.
        mIsSystemAdd = getIntent().getStringExtra("isSystemAdd");
        // Supplies the token sent with the request below.
        mUserTable = UserTableDao.getInstance(AssistantUpVoteInfoActivity.this).getUserTable();
        mAdapter = new AssistantUpVoteInfoAdapter(AssistantUpVoteInfoActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(AssistantUpVoteInfoActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);//设置布局管理器
        mRecyclerView.setAdapter(mAdapter);

        mReturn.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The response arrives in the anonymous BaseSubscriber below; only onNext is overridden,
        // so errors and completion are left to BaseSubscriber.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("tabs_id", tabsId)
                .decryptJsonObject()
                .goAssistantImmediatelyRecordClickerList("helper/tabs/getTabsLiked", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<AssistantUpVoteInfoBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<AssistantUpVoteInfoBean>>() {

                    @Override
                    public void onNext(BaseBean<AssistantUpVoteInfoBean> arrayListBaseBean) {
                        // A null response is logged and dropped, and the list stays empty.
                        if(arrayListBaseBean == null){
                            LogUtils.getInstance().error("AssistantUpVoteInfoActivity获取点赞人列表请求baseBean为空!!!");
                            return;
                        }
                        if (arrayListBaseBean.getStatus() == 200) {
                            if (mAdapter != null) {
                                if ("yes".equals(mIsSystemAdd)) {
                                    AssistantUpVoteInfoBean infoBean = arrayListBaseBean.getData();

                                    // This is the creater list inside the response bean itself, so
                                    // changing it in place changes what addData receives.
                                    List<AssistantUpVoteInfoBean.AssistantUpVoteCreatorBean> listBeans = infoBean.creater;
                                    // Any creators sent by the server are discarded, so after the
                                    // add below the list holds exactly one entry.
                                    if (listBeans.size() > 0) {
                                        listBeans.clear();
                                    }
                                    AssistantUpVoteInfoBean.AssistantUpVoteCreatorBean creatorBean
                                            = new AssistantUpVoteInfoBean.AssistantUpVoteCreatorBean();
                                    // The placeholder shows "系统添加" as the liking user, with an
                                    // empty position and a null create time.
                                    creatorBean.liked_user = "系统添加";
                                    creatorBean.position = "";
                                    creatorBean.createtime = null;

                                    listBeans.add(creatorBean);

                                    // The whole bean goes to the adapter, carrying the other
                                    // server data along with the replaced creator list.
                                    mAdapter.addData(infoBean);
                                } else {
                                    mAdapter.addData(arrayListBaseBean.getData());
                                }
                            }
                        } else if (arrayListBaseBean.getStatus() == 401) {
                            // A 401 status means the token was refused; the login screen opens and
                            // this screen is not finished.
                            LogUtils.getInstance().error("从AssistantUpVoteInfoActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(AssistantUpVoteInfoActivity.this, LoginActivity.class));
                            ToastUtils.showToast(AssistantUpVoteInfoActivity.this, arrayListBaseBean.getMsg());
                        } else {
                            // Any other status only shows the server message, and the list is left
                            // unchanged.
                            ToastUtils.showToast(AssistantUpVoteInfoActivity.this, arrayListBaseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int initContentView() {
        // This layout must contain the two ids bound above.
        return R.layout.x_activity_assistant_up_vote_info;
    }

}
