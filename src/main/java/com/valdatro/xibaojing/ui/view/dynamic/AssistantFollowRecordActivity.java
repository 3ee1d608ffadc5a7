/*
 * Shows and submits the follow-up record for one customer's service. initView reads the customer
 * id, service id and finish state from the Intent, builds the adapter and, when the state is "n",
 * restores the last locally saved draft of type "5" into it. It then asks the presenter for the
 * plan list, and onQueryPlanList records the server record id and content and fills the adapter.
 * The commit button sends the adapter's selection and its mapJs values through the presenter, and
 * onCommitFollowRecord closes the screen on success. Back either saves a draft (state "n") or asks
 * before discarding edits.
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
import com.valdatro.xibaojing.adapter.dynamic.AssistantFollowRecordRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.AssistantTemplateTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.AssistantTemplateTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantFollowRecordBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantFollowRecordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantFollowRecordImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantFollowRecordView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 伴侣详情跟进记录
 */
public class AssistantFollowRecordActivity extends BaseActivity implements View.OnClickListener, AssistantFollowRecordView {
    /**
     * The views below are assigned by AssistantFollowRecordActivity_ViewBinding from the layout
     * returned by initContentView. Each one is required, so a missing id makes binding fail.
     */
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;

    @BindView(R.id.rv_ac_assistant_follow_record)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_ac_assistant_follow_record_commit)
    public TextView mCommit;

    /**
     * The adapter holds the user's input. onClick reads mSelectServiceContent and mapJs from it,
     * and goBack reads tableContent and isEdit.
     */
    public AssistantFollowRecordRvAdapter mAdapter;

    /**
     * The value "n" turns on both draft restore in initView and draft save in goBack.
     */
    public String mFinishState;

    private String mCustomerId;
    private String mServiceId;

    /**
     * onQueryPlanList sets this to the server record id, or to "0" when there is none. It is sent
     * with every commit.
     */
    public String serviceRecord_id;
    public String serviceRecord_content;
    /**
     * This flag is public and starts false. onClick submits only while it is true.
     */
    public boolean isCommit = false;
    private UserTable mUserTable;
    public AssistantFollowRecordPresenter mPresenter;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_follow_record;
    }

    @Override
    protected void initView() {
        // These three extra keys must match the ones the launching screen uses. A missing extra
        // gives null.
        mCustomerId = getIntent().getStringExtra("CustomerIdToAssistantFollowRecord");
        mServiceId = getIntent().getStringExtra("AssistantIdToAssistantFollowRecord");
        mFinishState = getIntent().getStringExtra("finishStateToAssistantFollowRecord");

        // The user row supplies the id used as the draft key and the token sent with both
        // requests.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        mPresenter = new AssistantFollowRecordImpl(this);

        mTitleName.setText("跟进记录");

        initEvent();

        // The adapter needs the customer id and finish state at construction, so it is built after
        // the extras are read.
        mAdapter = new AssistantFollowRecordRvAdapter(this, mCustomerId, mFinishState);

        LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(this);
        mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //查询草稿数据库，判断当前页面是跟进记录还是草稿转本地数据库数据设置进入adapter中

        //本地数据库查询草稿Table赋值当前的全局变量

        List<AssistantTemplateTable> list = AssistantTemplateTableDao.getInstance(this).queryAssistantTemplateList(mUserTable.getId(), mCustomerId, "5");

        // Drafts are looked up by user id, customer id and type "5". Only the last element is
        // restored: with three rows, index 2 is parsed.
        if (list != null) {
            String content;
            if (list.size() > 0) {
                if ("n".equals(mFinishState)) {
                    content = list.get(list.size() - 1).content;
                    // Draft content is parsed as a JSON object. If it is malformed, the error is
                    // only printed and the adapter keeps no draft.
                    try {
                        mAdapter.addJsonObject(new JSONObject(content));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //服务器网络请求是否已选计划，这个在进入的时候就需要获取，配置页面显示
        startProgressDialog();
        // The progress dialog started above is stopped in onQueryPlanList, whatever the outcome.
        mPresenter.queryPlanList(mUserTable.getToken(), mCustomerId, mServiceId);
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored, so a commit cannot be sent twice by double tapping.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.tv_ac_assistant_follow_record_commit:
                // Submitting needs both a non-empty selected service content and isCommit.
                // Otherwise the tap does nothing.
                if (mAdapter != null && !StringUtils.isEmpty(mAdapter.mSelectServiceContent)) {
                    if (isCommit) {
                        // The dialog is stopped in onCommitFollowRecord.
                        startProgressDialogNoFinish();

                        // The values of mapJs are packed into a JSON array in key iteration order.
                        // When mapJs is empty, the overload without the array is used instead.
                        if (mAdapter.mapJs.size() > 0) {
                            JSONArray array = new JSONArray();

                            Iterator<String> iterator = mAdapter.mapJs.keySet().iterator();

                            while (iterator.hasNext()) {
                                String key = iterator.next();

                                array.put(mAdapter.mapJs.get(key));
                            }
                            mPresenter.commitFollowRecord(mUserTable.getToken(), mServiceId, serviceRecord_id, mAdapter.mSelectServiceContent, array.toString(), mCustomerId);
                        } else {
                            mPresenter.commitFollowRecord(mUserTable.getToken(), mServiceId, serviceRecord_id, mAdapter.mSelectServiceContent, mCustomerId);
                        }
                    }
                }

                break;
        }
    }

    //点击返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event is handled, so holding Back does not repeat goBack. Returning
        // true consumes it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // In state "n", leaving always adds a new draft row without asking. The newest row is the
        // one the next initView restores.
        if ("n".equals(mFinishState)) {
            AssistantTemplateTable templateTable = new AssistantTemplateTable();
            templateTable.setUserId(mUserTable.getId());
            templateTable.setCustomerId(mCustomerId);

            // The stored text is later parsed as a JSONObject on restore, so tableContent must
            // serialize to a JSON object.
            templateTable.setContent(mAdapter.tableContent.toString());

            templateTable.setAssistantType("5");

            AssistantTemplateTableDao.getInstance(this).add(templateTable);

            finish();
        } else {
            // In other states, the user is asked to confirm only when the adapter reports edits.
            // Cancelling keeps the screen open.
            if (mAdapter != null && mAdapter.isEdit) {
                TextViewDialog dialog = new TextViewDialog(this);
                dialog.setTitle("操作提示");
                dialog.setContent("您编辑的内容还未提交，退出后将不保存，是否继续退出？");
                dialog.show();
                dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            finish();
                        }
                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * 查询计划列表结果
     */
    @Override
    public void onQueryPlanList(BaseBean<AssistantFollowRecordBean> baseBean) {
        // The dialog is stopped before any checks, so it never stays up on null or error
        // responses.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantFollowRecordActivity获取跟进记录计划列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null) {
                // A null and a zero record_id both become "0". For example, 57 becomes "57".
                if (baseBean.getData().record_id != null && baseBean.getData().record_id != 0L) {
                    serviceRecord_id = "" + baseBean.getData().record_id;
                } else {
                    serviceRecord_id = "0";
                }

                if (!StringUtils.isEmpty(baseBean.getData().content)) {
                    serviceRecord_content = baseBean.getData().content;
                } else {
                    serviceRecord_content = "";
                }
                if (mAdapter != null) {
                    // The adapter receives both the plan data and the normalized content, which is
                    // never null.
                    mAdapter.addData(baseBean.getData(), serviceRecord_content);
                }
            } else {
                // When there is no data, the adapter is left unchanged, but the fields still get
                // their defaults for later commits.
                serviceRecord_id = "0";
                serviceRecord_content = "";
            }


        } else if (baseBean.getStatus() == 401) {
            // On 401, the login screen is opened and the message shown, but this activity is not
            // finished.
            LogUtils.getInstance().error("从AssistantFollowRecordActivity的onQueryPlanListInFollowRecord方法进入LoginActivity的401状态码");
            startActivity(new Intent(AssistantFollowRecordActivity.this, LoginActivity.class));
            ToastUtils.showToast(AssistantFollowRecordActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(AssistantFollowRecordActivity.this, baseBean.getMsg());
        }
    }


    /**
     * 提交跟进记录结果
     */
    @Override
    public void onCommitFollowRecord(BaseBean<AssistantFollowRecordBean> baseBean) {
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantFollowRecordActivity提交跟进记录计划列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Success simply closes the screen. No draft is written on this path.
            finish();
        } else if (baseBean.getStatus() == 401) {

            LogUtils.getInstance().error("从AssistantFollowRecordActivity的onCommitFollowRecord方法进入LoginActivity的401状态码");
            startActivity(new Intent(AssistantFollowRecordActivity.this, LoginActivity.class));
            ToastUtils.showToast(AssistantFollowRecordActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(AssistantFollowRecordActivity.this, baseBean.getMsg());
        }
    }
}
