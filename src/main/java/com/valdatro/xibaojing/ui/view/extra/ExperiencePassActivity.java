/*
 * Runs a two-step screen for getting a trial account: the account step collects a phone number and
 * code, and the address step collects store details. The Next button sends the current step's
 * input to the presenter. The presenter answers through the ExperiencePassView callbacks, which
 * either switch to the address step or open role selection and finish. Both fragments live in one
 * container and are switched by show and hide. After the activity is recreated, fragments already
 * held by the FragmentManager are found by tag and reused.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragmentActivity;
import com.valdatro.xibaojing.fragment.extra.ExperienceAddressFragment;
import com.valdatro.xibaojing.fragment.extra.ExperiencePassAccountFragment;
import com.valdatro.xibaojing.ui.presenter.extra.ExperiencePassPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.extra.ExperiencePassImpl;
import com.valdatro.xibaojing.ui.viewinterface.extra.ExperiencePassView;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 获取体验账号
 */
public class ExperiencePassActivity extends BaseFragmentActivity implements View.OnClickListener, ExperiencePassView {

    /**
     * Created in initView with this activity as its view, so its results come back through
     * onCheckCodeAndExperienceAccount, onSaveInfo and onGetSecret.
     */
    public ExperiencePassPresenter mPresenter;
    public Fragment mAccountFragment = new ExperiencePassAccountFragment();
    public Fragment mAddressFragment = new ExperienceAddressFragment();

    /**
     * Indexed by ACCOUNT_FRAGMENT and ADDRESS_FRAGMENT, and walked by toggleFragment. Whenever an
     * mXxxFragment field is replaced, the matching list slot must be replaced too, as initView
     * does.
     */
    public List<Fragment> fragments = new ArrayList<>(Arrays.asList(mAccountFragment, mAddressFragment));


    public FragmentManager mFragmentManager;
    /**
     * Tracks which step is showing. It is set only in addFragmentToStack and decides which
     * presenter call Next makes.
     */
    private boolean isFragmentAddress = false;
    public static final int ACCOUNT_FRAGMENT = 0;
    public static final int ADDRESS_FRAGMENT = 1;
    private static final String TAG_ACCOUNT_FRAGMENT = "experience_pass_account";
    private static final String TAG_ADDRESS_FRAGMENT = "experience_pass_address";
    /**
     * The phone number taken from the account fragment when the check returns 0. It is later
     * passed to saveInfo.
     */
    private String mMobile;
    /**
     * Set once the address step has been shown. After that, the account branch of onClick clears
     * the address fragment's data before checking again.
     */
    private boolean isNullPoint = false;


    @BindView(R.id.fragment_ex_pass_container)
    FrameLayout mContainer;
    @BindView(R.id.bt_ac_ex_pass_next)
    Button mBtNext;
    //标题栏
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;

