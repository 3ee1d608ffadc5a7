/*
 * Runs the follow-up record screen for one customer, whose id arrives as the "CustomerId" intent
 * extra. On start it restores the newest locally saved draft of assistant type "5" into the
 * adapter, then asks the presenter for the plan list; the presenter's callback feeds that list
 * into the same adapter. Commit sends the adapter's selected service content, plus its JSON
 * entries when there are any, and closes the screen on success. Leaving through the title bar or
 * the device back key writes the adapter's current selection back as a new draft row before
 * finishing, so the next visit can restore it.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerInfoFollowRecordRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.AssistantTemplateTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.AssistantTemplateTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoFollowRecordPlanDetailBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerInfoFollowRecordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerInfoFollowRecordImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerInfoFollowRecordView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 助手界面跟进记录
 */

public class CustomerInfoFollowRecordActivity extends BaseActivity implements View.OnClickListener, CustomerInfoFollowRecordView {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rv_ac_assistant_follow_record)
    RecyclerView mRecyclerView;
    /**
     * Public so code outside this class can reach the commit button.
     */
    @BindView(R.id.tv_ac_assistant_follow_record_commit)
    public TextView mCommit;

    /**
     * Other code reads this adapter's mSelectServiceContent, mapJs and tableContent to build the
     * commit request and the saved draft.
     */
    public CustomerInfoFollowRecordRvAdapter mAdapter;

    private UserTable mUserTable;
    public CustomerInfoFollowRecordPresenter mPresenter;
    /**
     * Starts false, and the commit tap does nothing until code outside this class sets it to true,
     * since nothing here assigns it.
     */
    public boolean isCommit = false;
    /**
     * Null when the launching intent lacks the extra; the value is then passed on as-is to the
     * adapter, the draft query, the presenter and the saved draft.
     */
    private String mCustomerId;

    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("CustomerId");
        // A stored user row is assumed: its id and token are used below without a null check.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // The presenter gets this activity as its view, so results come back through
        // onQueryPlanListInFollowRecord and onCommitPlanListInFollowRecord.
        mPresenter = new CustomerInfoFollowRecordImpl(this);
        mTitleName.setText("跟进记录");
        initEvent();
        mAdapter = new CustomerInfoFollowRecordRvAdapter(this, mCustomerId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        //刚进入跟进记录页面，先查询一遍本地保存的记录，如果有的话交给adapter
        AssistantTemplateTableDao.getInstance(this);
        // "5" is the same assistant type that goBack writes, so only this screen's drafts for this
        // user and customer come back.
        List<AssistantTemplateTable> list = AssistantTemplateTableDao.queryAssistantTemplateList(
                mUserTable.getId(), mCustomerId, "5");
        if (list!=null && list.size()>0) {
            // Only the last element of the returned list is restored; goBack adds a row on every
            // exit, so earlier rows stay in the table.
            String draftJson = list.get(list.size() - 1).content;
            try {
                // Unparseable draft text is only printed, and the screen opens without a restored
                // selection.
                mAdapter.addJsonObject(new JSONObject(draftJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Closed by stopProgressDialog at the top of onQueryPlanListInFollowRecord, including when
        // the result is null.
        startProgressDialog();
        mPresenter.queryPlanListInFollowRecord(mUserTable.getToken(), mCustomerId);
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    @Override
    protected int initContentView() {
       return R.layout.x_activity_assistant_follow_record;
    }

    @Override
    public void onClick(View v) {
        // A tap the helper reports as a repeat is dropped, so a quick double tap cannot send two
        // commits.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.tv_ac_assistant_follow_record_commit:
                // No dialog and no request unless a service content is selected and isCommit is
                // true; for example, with isCommit false the tap is silently ignored.
                if (mAdapter == null || StringUtils.isEmpty(mAdapter.mSelectServiceContent) || !isCommit) {
                    return;
                }
                // Left open until onCommitPlanListInFollowRecord stops it.
                startProgressDialogNoFinish();
                // Each value in mapJs becomes one array element, in the key set's iteration order;
                // two entries give a two-element array sent as its string form.
                if (mAdapter.mapJs.size() > 0) {
                    JSONArray array = new JSONArray();
                    for (String key: mAdapter.mapJs.keySet()) {
                        array.put(mAdapter.mapJs.get(key));
                    }
                    mPresenter.commitPlanListInFollowRecord(mUserTable.getToken(), mCustomerId, mAdapter.mSelectServiceContent, array.toString());
                } else {
                    // With no JSON entries the overload without the array argument is used.
                    mPresenter.commitPlanListInFollowRecord(mUserTable.getToken(), mCustomerId, mAdapter.mSelectServiceContent);
                }
                break;
        }
    }


    @Override
    public void onQueryPlanListInFollowRecord(BaseBean<List<CustomerInfoFollowRecordPlanDetailBean>> baseBean) {
        // Stopped before any checks so the dialog never stays up, whatever the result.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantFollowRecordActivity获取跟进记录计划列表请求baseBean为空!!!");
            return;
        }
        // 200 hands the plans to the adapter; 401 opens the login screen and shows the server
        // message while this screen stays open; any other status only shows the message.
        if (baseBean.getStatus() == 200) {
            if (mAdapter != null) {
                mAdapter.addData(baseBean.getData());
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantFollowRecordActivity的onQueryPlanListInFollowRecord方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onCommitPlanListInFollowRecord(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantFollowRecordActivity提交跟进记录计划列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // This finish bypasses goBack, so a successful commit writes no new draft row.
            finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantFollowRecordActivity的onCommitPlanListInFollowRecord方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override //设备返回键时触发
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key is handled, so holding back saves one draft instead
        // of one per repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true; //主要是返回true, 不让事件继续传递.
        }
        return super.onKeyDown(keyCode, event);
    }

    //返回键跳接，跳接时需要在助手数据库插入当前已选
    private void goBack() {
        // A new row is added on each exit rather than an old one being replaced; the restore in
        // initView picks the last one the query returns.
        AssistantTemplateTable table = new AssistantTemplateTable();
        table.setUserId(mUserTable.getId());
        table.setCustomerId(mCustomerId);
        table.setContent(mAdapter.tableContent.toString()); //里面放当前所有已选
        table.setAssistantType("5");
        AssistantTemplateTableDao.getInstance(this);
        AssistantTemplateTableDao.add(table);
        finish();
    }
}
