/*
 * Runs the screen where a user replaces an initial password before continuing. Two text watchers
 * copy the trimmed entries into mSelectPwd and mSelectPwdAgain, toggle each field's clear icon and
 * repaint the commit button. Clicks clear a field, submit, or ask to leave. Submitting validates
 * locally, then sends the mobile number from the launching intent and the new password to the
 * server; on status 200 it stores the account with an empty saved password and opens the login
 * screen. Leaving by the title bar or the back key asks for confirmation and, if accepted, returns
 * to login and closes this screen.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragmentActivity;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

public class RevisePasswordActivity extends BaseFragmentActivity implements View.OnClickListener {

  @BindView(R.id.ll_title_bar_come_back)
  LinearLayout mReturn;
  @BindView(R.id.x_title_bar_name)
  TextView mTitleName;
  @BindView(R.id.ll_ac_dangerous_prompt)
  LinearLayout mTvDangerousPrompt;
  @BindView(R.id.et_ac_revise_pwd_input)
  EditText mEtPwd;
  @BindView(R.id.iv_ac_revise_pwd_cross)
  ImageView mIvPwdCross;
  @BindView(R.id.et_ac_revise_pwd_again)
  EditText mEtPwdAgain;
  @BindView(R.id.iv_ac_revise_pwd_again_cross)
  ImageView mIvPwdAgainCross;
  @BindView(R.id.bt_ac_revise_pwd_commit)
  Button mCommit;
  /**
   * Read from the launching intent's "mobile" extra and null if that extra is absent. It is used
   * both as the request value and as the saved account.
   */
  private String mMobile;

  /**
   * Trimmed copies of the two fields, kept in step by the watchers and by the clear icons. They
   * stay null until the first text change or clear.
   */
  public String mSelectPwd;
  public String mSelectPwdAgain;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.x_activity_revise_pwd);
    // Must follow setContentView, since binding looks up views in the layout just set. initView
    // relies on the bound fields.
    ButterKnife.bind(this);
    initView();
  }

  /************************* init ************************/
  protected void initView() {
    mMobile = getIntent().getStringExtra("mobile");
    mTitleName.setText("修改密码");
    mIvPwdCross.setOnClickListener(this);
    mIvPwdAgainCross.setOnClickListener(this);
    mCommit.setOnClickListener(this);
    mReturn.setOnClickListener(this);

    // Both icons start hidden because both fields start empty; the watchers show them once text
    // appears.
    mIvPwdCross.setVisibility(View.GONE);
    mIvPwdAgainCross.setVisibility(View.GONE);

    initEditTextListener();
  }


  /************************* EditText ************************/
  private void initEditTextListener() {
    mEtPwd.addTextChangedListener(new MyTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The stored value is trimmed, but the icon test uses the raw text. Typing only spaces
        // therefore shows the clear icon while mSelectPwd is empty, and the button keeps the _55
        // drawable.
        mSelectPwd = s.toString().trim();
        if (StringUtils.isEmpty(s.toString())) {
          mIvPwdCross.setVisibility(View.GONE);
        } else {
          mIvPwdCross.setVisibility(View.VISIBLE);
        }
        setCommitBg();
      }
    });

    mEtPwdAgain.addTextChangedListener(new MyTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        mSelectPwdAgain = s.toString().trim();
        if (StringUtils.isEmpty(s.toString())) {
          mIvPwdAgainCross.setVisibility(View.GONE);
        } else {
          mIvPwdAgainCross.setVisibility(View.VISIBLE);
        }
        setCommitBg();
      }
    });
  }

  /**
   * 确定按钮背景
   */
  private void setCommitBg() {
    // Picks the _ff drawable only when both trimmed entries are non-empty. For example, "abc" with
    // "" gives _55, and "abc" with "abc" gives _ff.
    if (StringUtils.isEmpty(mSelectPwd)) {
      mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
    } else if (StringUtils.isEmpty(mSelectPwdAgain)) {
      mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
    } else {
      mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
    }
  }

  @Override
  public void onClick(View view) {
    // Clicks that StringUtils.isDoubleClick flags are dropped before any branch runs.
    if (StringUtils.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_ac_revise_pwd_again_cross:
        // Clearing the text also fires the watcher. The explicit reset and repaint keep the field
        // value and the button in step either way.
        mEtPwdAgain.setText("");
        mSelectPwdAgain = "";
        setCommitBg();
        break;
      case R.id.iv_ac_revise_pwd_cross:
        mEtPwd.setText("");
        mSelectPwd = "";
        setCommitBg();
        break;
      case R.id.bt_ac_revise_pwd_commit:
        commit();
        break;
      case R.id.ll_title_bar_come_back:
        goBack();
        break;
      default:
        break;
    }
  }


  /**
   * 返回键先弹出确认框
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back event is intercepted; repeats from a held key fall through to the
    // default handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
      goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void goBack() {
    TextViewDialog dialog = new TextViewDialog(RevisePasswordActivity.this);
    dialog.setContent("初试密码为必须修改项，返回后将会退出登录，您确认退出登录么？");
    dialog.show();
    // The listener is attached after show. A negative result leaves the user on this screen.
    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
      @Override
      public void onClick(boolean result) {
        if (result) {
          // Finishes this screen, so going back from login does not return here.
          startActivity(LoginActivity.class, true);
        }
      }
    });
  }

  private void commit() {
    // Empty input returns with no message.
    if (StringUtils.isEmpty(mSelectPwd) || StringUtils.isEmpty(mSelectPwdAgain)) {
      return;
    }
    // Format is checked before the match. An entry that fails StringUtils.isPassword shows only
    // the format message, even when the two entries differ.
    if (!StringUtils.isPassword(mSelectPwd)) {
      ToastUtils.showToast(getApplicationContext(), "密码6-20位,由数字和字母组成");
      return;
    }
    if (!mSelectPwd.equals(mSelectPwdAgain)) {
      ToastUtils.showToast(getApplicationContext(), "两次密码输入不一致，请重新输入");
      return;
    }
    // Only the first entry is sent; the match check above guarantees it equals the second.
    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
            .put("mobile", mMobile)
            .put("password", mSelectPwd)
            .decryptJsonObject()
            .goForgetPasswordModifyPwd("login/modifyPassword", RetrofitManager.sKey, RetrofitManager.phoneType)
            .compose(RetrofitManager.schedulersTransformer())
            .subscribe(new BaseSubscriber<BaseBean>() {
              @Override
              public void onNext(BaseBean bean) {
                // Status 200 counts as success. Any other status shows the server's message and
                // keeps the user here to retry.
                if (bean.getStatus() == 200) {
                  // Stores the mobile under loginAccount and an empty string under loginPwd before
                  // the login screen opens.
                  SharedPrefUtils.getInstance().putStringValue("loginAccount", mMobile).putStringValueCommit("loginPwd", "");

                  startActivity(LoginActivity.class, true);
                } else {
                  ToastUtils.showToast(MyApplication.getContext(), bean.getMsg());
                }
              }
            });
  }


  /**
   * 跳转Activity 的工具类
   *
   * @param clazz  跳转的activity
   * @param finish 跳转后是否关闭当前Activity true 关闭
   */
  protected void startActivity(Class clazz, boolean finish) {
    // Calls the platform's Intent overload. The raw Class parameter accepts any activity type.
    startActivity(new Intent(this, clazz));
    if (finish) {
      finish();
    }
  }
}
