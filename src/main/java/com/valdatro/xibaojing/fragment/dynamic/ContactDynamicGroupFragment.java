/*
 * Shows a searchable, pinyin-sorted list of groups with sticky headers, and toggles a group's
 * selection when it is tapped. On start it shows groups cached in the local database, each with
 * its staff list attached; if nothing is cached it asks the presenter for the list. onGetGroupList
 * handles the result: a successful reply is sorted off the main thread, then on the main thread it
 * replaces the shown list and rewrites both the group and staff tables. Typing filters
 * mRequestContactList by substring into mMarryList and detaches the sticky-header decoration while
 * matches are shown. pullToRefresh decides whether a reply must also end the pull-to-refresh
 * animation.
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
import com.valdatro.xibaojing.db.dao.GroupStaffTableDao;
import com.valdatro.xibaojing.db.dao.GroupTableDao;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.presenter.dynamic.ContactDynamicGroupPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ContactDynamicGroupImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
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

/**
 * @Desc: 通讯录动态模块小组部分功能的UI实现
 */
public class ContactDynamicGroupFragment extends BaseFragment implements ContactDynamicGroupView {
    @BindView(R.id.iv_fg_contact_dynamic_list) ImageView mIvSearch;
    @BindView(R.id.et_fg_contact_dynamic_list) EditText mEditText;
    @BindView(R.id.iv_fg_contact_dynamic_list_cross) ImageView mCross;
    @BindView(R.id.ll_item_root_search_no_data) LinearLayout mNoDataRoot;
    @BindView(R.id.pull_layout_fg_contact_dynamic_list) PullToRefreshScrollLayout mRefreshContainer;
    @BindView(R.id.rv_fg_contact_dynamic_list) PulledRecyclerView mRecyclerView;
    /**
     * This is the master list that search filters against. initView may replace this instance with
     * the cached table, while network replies clear and refill it in place.
     */
    public List<GroupTable> mRequestContactList = new ArrayList<>();  //动态模块通讯录信息
    public List<GroupTable> mMarryList = new ArrayList<>();  //搜索匹配到的小组
    private UserTable mUserTable;
    /**
     * True when a reply should also end the refresh animation: when cached data was shown or the
     * user pulled. It is false only for the first load with an empty cache.
     */
    public boolean pullToRefresh;
    /**
     * Tracks whether decoration is attached, so the same decoration is never added twice or
     * removed when absent.
     */
    public boolean isAddItemDecoration;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();  //刷新更多的工具
    public ContactDynamicGroupPresenter mPresenter;
    public Activity mActivity;
    public ContactDynamicFragmentRvAdapter mAdapter;
    /**
     * Kept as a field so search can detach and later reattach this same instance.
     */
    public StickyHeaderDecoration decoration;

    @Override
    protected int initContentView() {
        return R.layout.x_fragment_contact_dynamic_list;
    }

