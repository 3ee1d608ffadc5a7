/*
 * Hosts DataStatisticsAllStaffFragment in fragment_container and passes the intent extras on to it
 * as fragment arguments. The title comes from dataType. If the fragment manager already holds a
 * staff fragment, that instance is reused, so the container never gets a second copy. The right
 * header button opens DataStatisticsActivity.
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
import com.valdatro.xibaojing.fragment.dynamic.DataStatisticsAllStaffFragment;

public class DataStatisticsCheckStaffActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * The field initializer runs when the activity is constructed, before initView.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private FragmentTransaction mTransaction;

    /**
     * initView replaces this instance when the manager already holds a restored one.
     */
    private DataStatisticsAllStaffFragment staffFragment = new DataStatisticsAllStaffFragment();

    private int dataType;
    private int selectType;
    private String storeId;
    private String isPrinc;
    private String storeName;
    private String selectTypeName;

    @Override
    protected int initContentView() {
        return R.layout.activity_data_statistics_check_store_staff;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both int extras default to 0 when absent, and the string extras are null when absent.
        dataType = getIntent().getIntExtra("dataType", 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        storeId = getIntent().getStringExtra("storeId");
        isPrinc = getIntent().getStringExtra("isPrinc");
        storeName = getIntent().getStringExtra("storeName");
        selectTypeName = getIntent().getStringExtra("selectTypeName");
        // After the activity is recreated, the manager can already hold the fragment. Reusing it
        // lets the isAdded check in addFragment skip a duplicate add.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof DataStatisticsAllStaffFragment) staffFragment = (DataStatisticsAllStaffFragment) f;
        }

        // Values 0 and 1 each get their own title. Any other value falls back to the same generic
        // title that DataStatisticsActivity uses.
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

        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putInt("selectType", selectType);
        bundle.putString("storeId", storeId);
        bundle.putString("isPrinc", isPrinc);
        bundle.putString("storeName", storeName);
        bundle.putString("selectTypeName", selectTypeName);
        // Arguments are set before the transaction commits, so the fragment has them when it is
        // created.
        staffFragment.setArguments(bundle);

        // The transaction must be started before addFragment, because addFragment writes into
        // mTransaction.
        mTransaction = fragmentManager.beginTransaction();
        addFragment(staffFragment);
        // show is applied whether or not add ran, so a reused fragment is made visible too.
        mTransaction.show(staffFragment);
        mTransaction.commit();

        btnRight.setText("其他活动");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new DataStatisticsActivity on top of this screen rather than closing
                // this one.
                startActivity(new Intent(DataStatisticsCheckStaffActivity.this, DataStatisticsActivity.class));
            }
        });
    }

    private void addFragment(Fragment fragment) {
        // Adds the fragment only if it is not already attached, keeping one copy in the container.
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.fragment_container, fragment);
        }
    }
}
