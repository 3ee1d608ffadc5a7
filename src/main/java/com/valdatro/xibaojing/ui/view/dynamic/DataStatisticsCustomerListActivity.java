/*
 * Hosts DataStatisticsCustomerFragment in fragment_container and passes the intent's dataType,
 * userId, storeId and userName to it as arguments. The title comes from dataType. If the fragment
 * manager already holds a customer fragment, that instance is reused so it is not added twice. The
 * right header button opens DataStatisticsActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.fragment.dynamic.DataStatisticsCustomerFragment;

public class DataStatisticsCustomerListActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * The field initializer runs when the activity is constructed, before initView.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private FragmentTransaction mTransaction;

    private DataStatisticsCustomerFragment customerFragment = new DataStatisticsCustomerFragment();

    private int dataType;
    private String userId;
    private String storeId;
    private String userName;

    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.activity_data_statistics_customer_list;
    }


    @Override
    protected void initView() {
        super.initView();
        // dataType defaults to 0 when absent, and the three string extras are null when absent.
        dataType = getIntent().getIntExtra("dataType", 0);
        userId = getIntent().getStringExtra("userId");
        storeId = getIntent().getStringExtra("storeId");
        userName = getIntent().getStringExtra("userName");

        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // After the activity is recreated, the manager can already hold the fragment. Reusing it
        // lets the isAdded check in addFragment skip a duplicate add.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof DataStatisticsCustomerFragment) customerFragment = (DataStatisticsCustomerFragment) f;
        }

        // Values 0 and 1 each get their own title. Any other value falls back to the generic
        // statistics title.
        if (dataType == 0) {
            textHeadTitle.setText("赠送新人券");
        } else if (dataType == 1) {
            textHeadTitle.setText("助力秒杀");
        } else {
            textHeadTitle.setText("数据统计");
        }

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnRight.setText("其他活动");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new DataStatisticsActivity on top of this screen rather than closing
                // this one.
                startActivity(new Intent(DataStatisticsCustomerListActivity.this, DataStatisticsActivity.class));
            }
        });

        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("userId", userId);
        bundle.putString("storeId", storeId);
        bundle.putString("userName", userName);
        // Arguments are set before the transaction commits, so the fragment has them when it is
        // created.
        customerFragment.setArguments(bundle);

        // The transaction must be started before addFragment, which writes into it. show runs
        // whether or not add ran, so a reused fragment is made visible too.
        mTransaction = fragmentManager.beginTransaction();
        addFragment(customerFragment);
        mTransaction.show(customerFragment);
        mTransaction.commit();
    }

    private void addFragment(Fragment fragment) {
        // Adds the fragment only if it is not already attached, keeping one copy in the container.
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.fragment_container, fragment);
        }
    }
}
