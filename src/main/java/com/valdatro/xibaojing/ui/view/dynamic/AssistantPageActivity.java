/*
 * Shows the assistant lists for one page type as swipeable tabs and fetches each tab's list
 * through the presenter. initView reads the page type, staff, store and store-type extras, sets
 * the title, and binds the pager adapter to the tab strip. A request goes out in onResume and on
 * every tab change. Each request carries a category id of two digits or more: page type plus one,
 * then tab index plus one. onGetAssistantList receives the reply and posts it as a sticky EventBus
 * event, tagged with page type and tab index, for the fragments to read.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantPageVpAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.AssistantPageBus;
import com.valdatro.xibaojing.listener.MyOnPageChangeListener;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantPageBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantPagePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantPageImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantPageView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

import org.greenrobot.eventbus.EventBus;

public class AssistantPageActivity extends BaseActivity implements View.OnClickListener, AssistantPageView {

    public UserTable mUserTable;

    public AssistantPagePresenter mPresenter;

    /**
     * Page type from the intent; it picks the title, the adapter's pages and the first digit of
     * every category id.
     */
    public Integer mAssistantPageType;

    public AssistantPageVpAdapter mViewPageAdapter;

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.pst_ac_assistant_page)
    PagerSlidingTabFixedWidth mTab;
    @BindView(R.id.pst_ac_assistant_page_view_pager)
    NoScrollViewPager mViewPager;

    /**
     * Staff and store filters; each is null when its extra is missing or empty and is then passed
     * on as null to the presenter.
     */
    public Integer mStaffId = null;
    public Integer mStoreId = null;
    /**
     * Passed unchanged with every list request; null if the extra is absent.
     */
    public String storeTypeCode;

    /**
     * Tab index used by onResume to rebuild the category id; reset to 0 on each initView.
     */
    public Integer tabPosition = 0;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mAssistantPageType = intent.getIntExtra("assistantPageType", AssistantPageVpAdapter.remindCustomerType);
        tabPosition = 0;
        // Integer.valueOf throws NumberFormatException if the extra is non-empty but not a whole
        // number; the store id below behaves the same.
        if (StringUtils.isEmpty(intent.getStringExtra("assistantStaffId"))) {
            mStaffId = null;
        } else {
            mStaffId = Integer.valueOf(intent.getStringExtra("assistantStaffId"));
        }
        if (StringUtils.isEmpty(intent.getStringExtra("assistantStoreId"))) {
            mStoreId = null;
        } else {
            mStoreId = Integer.valueOf(intent.getStringExtra("assistantStoreId"));
        }
        storeTypeCode = intent.getStringExtra("storeTypeCode");

        setTitleName(mAssistantPageType);

        // The user row is read once here, and its token is sent with every list request.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new AssistantPageImpl(this);
        // The adapter gets the page type so its pages match this screen, and the tab strip is
        // bound only after the pager has its adapter.
        mViewPageAdapter = new AssistantPageVpAdapter(getSupportFragmentManager(), mAssistantPageType);
        mViewPager.setAdapter(mViewPageAdapter);
        mTab.setViewPager(mViewPager);
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StringBuilder category_id = new StringBuilder();
        // Integer plus int is summed before the empty string is added, so page type 2 on tab 0
        // gives "3" then "1", making "31".
        category_id.append(mAssistantPageType + 1 + "");
        category_id.append(tabPosition + 1 + "");
        // Only page types 0 to 3 send a request and show the progress dialog; any other value
        // sends nothing.
        switch (mAssistantPageType) {
            case 0:
                mPresenter.getAssistantList(mUserTable.getToken(), mStaffId, mStoreId, category_id.toString(), "1", "20", storeTypeCode);
                startProgressDialog();
                break;
            case 1:
                mPresenter.getAssistantList(mUserTable.getToken(), mStaffId, mStoreId, category_id.toString(), "1", "20", storeTypeCode);
                startProgressDialog();
                break;
            case 2:
                mPresenter.getAssistantList(mUserTable.getToken(), mStaffId, mStoreId, category_id.toString(), "1", "20", storeTypeCode);
                startProgressDialog();
                break;
            case 3:
                mPresenter.getAssistantList(mUserTable.getToken(), mStaffId, mStoreId, category_id.toString(), "1", "20", storeTypeCode);
                startProgressDialog();
                break;
        }
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mTab.setOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // tabPosition is stored so that onResume asks for this tab again.
                tabPosition = position;
                // Same category formula as onResume; no progress dialog is shown for a tab switch.
                String category_id = (mAssistantPageType + 1 + "") + (position + 1 + "");
                mPresenter.getAssistantList(mUserTable.getToken(), mStaffId, mStoreId, category_id, "1", "20", storeTypeCode);
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant_page;
    }

    private void setTitleName(Integer assistantPageType) {
        // Any page type outside 0 to 3 leaves the layout's title text in place.
        switch (assistantPageType) {
            case 0:
                mTitleName.setText("提醒顾客");
                break;
            case 1:
                mTitleName.setText("记录服务");
                break;
            case 2:
                mTitleName.setText("回访顾客");
                break;
            case 3:
                mTitleName.setText("服务备注");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A second click shortly after the first is ignored.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetAssistantList(BaseBean<AssistantPageBean> baseBean, String serviceType) {
        // The dialog is stopped before any check, so it closes on every outcome, including a null
        // reply.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantPageActivity获取助手列表都是待状态的列表请求baseBean为空!!!");
            return;
        }
        // Data is posted only for status 200 with non-null data. Because the event is sticky, a
        // fragment that registers later still receives the last list. It goes to the tab that asked
        // for it: serviceType is that request's category_id, so "12" gives tab 1.
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null) {
                //数据发送给片段
                EventBus.getDefault().postSticky(new AssistantPageBus(mAssistantPageType, Integer.valueOf(serviceType.substring(1)) - 1, baseBean.getData()));
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantPageActivity的onGetAssistantList方法进入LoginActivity的401状态码");
            // The login screen opens on top while this activity stays in the back stack.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
