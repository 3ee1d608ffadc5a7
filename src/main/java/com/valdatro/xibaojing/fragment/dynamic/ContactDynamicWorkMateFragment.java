/*
 * Shows the work-mate list in a pull-to-refresh RecyclerView with a sticky header decoration and a
 * name filter box. initView fills the list from the local WorkMateTableDao cache when it has rows;
 * otherwise it asks the presenter, and a pull-down asks again. The presenter answers through
 * onGetWorkMateList. That method sorts the rows by the pinyin of each username on a worker thread,
 * then on the main thread replaces mRequestContactList, shows it and stores it through
 * WorkMateTableDao. The text watcher filters mRequestContactList into mMarryList and removes the
 * sticky header while matches show; clearing the text restores the full list and the header.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ContactDynamicFragmentRvAdapter;
import com.valdatro.xibaojing.adapter.dynamic.StickyHeaderDecoration;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.dao.WorkMateTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicWorkMatePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ContactDynamicWorkMateImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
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

/**
 * 同事圈 的Fragment
 */
public class ContactDynamicWorkMateFragment extends BaseFragment implements ContactDynamicWorkMateView {

    /**
     * True when a response should end a pull-down refresh: set when the list came from the cache
     * or when onRefresh fires, and false only for the first automatic request on an empty cache.
     */
    public boolean pullToRefresh;

    public ContactDynamicWorkMatePresenter mPresenter;

    /**
     * The list shown while the filter box is empty and the source every search scans; refilled in
     * initView from the cache or by each sorted, non-empty server response.
     */
    public List<WorkMateTable> mRequestContactList = new ArrayList<>();//从接口请求下来的联系人的原始数据

    /**
     * Cleared on every text change, then holds only entries whose username contains the typed
     * text.
     */
    public List<WorkMateTable> mMarryList = new ArrayList<>();//模糊查询后的联系人数据

    @BindView(R.id.iv_fg_contact_dynamic_list)
    ImageView mIvSearch;
    @BindView(R.id.et_fg_contact_dynamic_list)
    EditText mEditText;
    @BindView(R.id.iv_fg_contact_dynamic_list_cross)
    ImageView mCross;
    @BindView(R.id.ll_item_root_search_no_data)
    LinearLayout mNoDataRoot;

