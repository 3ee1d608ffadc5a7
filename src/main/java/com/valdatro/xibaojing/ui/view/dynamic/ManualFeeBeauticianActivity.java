/*
 * Shows one department's fees per beautician for a month as a list whose rows open
 * ManualFeeProjectActivity. If the intent carries a "deptFeeBean", init fills the header and list
 * from it and from the passed "date", and hides the month picker. Otherwise init shows the current
 * month and calls getData. getData, like a month picked in the dialog, asks the presenter for data
 * with the user's token and a month timestamp, then shows a progress dialog. The presenter answers
 * through getHandWorkByHighworker, which closes that dialog and fills the header and list from the
 * first department returned.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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
import com.github.markzhai.recyclerview.SingleTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ManualFeeBeauticianActivity extends BaseDatabindingActivity implements ManualFeeView {
    private ActivityManualFeeBinding mBinding;
    public ManualFeePresenter mPresenter;
    private SingleTypeAdapter mAdapter;
    private LinearLayoutManager mManager;
    public UserTable mUserTable;
    /**
     * Holds the timestamp of the last month requested; it stays null until the first request is
     * built.
     */
    private Long mTimeStamp = null;
    private ManualFeeBean.DeptFeeBean deptFeeBean;
    private String date;
    Calendar c = Calendar.getInstance();
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manual_fee);
        init();
    }

    protected void init() {
        mBinding.xOrderTitleBarName.setText("手工费");
        //返回键
        mBinding.llOrderTitleBarComeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deptFeeBean = (ManualFeeBean.DeptFeeBean) getIntent().getSerializableExtra("deptFeeBean");
        date = getIntent().getStringExtra("date");
        mUserTable = UserTableDao.getInstance(ManualFeeBeauticianActivity.this).getUserTable();
        // The zone is set before any field is read, so the year, month and day below are taken in
        // GMT+8 rather than in the device's own zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH counts from zero, so the +1 gives 1 to 12; January reads as 0 and is
        // stored as 1.
        mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

        //月份选择器
        mBinding.xOrderTitleBarDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMonthDialog dialog = new SelectMonthDialog(ManualFeeBeauticianActivity.this);
                dialog.show();
                dialog.setOnMonthDialogListener(new SelectMonthDialog.OnMonthDialogListener() {
                    @Override
                    public void onClick(String year, String month) {
                        mBinding.tvDate.setText(year + "/" + month);
                        // The dialog hands back year and month as strings, which Integer.valueOf
                        // parses. mYear and mMonth are not updated here, so they keep the month
                        // read at start-up.
                        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(Integer.valueOf(year), Integer.valueOf(month));
                        // mPresenter is assigned further down in init, but this listener only runs
                        // on a click after init has finished, so it is set by then.
                        mPresenter.getHandWorkByHighworker(mUserTable.getToken(), mTimeStamp);
                        // The progress dialog is closed again in getHandWorkByHighworker.
                        startProgressDialog();
                    }
                });
            }
        });

        mPresenter = new ManualFeeImpl(ManualFeeBeauticianActivity.this);
        mAdapter = new SingleTypeAdapter<ManualFeeBeauticianViewModel>(this, R.layout.item_manula_fee_beautician);
        //点击事件
        mAdapter.setPresenter(new com.valdatro.xibaojing.databinding.presenter.ManualFeePresenter() {
            @Override
            public void beauticianClick(ManualFeeBeauticianViewModel item) {
                Intent intent = new Intent(ManualFeeBeauticianActivity.this, ManualFeeProjectActivity.class);
                // A new bean is built from the row's view-model fields: user id, position, money,
                // p_id and username. These are all the next screen receives about the person.
                ManualFeeBean.DeptFeeBean.BeauticianFeeBean beauticianFeeBean = new ManualFeeBean.DeptFeeBean.BeauticianFeeBean();
                beauticianFeeBean.setUser_id(item.getUserId());
                beauticianFeeBean.setPosition(item.getPosition());
                beauticianFeeBean.setMoney(item.getMoney());
                beauticianFeeBean.setP_id(item.getpId());
                beauticianFeeBean.setUsername(item.getUserName());

                intent.putExtra("beauticianFeeBean", beauticianFeeBean);
                // The date is passed as the text shown in the title, in year/month form.
                // ManualFeeProjectActivity parses it by splitting at the slash.
                intent.putExtra("date", mBinding.tvDate.getText().toString());
                startActivity(intent);
            }

            @Override
            public void storeClick(ManualFeeStoreViewModel item) {
            }
        });

        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(OrientationHelper.VERTICAL);

        mBinding.rlvManualFee.setLayoutManager(mManager);

        mBinding.rlvManualFee.setAdapter(mAdapter);

        // A passed department means the data is already here, so no request is made and no month
        // can be picked. Without one, this screen loads the current month from the server.
        if (deptFeeBean == null) {
            mBinding.xOrderTitleBarDate.setVisibility(View.VISIBLE);
            // The month is not zero-padded, so July shows as "/7" after the year.
            mBinding.tvDate.setText(mYear + "/" + mMonth);
            getData();
        } else {
            mBinding.xOrderTitleBarDate.setVisibility(View.GONE);
            String username = deptFeeBean.getDept_name();
            // Names longer than 8 characters are cut to their first 8 plus "..."; a 10-character
            // name shows 8 characters and the ellipsis. Empty names are left as they are.
            if (!TextUtils.isEmpty(deptFeeBean.getDept_name())) {
                if (deptFeeBean.getDept_name().length() > 8) {
                    username = deptFeeBean.getDept_name().substring(0, 8) + "...";
                }
            }
            mBinding.tvTotalOrName.setText(username + ":");
            // The passed money is shown as it arrives, without the FormatNumberFor2 formatting
            // used for server data.
            mBinding.tvFeeTotal.setText(deptFeeBean.getMoney() + "元");
            mBinding.tvDate.setText(date);
            List<ManualFeeBeauticianViewModel> listData =
                    ManualFeeBeauticianViewModel.parseFromData(deptFeeBean.getUserList());
            mAdapter.set(listData);
        }
    }

    private void getData() {
        // Requests the month held in mYear and mMonth, which init has just set to the current
        // month.
        mTimeStamp = CalendarUtils.getThisYearMonthTimeStamp(mYear, mMonth);
        mPresenter.getHandWorkByHighworker(mUserTable.getToken(), mTimeStamp);
        startProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void getHandWorkByHighworker(BaseBean<ManualFeeBean> baseBean) {
        // The dialog is closed before any check, so it also closes on a null or failed response.
        stopProgressDialog();
        if (baseBean == null) {
            LogUtils.getInstance().error("ManualFeeBeauticianActivity获取列表请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200) {
            // A 200 response with null data leaves the header and list as they were.
            if (baseBean.getData() != null) {
                // Only the first department in the list is shown. An empty list empties the list
                // and shows a zero total.
                if (baseBean.getData().getDeptList().size() > 0) {
                    List<ManualFeeBeauticianViewModel> listData =
                            ManualFeeBeauticianViewModel.parseFromData(baseBean.getData().getDeptList().get(0).getUserList());
                    mBinding.tvTotalOrName.setText(baseBean.getData().getDeptList().get(0).getDept_name() + ":");
                    // The money is wrapped in a BigDecimal and passed to FormatNumberFor2 before
                    // the "元" suffix is added.
                    mBinding.tvFeeTotal.setText(FormatNumberUtils.FormatNumberFor2(new BigDecimal(baseBean.getData().getDeptList().get(0).getMoney())) + "元");
                    mAdapter.set(listData);
                } else {
                    mAdapter.set(new ArrayList<ManualFeeBeauticianViewModel>());
                    mBinding.tvFeeTotal.setText(FormatNumberUtils.FormatNumberFor2(0d) + "元");
                }
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从ManualFeeBeauticianActivity的onQueryOrderFormList方法进入LoginActivity的401状态码");
            // On 401 the login screen opens on top of this one, and the server message is shown as
            // a toast.
            startActivity(new Intent(ManualFeeBeauticianActivity.this, LoginActivity.class));
            ToastUtils.showToast(ManualFeeBeauticianActivity.this, baseBean.getMsg());
        } else {
            ToastUtils.showToast(ManualFeeBeauticianActivity.this, baseBean.getMsg());
        }
    }
}
