/*
 * Shows saved preference projects as a single-choice list and keeps the host activity's filter
 * list in step with the choice. initView restores the current choice from the host's
 * selectBeanList and sends clicks to switchProject. initData checks the yn_buy_pianhao flag and,
 * when it is "y", loads the project names from the server into the adapter. The selected name
 * lives in arriveProjectName, which switchProject, updateUI and the adapter's convert all share;
 * convert ticks the row whose text equals it. The host must be a CustomerSelectNewActivity,
 * because every access to the filter list casts getActivity() to it.
 */
package com.valdatro.xibaojing.fragment.dynamic;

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
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

/**
 * 筛选--偏好项目：列出已设置的品项偏好（liaocheng/getAlreadyList），单选；选中的项目作为
 * preference放进宿主CustomerSelectNewActivity的selectBeanList，再点一次取消。
 * 公司未开通"yn_buy_pianhao"时只显示无权限提示。
 */
public class CustomerSelectProjectFragment extends BaseFragment {

    @BindView(R.id.rlc_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_no_permissions)
    TextView tvNoPermissions;

    /**
     * Created in initView. initData, switchProject and updateUI all use it, so updateUI called
     * before initView would throw NullPointerException.
     */
    private ProjectListAdapter mAdapter;
    /**
     * 当前选中的项目名称，为空时都不选中
     */
    public String arriveProjectName = "";

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_project;
    }

    @Override
    protected void initView() {
        super.initView();
        // 从已选条件中恢复选中的项目
        List<CustomerSelectBean> selectBeanList = ((CustomerSelectNewActivity) getActivity()).selectBeanList;
        // If several conditions carry a preference, the loop keeps the last one. With none,
        // arriveProjectName stays empty and no row is ticked.
        if (selectBeanList != null) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                    arriveProjectName = selectBeanList.get(i).getPreference();
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rlvList.setLayoutManager(manager);
        mAdapter = new ProjectListAdapter(getActivity(), R.layout.item_project_list_customer_select);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String project, int position) {
                switchProject(project);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String project, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The flag is read as a string with "n" as the default, so only the exact value "y" shows
        // the list; a missing key hides it.
        if ("y".equals(SharedPrefUtils.getInstance().getStringValue("yn_buy_pianhao", "n"))) {
            rlvList.setVisibility(View.VISIBLE);
            tvNoPermissions.setVisibility(View.GONE);
            // The dialog is closed at the top of onNext, before any status check, so every
            // response that reaches onNext closes it.
            startProgressDialog();
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                    .put("token", UserTableDao.getInstance(getActivity()).getUserTable().getToken())
                    .decryptJsonObject()
                    .getAlreadyList("liaocheng/getAlreadyList", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<String>>>() {
                        @Override
                        public void onNext(BaseBean<List<String>> baseBean) {
                            stopProgressDialog();
                            if (baseBean == null) {
                                LogUtils.getInstance().error("CustomerSelectProjectFragment获取偏好项目请求baseBean为空!!!");
                                return;
                            }
                            if (baseBean.getStatus() == 200) {
                                // A null or empty list leaves the adapter as it was, which is no
                                // rows on first load, and the no-permission text stays hidden.
                                if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                                    mAdapter.setDatas(baseBean.getData());
                                }
                            } else if (baseBean.getStatus() == 401) {
                                // On status 401 the login screen opens and the server message is
                                // shown; the project list is not filled.
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(getActivity(), baseBean.getMsg());
                            }
                        }
                    });
        } else {
            // Without the flag the list is hidden and no request is sent.
            rlvList.setVisibility(View.GONE);
            tvNoPermissions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击项目：先去掉已有的偏好条件，点的不是当前选中项时再加入新的偏好条件
     */
    private void switchProject(String project) {
        // This is the host's own list object, so the removal and the add below change the host's
        // filter conditions in place before the host's updateUI redraws them.
        List<CustomerSelectBean> selectBeanList = ((CustomerSelectNewActivity) getActivity()).selectBeanList;
        // The loop walks backwards so that remove(i) does not shift items not yet visited. It
        // removes every preference condition, not only the first.
        for (int i = selectBeanList.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(selectBeanList.get(i).getPreference())) {
                selectBeanList.remove(i);
            }
        }
        // Clicking the ticked name deselects it. For example, with "A" selected, clicking "A"
        // removes the condition and clears the name, while clicking "B" replaces it with a new "B"
        // condition.
        if (project.equals(arriveProjectName)) {
            arriveProjectName = "";
        } else {
            CustomerSelectBean customerSelectBean = new CustomerSelectBean();
            customerSelectBean.setPreference(project);
            // The new bean carries only the preference; its other filter fields keep their
            // defaults.
            selectBeanList.add(customerSelectBean);
            arriveProjectName = project;
        }
        ((CustomerSelectNewActivity) getActivity()).updateUI();
        // Every row is redrawn, since the old and new ticked rows can be anywhere in the list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 重置：清除选中状态（宿主已清空selectBeanList）
     */
    public void updateUI() {
        arriveProjectName = "";
        mAdapter.notifyDataSetChanged();
    }

    private class ProjectListAdapter extends CommonAdapter<String> {

        public ProjectListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String project, int position) {
            // A row with an empty name is not filled in at all.
            if (!TextUtils.isEmpty(project)) {
                ((TextView) holder.getView(R.id.tv_name)).setText(project);
                // Matching is by exact text, so two projects with the same name would both show as
                // ticked.
                if (project.equals(arriveProjectName)) {
                    ((ImageView) holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    ((ImageView) holder.getView(R.id.img_check)).setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
            }
        }
    }
}
