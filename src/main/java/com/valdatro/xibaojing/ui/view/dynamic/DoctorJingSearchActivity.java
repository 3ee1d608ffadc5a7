/*
 * Screen that searches articles by title. A text watcher keeps the current query in
 * mSelectSearchContent and shows the clear (X) icon only while there is text. The search button
 * sends that query, with the stored user's token, to the presenter, which answers through
 * onSearchArticleByTitle; that callback fills the adapter and its count header, or shows the
 * empty-result layout. initView must run before any click, because it creates the presenter, loads
 * the UserTable and registers every listener that onClick and the watcher rely on. A 401 reply
 * opens LoginActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ValdatroSchoolSearchRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.dynamic.DoctorJingSearchBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.DoctorJingSearchPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.DoctorJingSearchPresenterImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.DoctorJingSearchView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * Serves as its own click listener for the back, clear and search views, and as the view interface
 * the presenter reports back to.
 */
public class DoctorJingSearchActivity extends BaseActivity implements View.OnClickListener, DoctorJingSearchView {

    /**
     * These views are assigned by DoctorJingSearchActivity_ViewBinding from the id in each
     * annotation, and are null again after unbind.
     */
    @BindView(R.id.tv_ac_valdatro_search)
    TextView mTvSearch;
    @BindView(R.id.iv_ac_valdatro_across)
    ImageView mIvAcross;
    @BindView(R.id.ll_ac_valdatro_come_back)
    LinearLayout mReturn;
    @BindView(R.id.tv_ac_valdatro_search_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_ac_valdatro_search_data)
    LinearLayout mSearchData;
    @BindView(R.id.et_ac_valdatro_search)
    EditText mEtSearch;
    @BindView(R.id.ll_ac_valdatro_search_no_data)
    LinearLayout mNoData;
    /**
     * 返回的搜索数据集合的Adapter
     */
    public ValdatroSchoolSearchRvAdapter mAdapter;
    /**
     * 搜索框当前输入的搜索内容
     */
    public String mSelectSearchContent;
    /**
     * UserTable
     */
    private UserTable mUserTable;
    /**
     * DoctorJingSearchPresenter接口
     */
    public DoctorJingSearchPresenter mPresenter;

    /**
     * The presenter and mUserTable are created before initEvent, so both exist by the time a
     * search click can use them.
     */
    @Override
    protected void initView() {
        mEtSearch.setHint("请输入标题");
        // Passing this lets the presenter call onSearchArticleByTitle with its reply.
        mPresenter = new DoctorJingSearchPresenterImpl(this);
        // Read once when the screen is set up; each later search reuses this row's token.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // All three views share onClick, which picks the action by view id.
        mReturn.setOnClickListener(this);
        mIvAcross.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        //搜索框没有内容时的X按钮先隐藏
        mIvAcross.setVisibility(View.GONE);
        //监听搜索框(EditText)的变化.
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            // Each edit passes through here, including the clear button's setText(""), so
            // mSelectSearchContent follows the field's text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSelectSearchContent = s.toString();
                if (StringUtils.isEmpty(s.toString())) {
                    mIvAcross.setVisibility(View.GONE);
                } else {
                    //不再隐藏.open!
                    mIvAcross.setVisibility(View.VISIBLE);
                }
            }
        });
        //adapter
        mAdapter = new ValdatroSchoolSearchRvAdapter(this);
        //LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //vertical
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is attached once here; results are added to it later in
        // onSearchArticleByTitle.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int initContentView() {
        // Every id bound above is looked up in this layout, and binding fails if one is missing.
        return R.layout.x_ac_valdatro_search;
    }

    @Override
    public void onClick(View v) {
        // A tap for which StringUtils.isDoubleClick() reports true is dropped, so a quick second
        // tap does not send the search twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_ac_valdatro_come_back:
                finish();
                break;
            case R.id.iv_ac_valdatro_across:
            /*
                选中的搜索内容为""
            */
                mSelectSearchContent = "";
                //搜索内容重置为空
                mEtSearch.setText("");
                break;
            case R.id.tv_ac_valdatro_search:
                //判断搜索内容是否为空,是则提示,否则调方法搜索
                if (StringUtils.isEmpty(mSelectSearchContent)) {
                    // A query that was never typed is still null; it is set to "" here.
                    mSelectSearchContent = "";
                    ToastUtils.showToast(getApplicationContext(), "搜索内容不能为空");
                } else {
                    // The outcome comes back through onSearchArticleByTitle.
                    mPresenter.searchArticleByTitle(mUserTable.getToken(), mSelectSearchContent);
                }
                break;
        }
    }

    /**
     * 设置RecyclerView的header
     */
    private void setHeader(RecyclerView view, int itemCount) {
        // The header is inflated against the RecyclerView with attachToRoot false, so it gets list
        // layout params and is then handed to the adapter rather than added to the parent.
        View header = LayoutInflater.from(this).inflate(R.layout.x_valdatro_school_search_rv_header, view, false);
        TextView carColorType = header.findViewById(R.id.tv_ac_valdatro_search_data_number);
        // For example, 5 results give the text 共5条文章.
        carColorType.setText("共" + itemCount + "条文章");
        mAdapter.setHeaderView(header);
    }

    /*------------------------------------model层回调接口开始---------------------------------------*/
    @Override
    public void onSearchArticleByTitle(BaseBean<List<DoctorJingSearchBean>> baseBean) {
        // A null reply is only logged, and the screen keeps what it already showed.
        if (baseBean == null) {
            LogUtils.getInstance().error("DoctorJingSearchActivity获取静学文章详情请求baseBean为空!!!");
            return;
        }
        int status = baseBean.getStatus();
        // 200 carries results, 401 sends the user to log in, and any other status only shows the
        // server's message.
        if (status == 200) {
            //表示获取到了数据
            List<DoctorJingSearchBean> data = baseBean.getData();
            // An empty result shows the no-data layout and leaves the adapter unchanged.
            if (data.size() == 0) {
                //表示没有数据,则将暂无数据界面显示
                mNoData.setVisibility(View.VISIBLE);
            } else {
                //则是有数据,显示recyclerView
                mNoData.setVisibility(View.GONE);
                //adapter装载数据
                mAdapter.addData(data, mSelectSearchContent);
                //传数量调setHeader方法--设置你的RecyclerView的header
                setHeader(mRecyclerView,data.size());
            }
        } else if (status == 401) {
            // finish() is not called, so this screen stays under LoginActivity on the back stack.
            LogUtils.getInstance().error("从DoctorJingSearchActivity的onSearchArticleByTitle方法进入LoginActivity的401状态码");
            //401,重新登录
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            //其余状态码
            ToastUtils.showToast(getApplicationContext(), baseBean.getMsg());
        }
    }

}
