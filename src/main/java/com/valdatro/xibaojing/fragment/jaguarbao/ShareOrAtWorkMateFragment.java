/*
 * Shows a searchable, pinyin-sorted list of coworkers inside ShareOrAtRangeXActivity and keeps
 * that activity's mWorkMateTableList in step with the rows the user ticks. initView fills the list
 * from the WorkMateTableDao cache when it has rows, marking those whose id is already in the
 * activity's selection, and otherwise asks the presenter; onGetWorkMateList marks the fetched
 * rows, sorts them on a worker thread, then shows and stores them on the main thread. Typing
 * filters the full list by username into a second list and detaches the sticky-header decoration
 * while hits show. A sticky ShareOrAtRangeBus event for tab 0 selects or clears every row. The
 * host activity must be a ShareOrAtRangeXActivity, since the casts throw ClassCastException
 * otherwise.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ShareOrAtFragmentRvAdapter;
import com.valdatro.xibaojing.adapter.dynamic.StickyHeaderDecoration;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.dao.WorkMateTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.eventbus.ShareOrAtRangeBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicWorkMatePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ContactDynamicWorkMateImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ShareOrAtRangeXActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ContactDynamicWorkMateView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.PinYinUtil;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ThreadUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshScrollLayout;
import com.valdatro.xibaojing.widget.pulltoswipe.pulledview.PulledRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享或@
 * 同事选择
 */

public class ShareOrAtWorkMateFragment extends BaseFragment implements ContactDynamicWorkMateView {

