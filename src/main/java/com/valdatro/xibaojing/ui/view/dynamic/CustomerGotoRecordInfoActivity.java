/*
 * Shows one customer record passed in by Intent, with no network request. The "type" extra picks
 * the title and the "content" extra fills the text.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;

public class CustomerGotoRecordInfoActivity extends BaseActivity {

    @BindView(R.id.customer_goto_service_info_title_name)
    TextView mTitleName;
    @BindView(R.id.customer_goto_service_info_come_back)
    LinearLayout mReturn;
    @BindView(R.id.tv_content)
    TextView mContent;


    @Override
    protected int initContentView() {
        return R.layout.activity_customer_goto_record_info;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String gotoRecordId = intent.getStringExtra("GoToRecordId");
        String gotoRecordType = intent.getStringExtra("type");
        String gotoRecordContent = intent.getStringExtra("content");
        // Only "0" and "1" set a title. Any other or missing type leaves the title the layout
        // defines.
        if ("0".equals(gotoRecordType)) {
            mTitleName.setText("回访记录");
        } else if ("1".equals(gotoRecordType)) {
            mTitleName.setText("咨询记录");
        }
        // Null or empty content leaves the text view as the layout sets it.
        if (!TextUtils.isEmpty(gotoRecordContent)) {
            mContent.setText(gotoRecordContent);
        }
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
