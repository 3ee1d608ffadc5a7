/*
 * Lets the user write a note for one service, send it to the server, and keep unsent text as a
 * local draft. initView reads the service and customer ids from the launching Intent and loads the
 * signed-in user. It then wires the listeners and puts the last stored draft for that user and
 * customer back into the field. The commit button works only while the field has text, and a 200
 * reply closes the screen. Leaving through the title-bar button or the back key goes through
 * goBack, which stores any non-empty text as a draft first.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.AssistantTemplateTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.AssistantTemplateTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * 服务备注
 */

public class AssistantServiceNoteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * AssistantServiceNoteActivity_ViewBinding fills these fields from the ids below and sets them
     * back to null in its unbind.
     */
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.et_ac_assistant_service_note_content)
    EditText mEditText;
    @BindView(R.id.tv_ac_assistant_service_note_commit)
    TextView mCommit;
    @BindView(R.id.ac_assistant_service_note_commit_root)
    LinearLayout mCommitRoot;
    /**
     * Sent as service_id on commit; null if the Intent had no such extra.
     */
    private String mAssistantId;
    /**
     * Used only as part of the key for local draft rows, never sent with the request.
     */
    private String mCustomerId;
    /**
     * Read once in initView. It gives the user id for drafts and the token for the request, so
     * every click and back press relies on it being non-null.
     */
    private UserTable mUserTable;

    /**
     * Every id bound by the ViewBinding class must exist in this layout, or the required-view
     * lookup fails.
     */
    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_service_note;
    }

    @Override
    protected void initView() {
        //拿到服务ID
        mAssistantId = getIntent().getStringExtra("assistantId");
        //拿到客户ID
        mCustomerId = getIntent().getStringExtra("customerId");
        mTitleName.setText("服务备注");
        //获取用户信息
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // Listeners are attached before the draft is restored below, so setText runs the watcher
        // and enables commit for a restored draft.
        initEvent();
        // Called only for its effect, since the returned instance is unused; the static query and
        // add calls come after such a call.
        AssistantTemplateTableDao.getInstance(this);
        //恢复上次未提交的备注草稿
        List<AssistantTemplateTable> templateTables = AssistantTemplateTableDao.queryAssistantTemplateList(mUserTable.getId(), mCustomerId, "4");
        // A null or empty result leaves the field blank; otherwise the last element is shown, for
        // example index 2 of three rows.
        if (templateTables != null && templateTables.size() > 0) {
            mEditText.setText(templateTables.get(templateTables.size() - 1).content);
        }
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        // Must come after setOnClickListener, which makes a view clickable again; swapping the two
        // lines would leave commit tappable on an empty field.
        mCommit.setClickable(false);
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText of a restored draft: empty text greys
                // and disables commit, any text colours and enables it.
                if (StringUtils.isEmpty(s.toString())) {
                    mCommit.setTextColor(getResources().getColor(R.color.color_gray_da));
                    mCommit.setClickable(false);
                } else {
                    mCommit.setTextColor(getResources().getColor(R.color.color_status_bar));
                    mCommit.setClickable(true);
                }
                // Going past 500 characters only shows a toast on each change; the text is not
                // cut, and commit stays enabled at 501 characters.
                if (s.toString().length() > 500) {
                    ToastUtils.showToast(AssistantServiceNoteActivity.this, "字数不能超过500字");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A tap that isDoubleClick flags is dropped before any branch, so a quick second tap on
        // commit sends no second request.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.tv_ac_assistant_service_note_commit:
                // Sends token, service id and the text as it stands at tap time to the addNote
                // path, with the shared key and phone type, through the common scheduler
                // transformer.
                RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                        .put("token", mUserTable.getToken())
                        .put("service_id", mAssistantId)
                        .put("content", mEditText.getText().toString())
                        .decryptJsonObject()
                        .goAssistantAddServiceRemark("helper/noteCustomerService/addNote", RetrofitManager.sKey, RetrofitManager.phoneType)
                        .compose(RetrofitManager.schedulersTransformer())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // A null body is only logged, and the screen stays open.
                                if (baseBean == null) {
                                    LogUtils.getInstance().error("AssistantServiceNoteActivity提交服务备注baseBean为空!!!");
                                    return;
                                }
                                // 200 calls finish directly rather than goBack, so the sent text
                                // is not stored as a draft.
                                if (baseBean.getStatus() == 200) {
                                    finish();
                                } else if (baseBean.getStatus() == 401) {
                                    LogUtils.getInstance().error( "从AssistantServiceNoteActivity的onClick方法进入LoginActivity的401状态码");
                                    startActivity(new Intent(AssistantServiceNoteActivity.this, LoginActivity.class));
                                    ToastUtils.showToast(AssistantServiceNoteActivity.this, baseBean.getMsg());
                                } else {
                                    ToastUtils.showToast(AssistantServiceNoteActivity.this, baseBean.getMsg());
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, is taken here, so goBack runs once per
        // press; returning true stops default handling for it. Other keys and repeated back events
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With non-empty text, builds a fresh row and passes it to add; then it finishes in every
     * case, and an empty field writes nothing.
     */
    private void goBack() {
        if (!StringUtils.isEmpty(mEditText.getText().toString())) {
            AssistantTemplateTable assistantTemplateTable = new AssistantTemplateTable();
            assistantTemplateTable.setUserId(mUserTable.getId());
            assistantTemplateTable.setCustomerId(mCustomerId);
            assistantTemplateTable.setContent(mEditText.getText().toString());
            // Uses the same type value as the query in initView, so the draft is found again when
            // this screen reopens for the same user and customer.
            assistantTemplateTable.setAssistantType("4");
            AssistantTemplateTableDao.getInstance(this);
            AssistantTemplateTableDao.add(assistantTemplateTable);
        }
        finish();
    }
}
