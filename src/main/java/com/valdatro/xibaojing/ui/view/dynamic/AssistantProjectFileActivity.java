/*
 * Lists the service archive entries of one order, keeping mandatory entries apart from the rest.
 * initView sets the title and attaches an empty adapter. Each onResume posts the token, type "2"
 * and the order id to projectArchive/archiveList. On status 200 it splits the returned list by its
 * isMust flag and gives both lists to the adapter. onResume uses mUserTable from initView, so
 * initView must have run before the first resume; initData only wires the back button.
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
import com.valdatro.xibaojing.adapter.dynamic.AssistantProjectFileRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.FileProjectInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AssistantProjectFileActivity extends BaseActivity {

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rv_ac_assistant_project_file)
    RecyclerView mRecyclerView;
    public String mOrderId;
    public String mCustomerId;
    public UserTable mUserTable;

    public AssistantProjectFileRvAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_project_file;
    }

    @Override
    protected void initView() {
        // Order id from the launching Intent, sent as orderId on every fetch.
        mOrderId = getIntent().getStringExtra("OrderId");
        mCustomerId = getIntent().getStringExtra("CustomerId");

        mTitleName.setText("记录服务");

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mAdapter = new AssistantProjectFileRvAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initView repeats the request each time the screen comes
        // back to the foreground.
        super.onResume();

        // The builder collects the request fields with put before decryptJsonObject and the
        // endpoint call. schedulersTransformer is applied before subscribing, and the reply
        // arrives in onNext.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("type", "2")
                .put("orderId", mOrderId)
                .decryptJsonObject()
                .goGetFileProjectList("projectArchive/archiveList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<FileProjectInfoBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<FileProjectInfoBean>>>(){
                    @Override
                    public void onNext(BaseBean<List<FileProjectInfoBean>> baseBean) {
                        if (null == baseBean) {
                            LogUtils.getInstance().error("AssistantProjectFileActivity获取助手模块项目档案列表请求baseBean为空!!!");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {
                            // Moves each entry whose isMust equals "y" into mustJoin and removes
                            // it from data through the iterator. Removing through the iterator
                            // avoids ConcurrentModificationException, but the returned list must
                            // support remove. For [A(y), B(n), C(y)] this gives mustJoin [A, C]
                            // and data [B], each in server order. A null flag or one in a
                            // different case stays in data.
                            List<FileProjectInfoBean> mustJoin = new ArrayList<>();
                            List<FileProjectInfoBean> data = baseBean.getData();
                            Iterator<FileProjectInfoBean> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                FileProjectInfoBean fileProjectInfoBean = iterator.next();
                                if ("y".equals(fileProjectInfoBean.isMust)) {
                                    mustJoin.add(fileProjectInfoBean);
                                    iterator.remove();
                                }
                            }

                            if (null != mAdapter) {
                                mAdapter.addData(mustJoin, data);
                            }
                        } else if (baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从AssistantProjectFileActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(AssistantProjectFileActivity.this, LoginActivity.class));
                            ToastUtils.showToast(AssistantProjectFileActivity.this, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(AssistantProjectFileActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // The back arrow closes the screen.
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
