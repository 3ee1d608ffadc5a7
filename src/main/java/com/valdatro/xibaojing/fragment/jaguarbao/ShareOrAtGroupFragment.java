/*
 * Lists the company's groups so the user can pick them for sharing or @, keeping the picks in the
 * host ShareOrAtRangeXActivity's mGroupTableList, which this fragment reads and edits directly. On
 * start it shows groups cached in GroupTableDao. If the cache is empty it asks
 * ContactDynamicGroupPresenter for them, and the answer comes back through onGetGroupList. There
 * the groups are sorted by pinyin off the main thread, shown, and written back to the group and
 * group-staff tables. A search box filters the shown list by name, a sticky EventBus event selects
 * or clears all groups at once, and pullToRefresh decides whether a response also reports to the
 * pull-to-refresh layout.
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
import com.valdatro.xibaojing.db.dao.GroupStaffTableDao;
import com.valdatro.xibaojing.db.dao.GroupTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.ShareOrAtRangeBus;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicGroupPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ContactDynamicGroupImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.ShareOrAtRangeXActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ContactDynamicGroupView;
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
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mActivity is cast to ShareOrAtRangeXActivity in initView, the item click handler and
 * onGetGroupList, so attaching this fragment to any other activity throws ClassCastException
 * there.
 */
public class ShareOrAtGroupFragment extends BaseFragment implements ContactDynamicGroupView {
    /**
     * These view fields are filled by ShareOrAtGroupFragment_ViewBinding, which fails at bind time
     * if an id is missing from the layout.
     */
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

    /**
     * Read in initView and supplies the token and company id for every group request, both the
     * first load and pull-to-refresh.
     */
    private UserTable mUserTable;

    public ShareOrAtFragmentRvAdapter mAdapter;
    public ContactDynamicGroupPresenter mPresenter;

    /**
     * Full group list behind the unfiltered view, the search and the select-all event; it is only
     * ever cleared and refilled, never reassigned.
     */
    public List<GroupTable> mRequestContactList = new ArrayList<>();
    /**
     * Current search matches, cleared and rebuilt from mRequestContactList on every text change.
     */
    public List<GroupTable> mMarryList = new ArrayList<>();
    public Activity mActivity;
    /**
     * True while the sticky header decoration is attached to the RecyclerView; checking it before
     * each add or remove keeps the decoration from being attached twice or removed when absent.
     */
    public boolean isAddItemDecoration;
    public StickyHeaderDecoration decoration;
    /**
     * True when a response should report to the refresh layout: set when the cache was used or the
     * user pulled, false only for the first server load.
     */
    public boolean pullToRefresh;
    /**
     * Receives refresh and load-more results through the static
     * PullToRefreshListener.REFRESH_RESULT, which must be set just before each onRefresh or
     * onLoadMore call.
     */
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();

