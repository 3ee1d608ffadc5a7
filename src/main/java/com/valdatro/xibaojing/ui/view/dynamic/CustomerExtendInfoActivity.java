/*
 * Shows a customer's extended properties as an editable form and submits the edited values.
 * initView reads the ids from the launching Intent, asks the presenter for the property list and
 * wires the commit button. The presenter answers through onGetExpandList, which copies the data
 * into customerExtendBeanList and calls upDateUI to build one row per property. Each row's editor
 * or picker writes into extendInfoUpdateBeanList, which the commit button serializes to JSON and
 * sends through saveExpand. onSaveExpand then closes the screen with RESULT_OK on status 200. A
 * progress dialog is started before each request and stopped at the start of each callback.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerExtendBean;
import com.valdatro.xibaojing.ui.model.dynamic.ExtendInfoUpdateBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.CustomerExpandInfoPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.CustomerExpandInfoImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.CustomerExpandInfoView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.popupWindow.CustomerExtendPopupWindow;
import com.valdatro.xibaojing.widget.wheelview.dialog.CustomerExtendSelectDialog;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectDayExtendDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CustomerExpandInfoView passed to CustomerExpandInfoImpl, so the presenter's results
 * arrive through onGetExpandList and onSaveExpand.
 */
public class CustomerExtendInfoActivity extends BaseActivity implements CustomerExpandInfoView{
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.ll_content_root)
    LinearLayout llContentRoot;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private CustomerExpandInfoPresenter mPresenter;
    /**
     * Both ids come from the launching Intent and are sent, with the user's token, on the fetch
     * request and on the save request.
     */
    private String extendId;
    private String customerId;
    /**
     * Read once in initView; its token authenticates both requests, so a stored user must exist
     * before this screen opens.
     */
    private UserTable mUserTable;
    /**
     * Server rows in display order; replaced only when a fetch returns status 200 with a non-empty
     * list.
     */
    private List<CustomerExtendBean> customerExtendBeanList = new ArrayList<>();
    /**
     * Pending changes: each change handler first drops entries with the same property id, then
     * appends the new one. Properties whose handlers never fire add nothing here and so are not
     * sent.
     */
    private List<ExtendInfoUpdateBean> extendInfoUpdateBeanList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_extend_info;
    }
    @Override
    protected void initView() {
        super.initView();
        // The extra keys are case-sensitive: the customer id is read from "CustomerId", the other
        // two values from lower-case keys.
        textHeadTitle.setText(getIntent().getStringExtra("title"));
        extendId = getIntent().getStringExtra("extendId");
        customerId = getIntent().getStringExtra("CustomerId");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        mPresenter = new CustomerExpandInfoImpl(this);
        // stopProgressDialog is the first step of onGetExpandList, so this dialog is dismissed
        // whichever branch the result takes.
        startProgressDialog();
        mPresenter.getExpandList(mUserTable.getToken(),extendId,customerId);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole pending list as a JSON array, so only properties edited since
                // the screen opened are submitted; with no edits this is an empty array.
                startProgressDialog();
                Gson gson = new Gson();
               String jsonStr =  gson.toJson(extendInfoUpdateBeanList);
               mPresenter.saveExpand(mUserTable.getToken(),extendId,customerId,jsonStr);
            }
        });
    }

    /**
     * Rebuilds the form from customerExtendBeanList. The old rows are removed first so a repeated
     * fetch does not duplicate them, then one inflated row per property is added. Each row shows
     * the name, an editor chosen by type, and the last-change log when present; the listeners
     * capture the row's bean and text view, which is why those locals are final.
     */
    private void upDateUI() {
        llContentRoot.removeAllViews();
        for (int i = 0; i < customerExtendBeanList.size(); i++){
            final CustomerExtendBean customerExtendBean = customerExtendBeanList.get(i);
            View mItemViw = LayoutInflater.from(mContext).inflate(R.layout.item_xetend_info_list, null);
            LinearLayout llParent = mItemViw.findViewById(R.id.item_assistant_base_info_edit_root);
           final TextView mTextContent = mItemViw.findViewById(R.id.item_assistant_base_info_text_content);

            TextView mEditTitle = mItemViw.findViewById(R.id.item_assistant_base_info_edit_type);
            EditText edInputContent  = mItemViw.findViewById(R.id.item_assistant_base_info_edit_content);
            ImageView arrow = mItemViw.findViewById(R.id.item_assistant_base_info_edit_arrow);
            TextView tvUnderLine = mItemViw.findViewById(R.id.tv_under_line);
            LinearLayout logRoot = mItemViw.findViewById(R.id.assistant_base_info_update_edit_root);
            TextView tvTime = mItemViw.findViewById(R.id.assistant_base_info_update_edit_date);
            TextView tvName = mItemViw.findViewById(R.id.assistant_base_info_update_edit_person);
            TextView tvPosition = mItemViw.findViewById(R.id.assistant_base_info_update_edit_job);

            // An empty name shows "--" so the title column is never blank.
            if (!StringUtils.isEmpty(customerExtendBean.getName())){
                mEditTitle.setText(customerExtendBean.getName());
            }else{
                mEditTitle.setText("--");
            }
           //0.输入，1.日期选择  2单选 3多选
            if ("0".equals(customerExtendBean.getType())){
                edInputContent.setVisibility(View.VISIBLE);
                mTextContent.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
                tvUnderLine.setVisibility(View.VISIBLE);
                edInputContent.setHint("请输入...");
            }else{
                edInputContent.setVisibility(View.GONE);
                mTextContent.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                tvUnderLine.setVisibility(View.GONE);
            }
            // The log block is shown only when the bean carries a log; within it, each missing
            // part leaves that TextView with its layout text.
            if (customerExtendBean.getLog() != null){
                logRoot.setVisibility(View.VISIBLE);
                if (customerExtendBean.getLog().getCreatetime() != null){
                    tvTime.setText(CalendarUtils.getYearMonthDayInTimeStamp(customerExtendBean.getLog().getCreatetime()));
                }
                if (!StringUtils.isEmpty(customerExtendBean.getLog().getOperator())){
                    tvName.setText(customerExtendBean.getLog().getOperator());
                }
                if (!StringUtils.isEmpty(customerExtendBean.getLog().getPosition())){
                    tvPosition.setText("("+customerExtendBean.getLog().getPosition()+")");
                }
            }else{
                logRoot.setVisibility(View.GONE);
            }
//拿到服务器返回的数据后，根据类型显示
            if ("0".equals(customerExtendBean.getType())){
                if (!TextUtils.isEmpty(customerExtendBean.getPropVal())){
                    edInputContent.setText(customerExtendBean.getPropVal());
                }
                edInputContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int cou) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ExtendInfoUpdateBean extendInfoUpdateBean = new ExtendInfoUpdateBean();
                        extendInfoUpdateBean.setPropertyId(customerExtendBean.getId());
                        extendInfoUpdateBean.setType(customerExtendBean.getType());
                        if (!TextUtils.isEmpty(s.toString())){
                            extendInfoUpdateBean.setVal(s.toString());
                        }else{
                            extendInfoUpdateBean.setVal("");
                        }
                        // Drops the earlier entry for this property so the list keeps the latest
                        // value per property.
                        for (int i = 0; i < extendInfoUpdateBeanList.size(); i++) {
                            if (customerExtendBean.getId().equals(extendInfoUpdateBeanList.get(i).getPropertyId())){
                                extendInfoUpdateBeanList.remove(i);
                            }
                        }
                        extendInfoUpdateBeanList.add(extendInfoUpdateBean);
                    }
                });

                }else if("1".equals(customerExtendBean.getType())){
                // The stored date is a timestamp formatted for display; with none the row shows
                // the placeholder text.
                if (customerExtendBean.getProTime() != null){
                    mTextContent.setText(CalendarUtils.getYearMonthDayInTimeStampForDayReport(customerExtendBean.getProTime()));
                } else{
                    mTextContent.setText("暂无数据");
                }
                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new dialog is created on each tap and receives the property id; its
                        // listener is set after show(), before the user can pick.
                        SelectDayExtendDialog selectDayExtendDialog = new SelectDayExtendDialog(CustomerExtendInfoActivity.this,customerExtendBean.getId());
                        selectDayExtendDialog.show();
                        selectDayExtendDialog.setOnDayDialogListener(new SelectDayExtendDialog.OnDayDialogListener() {
                            @Override
                            public void onClick(String year, String month, String day, String time) {
                                // The picked parts are displayed as year/month/day, but the saved
                                // value is the timestamp CalendarUtils computes from them, sent as
                                // its decimal string. Integer.valueOf throws NumberFormatException
                                // if a part is not numeric.
                                mTextContent.setText(year + "/" + month + "/" + day);
                                Long longDate = CalendarUtils.getThisYearMonthDayTimeStamp(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
                                String dateTime = longDate.toString();
                                ExtendInfoUpdateBean extendInfoUpdateBean = new ExtendInfoUpdateBean();
                                extendInfoUpdateBean.setPropertyId(customerExtendBean.getId());
                                extendInfoUpdateBean.setType(customerExtendBean.getType());
                                extendInfoUpdateBean.setVal(dateTime);

                                for (int i = 0; i < extendInfoUpdateBeanList.size(); i++) {
                                    if (customerExtendBean.getId().equals(extendInfoUpdateBeanList.get(i).getPropertyId())){
                                        extendInfoUpdateBeanList.remove(i);
                                    }
                                }
                                extendInfoUpdateBeanList.add(extendInfoUpdateBean);
                            }
                        });
                    }
                });

            }else if("2".equals(customerExtendBean.getType())){
                // propOption holds the chosen option's id; the loop shows the name of the option
                // whose id matches. If none match, the row keeps its layout text rather than the
                // placeholder.
                if (!TextUtils.isEmpty(customerExtendBean.getPropOption())){
                    for (int j = 0; j < customerExtendBean.getOptionList().size(); j++) {
                        if (customerExtendBean.getPropOption().equals(customerExtendBean.getOptionList().get(j).getId())){
                            mTextContent.setText(customerExtendBean.getOptionList().get(j).getName());

                        }
                    }
                }else{
                    mTextContent.setText("暂无数据");
                }

                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is set before show() so the first selection is delivered.
                        // The dialog reports the option's value and its label: the label is
                        // displayed, the value is saved.
                        CustomerExtendSelectDialog customerExtendSelectDialog = new CustomerExtendSelectDialog(CustomerExtendInfoActivity.this,customerExtendBean.getOptionList());
                        customerExtendSelectDialog.setCustomerExtendSelectDialogListener(new CustomerExtendSelectDialog.OnCustomerExtendSelectDialogListener() {
                            @Override
                            public void onSelect(String value, String label, String dateTime) {
                                mTextContent.setText(label);
                                ExtendInfoUpdateBean extendInfoUpdateBean = new ExtendInfoUpdateBean();
                                extendInfoUpdateBean.setPropertyId(customerExtendBean.getId());
                                extendInfoUpdateBean.setType(customerExtendBean.getType());
                                 extendInfoUpdateBean.setVal(value);
                                for (int i = 0; i < extendInfoUpdateBeanList.size(); i++) {
                                    if (customerExtendBean.getId().equals(extendInfoUpdateBeanList.get(i).getPropertyId())){
                                        extendInfoUpdateBeanList.remove(i);
                                    }
                                }
                                extendInfoUpdateBeanList.add(extendInfoUpdateBean);
                            }
                        });
                        customerExtendSelectDialog.show();
                    }
                });

            }else if("3".equals(customerExtendBean.getType())){
                // propOptionList holds the chosen option ids. Names are collected in the order of
                // the option list, not of the selection, then the trailing comma is cut. For
                // example, options a=X, b=Y, c=Z with selection [c, a] display "X,Z". Ids missing
                // from the option list are skipped.
                StringBuilder stringBuilder = new StringBuilder();
                if (customerExtendBean.getPropOptionList() != null && customerExtendBean.getPropOptionList().size()>0){
                    for (int j = 0; j < customerExtendBean.getOptionList().size(); j++) {
                        for (int k = 0; k < customerExtendBean.getPropOptionList().size(); k++) {
                            if (customerExtendBean.getPropOptionList().get(k).equals(customerExtendBean.getOptionList().get(j).getId())){
                                stringBuilder.append(customerExtendBean.getOptionList().get(j).getName());
                                stringBuilder.append(",");
                            }
                        }
                    }
                    // Guards deleteCharAt against an empty builder when no id matched, which
                    // leaves the row showing an empty text.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    mTextContent.setText(stringBuilder.toString());
                }else{
                    mTextContent.setText("暂无数据");
                }

                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup gets the current selection, the property id and the pending
                        // list itself, so it works on the same list object this activity later
                        // serializes.
                        CustomerExtendPopupWindow customerExtendPopupWindow = new CustomerExtendPopupWindow(CustomerExtendInfoActivity.this,customerExtendBean.getName(),customerExtendBean.getOptionList(),customerExtendBean.getPropOptionList(),customerExtendBean.getId(),extendInfoUpdateBeanList);
                        customerExtendPopupWindow.setOnCheckListener(new CustomerExtendPopupWindow.OnPopClickListener() {
                            @Override
                            public void onClick(List<String> stringList) {
                                StringBuilder stringBuilder1 = new StringBuilder();
                                for (int j = 0; j < customerExtendBean.getOptionList().size(); j++) {
                                    for (int k = 0; k < stringList.size(); k++) {
                                        if (stringList.get(k).equals(customerExtendBean.getOptionList().get(j).getId())){
                                            stringBuilder1.append(customerExtendBean.getOptionList().get(j).getName());
                                            stringBuilder1.append(",");
                                        }
                                    }
                                }
                                if (stringBuilder1.length() > 0) {
                                    stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
                                }
                                mTextContent.setText(stringBuilder1.toString());

                                ExtendInfoUpdateBean extendInfoUpdateBean = new ExtendInfoUpdateBean();
                                extendInfoUpdateBean.setPropertyId(customerExtendBean.getId());
                                extendInfoUpdateBean.setType(customerExtendBean.getType());
                                if (stringList != null && stringList.size() > 0){
                                    extendInfoUpdateBean.setVal(new Gson().toJson(stringList));
                                }else{
                                    extendInfoUpdateBean.setVal("");
                                }
                                for (int i = 0; i < extendInfoUpdateBeanList.size(); i++) {
                                    if (customerExtendBean.getId().equals(extendInfoUpdateBeanList.get(i).getPropertyId())){
                                        extendInfoUpdateBeanList.remove(i);
                                    }
                                }
                                extendInfoUpdateBeanList.add(extendInfoUpdateBean);

                            }
                        });

                        // Centered on the window that holds the popup's own content view.
                        customerExtendPopupWindow.showAtLocation(customerExtendPopupWindow.mView,
                                Gravity.CENTER, 0, 0);
                    }
                });

            }
            // Rows are appended in the order of customerExtendBeanList, so the form order follows
            // the server's list.
            llContentRoot.addView(mItemViw);
        }


    }

    @Override
    public void onGetExpandList(BaseBean<List<CustomerExtendBean>> baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerInfoActivity获取项目档案列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                // Cleared before addAll so upDateUI never draws rows from an earlier fetch.
                customerExtendBeanList.clear();
                customerExtendBeanList.addAll(baseBean.getData());
                upDateUI();
            }

        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerInfoActivity的onGetFileProjectInfoList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onSaveExpand(BaseBean baseBean) {
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("CustomerInfoActivity获取项目档案列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            showToast("提交成功");
            // setResult comes before finish() so RESULT_OK reaches the activity that started this
            // one.
            setResult(RESULT_OK);
            finish();
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerInfoActivity的onGetFileProjectInfoList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }
}
