/*
 * Shows the helper screen: four entry tiles, each with a badge count, plus a range filter that
 * role-4 users never see. initView loads the local user record, builds the presenter, sets up the
 * floating filter view and then registers for sticky JurisdictionSectionBus events. Both
 * onMainEvent and onResume request badge counts with the shared filter fields mStaffId, mStoreId
 * and storeTypeCode, and the reply arrives in onGetAssistantGetRightTopSuperscript, which updates
 * the range label and the badges. The same filter fields become the extras for
 * AssistantPageActivity when a tile is tapped. The EventBus registration made in initView is
 * undone in onDestroy.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.dynamic.AssistantPageVpAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.eventbus.JurisdictionSectionBus;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantGetRightTopSuperscriptBean;
import com.valdatro.xibaojing.ui.presenter.dynamic.AssistantPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.dynamic.AssistantImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.viewinterface.dynamic.AssistantView;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.utils.UMEventUtils;
import com.valdatro.xibaojing.widget.suspendSlideView.JurisdictionLimitsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 助手页面
 */
public class AssistantActivity extends BaseActivity  implements View.OnClickListener ,AssistantView {

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;//TitleBar文字
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;//TitleBar返回键
    @BindView(R.id.tv_ac_assistant_suspend_limits_root)
    LinearLayout mJurisdictionRoot;
    @BindView(R.id.tv_ac_assistant_suspend_limits)
    TextView mJurisdictionName;//获取权限返回的名字
    @BindView(R.id.ll_ac_assistant_remind_customers_root)
    LinearLayout mRemindCustomersRoot;//提醒顾客（约客）
    @BindView(R.id.tv_ac_assistant_remind_customers_number)
    TextView mRemindCustomersNumber;//提醒顾客的数字
    @BindView(R.id.ll_ac_assistant_record_service_root)
    LinearLayout mRecordServiceRoot;//记录服务
    @BindView(R.id.ll_ac_assistant_record_service_number)
    TextView mRecordServiceNumber;//记录服务的人数
    @BindView(R.id.ll_ac_assistant_visiting_customers_root)
    LinearLayout mVisitingCustomersRoot;//回访顾客
    @BindView(R.id.ll_ac_assistant_visiting_customers_number)
    TextView mVisitingCustomersNumber;//回访顾客的人数
    @BindView(R.id.ll_ac_assistant_service_note_root)
    LinearLayout mLlAcAssistantServiceNoteRoot;//专享:服务记录
    @BindView(R.id.ll_ac_assistant_service_note_number)
    TextView mServiceNoteNumber;//服务记录的数字


    /**
     * Null means no single-store or single-staff filter; after any filter event at most one of the
     * two ids is non-null.
     */
    public AssistantPresenter mPresenter;
    public Integer mStoreId = null;
    public Integer mStaffId = null;
    /**
     * Range label text; after a filter event it reaches the screen only once a 200 badge reply
     * arrives.
     */
    public String mRange = "管辖范围";

    //筛选条件
    public String storeTypeCode;//行业

    /**
     * Parsed from the user's xbrole; role 4 hides the range filter and the service-note tile.
     */
    private int mRole;//当前用户角色
    private UserTable mUserTable;//用户属性本地数据库
    /**
     * Found by id in initView rather than bound by annotation; its visibility also gates
     * onMainEvent.
     */
    JurisdictionLimitsView mFloatAction;

