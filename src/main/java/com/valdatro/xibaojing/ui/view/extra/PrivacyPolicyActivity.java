/*
 * Displays the privacy-policy text passed by the caller in the "privacyPolicy" extra as plain
 * text, with an icon that closes the screen.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;

/**
 * 隐私政策：显示调用方从experienceUser/findSecret取得并以"privacyPolicy"传入的文字。
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.iv_ac_privacy_policy_come_back)
    ImageView mReturn;
    @BindView(R.id.tv_ac_privacy_policy)
    TextView mTvAcPrivacyPolicy;

    @Override
    protected int initContentView() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView() {
        // The text is shown as it is; no HTML or links are rendered.
        mTvAcPrivacyPolicy.setText(getIntent().getStringExtra("privacyPolicy"));
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