    //输入提示
    @BindView(R.id.ll_ac_ex_pass_top)
    LinearLayout mLlInputTop;
    @BindView(R.id.tv_ac_ex_pass_bottom)
    TextView mTvInputBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_activity_experience_pass);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout, and initView uses them right away.
        ButterKnife.bind(this);

        initView();

    }

    protected void initView() {
        mPresenter = new ExperiencePassImpl(this);
        mTitleName.setText("获取体验账号");

        //初始化Fragment
        mFragmentManager = getSupportFragmentManager();
        // On recreation the FragmentManager already holds the old fragments under these tags.
        // Reusing them keeps a second copy from being added to the same container.
        Fragment restoredAccount = mFragmentManager.findFragmentByTag(TAG_ACCOUNT_FRAGMENT);
        if (restoredAccount != null) {
            mAccountFragment = restoredAccount;
            fragments.set(ACCOUNT_FRAGMENT, restoredAccount);
        }
        Fragment restoredAddress = mFragmentManager.findFragmentByTag(TAG_ADDRESS_FRAGMENT);
        if (restoredAddress != null) {
            mAddressFragment = restoredAddress;
            fragments.set(ADDRESS_FRAGMENT, restoredAddress);
        }
        // The screen always opens on the account step.
        addFragmentToStack(ACCOUNT_FRAGMENT);
        mBtNext.setOnClickListener(this);
        mReturn.setOnClickListener(this);

    }



    /**
     * 添加（如尚未添加）并显示指定的fragment，隐藏其他fragment
     *
     * @param index 要显示的fragment下标
     */
    private void addFragmentToStack(int index) {
        // The add and all the show/hide steps go into one transaction, so a step change is applied
        // as a single unit.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        if (index == ACCOUNT_FRAGMENT) {
            // Checking isAdded keeps a restored or already-added fragment from being added twice.
            if (!mAccountFragment.isAdded()) {
                transaction.add(R.id.fragment_ex_pass_container, mAccountFragment, TAG_ACCOUNT_FRAGMENT);
            }
            isFragmentAddress = false;
        } else if (index == ADDRESS_FRAGMENT) {
            if (!mAddressFragment.isAdded()) {
                transaction.add(R.id.fragment_ex_pass_container, mAddressFragment, TAG_ADDRESS_FRAGMENT);
            }
            isFragmentAddress = true;
        }
        toggleFragment(transaction, index);

        // Allowing state loss lets the switch commit even when a presenter callback arrives after
        // the state has been saved.
        transaction.commitAllowingStateLoss();
    }


    private void toggleFragment(FragmentTransaction transaction, int index) {
        // Example with index 1: if the account fragment is added and visible, it is hidden. The
        // address fragment is shown only if it was already added; a fragment added in this same
        // transaction becomes visible through the add.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index && fragment.isAdded()) {
                transaction.show(fragment);
            } else if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks that the isDoubleClick check flags are dropped, so a quick second tap cannot
        // start a second request.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_ac_ex_pass_next:
                if (isFragmentAddress) {
                    //如果是店铺信息，则保存账号信息
                    ExperienceAddressFragment addressFragment = (ExperienceAddressFragment) mAddressFragment;
                    // The selections are read straight from the address fragment's public fields.
                    // The result arrives through onSaveInfo.
                    mPresenter.saveInfo(mMobile, addressFragment.mSelectStoreName, addressFragment.mSelectStoreNumber,
                            addressFragment.mSelectProvince, addressFragment.mSelectCity, addressFragment.mSelectContactsName);
                } else {
                    ExperiencePassAccountFragment accountFragment = (ExperiencePassAccountFragment) mAccountFragment;
                    //判断是否允许点击next
                    if (!accountFragment.isAllowNext) {
                        return;
                    }
                    if (isNullPoint) {
                        ((ExperienceAddressFragment) mAddressFragment).clearAllData();
                    }
                    // The outcome arrives through onCheckCodeAndExperienceAccount.
                    mPresenter.checkCodeAndExperienceAccount(accountFragment.mSelectPhone, accountFragment.mSelectCode);
                }
                break;
            case R.id.ll_title_bar_come_back:
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // No back stack is used, so Back leaves the screen instead of returning to the account
        // step.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isNullPoint = false;
    }

    @Override
    public void onGetSecret(String privacyPolicy) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("privacyPolicy", privacyPolicy);
        startActivity(intent);
    }

    @Override
    public void onCheckCodeAndExperienceAccount(Long obj) {
        // Comparing with 0 unboxes obj, so a null value throws. The value 0 moves to the address
        // step, 1 opens role selection, and any other value does nothing.
        if (obj == 0) {
            // The number is captured at this point, so saveInfo uses the phone that passed the
            // check.
            mMobile = ((ExperiencePassAccountFragment) mAccountFragment).mSelectPhone;
            //加载地址信息
            addFragmentToStack(ADDRESS_FRAGMENT);
            isNullPoint = true;
        }
        if (obj == 1) {
            // The "activity" extra tells SelectExperienceRoleActivity where it was opened from.
            // The same extra is sent from onSaveInfo.
            Intent mIntentExperience = new Intent(this, SelectExperienceRoleActivity.class);
            mIntentExperience.putExtra("activity", "experiencePass");
            startActivity(mIntentExperience);
            finish();
        }
    }

    @Override
    public void onSaveInfo(boolean isFinish) {
        if (isFinish) {
            Intent mIntentExperience = new Intent(this, SelectExperienceRoleActivity.class);
            mIntentExperience.putExtra("activity", "experiencePass");
            startActivity(mIntentExperience);
            finish();
        }
    }

    /**
     * Starts targetActivity with an empty Intent and finishes this screen only when isFinish is
     * true.
     */
    protected void startActivity(Class targetActivity, boolean isFinish) {
        startActivity(new Intent(this, targetActivity));

        if (isFinish) {
            finish();
        }
    }

}
