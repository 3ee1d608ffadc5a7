/*
 * Shows the stores and customers under one application and lets the user tick customers, then
 * delete them, move them to a staff member chosen in a popup, or issue the whole list. The
 * application id comes from the intent. initView reads the logged-in user's token, builds the
 * presenter and the list adapter, and requests the list; the presenter answers through the
 * RollIssueTaskView callbacks below. Ticked rows are kept in storeAndStaffList, which decides
 * whether the bottom action bar or the issue button shows and supplies the ids for every delete
 * and change request. After a successful delete or change the selection is cleared and the list is
 * requested again, while a successful issue opens RollStoreProgressActivity and closes this
 * screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RollChangeStaffAdapter;
import com.valdatro.xibaojing.adapter.dynamic.RollIssueTaskAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.RollIssueListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RollIssueStoreAndStaffBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.RollIssueTaskPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.RollIssueTaskImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.RollIssueTaskView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;
import com.valdatro.xibaojing.widget.recyclerview.MaxHeightRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RollIssueTaskActivity extends BaseActivity implements View.OnClickListener, RollIssueTaskView {

    @BindView(R.id.ll_ac_customer_unit_come_back)
    LinearLayout mReturn;
    @BindView(R.id.rl_search_root)
    RelativeLayout rlSearchRoot;
    @BindView(R.id.et_ac_customer_unit_search)
    TextView mEtSearch;
    @BindView(R.id.iv_ac_customer_unit_across)
    ImageView mIvAcross;
    @BindView(R.id.tv_ac_customer_unit_search)
    TextView mTvSearch;
    @BindView(R.id.btn_issue)
    TextView btnIssue;
    @BindView(R.id.ll_bottom_root)
    LinearLayout llBottomRoot;
    @BindView(R.id.btn_change)
    TextView btnChange;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.tv_select_type)
    TextView tvSelectText;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText;
    @BindView(R.id.img_select_type)
    ImageView imgSelectType;

    @BindView(R.id.rlc_list)
    RecyclerView rlcList;

    private int typeSelect = 0;

    public String mSelectEditText = null;
    private RollIssueTaskPresenter mPresenter;
    private UserTable mUserTable;
    private String applyId;//申请单id
    /**
     * Replaced as a whole by each successful list response. btn_change looks up a store's
     * employees here, and rl_search_root passes this list to the search screen.
     */
    private List<RollIssueListBean> rollIssueList = new ArrayList<>();//门店列表
    private List<RollIssueListBean> rollSearchList = new ArrayList<>();//搜索结果
    /**
     * One entry per ticked row, added on check and removed by customerId on uncheck, kept in tick
     * order. Entry 0 supplies the store id for a change request.
     */
    private List<RollIssueStoreAndStaffBean> storeAndStaffList = new ArrayList<>();//存储选中项

    /**
     * At most one staff popup exists at a time. showPopupWindow dismisses the previous one, and a
     * successful change dismisses the current one.
     */
    private PopupWindow popupWindow;
    /**
     * Set from the matched store's getEmployees() before the popup opens. The popup toggles the
     * select flags on these beans.
     */
    private List<RollIssueListBean.EmployeesBean> employeesBeanList = new ArrayList<>();
    /**
     * Id of the employee chosen in the popup, sent with a change request. It is reset to empty
     * when that choice is tapped again.
     */
    private String staffId;
    private RollIssueTaskAdapter rollIssueTaskAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_issue_task;
    }

    @Override
    protected void initView() {
        super.initView();
        // The token from this user row goes with every presenter request on this screen.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        applyId = getIntent().getStringExtra("applyId");
        mPresenter = new RollIssueTaskImpl(this);
        // The issue button starts visible because nothing is ticked yet.
        btnIssue.setVisibility(View.VISIBLE);
        rollIssueTaskAdapter = new RollIssueTaskAdapter(RollIssueTaskActivity.this, R.layout.item_roll_issue_task);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RollIssueTaskActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlcList.setLayoutManager(linearLayoutManager);
        rlcList.setAdapter(rollIssueTaskAdapter);
        // Keeps storeAndStaffList in step with the row checkboxes, then swaps the bottom bar and
        // the issue button according to its size.
        rollIssueTaskAdapter.setOnCheckBoxListener(new RollIssueTaskAdapter.OnCheckBoxListener() {
            @Override
            public void onChecked(boolean isChecked, String storeId, String staffId, String customerId) {
                if (!isChecked) {//取消选项
                    // Only the first entry with this customerId is removed. The break ends the
                    // loop right after the removal, so the shifted indexes are never read.
                    for (int i = 0; i < storeAndStaffList.size(); i++) {
                        if (customerId.equals(storeAndStaffList.get(i).getCustomerId())) {
                            storeAndStaffList.remove(i);
                            break;
                        }
                    }
                } else {
                    RollIssueStoreAndStaffBean rollIssueStoreAndStaffBean = new RollIssueStoreAndStaffBean();
                    rollIssueStoreAndStaffBean.setCustomerId(customerId);
                    rollIssueStoreAndStaffBean.setStaffId(staffId);
                    rollIssueStoreAndStaffBean.setStoreId(storeId);
                    storeAndStaffList.add(rollIssueStoreAndStaffBean);
                }

                // Example: ticking two rows gives size 2, which shows the delete and change bar.
                // Unticking both brings the size back to 0 and the issue button returns.
                if (storeAndStaffList.size() > 0) {
                    llBottomRoot.setVisibility(View.VISIBLE);
                    btnIssue.setVisibility(View.GONE);
                } else {
                    llBottomRoot.setVisibility(View.GONE);
                    btnIssue.setVisibility(View.VISIBLE);
                }
            }
        });
        initEvent();
        // The dialog is closed in onRollIssueList when the answer arrives.
        startProgressDialog();
        mPresenter.distributionList(mUserTable.getToken(), applyId);

    }

    /**
     * 弹出PopWindow，并将参数传入弹窗
     */
    private void showPopupWindow(String store_name) {
        // Dismissing and dropping the old popup first keeps only one overlay on screen if change
        // is pressed again.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View view = View.inflate(this, R.layout.layout_pop_change_staff, null);
        // The popup is full-screen and focusable, so it takes touches and the back key until it is
        // dismissed.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决弹窗遮挡软键盘问题
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touching outside the popup or pressing back can
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation((View) findViewById(R.id.activity_roll_issue_task), Gravity.CENTER, 0, 0);

        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvChange = view.findViewById(R.id.tv_change);//提交
        tvChange.setEnabled(false);//默认不可点击

        MaxHeightRecyclerView maxRclList = view.findViewById(R.id.maxRclList);
        tvStoreName.setText(TextUtils.isEmpty(store_name) ? "--" : store_name);
        RollChangeStaffAdapter rollChangeStaffAdapter = new RollChangeStaffAdapter(RollIssueTaskActivity.this, R.layout.item_pop_staff);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RollIssueTaskActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        maxRclList.setLayoutManager(linearLayoutManager);
        maxRclList.setAdapter(rollChangeStaffAdapter);
        rollChangeStaffAdapter.setDatas(employeesBeanList);
        rollChangeStaffAdapter.setOnItemClickListener(new OnItemClickListener<RollIssueListBean.EmployeesBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RollIssueListBean.EmployeesBean bean, int position) {
                // The flag is read before all flags are cleared, so the selection behaves as a
                // single toggle. Example: with employee 1 selected, tapping 1 clears everything
                // and disables submit; tapping 2 clears 1, selects 2 and takes 2's id.
                boolean wasSelected = bean.isSelect();
                for (int i = 0; i < employeesBeanList.size(); i++) {// 清空所有选项
                    employeesBeanList.get(i).setSelect(false);
                }
                if (wasSelected) {
                    staffId = "";
                    tvChange.setEnabled(false);//默认不可点击
                    tvChange.setBackgroundResource(R.drawable.bg_orange_16_half);
                } else {
                    // position indexes employeesBeanList, the same list the adapter was given.
                    employeesBeanList.get(position).setSelect(true);
                    staffId = bean.getId();
                    tvChange.setEnabled(true);
                    tvChange.setBackgroundResource(R.drawable.bg_orange_16);
                }
                // Passing the list again redraws the rows with their new flags.
                rollChangeStaffAdapter.setDatas(employeesBeanList);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RollIssueListBean.EmployeesBean bean, int position) {
                return false;
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer ids are joined with commas and the trailing comma is cut off. For
                // example, ids a and b give "a,b".
                StringBuffer customerIds = new StringBuffer();//顾客id拼接
                for (int i = 0; i < storeAndStaffList.size(); i++) {
                    customerIds.append(storeAndStaffList.get(i).getCustomerId() + ",");
                }
                String customerstr = customerIds.substring(0, customerIds.length() - 1).toString();
                startProgressDialog();
                // btn_change opens this popup only when every ticked customer is in one store, so
                // the first entry's store id stands for all of them.
                mPresenter.distributionListChange(mUserTable.getToken(), customerstr, staffId, storeAndStaffList.get(0).getStoreId(), applyId);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        btnIssue.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        rlSearchRoot.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);

        mIvAcross.setVisibility(View.GONE);


    }

    @Override
    public void onClick(View view) {
        // Taps that StringUtils.isDoubleClick reports as repeats are ignored.
        if (StringUtils.isDoubleClick())
            return;
        switch (view.getId()) {

            case R.id.ll_ac_customer_unit_come_back:
                RollIssueTaskActivity.this.finish();
                break;
            case R.id.btn_delete:
                TextViewDialog bottomDialog = new TextViewDialog(RollIssueTaskActivity.this);
                bottomDialog.setTitle("删除");
                // The count shown is the number of ticked customers.
                bottomDialog.setContent("确认将这" + storeAndStaffList.size() + "个顾客删除？");
                bottomDialog.show();
                bottomDialog.mBtnSure.setText("删除");
                bottomDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean isSure) {
                        if (isSure) {
                            // Both lists are joined in the same order, so the n-th staff id pairs
                            // with the n-th customer id. For example, (c1,s1) and (c2,s2) give
                            // "c1,c2" and "s1,s2".
                            StringBuffer customerIds = new StringBuffer();//顾客id拼接
                            StringBuffer staffIds = new StringBuffer();//员工id拼接
                            for (int i = 0; i < storeAndStaffList.size(); i++) {
                                customerIds.append(storeAndStaffList.get(i).getCustomerId() + ",");
                                staffIds.append(storeAndStaffList.get(i).getStaffId() + ",");
                            }
                            String customerstr = customerIds.substring(0, customerIds.length() - 1).toString();
                            String staffstr = staffIds.substring(0, staffIds.length() - 1).toString();
                            startProgressDialog();
                            mPresenter.distributionListDelete(mUserTable.getToken(), customerstr, staffstr, applyId);
                        }
                    }
                });
                break;
            case R.id.btn_change:
                //更改联系人判断
                boolean isOneStore = false;
                String storeId = storeAndStaffList.get(0).getStoreId();
                for (int i = 0; i < storeAndStaffList.size(); i++) {
                    String storeIdView = storeAndStaffList.get(i).getStoreId();
                    if (!storeId.equals(storeIdView)) {
                        isOneStore = true;
                        showToast("只能单个门店进行更改联系人");
                        break;
                    }
                }
                if (!isOneStore) {
                    // Finds the store whose id matches entry 0 to get its employees and name for
                    // the popup. If no store matches, nothing opens.
                    for (int i = 0; i < rollIssueList.size(); i++) {
                        if (storeAndStaffList.get(0).getStoreId().equals(rollIssueList.get(i).getId())) {
                            employeesBeanList = rollIssueList.get(i).getEmployees();
                            showPopupWindow(rollIssueList.get(i).getName());
                            break;
                        }
                    }
                }

                break;
            case R.id.btn_issue:
                startProgressDialog();
                // Issuing needs only the token and the application id. The result arrives in
                // onRollIssueListDelivery.
                mPresenter.distributionListDelivery(mUserTable.getToken(), applyId);
                break;
            case R.id.rl_search_root:
                // The cast selects the Serializable overload of putExtra, so the current store
                // list travels to the search screen with applyId.
                startActivity(new Intent(RollIssueTaskActivity.this, RollIssueTaskSearchActivity.class)
                        .putExtra("rollIssueList", (Serializable) rollIssueList)
                        .putExtra("applyId", applyId));
                break;
            case R.id.tv_ac_customer_unit_search:
                // This path passes only applyId, without the store list.
                startActivity(new Intent(RollIssueTaskActivity.this, RollIssueTaskSearchActivity.class)
                        .putExtra("applyId", applyId));
                break;

        }
    }


    @Override
    public void onRollIssueList(BaseBean<List<RollIssueListBean>> baseBean) {
        // The dialog is stopped first so that it closes on every outcome, including a null
        // response.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {//200:请求成功
            if (baseBean.getData() != null) {
                // A null data field skips this step and leaves the previous list and adapter rows
                // in place.
                rollIssueList = baseBean.getData();
                rollIssueTaskAdapter.setDatas(rollIssueList);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            // Status 401 opens LoginActivity without finishing this screen, then shows the
            // server's message.
            startActivity(new Intent(RollIssueTaskActivity.this, LoginActivity.class));
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        }
    }


    @Override
    public void onRollIssueSearchList(BaseBean<List<RollIssueListBean>> baseBean) {

    }

    @Override
    public void onRollIssueListDelete(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {//200:请求成功
            showToast("删除成功");
            // The deleted rows are gone, so the selection is emptied and the bars are reset to
            // match before the reload.
            storeAndStaffList.clear();
            llBottomRoot.setVisibility(View.GONE);
            btnIssue.setVisibility(View.VISIBLE);
            startProgressDialog();
            // Reloads the list so that the deleted customers disappear. The answer comes back
            // through onRollIssueList.
            mPresenter.distributionList(mUserTable.getToken(), applyId);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(RollIssueTaskActivity.this, LoginActivity.class));
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onRollIssueListDelivery(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {//200:请求成功
            // On success the flow moves to the progress screen for the same applyId. This activity
            // finishes, so back does not return here.
            startActivity(new Intent(RollIssueTaskActivity.this, RollStoreProgressActivity.class)
                    .putExtra("applyId", applyId));
            RollIssueTaskActivity.this.finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(RollIssueTaskActivity.this, LoginActivity.class));
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        }
    }

    @Override
    public void onRollIssueListChange(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {//200:请求成功
            // The change request is sent only from the staff popup, so popupWindow was set by
            // showPopupWindow before this success arrives.
            popupWindow.dismiss();
            showToast("修改成功");
            storeAndStaffList.clear();
            llBottomRoot.setVisibility(View.GONE);
            btnIssue.setVisibility(View.VISIBLE);
            startProgressDialog();
            // Reloads the list so that rows show their new staff assignment, after the selection
            // and bars have been reset.
            mPresenter.distributionList(mUserTable.getToken(), applyId);
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(RollIssueTaskActivity.this, LoginActivity.class));
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(RollIssueTaskActivity.this, baseBean.getMsg());
        }
    }

}
