/*
 * Shows the user's stores as a tappable list that tabs can filter by store type, and returns the
 * chosen store as a sticky EventBus event. initView first asks the server for store types. With
 * two or more types it builds a tab row whose first tab, "全部门店", carries an empty type code, and
 * the list then loads through the tab listener. With fewer types or a non-200 status it hides the
 * tabs and calls getData at once. getData fetches the stores for the current storeTypeCode into
 * mList for StoreListAdapter, and storeTypeCode is the state shared by tab selection, getData and
 * the item-click event.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.OperationSelectStoreBus;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.TabLayoutUtil;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择门店
 *
 */
public class CustomerStoreListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.rcl_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Backing list for the adapter; getData clears and refills this same instance before each
     * setDatas call.
     */
    public ArrayList<JurisdictionLimitBean> mList = new ArrayList<>();

    private StoreListAdapter storeListAdapter;

    /**
     * Logged-in user row read in initView; its token goes with both requests, so it must be loaded
     * before the store-type request starts.
     */
    private UserTable mUserTable;
    /**
     * Type filter sent to start/manageScope. The empty default is also what the "全部门店" tab sets,
     * and it is what gets sent when the tabs stay hidden.
     */
    private String storeTypeCode = "";
    /**
     * Tab models in tab order: index 0 is the local "全部门店" entry, then the server's types, so a
     * tab's position indexes this list directly.
     */
    private List<StoreTypeBean> storeTypeList = new ArrayList<>();
    private String storeTypeName;//门店类型名称

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_store_list;
    }

    @Override
    protected void initView() {
        textHeadTitle.setText("选择门店");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        storeListAdapter = new StoreListAdapter(CustomerStoreListActivity.this, R.layout.item_new_plan_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(storeListAdapter);
        // Tapping a row closes the screen and posts a sticky OperationSelectStoreBus with the
        // store name, the numeric store id as text and the type code currently selected. Sticky
        // delivery lets a subscriber that registers after this post still receive it.
        storeListAdapter.setOnItemClickListener(new OnItemClickListener<JurisdictionLimitBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, JurisdictionLimitBean item, int position) {
                finish();
                EventBus.getDefault().postSticky(new OperationSelectStoreBus(item.getStoreName(),String.valueOf(item.getStoreId()),storeTypeCode));

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, JurisdictionLimitBean item, int position) {
                return false;
            }
        });

        // The store-type request runs once per initView; its outcome decides whether the tabs
        // appear and what triggers the first store load.
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .decryptJsonObject()
                .goJurisdictionStoreType("start/getStoreTypeList", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<StoreTypeBean>> baseBean) {
                        // A null body still loads the store list with the default empty type code,
                        // so the screen is not left blank.
                        if (baseBean == null) {
                            getData();
                            LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {

                            // Zero or one type leaves nothing to filter by, since one type would
                            // give only "全部门店" plus a single tab. The tabs are hidden, the list
                            // padding is removed and the stores load directly.
                            if(baseBean.getData() == null || baseBean.getData().size() <=  1){
                                tabLayout.setVisibility(View.GONE);
                                mRecyclerView.setPadding(0, 0, 0, 0);
                                getData();
                            }else {
                                // Example: the server returns types X and Y, storeTypeList becomes
                                // [全部门店 "", X, Y] and three tabs are added in that order. No store
                                // request is made here; the list loads when onTabSelected fires.
                                StoreTypeBean storeTypeBean_Z = new StoreTypeBean();
                                storeTypeBean_Z.setName("全部门店");
                                storeTypeBean_Z.setStoreTypeCode("");
                                storeTypeList.add(storeTypeBean_Z);
                                storeTypeList.addAll(baseBean.getData());
                                for (int i = 0; i < storeTypeList.size(); i++) {
                                    tabLayout.addTab(tabLayout.newTab().setText(storeTypeList.get(i).getName()));
                                }
                                TabLayoutUtil.reflex(tabLayout,
                                        DisplayUtils.px2dip(tabLayout.getContext(), 180f),
                                        DisplayUtils.px2dip(tabLayout.getContext(), 45f),
                                        DisplayUtils.px2dip(tabLayout.getContext(), 50f));
                                tabLayout.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // Any non-200 status falls back to the untabbed list and still shows
                            // the server's message.
                            tabLayout.setVisibility(View.GONE);
                            mRecyclerView.setPadding(0, 0, 0, 0);
                            getData();
                            showToast(baseBean.getMsg());
                        }
                    }
                });
        // Each selection copies the type code from storeTypeList at the tab's position and reloads
        // the list for it; reselecting the current tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.getInstance().info("CustomerStoreListActivity----------" + tab.getText().toString() + "===" + storeTypeList.get(tab.getPosition()).getStoreTypeCode());
                storeTypeCode = storeTypeList.get(tab.getPosition()).getStoreTypeCode();
                storeTypeName = tab.getText().toString();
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
     * Loads the stores for the current storeTypeCode and replaces the list contents. The progress
     * dialog opened here is closed first thing in onNext, before any of its early returns.
     */
    private void getData() {
        startProgressDialog();
        RetrofitManager.getInstance()
                .createReturnManager(BaseApiServer.class)
                .put("token", mUserTable.getToken())
                .put("storeTypeCode", storeTypeCode)
                .decryptJsonObject()
                .goJurisdictionLimit("start/manageScope", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<JurisdictionLimitBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<JurisdictionLimitBean>> listBaseBean) {
                        stopProgressDialog();
                        // A null body or null data only logs, and the rows shown before stay in
                        // place.
                        if (listBaseBean == null) {
                            LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
                            return;
                        }if (listBaseBean.getStatus() == 200) {
                            if (listBaseBean.getData() == null){
                                LogUtils.getInstance().error("获取管辖范围的数据请求Data为空!!!");
                                return;
                            }
                            mList.clear();
                            mList.addAll(listBaseBean.getData());
                            storeListAdapter.setDatas(mList);
                        }else if (listBaseBean != null && listBaseBean.getStatus() == 401) {
                            LogUtils.getInstance().error("从CustomerStoreListActivity的initView方法进入LoginActivity 401状态");
                            startActivity(new Intent(CustomerStoreListActivity.this, LoginActivity.class));
                            ToastUtils.showToast(CustomerStoreListActivity.this, listBaseBean.getMsg());
                        } else {
                            ToastUtils.showToast(CustomerStoreListActivity.this, listBaseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Binds each JurisdictionLimitBean to the item_new_plan_list row, showing its area and store
     * names.
     */
    private class StoreListAdapter extends CommonAdapter<JurisdictionLimitBean> {

        public StoreListAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, JurisdictionLimitBean item, int position) {
            if (item != null) {
                // Empty names clear the text, so a recycled view does not keep an earlier row's name.
                if(!TextUtils.isEmpty(item.getAreaname())){
                    TextView tv_area_name = ((TextView) (holder.getView(R.id.tv_area_name)));
                    tv_area_name.setText(item.getAreaname());
                } else {
                    ((TextView) (holder.getView(R.id.tv_area_name))).setText("");
                }
                if(!TextUtils.isEmpty(item.getStoreName())){
                    TextView tv_store_name = ((TextView) (holder.getView(R.id.tv_store_name)));
                    tv_store_name.setText(item.getStoreName());
                } else {
                    ((TextView) (holder.getView(R.id.tv_store_name))).setText("");
                }
                // The row layout also holds a tv_unfinished view, which this list hides on every
                // bind.
                TextView tv_unfinished = ((TextView) (holder.getView(R.id.tv_unfinished)));
                tv_unfinished.setVisibility(View.GONE);
            }
        }
    }
}
