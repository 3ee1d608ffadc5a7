/*
 * Shows a tab strip over a pager of goods lists and fetches the list for whichever tab is
 * selected. initView wires the back button and the tab listener, sends the first request with type
 * 1, then attaches the pager adapter and the tab strip. Every request passes the fixed arguments 1
 * and 20 plus a type equal to the selected tab index plus one. The presenter answers through
 * onGetPlanGoodsList, which never touches the pages directly. Instead it posts the list as a
 * sticky EventBus event, tagged with the type it was requested for, for the page fragments to pick
 * up.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.SaleAnalysisPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.SaleAnalysisProjectBus;
import com.valdatro.xibaojing.listener.MyOnPageChangeListener;
import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.SaleAnalysisFragmentPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.SaleAnalysisFragmentImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.SaleAnalysisFragmentView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.valdatro.xibaojing.widget.pagerslidingtab.PagerSlidingTabFixedWidth;

import org.greenrobot.eventbus.EventBus;

public class SaleAnalysisProjectActivity extends BaseActivity implements View.OnClickListener,
        SaleAnalysisFragmentView {
    @BindView(R.id.x_title_bar_name)
    TextView mTitleBarName;

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;

    @BindView(R.id.pst_ac_sale_analysis_project)
    PagerSlidingTabFixedWidth mTab;

    @BindView(R.id.vp_ac_sale_analysis_project)
    NoScrollViewPager mViewPager;

    public SaleAnalysisPagerAdapter mAdapter;
    public SaleAnalysisFragmentPresenter mPresenter;
    private UserTable mUserTable;
    /**
     * Starts at 1 to match the first request. Each page selection sets it to position + 1; for
     * example, the third tab (index 2) gives 3.
     */
    public int tabPosition = 1;

    @Override
    protected int initContentView() {
        return R.layout.x_activity_sale_analysis_project;
    }

    @Override
    protected void initView() {
        mTitleBarName.setText("卖品");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new SaleAnalysisFragmentImpl(this);

        initEvent();

        // The first tab's data is requested here instead of through onPageSelected, with type 1
        // and the same 1 and 20 arguments as every later request.
        mPresenter.getPlanGoodsList(mUserTable.getToken(), 1, 20, 1);

        mAdapter = new SaleAnalysisPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mAdapter);

        mTab.setViewPager(mViewPager);
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);

        // The listener sits on the tab strip, not the pager. Every selection sends a fresh
        // request, including switching back to a tab that already loaded, because no result is
        // cached here.
        mTab.setOnPageChangeListener(new MyOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                tabPosition = position + 1;
                mPresenter.getPlanGoodsList(mUserTable.getToken(), 1, 20, tabPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick reports as a rapid repeat are ignored before the id
        // is checked.
        if (StringUtils.isDoubleClick()) return;

        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetPlanGoodsList(BaseBean<SaleAnalysisProjectBean> baseBean, int goodsType) {
        // A null response is only logged. No event is posted, so the pages keep whatever sticky
        // data they last received.
        if (baseBean == null) {
            LogUtils.getInstance().error("从SaleAnalysisActivity查询物品列表baseBean为空");
            return;
        }

        // 200 posts the list. 401 opens the login screen and toasts the message. 400 only toasts.
        // Any other status does nothing visible.
        if (baseBean != null && baseBean.getStatus() == 200) {
            // The post is sticky, so a page fragment that subscribes after the response still gets
            // the latest list. It is tagged with the goodsType its request sent, which is the
            // tabPosition of the tab that asked for it, even after a switch to another tab.
            EventBus.getDefault().postSticky(new SaleAnalysisProjectBus(goodsType, baseBean.getData().list));
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从SaleAnalysisActivity的onGetPlanGoodsList方法进入的原因401状态码");
            // The login screen opens on top without finishing this activity.
            startActivity(new Intent(SaleAnalysisProjectActivity.this, LoginActivity.class));
            ToastUtils.showToast(SaleAnalysisProjectActivity.this,baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            ToastUtils.showToast(SaleAnalysisProjectActivity.this,baseBean.getMsg());
        }
    }
}
