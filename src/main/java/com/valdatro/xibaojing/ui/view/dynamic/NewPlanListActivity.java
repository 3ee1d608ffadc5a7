/*
 * Shows the stores the user manages for one plan period, one inflated row per store added to
 * llRoot, with rows opening a follow-up screen by the caller's mode. initView reads the stored
 * user, the "fromType" and "mTimeStamp" extras, shows a progress dialog and asks the presenter for
 * the stores. The presenter answers through onGetManageScope, which closes the dialog and builds
 * the rows. fromType ("progress" or "plan") and the user's xbrole decide whether the unfinished
 * marker shows and where a click goes. A 401 status opens LoginActivity.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanManageScopeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.NewPlanGetManageScopePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.NewPlanManagerScopeImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.NewPlanGetManageScopeView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class NewPlanListActivity extends BaseActivity implements NewPlanGetManageScopeView {


    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rcl_list)
    RecyclerView rclList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private NewPlanGetManageScopePresenter newPlanGetManageScopePresenter;
    //本地存储的个人信息表User
    private UserTable mUserTable;

    /**
     * Read once in initView and checked again in every row click; any value other than "progress"
     * or "plan" matches no branch.
     */
    private String fromType;
    /**
     * Plan period key passed unchanged to the request and to every screen opened from here; 0 when
     * the extra is missing.
     */
    public Long mTimeStamp;
    protected void initView() {
        super.initView();
        // Needed before the request because its token is sent; xbrole is read later during row
        // building and clicks.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        textHeadTitle.setText("计划");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fromType = getIntent().getStringExtra("fromType");
        // getLongExtra returns the primitive default 0 when the caller omits the extra, so
        // mTimeStamp is never null.
        mTimeStamp = getIntent().getLongExtra("mTimeStamp",0);
        newPlanGetManageScopePresenter = new NewPlanManagerScopeImpl(this);
        // The dialog stays up until onGetManageScope runs, which stops it first on every path,
        // including a null response.
        startProgressDialog();
        // The third argument is sent as an empty string.
        newPlanGetManageScopePresenter.getManageScope(mUserTable.getToken(),mTimeStamp,"");
    }

    @Override
    public void onGetManageScope(final BaseBean<List<NewPlanManageScopeBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取功能控制数据请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                int size = baseBean.getData().size();
                for (int i = 0; i < size; i++) {
                    // Final copy of i so each click listener looks up its own store rather than
                    // the loop counter's last value.
                    final int index = i;
                    View inflate = LayoutInflater.from(NewPlanListActivity.this).inflate(R.layout.item_new_plan_list, null);
                    TextView tvStoreName = inflate.findViewById(R.id.tv_store_name);
                    TextView tvAreaName = inflate.findViewById(R.id.tv_area_name);
                    TextView tvUnfinished = inflate.findViewById(R.id.tv_unfinished);
                    // Marker rules: "progress" always hides it; "plan" hides it when isFinish is
                    // "y" or xbrole is "2". For example isFinish "n" with xbrole "1" shows it.
                    // With any other fromType the layout's own visibility stays.
                    if ("progress".equals(fromType)) {
                        tvUnfinished.setVisibility(View.GONE);
                    } else if ("plan".equals(fromType)) {
                        if ("y".equals(baseBean.getData().get(i).getIsFinish()) || "2".equals(mUserTable.getXbrole())) {
                            tvUnfinished.setVisibility(View.GONE);
                        } else {
                            tvUnfinished.setVisibility(View.VISIBLE);
                        }
                    }
                    tvStoreName.setText(TextUtils.isEmpty(baseBean.getData().get(i).getStoreName()) ? "--" : baseBean.getData().get(i).getStoreName());
                    // An area name "East" shows as "(East)"; a null or empty name shows "(--)".
                    tvAreaName.setText(TextUtils.isEmpty(baseBean.getData().get(i).getAreaname()) ? "(--)" : "(" + baseBean.getData().get(i).getAreaname() + ")");
                    // llRoot is not cleared first, so rows from each successful callback are added
                    // after any already there.
                    llRoot.addView(inflate);
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("progress".equals(fromType)) {
                                startActivity(new Intent(NewPlanListActivity.this, NewPlanAdvanceCustomerListActivity.class).putExtra("mTimeStamp",mTimeStamp).putExtra("storeId", baseBean.getData().get(index).getStoreId()));
                            } else if ("plan".equals(fromType)) {
                                // With xbrole "1" only finished stores open NewPlanCheckActivity
                                // and unfinished ones show a reminder toast; every other role
                                // opens the check screen whatever isFinish is.
                                if ("1".equals(mUserTable.getXbrole())) {
                                    if ("y".equals(baseBean.getData().get(index).getIsFinish())) {
                                        startActivity(new Intent(NewPlanListActivity.this, NewPlanCheckActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("storeId", baseBean.getData().get(index).getStoreId()).putExtra("fromActivity", "NewPlanListActivity"));
                                    } else {
                                        showToast("快去提醒他，完成计划");
                                    }
                                }else {
                                    startActivity(new Intent(NewPlanListActivity.this, NewPlanCheckActivity.class).putExtra("mTimeStamp", mTimeStamp).putExtra("storeId", baseBean.getData().get(index).getStoreId()).putExtra("fromActivity", "NewPlanListActivity"));
                                }
                            }
                        }
                    });

                }
            }
        } else if (baseBean != null && baseBean.getStatus() == 401) {
            //跳转到登录页面
            startActivity(new Intent(NewPlanListActivity.this, LoginActivity.class));
            // The server message is shown as well, and this screen stays in the back stack under
            // the login screen.
            ToastUtils.showToast(NewPlanListActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(NewPlanListActivity.this, baseBean.getMsg());
        }

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_new_plan_list;
    }
}
