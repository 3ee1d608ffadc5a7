/*
 * Shows the user's jurisdiction as expandable sections in a RecyclerView and reports the picked
 * entry back through a sticky EventBus event. A user whose role text is "3" gets the scope loaded
 * at once. Other users first fetch store types. When there is more than one type, the screen shows
 * one tab per type, led by an all-stores tab with an empty code, and selecting a tab reloads the
 * list. getData sends the token and the current storeTypeCode, then builds sections in a layout
 * set by the numeric role. The click callbacks post an event whose class follows the "type" extra,
 * then close the screen.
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
import com.valdatro.xibaojing.eventbus.JurisdictionSectionCustomerBus;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionOperatingBus;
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

/**
 * 运营的管辖范围
 */
public class JurisdictionSectionOperatingActivity extends BaseActivity implements JurisdictionItemClickListener {
  @BindView(R.id.recycler_view_jurisdiction_section)
  RecyclerView mRecyclerView;
  @BindView(R.id.iv_ac_jurisdiction_cross)
  ImageView mCross;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;

  /**
   * mList is refilled on each load, and the section-building code writes an index into its staff
   * beans.
   */
  public ArrayList<JurisdictionLimitBean> mList = new ArrayList<>();
  private UserTable mUserTable;
  /**
   * An empty code stands for every store type until a tab is picked, and storeTypeName stays null
   * until then. Both go out with every click event.
   */
  private String storeTypeCode = "";
  /**
   * Entries sit at the same positions as the tabs, so a tab's position indexes its store type
   * here.
   */
  private List<StoreTypeBean> storeTypeList = new ArrayList<>();

  /**
   * This value comes from the launching intent. A value of 1 posts JurisdictionSectionOperatingBus
   * and 2 posts JurisdictionSectionCustomerBus. Any other value, including the default 0, posts
   * nothing before finishing.
   */
  private int type = 0;
  private String storeTypeName;

  @Override
  protected int initContentView() {
    return R.layout.x_activity_jurisdiction_section;
  }