    /**
     * 筛选部门、店铺、行业、时间后，拿到筛选内容
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(JurisdictionSectionBus bus) {
        // Filter events are dropped while the floating view is hidden, which is the role-4 case,
        // so those users always keep the unfiltered request.
        if (mFloatAction.getVisibility() == View.GONE) {
            return;
        }
        storeTypeCode = bus.storetypeCode;

        // Both names empty gives a blank label; otherwise they are joined with two spaces, e.g.
        // name "A" and jobOrAreaName "B" give "A  B". The final else branch overwrites this for
        // type 0.
        if (StringUtils.isEmpty(bus.name) && StringUtils.isEmpty(bus.jobOrAreaName)) {
            mRange = "";
        } else {
            mRange = bus.name + "  " + bus.jobOrAreaName;
        }
            // Type 1 keeps only the staff id and type 2 only the store id. Any other type clears
            // both and labels the range by industry name, e.g. storetypeName "X" gives "X管辖范围", or
            // plain "管辖范围" when the name is empty.
            if (bus.type == 1) {//0为所有店铺  1为单个员工  2为单个店铺
                mStaffId = bus.id;
                mStoreId = null;
            } else if (bus.type == 2) {
                mStoreId = bus.id;
                mStaffId = null;
            } else {
                if (StringUtils.isEmpty(bus.storetypeName)) {
                    mRange = "管辖范围";
                } else {
                    mRange = bus.storetypeName + "管辖范围";
                }
                mStoreId = null;
                mStaffId = null;
            }

        // Refetches the badges for the new filter. The label set above is shown only when this
        // reply has status 200.
        mPresenter.getAssistantGetRightTopSuperscript(mUserTable.getToken(), mStaffId, mStoreId,storeTypeCode);
    }


    @Override
    protected void initView() {
        mTitleName.setText("助手");
        mUserTable = UserTableDao.getInstance(this).getUserTable();
        // xbrole must be a numeric string; Integer.valueOf throws NumberFormatException otherwise.
        mRole = Integer.valueOf(mUserTable.getXbrole());
        mPresenter=new AssistantImpl(this);
        mJurisdictionName.setText(mRange);
        // This must be assigned before registration below, because a sticky event is delivered
        // during register and onMainEvent reads its visibility.
        mFloatAction= findViewById(R.id.jsl_ac_assistant_suspend_limits);
        mFloatAction.setActivity(this);
        initEvent();

        // Visibility is decided before registering, so a sticky event delivered at registration
        // already sees the hidden view for role 4.
        if (mRole == 4) {
            mFloatAction.setVisibility(View.GONE);
            mJurisdictionRoot.setVisibility(View.GONE);
        } else {
            mFloatAction.setVisibility(View.VISIBLE);
            mJurisdictionRoot.setVisibility(View.VISIBLE);
        }
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badges each time the screen returns to the foreground, using whatever
        // filter was last applied.
        mPresenter.getAssistantGetRightTopSuperscript(mUserTable.getToken(),mStaffId,mStoreId,storeTypeCode);

    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        mRemindCustomersRoot.setOnClickListener(this);
        mRecordServiceRoot.setOnClickListener(this);
        mVisitingCustomersRoot.setOnClickListener(this);
        mLlAcAssistantServiceNoteRoot.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A tap is ignored when isDoubleClick reports true, so one tile is not opened twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.ll_ac_assistant_remind_customers_root:
                // Only three of the four tiles log a UM event; the service-note tile logs none.
                startAssistantPageTypeActivity(AssistantPageVpAdapter.remindCustomerType);
                UMEventUtils.addComeInPageEvent("arrivalRemind_click", "workAssist", mContext);
                break;
            case R.id.ll_ac_assistant_record_service_root:
                startAssistantPageTypeActivity(AssistantPageVpAdapter.recordServiceType);
                UMEventUtils.addComeInPageEvent("serviceRecord_click", "workAssist", mContext);
                break;
            case R.id.ll_ac_assistant_visiting_customers_root:
                startAssistantPageTypeActivity(AssistantPageVpAdapter.visitingCustomerType);
                UMEventUtils.addComeInPageEvent("returnVisit_click", "workAssist", mContext);
                break;
            case R.id.ll_ac_assistant_service_note_root:
                startAssistantPageTypeActivity(AssistantPageVpAdapter.serviceNoteType);
                break;
        }
    }

    /**
     * Null ids are sent as empty strings and set ids as decimal text, e.g. mStaffId 12 becomes
     * "12". storeTypeCode stays null until a filter event has set it.
     */
    private void startAssistantPageTypeActivity(int type) {
        Intent intent = new Intent(AssistantActivity.this, AssistantPageActivity.class);
        intent.putExtra("assistantPageType", type);
        if (mStaffId == null) {
            intent.putExtra("assistantStaffId", "");
        } else {
            intent.putExtra("assistantStaffId", "" + mStaffId);
        }
        if (mStoreId == null) {
            intent.putExtra("assistantStoreId", "");
        } else {
            intent.putExtra("assistantStoreId", "" + mStoreId);
        }
        intent.putExtra("storeTypeCode",storeTypeCode);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onGetAssistantGetRightTopSuperscript(BaseBean<AssistantGetRightTopSuperscriptBean> baseBean) {
        // Status 200 refreshes the label and badges, 401 opens the login screen with the server
        // message, and any other status only shows the message.
        if (baseBean == null) {
            LogUtils.getInstance().error("AssistantActivity获取日报提醒-记录-回访-服务的徽标请求baseBean为空!!!");
        } else {
            if (baseBean.getStatus() == 200) {
                mJurisdictionName.setText(mRange);
                // The code relies on getData() being non-null whenever the status is 200.
                AssistantGetRightTopSuperscriptBean data = baseBean.getData();
                // Every badge follows the same rule: null or at most 0 hides it, 1 to 99 shows the
                // number, and above 99 shows "99+". For example 0 is hidden, 7 shows "7" and 150
                // shows "99+".
                if (data.remindCuntomer != null) {
                    if (data.remindCuntomer > 99) {
                        mRemindCustomersNumber.setVisibility(View.VISIBLE);
                        mRemindCustomersNumber.setText("99+");
                    } else if (data.remindCuntomer <= 0) {
                        mRemindCustomersNumber.setVisibility(View.GONE);
                    } else {
                        mRemindCustomersNumber.setVisibility(View.VISIBLE);
                        mRemindCustomersNumber.setText(data.remindCuntomer + "");
                    }
                } else {
                    mRemindCustomersNumber.setVisibility(View.GONE);
                }

                if (data.recordService != null) {
                    if (data.recordService > 99) {
                        mRecordServiceNumber.setVisibility(View.VISIBLE);
                        mRecordServiceNumber.setText("99+");
                    } else if (data.recordService <= 0) {
                        mRecordServiceNumber.setVisibility(View.GONE);
                    } else {
                        mRecordServiceNumber.setVisibility(View.VISIBLE);
                        mRecordServiceNumber.setText(data.recordService + "");
                    }
                } else {
                    mRecordServiceNumber.setVisibility(View.GONE);
                }

                if (data.visitCuntomer != null) {
                    if (data.visitCuntomer > 99) {
                        mVisitingCustomersNumber.setVisibility(View.VISIBLE);
                        mVisitingCustomersNumber.setText("99+");
                    } else if (data.visitCuntomer <= 0) {
                        mVisitingCustomersNumber.setVisibility(View.GONE);
                    } else {
                        mVisitingCustomersNumber.setVisibility(View.VISIBLE);
                        mVisitingCustomersNumber.setText(data.visitCuntomer + "");
                    }
                } else {
                    mVisitingCustomersNumber.setVisibility(View.GONE);
                }
                // Role 4 hides the whole service-note tile whatever its count, matching the filter
                // widgets hidden in initView.
                if (mRole == 4) {
                    mLlAcAssistantServiceNoteRoot.setVisibility(View.GONE);
                } else {
                    mLlAcAssistantServiceNoteRoot.setVisibility(View.VISIBLE);
                    //专享
                    if (data.serviceNote != null) {
                        if (data.serviceNote > 99) {
                            mServiceNoteNumber.setVisibility(View.VISIBLE);
                            mServiceNoteNumber.setText("99+");
                        } else if (data.serviceNote <= 0) {
                            mServiceNoteNumber.setVisibility(View.GONE);
                        } else {
                            mServiceNoteNumber.setVisibility(View.VISIBLE);
                            mServiceNoteNumber.setText(data.serviceNote + "");
                        }
                    } else {
                        mServiceNoteNumber.setVisibility(View.GONE);
                    }
                }
            } else if (baseBean.getStatus() == 401) {
                LogUtils.getInstance().error("从AssistantActivity的onGetAssistantGetRightTopSuperscript方法进入LoginActivity的401状态码");
                // This screen stays open under the login screen; it is not finished here.
                startActivity(new Intent(AssistantActivity.this, LoginActivity.class));
                ToastUtils.showToast(this, baseBean.getMsg());
            } else {
                ToastUtils.showToast(this, baseBean.getMsg());
            }
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_assistant;
    }
}
