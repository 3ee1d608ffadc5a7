/*
 * Shows a paged, pull-to-refresh list of assistant orders for one tab of AssistantPageActivity and
 * tags each order with how many orders share its day. Data arrives two ways. A sticky
 * AssistantPageBus event for tab 2 replaces the list and sets the type. Later pulls go through
 * AssistantPagePresenter, whose reply comes back in onGetAssistantList. The tri-state
 * pullToRefresh, pageNo and noMoreData are shared between the pull callbacks and that reply, so
 * each pull sets them before its request goes out. Every change to mList is followed by the
 * per-day count and then a hand-off to the adapter.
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
 * Must be hosted by AssistantPageActivity, because mActivity is cast to it for the staff id, store
 * id, store type code and progress dialog; any other host throws ClassCastException at those
 * casts.
 */
public class AssistantPageThreeFragment extends BaseFragment implements AssistantPageView
{
    public AssistantPagePresenter mPresenter;
    public UserTable mUserTable;
    public AssistantPageRvAdapter mAdapter;
    /**
     * Stays null until a bus event for this tab arrives; while null, a pull-down completes at once
     * as a success and a pull-up reports no more data, and neither sends a request.
     */
    public Integer assistantPageType=null;
    /**
     * One-based page index sent with each request; a refresh or bus event sets it to 1, load-more
     * raises it, and a failed load-more lowers it again.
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
     * Three states: null before any pull, so a reply is handled as the first load; true after a
     * pull-down; false after a pull-up. It keeps its last value, so each reply is handled by the
     * mode of the latest pull.
     */
    public Boolean pullToRefresh;
    /**
     * Set once a page comes back shorter than 20 items, for example 7 items after a full page of
     * 20; while set, a pull-up reports NO_MORE without sending a request.
     */
    private boolean noMoreData=false;

