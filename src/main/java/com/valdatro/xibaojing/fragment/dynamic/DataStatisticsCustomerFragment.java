/*
 * Shows a two-tab switcher, one tab for new customers and one for old, each backed by its own
 * child DataStatisticsNewCustomerFragment in one container. onCreateView reads the arguments,
 * takes back any children the child fragment manager restored by tag, and has initView give each
 * child those values plus its newOrOld flag. Tab clicks call setFragmentAndBg, which builds one
 * transaction that hides the visible child and adds the chosen one on first use. The same
 * transaction shows the chosen child and recolours the tab labels and underlines. The new-customer
 * tab is selected when the view is built.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;

/**
 * 客人：新客/老客
 */
public class DataStatisticsCustomerFragment extends VisitingBaseFragment {
    private View rootView;
    /**
     * Copied from the arguments in onCreateView; stays 0 when no arguments were set.
     */
    private int dataType = 0;
    private int newOrOld = 2;
    private String userId, userName, storeId;
    private UserTable mUserTable;
    private RelativeLayout rlNewCustomer, rlOldCustomer;
    private TextView tvNewCustomer, tvOldCustomer;
    private View lineNewCustomer, lineOldCustomer;
    /**
     * The child fragment manager, assigned in onCreateView and used by every setFragmentAndBg
     * call.
     */
    private FragmentManager fragmentManager;
    /**
     * The transaction built by the current setFragmentAndBg call. hideFragment and addFragment
     * append their operations to it, so they run only after it is begun there.
     */
    private FragmentTransaction mTransaction;
    /**
     * Both tabs use DataStatisticsNewCustomerFragment and differ only in the newOrOld argument: 2
     * for new customers, 1 for old ones. The instances are created once with this fragment, or taken
     * back from the child fragment manager after recreation, and are reused on every tab switch.
     */
    private DataStatisticsNewCustomerFragment newCustomerFragment = new DataStatisticsNewCustomerFragment();
    private DataStatisticsNewCustomerFragment oldCustomerFragment = new DataStatisticsNewCustomerFragment();
    /**
     * Tags given when children are added. onCreateView looks them up to reuse restored instances,
     * so both places must use the same strings.
     */
    private static final String TAG_NEW_CUSTOMER = "tag_new_customer";
    private static final String TAG_OLD_CUSTOMER = "tag_old_customer";
    private int selectType = 0;
    FrameLayout fragmentContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_data_statistics_customer, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt without a default returns 0 for a missing key, and the string reads fall back
            // to empty strings.
            dataType = bundle.getInt("dataType");
            selectType = bundle.getInt("selectType", 0);
            userId = bundle.getString("userId", "");
            storeId = bundle.getString("storeId", "");
            userName = bundle.getString("userName", "");
        }
        // Restored children are matched by tag and class. If none is found, the instances created
        // with the fields are kept.
        if (isAdded()) {
            fragmentManager = getChildFragmentManager();
            Fragment restoredNew = fragmentManager.findFragmentByTag(TAG_NEW_CUSTOMER);
            if (restoredNew instanceof DataStatisticsNewCustomerFragment) {
                newCustomerFragment = (DataStatisticsNewCustomerFragment) restoredNew;
            }
            Fragment restoredOld = fragmentManager.findFragmentByTag(TAG_OLD_CUSTOMER);
            if (restoredOld instanceof DataStatisticsNewCustomerFragment) {
                oldCustomerFragment = (DataStatisticsNewCustomerFragment) restoredOld;
            }
        }
        initView(rootView);
        return rootView;
    }

    private void initView(View view) {
        rlNewCustomer = view.findViewById(R.id.rl_new_customer);
        tvNewCustomer = view.findViewById(R.id.tv_new_customer);
        lineNewCustomer = view.findViewById(R.id.line_new_customer);

        rlOldCustomer = view.findViewById(R.id.rl_old_customer);
        tvOldCustomer = view.findViewById(R.id.tv_old_customer);
        lineOldCustomer = view.findViewById(R.id.line_old_customer);
        fragmentContainer = view.findViewById(R.id.fragment_container);

        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        // Selects the first tab before the bundles below are set. commit only schedules the
        // transaction, so the children are attached after this method returns, when both bundles
        // are already in place.
        setFragmentAndBg(1);

        Bundle bundleNew = new Bundle();
        bundleNew.putInt("dataType", dataType);
        // The two bundles carry the same four values and differ only in newOrOld.
        bundleNew.putInt("newOrOld", 2);
        bundleNew.putString("userId", userId);
        bundleNew.putString("storeId", storeId);
        bundleNew.putString("userName", userName);
        newCustomerFragment.setArguments(bundleNew);


        Bundle bundleOld = new Bundle();
        bundleOld.putInt("newOrOld", 1);
        bundleOld.putInt("dataType", dataType);
        bundleOld.putString("userId", userId);
        bundleOld.putString("storeId", storeId);
        bundleOld.putString("userName", userName);
        oldCustomerFragment.setArguments(bundleOld);

        rlNewCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragmentAndBg(1);
            }
        });
        rlOldCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFragmentAndBg(2);
            }
        });

    }

    /**
     * Position 1 selects the new tab and 2 the old one. Any other value only hides the children
     * and commits, leaving the tab colours unchanged. For example, tapping the old tab passes 2:
     * the visible new child is hidden, and the old child is added under TAG_OLD_CUSTOMER on its
     * first use and shown. The labels then swap colours.
     */
    private void setFragmentAndBg(int position) {
        mTransaction = fragmentManager.beginTransaction();
        hideFragment();
        switch (position) {
            case 1:
                addFragment(newCustomerFragment);
                mTransaction.show(newCustomerFragment);
                tvNewCustomer.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                lineNewCustomer.setVisibility(View.VISIBLE);

                tvOldCustomer.setTextColor(getActivity().getResources().getColor(R.color.color_gray3));
                lineOldCustomer.setVisibility(View.INVISIBLE);
                break;
            case 2:
                addFragment(oldCustomerFragment);
                mTransaction.show(oldCustomerFragment);
                tvNewCustomer.setTextColor(getActivity().getResources().getColor(R.color.color_gray3));
                lineNewCustomer.setVisibility(View.INVISIBLE);

                tvOldCustomer.setTextColor(getActivity().getResources().getColor(R.color.color_status_bar));
                lineOldCustomer.setVisibility(View.VISIBLE);
                break;
        }
        mTransaction.commit();
    }

    private void hideFragment() {
        // isHidden is false for a child that was never added, so that child is queued for hiding
        // too. Operations run in order, so the later add and show in the same transaction still
        // leave the chosen child visible.
        if (newCustomerFragment != null && !newCustomerFragment.isHidden()) {
            mTransaction.hide(newCustomerFragment);
        }
        if (oldCustomerFragment != null && !oldCustomerFragment.isHidden()) {
            mTransaction.hide(oldCustomerFragment);
        }
    }

    private void addFragment(Fragment fragment) {
        // Adding an already added fragment fails, so each tab's child is added only on its first
        // selection. The tag is chosen by identity: any fragment that is not newCustomerFragment
        // gets TAG_OLD_CUSTOMER.
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.fragment_container, fragment,
                    fragment == newCustomerFragment ? TAG_NEW_CUSTOMER : TAG_OLD_CUSTOMER);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab views this class uses are looked up in initView with findViewById, not through
        // this bind.
        ButterKnife.bind(this, view);
    }


}
