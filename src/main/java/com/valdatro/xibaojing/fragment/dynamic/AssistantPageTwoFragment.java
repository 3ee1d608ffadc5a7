/*
 * Lists assistant orders page by page for the second tab of AssistantPageActivity, and counts for
 * each order how many loaded orders fall on the same day. A sticky AssistantPageBus event for tab
 * 1 supplies the type and a first page. After that, pull-down and pull-up send requests through
 * AssistantPagePresenter, and the replies return in onGetAssistantList. The pull callbacks and the
 * reply handler share pullToRefresh, pageNo and noMoreData, which the callbacks set before each
 * request so that the reply is read in the right mode. After every change to mList, the day counts
 * are recomputed and the list is passed to the adapter.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantPageRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.AssistantPageBus;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantPageBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantPagePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantPageImpl;
import com.valdatro.xibaojing.ui.view.dynamic.AssistantPageActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantPageView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be AssistantPageActivity, since mActivity is cast to it for ids, the store type
 * code and the progress dialog; another host fails with ClassCastException.
 */
public class AssistantPageTwoFragment extends BaseFragment implements AssistantPageView
{
    public AssistantPagePresenter mPresenter;
    public UserTable mUserTable;
    public AssistantPageRvAdapter mAdapter;
    /**
     * Remains null until this tab's bus event arrives; until then, pulls are closed at once
     * without a request.
     */
    public Integer assistantPageType=null;
    /**
     * Page index starting at 1, reset by a refresh or a bus event and raised before each load-more
     * request.
     */
    public int pageNo =1;
    public int pageSize = 20;
    @BindView(R.id.rv_fg_assistant_page)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;
    public PullToRefreshListener mPullToRefreshListener;
    public List<AssistantPageBean.AssistantPageDetailBean> mList;
    /**
     * Null means no pull has happened yet and a reply is treated as the first load; true means
     * pull-down, false means pull-up. It is never reset, so a reply follows the latest pull.
     */
    public Boolean pullToRefresh;
    /**
     * Set when a page has fewer than 20 items, for example 12; a pull-up then reports NO_MORE
     * without asking the server.
     */
    private boolean noMoreData=false;

