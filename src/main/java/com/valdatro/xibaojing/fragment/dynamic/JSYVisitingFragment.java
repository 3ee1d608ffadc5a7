/*
 * Shows one tab of a paged list of customer reminder rows, loaded either from the weight endpoints
 * (type "weight") or from the measurement endpoints, and lets the user remind a customer, stop
 * reminding them, or re-enable reminders. initView wires the RecyclerView, the pull-to-refresh
 * container and two presenters, then sends the first page request. Pages come back through
 * onRemindMeasureList or onWeightRemindList, and row-action results come back through the onRemind
 * family of callbacks. The tri-state pullToRefresh flag, pageNo and noMoreData are shared by the
 * gesture listener and those callbacks, and row clicks record itemPosition so a success callback
 * knows which row of visitingBeanList to drop.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.RemindBus;
import com.valdatro.xibaojing.ui.model.dynamic.RemindTemplateBean;
import com.valdatro.xibaojing.ui.model.dynamic.VisitingListBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.JSYRemindPresenter;
import com.valdatro.xibaojing.ui.presenter.dynamic.VisitingPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.JSYRemindImpl;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.VisitingListImpl;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerInfoActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JSYRemindActivity;
import com.valdatro.xibaojing.ui.view.dynamic.JSYRemindInfoActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.JSYRemindView;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.VisitingListView;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;
import com.valdatro.xibaojing.widget.wheelview.dialog.RemindSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters. The "position" argument picks the tab, which changes both
 * the request parameters and how the adapter draws each row: tab 3, tab 2, and every other value
 * each get their own layout.
 */
public class JSYVisitingFragment extends VisitingBaseFragment implements VisitingListView, JSYRemindView {

    private View rootView;
    private PullToRefreshScrollLayout mRefreshContainer;
    private PulledRecyclerView mRecyclerView;
    private VisitingAdapter mAdapter;
    /**
     * Tab index read from the "position" argument. It is sent as a string with every list request,
     * compared with RemindBus.position, and checked against the literals 2 and 3 in the adapter.
     */
    private int mPosition;
    private VisitingPresenter mPresenter;
    public UserTable mUserTable;
    /**
     * Tri-state load mode read by the list callbacks: null for the first load from initView, true
     * for a pull-down refresh, false for a load-more. It must be set before the matching request
     * is sent, because the callback branches on it.
     */
    public Boolean pullToRefresh;

    private JSYRemindPresenter remindPresenter;

    /**
     * One-based page index. It is reset to 1 on refresh and incremented before each load-more
     * request. When that request fails it is decremented again, so the next gesture asks for the
     * same page.
     */
    public int pageNo = 1;
    /**
     * Page size sent with each request. The callbacks compare each returned page against the
     * literal 20, which equals this default, so changing one without the other changes when paging
     * stops.
     */
    public int pageSize = 20;
    /**
     * Set when a page returns fewer than 20 rows. While it is true, a load-more gesture sends no
     * request and only closes the footer with NO_MORE.
     */
    private boolean noMoreData = false;
    /**
     * Adapter position of the row whose remind or no-remind action was clicked last. The success
     * callbacks remove the row at this index.
     */
    private int itemPosition;
    /**
     * Only the exact string "weight" selects the weight endpoints and the weight row layout. Any
     * other value, including null, selects the measurement ones.
     */
    private String type;
    /**
     * Server total from the latest page, shown in the row-0 header on tabs other than 3. It is
     * decremented locally when a no-remind succeeds or a RemindBus event arrives.
     */
    private int totalRecords;

