/*
 * Shows the user's management scope as expandable sections and, when the whole scope, a store or a
 * staff member is clicked, opens the screen picked by the "type" extra. initView reads the extras
 * and the stored user. For role "3" it loads the scope at once. For other roles it first asks for
 * store types and shows them as tabs, and choosing a tab stores its code and calls getData again.
 * getData rebuilds mList and hands the sections to ManageScopeExpandableLayoutHelper. The helper
 * reports clicks through the three listener methods, which forward currentDate, flag and ids as
 * intent extras.
 */
package com.valdatro.xibaojing.ui.view.plan;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.ManageScopeExpandableLayoutHelper;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.listener.ManageScopeItemClickListener;
import com.valdatro.xibaojing.retrofit.BaseApiServer;
import com.valdatro.xibaojing.retrofit.BaseSubscriber;
import com.valdatro.xibaojing.retrofit.RetrofitManager;
import com.valdatro.xibaojing.ui.model.dynamic.JurisdictionLimitBean;
import com.valdatro.xibaojing.ui.model.dynamic.StoreTypeBean;
import com.valdatro.xibaojing.ui.view.extra.BodyConstitutionCenterActivity;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.intelligent.IntelligentCustomerListActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.AdvanceCollectActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.CheckCustomerActivity;
import com.valdatro.xibaojing.ui.view.plan.consume.CheckPersonnelActivity;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.TabLayoutUtil;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择管辖范围 Activity.
 */
