/*
 * Supplies BaseWebActivity with the "eHR" header title and with the address stored in the string
 * resource screens_ehr_url.
 */
package com.valdatro.xibaojing.ui.view.extra;

import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseWebActivity;

/**
 * eHR人事：打开screens.xml里配置的eHR地址。
 */
public class EHRWebActivity extends BaseWebActivity {

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.textHeadTitle)).setText("eHR");
    }

    @Override
    public String getUrl() {
        return getString(R.string.screens_ehr_url);
    }
}
