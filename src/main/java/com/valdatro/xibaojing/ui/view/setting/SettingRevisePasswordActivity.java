/*
 * Runs a two-stage password change for the logged-in user. In stage one the screen shows the
 * account and mobile read from the local user table, sends an SMS code request and verifies the
 * code. In stage two it reads the new password twice and submits it. isFirstView decides which
 * panel is shown, which rule colours the commit button, what commit sends and what back does.
 * Requests go to the presenter, and responses are handled in onGetCode, onCheckCode and
 * onCommitNewPassword, where status 401 opens the login screen. A TimeCount countdown drives the
 * code button's label and enabled state, and a keyboard listener moves or hides the bottom area.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.global.KeyBoardHelper;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.setting.SettingRevisePasswordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.SettingRevisePasswordImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.SettingRevisePasswordView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class SettingRevisePasswordActivity extends BaseActivity implements View.OnClickListener, SettingRevisePasswordView {
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleBarName;
    @BindView(R.id.tv_setting_revise_pws_verity_account)
    TextView mTvAccount;
    @BindView(R.id.tv_setting_revise_pws_verity_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_setting_revise_pws_verity_code)
    TextView mTvCode;
    @BindView(R.id.et_setting_revise_pws_verity_code)
    EditText mEtCode;
    @BindView(R.id.iv_setting_revise_pws_input_across)
    ImageView mIvInputAcross;
    @BindView(R.id.et_setting_revise_pws_input)
    EditText mEtPwsInput;
    @BindView(R.id.iv_setting_revise_pws_again_across)
    ImageView mIvPwsAgainAcross;
    @BindView(R.id.et_setting_revise_pws_input_again)
    EditText mEtPwsInputAgain;
    @BindView(R.id.bt_setting_revise_pws_commit)
    Button mBtCommit;
    @BindView(R.id.ll_setting_revise_pws_verity_account)
    LinearLayout mLlAccount;
    @BindView(R.id.ll_setting_revise_pws_verity_input)
    LinearLayout mLlInput;

    @BindView(R.id.ll_setting_revise_pws_top)
    LinearLayout mLlTop;
    @BindView(R.id.rl_setting_revise_pws_bottom)
    RelativeLayout mBottom;

    /**
     * Created in initView and released in onDestroy; it reports keyboard show and hide events to
     * onKeyBoardStatusChangeListener.
     */
    private KeyBoardHelper boardHelper;

    //当前是否是第一阶段验证
    public boolean isFirstView = true;
    //倒计时剩余的时间
    long millisUntil = -1;

    /**
     * Built with this activity as its view; the token and mobile passed on each call come from
     * mUserTable.
     */
    public SettingRevisePasswordPresenter mPresenter;
    private UserTable mUserTable;

    private TimeCount time;
    //记录下验证码输入，新密码，重复密码
    private String mSelectCode, mSelectInput, mSelectInputAgain;
    //时间是否在计时中
    public boolean isTimeStart = false;
    //底部视图的测量高度，键盘弹起时用于调整布局
    private int mBottomMeasuredHeight;
    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before initEvent wires the clicks, because the click handlers
        // call it directly.
        mPresenter = new SettingRevisePasswordImpl(this);
        //键盘监听
        boardHelper = new KeyBoardHelper(this);
        boardHelper.onCreate();
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);

        //预先对手机界面的bottom视图进行高度的测量，为后面键盘弹起做准备
        mBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the bottom height is measured
                // once after the first layout pass. Until then mBottomMeasuredHeight stays 0.
                mBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBottomMeasuredHeight = mBottom.getMeasuredHeight();
            }
        });

        // 60150 ms with 1000 ms ticks, so the first tick shows about 60 s. The extra 150 ms gives
        // the label time to reach its last values before the timer finishes.
        time = new TimeCount(60150, 1000);
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mTitleBarName.setText("修改密码");
        // These fields are read without a null check, so this screen relies on a logged-in user
        // row being present.
        mTvAccount.setText(mUserTable.getAccount());
        mTvPhone.setText(mUserTable.getMobile());
        initEvent();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mBtCommit.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        mIvPwsAgainAcross.setOnClickListener(this);
        mIvInputAcross.setOnClickListener(this);

        // The clear icons start hidden; the text watchers below show each one only while its field
        // has text.
        mIvPwsAgainAcross.setVisibility(View.GONE);
        mIvInputAcross.setVisibility(View.GONE);
        mEtCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectCode = s.toString();
                setCommitBg();

            }
        });
        mEtPwsInput.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectInput = s.toString();
                if(StringUtils.isEmpty(s.toString())){
                    mIvInputAcross.setVisibility(View.GONE);
                }else{
                    mIvInputAcross.setVisibility(View.VISIBLE);
                }
                setCommitBg();

            }
        });
        mEtPwsInputAgain.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectInputAgain = s.toString();
                if(StringUtils.isEmpty(s.toString())){
                    mIvPwsAgainAcross.setVisibility(View.GONE);
                }else{
                    mIvPwsAgainAcross.setVisibility(View.VISIBLE);
                }
                setCommitBg();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped here before any branch runs, so a double tap cannot send
        // two requests.
        if(StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                goBack();
                return;
            case R.id.tv_setting_revise_pws_verity_code:
                //验证码获取,60s倒计时
                getCode();
                return;
            case R.id.iv_setting_revise_pws_input_across:
                mSelectInput = "";
                mEtPwsInput.setText("");
                setCommitBg();
                return;
            case R.id.iv_setting_revise_pws_again_across:
                mSelectInputAgain = "";
                mEtPwsInputAgain.setText("");
                setCommitBg();
                return;
            case R.id.bt_setting_revise_pws_commit:
                // The commit background is only a visual cue; these emptiness and format checks
                // decide whether a request is actually sent.
                if (isFirstView) {
                    if (StringUtils.isEmpty(mSelectCode)) {
                        return;
                    }
                    mPresenter.checkCode(mUserTable.getToken(), mUserTable.getMobile(), mSelectCode);
                } else {
                    if (checkPwd()) {
                        mPresenter.commitNewPassword(mUserTable.getToken(), mUserTable.getMobile(), mSelectInput);
                    }
                }
                return;
            default:
                return;
        }
    }

    private void getCode() {
        // The countdown starts before the request is sent and is not tied to its outcome. Each
        // tick disables the code button, so it cannot be pressed again while counting.
        time.start();
        isTimeStart = true;
        // The literal 1 is passed through to the presenter unchanged.
        mPresenter.getCode(mUserTable.getToken(), mUserTable.getMobile(), 1);
    }

    /**
     * Called when the code is verified, so the password fields start empty and the code button is
     * reset. onFinish is called directly but only acts near the end of a countdown, so the label
     * and enabled state are set here explicitly. The old timer is cancelled and replaced, so the
     * next getCode starts a full 60 s countdown.
     */
    public void clearAllData() {
        mEtCode.setText("");
        mSelectCode = "";
        mEtPwsInput.setText("");
        mSelectInput = "";
        mEtPwsInputAgain.setText("");
        mSelectInputAgain = "";
        isTimeStart = false;
        time.onFinish();
        time.cancel();
        time = null;
        time = new TimeCount(60150, 1000);
        mTvCode.setEnabled(true);
        mTvCode.setText("获取验证码");
        setCommitBg();
    }


    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resets the button only when the last tick left under 3000 ms; for example, 1900 /
            // 1000 = 1 passes. If onFinish is called directly mid-countdown, say at 45000 ms, or
            // before any tick while millisUntil is still -1, it does nothing.
            if(millisUntil > 0 && (millisUntil / 1000) <= 2){
                mTvCode.setText("重新获取验证码");
                mTvCode.setTextColor(getResources().getColor(R.color.color_status_bar));
                mTvCode.setEnabled(true);
                isTimeStart = false;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            millisUntil = millisUntilFinished;
            mTvCode.setEnabled(false);
            isTimeStart = true;
            mTvCode.setText("剩余" + (millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event is handled, so holding Back does not repeat it. Returning
        // true consumes the event, so stage two steps back to stage one instead of closing the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In stage one the button is bright once a code is entered. In stage two both password fields
     * must be non-empty, otherwise the dimmed drawable is used.
     */
    private void setCommitBg() {
        if(isFirstView){
            if(StringUtils.isEmpty(mSelectCode)){
                mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            }else {
                mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
            }

        }else {
            if(StringUtils.isEmpty(mSelectInput)){
                mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            }else if(StringUtils.isEmpty(mSelectInputAgain)){
                mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            }else {
                mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
            }
        }
    }

    /**
     * Empty fields fail silently, because the button already looks dimmed. The format check runs
     * before the match check, so a bad format is reported even when both entries are equal.
     */
    private boolean checkPwd() {
        if(StringUtils.isEmpty(mSelectInput) || StringUtils.isEmpty(mSelectInputAgain)) {
            return false;
        }
        //先判断一次密码格式是否正确
        if (StringUtils.isPassword(mSelectInput)) {
            if(!mSelectInputAgain.equals(mSelectInput)) {
                ToastUtils.showToast(getApplicationContext(),"两次密码输入不一致");
                return false;
            }
        } else {
            ToastUtils.showToast(getApplicationContext(),"密码6-20位,由数字和字母组成");
            return false;
        }
        return true;
    }

    /**
     * In stage two this returns to the code panel rather than finishing. setCommitBg runs after
     * isFirstView flips, so the stage-one rule applies.
     */
    private void goBack() {
        if(isFirstView){
            finish();
        }else {
            mLlAccount.setVisibility(View.VISIBLE);
            mLlInput.setVisibility(View.GONE);
            isFirstView = true;
            setCommitBg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from updating views after destruction. boardHelper.onDestroy
        // pairs with the onCreate call in initView.
        time.onFinish();
        time.cancel();
        boardHelper.onDestroy();
    }

    /**
     * 发送短信(找回/更改密码）
     * @param baseBean
     */
    @Override
    public void onGetCode(BaseBean baseBean) {
        // On success nothing changes here, because the countdown was already started in getCode.
        if(baseBean.getStatus() == 200) {

        } else if(baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从SettingRevisePasswordActivity的onGetCode方法进入的原因401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
        }
    }

    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {

        @Override
        public void OnKeyBoardPop(int keyBoardHeight) {
            LogUtils.getInstance().error("键盘显示高度 " + keyBoardHeight);
            // If the keyboard is at least as tall as the bottom area, the top panel gets a
            // negative top margin equal to the difference. For example, bottom 300 and keyboard
            // 800 give a topMargin of -500, which pulls the panel up. Otherwise the bottom area is
            // hidden.
            if(mBottomMeasuredHeight <= keyBoardHeight){
                int marginHeight = mBottomMeasuredHeight - keyBoardHeight;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
                params.topMargin = marginHeight;
                mLlTop.setLayoutParams(params);
            }else {
                mBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void OnKeyBoardClose(int oldKeyBoardHeight) {
            LogUtils.getInstance().error("键盘隐藏高度 " + oldKeyBoardHeight);
            // Undoes either change made when the keyboard popped: the bottom area is shown again
            // and a non-zero top margin is reset to 0.
            if(mBottom.getVisibility() != View.VISIBLE){
                mBottom.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
            if(params.topMargin != 0) {
                params.topMargin = 0;
                mLlTop.setLayoutParams(params);
            }
        }
    };

    /**
     * 验证验证码是否正确
     * @param baseBean
     */
    @Override
    public void onCheckCode(BaseBean baseBean) {
        if(baseBean.getStatus() == 200) {
            mLlInput.setVisibility(View.VISIBLE);
            mLlAccount.setVisibility(View.GONE);
            // isFirstView is cleared before clearAllData, so its setCommitBg call applies the
            // stage-two rule and the button starts dimmed.
            isFirstView = false;
            clearAllData();
        } else if(baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从SettingRevisePasswordActivity的onCheckCode方法进入的原因401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
        }
    }

    /**
     * 提交新密码
     * @param baseBean
     */
    @Override
    public void onCommitNewPassword(BaseBean baseBean) {
        if(baseBean.getStatus() == 200) {
            // When login is remembered, the stored login password is blanked, so the old password
            // is not reused after the change.
            if(Constants.IS_REMEMBER_LOGIN) {
                SharedPrefUtils.getInstance().putStringValueCommit("loginPwd", "");
            }
            finish();
        } else if(baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从SettingRevisePasswordActivity的onCommitNewPassword方法进入的原因401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_setting_revise_pwd;
    }
}
