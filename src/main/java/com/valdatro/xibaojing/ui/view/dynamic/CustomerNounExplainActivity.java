/*
 * Shows a fixed three-paragraph explanation of one customer metric, chosen by the "title" extra,
 * with that title in the header and a back image that closes the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;

/**
 * 顾客指标名词解释
 */
public class CustomerNounExplainActivity extends BaseActivity {
    @BindView(R.id.ac_order_form_consume_cross_go)
    ImageView mReturn;
    @BindView(R.id.tv_title)
    TextView mTitleName;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;

    /**
     * Title passed in the Intent; it is both shown in the header and used to pick the texts.
     */
    private String title;

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_noun_explain;
    }

    @Override
    protected void initView() {
        // A missing extra yields null, which shows an empty header and matches none of the cases
        // in initUI.
        title = getIntent().getStringExtra("title");
        mTitleName.setText(title);
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initUI(title);
    }

    /**
     * Each recognised title sets its three string resources; any other title leaves the paragraphs
     * as the layout defines them.
     */
    private void initUI(String title) {
        if ("客流".equals(title)) {
            tvContent1.setText(R.string.keliu_content1);
            tvContent2.setText(R.string.keliu_content2);
            tvContent3.setText(R.string.keliu_content3);
        } else if ("客人".equals(title)) {
            tvContent1.setText(R.string.keren_content1);
            tvContent2.setText(R.string.keren_content2);
            tvContent3.setText(R.string.keren_content3);
        } else if ("新客".equals(title)) {
            tvContent1.setText(R.string.xinke_content1);
            tvContent2.setText(R.string.xinke_content2);
            tvContent3.setText(R.string.xinke_content3);
        }
    }
}
