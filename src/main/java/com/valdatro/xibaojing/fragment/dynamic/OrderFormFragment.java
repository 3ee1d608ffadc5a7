/*
 * Holds the paging and gesture state that ties the pull gestures to results coming back from the
 * host. The gesture handlers set pageNo and pullToRefresh before calling queryOrderFormList, and
 * the result handler reads both, then resets pullToRefresh to null after closing the pull state.
 * Scope selections are not kept here: they are written into the host's store, staff and store-type
 * fields, and the next query reads them back from there.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.OrderFormRvAdapter;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.eventbus.OrderFormFragmentPositionBus;
import com.valdatro.xibaojing.ui.model.dynamic.OrderFormBean;
import com.valdatro.xibaojing.ui.view.dynamic.OrderFormActivity;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表的一页。列表由OrderFormActivity查询后以粘性OrderFormFragmentPositionBus送来
 * （第1页替换，之后的页追加）；下拉刷新、加载更多和管辖范围的切换都通过宿主的presenter按当前页签重新查询。
 */
public class OrderFormFragment extends BaseFragment {

    @BindView(R.id.Rv_fg_order_form_view)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.jlv_order_form_float_action)
    JurisdictionLimitsView mFloatAction;

    public UserTable mUserTable;
    public OrderFormRvAdapter mAdapter;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public List<OrderFormBean.OrderFormDetailBean> mList = new ArrayList<>();
    /**
     * 与OrderFormActivity的查询一致，每页5条
     */
    public int pageNo = 1;
    public int pageSize = 5;
    /**
     * null 首次加载，true 下拉刷新，false 加载更多
     */
    public Boolean pullToRefresh;
    private boolean noMoreData = false;
    /**
     * 宿主选的日期，随每次查询结果送来
     */
    private Long mTimeStamp;

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_order_form;
    }

    @Override
    protected void initView() {
        // Read once here. Every later query reuses its token, and its role decides whether the
        // scope button shows.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();

        mAdapter = new OrderFormRvAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // 美容师没有管辖范围可选
        mFloatAction.setActivity(getActivity());
        // Hiding the button also makes the JurisdictionSectionBus handler return early, so these
        // users cannot change the scope from this page.
        if ("4".equals(mUserTable.getXbrole())) {
            mFloatAction.setVisibility(View.GONE);
        } else {
            mFloatAction.setVisibility(View.VISIBLE);
        }
        // 列表滚动时联动悬浮按钮
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step is passed to the floating view as a call with 0, then a call
                // with 2 and the negated vertical delta; for example, scrolling down by 30 px
                // sends -30.
                mFloatAction.onTouchView(0, 0);
                mFloatAction.onTouchView(2, -dy);
            }
        });

        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshView) {
                pullToRefresh = true;
                // Page 1 makes the result handler clear mList before adding, so a refresh replaces
                // rather than appends.
                pageNo = 1;
                queryOrderFormList();
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshView) {
                pullToRefresh = false;
                // After a short page no request is sent; the footer is closed with the NO_MORE
                // result, and pageNo stays unchanged.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // Raised before the query, for example from 2 to 3, and the handler then
                    // appends page 3 because it is not 1.
                    pageNo = pageNo + 1;
                    queryOrderFormList();
                }
            }
        });

        // 注册放在adapter创建之后，粘性事件到达时即可显示
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 按宿主当前的页签、日期和管辖范围查询一页；页签0不带订单状态
     */
    private void queryOrderFormList() {
        // The cast requires the host to be OrderFormActivity. Store, staff and storeTypeCode come
        // from its fields, so a scope change written there affects this query.
        OrderFormActivity activity = (OrderFormActivity) getActivity();
        // Tab 0 sends null as the status, and other tabs send their index as a string, e.g. tab 2
        // sends "2". mTimeStamp stays null until the first result event arrives.
        activity.mPresenter.queryOrderFormList(
                mUserTable.getToken(),
                activity.mStoreId,
                activity.mStaffId,
                mTimeStamp,
                activity.tabPosition == 0 ? null : activity.tabPosition + "",
                pageNo + "",
                pageSize + "",
                null,
                0,
                activity.storeTypeCode);
    }

    /**
     * 宿主查询到的订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(OrderFormFragmentPositionBus bus) {
        // Results are applied only while this fragment is user-visible; otherwise the event is
        // dropped here and no state changes.
        if (!getUserVisibleHint()) {
            return;
        }
        mTimeStamp = bus.timeStamp;
        List<OrderFormBean.OrderFormDetailBean> data = bus.mBean.data;
        // 第1页替换列表，之后的页追加
        pageNo = bus.mBean.pageNo == null ? 1 : Integer.valueOf(bus.mBean.pageNo);
        if (pageNo == 1) {
            mList.clear();
        }
        mList.addAll(data);
        mAdapter.setData(mList);
        // A page shorter than pageSize marks the end: 3 items with pageSize 5 sets noMoreData,
        // while exactly 5 leaves it false and allows another request.
        noMoreData = data.size() < pageSize;

        // 结束下拉或上拉的状态
        if (pullToRefresh != null) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            if (pullToRefresh) {
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else {
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
            pullToRefresh = null;
        }
    }

    /**
     * 管辖范围选择页选中的员工、门店或全部。非粘性，只收订单页打开期间的选择；
     * 由当前显示的页重新查询第1页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(JurisdictionSectionBus bus) {
        // Users whose scope button is hidden ignore selections entirely, leaving the host fields
        // untouched.
        if (mFloatAction.getVisibility() == View.GONE) {
            return;
        }
        OrderFormActivity activity = (OrderFormActivity) getActivity();
        activity.storeTypeCode = bus.storetypeCode;
        if (bus.type == 1) {//0为所有店铺  1为单个员工  2为单个店铺
            // The staff and store ids exclude each other: choosing one clears the other, so the
            // query filters by only one of them.
            activity.mStaffId = bus.id;
            activity.mStoreId = null;
            mAdapter.setHeaderData(bus.name + "  " + bus.jobOrAreaName);
        } else if (bus.type == 2) {
            activity.mStoreId = bus.id;
            activity.mStaffId = null;
            mAdapter.setHeaderData(bus.name + "  " + bus.jobOrAreaName);
        } else {
            // Any type other than 1 or 2 clears both ids, which queries the whole scope. The
            // header then uses the store type name when one is given.
            activity.mStoreId = null;
            activity.mStaffId = null;
            if (StringUtils.isEmpty(bus.storetypeName)) {
                mAdapter.setHeaderData("管辖范围");
            } else {
                mAdapter.setHeaderData(bus.storetypeName + "管辖范围");
            }
        }
        if (getUserVisibleHint()) {
            // The host fields above are updated even when hidden, but only the visible fragment
            // asks for page 1, so its reply replaces the list.
            pageNo = 1;
            queryOrderFormList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of both event types to the destroyed fragment. The guard avoids
        // unregistering an object that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
