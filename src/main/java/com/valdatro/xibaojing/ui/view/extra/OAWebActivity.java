/*
 * Supplies BaseWebActivity with the "OA" header title and with the address stored in the string
 * resource screens_oa_url.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseWebActivity;

/**
 * OA办公：打开screens.xml里配置的OA地址。
 */
public class OAWebActivity extends BaseWebActivity {

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.textHeadTitle)).setText("OA");
    }

    @Override
    public String getUrl() {
        return getString(R.string.screens_oa_url);
    }
}
