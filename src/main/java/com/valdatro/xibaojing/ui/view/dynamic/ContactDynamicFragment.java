/*
 * Shows the contacts screen: initView sets the title, hides the back button and asks for the
 * call-phone permission, and initData attaches a tab strip to a view pager. Permission results are
 * forwarded to PermissionHelper under request code CALL_PHONE_PERMISSION, which dispatches them to
 * the annotated fail or success method.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ContactDynamicActivityVpAdapter;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.permission.PermissionFail;
import com.valdatro.xibaojing.permission.PermissionHelper;
import com.valdatro.xibaojing.permission.PermissionSucceed;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

public class ContactDynamicFragment extends BaseFragment {
    public ContactDynamicActivityVpAdapter mAdapter;
    /**
     * Request code shared by the permission request and both annotated callbacks.
     */
    public static final int CALL_PHONE_PERMISSION = 0;

    /**
     * These fields are package-private so the view binding class can assign them.
     */
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.pst_ac_contact_dynamic_page)
    PagerSlidingTabFixedWidth mTab;
    @BindView(R.id.pst_ac_contact_dynamic_view_pager)
    NoScrollViewPager mViewPager;

    /**
     * On denial, the same permission is requested again.
     */
    @PermissionFail(requestCode = CALL_PHONE_PERMISSION)
    private void fail() {
        PermissionHelper.with(getActivity()).requestCode(CALL_PHONE_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE).request();    }

    @PermissionSucceed(requestCode = CALL_PHONE_PERMISSION)
    private void success() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results along with the rationale text; the annotated methods run for code
        // CALL_PHONE_PERMISSION.
        PermissionHelper.requestPermissionsResult(this, CALL_PHONE_PERMISSION, permissions, "拨打电话的权限");
    }

    @Override
    protected void initView() {
        mTitleName.setText("通讯录");
        mReturn.setVisibility(View.GONE);
        PermissionHelper.with(getActivity()).requestCode(CALL_PHONE_PERMISSION).requestPermission(Manifest.permission.CALL_PHONE).request();    }

    @Override
    protected void initData() {
        // Pages are managed by this fragment's child fragment manager.
        mAdapter = new ContactDynamicActivityVpAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTab.setViewPager(mViewPager);
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_contact_dynamic;
    }
}
