/*
 * Edits and saves one user's goals for one department and month, using the userId, departId and
 * currentDate extras. initData builds a SettingGoalEntity for that user, department and month
 * timestamp, then asks the presenter for any goal already stored. If one exists, querySuccess
 * copies it into the same entity and settingView writes its values into the inputs. Saving copies
 * each input's text into the entity, with an empty input becoming "0", and sends it to the
 * presenter. settingSuccess sets result code 1 and closes, which is the code PersonnelGoalActivity
 * reloads on.
 */
package com.valdatro.xibaojing.ui.view.goal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.goal.QueryGoalEntity;
import com.valdatro.xibaojing.ui.model.goal.SettingGoalEntity;
import com.valdatro.xibaojing.ui.presenter.goal.SettingGoalPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.goal.SettingGoalPresenterImpl;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.viewinterface.goal.SettingGoalView;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.widget.edittext.DecimalsInputFilter;

/**
 * 目标设定
 */
public class SettingGoalActivity extends BaseActivity implements View.OnClickListener, SettingGoalView {


    private ImageView mBackImageView;
    private TextView mTitleTv;
    private String userId;
    private String departId;
    private String currentDate;
    private UserTable mUserTable;
    /**
     * The one request object. The query reply fills it and the save step overwrites its figures
     * from the inputs.
     */
    private SettingGoalEntity mSettingGoalEntity;
    private SettingGoalPresenter mSettingGoalPresenter;

    //数字限制
    private DecimalsInputFilter mDecimalsInputFilterMoney;
    private DecimalsInputFilter mDecimalsInputFilterCustomerNum;

    private EditText smMoneyInput;
    private EditText ymMoneyInput;
    private EditText projectMoneyInput;
    private TextView settingDateTv;
    private EditText goodsMoneyInput;
    private EditText practicalOperationMoneyInput;
    private EditText customerNumInput;
    private TextView settingEmTv;
    private TextView settingSmTv;

    private TextView saveBtn;

    @Override
    protected void initView() {
        super.initView();
        setWhiteTheme();
        mTitleTv = findViewById(R.id.textHeadTitle);
        mTitleTv.setText("目标设定");

        mBackImageView = findViewById(R.id.imageBack);
        mBackImageView.setOnClickListener(this);
        // The five money inputs share one filter built with 9_999_999_999.99 and 2 digits. The
        // customer-count input uses 9_999_999_999.9 and 1 digit.
        mDecimalsInputFilterMoney = new DecimalsInputFilter(9_999_999_999.99, 2);
        mDecimalsInputFilterCustomerNum = new DecimalsInputFilter(9_999_999_999.9, 1);
        DecimalsInputFilter[] decimalsInputFilterMoney = new DecimalsInputFilter[]{mDecimalsInputFilterMoney};
        DecimalsInputFilter[] decimalsInputFilterCustomerNum = new DecimalsInputFilter[]{mDecimalsInputFilterCustomerNum};
        smMoneyInput = findViewById(R.id.smMoneyInput);
        ymMoneyInput = findViewById(R.id.ymMoneyInput);
        projectMoneyInput = findViewById(R.id.projectMoneyInput);
        settingDateTv = findViewById(R.id.settingDateTv);
        goodsMoneyInput = findViewById(R.id.goodsMoneyInput);

        settingEmTv = findViewById(R.id.settingEmTv);
        settingSmTv = findViewById(R.id.settingSmTv);
        settingEmTv.setText(PlanHomeActivity.EM_NAME + "预收金额(元)");
        settingSmTv.setText(PlanHomeActivity.SM_NAME + "预收金额(元)");
        smMoneyInput.setHint("请输入" + PlanHomeActivity.SM_NAME + "预收金额");
        ymMoneyInput.setHint("请输入" + PlanHomeActivity.EM_NAME + "预收金额");
        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);


        practicalOperationMoneyInput = findViewById(R.id.practicalOperationMoneyInput);
        smMoneyInput.setFilters(decimalsInputFilterMoney);
        ymMoneyInput.setFilters(decimalsInputFilterMoney);
        projectMoneyInput.setFilters(decimalsInputFilterMoney);
        goodsMoneyInput.setFilters(decimalsInputFilterMoney);
        practicalOperationMoneyInput.setFilters(decimalsInputFilterMoney);
        customerNumInput = findViewById(R.id.customerNumInput);
        customerNumInput.setFilters(decimalsInputFilterCustomerNum);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        currentDate = intent.getStringExtra("currentDate");
        userId = intent.getStringExtra("userId");
        departId = intent.getStringExtra("departId");
        // The month is sent as a timestamp parsed with the pattern "yyyy-MM-dd". The same value
        // keys both the new entity and the query.
        String timeStamp = String.valueOf(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd"));
        settingDateTv.setText(DateTimeUtils.formatTimeString(currentDate, "yyyy年MM月"));
        // On the first run there is no entity, so one is created with the keys. If one already
        // exists, its values are shown instead.
        if (mSettingGoalEntity == null) {
            mSettingGoalEntity = new SettingGoalEntity();
            mSettingGoalEntity.setUserId(userId);
            mSettingGoalEntity.setDepartId(departId);
            mSettingGoalEntity.setTargetTime(timeStamp);
        } else {//已经设定了
            settingView();
        }
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        mSettingGoalPresenter = new SettingGoalPresenterImpl(mUserTable.getToken(), SettingGoalActivity.this);
        // The query runs in both branches, and its reply is handled in querySuccess.
        mSettingGoalPresenter.queryGoal(timeStamp, userId, departId);
    }

