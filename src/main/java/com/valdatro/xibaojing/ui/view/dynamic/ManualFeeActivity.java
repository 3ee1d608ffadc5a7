/*
 * Shows one month's manual fees, loaded through a presenter, in a RecyclerView with a footer
 * total. onCreate sets the layout, init wires the title, back button, month picker and a two-type
 * adapter, and getData requests the current month. The presenter answers through
 * getHandWorkByHighworker. That method shows beautician rows when one department comes back, or
 * store rows with a summed total when several do. Row clicks open detail screens and pass a
 * rebuilt bean plus the shown date. Each request starts a progress dialog, and the callback stops
 * it.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.base.BaseDatabindingActivity;
import com.valdatro.xibaojing.databinding.ActivityManualFeeBinding;
import com.valdatro.xibaojing.databinding.model.ManualFeeBeauticianViewModel;
import com.valdatro.xibaojing.databinding.model.ManualFeeStoreViewModel;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.dynamic.ManualFeeBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.ManualFeePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.ManualFeeImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.ManualFeeView;
import com.valdatro.xibaojing.utils.FormatNumberUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.wheelview.dialog.SelectMonthDialog;
import com.valdatro.xibaojing.widget.wheelview.utils.CalendarUtils;
import com.github.markzhai.recyclerview.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ManualFeeActivity extends BaseDatabindingActivity implements ManualFeeView {
    /**
     * View type for a single department, whose rows are its beauticians; it is mapped to the
     * beautician item layout in init.
     */
    public static final int TYPE_ONE_LIST = 0;
    /**
     * View type for several departments, one store row each, mapped to the store item layout.
     */
    public static final int TYPE_MORE_LIST = 1;

    public ManualFeePresenter mPresenter;
    public UserTable mUserTable;
    private ActivityManualFeeBinding mBinding;
    private LinearLayoutManager mManager;
    private MultiTypeAdapter mAdapter;
    /**
     * Stays null until getData or the month picker computes the start-of-month timestamp that the
     * request sends.
     */
    private Long mTimeStamp = null;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Supplies today's year, month and day; init sets its time zone before reading any field.
     */
    Calendar c = Calendar.getInstance();
    //门店的list
    private List<ManualFeeBean.DeptFeeBean> storeList = new ArrayList<>();
    //美容师的list
    private List<ManualFeeBean.DeptFeeBean.BeauticianFeeBean> beauticianList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because every view access in init and in the
        // callback goes through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manual_fee);
        // init must run before getData, since getData uses mPresenter and mUserTable, which are
        // created only in init.
        init();
        getData();
    }

    protected void init(){
        mBinding.xOrderTitleBarName.setText("手工费");
        // Setting the zone before the reads makes the fields follow GMT+8; for example, 20:00 UTC
        // on the last day of January reads as 04:00 on February 1, so mMonth becomes 2.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March is shown and requested as
        // 3.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DATE);
        //点击返回
        mBinding.llOrderTitleBarComeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This text also serves as the date extra for the detail screens, so it must stay in
        // year/month form.
        mBinding.tvDate.setText(mYear + "/" + mMonth);
        // The stored user supplies the token for every request, including later month changes.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        //选择月份
        mBinding.xOrderTitleBarDate.setVisibility(View.VISIBLE);
        mBinding.xOrderTitleBarDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMonthDialog selectMonthDialog = new SelectMonthDialog(ManualFeeActivity.this);
                selectMonthDialog.show();
                selectMonthDialog.setOnMonthDialogListener(new SelectMonthDialog.OnMonthDialogListener() {
                    @Override
                    public void onClick(String year, String month) {
                        mBinding.tvDate.setText(year + "/" + month);
                        // The dialog returns strings, and Integer.valueOf turns them into numbers;
                        // text that is not a number throws NumberFormatException here.
                        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(year), Integer.valueOf(month));
                        mPresenter.getHandWorkByHighworker(mUserTable.getToken(), mTimeStamp);
                        startProgressDialog();
                    }
                });

            }
        });
        mPresenter = new ManualFeeImpl(this);
        mAdapter = new MultiTypeAdapter(this);
        mAdapter.addViewTypeToLayoutMap(TYPE_ONE_LIST, R.layout.item_manula_fee_beautician);
        mAdapter.addViewTypeToLayoutMap(TYPE_MORE_LIST, R.layout.item_manual_fee_store);
        // Fully qualified because the imported ManualFeePresenter is the request presenter, while
        // this one handles adapter row clicks.
        mAdapter.setPresenter(new com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter() {
            @Override
            public void storeClick(ManualFeeStoreViewModel manualFeeStoreViewModel) {
                //跳到下一级页面
                Intent intent = new Intent(ManualFeeActivity.this, ManualFeeBeauticianActivity.class);
                // The row holds only a view model, so a new bean is built from its fields to be
                // sent as an extra.
                ManualFeeBean.DeptFeeBean deptFeeBean = new ManualFeeBean.DeptFeeBean();
                deptFeeBean.setDept_id(manualFeeStoreViewModel.getDeptId());
                deptFeeBean.setDept_district(manualFeeStoreViewModel.getDeptDistrict());
                deptFeeBean.setDept_name(manualFeeStoreViewModel.getDeptName());
                deptFeeBean.setMoney(manualFeeStoreViewModel.getMoney());
                deptFeeBean.setUserList(manualFeeStoreViewModel.getUserList());
                intent.putExtra("deptFeeBean", deptFeeBean);
                // Sends the date exactly as displayed, so the next screen sees whichever month was
                // last picked.
                intent.putExtra("date", mBinding.tvDate.getText().toString());
                startActivity(intent);
            }

            @Override
            public void beauticianClick(ManualFeeBeauticianViewModel manualFeeBeauticianViewModel) {
                //跳到项目页面
                Intent intent = new Intent(ManualFeeActivity.this, ManualFeeProjectActivity.class);
                // Like storeClick, this rebuilds a beautician bean from the clicked row's view
                // model, without going back to beauticianList.
                ManualFeeBean.DeptFeeBean.BeauticianFeeBean beauticianFeeBean = new ManualFeeBean.DeptFeeBean.BeauticianFeeBean();
                beauticianFeeBean.setUser_id(manualFeeBeauticianViewModel.getUserId());
                beauticianFeeBean.setPosition(manualFeeBeauticianViewModel.getPosition());
                beauticianFeeBean.setMoney(manualFeeBeauticianViewModel.getMoney());
                beauticianFeeBean.setP_id(manualFeeBeauticianViewModel.getpId());
                beauticianFeeBean.setUsername(manualFeeBeauticianViewModel.getUserName());
                intent.putExtra("beauticianFeeBean", beauticianFeeBean);
                intent.putExtra("date", mBinding.tvDate.getText().toString());
                startActivity(intent);
            }
        });
        // A vertical linear list in which both row types stack in one column.
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rlvManualFee.setLayoutManager(mManager);
        mBinding.rlvManualFee.setAdapter(mAdapter);
    }

    private void getData(){
        //获取当月的时间戳
        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(mYear, mMonth);
        mPresenter.getHandWorkByHighworker(mUserTable.getToken(), mTimeStamp);
        startProgressDialog();
    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume, so returning from a detail screen keeps the list as it
        // was.
        super.onResume();

    }

    @Override
    public void getHandWorkByHighworker(BaseBean<ManualFeeBean> baseBean) {
        // Stopped before any check, so the dialog closes on every path, including a null response.
        stopProgressDialog();
        if (baseBean == null){
            LogUtils.getInstance().error("ManualFeeActivity获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200){
            // If the data is null or the list is empty, the list is emptied and the bottom total
            // shows zero.
            if (baseBean.getData() != null && baseBean.getData().getDeptList().size() > 0){ //数据不为空
                // Exactly one department means its beauticians become the rows, and the footer
                // shows that department's name and money.
                if (baseBean.getData().getDeptList().size() == 1){ //一级列表
                    //下级是美容师列表
                    beauticianList = baseBean.getData().getDeptList().get(0).getUserList();
                    //list 转成 viewList
                    List<ManualFeeBeauticianViewModel> viewModelList = ManualFeeBeauticianViewModel.parseFromData(beauticianList);
                    mAdapter.set(viewModelList, TYPE_ONE_LIST);
                    //设置底部的门店名和金额
                    String showName;
                    // Names over 8 characters are cut to the first 8 plus "..."; a 10-character
                    // name shows 8 characters and then "...".
                    if (!TextUtils.isEmpty(baseBean.getData().getDeptList().get(0).dept_name) && baseBean.getData().getDeptList().get(0).dept_name.length() > 8){
                        showName = baseBean.getData().getDeptList().get(0).dept_name.substring(0, 8) + "...";
                    }else {
                        showName = baseBean.getData().getDeptList().get(0).dept_name;
                    }
                    mBinding.tvTotalOrName.setText(showName+":");
                    // The money arrives as a string that Double.valueOf parses before formatting;
                    // text that is not a number throws NumberFormatException.
                    mBinding.tvFeeTotal.setText(FormatNumberUtils.FormatNumberFor2(Double.valueOf(baseBean.getData().getDeptList().get(0).getMoney())) + "元");
                }else { //多级列表
                    //下级是门店列表
                    //设置数据
                    storeList = baseBean.getData().getDeptList();
                    List<ManualFeeStoreViewModel> viewModelList = ManualFeeStoreViewModel.parseFromData(storeList);
                    mAdapter.set(viewModelList, TYPE_MORE_LIST);
                    mBinding.tvTotalOrName.setText("总计：");
                    //汇总底部总额
                    double totalFeeNum = 0;
                    for (ManualFeeBean.DeptFeeBean deptFeeBean : storeList){
                        totalFeeNum = totalFeeNum + Double.valueOf(deptFeeBean.getMoney());
                    }
                    mBinding.tvFeeTotal.setText(FormatNumberUtils.FormatNumberFor2(totalFeeNum) + "元");
                }
            }else {
                // An empty store list clears the rows, and the footer is reset to a zero total.
                mAdapter.set(new ArrayList<ManualFeeStoreViewModel>(), TYPE_MORE_LIST);
                mBinding.tvTotalOrName.setText("总计：");
                mBinding.tvFeeTotal.setText(FormatNumberUtils.FormatNumberFor2(0d) + "元");
            }

        }else if (baseBean.getStatus() == 401){
            LogUtils.getInstance().error("从ManualFeeActivity的onQueryOrderFormList方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
        }else {
            ToastUtils.showToast(this, baseBean.getMsg());
        }
    }


}
