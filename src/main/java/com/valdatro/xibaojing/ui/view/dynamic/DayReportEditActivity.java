/*
 * Runs the screen where a user writes a new daily report or edits an existing one. initView picks
 * the mode from the intent: a calendar-day extra means create mode, which restores a draft cached
 * under the user id, and its absence means edit mode, which loads the passed content. A text
 * watcher keeps mSelectContent and the character counter in step with the editor. The submit view
 * sends the text to the presenter, which answers through onEditPersonalDayReport or
 * onCommitPersonalDayReport. goBack compares the current text with the opening text to decide
 * whether to ask before leaving.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.DayReportEditPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DayReportEditImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DayReportEditView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

/**
 * 日报编辑页面
 *
 */

public class DayReportEditActivity extends BaseActivity implements DayReportEditView {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.et_ac_day_report_edit_content)
    EditText mEditText;
    @BindView(R.id.tv_ac_day_report_edit_comment)
    TextView mComment;
    /**
     * 设定最大提交字数
     */
    private int showLength = 5000;
    @BindView(R.id.tv_num)
    TextView mNum;
    /**
     * Holds the live editor text, refreshed on every change by the watcher; it is what submit
     * sends and what goBack compares.
     */
    public String mSelectContent = "";
    /**
     * Text the screen opened with, from the intent or the cached draft; goBack treats any
     * difference from it as unsaved.
     */
    public String mEditContent = "";
    public DayReportEditPresenter mPresenter;
    public UserTable mUserTable;
    /**
     * Parsed with Integer.valueOf at submit, so it must hold a numeric string in both modes.
     */
    private String mDailyId;
    /**
     * Set only in create mode; at submit, an empty value selects edit and a non-empty one selects
     * commit.
     */
    private String mCalendarDay;
    /**
     * True in create mode; goBack then saves the current text as a draft before exiting.
     */
    public boolean isCreate;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_day_report_edit;
    }

    @Override
    protected void initView() {
        // Submit starts enabled; the click handler disables it and both presenter callbacks enable
        // it again.
        mComment.setClickable(true);
        // The user row supplies the id used as the draft's SharedPreferences key and the token and
        // id sent with each request.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        Intent intent = this.getIntent();
        // An empty or missing calendar-day extra means edit mode.
        if (StringUtils.isEmpty(intent.getStringExtra("DayReportEditCalendarDay"))) {
            isCreate = false;
            mDailyId = intent.getStringExtra("DayReportEditDailyId");
            mSelectContent = intent.getStringExtra("DayReportEditContent");
            // Starting equal to mSelectContent makes an unchanged exit skip the confirmation
            // dialog.
            mEditContent = intent.getStringExtra("DayReportEditContent");
            mEditText.setText(mSelectContent);
            if (!StringUtils.isEmpty(mSelectContent)) {
                // Puts the cursor after the loaded text and colors the submit view to show there
                // is content to send.
                mEditText.setSelection(mSelectContent.length());
                mComment.setTextColor(this.getResources().getColor(R.color.color_status_bar));
            }
        } else {
            isCreate = true;
            mCalendarDay = intent.getStringExtra("DayReportEditCalendarDay");
            mDailyId = intent.getStringExtra("DayReportEditDailyId");
            // Restores the unsent draft for this user; the default "" gives an empty editor when
            // none is stored.
            String mCache = SharedPrefUtils.getInstance().getStringValue(mUserTable.getId(), "");
            mEditText.setText(mCache);
            mSelectContent = mCache;
            mEditContent = mCache;
            if (!StringUtils.isEmpty(mCache)) {
                mEditText.setSelection(mCache.length());
                mComment.setTextColor(this.getResources().getColor(R.color.color_status_bar));
            }
        }

        mTitleName.setText("填写日报");
        // The presenter gets this activity as its DayReportEditView, so results come back through
        // the on...PersonalDayReport callbacks.
        mPresenter = new DayReportEditImpl(this);
    }

    @Override
    protected void initData() {
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that StringUtils.isDoubleClick reports as repeats.
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                goBack();
            }
        });

        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps mSelectContent current and grays the submit view while the editor is
                // empty.
                mSelectContent = s.toString();
                if (StringUtils.isEmpty(mSelectContent)) {
                    mComment.setTextColor(DayReportEditActivity.this.getResources().getColor(R.color.color_gray_da));
                } else {
                    mComment.setTextColor(DayReportEditActivity.this.getResources().getColor(R.color.color_status_bar));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows a length/limit counter, for example 120 characters gives "120/5000", and
                // switches its color once the length passes showLength, for example at 5001.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (mNum != null) {
                        mNum.setText(s.length() + "/" + showLength);
                        if (s.length() > showLength) {
                            mNum.setTextColor(Color.parseColor("#df3d3e"));
                        } else {
                            mNum.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                } else {//内容为空时重置字数显示
                    if (mNum != null) {
                        // This literal restates the default limit held in showLength.
                        mNum.setText("0/5000");
                        mNum.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        });


        mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored without a message, while text over 5000 characters is
                // refused with a toast before anything is sent.
                if (StringUtils.isEmpty(mSelectContent)) {
                    return;
                } else if (mSelectContent.length() > 5000) {
                    ToastUtils.showToast(DayReportEditActivity.this, "内容不能超过5000字");
                    return;
                }
                if (StringUtils.isDoubleClick()) {
                    return;
                }
                // Stays unclickable until a presenter callback runs, which blocks a second request
                // while one is pending.
                mComment.setClickable(false);
                // Integer.valueOf throws NumberFormatException when the user id or mDailyId is not
                // numeric.
                if (StringUtils.isEmpty(mCalendarDay)) {
                    mPresenter.editPersonalDayReport(mUserTable.getToken(), Integer.valueOf(mUserTable.getId()), Integer.valueOf(mDailyId),
                            mSelectContent);
                } else {
                    mPresenter.commitPersonalDayReport(mUserTable.getToken(), mCalendarDay, Integer.valueOf(mUserTable.getId()), Integer.valueOf(mDailyId),
                            mSelectContent);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press and ignores key auto-repeat; returning true consumes
        // it so the default finish does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In create mode the draft is written first, so it is kept even when the user cancels the
     * dialog. The activity finishes right away when the text is unchanged and only after
     * confirmation when it differs.
     */
    private void goBack() {
        if (isCreate) {
            SharedPrefUtils.getInstance().putStringValueCommit(mUserTable.getId(), mSelectContent);
        }
        if (!mSelectContent.equals(mEditContent)) {
            TextViewDialog textViewDialog = new TextViewDialog(this);
            textViewDialog.setContent("您的日报内容还未提交，是否继续退出");
            textViewDialog.show();
            textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                @Override
                public void onClick(boolean confirm) {
                    if (confirm) {
                        DayReportEditActivity.this.finish();
                    }
                }
            });
        } else {
            finish();
        }
    }


    //返回方法
    private void goBackOld() {
        // Here create mode saves the draft and finishes with no prompt; only edit mode asks before
        // discarding changes.
        if (isCreate) {
            SharedPrefUtils.getInstance().putStringValueCommit(mUserTable.getId(), mSelectContent);
            finish();
        } else {
            if (!mSelectContent.equals(mEditContent)) {
                TextViewDialog textViewDialog = new TextViewDialog(this);
                textViewDialog.setContent("您的日报内容还未提交，是否继续退出");
                textViewDialog.show();
                textViewDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            DayReportEditActivity.this.finish();
                        }
                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    public void onEditPersonalDayReport(BaseBean baseBean) {
        // Enables submit again whatever the outcome, so the user can retry after an error.
        mComment.setClickable(true);
        // A null result is only logged, and the screen stays open.
        if (baseBean == null) {
            LogUtils.getInstance().error("DayReportEditActivity编辑日报详情请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                // On success, shows a progress dialog for 1000 ms and then closes the screen.
                startProgressDialogNoFinish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        finish();
                    }
                }, 1000);
            } else if (baseBean.getStatus() == 401) {
                // Status 401 opens the login screen and shows the server message; this activity is
                // not finished.
                LogUtils.getInstance().error("从DayReportEditActivity的onEditPersonalDayReport方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
            } else {
                // Any other status shows the server message and leaves the text in place for a
                // retry.
                ToastUtils.showToast(this, baseBean.getMsg());
            }
        }
    }

    @Override
    public void onCommitPersonalDayReport(BaseBean baseBean) {
        mComment.setClickable(true);
        if (baseBean == null) {
            LogUtils.getInstance().error("DayReportEditActivity新增日报详情请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                // A successful commit stores "" under the user id, so the next new report opens
                // empty.
                SharedPrefUtils.getInstance().putStringValueCommit(mUserTable.getId(), "");
                startProgressDialogNoFinish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        finish();
                    }
                }, 1000);
            } else if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从DayReportEditActivity的onCommitPersonalDayReport方法进入LoginActivity的401状态码");
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(this, baseBean.getMsg());
            }
        }
    }
}
