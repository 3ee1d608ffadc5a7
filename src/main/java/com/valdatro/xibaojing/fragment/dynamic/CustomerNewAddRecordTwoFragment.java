/*
 * Shows a paged, pull-to-refresh list of assistant-page order items fetched through a presenter,
 * and tags each item with how many listed orders start on the same day. Pull-down resets to page 1
 * and pull-up asks for the next page. Both set pullToRefresh so that the shared callback
 * onGetAssistantList knows whether to replace or append mList and which gesture to finish. The
 * list type comes from the "assistantPageType" argument and is encoded into the request parameter.
 * After each successful response the whole mList is recounted by day and handed to the adapter.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantPageRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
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

public class CustomerNewAddRecordTwoFragment extends BaseFragment implements AssistantPageView{


    @BindView(R.id.prl_fg_doctor_jing_school)
    PullToRefreshScrollLayout mRefreshContainer;

    @BindView(R.id.rv_fg_assistant_page)
    PulledRecyclerView mRecyclerView;

    public AssistantPageRvAdapter mAdapter;

    public AssistantPagePresenter mPresenter;

    public UserTable mUserTable;

    /**
     * Stays null only when the fragment has no arguments; then pulls never reach the presenter and
     * just finish the gesture.
     */
    public Integer assistantPageType = null;
    /**
     * One-based page index. It is incremented before a load-more request and decremented again if
     * that request fails, so a retry asks for the same page.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Updated after each successful response. While it is true, load-more ends at once with
     * NO_MORE and sends no request.
     */
    private boolean noMoreData = false;

    /**
     * Tri-state: null for a load not started by a gesture, true for pull-down, false for pull-up.
     * It picks both the merge mode and which pull callback is finished.
     */
    public Boolean pullToRefresh;//默认是不选择的，即"null"
    /**
     * Only reports outcomes to the container: callers set REFRESH_RESULT first, then call
     * onRefresh or onLoadMore with mRefreshContainer.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * The items currently shown. It is rebuilt in place by calculateTheDayTotalOrderNumber and
     * passed whole to the adapter after every successful response.
     */
    public List<AssistantPageBean.AssistantPageDetailBean> mList = new ArrayList<AssistantPageBean.AssistantPageDetailBean>();

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_assistant_page;
    }

    @Override
    protected void initView() {

        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new AssistantPageImpl(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // When a Bundle exists, the default 0 means the type is never null after this line.
            assistantPageType = bundle.getInt("assistantPageType",0);
        }

        mAdapter = new AssistantPageRvAdapter(getActivity(), assistantPageType, 0);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.setAdapter(mAdapter);

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // The anonymous listener issues the requests; mPullToRefreshListener is called by hand
        // afterwards to close the gesture with a result.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout which) {
                if (assistantPageType != null) {
                    pullToRefresh = true;
                    pageNo = 1;
                    // The type is shifted by one and a "1" is appended at the call, so type 0
                    // sends "11" and type 2 sends "31".
                    String params = (assistantPageType + 1) + "";
                    // The progress dialog opened here is dismissed in onGetAssistantList. The host
                    // must be AssistantPageActivity, or the cast throws ClassCastException.
                    mPresenter.getAssistantList(mUserTable.getToken(), null, null, params+"1", pageNo + "", pageSize + "", "");
                    ((AssistantPageActivity) mActivity).startProgressDialog();
                } else {
                    // With no type to request, the pull is reported as succeeded straight away.
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout which) {
                pullToRefresh = false;
                if (noMoreData) {
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    if(assistantPageType!=null){
                        String params = (assistantPageType + 1) + "";
                        // Example: with pages 1 and 2 shown, pageNo becomes 3; if that request
                        // fails, pageNo is set back to 2.
                        pageNo = pageNo + 1;
                        mPresenter.getAssistantList(mUserTable.getToken(), null, null, params+"1", pageNo + "", pageSize + "", "");
                        ((AssistantPageActivity) mActivity).startProgressDialog();
                    }else{
                        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                        mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if this fragment is currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 计算订单的当天总单数
     */
    public void calculateTheDayTotalOrderNumber() {
        // An empty list is left untouched.
        if (mList.size() > 0) {
            // Copy, then clear, so the second loop can re-add the same beans in their original
            // order.
            List<AssistantPageBean.AssistantPageDetailBean> previousList = new ArrayList<AssistantPageBean.AssistantPageDetailBean>();
            previousList.addAll(mList);
            mList.clear();
            // Keys are the day value CalendarUtils derives from order_start_time parsed as a long;
            // a non-numeric time throws NumberFormatException.
            Map<String, Integer> timeMap = new HashMap<String, Integer>();
            for (AssistantPageBean.AssistantPageDetailBean assistantPageDetailBean : previousList) {
                // The first occurrence of a day stores 1 and each later one adds 1. Example:
                // starts on days A, A, B give A→2 and B→1.
                if (timeMap.size() > 0) {
                    if (timeMap.containsKey(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(assistantPageDetailBean.order_start_time)))) {
                        int num = timeMap.get(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(assistantPageDetailBean.order_start_time)));
                        timeMap.put(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(assistantPageDetailBean.order_start_time)), num + 1);
                    } else {
                        timeMap.put(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(assistantPageDetailBean.order_start_time)), 1);
                    }
                } else {
                    timeMap.put(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(assistantPageDetailBean.order_start_time)), 1);
                }
            }
            // The second pass writes each bean's day total, so the example's beans get 2, 2 and 1.
            // Counts cover the whole mList, including pages appended earlier.
            for (AssistantPageBean.AssistantPageDetailBean assistantPageDetailBean : previousList) {
                assistantPageDetailBean.theDayTotalNumber = timeMap.get(CalendarUtils.getYearMonthDayInTimeStampByOrderList(Long.parseLong(assistantPageDetailBean.order_start_time)));
                mList.add(assistantPageDetailBean);
            }
            previousList.clear();
        }
    }
    @Override
    public void onGetAssistantList(BaseBean<AssistantPageBean> baseBean, String serviceType) {
        ((AssistantPageActivity) mActivity).stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantPageOneFragment获取助手列表待状态请求baseBean为空!!!");
            // A null response only ends any pending pull as failed; mList is kept.
            finishPullWithFailure();
        } else if (baseBean.getStatus() == 200) {
            // A load without a gesture replaces the list with this page.
            if (pullToRefresh == null) {//默认的情况
                if(mList.size()>0){//保证每次都只有最新请求的数据
                    mList.clear();
                }
                mList.addAll(baseBean.getData().datas);
                calculateTheDayTotalOrderNumber();//计算订单的当天总单数
                mAdapter.addData(mList);
                // A page shorter than 20, the initial pageSize, marks the end of the data.
                if (baseBean.getData().datas.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else if (pullToRefresh) {//往下刷新时，自动刷新时
                if(mList.size()>0){//保证每次都只有最新请求的数据
                    mList.clear();
                }
                mList.addAll(baseBean.getData().datas);
                calculateTheDayTotalOrderNumber();//计算订单的当天总单数
                mAdapter.addData(mList);
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                mPullToRefreshListener.onRefresh(mRefreshContainer);

                if (baseBean.getData().datas.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
            } else {//往上加载时，自动加载时
                if (!pullToRefresh) {
                    // Pull-up appends the page after the existing items, and the day totals are
                    // recounted across all of them.
                    mList.addAll(baseBean.getData().datas);
                    calculateTheDayTotalOrderNumber();//计算订单的当天总单数
                    mAdapter.addData(mList);
                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);

                    if (baseBean.getData().datas.size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantPageOneFragment的onGetAssistantList方法进入LoginActivity的401状态码");
            // On 401 the login screen opens, the server message is shown, and any pending pull
            // ends as failed.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            finishPullWithFailure();
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            // A load without a gesture has no indicator to close.
            if (pullToRefresh == null) {
                // 默认加载没有刷新状态需要结束
            } else if(pullToRefresh){
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            }else{
                // Undoes the increment made in onLoadMore.
                pageNo = pageNo - 1;
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    /**
     * Ends a pending pull as FAIL and does nothing for a load without a gesture. For a failed
     * pull-up it also rolls pageNo back by one.
     */
    private void finishPullWithFailure() {
        if (pullToRefresh == null) {
            return;
        }
        mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
        if (pullToRefresh) {
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        } else {
            pageNo = pageNo - 1;
            mPullToRefreshListener.onLoadMore(mRefreshContainer);
        }
    }
}