    @Override
    protected void initView() {
        // Created first because the empty-cache branch below calls it right away.
        mPresenter = new ContactDynamicGroupImpl(this);
        mActivity = getActivity();
        mCross.setVisibility(View.GONE);
        mNoDataRoot.setVisibility(View.GONE);
        mEditText.setHint("请输入小组名称");

        // This one adapter serves both the full and the filtered list; setGroupData swaps its
        // content.
        mAdapter = new ContactDynamicFragmentRvAdapter(mActivity, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        decoration = new StickyHeaderDecoration(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(decoration);
        isAddItemDecoration = true;

        mUserTable = UserTableDao.getInstance(mActivity).getUserTable();

        // getInstance is called, and its result discarded, before each static DAO call here and
        // below; keep that order when adding DAO calls.
        GroupTableDao.getInstance(mActivity);
        mRequestContactList = GroupTableDao.getGroupTable();

        //有本地缓存时直接显示，否则请求网络数据
        if (mRequestContactList != null && mRequestContactList.size() > 0) {
            // Cached data is shown with no request made; the flag makes any later reply close a
            // refresh.
            pullToRefresh = true;
            for (GroupTable groupTable:mRequestContactList){
                GroupStaffTableDao.getInstance(mActivity);
                // Each group's staff list comes from the staff table by group id, so cached items
                // carry members as network ones do (saved further down).
                groupTable.userList = GroupStaffTableDao.queryGroupStaffListByGroupId(groupTable.getId());
            }
            mAdapter.setGroupData(mRequestContactList);

        } else {
            pullToRefresh = false;
            // The cache is empty, so data is fetched. No refresh animation is running, so the
            // reply must not try to end one.
            mPresenter.getGroupList(mUserTable.getToken(),mUserTable.getCompanyId());
        }

        //刷新更多的监听设置
        mRefreshContainer.setOnRefreshListener(mPullToRefreshListener);
        // The inner callbacks still hand off to mPullToRefreshListener to end the animations.
        mRefreshContainer.setOnRefreshListener(new PullToRefreshScrollLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshScrollLayout who) {
                //刷新最新数据
                pullToRefresh = true;
                // A pull fetches fresh data; onGetGroupList then ends the refresh with the
                // outcome.
                mPresenter.getGroupList(mUserTable.getToken(),mUserTable.getCompanyId());
            }

            @Override
            public void onLoadMore(PullToRefreshScrollLayout who) {
                // Load-more has no data source, so it reports FAIL through the static
                // REFRESH_RESULT and ends at once.
                PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.FAIL;
                mPullToRefreshListener.onLoadMore(mRefreshContainer);
            }
        });
    }

