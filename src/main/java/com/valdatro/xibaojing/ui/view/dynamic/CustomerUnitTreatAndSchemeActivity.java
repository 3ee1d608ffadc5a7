/*
 * Shows one customer card's list of either treatment courses or promotion schemes, chosen by the
 * intent extra that names the card type. initView reads the card type and id, sets the title and a
 * type code, and builds the adapter with that code and id. It then sends one of two requests, each
 * carrying the stored user token and the card id. Each success response goes to its own handler,
 * which fills the adapter or shows the no-data text. Request errors, null bodies, empty lists and
 * non-200 statuses all leave the no-data text visible.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitTreatAndSchemeRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

import java.util.List;

public class CustomerUnitTreatAndSchemeActivity extends BaseActivity {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;

    @BindView(R.id.rv_customer_unit_treat_and_scheme)
    RecyclerView mRecyclerView;

    @BindView(R.id.customer_unit_treat_scheme_no_data)
    TextView mNoData;

    /**
     * User record read from the local database in initView; its token is sent with the card
     * request.
     */
    private UserTable mUserTable;
    public CustomerUnitTreatAndSchemeRvAdapter mAdapter;
    /**
     * 3 when the card type extra is "cardTreat", 4 for any other value including a missing extra;
     * the adapter receives it when it is built.
     */
    public int type;
    @Override
    protected int initContentView(){
        return R.layout.x_activity_customer_unit_treat_scheme;
    }

    @Override
    protected void initView() {
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        // Either extra may be null if the starter did not set it; a null card type falls to the
        // promotion branch, and the card id is passed to the adapter and the request as it is.
        String cardType = getIntent().getStringExtra("CustomerInfoCardType");
        String cardId = getIntent().getStringExtra("CustomerInfoCardId");

        // Calling equals on the literal keeps a null extra from throwing; the same test picks the
        // request below, so title, type code and endpoint always agree.
        if ("cardTreat".equals(cardType)){
            mTitleName.setText("疗程详情");
            type = 3;
        }else {
            mTitleName.setText("促销方案详情");
            type =4;

        }
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is set up before the request starts, because the response handlers push data
        // into it.
        mAdapter = new CustomerUnitTreatAndSchemeRvAdapter(this,type,cardId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        if ("cardTreat".equals(cardType)){
            startProgressDialog();
            // Opens the API service, adds token and card_id as parameters, passes through
            // decryptJsonObject, calls the course-list endpoint and applies the schedulers that
            // RetrofitManager supplies.
            RetrofitManager.getInstance()
                    .createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("card_id",cardId)
                    .decryptJsonObject()
                    .goGetCustomerCardTreatList("customer/findTreat",RetrofitManager.sKey,RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitTreatBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<CustomerUnitTreatBean>> baseBean) {
                            stopProgressDialog();
                            goToTreatNext(baseBean);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber's handling runs first; then the progress dialog
                            // is closed and the no-data text shown, so a failed request does not
                            // leave the dialog open.
                            super.onError(e);
                            stopProgressDialog();
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    });
        }else {
            // Same chain as the course branch, with the promotion endpoint and a list of scheme
            // beans as the result type.
            startProgressDialog();
            RetrofitManager.getInstance()
                    .createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("card_id",cardId)
                    .decryptJsonObject()
                    .goGetCustomerCardSchemeList("customer/findPromotion",RetrofitManager.sKey,RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitSchemeBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<CustomerUnitSchemeBean>> baseBean) {
                            stopProgressDialog();
                            goToSchemeNext(baseBean);
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                             stopProgressDialog();
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }

    //   goGetCustomerCardTreatList 请求后数据处理
    private void goToTreatNext(BaseBean<List<CustomerUnitTreatBean>> baseBean){
        // A null body is logged and treated as no data; the adapter is not touched.
        if (baseBean == null){
            mNoData.setVisibility(View.VISIBLE);
            LogUtils.getInstance().error("CustomerUnitTreatAndSchemeActivity获取卡疗程请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200){
            List<CustomerUnitTreatBean> datas = baseBean.getData();
            // Only a non-empty list reaches the adapter; a 200 response whose data list is empty
            // or null just shows the no-data text.
            if (datas != null && datas.size() > 0 ){
                mNoData.setVisibility(View.GONE);
                if (mAdapter != null){
                    mAdapter.addTreatData(datas);
                }
            }else {
                mNoData.setVisibility(View.VISIBLE);
            }

        }else if (baseBean.getStatus() == 401)
        {
            // Status 401 opens LoginActivity and shows the server message; this activity is not
            // finished here and keeps the no-data text visible.
            LogUtils.getInstance().error("从CustomerUnitTreatAndSchemeActivity的goToTreatNext方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        }
        else
        {
            // Any other status shows the server's message and the no-data text.
            ToastUtils.showToast(this,baseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        }
    }
    //   goGetCustomerCardSchemeList 请求后数据处理
    private void goToSchemeNext(BaseBean<List<CustomerUnitSchemeBean>> baseBean){
        // Follows goToTreatNext step for step, differing only in the bean type, the log text and
        // the adapter method addSchemeData.
        if (baseBean == null){
            mNoData.setVisibility(View.VISIBLE);
            LogUtils.getInstance().error("CustomerUnitTreatAndSchemeActivity获取卡促销方案请求baseBean为空!!!");
            return;
        }
        if (baseBean.getStatus() == 200){
            List<CustomerUnitSchemeBean> datas = baseBean.getData();
            if (datas != null && datas.size() > 0 ){
                mNoData.setVisibility(View.GONE);
                if (mAdapter != null){
                    mAdapter.addSchemeData(datas);
                }
            }else {
                mNoData.setVisibility(View.VISIBLE);
            }

        }else if (baseBean.getStatus() == 401)
        {
            LogUtils.getInstance().error("从CustomerUnitTreatAndSchemeActivity的goToSchemeNext方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this,baseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        }
        else
        {
            ToastUtils.showToast(this,baseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        }
    }
}
