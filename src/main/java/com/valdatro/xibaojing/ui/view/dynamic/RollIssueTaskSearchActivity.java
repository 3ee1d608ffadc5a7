/*
 * Searches the customers listed under an applyId by name or by phone number and shows the matches
 * in a list with checkboxes. Checked rows collect in storeAndStaffList, which decides whether the
 * bottom action bar is shown and supplies the ids for the delete and change requests. Every
 * request goes through the presenter, and its result comes back through one of the
 * RollIssueTaskView callbacks. After a successful delete or change, the callback clears the
 * selection and repeats the last search using mSelectEditText and typeSelect. The store list
 * passed in the intent provides the staff choices for the change-contact popup.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.RollChangeStaffAdapter;
import com.valdatro.xibaojing.adapter.dynamic.RollIssueTaskAdapter;
import com.valdatro.xibaojing.adapter.dynamic.RollIssueTaskSearchAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.MyTextWatcher;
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

import java.util.ArrayList;
import java.util.List;

public class RollIssueTaskSearchActivity extends BaseActivity implements View.OnClickListener, RollIssueTaskView {

    @BindView(R.id.ll_select_type)
    LinearLayout llSelectText;
    @BindView(R.id.tv_select_type)
    TextView tvSelectText;
    @BindView(R.id.img_select_type)
    ImageView imgSelectType;
    @BindView(R.id.et_ac_customer_unit_search)
    EditText mEtSearch;
    @BindView(R.id.iv_ac_customer_unit_across)
    ImageView mIvAcross;
    @BindView(R.id.ll_ac_customer_unit_come_back)
    LinearLayout mReturn;
    @BindView(R.id.tv_ac_customer_unit_search)
    TextView mTvSearch;
    @BindView(R.id.rlc_list)
    RecyclerView rlcList;
    @BindView(R.id.btn_issue)
    TextView btnIssue;
    @BindView(R.id.btn_change)
    TextView btnChange;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.ll_bottom_root)
    LinearLayout llBottomRoot;
    // 0: search by name, 1: search by phone
    private int typeSelect = 0;
    /**
     * 选择的关键字
     */
    public String mSelectEditText = null;

    /**
     * Holds the logged-in user loaded in initView; its token is sent with every presenter request.
     */
    private UserTable mUserTable;
    /**
     * Holds the rows from the most recent successful search response and is replaced as a whole on
     * each success.
     */
    private List<RollIssueListBean> rollSearchList = new ArrayList<>();
    /**
     * Holds the store list passed in the intent extra "rollIssueList". It is searched by store id
     * to find a store's name and employees when the change popup opens.
     */
    private List<RollIssueListBean> rollIssueList = new ArrayList<>();
    /**
     * Holds the change-staff popup; it is dismissed and replaced each time showPopupWindow runs.
     */
    private PopupWindow popupWindow;
    /**
     * Holds one entry per checked row, with its customer, staff and store ids, in check order. An
     * empty list hides the bottom bar.
     */
    private List<RollIssueStoreAndStaffBean> storeAndStaffList = new ArrayList<>();
    private RollIssueTaskSearchAdapter rollIssueTaskAdapter;
    /**
     * Holds the employees of the store being changed. It is reassigned from rollIssueList before
     * the popup is shown, and the popup's selection flags are written onto these beans.
     */
    private List<RollIssueListBean.EmployeesBean> employeesBeanList = new ArrayList<>();
    private String applyId;
    /**
     * Holds the staff id picked in the popup, or an empty string after the picked staff member is
     * tapped again to deselect.
     */
    private String staffId;
    private RollIssueTaskPresenter mPresenter;

    @Override
    protected int initContentView() {
        return R.layout.activity_roll_issue_task_search;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the user, the applyId and the intent list before building the presenter and
        // adapter, because later requests depend on all three.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        applyId = getIntent().getStringExtra("applyId");
        rollIssueList = (List<RollIssueListBean>) getIntent().getSerializableExtra("rollIssueList");
        mPresenter = new RollIssueTaskImpl(this);
        rollIssueTaskAdapter = new RollIssueTaskSearchAdapter(this, R.layout.item_roll_issue_task);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(manager);
        rlcList.setAdapter(rollIssueTaskAdapter);
        // Keeps storeAndStaffList in step with the adapter's checkboxes and shows or hides the
        // bottom bar to match.
        rollIssueTaskAdapter.setOnCheckBoxListener(new RollIssueTaskAdapter.OnCheckBoxListener() {
            @Override
            public void onChecked(boolean isCheck, String storeId, String staffId, String customerId) {
                if (isCheck) {
                    RollIssueStoreAndStaffBean storeAndStaffBean = new RollIssueStoreAndStaffBean();
                    storeAndStaffBean.setCustomerId(customerId);
                    storeAndStaffBean.setStaffId(staffId);
                    storeAndStaffBean.setStoreId(storeId);
                    storeAndStaffList.add(storeAndStaffBean);
                } else {
                    // Unchecking removes entries whose customerId matches. The customer id is the
                    // key here, not the store or staff id.
                    for (int i = 0; i < storeAndStaffList.size(); i++) {
                        if (customerId.equals(storeAndStaffList.get(i).getCustomerId())) {
                            storeAndStaffList.remove(i);
                        }
                    }

                }

                if (storeAndStaffList.size() > 0) {
                    llBottomRoot.setVisibility(View.VISIBLE);
                } else {
                    llBottomRoot.setVisibility(View.GONE);
                }
            }
        });
        initEvent();
    }

    /**
     * Shows a full-screen popup that lists the employees of the selected store and lets one be
     * picked as the new staff for every checked customer. departmentName is displayed, with "--"
     * shown when it is null or empty.
     */
    private void showPopupWindow(String departmentName) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View view = View.inflate(this, R.layout.layout_pop_change_staff, null);
        // The popup is created focusable, so it receives key events and closes on back or outside
        // touch. SOFT_INPUT_ADJUST_RESIZE lets the popup resize when the keyboard appears.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation((View) findViewById(R.id.activity_roll_issue_task), Gravity.CENTER, 0, 0);

        TextView tvStoreName = view.findViewById(R.id.tv_store_name);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvChange = view.findViewById(R.id.tv_change);
        // The change button stays disabled until a staff member is selected, so a change request
        // cannot start without a staffId.
        tvChange.setEnabled(false);
        MaxHeightRecyclerView rlcList = view.findViewById(R.id.maxRclList);
        tvStoreName.setText(TextUtils.isEmpty(departmentName) ? "--" : departmentName);
        RollChangeStaffAdapter rollChangeStaffAdapter = new RollChangeStaffAdapter(this, R.layout.item_pop_staff);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlcList.setLayoutManager(manager);
        rlcList.setAdapter(rollChangeStaffAdapter);
        rollChangeStaffAdapter.setDatas(employeesBeanList);
        rollChangeStaffAdapter.setOnItemClickListener(new OnItemClickListener<RollIssueListBean.EmployeesBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, RollIssueListBean.EmployeesBean employeesBean, int position) {
                // Tapping an item toggles single selection. All flags are cleared first. Example:
                // if A is selected and A is tapped, nothing remains selected and staffId becomes
                // empty. If B is tapped instead, only B is selected and staffId becomes B's id.
                boolean wasSelect = employeesBean.isSelect();
                for (int i = 0; i < employeesBeanList.size(); i++) {
                    employeesBeanList.get(i).setSelect(false);
                }
                if (wasSelect) {
                    staffId = "";
                    tvChange.setEnabled(false);
                    tvChange.setBackgroundResource(R.drawable.bg_orange_16_half);
                } else {
                    employeesBeanList.get(position).setSelect(true);
                    staffId = employeesBean.getId();
                    tvChange.setEnabled(true);
                    tvChange.setBackgroundResource(R.drawable.bg_orange_16);
                }
                rollChangeStaffAdapter.setDatas(employeesBeanList);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, RollIssueListBean.EmployeesBean employeesBean, int position) {
                return false;
            }
        });

        // Joins the checked customer ids with commas and removes the final comma: ids a and b
        // build "a,b," and then "a,b". The store id comes from the first entry, which is valid
        // because btn_change opens the popup only when all entries share one store.
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer customerId = new StringBuffer();
                for (int i = 0; i < storeAndStaffList.size(); i++) {
                    customerId.append(storeAndStaffList.get(i).getCustomerId() + ",");
                }
                String customerIds = customerId.substring(0, customerId.length() - 1).toString();
                startProgressDialog();
                mPresenter.distributionListChange(mUserTable.getToken(), customerIds, staffId, storeAndStaffList.get(0).getStoreId(), applyId);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mIvAcross.setOnClickListener(this);
        llSelectText.setOnClickListener(this);
        mIvAcross.setVisibility(View.GONE);
        mEtSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    mIvAcross.setVisibility(View.GONE);
                } else {
                    mIvAcross.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick() flags as repeats are ignored, so one action does
        // not start two requests.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_change:


                // The change is allowed only when every checked row has the first row's store id.
                // Otherwise a toast is shown and no popup opens.
                String storeId = storeAndStaffList.get(0).getStoreId();
                boolean haveDiff = false;
                for (int i = 0; i < storeAndStaffList.size(); i++) {
                    if (!storeId.equals(storeAndStaffList.get(i).getStoreId())) {
                        showToast("只能单个门店进行更改联系人");
                        haveDiff = true;
                        break;
                    }
                }
                if (!haveDiff) {
                    // Looks for the store by id in the intent list and opens the popup with that
                    // store's employees and name. If no store matches, nothing is shown.
                    for (int i = 0; i < rollIssueList.size(); i++) {
                        if (storeAndStaffList.get(0).getStoreId().equals(rollIssueList.get(i).getId())){
                            employeesBeanList = rollIssueList.get(i).getEmployees();
                            showPopupWindow(rollIssueList.get(i).getName());
                            break;
                        }
                    }
                }
                break;
            case R.id.btn_delete:
                // Asks for confirmation and shows the number of checked customers. The sure
                // button's label is set after show().
                TextViewDialog logoutDialog = new TextViewDialog(this);
                logoutDialog.setTitle("删除");
                logoutDialog.setContent("确认将这" + storeAndStaffList.size() + "个顾客删除？");
                logoutDialog.show();
                logoutDialog.mBtnSure.setText("删除");
                logoutDialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                    @Override
                    public void onClick(boolean sureButton) {
                        if (sureButton) {
                            // Builds two comma lists in the same order as storeAndStaffList, so
                            // the i-th customer id pairs with the i-th staff id. The trailing
                            // comma is then dropped, as in the change request.
                            StringBuffer customerId = new StringBuffer();
                            StringBuffer staffId = new StringBuffer();
                            for (int i = 0; i < storeAndStaffList.size(); i++) {
                                customerId.append(storeAndStaffList.get(i).getCustomerId() + ",");
                                staffId.append(storeAndStaffList.get(i).getStaffId() + ",");
                            }
                            String customerIds = customerId.substring(0, customerId.length() - 1).toString();
                            String staffIds = staffId.substring(0, staffId.length() - 1).toString();
                            startProgressDialog();
                            mPresenter.distributionListDelete(mUserTable.getToken(), customerIds, staffIds, applyId);
                        }
                    }
                });
                break;
            case R.id.tv_ac_customer_unit_search:
                // The query is saved in mSelectEditText so the delete and change callbacks can
                // repeat the same search later. An empty field shows a toast and sends no request.
                mSelectEditText = mEtSearch.getText().toString();
                if (!TextUtils.isEmpty(mSelectEditText)) {
                    startProgressDialog();
                    // In phone mode the text goes in the last parameter and the name parameter is
                    // empty. In name mode the order is reversed, and the adapter is also given the
                    // name.
                    if (typeSelect == 1) {
                        mPresenter.distributionListSearch(mUserTable.getToken(), applyId, "", mSelectEditText);
                    } else {
                        rollIssueTaskAdapter.setCustomerName(mSelectEditText);
                        mPresenter.distributionListSearch(mUserTable.getToken(), applyId, mSelectEditText, "");
                    }
                } else {
                    showToast("请输入搜索内容");
                }
                break;
            case R.id.iv_ac_customer_unit_across:
                mEtSearch.setText("");
                break;
            case R.id.ll_ac_customer_unit_come_back:
                finish();
                break;
            case R.id.ll_select_type:
                // Toggles between name and phone search by switching icon, hint and input type.
                // Clearing the text also fires the watcher, which hides the clear icon.
                if (typeSelect == 1) {
                    imgSelectType.setImageResource(R.drawable.icon_select_name);
                    mEtSearch.setHint("请输入顾客姓名");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEtSearch.setText("");
                    typeSelect = 0;
                } else {
                    imgSelectType.setImageResource(R.drawable.icon_select_phone);
                    mEtSearch.setHint("请输入全部手机号或后四位");
                    mEtSearch.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtSearch.setText("");
                    typeSelect = 1;

                }
                break;
        }
    }

    /**
     * Does nothing; this screen only sends search, delete and change requests.
     */
    @Override
    public void onRollIssueList(BaseBean<List<RollIssueListBean>> listBaseBean) {

    }

    /**
     * Closes the progress dialog before any branch. A null response is only logged. Status 200
     * with data replaces the list, while 200 without data keeps the previous rows. Status 401
     * opens LoginActivity, and any other status shows the server message.
     */
    @Override
    public void onRollIssueSearchList(BaseBean<List<RollIssueListBean>> listBaseBean) {
        stopProgressDialog();
        if (listBaseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (listBaseBean.getStatus() == 200) {
            if (listBaseBean.getData() != null) {
                rollSearchList = listBaseBean.getData();
                rollIssueTaskAdapter.setDatas(rollSearchList);
            }
        } else if (listBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, listBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, listBaseBean.getMsg());
        }
    }

    @Override
    public void onRollIssueListDelete(BaseBean listBaseBean) {
        stopProgressDialog();
        if (listBaseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        // After a successful delete the selection is cleared and the bar hidden, because the
        // checked rows no longer exist. The search is then repeated with the last submitted query,
        // not the text currently in the field.
        if (listBaseBean.getStatus() == 200) {
            showToast("删除成功");
            storeAndStaffList.clear();
            startProgressDialog();
            llBottomRoot.setVisibility(View.GONE);
            if (typeSelect == 1) {
                mPresenter.distributionListSearch(mUserTable.getToken(), applyId, "", mSelectEditText);
            } else {
                mPresenter.distributionListSearch(mUserTable.getToken(), applyId, mSelectEditText, "");
            }
        } else if (listBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, listBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, listBaseBean.getMsg());
        }
    }

    /**
     * Follows the same status handling as the delete callback. On success the popup is dismissed,
     * the selection is cleared, and the last search is repeated to show the new staff assignment.
     */
    @Override
    public void onRollIssueListChange(BaseBean listBaseBean) {
        stopProgressDialog();
        if (listBaseBean == null) {
            LogUtils.getInstance().error("获取列表请求baseBean为空!!!");
            return;
        }
        if (listBaseBean.getStatus() == 200) {
            popupWindow.dismiss();
            showToast("修改成功");
            storeAndStaffList.clear();
            llBottomRoot.setVisibility(View.GONE);
            startProgressDialog();
            if (typeSelect == 1) {
                mPresenter.distributionListSearch(mUserTable.getToken(), applyId, "", mSelectEditText);
            } else {
                mPresenter.distributionListSearch(mUserTable.getToken(), applyId, mSelectEditText, "");
            }

        } else if (listBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, listBaseBean.getMsg());
        } else {
            ToastUtils.showToast(this, listBaseBean.getMsg());
        }
    }

    /**
     * Does nothing; this screen never sends a delivery request.
     */
    @Override
    public void onRollIssueListDelivery(BaseBean bean) {

    }


}
