/*
 * Switches between two child fragments inside frame_layout using the operation and customer tabs,
 * and provides buttons that open the customer file and customer search screens. setFragmentAndBg
 * opens one transaction and stores it in mTransaction; hideFragment and addFragment add steps to
 * that transaction before it is committed, so they work only inside that method. Both child
 * fragments are created with this fragment, added the first time they are shown, and hidden or
 * shown afterwards. The customer tab is selected when the view is built.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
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
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSearchNewActivity;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerUnitProjectFileActivity;

/**
 * 运营与客户切换界面
 */
public class CustomerOperationFragment extends BaseFragment {

    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.ll_customer_file)
    LinearLayout llCustomerFile;
    @BindView(R.id.ll_no_permissions)
    LinearLayout llNoPermissions;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_search_customer)
    ImageView ivSearchCustomer;
    @BindView(R.id.iv_customer_file)
    ImageView ivCustomerFile;

    private FragmentManager fragmentManager;
    private FragmentTransaction mTransaction;
    /**
     * Each child instance is reused on every tab switch instead of being rebuilt, so its state
     * survives switching.
     */
    private OperationFragment operationFragment = new OperationFragment();
    private CustomerFragment customerFragment = new CustomerFragment();

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_operation;
    }

    @Override
    protected void initView() {
        super.initView();

        if (isAdded()) {
            // Uses the child manager so the tab fragments are nested in this fragment's own
            // frame_layout.
            fragmentManager = getChildFragmentManager();
        }
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragmentAndBg(1);
            }
        });
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragmentAndBg(2);
            }
        });

        ivCustomerFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CustomerUnitProjectFileActivity.class));
            }
        });

        ivSearchCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //客户搜索
                Intent intent = new Intent(getActivity(), CustomerSearchNewActivity.class);
                // The search screen gets a fixed type string and empty content.
                intent.putExtra("goToCustomerSearchActivityType", "CustomerListActivity");
                intent.putExtra("goToCustomerSearchActivityContent","");
                startActivity(intent);
            }
        });
        // The customer tab is selected first.
        setFragmentAndBg(2);
    }

    /**
     * 根据点击的按钮加载fragment
     */
    private void setFragmentAndBg(int i) {
        // hideFragment and addFragment both read mTransaction, so it must be set before they are
        // called.
        mTransaction = fragmentManager.beginTransaction();
        // Both fragments are hidden first, so only the fragment shown below is visible.
        hideFragment(); //将所有fragment都隐藏掉
        // A value other than 1 or 2 only hides; for example, 3 commits a transaction that leaves
        // both fragments hidden.
        switch (i) {
            case 1:
                addFragment(operationFragment); //添加fragment到事务
                mTransaction.show(operationFragment); //显示fragment
                tvOperation.setTextColor(getActivity().getResources().getColor(R.color.white));
                // The selected tab is drawn at 18sp in white and the other tab at 14sp in
                // white_ad.
                tvOperation.setTextSize(18);
                tvCustomer.setTextColor(getActivity().getResources().getColor(R.color.white_ad));
                tvCustomer.setTextSize(14);
                break;
            case 2:
                addFragment(customerFragment);
                mTransaction.show(customerFragment);
                tvOperation.setTextColor(getActivity().getResources().getColor(R.color.white_ad));
                tvOperation.setTextSize(14);
                tvCustomer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvCustomer.setTextSize(18);
                break;
        }
        // Nothing in the transaction takes effect until this commit.
        mTransaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     */
    private void hideFragment() {
        // Only fragments that are visible are hidden, so no redundant hide step is queued.
        if (null != operationFragment && !operationFragment.isHidden()) {
            mTransaction.hide(operationFragment);
        }
        if (null != customerFragment && !customerFragment.isHidden()) {
            mTransaction.hide(customerFragment);
        }
    }

    /**
     * 将需要加载的fragment添加到FragmentTransaction,这样才能加载
     */
    private void addFragment(Fragment fragment) {
        // A fragment is added only once; adding the same fragment to the manager a second time
        // would make FragmentManager throw.
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.frame_layout, fragment);
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
