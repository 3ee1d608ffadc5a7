/*
 * Shows the detail of one scheme on a customer card. It reads a card id and a scheme id from the
 * intent and sends them with the token in a single request. It hands the reply to goToNext, which
 * fills the adapter or shows the empty label. The cross icon closes the screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitSchemeInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class CustomerUnitSchemeInfoActivity extends BaseActivity {

    @BindView(R.id.customer_unit_treat_info_cross_go)
    ImageView mCross;

    @BindView(R.id.customer_unit_treat_info_no_data)
    TextView mNoData;
    @BindView(R.id.rv_customer_unit_treat_info_go)
    RecyclerView mRecyclerView;

    public CustomerUnitSchemeInfoRvAdapter mAdapter;
    private UserTable mUserTable;


    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_unit_treat_info;
    }

    @Override
    protected void initView() {
        mUserTable = UserTableDao.getInstance(this).getUserTable();

        // Both extras are passed to the request as read, null included, under the keys card_id and
        // id.
        String schemeInfoCardId = getIntent().getStringExtra("SchemeInfoCardId");
        String schemeId = getIntent().getStringExtra("SchemeId");

        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new CustomerUnitSchemeInfoRvAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);


        // No progress dialog is opened for this request, so nothing needs closing in the callback.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("card_id", schemeInfoCardId)
                .put("id", schemeId)
                .decryptJsonObject()
                .goGetCustomerCardSchemeInfo("customer/findPromotionDetail", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<CustomerUnitSchemeInfoBean>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<CustomerUnitSchemeInfoBean>>() {

                    // Only onNext is overridden here.
                    @Override
                    public void onNext(BaseBean<CustomerUnitSchemeInfoBean> baseBean) {
                        goToNext(baseBean);
                    }
                });
    }

    private void goToNext(BaseBean<CustomerUnitSchemeInfoBean> baseBean) {

        // A null bean, null data, a 401 and any other non-200 status all leave the empty label
        // visible. Only a 200 with data hides it.
        if (baseBean == null) {
            mNoData.setVisibility(View.VISIBLE);
            LogUtils.getInstance().error("CustomerUnitSchemeInfoActivity获取卡疗程详情请求baseBean为空!!!");
            return;
        }

        // The reply is a single object, not a list, so any non-null data counts as content and no
        // size check applies.
        if (baseBean.getStatus() == 200) {
            if (baseBean.getData() != null) {
                mNoData.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.addData(baseBean.getData());
                }
            } else {
                mNoData.setVisibility(View.VISIBLE);
            }
        } else if (baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerUnitSchemeInfoActivity的goToNext方法进入LoginActivity的401状态码");
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, baseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showToast(this, baseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        }
    }
}
