/*
 * Shows one month's goal figures for a department or for one person's team, in one of two modes
 * picked by the queryType extra. initData reads the extras, creates the presenter and requests the
 * list; responseGoalList or errorGoal then fill the summary and list or show the empty view. In
 * mode 1 a shop list is also fetched to build the picker dialog, and choosing a different shop
 * changes mDepartId and requests the list again. In mode 2 the loaded list builds a person picker
 * whose first entry means the whole team, and choosing from it filters the loaded list in place
 * without a new request. Tapping a row in mode 1 opens this activity again in mode 2 for that
 * person; in mode 2, when editing is allowed, it opens SettingGoalActivity, and a result code of 1
 * reloads the list.
 */
package com.valdatro.xibaojing.ui.view.goal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.goal.PersonnelGoalAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopEntity;
import com.valdatro.xibaojing.ui.model.goal.PersonnelGoalEntity;
import com.valdatro.xibaojing.ui.presenter.goal.PersonnelGoalPresenter;
import com.valdatro.xibaojing.ui.presenterimpl.goal.PersonnelGoalPresenterImpl;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.viewinterface.goal.PersonnelGoalView;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.UserManager;
import com.valdatro.xibaojing.widget.dialog.GoalAdministerDialog;
import com.valdatro.xibaojing.widget.textview.MediumTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 管辖员工目标设定
 */
public class PersonnelGoalActivity extends BaseActivity implements View.OnClickListener, PersonnelGoalView, BaseAdapter.OnItemClickListener {

    private ImageView mBackImageView;
    private TextView mTitleTv;
    private RecyclerView goalRv;
    private PersonnelGoalAdapter mPersonnelGoalAdapter;
    private RelativeLayout openClick;
    private ConstraintLayout teamGoalLayout;
    private String currentDate;
    private TextView openTv;
    private ImageView openImage;
    private UserTable mUserTable;
    private PersonnelGoalPresenter mPersonnelGoalPresenter;
    private MediumTextView selJurisdictionText;
    private LinearLayout selAdministerLayout;
    private GoalAdministerDialog mGoalAdministerDialog;
    /**
     * Last list returned by the presenter. It is kept whole so person filtering can run again
     * without a new request.
     */
    private List<PersonnelGoalEntity.ListDTO> mDataList;
    /**
     * Always the exact list the adapter shows, so onClick(View, int) can map a row position to its
     * entry.
     */
    private List<PersonnelGoalEntity.ListDTO> mSelDataList;//被选中的列表
    /**
     * Label of the whole-team entry at the top of the person picker. In mode 1 it keeps this
     * default value.
     */
    private String selTitleName = "团队目标";
    private LinearLayout noDataView;
    private TextView noDataTv;
    private LinearLayout bottomLayout;
    private String mShopName = "";//门店名字
    private String mPersonnelName = "";//人员名字
    private String mPersonnelId = "";//人员id
    /**
     * An empty value means the whole team is shown. Otherwise it holds the userId of the one
     * person being shown.
     */
    private String mCurrentPersonnelId = "";//被选择人员id
    private String mDepartId = "";//部门id
    /**
     * 1 is the shop mode and 2 is the personnel mode. The value drives the empty view, the row
     * clicks and whether a person picker is built.
     */
    private int queryType = 2;//查询类型
    private boolean isAllowedEdit = false;//是否可以修改目标

    private TextView teamSmAdvanceAmountTv;
    private TextView teamSmAdvanceAmount;
    private TextView teamEmAdvanceAmountTv;
    private TextView teamEmAdvanceAmount;
    private TextView teamProjectSaleAmount;
    private TextView teamGoodsSaleAmount;
    private TextView teamProjectDoAmount;
    private TextView teamTraffic;
    private TextView goLookBtn;

    private ActivityResultLauncher mActivityResultLauncher;

