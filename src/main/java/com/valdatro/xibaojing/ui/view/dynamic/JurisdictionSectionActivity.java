/*
 * Lets the user pick a scope (the whole range, one store or one staff member) and posts the choice
 * as a sticky JurisdictionSectionBus event before finishing. For xbrole "3" it loads the scope at
 * once. For other roles it first fetches store types; when more than one arrives, it adds an "all
 * stores" tab plus one tab per type, and selecting a tab reloads the scope filtered by that type's
 * code. getData requests the scope for the current storeTypeCode and builds sections in a fresh
 * JurisdictionExpandableLayoutHelper, in one of two shapes chosen by role. The helper reports taps
 * through the three JurisdictionItemClickListener callbacks, and each posted event also carries
 * the current store type code and name.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.JurisdictionExpandableLayoutHelper;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.listener.JurisdictionItemClickListener;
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

public class JurisdictionSectionActivity extends BaseActivity implements JurisdictionItemClickListener {

    @BindView(R.id.recycler_view_jurisdiction_section)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_ac_jurisdiction_cross)
    ImageView mCross;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Holds the last successful scope response; it is cleared and refilled on each 200 response
     * that has data.
     */
    public ArrayList<JurisdictionLimitBean> mList = new ArrayList<>();
    private UserTable mUserTable;
    /**
     * Sent as the storeTypeCode parameter by getData. It starts out as the same code given to the
     * "all stores" tab and is changed only by onTabSelected.
     */
    private String storeTypeCode = "";
    /**
     * Stays null until a tab is selected, so events posted before any tab selection carry a null
     * name.
     */
    private String storeTypeName;
    /**
     * Tabs are added in this list's order, so a tab's position indexes its StoreTypeBean;
     * onTabSelected relies on that match.
     */
    private List<StoreTypeBean> storeTypeList = new ArrayList<>();

    @Override
    protected void initView() {
        // Closing with the cross posts no event.
        mCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // 角色3不显示门店类型切换栏
        if ("3".equals(mUserTable.getXbrole())) {
            // The tab bar is hidden and the list padding is set to zero on all four sides; the
            // three fallback paths below do the same.
            tabLayout.setVisibility(View.GONE);
            mRecyclerView.setPadding(0, 0, 0, 0);
            getData();
        } else {
            // The scope list is loaded from here only through getData calls in this callback or
            // through the tab listener set below.
            RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", mUserTable.getToken())
                    .decryptJsonObject()
                    .goJurisdictionStoreType("start/getStoreTypeList", RetrofitManager.sKey, RetrofitManager.phoneType)
                    .compose(RetrofitManager.schedulersTransformer())
                    .subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {
                        @Override
                        public void onNext(BaseBean<List<StoreTypeBean>> baseBean) {
                            // A null response still loads the scope with the initial
                            // storeTypeCode, but leaves the tab bar's visibility as the layout
                            // defines it.
                            if (baseBean == null) {
                                getData();
                                LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
                                return;
                            }
                            if (baseBean.getStatus() == 200) {
                                // At least two types are needed for tabs. For example, two types A
                                // and B give three tabs: "全部门店" (code ""), A and B. With zero or
                                // one type the else branch loads the unfiltered scope.
                                if (baseBean.getData() != null && baseBean.getData().size() > 1) {
                                    StoreTypeBean b = new StoreTypeBean();
                                    b.setName("全部门店");
                                    b.setStoreTypeCode("");
                                    storeTypeList.add(b);
                                    storeTypeList.addAll(baseBean.getData());
                                    //设置tab
                                    for (int i = 0; i < storeTypeList.size(); i++) {
                                        // This branch makes no direct getData call; the list loads
                                        // when onTabSelected fires for a tab.
                                        tabLayout.addTab(tabLayout.newTab().setText(storeTypeList.get(i).getName()));
                                    }
                                    //设置指示线位置
                                    TabLayoutUtil.reflex(tabLayout, DisplayUtils.px2dip(tabLayout.getContext(), 180), DisplayUtils.px2dip(tabLayout.getContext(), 45), DisplayUtils.px2dip(tabLayout.getContext(), 50));
                                    tabLayout.setVisibility(View.VISIBLE);
                                } else {
                                    tabLayout.setVisibility(View.GONE);
                                    mRecyclerView.setPadding(0, 0, 0, 0);
                                    getData();
                                }
                            } else {
                                // A non-200 status falls back to the unfiltered load and then
                                // shows the server message.
                                tabLayout.setVisibility(View.GONE);
                                mRecyclerView.setPadding(0, 0, 0, 0);
                                getData();
                                showToast(baseBean.getMsg());
                            }
                        }
                    });
        }

        // Only selection triggers a reload. Reselecting the current tab or leaving one does
        // nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.getInstance().info("JurisdictionSectionActivity----------" + tab.getText().toString() + "===" + storeTypeList.get(tab.getPosition()).getStoreTypeCode());
                // Reads the code and name from the selected tab before getData runs, so the
                // request and any later event use this tab's values.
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

    private void getData() {
        // The dialog is stopped first thing in onNext, before the null check, so every response
        // path closes it.
        startProgressDialog();
        RetrofitManager.getInstance().createReturnManager(BaseApiServer.class).put("token", mUserTable.getToken())
                .put("storeTypeCode", storeTypeCode)
                .decryptJsonObject()
                .goJurisdictionLimit("start/manageScope", RetrofitManager.sKey, RetrofitManager.phoneType)
                .compose(RetrofitManager.schedulersTransformer())
                .subscribe(new BaseSubscriber<BaseBean<List<JurisdictionLimitBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<JurisdictionLimitBean>> baseBean) {
                        stopProgressDialog();
                        if (baseBean == null) {
                            LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
                            return;
                        }
                        if (baseBean.getStatus() == 200) {
                            // Null data is logged and the previous sections stay on screen.
                            if (baseBean.getData() == null) {
                                LogUtils.getInstance().error("获取管辖范围的数据请求Data为空!!!");
                                return;
                            } else {
                                mList.clear();
                                mList.addAll(baseBean.getData());
                                // A new helper is built on each load, bound to mRecyclerView and
                                // the role number, with this activity as the click listener.
                                JurisdictionExpandableLayoutHelper mHelperGroup = new JurisdictionExpandableLayoutHelper(JurisdictionSectionActivity.this, mRecyclerView, Integer.valueOf(mUserTable.getXbrole()), JurisdictionSectionActivity.this);
                                // Roles 3 and 4 use only the first store in the response. With no
                                // store, this branch adds no sections.
                                if (Integer.valueOf(mUserTable.getXbrole()) == 3 || Integer.valueOf(mUserTable.getXbrole()) == 4) {
                                    // 第一个门店的员工逐个作为一组
                                    ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> mListStaff = new ArrayList<>();
                                    // Both lists are new on each load. mListStaff stays empty and
                                    // the same instance is passed to every section below.
                                    ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> storeStaff = new ArrayList<>();
                                    if (!mList.isEmpty() && mList.get(0).userList != null && mList.get(0).userList.size() > 0) {
                                        storeStaff.clear();
                                        storeStaff.addAll(mList.get(0).userList);
                                        int size = storeStaff.size();
                                        int index = 0;
                                        String areaName = mList.get(0).getAreaname();
                                        String title = "管辖范围";
                                        // Section 0 is the "管辖范围" header with the first store's id
                                        // and area name. The loop then adds one section per staff
                                        // member with index 1 to n; for example, a store with two
                                        // staff gives sections 0, 1 and 2.
                                        mHelperGroup.addSection(title, mList.get(0).getStoreId(), areaName, mListStaff, index, true);
                                        for (int j = 0; j < size; j++) {
                                            String staffName = storeStaff.get(j).getUsername();
                                            int staffCode = storeStaff.get(j).getId();
                                            String staffXbrole = storeStaff.get(j).getXbrole();
                                            index++;
                                            mHelperGroup.addSection(staffName, staffCode, staffXbrole, mListStaff, index, true);
                                        }
                                        // notifyDataSetChanged runs only when the first store has
                                        // staff. Otherwise no sections are added and nothing is
                                        // refreshed.
                                        mHelperGroup.notifyDataSetChanged();
                                    }
                                }
                                // Roles 1, 2 and 5 get a header section at index 0, then one
                                // section per store with index 1 to mList.size(). Any role not in
                                // 1 through 5 adds no sections and triggers no refresh.
                                if (Integer.valueOf(mUserTable.getXbrole()) == 1 || Integer.valueOf(mUserTable.getXbrole()) == 2 || Integer.valueOf(mUserTable.getXbrole()) == 5) {
                                    String storeName = "管辖范围";
                                    int index = 0;
                                    mHelperGroup.addSection(storeName, new ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean>(), index);
                                    int size = mList.size();
                                    for (int i = 0; i < size; i++) {
                                        ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> mListStaff = new ArrayList<>();
                                        ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> storeStaff = new ArrayList<>();
                                        // A store with a null or empty userList gets only the
                                        // synthetic "全部员工" entry in its list.
                                        if (mList.get(i).userList != null && mList.get(i).userList.size() != 0) {
                                            storeStaff.clear();
                                            storeStaff.addAll(mList.get(i).userList);
                                        } else {
                                            storeStaff.clear();
                                        }
                                        int staffCount = storeStaff.size();
                                        // The synthetic first entry stands for the whole store:
                                        // its id is the store id and its xbrole field holds the
                                        // area name.
                                        JurisdictionLimitBean.JurisdictionLimitStaffBean bean = new JurisdictionLimitBean.JurisdictionLimitStaffBean("全部员工", 0);
                                        bean.setStaffStoreName(mList.get(i).getStoreName());
                                        bean.setId(mList.get(i).getStoreId());
                                        bean.setXbrole(mList.get(i).getAreaname());
                                        mListStaff.add(0, bean);
                                        for (int j = 0; j < staffCount; j++) {
                                            // Staff are numbered from 1, after the synthetic
                                            // entry. For example, three staff get indexes 1, 2 and
                                            // 3 and the store's list has four entries.
                                            storeStaff.get(j).setIndex(j + 1);
                                            mListStaff.add(storeStaff.get(j));
                                        }
                                        // storeName is reused for the store section's title,
                                        // replacing the header text set above.
                                        storeName = mList.get(i).getStoreName();
                                        int storeCode = mList.get(i).getStoreId();
                                        String areaName = mList.get(i).getAreaname();
                                        index++;
                                        mHelperGroup.addSection(storeName, storeCode, areaName, mListStaff, index, false);
                                    }
                                    mHelperGroup.notifyDataSetChanged();
                                }
                            }
                        } else if (baseBean != null && baseBean.getStatus() == 401) {
                            // On 401 the login screen opens and the message is shown, but this
                            // activity stays open.
                            LogUtils.getInstance().error("从JurisdictionSectionActivity的initView方法进入LoginActivity 401状态");
                            startActivity(new Intent(JurisdictionSectionActivity.this, LoginActivity.class));
                            ToastUtils.showToast(JurisdictionSectionActivity.this, baseBean.getMsg());
                        } else {
                            ToastUtils.showToast(JurisdictionSectionActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_jurisdiction_section;
    }

    @Override
    public void itemClicked() {
        // Posted with a null name, code and role and a type value of 0. Because the event is
        // sticky, a subscriber that registers after this activity finishes still receives it.
        EventBus.getDefault().postSticky(new JurisdictionSectionBus(null, null, null, 0, storeTypeCode, storeTypeName));
        finish();
    }

    @Override
    public void itemStaffClicked(String staffName, int staffCode, String staffXRole) {
        // Posts the tapped staff member's name, id and role with type value 1.
        EventBus.getDefault().postSticky(new JurisdictionSectionBus(staffName, staffCode, staffXRole, 1, storeTypeCode, storeTypeName));
        finish();
    }

    @Override
    public void itemStoreClicked(String storeName, int storeCode, String storeXbrole) {
        // Posts the tapped store's name and id, with the area name in the role slot, and type
        // value 2.
        EventBus.getDefault().postSticky(new JurisdictionSectionBus(storeName, storeCode, storeXbrole, 2, storeTypeCode, storeTypeName));
        finish();
    }
}