    @Override
    protected void initData() {

        // Example: typing "设计" with groups "设计部" and "市场部" leaves only "设计部" in mMarryList, and
        // the headers are removed. Clearing the text restores all groups and the headers.
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                //筛选后清空集合
                mMarryList.clear();
                //代表没有数据输入
                if (StringUtils.isEmpty(text.toString())) {
                    mCross.setVisibility(View.GONE);
                    mNoDataRoot.setVisibility(View.GONE);
                    if (!isAddItemDecoration){
                        mRecyclerView.addItemDecoration(decoration);
                        isAddItemDecoration = true;
                    }
                    //列表内容显示所有的数据
                    mAdapter.setGroupData(mRequestContactList);
                } else {
                    mCross.setVisibility(View.VISIBLE);
                    //从总集合中找到符号文本框的数据
                    if (mRequestContactList.size() == 0){ //总集合是没有数据
                        mNoDataRoot.setVisibility(View.VISIBLE);
                        return;
                    }
                    for (int i = 0; i < mRequestContactList.size(); i++) {
                        // This is a plain, case-sensitive substring test on the raw name, not on
                        // its pinyin.
                        if (mRequestContactList.get(i).getName().contains(text.toString())){ //局部匹配
                            mMarryList.add(mRequestContactList.get(i));
                        }
                    }

                    // With no matches, only the no-data view changes: the adapter keeps its
                    // previous list and the decoration keeps its state.
                    if (mMarryList.size() == 0){
                        mNoDataRoot.setVisibility(View.VISIBLE);
                    }else {
                        mNoDataRoot.setVisibility(View.GONE);
                        if (isAddItemDecoration){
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
            public void onClick(View view) {
                // Clearing the text also fires the watcher's empty-text branch; the lines below
                // perform the same restore directly.
                mEditText.setText("");
                mNoDataRoot.setVisibility(View.GONE);
                if (!isAddItemDecoration){
                    mRecyclerView.addItemDecoration(decoration);
                    isAddItemDecoration = true;
                }
                mAdapter.setGroupData(mRequestContactList);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll, in either direction, dismisses the keyboard.
                if (dy != 0){
                    hideKeyBoard(mEditText);
                }
            }
        });

        mAdapter.setOnGroupItemClick(new ContactDynamicFragmentRvAdapter.OnGroupItemClick() {
            @Override
            public void groupItemClick(List<GroupTable> list, int position) {
                //切换小组的选中状态
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                // All rows are redrawn, because only the item's state changed and not its
                // position.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 隐藏键盘
     */

    public void hideKeyBoard(View view) {
        // mActivity is set in initView, so this must not run before it.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 获取小组通讯录的回调方法
     */

    @Override
    public void onGetGroupList(BaseBean<List<GroupTable>> baseBean) {
        // A null response is logged and finishes a pending refresh; the list stays as it was.
        if (baseBean == null){
            LogUtils.getInstance().error("获取数据通讯录小组模块请求baseBean为空!!!");
            finishRefresh(1);
            return;
        }

        if (baseBean != null && baseBean.getStatus() == 200){

            // A 200 reply with no groups leaves the shown list and the cache untouched.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                //刷新更多数据+缓存到本地
                final List<GroupTable> sortedList = new ArrayList<>(baseBean.getData());

                ThreadUtils.runOnSubThread(new Runnable() {

                    @Override
                    public void run() {
                        //拼音排序
                        Collections.sort(sortedList, new Comparator<GroupTable>() {
                            @Override
                            public int compare(GroupTable o1, GroupTable o2) {
                                // Order is a string comparison of each name's pinyin from
                                // PinYinUtil.
                                return PinYinUtil.getPinyin(o1.getName()).compareTo(PinYinUtil.getPinyin(o2.getName()));
                            }
                        });

                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // The shared list is changed only on the main thread, where the
                                // watcher and adapter read it. Refilling in place keeps the
                                // instance the adapter may hold.
                                mRequestContactList.clear();
                                mRequestContactList.addAll(sortedList);

                                if (pullToRefresh) {
                                    // The success result is reported before the adapter gets the
                                    // new data.
                                    PullToRefreshListener.REFRESH_RESULT = PullToRefreshListener.SUCCEED;
                                    mPullToRefreshListener.onRefresh(mRefreshContainer);
                                }
                                //刷新更多数据
                                mAdapter.setGroupData(mRequestContactList);
                                //清空本地数据
                                GroupTableDao.getInstance(mActivity);
                                // The group table is wiped, then rewritten with the sorted reply.
                                GroupTableDao.deleteAll();
                                //清空本地数据然后保存最新数据
                                GroupTableDao.getInstance(mActivity);
                                GroupTableDao.add(mRequestContactList);

                                Iterator<GroupTable> iterator = mRequestContactList.iterator();
                                GroupStaffTableDao.getInstance(mActivity);
                                // The staff table is wiped once; the loop then saves each group's
                                // userList under that group's id.
                                GroupStaffTableDao.deleteAll();
                                while (iterator.hasNext()){
                                    GroupTable groupTable = iterator.next();
                                    String groupId = groupTable.getId();
                                    GroupStaffTableDao.getInstance(mActivity);
                                    GroupStaffTableDao.add(groupTable.userList,groupId);
                                }
                            }
                        });
                    }
                });
            } else {
                // The refresh is closed with 0 here, while the error paths pass 1.
                finishRefresh(0);
            }

        } else  if (baseBean != null && baseBean.getStatus() == 401){
            // On 401 the refresh ends, the login screen opens and the server message is shown. On
            // 400 the same happens without the login screen; other statuses do nothing and leave a
            // pull running.
            LogUtils.getInstance().error("从ContactDynamicGroupFragment的onGetGroupList方法进入的原因401状态码");
            finishRefresh(1);
            startActivity(new Intent(mActivity, LoginActivity.class));
            ToastUtils.showToast(mActivity,baseBean.getMsg());
        } else if (baseBean != null && baseBean.getStatus() == 400){
            finishRefresh(1);
            ToastUtils.showToast(mActivity,baseBean.getMsg());
        }
    }

    /**
     * This does nothing unless pullToRefresh is set. The result goes into the static
     * REFRESH_RESULT, which the listener reads when asked to finish.
     */
    private void finishRefresh(int result) {
        if (pullToRefresh) {
            PullToRefreshListener.REFRESH_RESULT = result;
            mPullToRefreshListener.onRefresh(mRefreshContainer);
        }
    }
}
