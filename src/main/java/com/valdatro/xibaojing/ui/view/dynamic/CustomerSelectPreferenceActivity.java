/*
 * Lets the user search item preferences by name and returns the chosen one to the caller. initView
 * loads the stored user, creates the presenter with this activity as its view, and shows the
 * search list while hiding the other list area. Each non-empty edit of the name field sends a
 * search with the user's token and raises a pending counter. onGetProjectSearch lowers that
 * counter and shows only a reply that arrives when no search is left outstanding. Tapping a result
 * returns RESULT_OK with its id and name and finishes. Each presenter callback closes the progress
 * dialog and sends a 401 reply to LoginActivity.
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
import com.valdatro.xibaojing.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the click handler for the back button and as the PreferenceView that receives the
 * presenter's replies.
 */
public class CustomerSelectPreferenceActivity extends BaseActivity implements View.OnClickListener, PreferenceView {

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
     * Created in initView with this activity, which implements PreferenceView, as its view.
     */
    private PreferencePresenter mPresenter;
    /**
     * Read once in initView. Its token is sent with every search request.
     */
    public UserTable mUserTable;
    /**
     * Backs the search results. Each accepted reply replaces its contents, and the same list
     * object is handed to the adapter.
     */
    private List<ProjectPreferenceBean> preferenceBeanList = new ArrayList<>();

    private PreferenceListAdapter mSearchAdapter;
    private LinearLayoutManager mSearchManager;
    /**
     * Counts searches sent but not yet answered. It is raised once per non-empty edit and lowered
     * once per reply, and never drops below zero.
     */
    private int mPendingSearches;

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_project_preference;
    }

    @Override
    protected void initView() {
        super.initView();
        textHeadTitle.setText("添加品项偏好");
        // Must be loaded before any text is typed, because afterTextChanged reads its token.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new PreferenceImpl(this);

        mSearchManager = new LinearLayoutManager(this);
        mSearchManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclSearchList.setLayoutManager(mSearchManager);
        // Rows use item_preference_list_search. Their text is highlighted against the field's
        // current text when bound.
        mSearchAdapter = new PreferenceListAdapter(this, R.layout.item_preference_list_search);
        rclSearchList.setAdapter(mSearchAdapter);
        // initEvent must run after mSearchAdapter exists, because it registers the item click
        // listener on it.
        initEvent();

        // The screen starts in search mode: only the search list is shown, and the normal list
        // area stays hidden.
        llNormalRoot.setVisibility(View.GONE);
        rclSearchList.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        imageBack.setOnClickListener(this);
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener<ProjectPreferenceBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ProjectPreferenceBean bean, int position) {
                Intent intent = new Intent();
                // The caller receives the picked item's id and name as extras under "id" and
                // "name".
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ProjectPreferenceBean bean, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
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
                // Every change fires its own request. Typing "ab" sends one search for "a" and one
                // for "ab", leaving the counter at 2.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPendingSearches++;
                    mPresenter.getProjectSearch(mUserTable.getToken(), s.toString());
                } else {
                    // An emptied field clears the shown results with a fresh empty list and sends
                    // no request. A reply still in flight is then dropped by the empty-field check
                    // in onGetProjectSearch.
                    ArrayList<ProjectPreferenceBean> normalList = new ArrayList<>();
                    mSearchAdapter.setDatas(normalList);
                    mSearchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so no other id reaches the
        // switch.
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
        }
    }

    /**
     * Binds each search result, highlighting the field's text within the item name in the
     * color_status_bar color.
     */
    private class PreferenceListAdapter extends CommonAdapter<ProjectPreferenceBean> {

        public PreferenceListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, ProjectPreferenceBean bean, int position) {
            if (!TextUtils.isEmpty(bean.getName())) {
                // The keyword is read at bind time, so a row bound later is highlighted against
                // whatever the field holds then, not the query that produced it.
                SpannableString spannableString = HighLightKeyWordUtil.getHighLightKeyWord(MyApplication.getContext().getResources().getColor(R.color.color_status_bar), bean.getName(), etPreferenceName.getText().toString());
                ((TextView) holder.getView(R.id.tv_preference_name)).setText(spannableString);
            }
        }
    }

    /**
     * Binds a plain name per row, with no highlighting.
     */
    private class PreferenceNormalListAdapter extends CommonAdapter<String> {

        public PreferenceNormalListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String name, int position) {
            if (!TextUtils.isEmpty(name)) {
                ((TextView) holder.getView(R.id.tv_preference_name)).setText(name);
            }
        }
    }

    @Override
    public void onGetStoreType(BaseBean<List<StoreTypeBean>> baseBean) {
        // Each callback closes the progress dialog first, whatever the outcome.
        stopProgressDialog();
        // A null reply is only logged. No toast or navigation follows.
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            // A 401 opens LoginActivity and shows the server message. This activity is not
            // finished, so it stays beneath the login screen.
            startActivity(new Intent(CustomerSelectPreferenceActivity.this, LoginActivity.class));
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        } else {
            // Any other status shows the server message as a toast.
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetTopTenList(BaseBean<String[]> baseBean) {
        // Uses the same null, 401 and other-status handling as onGetStoreType.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(CustomerSelectPreferenceActivity.this, LoginActivity.class));
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetListByName(BaseBean<String[]> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(CustomerSelectPreferenceActivity.this, LoginActivity.class));
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void addPreference(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(CustomerSelectPreferenceActivity.this, LoginActivity.class));
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onGetProjectSearch(BaseBean<List<ProjectPreferenceBean>> baseBean) {
        stopProgressDialog();
        // The counter is lowered before the status is checked, so null and failed replies also
        // count as answered.
        if (mPendingSearches > 0) {
            mPendingSearches--;
        }
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerProjectPreferenceActivity请求baseBean为空!!!");
        } else if (baseBean.getStatus() == 200) {
            // A reply is shown only when no newer search is pending and the field still has text.
            if (mPendingSearches > 0 || TextUtils.isEmpty(etPreferenceName.getText().toString())) {
                return;
            }
            // With "a" then "ab" sent, the "a" reply leaves the counter at 1 and is dropped. The
            // "ab" reply brings it to 0, and its data replaces the list.
            preferenceBeanList.clear();
            preferenceBeanList.addAll(baseBean.getData());
            // setDatas receives the same list object each time, after it has been cleared and
            // refilled in place above.
            mSearchAdapter.setDatas(preferenceBeanList);
            mSearchAdapter.notifyDataSetChanged();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerProjectPreferenceActivity的onCommitBeauticianAdviser方法进入LoginActivity的401状态码");
            startActivity(new Intent(CustomerSelectPreferenceActivity.this, LoginActivity.class));
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(CustomerSelectPreferenceActivity.this, baseBean.getMsg());
        }
    }
}
