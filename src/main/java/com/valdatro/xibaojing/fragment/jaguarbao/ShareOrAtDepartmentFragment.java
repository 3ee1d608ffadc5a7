/*
 * Shows the company's departments as a selectable list for a share-or-mention picker, and keeps
 * the host ShareOrAtRangeXActivity's mDepartmentTableList in step with the user's checks. initView
 * fills mRequestContactList from the local department cache when it has rows, or asks the
 * presenter for the list. onGetDepartmentList receives that answer, sorts it by pinyin on a worker
 * thread, then shows it and rewrites the cache on the main thread. initData adds name filtering
 * into mMarryList. A sticky ShareOrAtRangeBus event toggles every row for the select-all button.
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
import com.valdatro.xibaojing.db.dao.DepartmentStaffTableDao;
import com.valdatro.xibaojing.db.dao.DepartmentTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.ShareOrAtRangeBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicDepartmentPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ContactDynamicDepartmentImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ShareOrAtRangeXActivity;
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
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部门Fragment
 */
public class ShareOrAtDepartmentFragment extends BaseFragment implements ContactDynamicDepartmentView {
    //部门名称EditText
    @BindView(R.id.et_fg_contact_dynamic_list)
    EditText mEditText;
    //部门叉叉
    @BindView(R.id.iv_fg_contact_dynamic_list_cross)
    ImageView mCross;
    //部门搜索放大镜
    @BindView(R.id.iv_fg_contact_dynamic_list)
    ImageView mIvSearch;
    //部门列表
    @BindView(R.id.rv_fg_contact_dynamic_list)
    PulledRecyclerView mRecyclerView;
    //下拉刷新的容器
    @BindView(R.id.pull_layout_fg_contact_dynamic_list)
    PullToRefreshScrollLayout mRefreshContainer;
    //搜索无数据的布局
    @BindView(R.id.ll_item_root_search_no_data)
    LinearLayout mNoDataRoot;
    //部门列表数据
    public List<DepartmentTable> mRequestContactList = new ArrayList<>();
    //搜索匹配到的部门
    public List<DepartmentTable> mMarryList = new ArrayList<>();
    //列表适配器
    public ShareOrAtFragmentRvAdapter mAdapter;
    /**
     * True while the sticky header decoration is attached; checked before each add or remove so it
     * is never attached twice.
     */
    public boolean isAddItemDecoration;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    private StickyHeaderDecoration decoration;
    private UserTable mUserTable;
    public Activity mActivity;
    
    public ContactDynamicDepartmentPresenter mPresenter;
    /**
     * Set when a refresh animation must be ended once the department request answers. It is true
     * after a pull or when the cache filled the list, and false on the first network load.
     */
    public boolean pullToRefresh;
    
    @Override
    protected int initContentView() {
        return R.layout.x_fragment_contact_dynamic_list;
    }
    
