/*
 * Screen for changing the signed-in user's phone number: it shows the stored mobile, takes a new
 * number and a verification code, and sends them through SettingRevisePhonePresenter, which
 * reports back via onGetCode and onCommitNewMobile. Text watchers copy the two inputs into
 * mSelectNewPhone and mSelectCode, then call setCommitBg, which recolours the code link and commit
 * button from that state. Tapping the code link starts a TimeCount countdown and requests a code;
 * the timer and isTimeStart keep the link disabled and its colour fixed until the countdown ends.
 * A KeyBoardHelper callback hides the bottom area or shifts the top block up while the soft
 * keyboard is open. initView must run before any click, since it creates the timer, presenter and
 * user record that the handlers use.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.valdatro.xibaojing.global.KeyBoardHelper;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.setting.SettingRevisePhonePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.setting.SettingRevisePhoneImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.setting.SettingRevisePhoneView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class SettingRevisePhoneActivity extends BaseActivity implements View.OnClickListener, SettingRevisePhoneView {

    @BindView(R.id.ll_ac_setting_revise_phone_top)
    LinearLayout mLlTop;
    @BindView(R.id.rl_ac_setting_revise_phone_bottom)
    RelativeLayout mBottom;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleBarName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.tv_ac_setting_revise_phone_old)
    TextView mTvOldPhone;
    @BindView(R.id.et_ac_setting_revise_phone_new)
    EditText mEtNewPhone;
    @BindView(R.id.iv_ac_setting_revise_phone_across)
    ImageView mIvNewPhoneAcross;

    @BindView(R.id.et_ac_setting_revise_phone_code)
    EditText mEtPhoneCode;
    @BindView(R.id.tv_ac_setting_revise_phone_code)
    TextView mTvPhoneCode;

    @BindView(R.id.bt_ac_setting_revise_phone_commit)
    Button mBtCommit;

    private KeyBoardHelper boardHelper;
    /**
     * Height of mBottom captured after its first layout; it stays 0 until then, so a keyboard
     * callback that fires earlier compares against 0.
     */
    private int mBottomMeasuredHeight;
    /**
     * Mirrors the new-number field; null until the first text change, and never null after that,
     * because the clear button sets it to an empty string.
     */
    public String mSelectNewPhone = null;
    public String mSelectCode = null;
    /**
     * True from the moment a code is requested until the finishing branch of TimeCount resets it;
     * while true, setCommitBg leaves the code link's colour alone.
     */
    public boolean isTimeStart = false;
    private TimeCount time;
    public SettingRevisePhonePresenter mPresenter;
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_ac_setting_revise_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        boardHelper = new KeyBoardHelper(this);
        boardHelper.onCreate();
        boardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
        mBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so the height is read only once, from the first layout pass.
                mBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBottomMeasuredHeight = mBottom.getMeasuredHeight();
            }
        });
        // 60150 ms with 1 s ticks: the first onTick reports slightly under 60150 ms, and integer
        // division still gives 60 for the first label even after a few milliseconds have passed.
        time = new TimeCount(60150, 1000);
        mPresenter = new SettingRevisePhoneImpl(this);
        // Loaded once here; the old number shown, the duplicate-number check and the token sent to
        // the presenter all come from this record.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mTitleBarName.setText("修改手机号");
        mTvOldPhone.setText(mUserTable.getMobile());
        initEvent();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mIvNewPhoneAcross.setOnClickListener(this);
        mTvPhoneCode.setOnClickListener(this);
            mBtCommit.setOnClickListener(this);
        // The clear button starts hidden; the watcher below shows it only while the field has
        // text.
        mIvNewPhoneAcross.setVisibility(View.GONE);
        mEtNewPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectNewPhone=s.toString();
                if (StringUtils.isEmpty(s.toString())) {
                    mIvNewPhoneAcross.setVisibility(View.GONE);
                } else {
                    mIvNewPhoneAcross.setVisibility(View.VISIBLE);
                }
                setCommitBg();
            }
        });
        mEtPhoneCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectCode=s.toString();
                setCommitBg();
            }
        });
    }

    /**
     * Recomputes button state from mSelectNewPhone and mSelectCode. The commit button gets the
     * x_login_shape_yellow_ff background only when the number passes isMobileNumber, is exactly 11
     * characters long and the code is non-empty; every other case gets _55. Example: a
     * 10-character number gives _55 and, if no countdown is running, a gray code link.
     */
    private void setCommitBg() {
        if (StringUtils.isEmpty(mSelectNewPhone)) {
            mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
        } else {
            if (StringUtils.isMobileNumber(mSelectNewPhone)&&mSelectNewPhone.length()==11) {
                mTvPhoneCode.setTextColor(getResources().getColor(R.color.color_status_bar));
                if (StringUtils.isEmpty(mSelectCode)) {
                    mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
                } else {
                    mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_ff));
                }
            } else {
                mBtCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_login_shape_yellow_55));
                // While a countdown runs, the link keeps its current colour, so editing the number
                // does not recolour the timer label.
                if (!isTimeStart) {
                    mTvPhoneCode.setTextColor(getResources().getColor(R.color.color_gray9));
                }

            }
        }
    }

    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        public void OnKeyBoardPop(int keyboardheight) {
            LogUtils.getInstance().error("键盘显示高度 " + keyboardheight);
            // If the keyboard is shorter than the bottom area, hiding that area is enough.
            // Otherwise topMargin becomes bottom height minus keyboard height, a value at or below
            // zero that moves the top block up. Example: bottom 200, keyboard 700 gives topMargin
            // -500.
            if (mBottomMeasuredHeight > keyboardheight) {
                mBottom.setVisibility(View.GONE);
            } else {
                int i = mBottomMeasuredHeight - keyboardheight;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
                layoutParams.topMargin = i;
                mLlTop.setLayoutParams(layoutParams);
            }
        }

        public void OnKeyBoardClose(int oldKeyboardheight) {
            LogUtils.getInstance().error("键盘隐藏高度 " + oldKeyboardheight);
            // Undoes both possible adjustments from OnKeyBoardPop, since this callback does not
            // know which one was applied.
            if (mBottom.getVisibility() != View.VISIBLE) {
                mBottom.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                mLlTop.setLayoutParams(layoutParams);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.iv_ac_setting_revise_phone_across:
                mSelectNewPhone = "";
                mEtNewPhone.setText("");
                setCommitBg();
                break;
            case R.id.tv_ac_setting_revise_phone_code:
                // The code link checks only isMobileNumber here; the 11-character length check in
                // setCommitBg affects colours only.
                if (!StringUtils.isMobileNumber(mSelectNewPhone)) {
                    return;
                }
                if (mSelectNewPhone.equals(mUserTable.getMobile())){
                    ToastUtils.showToast(MyApplication.getContext(), "新手机号不能与已绑定的相同！");
                    return;
                }
                getCode();
                break;
            case R.id.bt_ac_setting_revise_phone_commit:
                // Commit checks only that both fields are non-empty; the number's format is not
                // checked again before the presenter call.
                if (StringUtils.isEmpty(mSelectCode)) {
                    return;
                }
                if (StringUtils.isEmpty(mSelectNewPhone)) {
                    return;
                }
                mPresenter.commitNewMobile(mUserTable.getToken(), mSelectNewPhone, mSelectCode);
                break;
        }
    }

    private void getCode() {
        // The countdown starts before the request, so it keeps running even if onGetCode later
        // receives a non-200 status.
        time.start();
        isTimeStart =true;
        mPresenter.getCode(mUserTable.getToken(), mSelectNewPhone, "2");
    }

    /**
     * Last remaining time seen by onTick; -1 means no tick has happened yet, which stops onFinish
     * from resetting the link.
     */
    long millisUntil=-1;

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resets the link only when the last tick had at most 2 seconds left (for example 2999
            // ms / 1000 = 2), which is the case for a countdown that ran out. With no tick yet
            // (-1), or when onDestroy calls this mid-countdown, the label is left as it is.
            if (millisUntil > 0 && millisUntil/1000<=2) {
                mTvPhoneCode.setText("重新获取验证码");
                mTvPhoneCode.setTextColor(getResources().getColor(R.color.color_status_bar));
                mTvPhoneCode.setEnabled(true);
                isTimeStart = false;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            millisUntil = millisUntilFinished;
            // Disabling the link on every tick keeps it unclickable for the whole countdown.
            mTvPhoneCode.setEnabled(false);
            isTimeStart = true;
            mTvPhoneCode.setText("剩余" + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the finishing branch before cancel stops further ticks; the keyboard helper is
        // released afterwards.
        time.onFinish();
        time.cancel();
        boardHelper.onDestroy();
    }

    @Override
    public void onGetCode(BaseBean baseBean) {

        // Success needs no UI change because the countdown already started in getCode.
        if (baseBean.getStatus() == 200) {

        }else if (baseBean.getStatus()==401){
            LogUtils.getInstance().error("从SettingRevisePhoneActivity的onGetCode方法进入的原因401状态码");
            // On 401 the login screen opens while this activity stays in the back stack.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
        } else {
            ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
        }
    }

    @Override
    public void onCommitNewMobile(BaseBean baseBean) {
        if (baseBean.getStatus() == 200) {
            // The local user record takes the new number only after a 200 response; the in-memory
            // mUserTable is not reloaded, and the activity finishes right after.
            UserTableDao.getInstance(this).updateUserMobile(mSelectNewPhone);
            finish();
        }else if (baseBean.getStatus()==401){
            LogUtils.getInstance().error("从SettingRevisePhoneActivity的onCommitNewMobile方法进入的原因401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
        }  else {
            ToastUtils.showToast(MyApplication.getContext(), baseBean.getMsg());
        }
    }

}