    /**
     * 接受全选不全选的事件（转发或者@中使用）
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(ShareOrAtRangeBus bus) {
        // Tab 1 is this fragment's tab, matching the adapter built with 1. Being sticky, the last
        // event is delivered again at register time, which on first creation comes before mAdapter
        // exists, hence the null check.
        if (bus.mTabPosition == 1) {
            if (mAdapter != null) {
                mAdapter.setGroupAllNotAllSelect(bus.isAllSelect, mRequestContactList);
            }
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.x_fragment_contact_dynamic_list;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new ContactDynamicGroupImpl(this);
        mActivity = getActivity();
        mCross.setVisibility(View.GONE);
        mNoDataRoot.setVisibility(View.GONE);
        mEditText.setHint("请输入小组名称");
        mAdapter = new ShareOrAtFragmentRvAdapter(mActivity, 1);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Attached from the start so the full list shows sticky headers; isAddItemDecoration
        // records that it is on.
        decoration = new StickyHeaderDecoration(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(decoration);
        isAddItemDecoration = true;
        mUserTable = UserTableDao.getInstance(mActivity).getUserTable();
        //获取小组列表
        GroupTableDao.getInstance(mActivity);
        // Cached groups from the local database; a non-empty cache skips the network entirely
        // until the user pulls.
        List<GroupTable> mLists = GroupTableDao.getGroupTable();
        if (mLists != null && mLists.size() > 0) {
            pullToRefresh = true;
            mRequestContactList.clear();
            List<GroupTable> mGroupLists = new ArrayList<>();
            // Works on a copy so matched entries can be removed below without changing the host's
            // real selection.
            mGroupLists.addAll(((ShareOrAtRangeXActivity) mActivity).mGroupTableList);
            if (mGroupLists.size() > 0) {
                //标记已选中的小组
                for (ListIterator<GroupTable> listIterator = mLists.listIterator(); listIterator.hasNext(); ) {
                    GroupTable mGroupTable = listIterator.next();
                    for (ListIterator<GroupTable> listZIterator = mGroupLists.listIterator(); listZIterator.hasNext(); ) {
                        GroupTable mContact = listZIterator.next();
                        if (mContact.getId().equals(mGroupTable.getId())) {
                            mGroupTable.isShareOrAt = true;
                            listZIterator.remove();
                        }
                    }
                }
            }
            mRequestContactList.addAll(mLists);
            mAdapter.setGroupData(mRequestContactList);
        } else {
            //否则调用服务器
            pullToRefresh = false;
            // Nothing is shown yet; onGetGroupList fills the list later, and pullToRefresh is
            // false so that response does not report to the refresh layout.
            mPresenter.getGroupList(mUserTable.getToken(), mUserTable.getCompanyId());
        }
        // When the request goes to the server, the list is still empty here. An empty list never
        // counts as all selected.
        if (mRequestContactList.size() > 0 && mRequestContactList.size() == ((ShareOrAtRangeXActivity) mActivity).mGroupTableList.size()) {
            ((ShareOrAtRangeXActivity) mActivity).mIsAllSelect.setText("全不选");
        } else {
            ((ShareOrAtRangeXActivity) mActivity).mIsAllSelect.setText("全选");
        }
        // Keeps the host's selection in step with item clicks, matching by id rather than by
        // object, since cached and server groups are separate instances.
        mAdapter.setOnGroupItemClick(new ShareOrAtFragmentRvAdapter.OnGroupItemClick() {
            @Override
            public void groupItemClick(GroupTable groupTable, boolean isSelect) {
                List<GroupTable> mLists = ((ShareOrAtRangeXActivity) mActivity).mGroupTableList;
                // Deselecting removes only the first entry with that id, then stops.
                if (isSelect == false) {
                    //如果是将该小组取消选择的时候
                    for (ListIterator listIterator = mLists.listIterator(); listIterator.hasNext(); ) {
                        GroupTable mGroupTable = (GroupTable) listIterator.next();
                        if (mGroupTable.getId().equals(groupTable.getId())) {
                            listIterator.remove();
                            break;
                        }
                    }
                } else {
                    //如果是选中小组的时候
                    if (mLists.size() != 0) {
                        boolean mIsExist = false;
                        for (ListIterator listIterator = mLists.listIterator(); listIterator.hasNext(); ) {
                            GroupTable mGroupTable = (GroupTable) listIterator.next();
                            if (mGroupTable.getId().equals(groupTable.getId())) {
                                mIsExist = true;
                                break;
                            }
                        }
                        if (!mIsExist) {
                            mLists.add(groupTable);
                        }
                    } else {
                        // On an empty list this adds at index 0, the same result as add.
                        mLists.listIterator().add(groupTable);
                    }
                }
            }
        });
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // Pulling down marks pullToRefresh so the coming response closes the header through
        // finishRefresh or the success path.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshScrollLayout refreshContainer) {
                pullToRefresh = true;
                mPresenter.getGroupList(mUserTable.getToken(), mUserTable.getCompanyId());
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout refreshContainer) {
                // Groups load in one request with no paging, so load-more just hands FAIL to the
                // shared listener.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        });
    }

    @Override
    protected void initData() {
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence mCharSequence, int i, int i1, int i2) {
                // Cleared first so matches from the previous text never carry over.
                mMarryList.clear();
                // Empty text restores the full list and reattaches the sticky headers that
                // filtering removed.
                if (StringUtils.isEmpty(mCharSequence.toString())) {
                    mCross.setVisibility(View.GONE);
                    mNoDataRoot.setVisibility(View.GONE);
                    if (!isAddItemDecoration) {
                        mRecyclerView.addItemDecoration(decoration);
                        isAddItemDecoration = true;
                    }
                    mAdapter.setGroupData(mRequestContactList);
                } else {
                    mCross.setVisibility(View.VISIBLE);
                    // With nothing loaded there is nothing to filter, so only the no-data view is
                    // shown.
                    if (mRequestContactList.size() == 0) {
                        mNoDataRoot.setVisibility(View.VISIBLE);
                        return;
                    }
                    for (int mMarryPosition = 0; mMarryPosition < mRequestContactList.size(); mMarryPosition++) {
                        // Case-sensitive substring match on the raw name: typing "ab" matches "Lab
                        // team" but not "AB team".
                        if (mRequestContactList.get(mMarryPosition).getName().contains(mCharSequence.toString())) {
                            mMarryList.add(mRequestContactList.get(mMarryPosition));
                        }
                    }
                    if (mMarryList.size() == 0) {
                        mNoDataRoot.setVisibility(View.VISIBLE);
                    } else {
                        mNoDataRoot.setVisibility(View.GONE);
                        // Filtered results are shown without sticky headers, so the decoration is
                        // detached while matches are on screen.
                        if (isAddItemDecoration) {
                            mRecyclerView.removeItemDecoration(decoration);
                            isAddItemDecoration = false;
                        }
                        mAdapter.setGroupData(mMarryList);
                    }
                }
            }
        });
        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above with empty input; the lines after it
                // leave the view in that same full-list state.
                mEditText.setText("");
                mNoDataRoot.setVisibility(View.GONE);
                if (!isAddItemDecoration) {
                    mRecyclerView.addItemDecoration(decoration);
                    isAddItemDecoration = true;
                }
                mAdapter.setGroupData(mRequestContactList);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only vertical movement closes the keyboard, so a horizontal-only scroll leaves
                // it open.
                if (dy != 0) {
                    hideKeyBoard(mEditText);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void hideKeyBoard(View view) {
        // Uses the given view's window token, so the view must be attached to a window for the
        // keyboard to close.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called by the presenter with the group list response; only statuses 200, 401 and 400 are
     * acted on.
     */
    @Override
    public void onGetGroupList(final BaseBean<List<GroupTable>> mBean) {
        // A null response is logged and finishes a pending refresh; the list stays as it is.
        if (mBean == null) {
            LogUtils.getInstance().error("获取数据通讯录小组模块请求baseBean为空!!!");
            finishRefresh(1);
            return;
        }
        if (mBean != null && mBean.getStatus() == 200) {
            if (mBean.getData() != null && mBean.getData().size() > 0) {
                final List<GroupTable> sortedList = new ArrayList<>(mBean.getData());
                //已经选择的小组设置选中
                for (GroupTable mTable : sortedList) {
                    for (GroupTable mSelect : ((ShareOrAtRangeXActivity) mActivity).mGroupTableList) {
                        if (mSelect.getId().equals(mTable.getId())) {
                            mTable.isShareOrAt = true;
                        }
                    }
                }
                // Sorts a copy on a worker thread. The adapter and database updates are posted back to
                // the main thread. Names compare by their PinYinUtil strings, for example "li"
                // sorts before "zhang".
                ThreadUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        Collections.sort(sortedList, new Comparator<GroupTable>() {
                            @Override
                            public int compare(GroupTable studentBean, GroupTable mHeaderLists) {
                                String first = PinYinUtil.getPinyin(studentBean.getName());
                                String second = PinYinUtil.getPinyin(mHeaderLists.getName());
                                return first.compareTo(second);
                            }
                        });
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread, so the adapter and select-all handler
                                // never see a half-sorted list; clearing first stops a refresh
                                // from appending duplicates.
                                mRequestContactList.clear();
                                mRequestContactList.addAll(sortedList);
                                // Reports success only for a pull or a cached start, not the first
                                // server load.
                                if (pullToRefresh) {
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                }
                                mAdapter.setGroupData(mRequestContactList);
                                //数据入库
                                GroupTableDao.getInstance(mActivity);
                                GroupTableDao.deleteAll();
                                GroupTableDao.getInstance(mActivity);
                                GroupTableDao.add(mRequestContactList);
                                Iterator<GroupTable> iterator = mRequestContactList.iterator();
                                GroupStaffTableDao.getInstance(mActivity);
                                // Staff rows are deleted once for all groups, then each group's
                                // userList is stored under its own group id.
                                GroupStaffTableDao.deleteAll();
                                while (iterator.hasNext()) {
                                    GroupTable mTable = iterator.next();
                                    String mGroupId = mTable.getId();//小组id
                                    //小组人员列表
                                    GroupStaffTableDao.getInstance(mActivity);
                                    GroupStaffTableDao.add(mTable.userList, mGroupId);
                                }
                            }
                        });
                    }
                });
            } else {
                // An empty or null data list leaves the shown groups and the database unchanged
                // and only finishes a pending refresh with result 0.
                finishRefresh(0);
            }
        } else if (mBean != null && mBean.getStatus() == 401) {
            // A 401 ends any refresh with result 1, opens LoginActivity and shows the server's
            // message.
            LogUtils.getInstance().error("从ContactDynamicGroupFragment的onGetGroupList方法进入的原因401状态码");
            finishRefresh(1);
            startActivity(new Intent(mActivity, LoginActivity.class));
            ToastUtils.showToast(mActivity, mBean.getMsg());
        } else if (mBean != null && mBean.getStatus() == 400) {
            // A 400 ends any refresh with result 1 and shows the server's message; the list stays
            // as it is.
            finishRefresh(1);
            ToastUtils.showToast(mActivity, mBean.getMsg());
        }
    }

    /**
     * Sets the shared static result before calling onRefresh, because the listener reads it there;
     * does nothing when no refresh is pending.
     */
    private void finishRefresh(int result) {
        if (pullToRefresh) {
            PullToRefreshListener.REFRESH_RESULT = result;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        }
    }
}