    @BindView(R.id.pull_layout_fg_contact_dynamic_list)
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rv_fg_contact_dynamic_list)
    PulledRecyclerView mRecyclerView;
    private UserTable mUserTable;
    /**
     * 在RecyclerView 的 Item头部有一个悬浮作用的 item
     */
    private StickyHeaderDecoration decoration;

    /**
     * Captured once in initView and used as the Context for the adapter, DAOs, toasts, the login
     * Intent and the input method service.
     */
    public Activity mActivity;

    public ContactDynamicFragmentRvAdapter mAdapter;

    /**
     * Ends the refresh layout's animation; the outcome it reports comes from the static
     * REFRESH_RESULT, so that must be set before calling onRefresh or onLoadMore.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_contact_dynamic_list;
    }

    /**
     * Tracks whether decoration is attached, so it is never added twice or removed when absent; it
     * must change together with each add or remove call.
     */
    public boolean isAddItemDecoration;

    /**
     * Creates the presenter, adapter and layout manager, attaches the sticky header, then loads
     * data: cached rows show at once, while a null or empty cache triggers a server request. The
     * presenter is created first because the else branch uses it.
     */
    @Override
    protected void initView() {
        mPresenter = new ContactDynamicWorkMateImpl(this);
        mActivity = getActivity();
        mCross.setVisibility(View.GONE);
        mNoDataRoot.setVisibility(View.GONE);
        mEditText.setHint("请输入同事姓名");
        mAdapter = new ContactDynamicFragmentRvAdapter(mActivity, 0);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // Kept in a field so the filter can remove and later re-add this same instance.
        decoration = new StickyHeaderDecoration(mAdapter);
        //设置头部成员是否显示
        mRecyclerView.addItemDecoration(decoration);
        isAddItemDecoration = true;


        mUserTable = UserTableDao.getInstance(mActivity).getUserTable();

        // The returned instance is discarded; getInstance runs with mActivity before the static
        // getWorkMateTable below is called.
        WorkMateTableDao.getInstance(mActivity);
        List<WorkMateTable> locationTableList = WorkMateTableDao.getWorkMateTable();
        // The rows are copied into this fragment's own list, so later clear and addAll calls work
        // on mRequestContactList only.
        if (null != locationTableList && locationTableList.size() > 0) {
            pullToRefresh = true;
            mRequestContactList.clear();
            mRequestContactList.addAll(locationTableList);
            mAdapter.setWorkMateData(mRequestContactList);
        } else {
            pullToRefresh = false;
            // Token and company id come from the user row read above, so mUserTable must be
            // non-null here.
            mPresenter.getWorkMateList(mUserTable.getToken(), mUserTable.getCompanyId());
        }

        // 设置上拉下拉监听
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        //设置刷新监听
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout container) {
                pullToRefresh = true;
                mPresenter.getWorkMateList(mUserTable.getToken(), mUserTable.getCompanyId());
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout container) {
                // Every pull-up ends at once as FAIL without requesting data.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        });
    }

    /**
     * Wires the search box, the clear button and a scroll listener. The handlers use the adapter,
     * decoration and lists that initView creates, so initView must have run first.
     */
    @Override
    protected void initData() {
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared first so matches from the previous text never survive.
                mMarryList.clear();
                // Empty text restores the full list and re-attaches the sticky header if a filter
                // had removed it.
                if (StringUtils.isEmpty(s.toString())) {
                    mCross.setVisibility(View.GONE);
                    mNoDataRoot.setVisibility(View.GONE);
                    if (!isAddItemDecoration) {
                        mRecyclerView.addItemDecoration(decoration);
                        isAddItemDecoration = true;
                    }
                    mAdapter.setWorkMateData(mRequestContactList);
                } else {
                    mCross.setVisibility(View.VISIBLE);
                    // With nothing loaded, any non-empty query shows the no-data view and returns
                    // without touching the adapter.
                    if (mRequestContactList.size() == 0) {
                        mNoDataRoot.setVisibility(View.VISIBLE);
                        return;
                    }
                    for (int i = 0; i < mRequestContactList.size(); i++) {
                        String  username = mRequestContactList.get(i).getUsername();
                        // Case-sensitive substring match on the raw text: typing 张 keeps 张三 and 小张
                        // but not 李四.
                        if (username.contains(s.toString())) {
                            mMarryList.add(mRequestContactList.get(i));
                        }
                    }
                    // With no match, the no-data view shows and the adapter keeps its previous
                    // contents.
                    if (mMarryList.size() == 0) {
                        mNoDataRoot.setVisibility(View.VISIBLE);
                    } else {
                        mNoDataRoot.setVisibility(View.GONE);
                        //当显示RecyclerView时，移除悬浮头部View
                        if (isAddItemDecoration) {
                            mRecyclerView.removeItemDecoration(decoration);
                            isAddItemDecoration = false;
                        }
                        // From here the adapter shows mMarryList, which the next keystroke clears
                        // and refills in place.
                        mAdapter.setWorkMateData(mMarryList);
                    }
                }
            }
        });
        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the watcher's empty branch; the isAddItemDecoration guard
                // keeps the repeated steps below from adding the decoration twice.
                mEditText.setText("");
                mNoDataRoot.setVisibility(View.GONE);
                if (!isAddItemDecoration) {
                    mRecyclerView.addItemDecoration(decoration);
                    isAddItemDecoration = true;
                }
                mAdapter.setWorkMateData(mRequestContactList);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any vertical movement, up or down, closes the soft keyboard; a purely horizontal
                // scroll with dy 0 leaves it open.
                if (dy != 0) {
                    hideKeyBoard(mEditText);
                }
            }
        });
    }

    /**
     * Uses the given view's window token; it needs mActivity, so it works only after initView.
     */
    public void hideKeyBoard(View editText) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Presenter callback; a null bean is logged and dropped. With no usable rows the refresh ends
     * at once, and with rows it ends after sorting, on the main thread. Status 401 opens the login
     * screen and toasts the message, 400 only toasts, and other statuses do nothing more.
     */
    @Override
    public void onGetWorkMateList(BaseBean<List<WorkMateTable>> baseBean) {
        if (null == baseBean) {
            LogUtils.getInstance().error("获取数据通讯录同事模块请求baseBean为空!!!");
            return;
        }
        // hasData needs status 200 and a non-empty list. A 200 with an empty list, or a 500, ends
        // a pending refresh here because the sorting branch below will not run.
        boolean hasData = baseBean.getStatus() == 200 && null != baseBean.getData() && baseBean.getData().size() > 0;
        if (!hasData && pullToRefresh) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        }
        if (null != baseBean && baseBean.getStatus() == 200) {
            if (null != baseBean.getData() && baseBean.getData().size() > 0) {
                // Copied so the worker thread sorts its own list; mRequestContactList is written
                // only later, on the main thread.
                final List<WorkMateTable> sortedList = new ArrayList<>(baseBean.getData());
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        Collections.sort(sortedList, new Comparator<WorkMateTable>() {
                            @Override
                            public int compare(WorkMateTable o1, WorkMateTable o2) {
                                String name1 = o1.getUsername();
                                String name2 = o2.getUsername();
                                // Orders by the string PinYinUtil returns for each username rather
                                // than by raw character codes.
                                return PinYinUtil.getPinyin(name1).compareTo(PinYinUtil.getPinyin(name2));
                            }
                        });
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread because it replaces the list that the
                                // adapter and the search watcher read.
                                mRequestContactList.clear();
                                mRequestContactList.addAll(sortedList);
                                //下拉刷新
                                if (pullToRefresh) {
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                }
                                mAdapter.setWorkMateData(mRequestContactList);

                                WorkMateTableDao.getInstance(mActivity);
                                // Writes the sorted rows through the same DAO whose
                                // getWorkMateTable initView reads as its cache.
                                WorkMateTableDao.add(mRequestContactList);
                            }
                        });
                    }
                });
            }
        } else if (null != baseBean && baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从ContactDynamicWorkMateFragment的onGetWorkMateList方法进入的原因401状态码");
            // The fragment itself is left in place while LoginActivity opens.
            startActivity(new Intent(mActivity, LoginActivity.class));
            ToastUtils.showToast(mActivity, baseBean.getMsg());
        } else if (null != baseBean && baseBean.getStatus() == 400) {
            ToastUtils.showToast(mActivity, baseBean.getMsg());
        }
    }
}