    /**
     * The listener and list are created here so that they exist before initView or any bus or pull
     * callback uses them.
     */
    public AssistantPageThreeFragment(){
        mPullToRefreshListener = new PullToRefreshListener();
        mList=new ArrayList<>();
    }
    /**
     * Sticky delivery on the main thread means that registering in initView hands over the last
     * posted event at once, on the UI thread, after mAdapter is set. Events for other tabs are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getAssistantPageType(AssistantPageBus bus) {
        //根据接收到的type更新列表数据
        if (null!=mAdapter&& bus.positionTab==2) {
            //更新type数据
            assistantPageType=bus.assistantPageType;
            // A new type restarts paging, so the next pull-up asks for page 2.
            pageNo=1;
            // Compares against a fixed 20 rather than pageSize: a first page of 20 keeps pull-up
            // active, and 19 or fewer stops it.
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
        // The last argument, 2, is the same tab index that this fragment accepts from the bus.
        mAdapter = new AssistantPageRvAdapter(getActivity(), ((AssistantPageActivity)mActivity).mAssistantPageType,2);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        //注册bus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering only after the adapter exists lets a sticky event pass the mAdapter
            // check. The isRegistered guard avoids the exception EventBus throws on a second
            // register if initView runs again.
            EventBus.getDefault().register(this);
        }
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(PullToRefreshScrollLayout who) {
                //下拉刷新 ， pullToRefresh=true
                if (null!=assistantPageType) {
                    // Marks the coming reply as a refresh, so onGetAssistantList replaces the list
                    // instead of appending to it.
                    pullToRefresh=true;
                    //刷新请求数据初始页码
                    pageNo=1;
                    String orderInfoStatus = (assistantPageType + 1) + "";//按状态获得列表需要加1
                    // The status argument joins the shifted type and the digit 3 as text, so a
                    // type of 0 gives "1" + "3" = "13". Page and size are sent as strings, for
                    // example "1" and "20".
                    mPresenter.getAssistantList(mUserTable.getToken(), ((AssistantPageActivity) mActivity).mStaffId, ((AssistantPageActivity) mActivity).mStoreId, orderInfoStatus + "3",pageNo + "",pageSize + "",((AssistantPageActivity) mActivity).storeTypeCode);
                    ((AssistantPageActivity) mActivity).startProgressDialog();
                }else {
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    // With no type there is nothing to request, so the pull is closed as a success
                    // straight away.
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                }
            }
            //上拉加载更多
            @Override
            public void onLoadMore(PullToRefreshScrollLayout who) {
                //上拉加载，pullToRefresh=false
                pullToRefresh=false;
                // Reported straight to the listener; pageNo is left unchanged.
                if (noMoreData) {//没有更多数据
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }else {//还有数据，加载更多数据，并且判断assistantPageType是否已经获得
                    if (null!=assistantPageType) {
                        // pageNo advances before the request; a failed request takes it back, and a
                        // refresh or a new bus event sets it back to 1.
                        pageNo++;
                        String orderInfoStatus = (assistantPageType + 1) + "";//按状态获得列表需要加1
                        // This is the same request as a refresh but with the advanced page, for
                        // example "2" right after the first page.
                        mPresenter.getAssistantList(mUserTable.getToken(), ((AssistantPageActivity) mActivity).mStaffId, ((AssistantPageActivity) mActivity).mStoreId, orderInfoStatus + "3",pageNo + "",pageSize + "",((AssistantPageActivity) mActivity).storeTypeCode);
                        ((AssistantPageActivity) mActivity).startProgressDialog();
                    }else {
                        // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                        // Without a type, load-more ends as NO_MORE instead of sending a request.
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
            // Unregistering here stops EventBus, which holds each registered subscriber, from
            // delivering events to a destroyed fragment.
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 计算每一天订单总数
     * */
    public void calculateTheDayTotalOrderNumber() {
        // Rebuilds mList in two passes. The first pass counts orders per day key. The second
        // writes each order's day count into theDayTotalNumber and re-adds the order in its
        // original position. For example, start times on days A, A, B give counts 2, 2, 1. An
        // empty list is left as it is. A null or non-numeric order_start_time makes Long.parseLong
        // throw.
        if (mList.size()>0) {
            // The copy is needed because mList is cleared and refilled while the loops walk the
            // copy.
            List<AssistantPageBean.AssistantPageDetailBean> copyList=new ArrayList<>();
            copyList.addAll(mList);
            mList.clear();
            //按日期统计订单数
            Map<String,Integer> map=new HashMap<>();
            for (AssistantPageBean.AssistantPageDetailBean bean:copyList
            ) {
                // Both branches have the same effect: a day not yet seen gets 1, and a day already
                // seen gets its count plus one.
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
                // Every day key was put by the first loop, so map.get does not return null here.
                bean.theDayTotalNumber=map.get(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(bean.order_start_time)));
                mList.add(bean);
            }
            copyList.clear();
        }
    }
    private void resetPullLayout() {
        // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
        PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
        if (pullToRefresh != null && pullToRefresh == true) {
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else {
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }
    /**
     * 获取服务列表 AssistantThreeFragment
     * */
    @Override
    public void onGetAssistantList(BaseBean<AssistantPageBean> baseBean, String serviceType) {
        ((AssistantPageActivity)mActivity).stopProgressDialog();
        // A null reply counts as a failure: a pending load-more takes back its page step, for
        // example from 3 back to 2, and the pull is closed as FAIL.
        if (null==baseBean) {
            LogUtils.getInstance().error("AssistantPageOneFragment获取助手列表待状态请求baseBean为空!!!");
            if (Boolean.FALSE.equals(pullToRefresh) && pageNo > 1) {
                pageNo--;
            }
            resetPullLayout();
        }else {
            // Status 200 is handled by pullToRefresh. Null replaces the list without closing a
            // pull. True replaces it and closes the refresh. False appends and closes the
            // load-more. Each case then sets noMoreData from the page length.
            if (baseBean.getStatus()==200) {
                //请求成功
                if (pullToRefresh==null) {
                    //初次加载
                    if (mList.size()>0) {
                        mList.clear();
                    }
                    // getData() is read without a null check, so a 200 reply must carry data.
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
                    // Appends without clearing, and the recount then runs over all loaded pages,
                    // so a day that spans two pages gets one combined count.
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
                // On 401 this branch takes back a load-more step, opens LoginActivity, shows the
                // server message and closes the pull as FAIL.
                LogUtils.getInstance().error("从AssistantPageOneFragment的onGetAssistantList方法进入LoginActivity的401状态码");
                if (Boolean.FALSE.equals(pullToRefresh) && pageNo > 1) {
                    pageNo--;
                }
                startActivity(new Intent(getActivity(), LoginActivity.class));
                ToastUtils.showToast(getActivity(),baseBean.getMsg());
                resetPullLayout();
            }else {
                // Any other status shows the server message. A refresh keeps pageNo at 1, while a
                // load-more gives back its page step before the pull is closed as FAIL.
                ToastUtils.showToast(getActivity(),baseBean.getMsg());
                //下拉刷新
                if (pullToRefresh != null && pullToRefresh == true) {
                    // 请给Listener设置刷新和加载的flag,因为在Reset的时候需要给你返回一个刷新or加载的状态
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                } else {
                    if (Boolean.FALSE.equals(pullToRefresh) && pageNo > 1) {
                        pageNo--;
                    }
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                }
            }
        }
    }
}
