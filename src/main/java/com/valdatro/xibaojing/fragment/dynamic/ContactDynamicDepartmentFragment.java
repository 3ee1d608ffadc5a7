/*
 * Shows the company's departments in a list with sticky headers, a name filter and
 * pull-to-refresh. initView shows departments stored in the local database at once. Before showing
 * them, it attaches each department's staff and puts a synthetic department-phone row first. If
 * nothing is stored, it asks the presenter for the list instead. The presenter answers through
 * onGetDepartmentList, which sorts the result by the pinyin of each name off the main thread,
 * shows it, closes the refresh header and rewrites both local tables. initData wires up the filter
 * box, the clear button, hiding the keyboard on scroll, and selection toggling on department taps.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ContactDynamicFragmentRvAdapter;
import com.valdatro.xibaojing.adapter.dynamic.StickyHeaderDecoration;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.DepartmentStaffTableDao;
import com.valdatro.xibaojing.db.dao.DepartmentTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.DepartmentStaffTable;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicDepartmentPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ContactDynamicDepartmentImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ContactDynamicDepartmentView;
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

public class ContactDynamicDepartmentFragment extends BaseFragment implements ContactDynamicDepartmentView {

    @BindView(R.id.iv_fg_contact_dynamic_list_cross)
    ImageView mCross;
    @BindView(R.id.et_fg_contact_dynamic_list)
    EditText mEditText;
    @BindView(R.id.iv_fg_contact_dynamic_list)
    ImageView mIvSearch;
    @BindView((R.id.pull_layout_fg_contact_dynamic_list))
    PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rv_fg_contact_dynamic_list)
    PulledRecyclerView mRecyclerView;
    @BindView(R.id.ll_item_root_search_no_data)
    LinearLayout mNoDataRoot;

    /**
     * Departments read from the local table or from the latest fetch; after a fetch its contents
     * are replaced in place with clear then addAll.
     */
    public List<DepartmentTable> mRequestContactList = new ArrayList<>();
    /**
     * Departments whose name contains the current search text; rebuilt on every text change and
     * shares its objects with mRequestContactList.
     */
    public List<DepartmentTable> mMarryList = new ArrayList<>();

    public ContactDynamicFragmentRvAdapter mAdapter;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    public ContactDynamicDepartmentPresenter mPresenter;
    public Activity mActivity;
    /**
     * True when a finished fetch must close the refresh header: stored data was shown, or the user
     * pulled down; false for the first fetch when nothing is stored.
     */
    public boolean pullToRefresh;
    /**
     * Tracks whether decoration is currently attached, so the filter adds or removes that single
     * instance once instead of stacking or removing it twice.
     */
    public boolean isAddItemDecoration;
    private StickyHeaderDecoration decoration;
    private UserTable mUserTable;

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_contact_dynamic_list;
    }

    @Override
    protected void initView() {
        // The presenter gets this fragment as its view, so results come back through
        // onGetDepartmentList.
        mPresenter = new ContactDynamicDepartmentImpl(this);

        mActivity = this.getActivity();

        mCross.setVisibility(View.GONE);
        mNoDataRoot.setVisibility(View.GONE);

        mEditText.setHint("请输入部门名称");
        mAdapter = new ContactDynamicFragmentRvAdapter(mActivity, 2);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // The decoration is built on the same adapter and kept in a field so the filter can remove
        // and re-add this exact instance.
        decoration = new StickyHeaderDecoration(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(decoration);
        isAddItemDecoration = true;
        // Supplies the token and company id for every department request made below.
        mUserTable = UserTableDao.getInstance(mActivity).getUserTable();

        //部门通讯录是否在数据库存在
        DepartmentTableDao.getInstance(mActivity);
        // The return value of getInstance is ignored here; the same call precedes every static DAO
        // call in this class.
        mRequestContactList = DepartmentTableDao.getDepartmentTable();

        // Stored departments are shown without any network request; only a later pull-down fetches
        // fresh data.
        if (mRequestContactList != null && mRequestContactList.size() > 0) {
            pullToRefresh = true;
            for (DepartmentTable table : mRequestContactList) {
                DepartmentStaffTableDao.getInstance(mActivity);
                // Each department gets the staff rows stored under its own id.
                table.userVOList = DepartmentStaffTableDao.queryDepartmentStaffListByGroupId(table.getId());
                // Synthetic row labelled "部门联系电话", the department contact phone, flagged
                // isDepartmentPhone; its mobile is filled only when the department has a non-empty
                // phone.
                DepartmentStaffTable departmentStaffTable = new DepartmentStaffTable();
                departmentStaffTable.isDepartmentPhone = true;
                departmentStaffTable.setUsername("部门联系电话");
                if (!StringUtils.isEmpty(table.getPhone())) {
                    departmentStaffTable.setMobile(table.getPhone());
                }
                // Inserted at index 0 so the phone row comes before the staff; this happens only
                // for data loaded from the database, while fetched lists are shown as received.
                table.userVOList.add(0, departmentStaffTable);
            }
            LogUtils.getInstance().error("排序-------开始保存部门通讯录------->" + System.currentTimeMillis());
            mAdapter.setDepartmentData(mRequestContactList);
        } else {
            // No refresh gesture is active, so the response must not report a refresh result.
            pullToRefresh = false;
            mPresenter.getDepartmentList(mUserTable.getToken(), mUserTable.getCompanyId());
        }

        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Pull-down starts a fetch; pull-up at once marks load-more as FAIL and hands it to
        // mPullToRefreshListener, so no further data is requested.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout pullLayout) {
                // Set before the request so the response closes the header the user opened.
                pullToRefresh = true;
                mPresenter.getDepartmentList(mUserTable.getToken(), mUserTable.getCompanyId());
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout pullLayout) {
                mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        });

    }


    @Override
    protected void initData() {

        // Filters on every change of the search text.
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cleared first so matches from the previous text do not pile up.
                mMarryList.clear();
                // Empty text restores the full list, reattaches the sticky headers if they were
                // removed, and hides the cross and no-data views.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    mCross.setVisibility(View.GONE);
                    mNoDataRoot.setVisibility(View.GONE);

                    if (!isAddItemDecoration) {
                        mRecyclerView.addItemDecoration(decoration);
                        isAddItemDecoration = true;
                    }
                    mAdapter.setDepartmentData(mRequestContactList);
                } else {
                    mCross.setVisibility(View.VISIBLE);
                    // Nothing loaded yet: the no-data view is shown and the adapter is left as it
                    // was.
                    if (mRequestContactList.size() == 0) {
                        mNoDataRoot.setVisibility(View.VISIBLE);
                        return;
                    }
                    for (int i = 0; i < mRequestContactList.size(); i++) {
                        // Case-sensitive substring match on the name; for example, typing "财"
                        // keeps "财务部" and drops "人事部".
                        if (mRequestContactList.get(i).getName().contains(charSequence)) {
                            mMarryList.add(mRequestContactList.get(i));
                        }
                    }
                    // With no match the adapter gets the empty list and the decoration state is
                    // left unchanged.
                    if (mMarryList.size() == 0) {
                        mNoDataRoot.setVisibility(View.VISIBLE);
                        mAdapter.setDepartmentData(mMarryList);
                    } else {
                        mNoDataRoot.setVisibility(View.GONE);
                        // Sticky headers are removed while a non-empty filtered list is shown.
                        if (isAddItemDecoration) {
                            mRecyclerView.removeItemDecoration(decoration);
                            isAddItemDecoration = false;
                        }
                        mAdapter.setDepartmentData(mMarryList);
                    }
                }
            }
        });

        // setText("") also fires the watcher above with empty text, and the steps below repeat the
        // same restore.
        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");

                mNoDataRoot.setVisibility(View.GONE);
                if (!isAddItemDecoration) {
                    mRecyclerView.addItemDecoration(decoration);
                    isAddItemDecoration = true;
                }
                mAdapter.setDepartmentData(mRequestContactList);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only vertical movement hides the keyboard; a horizontal-only scroll leaves it
                // open.
                if (dy != 0) {
                    hideKeyBoard(mEditText);
                }
            }
        });

        // Toggles the select flag of the tapped department in whichever list the adapter holds,
        // then redraws the whole list. The filtered and full lists share objects, so the flag
        // survives filtering.
        mAdapter.setOnDepartmentItemClick(new ContactDynamicFragmentRvAdapter.OnDepartmentItemClick() {
            @Override
            public void departmentItemClick(List<DepartmentTable> list, int position) {
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });


    }


    public void hideKeyBoard(View editText) {
        // Hides the soft keyboard for the window of the given view, with no extra flags.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void finishRefresh() {
        // Reports SUCCEED whenever a refresh is in progress, even for failed or empty responses,
        // so the header always closes.
        if (pullToRefresh) {
            mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        }
    }


    /**
     * 部门模块
     */
    @Override
    public void onGetDepartmentList(BaseBean<List<DepartmentTable>> baseBean) {

        // A null response is logged and the refresh header is closed.
        if (baseBean == null) {
            LogUtils.getInstance().error("获取数据通讯录部门模块请求baseBean为空!!!");
            finishRefresh();
            return;
        }

        // A non-200 status or empty data closes the header here; a 200 with data closes it later,
        // after sorting.
        if (baseBean.getStatus() != 200 || baseBean.getData() == null || baseBean.getData().size() == 0) {
            finishRefresh();
        }

        if (baseBean != null && baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                // A copy is sorted on the worker thread; mRequestContactList, which the UI reads,
                // is changed only on the main thread.
                final List<DepartmentTable> sortedList = new ArrayList<>(baseBean.getData());
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        Collections.sort(sortedList, new Comparator<DepartmentTable>() {
                            @Override
                            public int compare(DepartmentTable o1, DepartmentTable o2) {
                                // Both names are converted to pinyin on every comparison, so
                                // sorting n departments does about 2·n·log n conversions.
                                String sortStr1 = PinYinUtil.getPinyin(o1.getName());
                                String sortStr2 = PinYinUtil.getPinyin(o2.getName());
                                return sortStr1.compareTo(sortStr2);
                            }
                        });
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces the contents rather than the reference, so the filter
                                // keeps reading the same list object.
                                mRequestContactList.clear();
                                mRequestContactList.addAll(sortedList);
                                mAdapter.setDepartmentData(mRequestContactList);
                                // Same result as finishRefresh, given only after the sorted data
                                // is shown.
                                if (pullToRefresh) {
                                    mPullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                }
                                //保存于数据库中
                                DepartmentTableDao.getInstance(mActivity);
                                // Both tables are rewritten wholesale on the main thread: all
                                // departments are deleted and re-added. All staff are then deleted
                                // and re-added per department under its id.
                                DepartmentTableDao.deleteAll();
                                DepartmentTableDao.getInstance(mActivity);
                                DepartmentTableDao.add(mRequestContactList);
                                DepartmentStaffTableDao.getInstance(mActivity);
                                DepartmentStaffTableDao.deleteAll();
                                for (DepartmentTable departmentTable : mRequestContactList) {
                                    String groupId = departmentTable.getId();
                                    DepartmentStaffTableDao.getInstance(mActivity);
                                    DepartmentStaffTableDao.add(departmentTable.userVOList, groupId);
                                }
                            }
                        });
                    }
                });
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            // An expired or unauthorized session opens the login screen and shows the server
            // message; the header was already closed above.
            LogUtils.getInstance().error("从ContactDynamicDepartmentFragment的onGetDepartmentList方法进入的原因401状态码");
            startActivity(new Intent(mActivity, LoginActivity.class));
            ToastUtils.showToast(mActivity, baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400) {
            // A 400 only shows the server message; any other non-200 status just closes the
            // header.
            ToastUtils.showToast(mActivity, baseBean.getMsg());
        }
    }


}