    /**
     * Creating these in the constructor means that neither initView nor any callback finds them
     * null.
     */
    public AssistantPageTwoFragment(){
        mPullToRefreshListener = new PullToRefreshListener();
        mList=new ArrayList<>();
    }
    /**
     * As a sticky MAIN-thread subscriber, this receives the last posted event on the UI thread as
     * soon as initView registers, by which time mAdapter exists; other tabs' events are skipped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAssistantPageType(AssistantPageBus bus) {
        //根据接收到的type更新列表数据
        if (null!=mAdapter&& bus.positionTab==1) {
            //更新type数据
            assistantPageType=bus.assistantPageType;
            // A new type restarts paging, so the following pull-up requests page 2.
            pageNo=1;
            // Uses a fixed 20: a page of exactly 20 keeps pull-up active.
            noMoreData=bus.mBean.datas.size()<20;
            if (mList.size()>0) {
                mList.clear();
            }
            mList.addAll(bus.mBean.datas);
            calculateTheDayTotalOrderNumber();//计算每一天总订单数
            mAdapter.addData(mList);
        }
    }
    @Override
    protected void initView() {
        mUserTable= UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new AssistantPageImpl(this);
        // The final argument, 1, equals the positionTab that this fragment accepts from the bus.
        mAdapter = new AssistantPageRvAdapter(getActivity(), ((AssistantPageActivity)mActivity).mAssistantPageType,1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        //注册bus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering after the adapter is built lets a sticky event get past the mAdapter
            // check; the guard stops EventBus throwing on a repeat register.
            EventBus.getDefault().register(this);
        }
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(PullToRefreshScrollLayout who) {
                //下拉刷新 ， pullToRefresh=true
                if (null!=assistantPageType) {
                    // Tells onGetAssistantList to replace the list and close the refresh when the
                    // reply comes.
                    pullToRefresh=true;
                    //刷新请求数据初始页码
                    pageNo=1;
                    String orderInfoStatus = (assistantPageType + 1) + "";//按状态获得列表需要加1
                    // The expression orderInfoStatus+2 + "" is evaluated left to right as string
                    // joining, so a type of 0 gives "1" then "12", and the trailing "" changes
                    // nothing.
                    mPresenter.getAssistantList(mUserTable.getToken(), ((AssistantPageActivity) mActivity).mStaffId, ((AssistantPageActivity) mActivity).mStoreId, orderInfoStatus+2 + "",pageNo + "",pageSize + "",((AssistantPageActivity) mActivity).storeTypeCode);
                    ((AssistantPageActivity) mActivity).startProgressDialog();
                }else {
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    // Nothing can be requested without a type, so the pull-down is reported as
                    // succeeded at once.
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                }
            }
            //上拉加载更多
            @Override
            public void onLoadMore(PullToRefreshScrollLayout who) {
                //上拉加载，pullToRefresh=false
                pullToRefresh=false;
                // pageNo is not touched when the list is already complete.
                if (noMoreData) {//没有更多数据
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }else {//还有数据，加载更多数据，并且判断assistantPageType是否已经获得
                    if (null!=assistantPageType) {
                        // The page number grows before the request; a failed request takes it
                        // back, and a refresh or a new bus event returns it to 1.
                        pageNo++;
                        String orderInfoStatus = (assistantPageType + 1) + "";//按状态获得列表需要加1
                        // The same request as a refresh, only with the raised page, for example
                        // "2" after the first page.
                        mPresenter.getAssistantList(mUserTable.getToken(), ((AssistantPageActivity) mActivity).mStaffId, ((AssistantPageActivity) mActivity).mStoreId, orderInfoStatus+2 + "",pageNo + "",pageSize + "",((AssistantPageActivity) mActivity).storeTypeCode);
                        ((AssistantPageActivity) mActivity).startProgressDialog();
                    }else {
                        // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                        // With no type, load-more is closed as NO_MORE and nothing is sent.
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }
            }
        });
    }
    @Override
    protected int initContentView() {
        return R.layout.x_fragment_assistant_page;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑Bus
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering keeps EventBus, which holds every registered subscriber, from calling
            // into this fragment after it is destroyed.
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 计算每一天订单总数
     * */
    public void calculateTheDayTotalOrderNumber() {
        // Works in two passes over a copy. Pass one builds a day-to-count map, and pass two sets
        // each order's theDayTotalNumber from it and restores the order into mList in the same
        // sequence. For example, orders on days X, Y, X get counts 2, 1, 2. Nothing happens for an
        // empty list, and a non-numeric or null order_start_time makes Long.parseLong throw.
        if (mList.size()>0) {
            // mList is emptied and refilled during the rebuild, so the loops iterate the copy
            // instead.
            List<AssistantPageBean.AssistantPageDetailBean> copyList=new ArrayList<>();
            copyList.addAll(mList);
            mList.clear();
            //按日期统计订单数
            Map<String,Integer> map=new HashMap<>();
            for (AssistantPageBean.AssistantPageDetailBean bean:copyList
            ) {
                // A day seen for the first time is put with 1 in either branch; a repeated day has
                // its count raised by one.
                if (map.size()>0) {
                    //存在也会覆盖
                    if (map.containsKey(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(bean.order_start_time)))) {
                        int number = map.get(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(bean.order_start_time)));
                        map.put(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(bean.order_start_time)), number+1);
                    }else {
                        map.put(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(bean.order_start_time)),1);
                    }
                }else {
                    map.put(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(bean.order_start_time)),1);
                }
            }
            for (AssistantPageBean.AssistantPageDetailBean bean:copyList
            ) {
                // Each key was stored by the first loop, so the lookup always finds a count.
                bean.theDayTotalNumber=map.get(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(bean.order_start_time)));
                mList.add(bean);
            }
            copyList.clear();
        }
    }

    private void resetPullLayout() {
        // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
        // Reports FAIL for the pending pull; when pullToRefresh is null, the load-more side is
        // closed.
        if (pullToRefresh != null && pullToRefresh == true) {
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else {
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }

    /**
     * 获取服务列表 AssistantTwoFragment
     * */
    @Override
    public void onGetAssistantList(BaseBean<AssistantPageBean> baseBean, String serviceType) {
        ((AssistantPageActivity)mActivity).stopProgressDialog();
        // A null reply closes the pending pull as FAIL and leaves pageNo as it was.
        if (null==baseBean) {
            LogUtils.getInstance().error("AssistantPageOneFragment获取助手列表待状态请求baseBean为空!!!");
            resetPullLayout();
        }else {
            // With status 200, null pullToRefresh replaces the list as a first load, true replaces
            // it and closes the refresh, and false appends and closes the load-more; every case
            // recomputes noMoreData.
            if (baseBean.getStatus()==200) {
                //请求成功
                if (pullToRefresh==null) {
                    //初次加载
                    if (mList.size()>0) {
                        mList.clear();
                    }
                    // getData() is used directly, so a 200 reply is expected to carry data.
                    mList.addAll(baseBean.getData().datas);
                    calculateTheDayTotalOrderNumber();//计算每一天总订单数
                    mAdapter.addData(mList);
                    if (baseBean.getData().datas.size()<20) {
                        noMoreData = true;
                    }else {
                        noMoreData = false;
                    }
                }else if (pullToRefresh==true) {
                    if (mList.size()>0) {
                        mList.clear();
                    }
                    mList.addAll(baseBean.getData().datas);
                    calculateTheDayTotalOrderNumber();//计算每一天总订单数
                    mAdapter.addData(mList);
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    if (baseBean.getData().datas.size()<20) {
                        noMoreData = true;
                    }else {
                        noMoreData = false;
                    }
                }else if (pullToRefresh==false) {
                    // Pages are appended, and the recount covers everything loaded, so orders from
                    // one day spread over two pages share a single total.
                    mList.addAll(baseBean.getData().datas);
                    calculateTheDayTotalOrderNumber();//计算每一天总订单数
                    mAdapter.addData(mList);
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    if (baseBean.getData().datas.size()<20) {
                        noMoreData = true;
                    }else {
                        noMoreData = false;
                    }
                }
            }else if (baseBean.getStatus()==401) {
                // On 401 this opens LoginActivity, shows the message and closes the pull as FAIL,
                // with pageNo left as it was.
                LogUtils.getInstance().error("从AssistantPageOneFragment的onGetAssistantList方法进入LoginActivity的401状态码");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils.showToast(getActivity(),baseBean.getMsg());
                resetPullLayout();
            }else {
                // Other statuses show the message. A failed refresh closes as FAIL. A failed
                // load-more first lowers pageNo by one, for example from 3 to 2, then closes as
                // FAIL.
                ToastUtils.showToast(getActivity(),baseBean.getMsg());
                //下拉刷新
                if (pullToRefresh != null && pullToRefresh == true) {
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    if (pullToRefresh != null) {
                        pageNo--;
                    }
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
        }
    }
}