    /**
     * 如果有目标值，展示
     */
    private void settingView() {
        // A null field leaves its input as it is, so only values that exist are filled in.
        if (mSettingGoalEntity.getSmAdvanceAmount() != null) {
            smMoneyInput.setText(mSettingGoalEntity.getSmAdvanceAmount());
        }
        if (mSettingGoalEntity.getEmAdvanceAmount() != null) {
            ymMoneyInput.setText(mSettingGoalEntity.getEmAdvanceAmount());
        }
        if (mSettingGoalEntity.getProjectSaleAmount() != null) {
            projectMoneyInput.setText(mSettingGoalEntity.getProjectSaleAmount());
        }
        if (mSettingGoalEntity.getGoodsSaleAmount() != null) {
            goodsMoneyInput.setText(mSettingGoalEntity.getGoodsSaleAmount());
        }
        if (mSettingGoalEntity.getProjectdoAmount() != null) {
            practicalOperationMoneyInput.setText(mSettingGoalEntity.getProjectdoAmount());
        }
        if (mSettingGoalEntity.getTraffic() != null) {
            // The traffic value is run through BigDecimalUtils.getCustomerNum before display,
            // while the money values are shown as stored.
            customerNumInput.setText(BigDecimalUtils.getCustomerNum(mSettingGoalEntity.getTraffic()));
        }
    }

    /**
     * 保存目标
     */
    private void saveData() {
        // The entity is filled from the inputs first, so the save sends exactly what is on screen.
        settingGoalData();
        mSettingGoalPresenter.settingGoal(mSettingGoalEntity);
    }

    /**
     * 构建数据对象
     */
    private void settingGoalData() {
        String smMoney = smMoneyInput.getText().toString();
        // Each blank input is sent as "0", and any other text is sent as typed. For example, an
        // empty field becomes "0", while "1200.5" stays "1200.5".
        if (!TextUtils.isEmpty(smMoney)) {
            mSettingGoalEntity.setSmAdvanceAmount(smMoney);
        } else {
            mSettingGoalEntity.setSmAdvanceAmount("0");
        }
        String ymMoney = ymMoneyInput.getText().toString();
        if (!TextUtils.isEmpty(ymMoney)) {
            mSettingGoalEntity.setEmAdvanceAmount(ymMoney);
        } else {
            mSettingGoalEntity.setEmAdvanceAmount("0");
        }
        String projectMoney = projectMoneyInput.getText().toString();
        if (!TextUtils.isEmpty(projectMoney)) {
            mSettingGoalEntity.setProjectSaleAmount(projectMoney);
        } else {
            mSettingGoalEntity.setProjectSaleAmount("0");
        }
        String goodsMoney = goodsMoneyInput.getText().toString();
        if (!TextUtils.isEmpty(goodsMoney)) {
            mSettingGoalEntity.setGoodsSaleAmount(goodsMoney);
        } else {
            mSettingGoalEntity.setGoodsSaleAmount("0");
        }
        String practicalOperationMoney = practicalOperationMoneyInput.getText().toString();
        if (!TextUtils.isEmpty(practicalOperationMoney)) {
            mSettingGoalEntity.setProjectdoAmount(practicalOperationMoney);
        } else {
            mSettingGoalEntity.setProjectdoAmount("0");
        }
        String customerNum = customerNumInput.getText().toString();
        if (!TextUtils.isEmpty(customerNum)) {
            mSettingGoalEntity.setTraffic(customerNum);
        } else {
            mSettingGoalEntity.setTraffic("0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.saveBtn:
                saveData();
                break;
        }
    }

    @Override
    public void settingSuccess() {
        // Result code 1 is the value PersonnelGoalActivity's launcher checks before reloading its
        // list.
        setResult(1);
        finish();
    }

    @Override
    public void errorSetting() {
        // On failure the activity stays open with the entity and inputs unchanged, so saving can
        // be tried again.
        stopProgressDialog();
    }

    @Override
    public void querySuccess(QueryGoalEntity data) {
        if (data.isExists()) {
            // Only an existing goal is copied in. The refill then replaces any text typed before
            // the reply arrived.
            mSettingGoalEntity.copyData(data.getUserTarget());
            settingView();
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_setting_goal;
    }
}
