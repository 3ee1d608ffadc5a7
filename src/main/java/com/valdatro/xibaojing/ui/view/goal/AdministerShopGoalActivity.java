/*
 * Shows goal figures for the stores the signed-in user oversees. initData takes a date from the
 * intent and the user from the local database, then asks the presenter for the store list and for
 * the goals of all stores. The presenter replies through responseShopList, which builds the store
 * picker with an "all stores" entry first, and through responseShopGoalList, which fills the team
 * summary and the per-store list. Picking a different store requests the goals again for that
 * store id. Tapping a row opens PersonnelGoalActivity. Every goal request shows a progress dialog,
 * which is closed by the response or by errorRequest.
 */
package com.valdatro.xibaojing.ui.view.goal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.goal.ShopGoalAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopEntity;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopGoalEntity;
import com.valdatro.xibaojing.ui.presenter.goal.AdministerShopGoalPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.goal.AdministerShopGoalImpl;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.viewinterface.goal.AdministerShopGoalView;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.widget.dialog.GoalAdministerDialog;
import com.valdatro.xibaojing.widget.textview.MediumTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 管辖门店目标
 */
public class AdministerShopGoalActivity extends BaseActivity implements View.OnClickListener, BaseAdapter.OnItemClickListener, AdministerShopGoalView {
    private TextView teamGoodsSaleAmount; //团队商品销售金额
    private TextView teamProjectSaleAmount; //团队项目销售额
    private TextView teamEmAdvanceAmount; //团队eM型预收
    private TextView teamSmAdvanceAmount; //团队sM型预收
    private TextView teamProjectDoAmount; //团队项目做单
    private TextView teamTraffic; //团队进门客流
    private ConstraintLayout teamGoalLayout; //团队目标layout
    private RelativeLayout openClick;
    private TextView mTitleTv;
    private ImageView mBackImageView;
    private TextView openTv;
    private ImageView openImage;
    private RecyclerView goalRv;
    /**
     * This list is replaced on each goal response. Row taps index into it, so it must match what
     * the adapter was last given.
     */
    List<AdministerShopGoalEntity.ListDTO> mDataList;
    private TextView teamEmAdvanceAmountTv;
    private TextView teamSmAdvanceAmountTv;
    private LinearLayout warningLayout;
    private LinearLayout selAdminister;
    private MediumTextView selJurisdictionText;
    private AdministerShopGoalPresenter mAdministerShopGoalPresenter;
    private GoalAdministerDialog mGoalAdministerDialog;
    private String currentDate;
    /**
     * An empty id means all stores. It matches the picker's first entry and the initial request in
     * initData.
     */
    private String mCurrentId = "";
    private UserTable mUserTable;
    /**
     * Tracks whether the team summary panel is expanded; settingTeamGoalLayout flips it on each
     * tap of openClick.
     */
    private boolean teamLayoutIsOpen = false;
    private ShopGoalAdapter mShopGoalAdapter;
    /**
     * The adapter calls this to show the warning bar only when it reports a goal with a warning.
     */
    private ShopGoalAdapter.HaveWarningGoalListener mHaveWarningGoalListener = isHaveWarning -> {
        warningLayout.setVisibility(isHaveWarning ? View.VISIBLE : View.GONE);
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_administer_shop_goal;
    }

    @Override
    protected void initView() {
        super.initView();
        setWhiteTheme();

        mTitleTv = findViewById(R.id.textHeadTitle);
        mTitleTv.setText("管辖门店目标");
        mBackImageView = findViewById(R.id.imageBack);
        mBackImageView.setOnClickListener(this);

        goalRv = findViewById(R.id.goalRv);
        mShopGoalAdapter = new ShopGoalAdapter(false, mHaveWarningGoalListener);
        goalRv.setAdapter(mShopGoalAdapter);
        mShopGoalAdapter.setOnItemClickListener(this);
        goalRv.setLayoutManager(new LinearLayoutManager(this));

        openClick = findViewById(R.id.relativeLayout);
        teamSmAdvanceAmountTv = findViewById(R.id.teamSmAdvanceAmountTv);
        teamSmAdvanceAmount = findViewById(R.id.teamSmAdvanceAmount);
        teamEmAdvanceAmountTv = findViewById(R.id.teamEmAdvanceAmountTv);
        teamEmAdvanceAmount = findViewById(R.id.teamEmAdvanceAmount);
        teamProjectSaleAmount = findViewById(R.id.projectSaleAmount);
        teamGoodsSaleAmount = findViewById(R.id.goodsSaleAmount);
        teamProjectDoAmount = findViewById(R.id.projectDoAmount);
        warningLayout = findViewById(R.id.warningLayout);
        selJurisdictionText = findViewById(R.id.selJurisdictionText);
        selJurisdictionText.setText("全部门店");
        teamTraffic = findViewById(R.id.traffic);
        openClick.setOnClickListener(this);
        teamGoalLayout = findViewById(R.id.teamGoalLayout);
        openTv = findViewById(R.id.openTv);
        openImage = findViewById(R.id.openImage);
        selAdminister = findViewById(R.id.selAdministerLayout);
        selAdminister.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        teamSmAdvanceAmountTv.setText(PlanHomeActivity.SM_NAME+"预收(元)");
        teamEmAdvanceAmountTv.setText(PlanHomeActivity.EM_NAME+"预收(元)");
        currentDate = getIntent().getStringExtra("currentDate");
        // The stored user must exist, because its token and id are needed for every request below.
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        mAdministerShopGoalPresenter = new AdministerShopGoalImpl(this, mUserTable.getToken());
        mAdministerShopGoalPresenter.getShopList(mUserTable.getId());
        // The intent's date is parsed with the pattern yyyy-MM-dd into a timestamp, which is sent
        // as a string.
        String currentDateLong = String.valueOf(DateTimeUtils.getTimeStamp(currentDate,"yyyy-MM-dd"));
        // An empty store id asks for all stores, matching the starting value of mCurrentId.
        mAdministerShopGoalPresenter.getShopGoalList(currentDateLong,mUserTable.getId(),"");
        // Only responseShopGoalList and errorRequest close this dialog. The store list reply does
        // not.
        startProgressDialog();
    }

