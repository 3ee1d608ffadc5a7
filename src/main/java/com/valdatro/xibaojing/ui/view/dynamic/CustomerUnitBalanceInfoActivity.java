/*
 * Shows the balance breakdown for one customer card. initView loads the stored user record, takes
 * the card id from the launching intent and requests the balance from the "customer/findBalance"
 * endpoint, authenticated by the user's token. A status of 200 hides the no-data label and passes
 * the response to initRequestData, which writes each amount into its label with a "元" suffix. A
 * null response, any other status or a request error leaves the no-data label visible, and a 401
 * status also opens the login screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitBalanceInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class CustomerUnitBalanceInfoActivity extends BaseActivity {

    @BindView(R.id.customer_unit_balance_info_cross_go)
    ImageView mCross;
    @BindView(R.id.customer_unit_balance_info_live_hospital_arrears)
    TextView mLiveHospitalArrears;
    @BindView(R.id.tv_sm_name)
    TextView mSmName;
    @BindView(R.id.customer_unit_balance_info_live_recharge_money)
    TextView mLiveRechargeMoney;
    @BindView(R.id.customer_unit_balance_info_live_give_money)
    TextView mLiveGiveMoney;
    @BindView(R.id.tv_em_name)
    TextView mEmName;
    @BindView(R.id.customer_unit_balance_info_hospital_recharge_money)
    TextView mHospitalRechargeMoney;
    @BindView(R.id.customer_unit_balance_info_hospital_give_money)
    TextView mHospitalGiveMoney;
    @BindView(R.id.customer_unit_balance_info_project_converted_balance)
    TextView mProjectConvertedBalance;
    @BindView(R.id.customer_unit_balance_info_project_give_money)
    TextView mProjectGiveMoney;
    @BindView(R.id.customer_unit_balance_info_thing_converted_balance)
    TextView mThingConvertedBalance;
    @BindView(R.id.customer_unit_balance_info_thing_give_money)
    TextView mThingGiveMoney;
    @BindView(R.id.customer_unit_balance_info_treat_converted_balance)
    TextView mTreatConvertedBalance;
    @BindView(R.id.customer_unit_balance_info_treat_give_money)
    TextView mTreatGiveMoney;
    @BindView(R.id.customer_unit_balance_info_scheme_converted_balance)
    TextView mSchemeConvertedBalance;
    @BindView(R.id.customer_unit_balance_info_scheme_give_money)
    TextView mSchemeGiveMoney;
    @BindView(R.id.customer_unit_balance_info_scheme_no_data)
    TextView mNoData;

    /**
     * Stored user record, read once in initView; only its token is used, as the request's "token"
     * parameter.
     */
    private UserTable mUserTable;

    @Override
    protected void initView() {

        // Must run before the request chain below, which reads the token from this record.
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        // getStringExtra returns null when the launching intent has no "CustomerInfoCardId" extra,
        // and that null is sent unchanged as "card_id".
        String cardId = getIntent().getStringExtra("CustomerInfoCardId");

        // The cross icon only closes this screen and starts nothing else.
        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Builds the request from the "token" and "card_id" parameters and the endpoint path,
        // applies the shared scheduler transformer, and subscribes, so every outcome ends in
        // onNext or onError below.
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("card_id", cardId)
                .decryptJsonObject()
                .goGetCustomerCardBalanceInfo("customer/findBalance", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerUnitBalanceInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<CustomerUnitBalanceInfoBean> baseBean) {
                        // A null response is logged, and the no-data label is shown so the screen
                        // is not left with empty labels.
                        if (baseBean == null) {
                            mNoData.setVisibility(View.VISIBLE);
                            LogUtils.getInstance().error("CustomerUnitBalanceInfoActivity获取卡余额请求baseBean为空!!!");
                        } else if (baseBean.getStatus() == 200) {
                            mNoData.setVisibility(View.GONE);
                            initRequestData(baseBean);
                        } else if (baseBean.getStatus() == 401) {
                            // On 401 the login screen is opened and the server message is shown as
                            // a toast. finish() is not called, so this screen stays on the back
                            // stack behind the login screen.
                            LogUtils.getInstance().error("从CustomerUnitBalanceInfoActivity的initView方法进入LoginActivity的401状态码");
                            startActivity(new Intent(CustomerUnitBalanceInfoActivity.this, LoginActivity.class));
                            ToastUtils.showToast(CustomerUnitBalanceInfoActivity.this, baseBean.getMsg());
                            mNoData.setVisibility(View.VISIBLE);
                        } else {
                            // Every other status shows the server message as a toast and keeps the
                            // no-data label visible.
                            ToastUtils.showToast(CustomerUnitBalanceInfoActivity.this, baseBean.getMsg());
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the no-data label
                        // is shown.
                        super.onError(e);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Each label gets the bean field joined with a suffix by string concatenation. For example, an
     * arrears_amount of 120.5 is shown as "120.5元", and an sm value "A" is shown as "A：" with a
     * full-width colon. A null reference field is shown as "null元".
     */
    private void initRequestData(BaseBean<CustomerUnitBalanceInfoBean> baseBean) {
        CustomerUnitBalanceInfoBean bean = baseBean.getData();
        mLiveHospitalArrears.setText(bean.arrears_amount + "元");
        mSmName.setText(bean.sm + "：");
        mLiveRechargeMoney.setText(bean.sm_recharge_amount + "元");
        mLiveGiveMoney.setText(bean.sm_give_amount + "元");
        mEmName.setText(bean.em + "：");
        mHospitalRechargeMoney.setText(bean.em_recharge_amount + "元");
        mHospitalGiveMoney.setText(bean.em_give_amount + "元");
        mProjectConvertedBalance.setText(bean.project_obversion_amount + "元");
        mProjectGiveMoney.setText(bean.project_give_amount + "元");
        mThingConvertedBalance.setText(bean.goods_obversion_amount + "元");
        mThingGiveMoney.setText(bean.goods_give_amount + "元");
        mTreatConvertedBalance.setText(bean.liaocheng_obversion_amount + "元");
        mTreatGiveMoney.setText(bean.liaocheng_give_amount + "元");
        mSchemeConvertedBalance.setText(bean.prom_obversion_amount + "元");
        mSchemeGiveMoney.setText(bean.prom_give_amount + "元");
    }

    @Override
    protected int initContentView() {
        // Layout inflated by BaseActivity; it must contain every id bound by the fields above.
        return R.layout.x_activity_customer_unit_balance_info;
    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        // Answers false to the base class's screen-capture query.
        return false;
    }
}