    @Override
    protected void initView() {
        // The views and adapter created below are used by initData, so they must exist before it
        // runs.
        super.initView();
        setWhiteTheme();
        mBackImageView = findViewById(R.id.imageBack);
        mBackImageView.setOnClickListener(this);
        mTitleTv = findViewById(R.id.textHeadTitle);
        mTitleTv.setText("管辖员工目标设定");
        goalRv = findViewById(R.id.goalRv);
        mPersonnelGoalAdapter = new PersonnelGoalAdapter(false, PersonnelGoalActivity.this);
        goalRv.setAdapter(mPersonnelGoalAdapter);
        goalRv.setLayoutManager(new LinearLayoutManager(PersonnelGoalActivity.this));
        openClick = findViewById(R.id.relativeLayout);
        openClick.setOnClickListener(this);
        teamGoalLayout = findViewById(R.id.teamGoalLayout);
        openTv = findViewById(R.id.openTv);
        openImage = findViewById(R.id.openImage);
        selJurisdictionText = findViewById(R.id.selJurisdictionText);
        goLookBtn = findViewById(R.id.goLookBtn);
        goLookBtn.setOnClickListener(this);
        // No case in onClick matches this view's id, so a click here runs no branch.
        goalRv.setOnClickListener(this);
        selAdministerLayout = findViewById(R.id.selAdministerLayout);
        selAdministerLayout.setOnClickListener(this);
        noDataView = findViewById(R.id.noDataView);
        bottomLayout = findViewById(R.id.bottomLayout);
        noDataTv = findViewById(R.id.noDataTv);

        teamSmAdvanceAmountTv = findViewById(R.id.teamSmAdvanceAmountTv);
        teamSmAdvanceAmount = findViewById(R.id.teamSmAdvanceAmount);
        teamEmAdvanceAmountTv = findViewById(R.id.teamEmAdvanceAmountTv);
        teamEmAdvanceAmount = findViewById(R.id.teamEmAdvanceAmount);
        teamProjectSaleAmount = findViewById(R.id.projectSaleAmount);
        teamGoodsSaleAmount = findViewById(R.id.goodsSaleAmount);
        teamProjectDoAmount = findViewById(R.id.projectDoAmount);
        teamTraffic = findViewById(R.id.traffic);


    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        currentDate = intent.getStringExtra("currentDate");
        mDepartId = intent.getStringExtra("departId");//部门id
        // If the extra is missing, the mode falls back to 2, the personnel mode.
        queryType = intent.getIntExtra("queryType", 2);//查询类型
        mPersonnelGoalAdapter.setQueryType(queryType);
        mPersonnelId = intent.getStringExtra("userId");
        if (queryType == 1) {//传过来的是门店
            mShopName = intent.getStringExtra("currentShopName");//当前门店名字
            selJurisdictionText.setText(mShopName);
        } else {//传过来的是人员
            mPersonnelName = intent.getStringExtra("currentPersonnelName");//当前人员名字
            // An empty or missing name gives the generic team title instead of a name followed by
            // the team suffix.
            if (TextUtils.isEmpty(mPersonnelName)) {
                selJurisdictionText.setText("团队目标");
            } else {
                selJurisdictionText.setText(mPersonnelName + "顾问团队目标");
            }
            // Stored so the whole-team entry in the person picker carries the same text as the
            // header.
            selTitleName = selJurisdictionText.getText().toString();
        }
        teamSmAdvanceAmountTv.setText(PlanHomeActivity.SM_NAME + "预收(元)");
        teamEmAdvanceAmountTv.setText(PlanHomeActivity.EM_NAME + "预收(元)");
        // The stored user's token authenticates the presenter, and the user's id is used for the
        // shop query.
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        mPersonnelGoalPresenter = new PersonnelGoalPresenterImpl(PersonnelGoalActivity.this, mUserTable.getToken());
        // Only mode 1 asks for shops. Until that reply arrives mGoalAdministerDialog stays null,
        // which is why onClick checks it first.
        if (queryType == 1) {
            mPersonnelGoalPresenter.getShopList(mUserTable.getId());
        }
        // The edit permission is worked out from the viewed month. The adapter and the row-click
        // handler both respect it.
        isAllowedEdit = UserManager.getInstance(mUserTable).isAllowedToAddPlan(currentDate);//编辑时间有规定
        mPersonnelGoalAdapter.setEnableEdit(isAllowedEdit);
        mPersonnelGoalAdapter.setOnItemClickListener(this);
        getGoalList();
    }