    /**
     * data must be non-null, since isEmpty is called on it. Its entries are copied into a new list
     * so that inserting the "all stores" entry leaves the presenter's list unchanged. For example,
     * 3 stores give 4 picker entries, with "all stores" (id "") at index 0.
     */
    private void initDialog(List<AdministerShopEntity> data){
        List<AdministerShopEntity> goalAdministerData = new ArrayList<>();
        if (!data.isEmpty()){
            goalAdministerData.addAll(data);
        }
        AdministerShopEntity administerShopAllEntity = new AdministerShopEntity();
        administerShopAllEntity.setStoreId("");
        administerShopAllEntity.setStoreName("全部门店");
        goalAdministerData.add(0,administerShopAllEntity);

        mGoalAdministerDialog = new GoalAdministerDialog((List) goalAdministerData,"",this);
        mGoalAdministerDialog.setGoalAdministerSureListener((storeId, storeName) -> {
            // Confirming the store already shown does nothing, so there is no reload and no
            // progress dialog.
            if (!mCurrentId.equals(storeId)){
                mCurrentId = storeId;
                selJurisdictionText.setText(storeName);
                getGoalList();
            }
        });
    }

    private void getGoalList(){
        String currentDateLong = String.valueOf(DateTimeUtils.getTimeStamp(currentDate,"yyyy-MM-dd"));
        mAdministerShopGoalPresenter.getShopGoalList(currentDateLong,mUserTable.getId(),mCurrentId);
        startProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageBack:
                finish();
                break;
            case R.id.relativeLayout:
                settingTeamGoalLayout();
                break;
            case R.id.selAdministerLayout:
                // The picker exists only after the store list has arrived, so taps before then are
                // ignored.
                if (mGoalAdministerDialog != null){
                    mGoalAdministerDialog.showDialog();
                }
                break;
        }
    }

    /**
     * The arrow and label switch with the panel: closed shows "展开" and the up arrow, open shows
     * "收起" and the down arrow.
     */
    private void settingTeamGoalLayout(){
        if (teamLayoutIsOpen){
            teamGoalLayout.setVisibility(View.GONE);
            openImage.setImageDrawable(getDrawable(R.drawable.icon_arrow_white_up));
            openTv.setText("展开");
            teamLayoutIsOpen = false;
        }else {
            teamGoalLayout.setVisibility(View.VISIBLE);
            openImage.setImageDrawable(getDrawable(R.drawable.icon_arrow_white_down));
            openTv.setText("收起");
            teamLayoutIsOpen = true;
        }
    }

    @Override
    public boolean isAllowedToCaptureScreen() {
        return false;
    }

    @Override
    public void onClick(View view, int i) {
        Intent intent = new Intent(this,PersonnelGoalActivity.class);
        intent.putExtra("departId",mDataList.get(i).getDepartId());
        intent.putExtra("currentShopName",mDataList.get(i).getDepartName());
        intent.putExtra("currentDate",currentDate);
        if (mDataList.get(i).getIsAdviser().equals("y")){
            intent.putExtra("userId",mUserTable.getId());
            intent.putExtra("queryType",1);
        }else {
            intent.putExtra("queryType",2);
        }
        startActivity(intent);
    }

    @Override
    public void responseShopList(List<AdministerShopEntity> data) {
        initDialog(data);
    }

    @Override
    public void responseShopGoalList(AdministerShopGoalEntity data) {
        stopProgressDialog();
        // The group summary must be present, because each of the six fields is read from it
        // without a check.
        AdministerShopGoalEntity.GroupSummaryDTO summary = data.getGroupSummary();
        teamSmAdvanceAmount.setText(BigDecimalUtils.getMoneyText2(summary.getSmAdvanceAmount()));
        teamEmAdvanceAmount.setText(BigDecimalUtils.getMoneyText2(summary.getEmAdvanceAmount()));
        teamProjectSaleAmount.setText(BigDecimalUtils.getMoneyText2(summary.getProjectSaleAmount()));
        teamGoodsSaleAmount.setText(BigDecimalUtils.getMoneyText2(summary.getGoodsSaleAmount()));
        teamProjectDoAmount.setText(BigDecimalUtils.getMoneyText2(summary.getProjectdoAmount()));
        teamTraffic.setText(BigDecimalUtils.getCustomerText(summary.getTraffic()));

        mDataList = data.getList();
        mShopGoalAdapter.setData(mDataList);
    }

    @Override
    public void errorRequest() {
        // On failure only the dialog is closed. The figures and list from the last successful
        // response stay on screen.
        stopProgressDialog();
    }
}
