/*
 * Hosts the contacts screen: it sets the title, makes the back button finish the activity, and
 * places a ContactDynamicFragment in the container, which provides the list itself.
 */
package com.valdatro.xibaojing.ui.view.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.ui.view.dynamic.ContactDynamicFragment;

/**
 * 我的--通讯录：在容器中放入通讯录页面（同事、部门、群组）。
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected int initContentView() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        textHeadTitle.setText("通讯录");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adding only to an empty container avoids a duplicate fragment after the activity is
        // recreated and the fragment manager restores the old one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ContactDynamicFragment())
                    .commit();
        }
    }
}