    private boolean teamLayoutIsOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher must be registered in onCreate, before the activity starts. Code 1 is the
        // value SettingGoalActivity passes to setResult after a successful save.
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            LogUtils.getInstance().info("页面返回result：" + result.getResultCode() + "resultData:" + result.getData());
            if (result.getResultCode() == 1) {//填写完成返回
                getGoalList();
            }
        });
    }

    /**
     * 获取团队目标列表
     */
    private void getGoalList() {
        // currentDate is parsed with the pattern "yyyy-MM-dd", so an extra in any other format
        // would give a different timestamp.
        String timeStamp = String.valueOf(DateTimeUtils.getTimeStamp(currentDate, "yyyy-MM-dd"));
        mPersonnelGoalPresenter.getPersonnelGoalList(timeStamp, mPersonnelId, mDepartId, queryType);
        // The progress dialog is stopped by responseGoalList or by errorGoal.
        startProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.relativeLayout:
                settingTeamGoalLayout();
                break;
            case R.id.selAdministerLayout://管辖选择
                if (mGoalAdministerDialog != null) {
                    mGoalAdministerDialog.showDialog();
                }
                break;
            // This button is shown only in mode 1's empty state. It opens a new mode-2 instance
            // with an empty userId and name, for the current mDepartId.
            case R.id.goLookBtn://查看员工数据
                Intent intent = new Intent(PersonnelGoalActivity.this, PersonnelGoalActivity.class);
                intent.putExtra("departId", mDepartId);
                intent.putExtra("currentDate", currentDate);
                intent.putExtra("userId", "");
                intent.putExtra("currentPersonnelName", "");
                intent.putExtra("queryType", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * 门店选择弹窗
     *
     * @param data
     */
    private void initDialog(List<AdministerShopEntity> data) {
        // The shops are copied, so the dialog does not hold the presenter's list.
        List<AdministerShopEntity> dataList = new ArrayList<>();
        if (!data.isEmpty()) {
            dataList.addAll(data);
        }
        // The current mDepartId is passed so the dialog can mark it as the current choice.
        mGoalAdministerDialog = new GoalAdministerDialog((List) dataList, mDepartId, PersonnelGoalActivity.this);
        mGoalAdministerDialog.setGoalAdministerSureListener((id, name) -> {
            // Picking the shop already shown does nothing. A new one updates the label and loads
            // its goals.
            if (!mDepartId.equals(id)) {
                mDepartId = id;
                selJurisdictionText.setText(name);
                getGoalList();
            }
        });
    }

    /**
     * 团队目标展开跟收起设定
     */
    private void settingTeamGoalLayout() {
        // teamLayoutIsOpen starts as false, so the first tap shows the team summary and the second
        // tap hides it.
        if (teamLayoutIsOpen) {//展开状态，不展开
            teamGoalLayout.setVisibility(View.GONE);
            openImage.setImageDrawable(getDrawable(R.drawable.icon_arrow_white_up));
            openTv.setText("展开");
            teamLayoutIsOpen = false;
        } else {//隐藏状态，展开
            teamGoalLayout.setVisibility(View.VISIBLE);
            openImage.setImageDrawable(getDrawable(R.drawable.icon_arrow_white_down));
            openTv.setText("收起");
            teamLayoutIsOpen = true;
        }
    }

    @Override
    public void responseShopList(List<AdministerShopEntity> data) {
        initDialog(data);
    }

    @Override
    public void responseGoalList(PersonnelGoalEntity data) {
        stopProgressDialog();
        // An empty list shows the empty view and leaves the team summary texts as they were.
        if (data.getList().isEmpty()) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
            PersonnelGoalEntity.GroupSummaryDTO groupSummaryDTO = data.getGroupSummary();
            teamSmAdvanceAmount.setText(BigDecimalUtils.getMoneyText2(groupSummaryDTO.getSmAdvanceAmount()));
            teamEmAdvanceAmount.setText(BigDecimalUtils.getMoneyText2(groupSummaryDTO.getEmAdvanceAmount()));
            teamProjectSaleAmount.setText(BigDecimalUtils.getMoneyText2(groupSummaryDTO.getProjectSaleAmount()));
            teamGoodsSaleAmount.setText(BigDecimalUtils.getMoneyText2(groupSummaryDTO.getGoodsSaleAmount()));
            teamProjectDoAmount.setText(BigDecimalUtils.getMoneyText2(groupSummaryDTO.getProjectdoAmount()));
            teamTraffic.setText(BigDecimalUtils.getCustomerText(groupSummaryDTO.getTraffic()));

            mDataList = data.getList();
            // This points at the same list, not a copy, so the whole team is the default
            // selection.
            mSelDataList = mDataList;
            if (queryType == 2) {//queryType=2，显示团队目标跟员工列表
                // The earlier person choice is applied again, so a reload keeps showing the same
                // person. For example, after a save in SettingGoalActivity the same row is shown
                // again.
                showPersonnelData(mCurrentPersonnelId);
                //员工弹窗
                initPersonnelDialog(data.getList());
            } else {//只显示门店目标
                mPersonnelGoalAdapter.setData(data.getList());
            }
        }
    }

    @Override
    public void errorGoal() {
        stopProgressDialog();
        showEmptyView(true);
    }

    /**
     * 人员选择弹窗
     */
    private void initPersonnelDialog(List<PersonnelGoalEntity.ListDTO> data) {
        // A raw list is used so the shop-type team entry can sit in the same list as the goal
        // rows.
        List dataList = new ArrayList<>();
        if (!data.isEmpty()) {
            dataList.addAll(data);
        }
        AdministerShopEntity administerShopEntity = new AdministerShopEntity();
        administerShopEntity.setStoreId("");
        administerShopEntity.setStoreName(selTitleName);
        // The team entry goes first, and its empty store id is what showPersonnelData treats as
        // the whole team.
        dataList.add(0, administerShopEntity);
        mGoalAdministerDialog = new GoalAdministerDialog(dataList, mCurrentPersonnelId, PersonnelGoalActivity.this);
        mGoalAdministerDialog.setGoalAdministerSureListener((id, name) -> {
            // Picking the same entry again changes nothing. A different one filters the list
            // locally, with no new request.
            if (!mCurrentPersonnelId.equals(id)) {
                mCurrentPersonnelId = id;
                selJurisdictionText.setText(name);
                showPersonnelData(id);
            }
        });
    }

    /**
     * 根据被选中人员id显示数据
     *
     * @param personnelId
     */
    private void showPersonnelData(String personnelId) {
        if (TextUtils.isEmpty(personnelId)) {//点的是团队
            mSelDataList = mDataList;
            mPersonnelGoalAdapter.setData(mSelDataList);
        } else {//点的是员工
            List<PersonnelGoalEntity.ListDTO> sonList = new ArrayList<>();
            // This is a linear search, and only the first row whose userId matches is kept.
            // Example: rows with ids a, b and c, and personnelId b, give a one-row list holding b,
            // so row 0 now means b. If no row matches, the adapter and mSelDataList keep what they
            // showed before.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getUserId().equals(personnelId)) {
                    sonList.add(mDataList.get(i));
                    mSelDataList = sonList;
                    mPersonnelGoalAdapter.setData(sonList);
                    break;
                }
            }
        }
    }

    private void showEmptyView(boolean show) {
        if (show) {
            noDataView.setVisibility(View.VISIBLE);
            // The button that opens the staff view appears only in shop mode. In personnel mode a
            // plain no-data text is shown instead.
            if (queryType == 1) {
                goLookBtn.setVisibility(View.VISIBLE);
                noDataTv.setText("点击查看门店内员工数据");
            } else {
                noDataTv.setText("暂无数据");
                goLookBtn.setVisibility(View.GONE);
            }
            goalRv.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            goalRv.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v, int position) {
        // position indexes mSelDataList, the list the adapter is showing.
        if (queryType == 1) {//重新进入设定目标页面，显示团队总目标跟员工列表
            Intent intent = new Intent(PersonnelGoalActivity.this, PersonnelGoalActivity.class);
            intent.putExtra("departId", mDepartId);
            intent.putExtra("currentDate", currentDate);
            intent.putExtra("userId", mSelDataList.get(position).getUserId());
            intent.putExtra("currentPersonnelName", mSelDataList.get(position).getUserName());
            intent.putExtra("queryType", 2);
            startActivity(intent);
        } else {
            // When editing is not allowed, row taps in mode 2 do nothing.
            if (!isAllowedEdit) {//编辑时间有规定
                return;
            }
            Intent intent = new Intent(PersonnelGoalActivity.this, SettingGoalActivity.class);
            intent.putExtra("departId", mDepartId);
            intent.putExtra("currentDate", currentDate);
            intent.putExtra("userId", mSelDataList.get(position).getUserId());
            intent.putExtra("currentPersonnelName", mSelDataList.get(position).getUserName());
            intent.putExtra("queryType", 2);
            // The launcher is used, not startActivity, so a successful save (result code 1)
            // reloads this list.
            mActivityResultLauncher.launch(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_personnel_goal;
    }
}
