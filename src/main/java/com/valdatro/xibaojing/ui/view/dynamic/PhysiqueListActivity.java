/*
 * Lists one customer's constitution assessment results fetched from the server. initView reads the
 * CustomerId extra, shows a progress dialog and asks the PhysiqueResultImpl presenter for the
 * list, using the token from the stored user record. The presenter answers through
 * getHabutisListByCustomerId, which closes the dialog and hands the data to the list adapter on
 * success. A 401 status sends the user to LoginActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.PhysiqueListAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.PhysiqueInfoBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.PhysiqueResultPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.PhysiqueResultImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.PhysiqueView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * 体质测评结果列表
 */
public class PhysiqueListActivity extends BaseActivity implements PhysiqueView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageBack)
    ImageView mReturn;
    @BindView(R.id.textHeadTitle)
    TextView mTitleName;
    private PhysiqueListAdapter mAdapter;
    public PhysiqueResultPresenter mPresenter;
    public UserTable mUserTable;
    private String mCustomerId;
    @Override
    protected int initContentView() {
        return R.layout.activity_physique_list;
    }

    @Override
    protected void initView() {
        // Null if the caller passed no CustomerId; it is forwarded to the request unchanged.
        mCustomerId = getIntent().getStringExtra("CustomerId");
        mTitleName.setText("体质测评结果");
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPresenter = new PhysiqueResultImpl(this);
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // Shown before the request and closed first thing in the callback, so every reply, even a
        // null one, dismisses it.
        startProgressDialog();
        mPresenter.getHabutisListByCustomerId(mUserTable.getToken(), mCustomerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PhysiqueListAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getHabutisListByCustomerId(BaseBean<List<PhysiqueInfoBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("PhysiqueResultActivity获取个性标签列表请求baseBean为空!!!");
            return;
        }
        // On 200 the adapter data is replaced and redrawn, and a null data list leaves the earlier
        // rows in place. On 401 the login screen opens and the server message is shown. Any other
        // status only shows the message.
        if (baseBean.getStatus() == 200) {
            List<PhysiqueInfoBean> mList = baseBean.getData();
            if (mList != null) {
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从PhysiqueResultActivity的onQueryCharacterList方法进入LoginActivity的401状态码");
            // This activity is not finished, so it stays beneath the login screen.
            startActivity(new Intent(PhysiqueListActivity.this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
