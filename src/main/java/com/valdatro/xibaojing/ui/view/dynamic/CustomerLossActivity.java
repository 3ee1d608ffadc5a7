/*
 * Hosts two tabs in one container, an other-store customer list and a customer-loss list, and
 * switches between them by hiding one fragment and showing or adding the other. The "fromType"
 * extra picks the starting tab ("1" for customer loss, "0" or no value for other store), and
 * clicks on the tab rows switch it afterwards. Both fragments are created only when first needed,
 * kept in fields and reused, while each tab title's text color and underline mark the tab in view.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.fragment.dynamic.CustomerLossFragment;
import com.valdatro.xibaojing.fragment.dynamic.OtherStoreCustomerFragment;
import com.valdatro.xibaojing.utils.StringUtils;

/**
 * 顾客流失
 */
public class CustomerLossActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_other_store)
    TextView tvOtherStore;
    @BindView(R.id.line_other_store)
    View lineOtherStore;
    @BindView(R.id.rl_other_store)
    RelativeLayout rlOtherStore;
    @BindView(R.id.tv_customer_loss)
    TextView tvCustomerLoss;
    @BindView(R.id.line_customer_loss)
    View lineCustomerLoss;
    @BindView(R.id.rl_customer_loss)
    RelativeLayout rlCustomerLoss;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Taken when the activity object is built; every transaction here comes from it.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Null until first shown, or until initView finds one already held by the fragment manager.
     */
    OtherStoreCustomerFragment otherStoreCustomerFragment;
    CustomerLossFragment customerLossFragment;

    /**
     * Starting tab; stays "0" when the extra is missing or empty.
     */
    private String fromType = "0";

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_loss;
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fromType"))) {
            fromType = getIntent().getStringExtra("fromType");
        }
        // After the activity is recreated the fragment manager may already hold these fragments;
        // picking them up here keeps a second copy from being added on top.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof CustomerLossFragment) {
                customerLossFragment = (CustomerLossFragment) fragment;
            } else if (fragment instanceof OtherStoreCustomerFragment) {
                otherStoreCustomerFragment = (OtherStoreCustomerFragment) fragment;
            }
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A fromType other than "1" or "0" changes no tab and commits an empty transaction,
        // leaving the container blank until a tab is clicked.
        if ("1".equals(fromType)) {
            tvCustomerLoss.setTextColor(getResources().getColor(R.color.color_status_bar));
            lineCustomerLoss.setVisibility(View.VISIBLE);
            tvOtherStore.setTextColor(getResources().getColor(R.color.color_gray3));
            lineOtherStore.setVisibility(View.GONE);
            if (otherStoreCustomerFragment != null) {
                fragmentTransaction.hide(otherStoreCustomerFragment);
            }

            if (customerLossFragment == null) {
                customerLossFragment = new CustomerLossFragment();
                    fragmentTransaction.add(R.id.fragment_container, customerLossFragment);
                } else {
                    fragmentTransaction.show(customerLossFragment);
                }
            } else if ("0".equals(fromType)) {
                tvCustomerLoss.setTextColor(getResources().getColor(R.color.color_gray3));
                lineCustomerLoss.setVisibility(View.GONE);
                tvOtherStore.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineOtherStore.setVisibility(View.VISIBLE);
                if (customerLossFragment != null) {
                    fragmentTransaction.hide(customerLossFragment);
                }
                if (otherStoreCustomerFragment == null) {
                    otherStoreCustomerFragment = new OtherStoreCustomerFragment();
                    fragmentTransaction.add(R.id.fragment_container, otherStoreCustomerFragment);
                } else {
                    fragmentTransaction.show(otherStoreCustomerFragment);
                }
            }
            // One commit covers whichever branch ran; click listeners are set only after the
            // starting tab is in place.
            fragmentTransaction.commit();
            initEvent();
        }

    private void initEvent() {
        llBack.setOnClickListener(this);
        rlOtherStore.setOnClickListener(this);
        rlCustomerLoss.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun on every click but committed only in the two tab cases; a double
        // click or the back row leaves it uncommitted, so the container does not change.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Same steps as the "0" start: title colors and underline move to the other-store tab,
            // the loss fragment is hidden, and the other-store fragment is added the first time
            // and shown after that.
            case R.id.rl_other_store:
                tvCustomerLoss.setTextColor(getResources().getColor(R.color.color_gray3));
                lineCustomerLoss.setVisibility(View.GONE);
                tvOtherStore.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineOtherStore.setVisibility(View.VISIBLE);
                if (customerLossFragment != null) {
                    fragmentTransaction.hide(customerLossFragment);
                }
                if (otherStoreCustomerFragment == null) {
                    otherStoreCustomerFragment = new OtherStoreCustomerFragment();
                    fragmentTransaction.add(R.id.fragment_container, otherStoreCustomerFragment);
                } else {
                    fragmentTransaction.show(otherStoreCustomerFragment);
                }
                fragmentTransaction.commit();
                break;
            // Mirror of the case above for the customer-loss tab.
            case R.id.rl_customer_loss:
                tvCustomerLoss.setTextColor(getResources().getColor(R.color.color_status_bar));
                lineCustomerLoss.setVisibility(View.VISIBLE);
                tvOtherStore.setTextColor(getResources().getColor(R.color.color_gray3));
                lineOtherStore.setVisibility(View.GONE);
                if (otherStoreCustomerFragment != null) {
                    fragmentTransaction.hide(otherStoreCustomerFragment);
                }

                if (customerLossFragment == null) {
                    customerLossFragment = new CustomerLossFragment();
                    fragmentTransaction.add(R.id.fragment_container, customerLossFragment);
                } else {
                    fragmentTransaction.show(customerLossFragment);
                }
                fragmentTransaction.commit();
                break;
            default:
                break;
        }
    }
    }
