/*
 * Shows the topic-picking screen: it sets the title bar, makes the back button close the activity,
 * and places a JaguarBaoTopicXFragment in the container, which does the listing and the selection
 * itself.
 */
package com.valdatro.xibaojing.ui.view.jaguarbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.fragment.jaguarbao.JaguarBaoTopicXFragment;

/**
 * 发捷报--选择话题：装入话题列表页，选中或新建的话题由列表页以结果码5交回发捷报页。
 */
public class TopicListXActivity extends BaseActivity {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_topic_list;
    }

    @Override
    protected void initView() {
        mTitleName.setText("选择话题");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only when the container is empty, so a fragment the system
        // restored after recreation is not covered by a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_topic_list_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_topic_list_container, new JaguarBaoTopicXFragment())
                    .commit();
        }
    }
}
