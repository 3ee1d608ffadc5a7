/*
 * Supplies BaseWebActivity with a "报表分析" header title and with the address returned by
 * UserManager.getGuanDataUrl for the logged-in user.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseWebActivity;
import com.valdatro.xibaojing.utils.UserManager;

/**
 * 关数报表分析：打开登录时返回的关数（BI）地址，地址里带有ssoToken。
 */
public class GYWebViewActivity extends BaseWebActivity {

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.textHeadTitle)).setText("报表分析");
    }

    @Override
    public String getUrl() {
        return UserManager.getInstance(this).getGuanDataUrl();
    }
}
