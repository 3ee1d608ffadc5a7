/*
 * Lets the user add an item preference for one customer by tapping a name from either a
 * per-category top list or a name search. initView builds three lists and then requests the
 * category list, and the category reply automatically requests the top list for the first
 * category. Tapping a category fetches that category's top list. Typing fetches search results,
 * and the keyboard swaps the top-list panel for the search list. Tapping any name sends an add
 * request, and a 200 reply closes the screen with RESULT_OK. The four filled PreferenceView
 * callbacks share one status rule: 200 uses the data, 401 opens LoginActivity with a toast, and
 * any other status only shows a toast.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PreferenceTypeListAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.ProjectPreferenceBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PreferencePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PreferenceImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PreferenceView;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SoftKeyBoardListener;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加客户品项偏好页
 */

public class CustomerProjectPreferenceActivity extends BaseActivity implements View.OnClickListener, PreferenceView {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.et_preference_name)
    EditText etPreferenceName;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rcl_type_list)
    RecyclerView rclTypeList;
    @BindView(R.id.rcl_normal_list)
    RecyclerView rclNormalList;
    @BindView(R.id.ll_normal_root)
    LinearLayout llNormalRoot;
    @BindView(R.id.rcl_search_list)
    RecyclerView rclSearchList;

    /**
     * Starts empty and is replaced by the category reply's data. Only its first entry is read, to
     * choose the top list shown on first load.
     */
    private List<StoreTypeBean> storeTypeList = new ArrayList<>();
    private LinearLayoutManager mManager;
    /**
     * Holds the plain top-list names for the selected category; its rows are tappable to add a
     * preference.
     */
    private PreferenceNormalListAdapter mAdapter;
    private LinearLayoutManager mTypeManager;
    private PreferenceTypeListAdapter mTypeAdapter;
    private LinearLayoutManager mSearchManager;
    /**
     * Holds the search results; its rows highlight the current input text.
     */
    private PreferenceListAdapter mSearchAdapter;

    /**
     * Sent with every add request; it is null if the launching Intent carries no "CustomerId"
     * extra.
     */
    private String mCustomerId;
    /**
     * Read once in initView; its token is passed to every presenter call.
     */
    public UserTable mUserTable;
    private PreferencePresenter mPresenter;


    @Override
    protected void initView() {
        super.initView();

        textHeadTitle.setText("添加品项偏好");
        // The customer this preference is added to comes only from the launching Intent.
        mCustomerId = getIntent().getStringExtra("CustomerId");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new PreferenceImpl(this);
        //项目类型列表
        mTypeManager = new LinearLayoutManager(this);
        // Categories scroll sideways as a strip above the vertical top list.
        mTypeManager.setOrientation(RecyclerView.HORIZONTAL);
        rclTypeList.setLayoutManager(mTypeManager);
        mTypeAdapter = new PreferenceTypeListAdapter(this);
        rclTypeList.setAdapter(mTypeAdapter);
        // Each category tap requests that category's top list without opening a progress dialog.
        // onGetTopTenList still calls stopProgressDialog.
        mTypeAdapter.setClickListener(new PreferenceTypeListAdapter.OnListener() {
            @Override
            public void click(String typeId, int position) {

                //项目Top10列表
                mPresenter.getTopTenList(mUserTable.getToken(), typeId);
            }
        });

        //项目top10列表
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        rclNormalList.setLayoutManager(mManager);
        mAdapter = new PreferenceNormalListAdapter(this, R.layout.item_preference_list);
        rclNormalList.setAdapter(mAdapter);

        //搜索
        mSearchManager = new LinearLayoutManager(this);
        mSearchManager.setOrientation(RecyclerView.VERTICAL);
        rclSearchList.setLayoutManager(mSearchManager);
        mSearchAdapter = new PreferenceListAdapter(this, R.layout.item_preference_list_search);
        rclSearchList.setAdapter(mSearchAdapter);

        // Must run after both list adapters exist, because initEvent attaches click listeners to
        // mAdapter and mSearchAdapter.
        initEvent();
        //项目类型列表
        startProgressDialog();
        mPresenter.getStoreType(mUserTable.getToken());

    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        // A tapped name in either list is sent as the item to add. The dialog opened here is
        // closed by the addPreference callback.
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                startProgressDialog();
                //添加项目偏好
                mPresenter.addPreference(mUserTable.getToken(), mCustomerId,s);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
                return false;
            }
        });
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                startProgressDialog();
                //添加项目偏好
                mPresenter.addPreference(mUserTable.getToken(), mCustomerId,s);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
                return false;
            }
        });

        // Showing the keyboard always switches to the search list. Hiding it switches back only
        // when the field is empty, so results for typed text stay visible after the keyboard
        // closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //输入框弹出时 展示搜索列表
                llNormalRoot.setVisibility(View.GONE);
                rclSearchList.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (TextUtils.isEmpty(etPreferenceName.getText().toString())) {
                    //隐藏键盘时 没有输入内容 隐藏搜索列表
                    llNormalRoot.setVisibility(View.VISIBLE);
                    rclSearchList.setVisibility(View.GONE);
                    // Clearing the data means an old search does not reappear the next time the
                    // keyboard opens.
                    List<String> datas = new ArrayList<>();
                    mSearchAdapter.setDatas(datas);
                    mSearchAdapter.notifyDataSetChanged();
                }
            }
        });

        etPreferenceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends one request. Typing "ab" sends "a" and then
                // "ab", and each reply replaces the list when it arrives.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.getListByName(mUserTable.getToken(), s.toString());
                } else {
                    // An emptied field clears the results locally without a request.
                    // onGetListByName also drops any reply that arrives after this.
                    List<String> datas = new ArrayList<>();
                    mSearchAdapter.setDatas(datas);
                    mSearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Shows the top-list names as plain text. Rows for null or empty names skip setting text.
     */
    private class PreferenceNormalListAdapter extends CommonAdapter<String> {
        public PreferenceNormalListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String s, int position) {
            if (!TextUtils.isEmpty(s)) {
               TextView textView = holder.getView(R.id.tv_preference_name);
                textView.setText(s);
            }

        }
    }

    private class PreferenceListAdapter extends CommonAdapter<String> {
        public PreferenceListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String s, int position) {
            if (!TextUtils.isEmpty(s)) {
                // The input text is read when each row is bound, so highlighting matches the
                // field's content at that moment. Names are highlighted in the color_status_bar
                // color.
                SpannableString highLightKeyWord = HighLightKeyWordUtil.getHighLightKeyWord(MyApplication.getContext().getResources().getColor(R.color.color_status_bar), s, etPreferenceName.getText().toString());
                TextView textView = holder.getView(R.id.tv_preference_name);
                textView.setText(highLightKeyWord);
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered, so it is the only case handled.
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
        }
    }

    @Override
    public void onGetStoreType(BaseBean<List<StoreTypeBean>> baseBean) {
        // Called first, so the dialog from initView closes even on a null or failed reply.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {

            // This replaces the list with the reply data before it is appended to the category
            // adapter.
            storeTypeList = baseBean.getData();
            //展示项目分类列表
            mTypeAdapter.addData(storeTypeList);

            //获取推荐项目列表
            if (storeTypeList != null && !storeTypeList.isEmpty()) {
                // The first category's code loads its top list, so the screen opens with data. An
                // empty or null category list skips this request.
                mPresenter.getTopTenList(mUserTable.getToken(), storeTypeList.get(0).getCode());
            }

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            // On 401 the login screen is opened on top, and this screen stays in the back stack.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        }
    }

    /**
     * Left empty; name-search results arrive through onGetListByName.
     */
    @Override
    public void onGetProjectSearch(BaseBean<List<ProjectPreferenceBean>> baseBean) {

    }

    @Override
    public void onGetTopTenList(BaseBean<String[]> baseBean) {
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // The array is copied into a new list that fully replaces the top list's previous
            // contents.
            String[] names = baseBean.getData();
            List<String> list = new ArrayList<>();
            for (int i = 0;i<names.length;i++){
                list.add(names[i]);
            }
            //展示项目Top10列表
            mAdapter.setDatas(list);
            mAdapter.notifyDataSetChanged();

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetListByName(BaseBean<String[]> baseBean) {

        // Called before the empty-field check, so a discarded reply still closes any open dialog.
        stopProgressDialog();

        //输入框已清空 忽略迟到的搜索结果
        if (TextUtils.isEmpty(etPreferenceName.getText().toString())) {
            return;
        }

        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // Replaces the search rows with this reply. Whichever reply arrives last is what stays
            // shown.
            String[] names = baseBean.getData();
            List<String> list = new ArrayList<>();
            for (int i = 0;i<names.length;i++){
                list.add(names[i]);
            }
            //展示搜索结果列表
            mSearchAdapter.setDatas(list);
            mSearchAdapter.notifyDataSetChanged();

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        }

    }

    @Override
    public void addPreference(BaseBean baseBean) {
        stopProgressDialog();

        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {

            // RESULT_OK tells the calling screen a preference was added. Any other status keeps
            // this screen open so another item can be tapped.
            setResult(RESULT_OK);
            finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerProjectPreferenceActivity.this, baseBean.getMsg());
        }



    }

    @Override
    protected int initContentView() {
        // Layout that must contain every view id bound by the @BindView fields.
        return R.layout.activity_customer_project_preference;
    }
}