    @BindView(R.id.et_fg_contact_dynamic_list)
    EditText mEditText;
    @BindView(R.id.iv_fg_contact_dynamic_list)
    ImageView mIvSearch;
    @BindView(R.id.iv_fg_contact_dynamic_list_cross)
    ImageView mCross;
    @BindView(R.id.ll_item_root_search_no_data)
    LinearLayout mNoDataRoot;
    @BindView(R.id.pull_layout_fg_contact_dynamic_list)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rv_fg_contact_dynamic_list)
    PulledRecyclerView mRecyclerView;

    /**
     * Read once in initView; its token and company id go into every presenter request.
     */
    private UserTable mUserTable;
    /**
     * Full coworker list from the cache or the network; it is shown when the search box is empty
     * and is the source for search and for select-all.
     */
    public List<WorkMateTable> mRequestContactList = new ArrayList<>();
    /**
     * Search hits, rebuilt from mRequestContactList on each text change and shown only when
     * non-empty.
     */
    public List<WorkMateTable> mMarryList = new ArrayList<>();

    public ContactDynamicWorkMatePresenter mPresenter;
    public ShareOrAtFragmentRvAdapter mAdapter;

    /**
     * Set true when the cache supplied the rows and on each pull gesture, false when initView must
     * fetch; onGetWorkMateList only finishes the refresh animation while it is true.
     */
    public boolean pullToRefresh;   //请求数据时，是否是下拉刷新

    /**
     * Mirrors whether decoration is attached, so it is added or removed only on a real change of
     * state.
     */
    public boolean isAddItemDecoration;
    public Activity mActivity;
    /**
     * Built on mAdapter; detached while search hits are shown and reattached for the full list.
     */
    private StickyHeaderDecoration decoration;
    /**
     * Finishes refresh and load-more gestures; every call here first sets the static
     * PullToRefreshListener.REFRESH_RESULT and then passes mRefreshContainer.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * 全选或者全不选
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(ShareOrAtRangeBus bus) {
        // Other tab positions are ignored here. Being sticky, an event posted before this fragment
        // registers is still delivered when it registers.
        if (bus.mTabPosition == 0) {    //全选/全不选
            // Registration comes before the adapter is built further down initView, so a sticky
            // event delivered during register finds mAdapter null and is dropped.
            if (mAdapter != null) {
                // Passes the full list rather than the search hits, so select-all covers every
                // coworker even while a filter is shown.
                mAdapter.setWorkMateAllNotAllSelect(bus.isAllSelect, mRequestContactList);
            }
        }
    }

    @Override
    protected void initView() {
        //订阅EventBus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //创建Presenter
        mPresenter = new ContactDynamicWorkMateImpl(this);

        //获取父类activity
        mActivity = getActivity();

        //创建adapter并且设置
        mCross.setVisibility(View.GONE);
        mNoDataRoot.setVisibility(View.GONE);
        mEditText.setHint("请输入同事姓名");
        mAdapter = new ShareOrAtFragmentRvAdapter(mActivity, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The decoration starts attached, and isAddItemDecoration is set to match.
        decoration = new StickyHeaderDecoration(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(decoration);
        isAddItemDecoration = true;

        //获取UserTableDao对象
        mUserTable = UserTableDao.getInstance(mActivity).getUserTable();

        //获取数据库
        WorkMateTableDao.getInstance(mActivity);
        // Rows saved by the last successful fetch, which onGetWorkMateList stores with
        // WorkMateTableDao.add.
        List<WorkMateTable> workMateTable = WorkMateTableDao.getWorkMateTable();

        //如果有取出的数据
        if (workMateTable != null && workMateTable.size() > 0) {
            //将状态设置为下拉刷新
            pullToRefresh = true;
            //清除集合中的数据
            mRequestContactList.clear();
            //取出已经选择的
            List<WorkMateTable> selectTables = new ArrayList<>();
            // A copy of the activity's selection, so matched entries can be removed without
            // changing the activity's list.
            selectTables.addAll(((ShareOrAtRangeXActivity) mActivity).mWorkMateTableList);

            //相同元素取出，相同数据设置选中
            if (selectTables.size() > 0) {
                // For each cached row, scan the remaining selected entries; a match flags the row
                // and removes the entry so later rows scan less. Example: cache ids 1,2,3 and
                // selection {2} flag row 2, empty the copy, and row 3 scans nothing.
                ListIterator<WorkMateTable> dbWorkMateIterator = workMateTable.listIterator();
                while (dbWorkMateIterator.hasNext()) {
                    WorkMateTable dbWorkMateTable = dbWorkMateIterator.next();
                    ListIterator<WorkMateTable> selectIterator = selectTables.listIterator();
                    while (selectIterator.hasNext()) {
                        WorkMateTable selectTable = selectIterator.next();
                        if (selectTable.getId().equals(dbWorkMateTable.getId())) {
                            dbWorkMateTable.isShareOrAt = true;
                            selectIterator.remove();
                        }
                    }
                }
            }

            //添加数据
            mRequestContactList.addAll(workMateTable);
            //给adapter设置数据
            mAdapter.setWorkMateData(mRequestContactList);
        } else {    //没有数据
            //设置未下拉刷新
            pullToRefresh = false;
            //请求数据
            mPresenter.getWorkMateList(mUserTable.getToken(), mUserTable.getCompanyId());
        }

        //是否全选
        if (mRequestContactList.size() > 0 && mRequestContactList.size() == ((ShareOrAtRangeXActivity) mActivity).mWorkMateTableList.size()) {
            ((ShareOrAtRangeXActivity) mActivity).mIsAllSelect.setText("全不选");
        } else {
            ((ShareOrAtRangeXActivity) mActivity).mIsAllSelect.setText("全选");
        }

        //item点击事件
        mAdapter.setOnWorkMateItemClick(new ShareOrAtFragmentRvAdapter.OnWorkMateItemClick() {
            @Override
            public void workMateItemClick(WorkMateTable workMateTable, boolean isSelect) {
                // Mirrors one row's new state into the activity's selection: selecting appends
                // unless the id is already present, deselecting removes the first entry with that
                // id.
                List<WorkMateTable> tables = ((ShareOrAtRangeXActivity) mActivity).mWorkMateTableList;
                ListIterator<WorkMateTable> workMateTableIterator = tables.listIterator();
                if (isSelect) { //如果是选择，则添加进去
                    //如果集合是空，则添加进去
                    if (tables.size() == 0) {
                        // ListIterator.add on an empty list inserts at position 0.
                        workMateTableIterator.add(workMateTable);
                    } else {
                        //已在集合中则不再添加，否则添加到末尾
                        while (workMateTableIterator.hasNext()) {
                            if (workMateTableIterator.next().getId().equals(workMateTable.getId())) {
                                return;
                            }
                        }
                        // The scan left the cursor past the last element, so add appends at the
                        // end.
                        workMateTableIterator.add(workMateTable);
                    }
                } else {    //如果没选择，则移除
                    while (workMateTableIterator.hasNext()) {
                        if (workMateTableIterator.next().getId().equals(workMateTable.getId())) {
                            // Only the first matching entry is removed before returning.
                            workMateTableIterator.remove();
                            return;
                        }
                    }
                }
            }
        });

        //下拉刷新监听
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // A pull refetches the whole list; load-more has nothing to page, so it is reported as
        // failed at once to close the gesture.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullToRefreshLayout) {
                pullToRefresh = true;
                mPresenter.getWorkMateList(mUserTable.getToken(), mUserTable.getCompanyId());
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullToRefreshLayout) {
                // REFRESH_RESULT is static and must be set before onLoadMore reads the outcome.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        });
    }


    @Override
    protected void initData() {
        //edittext事件监听
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                // Cleared on every change so hits never pile up across keystrokes.
                mMarryList.clear();
                //如果内容为空
                if (StringUtils.isEmpty(c.toString())) {
                    mCross.setVisibility(View.GONE);
                    mNoDataRoot.setVisibility(View.GONE);
                    //是否有item divider
                    if (!isAddItemDecoration) {
                        mRecyclerView.addItemDecoration(decoration);
                        isAddItemDecoration = true;
                    }
                    //重新设置集合
                    mAdapter.setWorkMateData(mRequestContactList);
                } else {
                    //设置可见
                    mCross.setVisibility(View.VISIBLE);

                    //没有数据，展示无数据布局
                    if (mRequestContactList.size() == 0) {
                        // Returns with the cross visible and the adapter left unchanged.
                        mNoDataRoot.setVisibility(View.VISIBLE);
                        return;
                    }

                    //对比数据
                    for (int i = 0; i < mRequestContactList.size(); i++) {
                        // Case-sensitive substring match on the raw username; "张" matches both
                        // "张三" and "小张". Pinyin is not searched.
                        if (mRequestContactList.get(i).getUsername().contains(c.toString())) {
                            mMarryList.add(mRequestContactList.get(i));
                        }
                    }

                    //没有适配的数据，展示
                    if (mMarryList.size() == 0) {
                        // The adapter is not updated here, so it keeps the rows it last showed.
                        mNoDataRoot.setVisibility(View.VISIBLE);
                    } else {    //适配数据，展示
                        mNoDataRoot.setVisibility(View.GONE);
                        //是否有item divider
                        if (isAddItemDecoration) {
                            mRecyclerView.removeItemDecoration(decoration);
                            isAddItemDecoration = false;
                        }
                        // The adapter gets mMarryList itself, which the next keystroke clears and
                        // refills.
                        mAdapter.setWorkMateData(mMarryList);
                    }
                }
            }
        });

        //点击删除
        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also runs the watcher's empty branch; the steps below restore
                // the same state directly.
                mEditText.setText("");
                mNoDataRoot.setVisibility(View.GONE);
                //是否有item divider
                if (!isAddItemDecoration) {
                    mRecyclerView.addItemDecoration(decoration);
                    isAddItemDecoration = true;
                }
                //重新设置集合
                mAdapter.setWorkMateData(mRequestContactList);
            }
        });

        //滑动时隐藏键盘
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical scroll, up or down, hides the keyboard; horizontal movement alone
                // does not.
                if (dy != 0) {
                    hideKeyBoard(mEditText);
                }
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_contact_dynamic_list;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消EventBus订阅
        if (EventBus.getDefault().isRegistered(this)) {
            // Stops the bus from delivering to a destroyed fragment; register and unregister are
            // both guarded, so repeated calls are harmless.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 隐藏键盘
     * 只需要传入当前使用的分享或at中主布局中EditText
     *
     * @param view
     */
    public void hideKeyBoard(View view) {
        // Relies on mActivity set in initView; the window token comes from the passed view.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * 获取到网络回传数据
     *
     * @param baseBean
     */
    @Override
    public void onGetWorkMateList(BaseBean<List<WorkMateTable>> baseBean) {
        // A null response, empty data or an error status ends a pending refresh gesture at once.
        // Empty data leaves the list and the database as they are.
        boolean hasData = baseBean != null && baseBean.getStatus() == 200 && baseBean.getData() != null && baseBean.getData().size() > 0;
        if (!hasData && pullToRefresh) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        }
        if (baseBean == null) {
            LogUtils.getInstance().error("ShareOrAtWorkMateFragment请求baseBean为空!!!");
            return;
        }
        if (baseBean != null && baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                // A copy, so the worker-thread sort never reorders the list the response holds.
                final List<WorkMateTable> sortedList = new ArrayList<>(baseBean.getData());
                //已经选择的数据设置选中
                for (WorkMateTable table : sortedList) {
                    // Marks fetched rows already in the activity's selection, on the main thread
                    // before sorting.
                    for (WorkMateTable selectTable : ((ShareOrAtRangeXActivity) mActivity).mWorkMateTableList) {
                        if (selectTable.getId().equals(table.getId())) {
                            table.isShareOrAt = true;
                        }
                    }
                }
                //开启子线程
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        //将回传数据按照拼音排序
                        Collections.sort(sortedList, new Comparator<WorkMateTable>() {
                            @Override
                            public int compare(WorkMateTable o1, WorkMateTable o2) {
                                // Lexicographic, case-sensitive String.compareTo on the converted
                                // usernames.
                                return PinYinUtil.getPinyin(o1.getUsername()).compareTo(PinYinUtil.getPinyin(o2.getUsername()));
                            }
                        });

                        //回到主线程
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //清除集合中的数据，添加进去，等会要用来做键盘监听
                                mRequestContactList.clear();
                                mRequestContactList.addAll(sortedList);
                                //如果是下拉刷新，则需要刷新数据
                                if (pullToRefresh) {
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                }

                                //设置数据集合
                                mAdapter.setWorkMateData(mRequestContactList);
                                //将数据添加到数据库
                                WorkMateTableDao.getInstance(mActivity);
                                // Stores the sorted list so the next initView can skip the network
                                // request.
                                WorkMateTableDao.add(mRequestContactList);
                            }
                        });
                    }
                });
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // The fragment stays in place; login is opened on top and the server message is shown.
            LogUtils.getInstance().error("从ShareOrAtWorkMateFragment的onGetWorkMateList方法进入的原因401状态码");
            //退到登录界面
            startActivity(new Intent(mActivity, LoginActivity.class));
            ToastUtils.showToast(mActivity, baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            // A 400 status only shows the server message; other statuses do nothing beyond ending
            // a pending refresh.
            ToastUtils.showToast(mActivity, baseBean.getMsg());
        }
    }
}
