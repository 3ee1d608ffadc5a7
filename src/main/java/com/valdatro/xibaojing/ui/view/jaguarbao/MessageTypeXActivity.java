/*
 * Lets the user choose which kind of 捷报 message to send. The back row, share row and notice row
 * all use this activity as their click listener. Each choice opens SendMessageXActivity with a
 * "type" extra holding the MessageEnum code and then closes this chooser, so going back from the
 * send screen skips it.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageEnum;

/**
 * 消息的类型 如：分享类、通知类.
 */
public class MessageTypeXActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.ll_message_type_share_button)
    LinearLayout mShare;
    @BindView(R.id.ll_message_type_notice_button)
    LinearLayout mNotice;

    @Override
    protected int initContentView() {
        return R.layout.x_ac_message_type;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleName.setText("捷报");
        mReturn.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three rows, told apart by view id; clicks on any other id do
        // nothing.
        switch (view.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.ll_message_type_share_button:  //分享类
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", MessageEnum.TYPE_0.getCode());
                Intent intent1 = new Intent(MessageTypeXActivity.this, SendMessageXActivity.class);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                // Closing the chooser after starting the send screen keeps it out of the back
                // stack.
                finish();
                break;
            case R.id.ll_message_type_notice_button:  //通知类
                Bundle bundle2 = new Bundle();
                // The notice row passes TYPE_1, while the share row passes TYPE_0.
                bundle2.putString("type", MessageEnum.TYPE_1.getCode());
                Intent intent2 = new Intent(MessageTypeXActivity.this, SendMessageXActivity.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
