/*
 * Shows the detail of one treatment course on a customer card in a vertical RecyclerView. initView
 * reads the card id and treatment id from the intent and sends both, with the user's token, to the
 * treatment-detail endpoint. The response goes to goToNext, which either gives the single detail
 * object to the adapter or shows the no-data label, depending on status and payload.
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
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitTreatInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatInfoBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;

public class CustomerUnitTreatInfoActivity extends BaseActivity {

  /**
   * Logged-in user read from the local database; supplies the request token.
   */
  private UserTable mUserTable;

  @BindView(R.id.customer_unit_treat_info_cross_go) ImageView mCross;
  @BindView(R.id.customer_unit_treat_info_no_data) TextView mNoData;
  @BindView(R.id.rv_customer_unit_treat_info_go) RecyclerView mRecyclerView;
  /**
   * Receives one detail object rather than a list; it is set up before the request is sent.
   */
  public CustomerUnitTreatInfoRvAdapter mAdapter;

  @Override protected int initContentView() {
    return R.layout.x_activity_customer_unit_treat_info;
  }

  @Override protected void initView() {

    mUserTable = UserTableDao.getInstance(this).getUserTable();
    // The card id goes out as card_id and the treatment id as id, exactly as the caller put them
    // in the intent.
    final String treatInfoCardId = getIntent().getStringExtra("TreatInfoCardId");
    final String treatId = getIntent().getStringExtra("TreatId");

    mCross.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    mAdapter = new CustomerUnitTreatInfoRvAdapter(CustomerUnitTreatInfoActivity.this);
    LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
    layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutmanager);
    mRecyclerView.setAdapter(mAdapter);

    RetrofitManager.getInstance()
        .createReturnManager(BaseApiServer.class)
        .put("token", mUserTable.getToken())
        .put("card_id", treatInfoCardId)
        .put("id", treatId)
        .decryptJsonObject()
        .goGetCustomerCardTreatInfo("customer/findTreatDetail", RetrofitManager.sKey,
            RetrofitManager.phoneType)
        .compose(RetrofitManager.schedulersTransformer())
        .subscribe(new BaseSubscriber<BaseBean<CustomerUnitTreatInfoBean>>() {
          // Unlike the list screen, no progress dialog is shown here, and error handling is left
          // to BaseSubscriber.
          @Override
          public void onNext(BaseBean<CustomerUnitTreatInfoBean> baseBean) {
            goToNext(baseBean);
          }
        });
  }

  /**
   * A null body or any non-200 status shows the no-data label; status 200 shows the detail when
   * data is present and the label otherwise. Status 401 also opens LoginActivity, and every
   * non-200 status toasts the server message.
   */
  private void goToNext(BaseBean<CustomerUnitTreatInfoBean> baseBean) {
    if (baseBean == null) {
      mNoData.setVisibility(View.VISIBLE);
      LogUtils.getInstance()
          .error("CustomerUnitTreatInfoActivity获取卡疗程详情请求baseBean为空!!!");
      return;
    }
    if (baseBean.getStatus() == 200) {
      // Only null is checked because the payload is a single object, so there is no size test.
      if (baseBean.getData() != null) {
        mNoData.setVisibility(View.GONE);
        if (mAdapter != null) {
          mAdapter.addData(baseBean.getData());
        }
      } else {
        mNoData.setVisibility(View.VISIBLE);
      }
    } else if (baseBean.getStatus() == 401) {
      LogUtils.getInstance().error(
          "从CustomerUnitTreatInfoActivity的goToNext方法进入LoginActivity的401状态码");
      // This screen is not finished, so it remains on the back stack below LoginActivity.
      startActivity(new Intent(CustomerUnitTreatInfoActivity.this, LoginActivity.class));
      ToastUtils.showToast(CustomerUnitTreatInfoActivity.this, baseBean.getMsg());
      mNoData.setVisibility(View.VISIBLE);
    } else {
      ToastUtils.showToast(CustomerUnitTreatInfoActivity.this, baseBean.getMsg());
      mNoData.setVisibility(View.VISIBLE);
    }
  }

  @Override public boolean isAllowedToCaptureScreen() {
    return false;
  }
}