public class SelectManageScopeActivity extends BaseActivity
        implements ManageScopeItemClickListener {

  /**
   * Values of the "type" extra. Any other value, including the default 0, makes all three click
   * handlers start nothing, while getData's header check treats it like
   * JUMP_TYPE_CHECK_PLAN_PROCESS.
   */
  public static final int JUMP_TYPE_SET_PLAN = 3;
  public static final int JUMP_TYPE_DAILY_AIMING = 4;
  public static final int JUMP_TYPE_CHECK_PLAN = 5;
  public static final int JUMP_TYPE_CHECK_PLAN_PROCESS = 6;
  public static final int JUMP_TYPE_INTELLIGENT_COACH = 7;
  public static final int JUMP_TYPE_BODY_CONSTITUTION_CENTER = 8;//体质检测


  @BindView(R.id.recycler_view_jurisdiction_section)
  RecyclerView mRecyclerView;

  @BindView(R.id.iv_ac_jurisdiction_cross)
  ImageView mCross;
  /**
   * The logged-in user, read once in initView. Its token goes with both requests and its xbrole
   * picks the section layout, so it must be set before getData runs.
   */
  private UserTable mUserTable;

  /**
   * Holds the last successful scope response. It is cleared and refilled on each one and read by
   * index when sections are built.
   */
  public ArrayList<JurisdictionLimitBean> mList = new ArrayList<>();

  /**
   * Sent as the filter by getData. It stays empty until a tab is chosen, and empty is also the
   * code of the added all-stores tab.
   */
  private String storeTypeCode = "";

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  /**
   * Kept parallel to the tabs: position i in this list is tab position i, which onTabSelected
   * relies on to find the code.
   */
  private List<StoreTypeBean> storeTypeList = new ArrayList<>();

  /**
   * From the "type" extra, 0 when absent.
   */
  private int type = 0;
  private String currentDate;
  /**
   * From the "dataType" extra, -1 when absent, and forwarded under the "flag" key.
   */
  private int flag;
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
    // Read before any request, because both requests need the token.
    mUserTable = UserTableDao.getInstance(this).getUserTable();
    type = getIntent().getIntExtra("type", 0);
    currentDate = getIntent().getStringExtra("currentDate");
    flag = getIntent().getIntExtra("dataType", -1);

    // Role "3" skips the store-type request. The tabs are hidden, the recycler padding is zeroed,
    // and the scope loads unfiltered with the empty code.
    if (("3").equals(mUserTable.getXbrole())) {
      tabLayout.setVisibility(View.GONE);
      mRecyclerView.setPadding(0, 0, 0, 0);
      getData();
    } else {
      RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
          .put("token", mUserTable.getToken())
          .decryptJsonObject()
          .goJurisdictionStoreType("start/getStoreTypeList", RetrofitManager.sKey,
              RetrofitManager.phoneType)
          .compose(RetrofitManager.schedulersTransformer())
          .subscribe(new BaseSubscriber<BaseBean<List<StoreTypeBean>>>() {

            @Override
            public void onNext(BaseBean<List<StoreTypeBean>> baseBean) {
              // A null body still loads the unfiltered scope, so the list is not left empty.
              if (baseBean == null) {
                getData();
                LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
                return;
              }
              if (baseBean.getStatus() == 200) {
                // Tabs are shown only for two or more store types. For example, three types from
                // the server give four tabs, the first being the added all-stores entry with an
                // empty code. With one type or none, the list loads unfiltered instead.
                if (baseBean.getData() != null && baseBean.getData().size() > 1) {
                  StoreTypeBean storeTypeBean = new StoreTypeBean();
                  storeTypeBean.setName("全部门店");
                  storeTypeBean.setStoreTypeCode("");
                  storeTypeList.add(storeTypeBean);
                  // The all-stores entry is added first so that tab positions and list indexes
                  // stay aligned.
                  storeTypeList.addAll(baseBean.getData());
                  for (int i = 0; i < storeTypeList.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab().setText(storeTypeList.get(i).getName()));
                  }
                  // The sizes are given in px and converted to dp before TabLayoutUtil adjusts the
                  // layout.
                  TabLayoutUtil.reflex(tabLayout, DisplayUtils.px2dip(tabLayout.getContext(), 180.0F),
                      DisplayUtils.px2dip(tabLayout.getContext(), 45.0F),
                      DisplayUtils.px2dip(tabLayout.getContext(), 50.0F));
                  // This path does not call getData itself; loading comes from onTabSelected when
                  // a tab is selected.
                  tabLayout.setVisibility(View.VISIBLE);
                } else {
                  tabLayout.setVisibility(View.GONE);
                  mRecyclerView.setPadding(0, 0, 0, 0);
                  getData();
                }
              } else {
                // A non-200 status falls back to the unfiltered list and shows the server message.
                tabLayout.setVisibility(View.GONE);
                mRecyclerView.setPadding(0, 0, 0, 0);
                getData();
                showToast(baseBean.getMsg());
              }
            }
          });
    }
    //添加tab切换动作，执行切换功能
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        LogUtils.getInstance()
            .info("JurisdictionSectionActivity----------" + tab.getText().toString() + "===" +
                storeTypeList.get(tab.getPosition()).getStoreTypeCode());
        // The tab position indexes storeTypeList directly, so picking the all-stores tab sets the
        // code back to empty before the reload.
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
   * Reloads the scope for the current storeTypeCode and rebuilds every section. The progress
   * dialog is closed in onNext or onError.
   */
  private void getData() {
    startProgressDialog();
    // storeTypeCode is read when the call is built, so a tab switch must set it before calling
    // this.
    RetrofitManager.getInstance().createReturnManager(BaseApiServer.class)
        .put("token", mUserTable.getToken())
        .put("storeTypeCode", storeTypeCode)
        .decryptJsonObject()
        .goJurisdictionLimit("start/manageScope", RetrofitManager.sKey,
            RetrofitManager.phoneType)
        .compose(RetrofitManager.schedulersTransformer())
        .subscribe(new BaseSubscriber<BaseBean<List<JurisdictionLimitBean>>>() {
          @Override
          public void onError(Throwable e) {
            stopProgressDialog();
            // The dialog is stopped before the error is handed to BaseSubscriber.
            super.onError(e);
          }

          @Override
          public void onNext(BaseBean<List<JurisdictionLimitBean>> baseBean) {
            stopProgressDialog();
            // A null body or null data leaves mList and the current sections untouched.
            if (baseBean == null) {
              LogUtils.getInstance().error("获取管辖范围的数据请求baseBean为空!!!");
              return;
            }
            if (baseBean.getStatus() == 200) {
              if (baseBean.getData() == null) {
                LogUtils.getInstance().error("获取管辖范围的数据请求Data为空!!!");
                return;
              }
              // The list is replaced rather than appended, so a tab switch does not mix stores of
              // different types in mList.
              mList.clear();
              mList.addAll(baseBean.getData());
              // A new helper is made for each successful response. It gets the role as an int and
              // this activity as the click listener.
              ManageScopeExpandableLayoutHelper manageScopeExpandableLayoutHelper =
                  new ManageScopeExpandableLayoutHelper(SelectManageScopeActivity.this, mRecyclerView,
                      Integer.valueOf(mUserTable.getXbrole()), SelectManageScopeActivity.this);

              // For roles 3 and 4, only the first entry's userList is used. Each staff member
              // becomes a childless section numbered from 1 that carries the staff id. The index-0
              // header is added only when type is none of the five excluded values. For example,
              // type 6 with two staff gives sections 0, 1 and 2, while type 3 gives only 1 and 2.
              if (Integer.valueOf(mUserTable.getXbrole()) == 3 ||
                  Integer.valueOf(mUserTable.getXbrole()) == 4) {
                ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> staffList =
                    new ArrayList<>();
                ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> storeStaff =
                    new ArrayList<>();
                // An empty list or a null userList builds no sections and skips
                // notifyDataSetChanged.
                if (!mList.isEmpty() && mList.get(0).userList != null) {
                  storeStaff = (ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean>) mList.get(0).userList;
                  int staffCount = storeStaff.size();
                  if (type != JUMP_TYPE_SET_PLAN && type != JUMP_TYPE_CHECK_PLAN
                      && type != JUMP_TYPE_INTELLIGENT_COACH && type != JUMP_TYPE_DAILY_AIMING
                      && type != JUMP_TYPE_BODY_CONSTITUTION_CENTER) {
                    String title = "管辖范围";
                    // The header takes the first entry's store id and areaname, with -1 where
                    // staff sections pass a staff id.
                    manageScopeExpandableLayoutHelper.addSection(title,
                        mList.get(0).getStoreId(), mList.get(0).getAreaname(),
                        staffList, 0, true, -1);
                  }
                  for (int i = 0; i < staffCount; i++) {
                    String name = storeStaff.get(i).getUsername();
                    int departId = storeStaff.get(i).getDepartmentId();
                    String role = storeStaff.get(i).getXbrole();
                    manageScopeExpandableLayoutHelper.addSection(name, departId, role, staffList,
                        i + 1, true, storeStaff.get(i).getId());
                  }
                  manageScopeExpandableLayoutHelper.notifyDataSetChanged();
                }
              }
              //门店
              if (Integer.valueOf(mUserTable.getXbrole()) == 1
                  || Integer.valueOf(mUserTable.getXbrole()) == 2 || Integer.valueOf(
                  mUserTable.getXbrole()) == 5) {
                ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> staffList =
                    new ArrayList<>();

                if (type != JUMP_TYPE_SET_PLAN && type != JUMP_TYPE_CHECK_PLAN
                    && type != JUMP_TYPE_INTELLIGENT_COACH && type != JUMP_TYPE_DAILY_AIMING
                    && type != JUMP_TYPE_BODY_CONSTITUTION_CENTER) {
                  String title = "管辖范围";
                  manageScopeExpandableLayoutHelper.addSection(title, staffList, 0);
                }
                int size = mList.size();
                for (int j = 0; j < size; j++) {
                  ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> storeChildren = new ArrayList<>();
                  ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean> storeStaff =
                      new ArrayList<>();
                  // A store with no staff still gets a section, holding only the all-staff row.
                  if (mList.get(j).userList == null || mList.get(j).userList.size() == 0) {
                    storeStaff = new ArrayList<>();
                  } else {
                    storeStaff = (ArrayList<JurisdictionLimitBean.JurisdictionLimitStaffBean>) mList.get(j).userList;
                  }
                  int staffCount = storeStaff.size();
                  // This row is placed ahead of the real staff and carries the store's name and
                  // id, with the areaname in its xbrole field. For example, a store with three
                  // staff gets the children all-staff, staff 1, staff 2 and staff 3.
                  JurisdictionLimitBean.JurisdictionLimitStaffBean jurisdictionLimitStaffBean =
                      new JurisdictionLimitBean.JurisdictionLimitStaffBean("全部员工", 0);
                  jurisdictionLimitStaffBean.setStaffStoreName(mList.get(j).getStoreName());
                  jurisdictionLimitStaffBean.setId(mList.get(j).getStoreId());
                  jurisdictionLimitStaffBean.setXbrole(mList.get(j).getAreaname());
                  storeChildren.add(0, jurisdictionLimitStaffBean);
                  for (int k = 0; k < staffCount; k++) {
                    // setIndex writes into the beans held in mList, so each rebuild renumbers them
                    // from 1.
                    storeStaff.get(k).setIndex(k + 1);
                    storeChildren.add(storeStaff.get(k));
                  }
                  String storeName = mList.get(j).getStoreName();
                  int storeId = mList.get(j).getStoreId();
                  manageScopeExpandableLayoutHelper.addSection(storeName, storeId,
                      mList.get(j).getAreaname(), storeChildren, j + 1, false,
                      mList.get(j).getId());
                }
                manageScopeExpandableLayoutHelper.notifyDataSetChanged();
              }
            } else {
              // A 401 opens LoginActivity on top of this screen, which is not finished, and shows
              // the server message. Any other status only shows the message.
              if (baseBean != null && baseBean.getStatus() == 401) {
                LogUtils.getInstance()
                    .error("从JurisdictionSectionActivity的initView方法进入LoginActivity 401状态");
                startActivity(new Intent(SelectManageScopeActivity.this, LoginActivity.class));
                ToastUtils.showToast(SelectManageScopeActivity.this,
                    baseBean.getMsg());
              } else {
                ToastUtils.showToast(SelectManageScopeActivity.this,
                    baseBean.getMsg());
              }
            }
          }
        });
  }

  @Override
  public void itemClicked() {
    // Handles a click on the whole-scope header. No user or store id is sent, only the date or the
    // flag.
    if (type == JUMP_TYPE_SET_PLAN) {//制定计划
      startActivity(new Intent(SelectManageScopeActivity.this, SelectPlanCustomerActivity.class)
          .putExtra("currentDate", currentDate));

    } else if (type == JUMP_TYPE_DAILY_AIMING) {//每日共进
      startActivity(new Intent(SelectManageScopeActivity.this, PlanDailyAimingActivity.class)
          .putExtra("currentDate", currentDate));
      // 技能运营数据埋点：从计划进入每日共进（管辖范围共进跳过来的）
      UMEventUtils.addComeInPageEvent("dailyBenchmarking_click", "actionPlan", mContext);

    } else if (type == JUMP_TYPE_CHECK_PLAN) {//跳转检查计划
      startActivity(new Intent(SelectManageScopeActivity.this, CheckPersonnelActivity.class)
          .putExtra("currentDate", currentDate));
    } else if (type == JUMP_TYPE_CHECK_PLAN_PROCESS) {
      // Header and store clicks send dataType 0, while staff clicks send 1.
      startActivity(new Intent(SelectManageScopeActivity.this, AdvanceCollectActivity.class)
          .putExtra("flag", flag).putExtra("dataType", 0).putExtra("currentDate", currentDate));
    } else if (type == JUMP_TYPE_INTELLIGENT_COACH) {//智能教练
      // flag is sent as an int to AdvanceCollectActivity but as a String here and to the
      // body-constitution screen, so -1 becomes "-1".
      startActivity(new Intent(SelectManageScopeActivity.this, IntelligentCustomerListActivity.class)
          .putExtra("flag", flag + ""));
    } else if (type == JUMP_TYPE_BODY_CONSTITUTION_CENTER) {//体质检测
      startActivity(new Intent(SelectManageScopeActivity.this, BodyConstitutionCenterActivity.class).putExtra("flag", flag + ""));
    }
  }


  @Override
  public void itemStaffClicked(String userName, int userId, String xbrole, int departId) {
    // Ids are converted to Strings before sending, so userId 12 travels as "12".
    if (type == JUMP_TYPE_SET_PLAN) {
      startActivity(new Intent(SelectManageScopeActivity.this, SelectPlanCustomerActivity.class)
          .putExtra("userId", userId + "").putExtra("userName", userName)
          .putExtra("departId", departId + "").putExtra("currentDate", currentDate));
    } else if (type == JUMP_TYPE_DAILY_AIMING) {
      startActivity(new Intent(SelectManageScopeActivity.this, PlanDailyAimingActivity.class)
          .putExtra("userId", userId + "").putExtra("userName", userName)
          .putExtra("departId", departId + "").putExtra("currentDate", currentDate));
      // 技能运营数据埋点：从计划进入每日共进（管辖范围共进跳过来的）
      UMEventUtils.addComeInPageEvent("dailyBenchmarking_click", "actionPlan", mContext);

    } else if (type == JUMP_TYPE_CHECK_PLAN) {
      startActivity(new Intent(SelectManageScopeActivity.this, CheckCustomerActivity.class)
          .putExtra("userId", userId + "").putExtra("userName", userName)
          .putExtra("departId", departId + "").putExtra("currentDate", currentDate));
    } else if (type == JUMP_TYPE_CHECK_PLAN_PROCESS) {
      // This is the only branch that sends dataType 1, together with both userId and departId.
      startActivity(new Intent(SelectManageScopeActivity.this, AdvanceCollectActivity.class)
          .putExtra("userId", userId + "").putExtra("departId", departId + "")
          .putExtra("flag", flag).putExtra("dataType", 1).putExtra("currentDate", currentDate));
    } else if (type == JUMP_TYPE_INTELLIGENT_COACH) {
      startActivity(new Intent(SelectManageScopeActivity.this, IntelligentCustomerListActivity.class)
          .putExtra("flag", flag + "").putExtra("userId", userId + "").putExtra("departId", departId + ""));
    } else if (type == JUMP_TYPE_BODY_CONSTITUTION_CENTER) {
      startActivity(new Intent(SelectManageScopeActivity.this, BodyConstitutionCenterActivity.class)
          .putExtra("userId", userId + "").putExtra("departId", departId + ""));
    }
  }

  /**
   * The store id travels under the "departId" key. storeName is forwarded only for the check-plan
   * screen.
   */
  @Override
  public void itemStoreClicked(String storeName, int storeId, String
      xbrole) {
    if (type == JUMP_TYPE_SET_PLAN) {//制定计划
      startActivity(new Intent(SelectManageScopeActivity.this, SelectPlanCustomerActivity.class)
          .putExtra("departId", storeId + "")
          .putExtra("currentDate", currentDate));
    } else if (type == JUMP_TYPE_DAILY_AIMING) {//每日共进
      startActivity(new Intent(SelectManageScopeActivity.this, PlanDailyAimingActivity.class)
          .putExtra("departId", storeId + "")
          .putExtra("currentDate", currentDate));
      // 技能运营数据埋点：从计划进入每日共进（管辖范围共进跳过来的）
      UMEventUtils.addComeInPageEvent("dailyBenchmarking_click", "actionPlan", mContext);

    } else if (type == JUMP_TYPE_CHECK_PLAN) {//跳转检查计划
      startActivity(new Intent(SelectManageScopeActivity.this, CheckPersonnelActivity.class)
          .putExtra("currentDate", currentDate).putExtra("departId", storeId + "")
          .putExtra("departName", storeName));
    } else if (type == JUMP_TYPE_CHECK_PLAN_PROCESS) {
      // Unlike the staff branch, no userId is sent and dataType is 0.
      startActivity(new Intent(SelectManageScopeActivity.this, AdvanceCollectActivity.class)
          .putExtra("flag", flag).putExtra("currentDate", currentDate)
          .putExtra("departId", storeId + "").putExtra("dataType", 0));

    } else if (type == JUMP_TYPE_INTELLIGENT_COACH) {//智能教练
      startActivity(new Intent(SelectManageScopeActivity.this, IntelligentCustomerListActivity.class)
          .putExtra("flag", flag + "").putExtra("departId", storeId + ""));
    } else if (type == JUMP_TYPE_BODY_CONSTITUTION_CENTER) {//体质检测
      // Only departId is sent. Unlike the coach branch, flag is not forwarded here.
      startActivity(new Intent(SelectManageScopeActivity.this, BodyConstitutionCenterActivity.class).putExtra("departId", storeId + ""));
    }
  }
}
