/*
 * Shows a customer card's treatment courses or promotion schemes, chosen by the
 * "CustomerInfoCardType" intent extra, in a vertical RecyclerView with a no-data label. initView
 * first asks the server for store types. When more than one comes back, it builds tabs led by an
 * extra "全部" entry whose blank code means no filter, and each tab selection stores that code and
 * index and calls getData. With one type or fewer, or a non-200 status, getData runs once with no
 * filter. getData posts to the treatment or promotion endpoint and hands the response to
 * goToTreatNext or goToSchemeNext, which switch between the list and the no-data label by status
 * and size.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitTreatRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitSchemeBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitTreatBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.TabLayoutUtil;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerUnitTreatActivity extends BaseActivity {

  /**
   * Logged-in user row read from the local database; its token is sent with every request on this
   * screen.
   */
  private UserTable mUserTable;

  @BindView(R.id.ll_title_bar_come_back) LinearLayout mReturn;
  @BindView(R.id.x_title_bar_name) TextView mTitleName;
  @BindView(R.id.customer_unit_treat_scheme_no_data) TextView mNoData;
  @BindView(R.id.rv_customer_unit_treat_and_scheme) RecyclerView mRecyclerView;
  /**
   * Created once in initView with the mode and card id; the response handlers check it for null
   * before feeding it data.
   */
  public CustomerUnitTreatRvAdapter mAdapter;

  @BindView(R.id.tab_layout) TabLayout tabLayout;

  /**
   * Intent extra. Only the exact value "cardTreat" selects treatment mode; any other value,
   * including a missing extra, selects promotion schemes because equals is called on the literal.
   */
  private String cardType;
  private String cardId;
  /**
   * Mode code handed to the adapter: 3 in treatment mode, 4 in promotion mode.
   */
  public int type;
  /**
   * Store-type filter of the current tab. It is blank before any tab is picked and for the "全部"
   * tab, and a blank value means no storetype_code is sent.
   */
  private String storeTypeCode = "";
  private String storeTypeName;
  /**
   * Index of the last selected tab, passed to the adapter with treatment data; stays 0 until a tab
   * is selected.
   */
  private int position = 0;
  /**
   * Tab entries in tab order, so a tab's position indexes straight into this list.
   */
  private List<StoreTypeBean> storeTypeList = new ArrayList<>();


  @Override protected int initContentView() {
    return R.layout.x_activity_customer_unit_treat;
  }

  @Override protected void initView() {
    mUserTable = UserTableDao.getInstance(this).getUserTable();
    cardType = getIntent().getStringExtra("CustomerInfoCardType");
    cardId = getIntent().getStringExtra("CustomerInfoCardId");

    if ("cardTreat".equals(cardType)) {
      mTitleName.setText("疗程详情");
      type = 3;
    } else {
      mTitleName.setText("促销方案详情");
      type = 4;
    }

    mReturn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    mAdapter = new CustomerUnitTreatRvAdapter(CustomerUnitTreatActivity.this, type, cardId);
    LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
    layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutmanager);
    mRecyclerView.setAdapter(mAdapter);

    // Store types are fetched first because their count decides whether the list loads through tab
    // selection or through a direct getData call.
    RetrofitManager.getInstance()
        .createReturnManager(BaseApiServer.class)
        .put("token", mUserTable.getToken())
        .decryptJsonObject()
        .getStoreType("customer/getStoreType", RetrofitManager.sKey,
            RetrofitManager.phoneType)
        .compose(RetrofitManager.schedulersTransformer())
        .subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {
          @Override public void onNext(BaseBean<List<StoreTypeBean>> baseBean) {
            if (baseBean == null) {
              LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
              return;
            }
            if (baseBean.getStatus() == 200) {

              // Tabs appear only for two or more types. For example, two returned types give three
              // entries (全部 plus both) and three tabs, while a single type gives no tabs and one
              // unfiltered load.
              if (baseBean.getData() != null && baseBean.getData().size() > 1) {
                StoreTypeBean storeTypeBean = new StoreTypeBean();
                storeTypeBean.setName("全部");
                storeTypeBean.setStoretype_code("");
                // The synthetic entry is added before the server data so it sits at index 0 and
                // matches the first tab.
                storeTypeList.add(storeTypeBean);
                storeTypeList.addAll(baseBean.getData());
                // There is no getData call on this path: the list loads when a tab is selected,
                // and TabLayout selects the first tab added to an empty layout.
                for (int i = 0; i < storeTypeList.size(); i++) {
                  tabLayout.addTab(
                      tabLayout.newTab().setText(storeTypeList.get(i).getName()));
                }
                TabLayoutUtil.reflex(tabLayout,
                    DisplayUtils.px2dip(tabLayout.getContext(), 200),
                    DisplayUtils.px2dip(tabLayout.getContext(), 60),
                    DisplayUtils.px2dip(tabLayout.getContext(), 60));
              } else {
                getData();
              }
            } else {
              // A failed store-type status still loads the unfiltered list, then shows the server
              // message.
              getData();
              showToast(baseBean.getMsg());
            }
          }
        });
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      // Selecting a tab replaces the filter and index and reloads. Reselecting the current tab
      // does nothing, since onTabReselected is empty.
      @Override public void onTabSelected(TabLayout.Tab tab) {
        LogUtils.getInstance().info("CustomerUnitProjectAndThingInfoActivity----------"+tab.getText().toString()+
        "==="+storeTypeList.get(tab.getPosition()).getStoreTypeCode());
        storeTypeCode = storeTypeList.get(tab.getPosition()).getStoretype_code();
        storeTypeName = tab.getText().toString();
        position = tab.getPosition();
        getData();
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  private void getData() {
    // 获取卡疗程列表
    if ("cardTreat".equals(cardType)) {
      startProgressDialog();
      // Parameters are put on the shared RetrofitManager instance rather than carried through the
      // chain, so the optional storetype_code added below joins the same request that
      // decryptJsonObject then builds.
      RetrofitManager retrofitManager = RetrofitManager.getInstance();
      retrofitManager.createReturnManager(BaseApiServer.class)
          .put("token", mUserTable.getToken())
          .put("card_id", cardId);
      // TextUtils.isEmpty treats null and "" alike, so both the 全部 tab and the no-tab case send no
      // filter.
      if (!TextUtils.isEmpty(storeTypeCode)) {
        retrofitManager.put("storetype_code", storeTypeCode);
      }
      retrofitManager.decryptJsonObject()
          .goGetCustomerCardTreatList("customer/findTreat", RetrofitManager.sKey,
              RetrofitManager.phoneType)
          .compose(RetrofitManager.schedulersTransformer())
          .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitTreatBean>>>() {
            @Override public void onNext(BaseBean<List<CustomerUnitTreatBean>> baseBean) {
              // The dialog is stopped on both the success and the error path, so a finished
              // request never leaves it showing.
              stopProgressDialog();
              goToTreatNext(baseBean);
            }

            // A network error ends in the no-data label; no retry is made.
            @Override public void onError(Throwable e) {
              super.onError(e);
              stopProgressDialog();
              mNoData.setVisibility(View.VISIBLE);
            }
          });
    } else {
      // 获取卡促销方案列表
      startProgressDialog();
      // Same request shape as the treatment branch, sent to the promotion endpoint and parsed as
      // scheme beans.
      RetrofitManager retrofitManager = RetrofitManager.getInstance();
      retrofitManager.createReturnManager(BaseApiServer.class)
          .put("token", mUserTable.getToken())
          .put("card_id", cardId);
      if (!TextUtils.isEmpty(storeTypeCode)) {
        retrofitManager.put("storetype_code", storeTypeCode);
      }
      retrofitManager.decryptJsonObject()
          .goGetCustomerCardSchemeList("customer/findPromotion", RetrofitManager.sKey,
              RetrofitManager.phoneType)
          .compose(RetrofitManager.schedulersTransformer())
          .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitSchemeBean>>>() {
            @Override
            public void onNext(BaseBean<List<CustomerUnitSchemeBean>> baseBean) {
              stopProgressDialog();
              goToSchemeNext(baseBean);
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              stopProgressDialog();
              mNoData.setVisibility(View.VISIBLE);
            }
          });
    }

  }

  /**
   * A null body or any non-200 status shows the no-data label. Status 200 with a non-empty list
   * shows the list, and 200 with a null or empty list hides the list instead. Status 401 also
   * opens LoginActivity, and every non-200 status toasts the server message.
   */
  private void goToTreatNext(BaseBean<List<CustomerUnitTreatBean>> baseBean) {
    if (baseBean == null) {
      mNoData.setVisibility(View.VISIBLE);
      LogUtils.getInstance().error("CustomerUnitTreatAndSchemeActivity获取卡疗程请求baseBean为空!!!");
      return;
    }
    if (baseBean.getStatus() == 200) {
      if (baseBean.getData() != null && baseBean.getData().size() > 0) {
        mNoData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mAdapter != null) {
          // The selected tab index goes along with treatment data; the scheme path passes no
          // index.
          mAdapter.addTreatData(baseBean.getData(), position);
        }
      } else {
        mRecyclerView.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);
      }
    } else if (baseBean.getStatus() == 401) {
      LogUtils.getInstance()
          .error("从CustomerUnitTreatAndSchemeActivity的goToTreatNext方法进入LoginActivity的401状态码");
      // LoginActivity is started without finishing this screen, so this screen stays on the back
      // stack beneath it.
      startActivity(new Intent(CustomerUnitTreatActivity.this, LoginActivity.class));
      ToastUtils.showToast(CustomerUnitTreatActivity.this, baseBean.getMsg());
      mNoData.setVisibility(View.VISIBLE);
    } else {
      ToastUtils.showToast(CustomerUnitTreatActivity.this, baseBean.getMsg());
      mNoData.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same status handling as goToTreatNext, applied to promotion schemes and without a tab index.
   */
  private void goToSchemeNext(BaseBean<List<CustomerUnitSchemeBean>> baseBean) {
    if (baseBean == null) {
      mNoData.setVisibility(View.VISIBLE);
      LogUtils.getInstance().error("CustomerUnitTreatActivity获取卡促销方案请求baseBean为空!!!");
      return;
    }
    if (baseBean.getStatus() == 200) {
      if (baseBean.getData() != null && baseBean.getData().size() > 0) {
        mNoData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mAdapter != null) {
          mAdapter.addSchemeData(baseBean.getData());
        }
      } else {
        mRecyclerView.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);
      }
    } else if (baseBean.getStatus() == 401) {
      LogUtils.getInstance()
          .error("从CustomerUnitTreatActivity的goToSchemeNext方法进入LoginActivity的401状态码");
      startActivity(new Intent(CustomerUnitTreatActivity.this, LoginActivity.class));
      ToastUtils.showToast(CustomerUnitTreatActivity.this, baseBean.getMsg());
      mNoData.setVisibility(View.VISIBLE);
    } else {
      ToastUtils.showToast(CustomerUnitTreatActivity.this, baseBean.getMsg());
      mNoData.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Answers false to BaseActivity's screen-capture query for this screen.
   */
  @Override public boolean isAllowedToCaptureScreen() {
    return false;
  }
}
