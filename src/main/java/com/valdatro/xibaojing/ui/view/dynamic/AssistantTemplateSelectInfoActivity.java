/*
 * Shows the message templates inside one category chosen earlier. initView reads the entry tag,
 * category name and category id from the Intent and titles the screen with the name. It gives the
 * adapter that name and the user's token, then requests the category's templates once from
 * helper/shortMessage/getShortMessageByCategary. onNext fills the adapter or reacts to the status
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
import com.valdatro.xibaojing.adapter.dynamic.AssistantTemplateSelectInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantTemplateSelectInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class AssistantTemplateSelectInfoActivity extends BaseActivity {

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rv_ac_assistant_template_select_info)
    RecyclerView mRecyclerView;
    // GoToTemplateSelectEntry
    public String mEntry;
    /**
     * Category name from the templateName extra, used both as the screen title and by the adapter.
     */
    private String mTemplateName;
    /**
     * Category id from the templateTypeId extra, sent as categary_id.
     */
    private String mTemplateTypeId;

    public AssistantTemplateSelectInfoRvAdapter mAdapter;

    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_template_select_info;
    }

    @Override
    protected void initView() {
        // All three values come from Intent extras, and getStringExtra gives null for any extra
        // the caller did not put.
        mEntry = getIntent().getStringExtra("GoToTemplateSelectEntry");
        mTemplateName = getIntent().getStringExtra("templateName");
        mTemplateTypeId = getIntent().getStringExtra("templateTypeId");

        mTitleName.setText(mTemplateName);

        mUserTable = UserTableDao.getInstance(this).getUserTable();

        // The token goes to the adapter as well as with the list request below.
        mAdapter = new AssistantTemplateSelectInfoRvAdapter(this, mTemplateName, mUserTable.getToken());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The request sends only the token and categary_id and runs once per creation. It is sent
        // after the adapter is attached, so onNext finds mAdapter set.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("categary_id", mTemplateTypeId)
                .decryptJsonObject()
                .goAssistantImmediatelyRemindVisitGetTemplateDetailList("helper/shortMessage/getShortMessageByCategary", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<AssistantTemplateSelectInfoBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<AssistantTemplateSelectInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<AssistantTemplateSelectInfoBean>> baseBean) {
                        // A null reply is only logged, and the adapter is left untouched.
                        if (null == baseBean) {
                            LogUtils.getInstance().error("AssistantTemplateSelectInfoActivity获取短信模板详情列表baseBean为空!!!");
                            return;
                        }
                        // Status 200 passes the templates to the adapter. Status 401 opens
                        // LoginActivity without finishing this screen. Any other status shows the
                        // server's message.
                        if (baseBean.getStatus() == 200) {
                            if (null != mAdapter) {
                                mAdapter.addData(baseBean.getData());
                            }
                        } else if (baseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从AssistantTemplateSelectInfoActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(AssistantTemplateSelectInfoActivity.this, LoginActivity.class));
                            ToastUtils.showToast(AssistantTemplateSelectInfoActivity.this, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(AssistantTemplateSelectInfoActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }
}