  @Override
  protected void initView() {
    mCross.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The user row supplies the token and role for every request. getXbrole is later parsed with
    // Integer.valueOf, so it must hold a number.
    mUserTable = UserTableDao.getInstance(JurisdictionSectionOperatingActivity.this).getUserTable();

    type = getIntent().getIntExtra("type", 0);
    // Role "3" skips the store type request and the tabs, and the list padding is cleared because
    // no tab strip is shown.
    if ("3".equals(mUserTable.getXbrole())) {
      tabLayout.setVisibility(View.GONE);
      mRecyclerView.setPadding(0, 0, 0, 0);
      getData();
    } else {
      RetrofitManager.getInstance()
        .createReturnManager(BaseApiServer.class)
        .put("token", mUserTable.getToken())
        .decryptJsonObject()
        .goJurisdictionStoreType("start/getStoreTypeList", RetrofitManager.sKey, RetrofitManager.phoneType)
        .compose(RetrofitManager.schedulersTransformer())
        .subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {
          @Override
          public void onNext(BaseBean<List<StoreTypeBean>> baseBean) {
            // An empty reply still loads the scope, unfiltered, because storeTypeCode is still
            // empty.
            if (baseBean == null) {
              getData();
              LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
              return;
            }
            if (baseBean.getStatus() == 200) {
              //数量大于一时展示tab,如果等于一的话不展示tab,只请求接口
              if (baseBean.getData() != null && baseBean.getData().size() > 1) {
                  // The synthetic first entry has an empty code, so tab 0 asks for all store
                  // types. For example, two types from the server give three tabs.
                  StoreTypeBean storeTypeBean = new StoreTypeBean();
                  storeTypeBean.setName("全部门店");
                  storeTypeBean.setStoreTypeCode("");
                  storeTypeList.add(storeTypeBean);
                  storeTypeList.addAll(baseBean.getData());
                  // Tabs are added in list order, which keeps each tab's position equal to its
                  // storeTypeList index. This branch does not call getData, so the list loads from
                  // onTabSelected.
                  for (int i = 0; i < storeTypeList.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab().setText(storeTypeList.get(i).getName()));
                  }
                  TabLayoutUtil.reflex(
                    tabLayout,
                    DisplayUtils.px2dip(tabLayout.getContext(), 180),
                    DisplayUtils.px2dip(tabLayout.getContext(), 45),
                    DisplayUtils.px2dip(tabLayout.getContext(), 50)
                  );
                  tabLayout.setVisibility(View.VISIBLE);
              } else {
                tabLayout.setVisibility(View.GONE);
                mRecyclerView.setPadding(0, 0, 0, 0);
                getData();
              }
            } else {
              // Any status other than 200 falls back to one unfiltered load and shows the server's
              // message.
              tabLayout.setVisibility(View.GONE);
              mRecyclerView.setPadding(0, 0, 0, 0);
              getData();
              showToast(baseBean.getMsg());
            }
          }
        });
    }

    // The listener is registered synchronously, so it is in place before the asynchronous store
    // type reply adds tabs.
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        LogUtils.getInstance().info("JurisdictionSectionActivity----------" + tab.getText().toString() + "===" + storeTypeList.get(tab.getPosition()).getStoreTypeCode());
        // For example, with types A and B from the server, tab 2 selects B's code, while tab 0
        // selects the empty code again.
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
    // Each call opens a progress dialog, and onNext closes it first, before any early return.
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
        public void onNext(BaseBean<List<JurisdictionLimitBean>> baseBean) {
          stopProgressDialog();
          if (baseBean == null) {
            LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
            return;
          }
          if (baseBean.getStatus() == 200) {
            if (baseBean.getData() == null) {
              LogUtils.getInstance().error("获取管辖范围的数据请求Data为空!!!");
              return;
            }
            // Clearing before adding makes a tab switch replace the list rather than append to it.
            mList.clear();
            mList.addAll(baseBean.getData());
            RecyclerView recyclerView = mRecyclerView;
            int partment = Integer.valueOf(mUserTable.getXbrole());
            // A fresh helper is built on every load and bound to the same RecyclerView. It gets
            // the numeric role and this activity as click listener, and the sections added below
            // appear after notifyDataSetChanged.
            JurisdictionExpandableLayoutHelper expandableLayoutHelper = new JurisdictionExpandableLayoutHelper(JurisdictionSectionOperatingActivity.this, recyclerView, partment, JurisdictionSectionOperatingActivity.this);
            // Roles 3 and 4 read only the first entry, and an empty data list adds no sections. The
            // area header is section 0 and each user follows as section 1..n. Every section gets
            // the same empty staff list.
            if (Integer.valueOf(mUserTable.getXbrole()) == 3 || Integer.valueOf(mUserTable.getXbrole()) == 4) {
              // every section shares this empty staff list
              ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> mStoreNameList = new ArrayList<>();
              if (!mList.isEmpty() && mList.get(0).userList != null && mList.get(0).userList.size() > 0) {
                // The cast requires userList to be an ArrayList at runtime.
                ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> mXbroleList = (ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean>) mList.get(0).userList;
                int xbroleLength = mXbroleList.size();
                expandableLayoutHelper.addSection("管辖范围", mList.get(0).getStoreId(), mList.get(0).getAreaname(), mStoreNameList, 0, true);
                for (int i = 0; i < xbroleLength; i++) {
                  // For example, two users give section 0 for the area and sections 1 and 2 for
                  // the users.
                  expandableLayoutHelper.addSection(mXbroleList.get(i).getUsername(), mXbroleList.get(i).getId(), mXbroleList.get(i).getXbrole(), mStoreNameList, i + 1, true);
                }
                expandableLayoutHelper.notifyDataSetChanged();
              }
            }
            // Roles 1, 2 and 5 get a header at position 0 and one section per store at position i
            // + 1, each with its own staff list. For example, two stores give sections 0, 1 and 2.
            // A role outside 1 to 5 adds no sections and never calls notifyDataSetChanged.
            if (Integer.valueOf(mUserTable.getXbrole()) == 1 || Integer.valueOf(mUserTable.getXbrole()) == 2 || Integer.valueOf(mUserTable.getXbrole()) == 5) {
              expandableLayoutHelper.addSection("管辖范围", new ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean>(), 0);
              int mStoreLength = mList.size();
              for (int i = 0; i < mStoreLength; i++) {
                ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> mStaffNameList = new ArrayList<>();
                ArrayList mXbroleList;
                if (mList.get(i).userList == null || mList.get(i).userList.size() == 0) {
                  mXbroleList = new ArrayList();
                } else {
                  mXbroleList = (ArrayList) mList.get(i).userList;
                }
                int xbroleLength = mXbroleList.size();
                // Each store's list opens with an all-staff entry that carries the store's name
                // and id, with the area name stored in its xbrole field.
                JurisdictionLimitBean.JurisdictionLimitStaffBean mAllStaffName = new JurisdictionLimitBean.JurisdictionLimitStaffBean("全部员工", 0);
                mAllStaffName.setStaffStoreName(mList.get(i).getStoreName());
                mAllStaffName.setId(mList.get(i).getStoreId());
                mAllStaffName.setXbrole(mList.get(i).getAreaname());
                mStaffNameList.add(0, mAllStaffName);
                // Real staff are indexed from 1, after the all-staff entry, and setIndex writes
                // into the beans held by mList. For example, a store with three users gives a list
                // of four, with the users indexed 1, 2 and 3.
                for (int j = 0; j < xbroleLength; j++) {
                  ((JurisdictionLimitBean.JurisdictionLimitStaffBean) mXbroleList.get(j)).setIndex(j + 1);
                  mStaffNameList.add((JurisdictionLimitBean.JurisdictionLimitStaffBean) mXbroleList.get(j));
                }
                expandableLayoutHelper.addSection(mList.get(i).getStoreName(), mList.get(i).getStoreId(), mList.get(i).getAreaname(), mStaffNameList, i + 1, false);
              }
              expandableLayoutHelper.notifyDataSetChanged();
            }
          } else if (baseBean != null && baseBean.getStatus() == 401) {
            LogUtils.getInstance().error("从JurisdictionSectionActivity的initView方法进入LoginActivity 401状态");
            startActivity(new Intent(JurisdictionSectionOperatingActivity.this, LoginActivity.class));
            ToastUtils.showToast(JurisdictionSectionOperatingActivity.this, baseBean.getMsg());
          } else {
            ToastUtils.showToast(JurisdictionSectionOperatingActivity.this, baseBean.getMsg());
          }
        }
      });
  }

  @Override
  public void itemClicked() {
    if (type == 1) {
      EventBus.getDefault().postSticky(new JurisdictionSectionOperatingBus(null, null, null, 0, storeTypeCode, storeTypeName));
    } else if (type == 2) {
      EventBus.getDefault().postSticky(new JurisdictionSectionCustomerBus(null, null, null, 0, storeTypeCode, storeTypeName));
    }
    finish();
  }

  @Override
  public void itemStaffClicked(String name, int id, String role) {
    if (type == 1) {
      EventBus.getDefault().postSticky(new JurisdictionSectionOperatingBus(name, id, role, 1, storeTypeCode, storeTypeName));
    } else if (type == 2) {
      EventBus.getDefault().postSticky(new JurisdictionSectionCustomerBus(name, id, role, 1, storeTypeCode, storeTypeName));
    }
    finish();
  }

  @Override
  public void itemStoreClicked(String name, int id, String role) {
    if (type == 1) {
      EventBus.getDefault().postSticky(new JurisdictionSectionOperatingBus(name, id, role, 2, storeTypeCode, storeTypeName));
    } else if (type == 2) {
      EventBus.getDefault().postSticky(new JurisdictionSectionCustomerBus(name, id, role, 2, storeTypeCode, storeTypeName));
    }
    finish();
  }
}
