/*
 * Runs a two-step password reset: step one takes a phone number and an SMS code, and step two
 * takes a new password typed twice. The flags isCodeUnit and isInputAccountUnit mark the current
 * step and are always flipped together. Text watchers copy each field into mPhone, mCode, mPwd or
 * mPwdAgain and restyle the next button. Clicks in onClick lead to presenter calls, and the view
 * callbacks onCheckVerificationCode and onModifyPwd move the flow forward or end it. A
 * CountDownTimer throttles code requests, and a KeyBoardHelper shifts the input block while the
 * soft keyboard is open.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragmentActivity;
import com.valdatro.xibaojing.global.Constants;
import com.valdatro.xibaojing.global.KeyBoardHelper;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.presenter.extra.ForgetPasswordPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.extra.ForgetPasswordImpl;
import com.valdatro.xibaojing.ui.viewinterface.extra.ForgetPasswordView;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class ForgetPasswordActivity extends BaseFragmentActivity implements View.OnClickListener ,ForgetPasswordView{
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.et_activity_forget_phone_account)
    EditText mEtAccount;
    @BindView(R.id.activity_forget_phone_account_cross)
    ImageView mIvAccountCross;
    @BindView(R.id.et_activity_forget_phone_code)
    EditText mEtCode;
    @BindView(R.id.tv_activity_forget_phone_code)
    TextView mTvCode;
    @BindView(R.id.ll_activity_forget_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.et_input_new_pwd)
    EditText mEtInputNewPwd;
    @BindView(R.id.iv_input_new_pwd_cross)
    ImageView mIvInputNewPwdCross;
    @BindView(R.id.et_input_pwd_again)
    EditText mEtInputPwdAgain;
    @BindView(R.id.iv_ac_forget_pwd_again_cross)
    ImageView mIvInputPwdAgainCross;
    @BindView(R.id.ll_activity_forget_pwd_revise)
    LinearLayout mLlPwdRevise;
    @BindView(R.id.activity_forget_pwd_bt_next)
    Button mBtNext;
    @BindView(R.id.ll_activity_forget_top)
    LinearLayout mLlInputTop;//上半部分输入框部分
    @BindView(R.id.tv_activity_forget_bottom)
    TextView mTvInputBottom;

    private String mPhone, mCode;
    private String mPwd, mPwdAgain;
    public ForgetPasswordPresenter mPresenter;
    /**
     * These two flags start as true and false and are only ever negated together, so exactly one
     * is true at any time; goBack, showLayout and setNextButtonBg all branch on them.
     */
    private boolean isCodeUnit = true;
    private boolean isInputAccountUnit = false;
    private TimeCount time;
    /**
     * True from a code request until the countdown finishes or clear() resets it; while it is
     * true, setNextButtonBg leaves the code button's colour alone so the countdown styling stays.
     */
    private boolean isTimeStart=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_activity_forget_password);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView(){
        mPresenter=new ForgetPasswordImpl(ForgetPasswordActivity.this);
        mTitleName.setText("忘记密码");
        // A 60150 ms span with 1000 ms ticks makes the first tick read 60150 / 1000 = 60, so the
        // label counts down from "剩余60s".
        time = new TimeCount(60 * 1000 + 150, 1000);
        boardHelper = new KeyBoardHelper(this);
        boardHelper.onCreate();
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
        // Measures the bottom text once after the first layout pass, then removes the listener so
        // it never runs again; until then mBottomMeasuredHeight is 0, which OnKeyBoardPop compares
        // against.
        mTvInputBottom.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mTvInputBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        mBottomMeasuredHeight = mTvInputBottom.getMeasuredHeight();
                    }
                });
        initEvent();
        initEditListener();
    }

    private void initEditListener() {
        mEtAccount.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stored value is trimmed but the cross icon tests the raw text, so input made
                // only of spaces shows the cross while mPhone is empty.
                mPhone = s.toString().trim();
                if (StringUtils.isEmpty(s.toString())) {
                    mIvAccountCross.setVisibility(View.GONE);
                } else {
                    mIvAccountCross.setVisibility(View.VISIBLE);
                }
                setNextButtonBg();
            }
        });
        mEtCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCode = s.toString().trim();
                setNextButtonBg();
            }
        });
        mEtInputNewPwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPwd = s.toString().trim();
                if (StringUtils.isEmpty(s.toString())) {
                    mIvInputNewPwdCross.setVisibility(View.GONE);
                } else {
                    mIvInputNewPwdCross.setVisibility(View.VISIBLE);
                }
                setNextButtonBg();
            }
        });

        mEtInputPwdAgain.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPwdAgain = s.toString().trim();
                if (StringUtils.isEmpty(s.toString())) {
                    mIvInputPwdAgainCross.setVisibility(View.GONE);
                } else {
                    mIvInputPwdAgainCross.setVisibility(View.VISIBLE);
                }
                setNextButtonBg();
            }
        });

    }

    /**
     * Picks x_login_shape_yellow_ff only when every field of the current step passes, otherwise
     * x_login_shape_yellow_55. In step one it also recolours the code button: gray while the phone
     * is empty or invalid (unless a countdown runs), color_status_bar once it is 11 characters and
     * passes isMobileNumber, even if the code is still empty. In step two it only checks that both
     * passwords are non-empty; format and match are checked later in validNext.
     */
    private void setNextButtonBg() {
        if (isCodeUnit) {
            if (StringUtils.isEmpty(mPhone)) {
                mBtNext.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.x_login_shape_yellow_55));
                if (!isTimeStart){
                    mTvCode.setTextColor(getResources().getColor(R.color.color_gray_99));
                }
                return;
            }else if (mPhone.length() != 11 || !StringUtils.isMobileNumber(mPhone)) {
                if (!isTimeStart) {
                    mTvCode.setTextColor(getResources().getColor(R.color.color_gray_99));
                }
                mBtNext.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.x_login_shape_yellow_55));
                return;
            }
            mTvCode.setTextColor(getResources().getColor(R.color.color_status_bar));

            if (StringUtils.isEmpty(mCode)) {
                mBtNext.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.x_login_shape_yellow_55));
                return;
            }
        }
        
        if (isInputAccountUnit){
            if (StringUtils.isEmpty(mPwd)) {
                mBtNext.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.x_login_shape_yellow_55));
                return;
            }
            
            if (StringUtils.isEmpty(mPwdAgain)) {
                mBtNext.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.x_login_shape_yellow_55));
                return;
            }
        }

        mBtNext.setBackgroundDrawable(getResources().
                getDrawable(R.drawable.x_login_shape_yellow_ff));
    }
    
    private void initEvent(){
        mReturn.setOnClickListener(this);
        mTvCode.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
        mIvAccountCross.setOnClickListener(this);
        mIvInputNewPwdCross.setOnClickListener(this);
        mIvInputPwdAgainCross.setOnClickListener(this);
        mIvAccountCross.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks that StringUtils.isDoubleClick reports are dropped before any branch runs.
        if (StringUtils.isDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.ll_title_bar_come_back:
                goBack();
                break;
            case R.id.tv_activity_forget_phone_code:
                if (validForm()) {
                    // The two stored URL entries are emptied with commit before RetrofitManager
                    // rebuilds its instance. The countdown starts whatever the request's result,
                    // because onGetVerificationCode does nothing. onTick disables the code button,
                    // so this branch cannot fire again mid-countdown.
                    SharedPrefUtils.getInstance().putStringValueCommit("SAVE_ERP_URL", "");
                    SharedPrefUtils.getInstance().putStringValueCommit("SAVE_APP_URL", "");
                    RetrofitManager.getInstance().updateRetrofit();
                    mPresenter.getVerificationCode(mPhone);
                    time.start();
                    isTimeStart = true;
                }

                break;
            case R.id.activity_forget_pwd_bt_next:
                // In step two, validNext sends the password change itself, so this one call covers
                // both steps.
                showLayout();
                break;
            case R.id.activity_forget_phone_account_cross:
                mPhone = "";
                mEtAccount.setText("");
                setNextButtonBg();
                break;

            case R.id.iv_ac_forget_pwd_again_cross:
                mPwdAgain = "";
                mEtInputPwdAgain.setText("");
                setNextButtonBg();
                break;

            case R.id.iv_input_new_pwd_cross:
                mPwd = "";
                mEtInputNewPwd.setText("");
                setNextButtonBg();
                break;
        }
    }

    /**
     * Because the flags are always opposite, one branch always runs: step one closes the screen
     * and step two returns to step one without finishing.
     */
    private void goBack() {
        if (isCodeUnit) {
            finish();
            return;
        }else if (isInputAccountUnit) {
            clear();
        }
    }

    /**
     * Returns the screen to step one. The setText("") calls fire the watchers while the flags
     * still mark step two, so their setNextButtonBg runs the password checks; the explicit
     * background and colour reset below overrides that result. The timer is finished, cancelled
     * and replaced so a new request starts a full 60-second count. millisUntil keeps its last
     * value, so the onFinish call here restores the label only if the old count was within its
     * last 2 seconds, and the setText that follows overrides it either way.
     */
    private void clear() {
        mLlPwdRevise.setVisibility(View.GONE);
        mLlPhone.setVisibility(View.VISIBLE);
        mBtNext.setText("下一步");
        mEtAccount.setText("");
        mEtCode.setText("");

        mBtNext.setBackgroundDrawable(getResources().
                getDrawable(R.drawable.x_login_shape_yellow_55));
        mTvCode.setTextColor(getResources().getColor(R.color.color_gray9));

        isCodeUnit = !isCodeUnit;
        isInputAccountUnit = !isInputAccountUnit;

        time.onFinish();
        time.cancel();
        time = null;
        time = new TimeCount(60 * 1000 + 150, 1000);
        mTvCode.setEnabled(true);
        mTvCode.setText("获取验证码");
        isTimeStart = false;
    }
    
    /**
     * Step one sends the code check only when phone and code pass validNext. Step two needs
     * nothing here because validNext already submitted the password.
     */
    private void showLayout(){
        if (isCodeUnit&&!validNext()){
            return;
        }
        if (isInputAccountUnit&&!validNext()){
            return;
        }
        if (isCodeUnit) {
            mPresenter.checkVerificationCode(mPhone, mCode);
        }
    }

    @Override
    public void onGetVerificationCode(boolean success) {

    }

    /**
     * Remaining time from the last onTick; -1 until the first tick. onFinish reads it to tell a
     * natural run-down from an early stop.
     */
    long millisUntil = -1;

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Step one checks silently, since the next button's style already reflects these rules. Step
     * two shows a toast for a bad format or a mismatch. On success it calls modifyPwd as a side
     * effect, passing mPwd, which the watcher trimmed from the same field as inputPwd.
     */
    private boolean validNext() {
        if (isCodeUnit) {
            if (StringUtils.isEmpty(mPhone)){
                return false;
            }
            if (!StringUtils.isMobileNumber(mPhone)){
                return false;
            }
            if (StringUtils.isEmpty(mCode)){
                return false;
            }
        }
       
        if (isInputAccountUnit){
            String inputPwd = mEtInputNewPwd.getText().toString().trim();
            String pwdAgain = mEtInputPwdAgain.getText().toString().trim();
            if (StringUtils.isEmpty(inputPwd)){
                return false;
            }
            if (StringUtils.isEmpty(pwdAgain)){
                return false;
            }
            if (!StringUtils.isPassword(inputPwd)){
                ToastUtils.showToast(getApplicationContext(), "密码6-20位,由数字和字母组成");
                return false;
            }
            if (!inputPwd.equals(pwdAgain)){
                ToastUtils.showToast(getApplicationContext(), "两次密码输入不一致，请重新输入");
                return false;
            }
            mPresenter.modifyPwd(mPhone,mPwd);
        }
        
        return  true;
      
    }

    /**
     * Only success is handled, and failure leaves the user on step one. The password fields are
     * cleared while isCodeUnit is still true, so the watchers run the step-one checks; the
     * background set afterwards then fixes the step-two starting style.
     */
    @Override
    public void onCheckVerificationCode(boolean isSuccess) {
        if (isSuccess){
            mEtInputNewPwd.setText("");
            mEtInputPwdAgain.setText("");
            mPwd = "";
            mPwdAgain = "";
            mLlPwdRevise.setVisibility(View.VISIBLE);
            mLlPhone.setVisibility(View.GONE);
            mBtNext.setText("提交");
            mBtNext.setBackgroundDrawable(getResources().
                    getDrawable(R.drawable.x_login_shape_yellow_55));
            isCodeUnit = !isCodeUnit;
            isInputAccountUnit = !isInputAccountUnit;
        }
    }

    /**
     * When Constants.IS_REMEMBER_LOGIN is set, the stored "loginPwd" entry is blanked with commit
     * before LoginActivity opens and this screen finishes.
     */
    @Override
    public void onModifyPwd(boolean isSuccess) {
        if (isSuccess){
            if (Constants.IS_REMEMBER_LOGIN){
                SharedPrefUtils.getInstance().putStringValueCommit("loginPwd","");
            }
            startActivity(LoginActivity.class,true);
        }
    }

    /**
     * Opens clazz from this activity and, when isFinished is true, finishes this one so back does
     * not return here.
     */
    protected void startActivity(Class clazz, boolean isFinished) {
        startActivity(new Intent(ForgetPasswordActivity.this, clazz));
        if (isFinished) {
            finish();
        }
    }
    

    /**
     * Runs before a code request and shows the same toast for each failure: empty, rejected by
     * isMobileNumber, or a length other than 11.
     */
    private boolean validForm() {
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(MyApplication.getContext(), "请输入有效的手机号码");
            return false;
        }
        if (!StringUtils.isMobileNumber(mPhone)) {
            ToastUtils.showToast(MyApplication.getContext(), "请输入有效的手机号码");
            return false;
        }
        if (mPhone.length() != 11) {
            ToastUtils.showToast(MyApplication.getContext(), "请输入有效的手机号码");
            return false;
        }
        return true;
    }

    /**
     * Stops the countdown so its ticks no longer touch this screen's views, and ends the keyboard
     * helper that initView started with onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        time.onFinish();
        time.cancel();
        boardHelper.onDestroy();
    }

    /**
     * An inner class, so its callbacks write directly to this activity's code button, isTimeStart
     * and millisUntil.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * A natural finish arrives after a last tick under about 2000 ms, giving millisUntil /
         * 1000 of 1 or 0, so the button is restored. A direct call from clear() after a tick at
         * 45000 ms gives 45 and is skipped. Before any tick, millisUntil is -1 and the call is
         * skipped.
         */
        @Override
        public void onFinish() {
            // only re-enable the code button when the countdown has actually run down
            if (millisUntil > 0 && millisUntil / 1000 <= 2) {
                mTvCode.setText("重新获取验证码");
                mTvCode.setEnabled(true);
                isTimeStart = false;
                mTvCode.setTextColor(getResources().getColor(R.color.color_status_bar));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick disables the button again, so it stays unclickable until onFinish or
            // clear() enables it.
            millisUntil = millisUntilFinished;
            mTvCode.setEnabled(false);
            mTvCode.setText("剩余" + millisUntilFinished / 1000 + "s");
        }
    }

    private KeyBoardHelper boardHelper;
    private int mBottomMeasuredHeight;

    /**
     * Raises the upper input block while the keyboard is open, using the bottom text height
     * measured in initView.
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {

        @Override
        public void OnKeyBoardPop(int keyboardheight) {
            // When the keyboard is at least as tall as the bottom text, the top margin becomes
            // their negative difference. For example, a 200 px text and an 800 px keyboard give
            // -600, which moves the block up. Otherwise only the bottom text is hidden.
            if (mBottomMeasuredHeight <= keyboardheight) {
                int topMargin = mBottomMeasuredHeight - keyboardheight;
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) mLlInputTop.getLayoutParams();
                layoutParams.topMargin = topMargin;
                mLlInputTop.setLayoutParams(layoutParams);
            } else {
                mTvInputBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void OnKeyBoardClose(int oldKeyboardHeight) {
            // Undoes either OnKeyBoardPop branch: the bottom text is shown again and the margin
            // set to 0, and setLayoutParams is skipped when the margin is already 0.
            if (mTvInputBottom.getVisibility() != View.VISIBLE) {
                mTvInputBottom.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) mLlInputTop.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                mLlInputTop.setLayoutParams(layoutParams);
            }
        }
    };
}
