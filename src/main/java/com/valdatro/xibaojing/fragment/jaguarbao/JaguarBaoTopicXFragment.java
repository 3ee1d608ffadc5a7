/*
 * Shows a searchable list of topics fetched from the server and lets the user pick an existing
 * topic or create one from the typed text. initView reads the host activity's intent extras and
 * wires the adapter and its two callbacks, then initEvent attaches the search, clear, sort and
 * focus listeners and requests the full list. initData(0) fills mList and allList sorted by count,
 * highest first, and marks the top three as fervent. The first focus on the search box runs
 * initData(1) once to load the recent list. Typing filters allList, and whether the host intent
 * carried extras decides if a picked topic opens a new screen or is returned as the host's result.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.jaguarbao.JaguarBaoTopicXRvAdapter;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarTopicBean;
import com.valdatro.xibaojing.ui.model.jaguarbao.MessageTypeEnum;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.JaguarBaoExtraActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.SendMessageXActivity;
import com.valdatro.xibaojing.ui.view.jaguarbao.TopicListXActivity;
import com.valdatro.xibaojing.utils.CnToCharUntil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.pulltoswipe.PullToRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JaguarBaoTopicXFragment extends BaseFragment {

    @BindView(R.id.rl_fg_topic_list_search)
    RelativeLayout mSearch;
    @BindView(R.id.iv_fg_topic_list_search)
    ImageView mIvSearch;
    @BindView(R.id.et_fg_topic_list_content)
    public EditText mEditText;
    @BindView(R.id.rl_fg_topic_list_cross)
    RelativeLayout mCross;
    @BindView(R.id.rv_fg_topic_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_fg_topic_list_sort)
    RelativeLayout mSort;
    /**
     * One adapter serves the full, sorted, search and recent lists; each state change hands it a
     * different list through addData.
     */
    public JaguarBaoTopicXRvAdapter mAdapter;

    public Activity mActivity;
    /**
     * Extras of the host activity's intent, not fragment arguments; null versus non-null picks the
     * item-click mode and the first addHeader argument in search.
     */
    public Bundle bundle;
    public UserTable mUserTable;
    /**
     * Set only when the extra is non-empty, otherwise stays null; the request below sends
     * mUserTable's company id instead.
     */
    public String companyId;

    /**
     * 所有的topic列表
     */
    private List<JaguarTopicBean> allList = new ArrayList<>();
    /**
     * 搜索列表
     */
    private List<JaguarTopicBean> searchList = new ArrayList<>();
    /**
     * 最近的topic列表
     */
    private List<JaguarTopicBean> recentList = new ArrayList<>();
    /**
     * 最近列表是否加载过
     */
    private boolean IsRecent = false;
    /**
     * 是否已按热度升序排列
     */
    private boolean isSort = false;
    public PullToRefreshListener mPullToRefreshListener = new PullToRefreshListener();
    /**
     * List the sort button reorders. After a full-list response it is the very list given to the
     * adapter, while allList holds a separate copy, so sorting here never reorders allList.
     */
    public List<JaguarTopicBean> mList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.x_fg_jaguar_bao_topic_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mActivity = getActivity();
        // The token, company id and user id used by the request and item clicks all come from this
        // row.
        mUserTable = UserTableDao.getInstance(mActivity).getUserTable();

        bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            if (!StringUtils.isEmpty(bundle.getString("companyId"))) {
                companyId = bundle.getString("companyId");
            }
        }

        mAdapter = new JaguarBaoTopicXRvAdapter(mActivity);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new JaguarBaoTopicXRvAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(String topicId, String topicName, JaguarTopicBean bean) {
                // Inside this callback the local bundle hides the field, so the field is reached
                // through JaguarBaoTopicXFragment.this.bundle.
                if (bundle == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", topicId);
                    bundle.putString("topicName", topicName);
                    bundle.putString("userId", mUserTable.getId());
                    bundle.putString("type", MessageTypeEnum.JAGUARBAO.getType());
                    Intent intent = new Intent(mActivity, JaguarBaoExtraActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // The host's own intent is reused as the result, so its original extras travel
                    // back together with the merged topic entries.
                    Intent intent = mActivity.getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("topicEntity", bean);
                    bundle.putString("topic", "send_topic");
                    bundle.putBoolean("flag", JaguarBaoTopicXFragment.this.bundle.getBoolean("flag"));
                    intent.putExtras(bundle);
                    mActivity.setResult(SendMessageXActivity.REQUEST_TOPIC, intent);
                    mActivity.finish();
                }
            }
        });

        // Returns the typed text as "content" with the "create_topic" marker and closes the host.
        // It assumes the host is a TopicListXActivity and that its intent carried extras, since
        // both the casts and the flag lookup depend on that.
        mAdapter.setOnCreateTopicListener(new JaguarBaoTopicXRvAdapter.OnCreateTopicListener() {

            @Override
            public void onCreateTopic() {
                Intent intent = ((TopicListXActivity) mActivity).getIntent();

                Bundle bundle = new Bundle();
                bundle.putBoolean("flag", JaguarBaoTopicXFragment.this.bundle.getBoolean("flag"));
                bundle.putString("topic", "create_topic");
                bundle.putString("content", mEditText.getText().toString());
                intent.putExtras(bundle);
                ((TopicListXActivity) mActivity).setResult(SendMessageXActivity.REQUEST_TOPIC, intent);

                ((TopicListXActivity) mActivity).finish();
            }
        });

        // Runs last because the listeners it installs call into mAdapter.
        initEvent();
    }

    private void initEvent() {
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear button and filters. Empty text restores allList,
                // which keeps the initial highest-first order even after the sort button was used.
                if (!StringUtils.isEmpty(s)) {
                    mCross.setVisibility(View.VISIBLE);
                    mSort.setVisibility(View.GONE);//当搜索某一个topic时排是多余的，所以将排序按钮隐藏避免影响UI
                    search(s.toString());
                } else {
                    mCross.setVisibility(View.GONE);
                    mSort.setVisibility(View.VISIBLE);
                    mAdapter.removeHeader();
                    mAdapter.addData(allList);
                }
            }
        });

        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with empty text, which restores the
                // full list.
                mEditText.setText("");
            }
        });

        mSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSort true means mList is currently lowest-first, so this click reorders it
                // highest-first and clears the flag. Example with counts 5, 9, 2: the first click
                // gives 2, 5, 9 and the next click gives 9, 5, 2.
                if (isSort) {
                    Collections.sort(mList, new Comparator<JaguarTopicBean>() {
                        @Override
                        public int compare(JaguarTopicBean o1, JaguarTopicBean o2) {
                            Long aLong = o1.getCount();
                            Long bLong = o2.getCount();
                            // Returns 1 when o1 has the smaller count, which puts larger counts
                            // first. Counts are unboxed, so a null count throws.
                            return aLong < bLong ? 1 : (aLong.equals(bLong) ? 0 : -1);
                        }
                    });
                    isSort = false;
                    mAdapter.addData(mList);
                } else {
                    Collections.sort(mList, new Comparator<JaguarTopicBean>() {
                        @Override
                        public int compare(JaguarTopicBean o1, JaguarTopicBean o2) {
                            Long aLong = o1.getCount();
                            Long bLong = o2.getCount();
                            // The reverse rule: 1 when o1 is larger, which puts smaller counts
                            // first.
                            return aLong > bLong ? 1 : (aLong.equals(bLong) ? 0 : -1);
                        }
                    });
                    isSort = true;
                    mAdapter.addData(mList);
                }
            }
        });

        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only the first focus matters, because initData returns at once after the
                    // recent list has been requested.
                    initData(1);
                }
            }
        });

        // Initial request for the full topic list.
        initData(0);
    }

    private void initData(int type) {
        // Once the recent list has been requested, every later call returns here, whatever its
        // type.
        if (IsRecent) return;

        if (type == 1) {
            // The flag is set before the request is sent, so the recent list is requested at most
            // once, even if that request fails.
            IsRecent = true;
        }

        // The request sends "type" as "0" for the full list or "1" for the recent list, along with
        // the user's token and company id.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("companyId", mUserTable.getCompanyId())
                .put("type", type + "")
                .decryptJsonObject()
                .goJaguarTopicList("friend/topicList",
                        RetrofitManager.sKey,
                        RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<JaguarTopicBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<JaguarTopicBean>> baseBeans) {
                        if (baseBeans == null) {
                            LogUtils.getInstance().error("在JaguarBaoTopicXFragment获取话题列表请求baseBean为空!!!");
                            return;
                        }

                        // Only statuses 200, 401 and 400 are handled; any other status changes
                        // nothing.
                        if (baseBeans != null && baseBeans.getStatus() == 200) {
                            List<JaguarTopicBean> list = baseBeans.getData();
                            // For the full list, mList and list are the same object, so the sort
                            // below also orders mList.
                            if (type == 0) {
                                mList = baseBeans.getData();
                            }
                            if (list != null && list.size() > 0) {
                                //按热度，即按count排序
                                Collections.sort(list, new Comparator<JaguarTopicBean>() {
                                    @Override
                                    public int compare(JaguarTopicBean o1, JaguarTopicBean o2) {
                                        Long aLong = o1.getCount();
                                        Long bLong = o2.getCount();
                                        // Highest count first, the same order as the sort button's
                                        // descending branch.
                                        return aLong < bLong ? 1 : (aLong.equals(bLong) ? 0 : -1);
                                    }
                                });

                                //表示所有的话题列表
                                if (type == 0) {
                                    // allList copies the references, not the beans, so the fervent
                                    // flags set below also show on allList's entries.
                                    allList.addAll(list);

                                    if (list.get(0) != null) {
                                        // Marks at most the first three entries: with five topics,
                                        // indexes 0, 1 and 2 are marked; with two, only those two.
                                        for (int i = 0; i < list.size(); i++) {
                                            if (i > 2) {
                                                break;
                                            }
                                            list.get(i).setFervent(true);
                                        }
                                    }

                                    mAdapter.addData(list);
                                    // The sort button is shown only after a non-empty full list
                                    // and is hidden when the full list comes back empty.
                                    mSort.setVisibility(View.VISIBLE);
                                } else {//表示最近的话题列表

                                    recentList.addAll(list);

                                    // A recent topic is marked fervent if its id matches one of
                                    // allList's first three entries. With allList ids A, B, C, D,
                                    // a recent C is marked and a recent D is not. If the full list
                                    // has not arrived yet, nothing is marked.
                                    for (JaguarTopicBean bean : recentList) {
                                        for (int i = 0; i < allList.size() && i < 3; i++) {
                                            if (allList.get(i).getId().equals(bean.getId())) {
                                                bean.setFervent(true);
                                            }
                                        }
                                    }
                                }
                            } else {

                                if (type == 0) {
                                    mSort.setVisibility(View.GONE);
                                }
                            }
                        } else if (baseBeans != null && baseBeans.getStatus() == 401) {
                            LogUtils.getInstance().error("从JaguarBaoTopicXFragment的initData方法进入LoginActivity的401状态码");
                            // A 401 status sends the user to the login screen and shows the
                            // server's message.
                            startActivity(new Intent(mActivity, LoginActivity.class));
                            ToastUtils.showToast(mActivity, baseBeans.getMsg());
                        } else if (baseBeans != null && baseBeans.getStatus() == 400) {
                            // A 400 status only shows the server's message.
                            ToastUtils.showToast(mActivity, baseBeans.getMsg());
                        }
                    }
                });
    }

    /**
     * 匹配思路：
     * 话题原文或其汉字拼音形式包含输入内容即视为匹配
     *
     * @param s
     */
    private void search(String s) {
        if (allList != null && allList.size() > 0) {
            //清空原先的数据
            searchList.clear();
            for (JaguarTopicBean bean : allList) {
                if (!StringUtils.isEmpty(bean.getContent())) {
                    // The match is a case-sensitive contains test on the content and on the two
                    // CnToCharUntil.getSpell forms of it; topics with empty content are skipped.
                    if (bean.getContent().contains(s) || CnToCharUntil.getSpell(bean.getContent(), true).contains(s) || CnToCharUntil.getSpell(bean.getContent(), false).contains(s)) {
                        searchList.add(bean);
                    }
                }
            }
        }

        LogUtils.getInstance().error("searchList的长度-->" + searchList.size());
        // On a match the header uses 0 and true, and the matches are shown under it.
        if (searchList != null && searchList.size() > 0) {
            if (bundle == null) {
                mAdapter.addHeader(true, mEditText.getText().toString(), 0, true);
            } else {
                mAdapter.addHeader(false, mEditText.getText().toString(), 0, true);
            }
            mAdapter.addData(searchList);
        } else if (IsRecent) {
            if (recentList != null && recentList.size() > 0) {
                mAdapter.addData(recentList);

                if (bundle == null) {
                    mAdapter.addHeader(true, mEditText.getText().toString(), 1, false);
                } else {
                    mAdapter.addHeader(false, mEditText.getText().toString(), 1, false);
                }
            } else {

                if (bundle == null) {
                    mAdapter.addHeader(true, mEditText.getText().toString(), 0, false);
                } else {
                    mAdapter.addHeader(false, mEditText.getText().toString(), 0, false);
                }
            }
        }
    }

}