    @Override
    protected void initView() {
        // Registering also delivers any stored sticky ShareOrAtRangeBus at once on this main
        // thread. mAdapter is still null then, which is why onMainEvent checks for null.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new ContactDynamicDepartmentImpl(this);
        mActivity = getActivity();
        mCross.setVisibility(View.GONE);
        mNoDataRoot.setVisibility(View.GONE);
        mEditText.setHint("请输入部门名称");
        
        mAdapter = new ShareOrAtFragmentRvAdapter(mActivity, 2);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        decoration = new StickyHeaderDecoration(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(decoration);
        isAddItemDecoration = true;
        
        mUserTable = UserTableDao.getInstance(mActivity).getUserTable();
        
        
        //部门列表
        List<DepartmentTable> cachedDepartments = DepartmentTableDao
                .getInstance(mActivity)
                .getDepartmentTable();
        
        if (cachedDepartments != null &&
                cachedDepartments.size() > 0) {
            // The fragment must be hosted by ShareOrAtRangeXActivity; every cast to it below
            // throws otherwise.
            pullToRefresh = true;
            mRequestContactList.clear();
            // Works on a copy so matched entries can be removed without touching the activity's
            // own selection list.
            List<DepartmentTable> mDepartmentTables = new ArrayList<>();
            mDepartmentTables.addAll(((ShareOrAtRangeXActivity) mActivity).mDepartmentTableList);
            //判断已经选取的数据
            if (mDepartmentTables.size() > 0) {
                // Marks each cached department whose id is already selected, and drops that
                // selected entry from the copy once matched. Example: selected ids A and C, cached
                // A, B, C: A is marked and the copy becomes [C], B finds no match, then C is
                // marked and the copy becomes empty.
                ListIterator<DepartmentTable> cachedIterator = cachedDepartments.listIterator();
                while (cachedIterator.hasNext()) {
                    DepartmentTable dep = cachedIterator.next();
                    ListIterator<DepartmentTable> selectedIterator = mDepartmentTables.listIterator();
                    while (selectedIterator.hasNext()) {
                        DepartmentTable selectedDepartment = selectedIterator.next();
                        if (selectedDepartment.getId().equals(dep.getId())) {
                            dep.isShareOrAt = true;
                            selectedIterator.remove();
                        }
                    }
                }
            }
            
            mRequestContactList.addAll(cachedDepartments);
            mAdapter.setDepartmentData(mRequestContactList);
        } else {
            pullToRefresh = false;
            mPresenter.getDepartmentList(mUserTable.getToken(), mUserTable.getCompanyId());
        }
        // The label reads 全不选 when the list size equals the selected count. On the network path
        // the list is still empty here, and an empty list never counts as all selected.
        if (mRequestContactList.size() > 0 && mRequestContactList.size() == ((ShareOrAtRangeXActivity) mActivity).mDepartmentTableList.size()) {
            ((ShareOrAtRangeXActivity) mActivity).mIsAllSelect.setText("全不选");
        } else {
            ((ShareOrAtRangeXActivity) mActivity).mIsAllSelect.setText("全选");
        }
        // Mirrors each row check into the activity's selection list, matching entries by id only.
        mAdapter.setOnDepartmentItemClick(new ShareOrAtFragmentRvAdapter.OnDepartmentItemClick() {
            @Override
            public void departmentItemClick(DepartmentTable departmentTable, boolean isCheck) {
                List<DepartmentTable> departmentTableList = ((ShareOrAtRangeXActivity) mActivity).mDepartmentTableList;
                ListIterator<DepartmentTable> iterator = departmentTableList.listIterator();
                if (isCheck) {
                    // On an empty list the fresh iterator sits at index 0, so add puts the
                    // department first.
                    if (departmentTableList.size() == 0) {
                        iterator.add(departmentTable);
                    } else {
                        //已在集合中则不再加入，否则加到末尾
                        while (iterator.hasNext()) {
                            DepartmentTable next = iterator.next();
                            if (next.getId().equals(departmentTable.getId())) {
                                return;
                            }
                        }
                        // The loop has run to the end without a match, so the iterator adds at the
                        // tail; a department already present is never added twice.
                        iterator.add(departmentTable);
                    }
                } else {
                    while (iterator.hasNext()) {
                        DepartmentTable next = iterator.next();
                        if (next.getId().equals(departmentTable.getId())) {
                            // Only the first entry with a matching id is removed.
                            iterator.remove();
                            return;
                        }
                    }
                }
            }
        });
        
        // The anonymous listener below handles the gestures; mPullToRefreshListener is called from
        // it and from finishRefresh to end the refresh and load-more states.
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout view) {
                // Makes the department reply finish this pull's refresh animation.
                pullToRefresh = true;
                mPresenter.getDepartmentList(mUserTable.getToken(), mUserTable.getCompanyId());
            }
            
            @Override
            public void onLoadMore(PullToRefreshScrollLayout view) {
                
                // Load-more fetches nothing. It sets the shared static result to FAIL before the
                // call and ends the footer at once.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        });
    }
    
    @Override
    protected void initData() {
        
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on every change: a non-empty query keeps the departments whose name
                // contains it as a case-sensitive substring. For example, a query of 研发 keeps
                // 研发一部.
                mMarryList.clear();
                if (StringUtils.isEmpty(s.toString())) {
                    mCross.setVisibility(View.GONE);
                    mNoDataRoot.setVisibility(View.GONE);
                    // The empty query restores the full list and puts the sticky headers back.
                    if (!isAddItemDecoration) {
                        mRecyclerView.addItemDecoration(decoration);
                        isAddItemDecoration = true;
                    }
                    mAdapter.setDepartmentData(mRequestContactList);
                } else {
                    mCross.setVisibility(View.VISIBLE);
                    // With no departments loaded there is nothing to match, so the no-data layout
                    // appears and the adapter is left as it was.
                    if (mRequestContactList.size() == 0) {
                        mNoDataRoot.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < mRequestContactList.size(); i++) {
                            if (mRequestContactList.get(i).getName().contains(s)) {
                                mMarryList.add(mRequestContactList.get(i));
                            }
                        }
                        if (mMarryList.size() == 0) {
                            mNoDataRoot.setVisibility(View.VISIBLE);
                            // The adapter gets the empty match list, and the decoration is left as
                            // it was.
                            mAdapter.setDepartmentData(mMarryList);
                        } else {
                            mNoDataRoot.setVisibility(View.GONE);
                            // Sticky headers are detached while filtered results show, and
                            // reattached when the query is cleared.
                            if (isAddItemDecoration) {
                                mRecyclerView.removeItemDecoration(decoration);
                                isAddItemDecoration = false;
                            }
                            mAdapter.setDepartmentData(mMarryList);
                        }
                    }
                }
            }
        });
        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires onTextChanged with an empty query. That path resets
                // the same views.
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
                // Any vertical scroll, up or down, dismisses the soft keyboard.
                if (dy != 0) {
                    hideKeyBoard(mEditText);
                }
            }
        });
        
    }
    
    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                0);
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
    /**
     * Sticky, so the last select-all event posted before registration is also delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,
               sticky = true)
    public void onMainEvent(ShareOrAtRangeBus bus) {
        //只处理部门tab的全选事件
        if (bus.mTabPosition == 2) {
            if (mAdapter != null) {
                mAdapter.setDepartmentAllNotAllSelect(bus.isAllSelect, mRequestContactList);
            }
        }
    }
    
    /**
     * Ends the pull-to-refresh state with SUCCEED only when pullToRefresh is set. After the first
     * network load there is no animation to end.
     */
    private void finishRefresh() {
        if (pullToRefresh) {
            PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        }
    }

    /**
     * 获取部门列表返回数据
     */
    @Override
    public void onGetDepartmentList(final BaseBean<List<DepartmentTable>> data) {
        // The refresh is ended right away for a null reply, a non-200 status or an empty list. A
        // 200 reply with data ends it later on the main thread, after sorting.
        if (data == null) {
            LogUtils.getInstance().error("获取数据通讯录部门模块请求baseBean为空!!!");
            finishRefresh();
            return;
        }
        if (data.getStatus() != 200 || data.getData() == null || data.getData().size() == 0) {
            finishRefresh();
        }
        if (data != null &&
                data.getStatus() == 200) {
            
            if (data.getData() != null &&
                    data.getData().size() > 0) {
                // Sorting a private copy lets the worker thread own it until the sorted result is
                // handed back to the main thread.
                final List<DepartmentTable> sortedList = new ArrayList<>(data.getData());
                //已经选择的部门设置选中
                for (DepartmentTable dep : sortedList) {
                    for (DepartmentTable sel : ((ShareOrAtRangeXActivity) mActivity).mDepartmentTableList) {
                        if (sel.getId().equals(dep.getId())) {
                            dep.isShareOrAt = true;
                        }
                    }
                }
                //部门按照拼音排序
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each comparison converts both names to pinyin and compares the strings.
                        // This keeps the pinyin work off the main thread.
                        Collections.sort(sortedList, new Comparator<DepartmentTable>() {
                            @Override
                            public int compare(DepartmentTable o1, DepartmentTable o2) {
                                String pinyin1 = PinYinUtil.getPinyin(o1.getName());
                                String pinyin2 = PinYinUtil.getPinyin(o2.getName());
                                return pinyin1.compareTo(pinyin2);
                            }
                        });
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Refills the existing list object rather than replacing it, so
                                // the adapter, the filter and the select-all handler all keep
                                // reading the same list.
                                mRequestContactList.clear();
                                mRequestContactList.addAll(sortedList);
                                mAdapter.setDepartmentData(mRequestContactList);
                                if (pullToRefresh) {
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                }
                                //将部门重新加入到本地数据库中
                                DepartmentTableDao.getInstance(mActivity).deleteAll();
                                DepartmentTableDao.getInstance(mActivity).add(mRequestContactList);
                                //将部门成员重新加入到本地数据库中
                                DepartmentStaffTableDao.getInstance(mActivity).deleteAll();
                                for (int i = 0; i < mRequestContactList.size(); i++) {
                                    DepartmentTable departmentTable = mRequestContactList.get(i);
                                    String id = departmentTable.getId();
                                    
                                    DepartmentStaffTableDao.getInstance(mActivity).add(departmentTable.userVOList, id);
                                }
                            }
                        });
                        
                    }
                });
            }
        } else if (data != null &&
                data.getStatus() == 401) {
            LogUtils.getInstance().error("从ContactDynamicDepartmentFragment的onGetDepartmentList方法进入的原因401状态码");
            startActivity(new Intent(mActivity, LoginActivity.class));
            ToastUtils.showToast(mActivity,data.getMsg());
        } else if (data != null &&
                data.getStatus() == 400) {
            ToastUtils.showToast(mActivity,data.getMsg());
        }
    }
}
