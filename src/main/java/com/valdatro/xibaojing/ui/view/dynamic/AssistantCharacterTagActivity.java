/*
 * Shows a customer's personality tags in a list and lets the user add new ones, passing an
 * assistant id along when one arrives in the intent. initView reads the ids, builds the presenter
 * and adapter, and requests the list with sort code 5; the presenter answers through
 * onQueryCharacterList and onCommitCharacter. mSortType is the shared state: the sort dialog
 * changes it and re-queries, and a successful commit re-queries with it. Every request picks the
 * presenter overload with or without mAssistantId depending on whether that id is empty.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantCharacterTagRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.KeyBoardHelper;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantCharacterTagBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantCharacterTagPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantCharacterTagImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantCharacterTagView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectCharacterTagSortDialog;

import java.util.List;

public class AssistantCharacterTagActivity extends BaseActivity implements View.OnClickListener, AssistantCharacterTagView {
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rv_ac_assistant_character_tag)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_ac_assistant_character_tag_sort)
    RelativeLayout mSort;
    @BindView(R.id.ll_ac_assistant_character_tag_content)
    LinearLayout mEditTextRoot;
    @BindView(R.id.et_ac_assistant_character_tag_content)
    EditText mEditText;
    @BindView(R.id.tv_ac_assistant_character_tag_commit)
    TextView mCommit;
    /**
     * Starts as empty, but initView overwrites it with getStringExtra, which yields null when the
     * extra is missing; an empty or absent id selects the presenter calls without an assistant id.
     */
    public String mAssistantId = "";
    public String mCustomerId;//客户ID
    public AssistantCharacterTagPresenter mPresenter;
    public AssistantCharacterTagRvAdapter mAdapter;
    /**
     * Sent to the server as a string; the sort dialog maps its options to 1 (fewest likes first),
     * 2 (most likes first), 3 (only my tags), 4 (oldest first) and 5. A refresh after a commit
     * reuses the current value.
     */
    public int mSortType = 5;//默认添加时间由近及远
    private UserTable mUserTable;
    private KeyBoardHelper boardHelper;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_character_tag;
    }

    @Override
    protected void initView() {
        mCustomerId = getIntent().getStringExtra("CustomerIdToAssistantCharacterTag");
        mAssistantId = getIntent().getStringExtra("AssistantIdToAssistantCharacterTag");
        mTitleName.setText("个性标签");
        // The stored user's token authenticates every presenter call and is also passed to the
        // adapter together with the assistant id.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new AssistantCharacterTagImpl(this);
        mAdapter = new AssistantCharacterTagRvAdapter(this, mUserTable.getToken(), mAssistantId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        initEvent();
        boardHelper = new KeyBoardHelper(this);
        boardHelper.onCreate();
        // The listener field is already set here, because field initializers run when the activity
        // is constructed, before initView.
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
        //默认添加时间由近及远
        if (StringUtils.isEmpty(mAssistantId)) {
            mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "" + mSortType);
        } else {
            mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "" + mSortType, mAssistantId);
        }
        // onQueryCharacterList dismisses this dialog first thing, whether the response is null, a
        // success or an error.
        startProgressDialog();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mSort.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        // Only recolors the commit button: gray when the box is empty, the status-bar color on a
        // yellow background otherwise. Whitespace-only text counts as non-empty here, while the
        // click handler trims it and ignores it.
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
                    mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_day_report_comment_gray_bg));
                } else {
                    mCommit.setTextColor(getResources().getColor(R.color.color_status_bar));
                    mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_day_report_comment_yellow_bg));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click for which StringUtils.isDoubleClick returns true is dropped, back button
        // included.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.rl_ac_assistant_character_tag_sort:
                // The dialog is given the current sort code, and its callback reports the chosen
                // option as its display text.
                SelectCharacterTagSortDialog dialog = new SelectCharacterTagSortDialog(this, mSortType);
                dialog.show();
                dialog.setOnPlanSortDialogListener(new SelectCharacterTagSortDialog.OnPlanSortDialogListener() {
                    @Override
                    public void onSelect(String text) {
                        // Options are matched by exact text, and text that matches none changes
                        // nothing. Each match stores its code and re-queries with it; for example,
                        // picking the only-my-tags option sets mSortType to 3 and sends "3".
                        if (text.equals("点赞数量从多到少")) {
                            mSortType = 2;
                            if (StringUtils.isEmpty(mAssistantId)) {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "2");
                            } else {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "2", mAssistantId);
                            }
                        } else if (text.equals("点赞数量从少到多")) {
                            mSortType = 1;
                            if (StringUtils.isEmpty(mAssistantId)) {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "1");
                            } else {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "1", mAssistantId);
                            }
                        } else if (text.equals("仅看我添加的标签")) {
                            mSortType = 3;
                            if (StringUtils.isEmpty(mAssistantId)) {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "3");
                            } else {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "3", mAssistantId);
                            }
                        } else if (text.equals("添加时间由远及近")) {
                            mSortType = 4;
                            if (StringUtils.isEmpty(mAssistantId)) {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "4");
                            } else {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "4", mAssistantId);
                            }
                        } else if (text.equals("添加时间由近及远")) {
                            mSortType = 5;
                            if (StringUtils.isEmpty(mAssistantId)) {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "5");
                            } else {
                                mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "5", mAssistantId);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_ac_assistant_character_tag_commit://标签提交
                // The trimmed text must be non-empty and at most 15 characters as counted by
                // String.length: a 16-character tag only shows a toast, and a 15-character one is
                // sent with the customer id and mAssistantId, which may be empty or null.
                if (!StringUtils.isEmpty(mEditText.getText().toString().trim())) {
                    if (mEditText.getText().toString().trim().length() > 15) {
                        showToast("标签不可超过15个字");
                    } else {
                        mPresenter.commitCharacter(mUserTable.getToken(), mCustomerId, mEditText.getText().toString().trim(), mAssistantId);
                    }
                }
                break;
        }
    }

    /**
     * Hides the sort bar while the soft keyboard is shown and shows it again when the keyboard
     * closes; the heights passed in are not used.
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {

        @Override
        public void OnKeyBoardPop(int keyBoardheight) {
            mSort.setVisibility(View.GONE);
        }

        @Override
        public void OnKeyBoardClose(int oldkeyBoardheight) {
            mSort.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard helper that initView created and registered.
        boardHelper.onDestroy();
    }

    @Override
    public void onQueryCharacterList(BaseBean<List<AssistantCharacterTagBean>> baseBean) {
        stopProgressDialog();
        // A null response is only logged, and the list keeps its current rows.
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantCharacterTagActivity获取个性标签列表请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                if (mAdapter != null) {
                    // On status 200 the returned list is handed to the adapter's addData.
                    mAdapter.addData(baseBean.getData());
                }
            } else if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从AssistantCharacterTagActivity的onQueryCharacterList方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(AssistantCharacterTagActivity.this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(AssistantCharacterTagActivity.this, baseBean.getMsg());
            }
        }
    }

    @Override
    public void onCommitCharacter(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantCharacterTagActivity获取个性标签列表请求baseBean为空!!!");
        } else {
            // After a successful commit the input is cleared, the button is reset to gray, and the
            // list is requested again with the current mSortType so it reflects the new tag under
            // the active sort.
            if (baseBean.getStatus() == 200) {
                mEditText.setText("");
                mCommit.setTextColor(getResources().getColor(R.color.color_gray9));
                mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_day_report_comment_gray_bg));
                if (StringUtils.isEmpty(mAssistantId)) {
                    mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "" + mSortType);
                } else {
                    mPresenter.queryCharacterList(mUserTable.getToken(), mCustomerId, "" + mSortType, mAssistantId);
                }
            } else if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从AssistantCharacterTagActivity的onQueryCharacterList方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(AssistantCharacterTagActivity.this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(AssistantCharacterTagActivity.this, baseBean.getMsg());
            }
        }
    }
}
