/*
 * Shows a list of project names the user can pick from and returns the picked name to the calling
 * screen. initView sets up the back button, the title and a vertical RecyclerView backed by
 * ProjectListAdapter. A tap on a row puts that row's string under the "projectName" extra, sets
 * RESULT_OK and closes the screen. initData reads the "yn_buy_pianhao" preference: only the value
 * "y" shows the list and fetches its contents from the server, and any other value, including the
 * default "n", hides the list and shows the no-permission text. The adapter draws each name and
 * ticks the row whose text equals arriveProjectName.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerSelectProjectActivity extends BaseActivity{
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rlc_list)
    RecyclerView rlcList;
    @BindView(R.id.tv_no_permissions)
    TextView tvNoPermissions;
    @Override
    protected int initContentView() {
        return R.layout.activity_customer_select_project;
    }
    private LinearLayoutManager mManager;
    private ProjectListAdapter mAdapter;
    /**
     * Replaced as a whole by the server list in onNext, and empty until then, so the adapter has
     * nothing to draw before a non-empty response arrives.
     */
    private List<String> mProjectList = new ArrayList<>();
    /**
     * Name of the row to show as checked; while it is empty, every row shows the unchecked icon.
     */
    public String arriveProjectName = "";
    @Override
    protected void initView() {
        super.initView();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textHeadTitle.setText("添加品项偏好");

        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        rlcList.setLayoutManager(mManager);
        mAdapter = new ProjectListAdapter(this, R.layout.item_project_list_customer_select);
        rlcList.setAdapter(mAdapter);
        // The tapped row's string is this screen's only output, so the "projectName" key must
        // match what the caller reads from the returned Intent.
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String o, int position) {
                Intent intent = new Intent();
                    intent.putExtra("projectName", o);
                    setResult(RESULT_OK, intent);
                    finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String o, int position) {
                return false;
            }
        });
    }
    @Override
    public void initData() {
        // Uses mAdapter and the bound views, so initView must have run before this.
        if("y".equals(SharedPrefUtils.getInstance().getStringValue("yn_buy_pianhao", "n"))) {
            rlcList.setVisibility(View.VISIBLE);
            tvNoPermissions.setVisibility(View.GONE);
            // The dialog is closed at the top of onNext, before any null or status check, so every
            // delivered response dismisses it.
            startProgressDialog();
            // The request sends the stored user's token together with the key and phone type
            // values held by RetrofitManager.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", UserTableDao.getInstance(this).getUserTable().getToken())
                    .decryptJsonObject()
                    .getAlreadyList("liaocheng/getAlreadyList", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<String>>>() {
                        @Override
                        public void onNext(BaseBean<List<String>> baseBean) {
                            stopProgressDialog();
                            if (baseBean == null) {
                                LogUtils.getInstance().error("AssistantBaseInfoActivity获取马上记录获取用户基本信息请求baseBean为空!!!");
                                return;
                            }
                            // A status of 200 with a null or empty list changes nothing, so any
                            // rows already shown stay.
                            if (baseBean.getStatus() == 200) {
                                if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                                    mProjectList = baseBean.getData();
                                    mAdapter.setDatas(mProjectList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (baseBean.getStatus() == 401) {
                                ToastUtils.showToast(CustomerSelectProjectActivity.this, baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(CustomerSelectProjectActivity.this, baseBean.getMsg());
                            }
                        }
                    });
        }else {
            rlcList.setVisibility(View.GONE);
            tvNoPermissions.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Binds one String per row, so the item layout must contain tv_name and img_check.
     */
    private class ProjectListAdapter extends CommonAdapter<String> {

        public ProjectListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String project, int position) {
            // A row whose name is null or empty is left as the view holder already had it.
            if (!TextUtils.isEmpty(project)){
                ((TextView)holder.getView(R.id.tv_name)).setText(project);
                // Example: with arriveProjectName "A", row "A" gets the checked icon and row "B"
                // the unchecked one; with it empty, every row is unchecked.
                if (!TextUtils.isEmpty(arriveProjectName)){
                    if (project.equals(arriveProjectName)){
                        ((ImageView)holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_checked_customer);
                    }else {
                        ((ImageView)holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                    }
                }else {
                    ((ImageView)holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
            }
        }
    }
}
