/*
 * Shows a list of per-store progress rows for the "applyId" passed in the launching Intent.
 * Tapping a row opens RollStaffProgressActivity. initView reads the stored user and the extra,
 * then builds the presenter, the header buttons and the list adapter. Each onResume shows a
 * progress dialog and asks the presenter for the list, so the list reloads whenever the screen
 * comes back to the foreground. The presenter replies through onRollStoreCompletionList, which
 * closes the dialog and then fills the adapter, shows the empty-state text, or handles an error
 * status.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RollStoreStaffProgressAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.RollStoreStaffProgressBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollStoreStaffProgressPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RollStoreStaffProgressImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollStoreStaffProgressView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.RollToasTDialog;

import java.util.List;

/**
 * 门店统计
 */
public class RollStoreProgressActivity extends BaseActivity implements RollStoreStaffProgressView {
    private RollStoreStaffProgressPresenter mPresenter;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.imageRight)
    ImageView imageRight;
    @BindView(R.id.rlc_list)
    RecyclerView rlcList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Logged-in user read once in initView. Its token goes with every list request made in
     * onResume.
     */
    private UserTable mUserTable;
    /**
     * Taken from the "applyId" extra and null if the launcher left it out. It is passed as-is to
     * the presenter and forwarded to the staff screen.
     */
    private String applyId;
    private RollStoreStaffProgressAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_store_progress;
    }

    @Override
    protected void initView() {
        super.initView();
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        applyId = getIntent().getStringExtra("applyId");
        textHeadTitle.setText("顾客联系进度");
        // The presenter gets this activity as its view, so results come back through
        // onRollStoreCompletionList on this object.
        mPresenter = new RollStoreStaffProgressImpl(this);
        imageRight.setVisibility(View.VISIBLE);
        imageRight.setImageResource(R.drawable.icon_question_right);
        // The right header icon works as a help button on this screen. Each tap builds a new
        // dialog holding the completion-rate formula text.
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RollToasTDialog dialog = new RollToasTDialog(RollStoreProgressActivity.this);
                dialog.setContent("完成率=完成数量 / 总计顾客数(扣除了不适合联系顾客数量)");
                dialog.show();
            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(manager);
        mAdapter = new RollStoreStaffProgressAdapter(this, R.layout.item_roll_store_progress);
        rlcList.setAdapter(mAdapter);
        // Keeps up to 100 item views that scrolled off screen, so they can be reused without being
        // bound again.
        rlcList.setItemViewCacheSize(100);
        mAdapter.setOnItemClickListener(new OnItemClickListener<RollStoreStaffProgressBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RollStoreStaffProgressBean data, int position) {
                // Forwards the same applyId together with the tapped row's id as "storeId". The
                // staff screen therefore receives both the apply and the store it was opened for.
                startActivity(new Intent(RollStoreProgressActivity.this, RollStaffProgressActivity.class)
                        .putExtra("applyId", applyId)
                        .putExtra("storeId", data.getId()));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RollStoreStaffProgressBean data, int position) {
                // Returning false leaves long presses unconsumed, so they fall through to default
                // handling.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from the staff screen refreshes
        // the list. onRollStoreCompletionList closes the dialog.
        startProgressDialog();
        mPresenter.rollStoreCompletionList(mUserTable.getToken(), applyId);
    }

    @Override
    public void onRollStoreCompletionList(BaseBean<List<RollStoreStaffProgressBean>> baseBean) {
        // Closed first so that every branch below leaves no dialog on screen, including the early
        // return on null.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        // 200 shows the data or the empty state. 401 opens the login screen and toasts the server
        // message. Any other status only toasts the message.
        if (baseBean.getStatus() == 200) {
            // A null or empty list only reveals the empty text. The adapter keeps whatever rows it
            // already held from an earlier load.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                mAdapter.setDatas(baseBean.getData());
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            // The login screen opens on top of this one, which is not finished and stays in the
            // back stack.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onRollStaffCompletionList(BaseBean<List<RollStoreStaffProgressBean>> baseBean) {

    }
}
