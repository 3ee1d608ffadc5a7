/*
 * Shows data statistics for one campaign type on a two-tab screen. Both tabs' fragments sit in one
 * container and are switched by hiding and showing, not by replacing. initView reads the type and
 * store count from the intent, reuses any fragments the FragmentManager restored, picks the first
 * tab's fragment from the user's role code, gives each fragment its arguments, and opens the first
 * tab. Every tab switch runs setFragmentAndBg, which opens a transaction in mTransaction, lets
 * hideFragment and addFragment queue operations on it, and then commits it.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.fragment.dynamic.DataStatisticsAllStaffFragment;
import com.valdatro.xibaojing.fragment.dynamic.DataStatisticsAllStoreFragment;
import com.valdatro.xibaojing.fragment.dynamic.DataStatisticsCustomerFragment;
import com.valdatro.xibaojing.utils.StringUtils;

public class DataStatisticsTabActivity extends BaseActivity implements View.OnClickListener {
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Two instances of one fragment class back different tabs: this one backs the second tab with
     * isPrinc "y", and the next one backs the first tab with isPrinc "n". They are told apart by
     * the tags set in addFragment.
     */
    private DataStatisticsAllStoreFragment dataStatisticsAllStoreFragment = new DataStatisticsAllStoreFragment();
    private DataStatisticsAllStoreFragment dataStatisticsScopeFragment = new DataStatisticsAllStoreFragment();
    private DataStatisticsAllStaffFragment dataStatisticsAllStaffFragment = new DataStatisticsAllStaffFragment();//全部店员
    private DataStatisticsCustomerFragment dataStatisticsCustomerFragment = new DataStatisticsCustomerFragment();
    private FragmentTransaction mTransaction;
    private int dataType;//0：赠送新人券，1：助力秒杀，其他：数据统计
    private UserTable mUserTable;
    /**
     * Store count from the intent, 0 when absent. For role "2", a value above 1 (for example 2.0)
     * makes the first tab use the scope fragment, while 1.0 or 0 selects the staff fragment.
     */
    private float storeNum;

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.img_scope)
    ImageView imgScope;
    @BindView(R.id.ll_scope)
    LinearLayout llScope;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.ll_all_store)
    LinearLayout llAllStore;
    @BindView(R.id.ll_tab_root)
    LinearLayout llTabRoot;

    @Override
    protected int initContentView() {
        return R.layout.activity_data_statistics_tab;
    }

    @Override
    protected void initView() {
        super.initView();
        dataType = getIntent().getIntExtra("dataType", 0);
        storeNum = getIntent().getFloatExtra("storeNum", 0.0f);
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // After the activity is recreated, the FragmentManager already holds the fragments added
        // earlier. The freshly built field values are swapped for those instances so that hide and
        // show act on the fragments actually in the container. The two all-store instances share a
        // class, so they are matched by tag; the staff and customer fragments are matched by
        // class.
        for (Fragment f : fragmentManager.getFragments()) {
            if ("scope".equals(f.getTag())) dataStatisticsScopeFragment = (DataStatisticsAllStoreFragment) f;
            if ("allStore".equals(f.getTag())) dataStatisticsAllStoreFragment = (DataStatisticsAllStoreFragment) f;
            if (f instanceof DataStatisticsAllStaffFragment) dataStatisticsAllStaffFragment = (DataStatisticsAllStaffFragment) f;
            if (f instanceof DataStatisticsCustomerFragment) dataStatisticsCustomerFragment = (DataStatisticsCustomerFragment) f;
        }
        if (dataType == 0) {
            textHeadTitle.setText("赠送新人券");
        } else if (dataType == 1) {
            textHeadTitle.setText("助力秒杀");
        } else {
            textHeadTitle.setText("数据统计");
        }
        btnRight.setText("其他活动");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DataStatisticsTabActivity.this, DataStatisticsActivity.class));
            }
        });
        // commit only schedules the transaction, so the arguments set below are in place before
        // the fragments are created.
        setFragmentAndBg(1);
        // The second tab's fragment gets isPrinc "y" whatever the role.
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putString("isPrinc", "y");
        dataStatisticsAllStoreFragment.setArguments(bundle);

        // Roles "1" and "2" with more than one store use the scope fragment. Roles "2" with at
        // most one store and "3" use the staff fragment. Role "4" uses the customer fragment,
        // which also gets the user's id, department id as store id, and name. Any other code sets
        // no first-tab arguments. This chain must pick the same fragment per role as case 1 of
        // setFragmentAndBg.
        if ("1".equals(mUserTable.getXbrole())) {
            Bundle tabOneBundle = new Bundle();
            tabOneBundle.putInt("dataType", dataType);
            tabOneBundle.putString("isPrinc", "n");
            dataStatisticsScopeFragment.setArguments(tabOneBundle);
        } else if ("2".equals(mUserTable.getXbrole())) {
            if (storeNum > 1) {
                Bundle tabOneBundle = new Bundle();
                tabOneBundle.putInt("dataType", dataType);
                tabOneBundle.putString("isPrinc", "n");
                dataStatisticsScopeFragment.setArguments(tabOneBundle);
            } else {
                Bundle tabOneBundle = new Bundle();
                tabOneBundle.putInt("dataType", dataType);
                tabOneBundle.putString("isPrinc", "n");
                dataStatisticsAllStaffFragment.setArguments(tabOneBundle);
            }
        } else if ("3".equals(mUserTable.getXbrole())) {
            Bundle tabOneBundle = new Bundle();
            tabOneBundle.putInt("dataType", dataType);
            tabOneBundle.putString("isPrinc", "n");
            dataStatisticsAllStaffFragment.setArguments(tabOneBundle);
        } else if ("4".equals(mUserTable.getXbrole())) {
            Bundle tabOneBundle = new Bundle();
            tabOneBundle.putInt("dataType", dataType);
            tabOneBundle.putString("isPrinc", "n");
            tabOneBundle.putString("userId", mUserTable.getId());
            tabOneBundle.putString("storeId", mUserTable.getDepartmentId());
            tabOneBundle.putString("userName", mUserTable.getUsername());
            dataStatisticsCustomerFragment.setArguments(tabOneBundle);
        }
        initEvent();
    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        llScope.setOnClickListener(this);
        llAllStore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when StringUtils.isDoubleClick reports a repeated tap, so a fast double
        // tap does not queue two switches or finish twice.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.ll_scope:
                setFragmentAndBg(1);
                break;
            case R.id.ll_all_store:
                setFragmentAndBg(2);
                break;
        }
    }

    /**
     * Position 1 shows the role-dependent first tab and position 2 shows the all-store fragment;
     * any other value only hides fragments. The icons mark the selected tab: colored scope and
     * gray store for 1, the reverse for 2.
     */
    private void setFragmentAndBg(int position) {
        mTransaction = fragmentManager.beginTransaction();
        // Hides go into the same transaction as the show below, so the switch takes effect in one
        // step at commit.
        hideFragment();
        switch (position) {
            case 1:
                if ("1".equals(mUserTable.getXbrole())) {
                    addFragment(dataStatisticsScopeFragment);
                    mTransaction.show(dataStatisticsScopeFragment);
                    imgScope.setImageResource(R.drawable.icon_data_statistics_scope);
                    imgStore.setImageResource(R.drawable.icon_data_statistics_store_gray);
                } else if ("2".equals(mUserTable.getXbrole())) {
                    if (storeNum > 1) {
                        addFragment(dataStatisticsScopeFragment);
                        mTransaction.show(dataStatisticsScopeFragment);
                        imgScope.setImageResource(R.drawable.icon_data_statistics_scope);
                        imgStore.setImageResource(R.drawable.icon_data_statistics_store_gray);
                    } else {
                        addFragment(dataStatisticsAllStaffFragment);
                        mTransaction.show(dataStatisticsAllStaffFragment);
                        imgScope.setImageResource(R.drawable.icon_data_statistics_scope);
                        imgStore.setImageResource(R.drawable.icon_data_statistics_store_gray);
                    }
                } else if ("3".equals(mUserTable.getXbrole())) {
                    addFragment(dataStatisticsAllStaffFragment);
                    mTransaction.show(dataStatisticsAllStaffFragment);
                    imgScope.setImageResource(R.drawable.icon_data_statistics_scope);
                    imgStore.setImageResource(R.drawable.icon_data_statistics_store_gray);
                } else if ("4".equals(mUserTable.getXbrole())) {
                    addFragment(dataStatisticsCustomerFragment);
                    mTransaction.show(dataStatisticsCustomerFragment);
                    imgScope.setImageResource(R.drawable.icon_data_statistics_scope);
                    imgStore.setImageResource(R.drawable.icon_data_statistics_store_gray);
                }
                break;
            case 2:
                addFragment(dataStatisticsAllStoreFragment);
                mTransaction.show(dataStatisticsAllStoreFragment);
                imgScope.setImageResource(R.drawable.icon_data_statistics_scope_gray);
                imgStore.setImageResource(R.drawable.icon_data_statistics_store);
                break;
        }
        // Nothing reaches the screen before this commit; the next call replaces mTransaction with
        // a new transaction.
        mTransaction.commit();
    }

    /**
     * Queues a hide for each of the four fragments not already hidden. It must run between
     * beginTransaction and commit in setFragmentAndBg, because it writes into mTransaction.
     */
    private void hideFragment() {
        if (dataStatisticsScopeFragment != null && !dataStatisticsScopeFragment.isHidden()) {
            mTransaction.hide(dataStatisticsScopeFragment);
        }
        if (dataStatisticsAllStoreFragment != null && !dataStatisticsAllStoreFragment.isHidden()) {
            mTransaction.hide(dataStatisticsAllStoreFragment);
        }
        if (dataStatisticsAllStaffFragment != null && !dataStatisticsAllStaffFragment.isHidden()) {
            mTransaction.hide(dataStatisticsAllStaffFragment);
        }
        if (dataStatisticsCustomerFragment != null && !dataStatisticsCustomerFragment.isHidden()) {
            mTransaction.hide(dataStatisticsCustomerFragment);
        }
    }

    /**
     * Adds a fragment to the container only once; later switches just show it. The scope and
     * all-store fragments get the tags "scope" and "allStore" that initView's restore loop looks
     * for. The staff and customer fragments get no tag and are found there by class instead.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.fragment_container, fragment, fragment == dataStatisticsScopeFragment ? "scope"
                    : fragment == dataStatisticsAllStoreFragment ? "allStore" : null);
        }
    }
}
