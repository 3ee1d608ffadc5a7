/*
 * Shows either the projects or the goods attached to one customer card, chosen by an intent extra.
 * It first asks the server for store types. When more than one comes back, it builds one tab per
 * type behind a leading "all" tab, and each tab selection reloads the list filtered by that type.
 * Otherwise it loads the list once, unfiltered. getData picks the endpoint from the card type.
 * goToNext then toggles the empty label and passes the rows, with the selected tab index, to the
 * adapter.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.CustomerUnitProjectAndThingInfoRvAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerUnitProjectAndThingBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.TabLayoutUtil;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerUnitProjectAndThingInfoActivity extends BaseActivity {
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    /*标题*/
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    @BindView(R.id.rv_customer_unit_project_info_q)
    RecyclerView mRecyclerView;
    @BindView(R.id.customer_unit_project_info_no_data)
    TextView mNoData;
    @BindView(R.id.customer_unit_project_info_cross_go)
    ImageView mCross;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    public CustomerUnitProjectAndThingInfoRvAdapter mAdapter;
    private UserTable mUserTable;
    /**
     * cardType decides both the title and the endpoint. Only the exact value "cardProject" selects
     * projects; any other value, null included, selects goods. cardId is sent unchanged as
     * card_id.
     */
    private String cardType, cardId;
    /**
     * Starts empty, so a load made before any tab is selected leaves out storetype_code. It is
     * later overwritten from the selected tab, and the leading "all" tab also yields an empty
     * code.
     */
    private String storeTypeCode = "", storeTypeName;//管辖范围筛选
    /**
     * Index of the selected tab, passed to the adapter with every result. It stays 0 when no tabs
     * are built.
     */
    private int position = 0;

    /**
     * Filled once from the store-type response. Its indexes match tab positions because tabs are
     * added in list order, and the tab listener relies on that.
     */
    private List<StoreTypeBean> storeTypeList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.x_activity_customer_project_thing_info;
    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // The user table supplies the token for every request on this screen, so it must be read
        // before the first request below.
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        cardType = getIntent().getStringExtra("CustomerInfoCardType");
        cardId = getIntent().getStringExtra("CustomerInfoCardId");

        if ("cardProject".equals(cardType)) {
            mTitleName.setText("项目详情");
        } else {
            mTitleName.setText("物品详情");
        }
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new CustomerUnitProjectAndThingInfoRvAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);


        // Store types are fetched before any list request because they decide how the list is
        // loaded. With tabs, loading goes through the tab listener; without tabs, getData is
        // called straight from this callback.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .decryptJsonObject()
                .getStoreType("customer/getStoreType", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.<BaseBean<List<StoreTypeBean>>>schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<StoreTypeBean>> data) {

                        if (data == null) {
                            LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
                            return;
                        }

                        if (data.getStatus() == 200) {
                            // Tabs need more than one type; with one type or none, a filter adds
                            // nothing and the list is loaded unfiltered. Example: three types
                            // returned gives four entries in storeTypeList, with the "all" entry
                            // at index 0.
                            if (data.getData() != null && data.getData().size() > 1) {
                                // The added first entry has an empty code, which getData treats as
                                // no filter. Selecting it therefore reloads the full list.
                                StoreTypeBean storeTypeBean = new StoreTypeBean();
                                storeTypeBean.setName("全部");
                                storeTypeBean.setStoretype_code("");
                                storeTypeList.add(storeTypeBean);
                                storeTypeList.addAll(data.getData());

                                // This branch never calls getData itself. The list loads only when
                                // a tab becomes selected and the listener below runs.
                                for (int i = 0; i < storeTypeList.size(); i++) {
                                    tabLayout.addTab(tabLayout.newTab().setText(storeTypeList.get(i).getName()));
                                }
                                //设置Tablayout的宽=TAB宽
                                TabLayoutUtil.reflex(tabLayout,
                                        DisplayUtils.px2dip(tabLayout.getContext(), 200.0F),
                                        DisplayUtils.px2dip(tabLayout.getContext(), 60.0F),
                                        DisplayUtils.px2dip(tabLayout.getContext(), 60.0F));
                            } else {
                                getData();//没有管辖范围的话就直接请求列表数据
                            }
                        } else {
                            getData();//没有管辖范围的话就直接请求列表数据
                            // On a non-200 status the unfiltered load has already been started,
                            // and the server message is shown alongside it.
                            showToast(data.getMsg());
                        }
                    }
                });


        // Every new selection, including a return to the "all" tab, stores the tab's code, name
        // and index, then reloads. Reselecting the current tab triggers nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                LogUtils.getInstance().info("CustomerUnitProjectAndThingInfoActivity----------" + tab.getText().toString() + "===" + storeTypeList.get(tab.getPosition()).getStoreTypeCode());

                // The code is looked up by tab position in storeTypeList, so the tabs and the list
                // must stay in the same order.
                storeTypeCode = storeTypeList.get(tab.getPosition()).getStoretype_code();
                storeTypeName = tab.getText().toString();
                position = tab.getPosition();
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Both branches send the token, card_id and the optional filter; only the endpoint differs. A
     * progress dialog is opened before each request and closed in onNext or onError.
     */
    private void getData() {
        if ("cardProject".equals(cardType)) {
            startProgressDialog();
            RetrofitManager manager = RetrofitManager.getInstance();
            manager.createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("card_id", cardId);
            // The filter is put on the same manager instance, so it joins the parameters set just
            // above before the request is sent. An empty code, from the "all" tab or before any
            // selection, leaves it out.
            if (!TextUtils.isEmpty(storeTypeCode)) {
                manager.put("storetype_code", storeTypeCode);
            }
            manager.decryptJsonObject()
                    .goGetCustomerCardProjectInfo("customer/findProject", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.<BaseBean<List<CustomerUnitProjectAndThingBean>>>schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitProjectAndThingBean>>>() {

                        @Override
                        public void onNext(BaseBean<List<CustomerUnitProjectAndThingBean>> errorBaseBean) {
                            stopProgressDialog();
                            goToNext(errorBaseBean);
                        }

                        // A failed request shows the empty label but does not touch the adapter,
                        // so rows from an earlier load are kept.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            stopProgressDialog();
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            startProgressDialog();
            RetrofitManager manager = RetrofitManager.getInstance();
            manager.createReturnManager(BaseApiServer.class)
                    .put("token", mUserTable.getToken())
                    .put("card_id", cardId);
            if (!TextUtils.isEmpty(storeTypeCode)) {
                manager.put("storetype_code", storeTypeCode);
            }

            manager.decryptJsonObject()
                    .goGetCustomerCardThingInfo("customer/findGoods", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.<BaseBean<List<CustomerUnitProjectAndThingBean>>>schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<CustomerUnitProjectAndThingBean>>>() {

                        @Override
                        public void onNext(BaseBean<List<CustomerUnitProjectAndThingBean>> errorBaseBean) {
                            stopProgressDialog();
                            goToNext(errorBaseBean);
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

    /**
     * A 200 with a non-empty list hides the label and hands the rows and the tab position to the
     * adapter. A 200 with an empty list hands an empty list to the adapter and shows the label. A
     * null bean, a 401 or any other status shows the label without touching the adapter.
     */
    private void goToNext(BaseBean<List<CustomerUnitProjectAndThingBean>> errorBaseBean) {

        if (errorBaseBean == null) {
            mNoData.setVisibility(View.VISIBLE);
            LogUtils.getInstance().error("CustomerUnitProjectAndThingInfoActivity获取卡项目或者物品请求baseBean为空!!!");
            return;
        }

        if (errorBaseBean.getStatus() == 200) {
            if (errorBaseBean.getData() != null && errorBaseBean.getData().size() > 0) {
                mNoData.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.addData(errorBaseBean.getData(), position);
                }
            } else {
                mNoData.setVisibility(View.VISIBLE);
                if (mAdapter != null) {
                    mAdapter.addData(new ArrayList<CustomerUnitProjectAndThingBean>(), position);
                }
            }
        } else if (errorBaseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从CustomerUnitProjectAndThingInfoActivity的goToNext方法进入LoginActivity的401状态码");

            // The login screen opens on top of this one; this activity is not finished here.
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(this, errorBaseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showToast(this, errorBaseBean.getMsg());
            mNoData.setVisibility(View.VISIBLE);
        }
    }
}