    /**
     * 下拉刷新
     */
    RelativeLayout pullUpToHeadView;
    /**
     * 上拉加载更多
     */
    RelativeLayout pullUpToLoadView;
    /**
     * 下拉上拉监听事件
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * Backing data for the adapter. A pull refresh replaces it with the response's own list
     * object, so later appends go into that object.
     */
    private List<VisitingListBean.VisitingBean> visitingBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_visiting_jsy, container, false);
        // getArguments() must be non-null. A missing "position" reads as 0 and a missing "type" as
        // null, which selects measurement mode.
        Bundle args = getArguments();
        mPosition = args.getInt("position");
        type = args.getString("type");
        // initView also sends the first page request, so loading starts as soon as the view is
        // created.
        initView(rootView);
        return rootView;
    }

    /**
     * Main-thread sticky subscriber that removes the row named by a RemindBus event. With sticky
     * set, EventBus also hands over the latest event at registration time. That registration
     * happens in initView before mAdapter is assigned, so the mAdapter check skips that delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getAssistantPageType(RemindBus remindBus) {
        // Only events for this tab are handled; for example, mPosition 1 matches a position string
        // of "1".
        if (mAdapter != null && String.valueOf(mPosition).equals(remindBus.position)) {
            // drop the row reported by the event
            int removeIndex = Integer.valueOf(remindBus.itemPosition);
            // The index is parsed from the event string, so a non-numeric value throws
            // NumberFormatException. An out-of-range index skips the removal, for example "5" on a
            // 3-row list, but the adapter refresh and the totalRecords decrement below still run.
            if (removeIndex >= 0 && removeIndex < visitingBeanList.size()) {
                visitingBeanList.remove(removeIndex);
            }
            // The list is re-fed and fully redrawn because row headers depend on neighbouring rows
            // and on totalRecords, not just on the removed row.
            mAdapter.setDatas(visitingBeanList);
            totalRecords--;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers on EventBus at most once, binds views, creates both presenters and the adapter,
     * installs the gesture listener, and finally requests page 1 with pullToRefresh null. The
     * requests read mPosition and type, so onCreateView must set those before calling this.
     */
    private void initView(View rootView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration here is paired with the unregister in onDestroy.
            EventBus.getDefault().register(this);
        }
        mRecyclerView = rootView.findViewById(R.id.rv_fg_assistant_page);
        mRefreshContainer = rootView.findViewById(R.id.prl_fg_doctor_jing_school);
        pullUpToHeadView = rootView.findViewById(R.id.pull_up_to_head_view);
        pullUpToLoadView = rootView.findViewById(R.id.x_pull_to_load_more_view);
        pullUpToHeadView.setBackgroundColor(getResources().getColor(R.color.ea_bg));
        pullUpToLoadView.setBackgroundColor(getResources().getColor(R.color.ea_bg));

        // getToken() is called on this value without a null check in every request, so a stored
        // user row must exist when the fragment opens.
        mUserTable = UserTableDao.getInstance(getActivity()).getUserTable();
        mPresenter = new VisitingListImpl(this);
        remindPresenter = new JSYRemindImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new VisitingAdapter(getActivity(), R.layout.item_visiting_jsy);
        mRecyclerView.setAdapter(mAdapter);
        // mPullToRefreshListener is also kept to close the header and footer from the callbacks.
        // They assign the static REFRESH_RESULT first and then call its onRefresh or onLoadMore.
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Gesture handling. A refresh reloads page 1, and a load-more asks for the next page
        // unless the last page was short.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                // The flag and page are set before the request, so the callback replaces the list
                // and closes the header rather than appending.
                pullToRefresh = true;
                pageNo = 1;
                if ("weight".equals(type)) {
                    mPresenter.getWeightRemindList(mUserTable.getToken(), mPosition + "", pageNo, pageSize);
                } else {
                    mPresenter.getRemindMeasureList(mUserTable.getToken(), mPosition + "", pageNo, pageSize);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshScrollLayout) {
                pullToRefresh = false;
                // No request is sent after a short page. The footer is closed straight away with
                // the NO_MORE result.
                if (noMoreData) {
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.NO_MORE;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                } else {
                    // The page increments before the request. For example, with page 1 shown the
                    // request asks for page 2, and a failure in the callback rolls pageNo back to
                    // 1.
                    pageNo++;
                    if ("weight".equals(type)) {
                        mPresenter.getWeightRemindList(mUserTable.getToken(), mPosition + "", pageNo, pageSize);
                    } else {
                        mPresenter.getRemindMeasureList(mUserTable.getToken(), mPosition + "", pageNo, pageSize);
                    }
                }

            }
        });
        // null marks the initial load. The callback then fills the list without touching the
        // header or footer, and a failure leaves pageNo unchanged.
        pullToRefresh = null;
        pageNo = 1;
        if ("weight".equals(type)) {
            mPresenter.getWeightRemindList(mUserTable.getToken(), mPosition + "", pageNo, pageSize);
        } else {
            mPresenter.getRemindMeasureList(mUserTable.getToken(), mPosition + "", pageNo, pageSize);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens the duration picker for stopping reminders and turns the chosen label into a day count
     * before calling the no-remind endpoint that matches type. The result arrives in
     * onNoWeightRemind or onNoRemind, which remove the row at itemPosition.
     */
    public void showNoticeRemindDialog(int id) {
        RemindSelectDialog remindSelectDialog = new RemindSelectDialog(getActivity());
        remindSelectDialog.show();
        remindSelectDialog.setOnCarBrandDialogListener(new RemindSelectDialog.OnCarBrandDialogListener() {
            @Override
            public void onClick(String str) {
                String day = "";
                // "永久" is sent as "36000" days. Any other label only has its "天" suffix stripped,
                // so "7天" becomes "7".
                if ("永久".equals(str)) {
                    day = "36000";
                } else {
                    day = str.replace("天", "");
                }
                // The same customer id goes to the weight or the measurement endpoint, chosen by
                // type, as in the list requests.
                if ("weight".equals(type)) {
                    remindPresenter.noWeightRemind(mUserTable.getToken(), String.valueOf(id), day);
                } else {
                    remindPresenter.noRemind(mUserTable.getToken(), String.valueOf(id), day);
                }
            }
        });
    }

    /**
     * Template results are not used by this list, so nothing is done with them.
     */
    @Override
    public void onGetTemplate(BaseBean<List<RemindTemplateBean>> baseBean) {

    }

    /**
     * Handles a measurement page. On status 200 with data it stores totalRecords, then branches on
     * pullToRefresh. null clears and refills the list, true replaces it and closes the header,
     * false appends and closes the footer. Each path sets noMoreData when the page has fewer than
     * 20 rows, so a 12-row page ends paging. Status 401 opens LoginActivity; any other status
     * shows the message and reports FAIL to the active gesture.
     */
    @Override
    public void onRemindMeasureList(BaseBean<VisitingListBean> baseBean) {
        // The progress dialog is closed first so it goes away on every outcome, including a null
        // response.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Status 200 with null data leaves the list, the paging flags and any open header or
            // footer untouched.
            if (baseBean.getData() != null) {
                totalRecords = baseBean.getData().getTotalRecords();
                if (pullToRefresh == null) {
                    if (visitingBeanList.size() > 0) {
                        visitingBeanList.clear();
                    }
                    // getList() is assumed non-null here and in the size check below.
                    visitingBeanList.addAll(baseBean.getData().getList());
                    mAdapter.setDatas(visitingBeanList);
                    if (baseBean.getData().getList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (pullToRefresh) {
                    visitingBeanList.clear();
                    // The old list is cleared, then the field is pointed at the response list
                    // itself instead of copying into it.
                    visitingBeanList = baseBean.getData().getList();
                    mAdapter.setDatas(visitingBeanList);
                    // REFRESH_RESULT is static and shared, so it is assigned immediately before
                    // onRefresh reads it.
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    if (baseBean.getData().getList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (!pullToRefresh) {
                    visitingBeanList.addAll(baseBean.getData().getList());
                    mAdapter.setDatas(visitingBeanList);
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    if (baseBean.getData().getList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            // Boolean.equals is used so a null flag from the initial load is never unboxed. In
            // that case only the toast is shown.
            if (Boolean.TRUE.equals(pullToRefresh)) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else if (Boolean.FALSE.equals(pullToRefresh)) {
                // Undoes the increment made in onLoadMore. For example, if the page 3 request
                // fails, pageNo returns to 2 and the next gesture asks for page 3 again.
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }
    }

    /**
     * Same flow as onRemindMeasureList, for pages from the weight endpoint. Both callbacks feed
     * the same list and flags, so a change to the paging rules has to be made in both.
     */
    @Override
    public void onWeightRemindList(BaseBean<VisitingListBean> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取顾客列表详情请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null) {
                totalRecords = baseBean.getData().getTotalRecords();
                if (pullToRefresh == null) {
                    if (visitingBeanList.size() > 0) {
                        visitingBeanList.clear();
                    }
                    visitingBeanList.addAll(baseBean.getData().getList());
                    mAdapter.setDatas(visitingBeanList);
                    if (baseBean.getData().getList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (pullToRefresh) {
                    visitingBeanList.clear();
                    // As in the measurement callback, the field now refers to the response's list
                    // object.
                    visitingBeanList = baseBean.getData().getList();
                    mAdapter.setDatas(visitingBeanList);
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                    if (baseBean.getData().getList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                } else if (!pullToRefresh) {
                    visitingBeanList.addAll(baseBean.getData().getList());
                    mAdapter.setDatas(visitingBeanList);
                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                    mPullToRefreshListener.onLoadMore(mRefreshContainer);
                    if (baseBean.getData().getList().size() < 20) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
            if (Boolean.TRUE.equals(pullToRefresh)) {
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onRefresh(mRefreshContainer);
            } else if (Boolean.FALSE.equals(pullToRefresh)) {
                pageNo--;
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        }

    }

    /**
     * On status 200 it removes the row at itemPosition, set by the last row-action click, and
     * redraws the list. Unlike the no-remind callbacks, it leaves totalRecords unchanged. Status
     * 401 opens LoginActivity.
     */
    @Override
    public void onRemind(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            ToastUtils.showToast(getActivity(), "操作成功");
            // remove(int) throws IndexOutOfBoundsException if itemPosition no longer fits the
            // list, for example after a refresh shortened it.
            visitingBeanList.remove(itemPosition);
            mAdapter.setDatas(visitingBeanList);
            mAdapter.notifyDataSetChanged();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    /**
     * Weight counterpart of onRemind, with the same removal by itemPosition and no change to
     * totalRecords.
     */
    @Override
    public void onWeightRemind(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            ToastUtils.showToast(getActivity(), "操作成功");
            visitingBeanList.remove(itemPosition);
            mAdapter.setDatas(visitingBeanList);
            mAdapter.notifyDataSetChanged();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    /**
     * On success it drops the row at itemPosition and lowers the count shown in the row-0 header.
     */
    @Override
    public void onNoRemind(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            ToastUtils.showToast(getActivity(), "操作成功");
            visitingBeanList.remove(itemPosition);
            mAdapter.setDatas(visitingBeanList);
            // The decrement keeps the header in step with the removal; "(共20条)" becomes "(共19条)"
            // on the redraw below.
            totalRecords--;
            mAdapter.notifyDataSetChanged();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    /**
     * Weight counterpart of onNoRemind. It also removes the row at itemPosition and decrements
     * totalRecords.
     */
    @Override
    public void onNoWeightRemind(BaseBean baseBean) {
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantConnectCustomerActivity获取点击量前三的模板baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            ToastUtils.showToast(getActivity(), "操作成功");
            visitingBeanList.remove(itemPosition);
            mAdapter.setDatas(visitingBeanList);
            totalRecords--;
            mAdapter.notifyDataSetChanged();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从AssistantConnectCustomerActivity的onGetTopThreeTemplate方法进入LoginActivity的401状态码");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        } else {
            ToastUtils.showToast(getActivity(), baseBean.getMsg());
        }
    }

    /**
     * Draws each row from its bean plus fragment state: type, mPosition, totalRecords and
     * visitingBeanList. Tab 3 groups rows under date headers with a "仍然提醒" action, tab 2 links to
     * reminder details, and other tabs offer "马上提醒" and "不再提醒".
     */
    private class VisitingAdapter extends CommonAdapter<VisitingListBean.VisitingBean> {

        public VisitingAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Text fields are only written when the bean value is non-empty. The header and divider
         * visibility are set explicitly on every path because holders are reused across positions.
         */
        @Override
        public void convert(ViewHolder holder, final VisitingListBean.VisitingBean visitingBean, final int position) {
            if (visitingBean == null) {
                return;
            }
            // Weight mode also fills the change description and the signed weight-change
            // indicator. The measurement branch hides both views instead.
            if ("weight".equals(type)) {
                if (!TextUtils.isEmpty(visitingBean.getName())) {
                    ((TextView) holder.getView(R.id.tv_name)).setText(visitingBean.getName());
                }
                if (!TextUtils.isEmpty(visitingBean.getLastServiceTimeTip())) {
                    ((TextView) holder.getView(R.id.tv_store_time)).setText(visitingBean.getLastServiceTimeTip());
                    ((ImageView) holder.getView(R.id.img_icon)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) holder.getView(R.id.img_icon)).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(visitingBean.getMobile())) {
                    ((TextView) holder.getView(R.id.tv_phone)).setText(StringUtils.formatMobileHideAreaCode(visitingBean.getMobile()));
                }
                if (!TextUtils.isEmpty(visitingBean.getWeightChangeDesc())) {
                    ((TextView) holder.getView(R.id.tv_weightChangeDesc)).setText(visitingBean.getWeightChangeDesc());
                }

                // The sign picks the icon and colour: positive gets red with an up icon, zero or
                // negative gets green with a down icon. Double.valueOf throws on a non-numeric
                // string.
                if (!TextUtils.isEmpty(visitingBean.getWeightChangeValue())) {
                    if (Double.valueOf(visitingBean.getWeightChangeValue()) > 0) {
                        ((TextView) holder.getView(R.id.tv_weight_change)).setCompoundDrawablesWithIntrinsicBounds(getActivity()
                                .getResources().getDrawable(R.drawable.icon_weight_up_red), null, null, null);
                        ((TextView) holder.getView(R.id.tv_weight_change)).setTextColor(getResources().getColor(R.color.color_red3));
                    } else {
                        ((TextView) holder.getView(R.id.tv_weight_change)).setCompoundDrawablesWithIntrinsicBounds(getActivity()
                                .getResources().getDrawable(R.drawable.icon_weight_down_green), null, null, null);
                        ((TextView) holder.getView(R.id.tv_weight_change)).setTextColor(getResources().getColor(R.color.color_green2));
                    }
                    // Only the magnitude is displayed. For "-1.5", 1.5 goes to the formatter and
                    // "kg" is appended, while the green icon carries the direction.
                    Double weightChangeValue = Math.abs(Double.valueOf(visitingBean.getWeightChangeValue()));
                    ((TextView) holder.getView(R.id.tv_weight_change)).setText(FormatNumberUtils.NewFormatNumberFor2(weightChangeValue) + "kg");
                }
                // Tab 3 groups rows by the day of getNotRemindOperateTime, parsed as a long and
                // formatted "yyyy/MM/dd". The date header stays only on the first row of each day,
                // and the divider line only on rows that continue a day.
                if (mPosition == 3) {
                    ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.VISIBLE);
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.icon_date_visiting);
                    // showNum counts forward from this row. Because the header survives only on a
                    // day's first row, that count is the size of the whole group.
                    String data = DateTimeUtils.formatDateTime(Long.valueOf(visitingBeanList.get(position).getNotRemindOperateTime()), "yyyy/MM/dd");
                    ((TextView) holder.getView(R.id.tv_num_or_data)).setText(data + "  (共" + showNum(position) + "条)");
                    // For days [D1, D1, D2]: row 0 shows "D1 (共2条)" with no line, row 1 hides the
                    // header and shows the line, and row 2 shows "D2 (共1条)" with no line.
                    if (position > 0) {
                        if (data.equals(DateTimeUtils.formatDateTime(Long.valueOf(visitingBeanList.get(position - 1).getNotRemindOperateTime()),
                                "yyyy/MM/dd"))) {
                            ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.view_line).setVisibility(View.GONE);
                        }
                    } else {
                        holder.getView(R.id.view_line).setVisibility(View.GONE);
                    }

                    ((TextView) holder.getView(R.id.tv_visiting)).setText("仍然提醒");
                    ((TextView) holder.getView(R.id.tv_visiting)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // itemPosition records this row so the remind success callbacks remove
                            // it from the list.
                            remindPresenter.weightRemind(mUserTable.getToken(), visitingBean.getId() + "", "", "", "3", "", "");
                            itemPosition = position;
                        }
                    });
                    if (!TextUtils.isEmpty(visitingBean.getStaffName())) {
                        ((TextView) holder.getView(R.id.tv_operator)).setText("操作人：" + visitingBean.getStaffName() + "(" + visitingBean.getRoleName() + ")");
                    }
                } else {
                    // Other tabs show a single header on row 0 carrying totalRecords. The line is
                    // reset to visible first and hidden only on row 0.
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    if (position == 0) {
                        ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.VISIBLE);
                        ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.icon_query);
                        ((TextView) holder.getView(R.id.tv_num_or_data)).setText("  (共" + totalRecords + "条)");
                        holder.getView(R.id.view_line).setVisibility(View.GONE);
                    } else {
                        ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.GONE);
                    }
                    // Tab 2 opens the reminder detail screen with the customer id and the current
                    // type.
                    if (mPosition == 2) {
                        ((TextView) holder.getView(R.id.tv_visiting)).setText("提醒详情");

                        ((TextView) holder.getView(R.id.tv_visiting)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), JSYRemindInfoActivity.class)
                                        .putExtra("CustomerId", visitingBean.getId() + "")
                                        .putExtra("type", type)
                                );
                            }
                        });
                        if (!TextUtils.isEmpty(visitingBean.getStaffName())) {
                            ((TextView) holder.getView(R.id.tv_operator)).setText("提醒人：" + visitingBean.getStaffName() + "(" + visitingBean.getRoleName() + ")");
                        }
                    } else {
                        ((TextView) holder.getView(R.id.tv_visiting)).setText("马上提醒");

                        ((TextView) holder.getView(R.id.tv_visiting)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // weightType is "1" when the change value parses as positive and
                                // "2" otherwise, including when the value is empty. The adapter
                                // position is passed as a string in "itemPosition".
                                startActivity(new Intent(getActivity(), JSYRemindActivity.class)
                                        .putExtra("CustomerMobile", visitingBean.getMobile())
                                        .putExtra("CustomerId", visitingBean.getId() + "")
                                        .putExtra("CustomerName", visitingBean.getName())
                                        .putExtra("tabType", "1")
                                        .putExtra("weightType", (!TextUtils.isEmpty(visitingBean.getWeightChangeValue())
                                                && Double.valueOf(visitingBean.getWeightChangeValue()) > 0) ? "1" : "2")
                                        .putExtra("itemPosition", position + ""));
                            }
                        });
                        ((TextView) holder.getView(R.id.tv_no_visiting)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_no_visiting)).setText("不再提醒");
                        ((TextView) holder.getView(R.id.tv_no_visiting)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // itemPosition is recorded in the same click, before any choice in
                                // the dialog can send the no-remind request.
                                showNoticeRemindDialog(visitingBean.getId());
                                itemPosition = position;
                            }
                        });

                    }
                }

            } else {
                // Measurement mode has the same name, last-service and phone fields, but no weight
                // data.
                if (!TextUtils.isEmpty(visitingBean.getName())) {
                    ((TextView) holder.getView(R.id.tv_name)).setText(visitingBean.getName());
                }
                if (!TextUtils.isEmpty(visitingBean.getLastServiceTimeTip())) {
                    ((TextView) holder.getView(R.id.tv_store_time)).setText(visitingBean.getLastServiceTimeTip());
                    ((ImageView) holder.getView(R.id.img_icon)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) holder.getView(R.id.img_icon)).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(visitingBean.getMobile())) {
                    ((TextView) holder.getView(R.id.tv_phone)).setText(StringUtils.formatMobileHideAreaCode(visitingBean.getMobile()));
                }
                ((TextView) holder.getView(R.id.tv_weight_change)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_weightChangeDesc)).setVisibility(View.GONE);
                // Uses the same date grouping and divider rules as the weight branch; the weight
                // views are hidden just above.
                if (mPosition == 3) {
                    ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.VISIBLE);
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.icon_date_visiting);
                    String data = DateTimeUtils.formatDateTime(Long.valueOf(visitingBeanList.get(position).getNotRemindOperateTime()), "yyyy/MM/dd");
                    ((TextView) holder.getView(R.id.tv_num_or_data)).setText(data + "  (共" + showNum(position) + "条)");
                    if (position > 0) {
                        if (data.equals(DateTimeUtils.formatDateTime(Long.valueOf(visitingBeanList.get(position - 1).getNotRemindOperateTime()),
                                "yyyy/MM/dd"))) {
                            ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.view_line).setVisibility(View.GONE);
                        }
                    } else {
                        holder.getView(R.id.view_line).setVisibility(View.GONE);
                    }
                    ((TextView) holder.getView(R.id.tv_visiting)).setText("仍然提醒");
                    ((TextView) holder.getView(R.id.tv_visiting)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-enable request for measurement mode; itemPosition then marks the
                            // row that the remind success callbacks drop.
                            remindPresenter.remind(mUserTable.getToken(), visitingBean.getId() + "", "", "", "3", "");
                            itemPosition = position;
                        }
                    });
                    if (!TextUtils.isEmpty(visitingBean.getStaffName())) {
                        ((TextView) holder.getView(R.id.tv_operator)).setText("操作人：" + visitingBean.getStaffName() + "(" + visitingBean.getRoleName() + ")");
                    }
                } else {
                    // Same row-0 header with totalRecords and the same divider reset as in weight
                    // mode.
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    if (position == 0) {
                        ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.VISIBLE);
                        ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.icon_query);
                        ((TextView) holder.getView(R.id.tv_num_or_data)).setText("  (共" + totalRecords + "条)");
                        holder.getView(R.id.view_line).setVisibility(View.GONE);
                    } else {
                        ((LinearLayout) holder.getView(R.id.ll_list_num)).setVisibility(View.GONE);
                    }
                    if (mPosition == 2) {
                        ((TextView) holder.getView(R.id.tv_visiting)).setText("提醒详情");

                        ((TextView) holder.getView(R.id.tv_visiting)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), JSYRemindInfoActivity.class)
                                        .putExtra("CustomerId", visitingBean.getId() + "")
                                        .putExtra("type", type)
                                );
                            }
                        });
                        if (!TextUtils.isEmpty(visitingBean.getStaffName())) {
                            ((TextView) holder.getView(R.id.tv_operator)).setText("提醒人：" + visitingBean.getStaffName() + "(" + visitingBean.getRoleName() + ")");
                        }
                    } else {
                        ((TextView) holder.getView(R.id.tv_visiting)).setText("马上提醒");

                        ((TextView) holder.getView(R.id.tv_visiting)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), JSYRemindActivity.class)
                                        .putExtra("CustomerMobile", visitingBean.getMobile())
                                        .putExtra("CustomerId", visitingBean.getId() + "")
                                        .putExtra("CustomerName", visitingBean.getName())
                                        .putExtra("tabType", "1")
                                        .putExtra("itemPosition", position + ""));
                            }
                        });
                        ((TextView) holder.getView(R.id.tv_no_visiting)).setVisibility(View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_no_visiting)).setText("不再提醒");
                        ((TextView) holder.getView(R.id.tv_no_visiting)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNoticeRemindDialog(visitingBean.getId());
                                itemPosition = position;
                            }
                        });

                    }
                }

            }
            // Tapping anywhere on the row opens the customer detail screen with the customer id.
            holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is ignored when StringUtils.isDoubleClick() returns true.
                    if (!StringUtils.isDoubleClick()) {
                        Intent intent = new Intent(getActivity(), CustomerInfoActivity.class);
                        intent.putExtra("CustomerIdGoToCustomerInfo", visitingBean.getId() + "");
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Counts how many rows, starting at position, share the same day as each following row,
     * stopping at the first change or at the end of the list, with a minimum of 1. For days [D1,
     * D1, D1, D2], position 0 compares 0 with 1 (equal, 2), 1 with 2 (equal, 3), then 2 with 3
     * (different, stop), giving 3. Only adjacent rows are compared, so a day's rows are counted
     * together only when they sit next to each other.
     */
    private int showNum(int position) {
        int num = 1;
        for (int i = position; i < visitingBeanList.size(); i++) {
            // The last index has no successor to compare, so the loop ends there.
            if (i < visitingBeanList.size() - 1) {
                if (DateTimeUtils.formatDateTime(Long.valueOf(visitingBeanList.get(i).getNotRemindOperateTime()),
                        "yyyy/MM/dd").equals(DateTimeUtils.formatDateTime(Long.valueOf(visitingBeanList.get(i + 1).getNotRemindOperateTime()),
                        "yyyy/MM/dd"))) {
                    num++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return num;
    }
}
