/*
 * Runs the phone-and-code step of the experience sign-up: the user types a phone number and a
 * verification code, ticks a privacy checkbox, and can ask for a code, which starts a 60-second
 * countdown on the get-code label. Each input change updates a public mSelect* field and calls
 * setNextButtonBg, which colors the get-code label and sets isAllowNext plus the host activity's
 * next button background. The host must be ExperiencePassActivity, since code and privacy-policy
 * requests go through its mPresenter. isTimeStart is shared by the countdown and setNextButtonBg
 * so a running countdown keeps its label color.
 */
package com.valdatro.xibaojing.fragment.extra;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.view.extra.ExperiencePassActivity;
import com.valdatro.xibaojing.utils.StringUtils;

public class ExperiencePassAccountFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.et_fm_ex_pass_account_phone)
    EditText mEtPhone;

    @BindView(R.id.iv_fm_ex_pass_account_cross)
    ImageView mIvCross;

    @BindView(R.id.et_fm_ex_pass_account_pwd)
    EditText mEtFPwd;

    @BindView(R.id.tv_fm_ex_pass_account_verity)
    TextView mTvVerity;

    //隐私协议勾选
    @BindView(R.id.iv_fm_ex_pass_account_privacy)
    ImageView mIvPrivacy;

    //隐私协议
    @BindView(R.id.tv_fm_ex_pass_account_privacy)
    TextView mTvPrivacy;

    private Button mNext;

    public boolean isAgreePrivacy = false;//是否同意了隐私协议

    /**
     * True from the get-code click until onFinish or clearAllData resets it; while true,
     * setNextButtonBg leaves mTvVerity's color alone for an empty or invalid phone.
     */
    private boolean isTimeStart = false;//获取验证码时间是否启动

    public String mSelectPhone;
    public String mSelectCode;
    public boolean isAllowNext = false;

    private TimeCount time;

    /**
     * Remaining milliseconds from the latest tick, -1 before any tick; onFinish uses it to decide
     * whether to reset the label.
     */
    long millisUntil = -1;

    public ExperiencePassActivity mActivity;

    @Override
    protected void initView() {
        super.initView();

        // Throws ClassCastException if the fragment is hosted by another activity.
        mActivity = (ExperiencePassActivity) getActivity();

        mNext = getActivity().findViewById(R.id.bt_ac_ex_pass_next);

        setNextButtonBg();

        // The extra 150 ms makes the first tick, at about 60150 ms left, read 60150 / 1000 = 60,
        // so the label starts at 60s.
        time = new TimeCount(60 * 1000 + 150, 1000);//构造CountDownTimer对象

        mTvPrivacy.setOnClickListener(this);
        mTvVerity.setOnClickListener(this);
        mIvPrivacy.setOnClickListener(this);
        mIvCross.setOnClickListener(this);

        // Hidden at start because the phone field begins empty; the phone watcher toggles it
        // afterwards.
        mIvCross.setVisibility(View.GONE);

        initEditText();

    }

    private void initEditText() {

        //手机号
        mEtPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                mSelectPhone = sequence.toString().trim();

                // The clear icon shows whenever the field holds text.
                if (StringUtils.isEmpty(sequence.toString())) {
                    mIvCross.setVisibility(View.GONE);
                } else {
                    mIvCross.setVisibility(View.VISIBLE);
                }

                setNextButtonBg();
            }
        });

        //验证码
        mEtFPwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                mSelectCode = sequence.toString().trim();
                setNextButtonBg();
            }
        });
    }

    //判断下一步是否允许
    private void setNextButtonBg() {
        // An empty phone disables next; the get-code label turns gray only while no countdown
        // runs.
        if (StringUtils.isEmpty(mSelectPhone)) {
            isAllowNext = false;
            mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
            if (!isTimeStart) {//定时器没有开启
                mTvVerity.setTextColor(getResources().getColor(R.color.color_gray_99));
            }
            return;
        }

        //判断手机号是否合法
        if (mSelectPhone.length() == 11 && StringUtils.isMobileNumber(mSelectPhone)) {
            //限制是否能够获取验证码
            mTvVerity.setTextColor(getResources().getColor(R.color.color_status_bar));

            //已经输入了手机号的
            if (StringUtils.isEmpty(mSelectCode)) {
                isAllowNext = false;
                mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
                return;
            }

            if (!isAgreePrivacy) {
                isAllowNext = false;
                mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
                return;
            }
            // Reached only with an 11-digit number accepted by isMobileNumber, a non-empty code
            // and the privacy box ticked; a 10-digit number goes to the else branch and stays
            // disabled.
            isAllowNext = true;
            mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
        } else {
            // For an invalid number the label is grayed unless counting down, while a valid
            // 11-digit number recolors it even mid-countdown.
            if (!isTimeStart){
                mTvVerity.setTextColor(getResources().getColor(R.color.color_gray_99));
            }
            isAllowNext = false;
            mNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
        }

    }

    /**
     * Calling setText("") on both EditTexts fires their watchers, so setNextButtonBg runs with an
     * empty phone and repaints the next button disabled.
     */
    public void clearAllData(){
        mEtPhone.setText("");
        mEtFPwd.setText("");
        mSelectPhone = "";
        mSelectCode = "";
        mIvPrivacy.setImageDrawable(getResources().getDrawable(R.drawable.x_ex_pass_unselecter));
        isAgreePrivacy = false;
        //清空下一步数据
        time.onFinish();
        // cancel stops further ticks, and a fresh TimeCount replaces the old one so the next
        // get-code click starts a full run.
        time.cancel();
        time = null;
        time = new TimeCount(60 * 1000 + 150, 1000);//构造CountDownTimer对象

        // Reset here regardless of onFinish, which only acts when the last tick was within 3 s of
        // the end.
        mTvVerity.setEnabled(true);
        mTvVerity.setText("获取验证码");
        isTimeStart = false;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isDoubleClick()){return;}
        switch (v.getId()){
            // Clearing the text fires the watcher first, then mSelectPhone is set to null before
            // the button is recomputed.
            case R.id.iv_fm_ex_pass_account_cross: //手机号
                mEtPhone.setText("");
                mSelectPhone = null;
                setNextButtonBg();
                break;
            // Toggles the checkbox image and flag, then recomputes, because consent is one of the
            // next-button conditions.
            case R.id.iv_fm_ex_pass_account_privacy:
                if (isAgreePrivacy) {
                    mIvPrivacy.setImageDrawable(getResources().getDrawable(R.drawable.x_ex_pass_unselecter));
                    isAgreePrivacy = false;
                }else {
                    mIvPrivacy.setImageDrawable(getResources().getDrawable(R.drawable.x_ex_pass_selecter));
                    isAgreePrivacy = true;
                }
                setNextButtonBg();
                break;
            case R.id.tv_fm_ex_pass_account_privacy: //体验通隐私政策
                mActivity.mPresenter.getSecret();
                break;
            case R.id.tv_fm_ex_pass_account_verity: //获取验证码

                // The label is clickable even when gray, so this check stops a code request for a
                // bad number. isTimeStart is set before the first tick so later checks keep the
                // label's color.
                if (validForm()) {
                    time.start();//开始计时
                    isTimeStart = true;
                    mActivity.mPresenter.getCode(mSelectPhone);
                }
                break;
        }
    }

    /**
     * @return 手机号是否可以点击获取验证码
     */
    private boolean validForm() {
        // Same rule as setNextButtonBg: non-empty, accepted by isMobileNumber and exactly 11
        // characters long.
        if (StringUtils.isEmpty(mSelectPhone)) {
            return false;
        }
        if (!StringUtils.isMobileNumber(mSelectPhone)) {
            return false;
        }
        return mSelectPhone.length() == 11;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onFinish here only changes the label if the last tick was within 3 s of the end; cancel
        // then stops any pending ticks that would touch the views.
        time.onFinish();
        time.cancel();
    }

    /**
     * Countdown driving the get-code label; an inner class so it can reach the fragment's views
     * and flags.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Acts only when the last tick left 1 to 2999 ms, e.g. 1020 ms gives 1 ≤ 2. Before any
            // tick millisUntil is -1, so a direct call from clearAllData or onDestroy does nothing
            // then.
            if (millisUntil > 0 && millisUntil / 1000 <= 2) {
                mTvVerity.setText("重新获取验证码");
                mTvVerity.setTextColor(getResources().getColor(R.color.color_status_bar));
                mTvVerity.setEnabled(true);
                isTimeStart = false;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Keeps the label disabled each tick so it cannot be clicked mid-countdown; e.g. 45300
            // ms shows 剩余45s.
            millisUntil = millisUntilFinished;
            mTvVerity.setEnabled(false);
            isTimeStart = true;
            mTvVerity.setText("剩余" + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_ex_pass_account;
    }
}
