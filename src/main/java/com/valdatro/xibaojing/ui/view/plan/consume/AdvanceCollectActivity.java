/*
 * Shows a drill-down summary list for one summary dimension (flag) at one of three levels: stores,
 * employees, or the customers of one employee. The intent supplies dataType, flag, the chosen
 * date, an optional week range and the parent departId or userId. initData builds the adapter,
 * gives PlanCompletePresenter the token from the stored user row and calls loadData, which sends
 * the store/employee request or the customer request depending on dataType. The presenter answers
 * through the result callbacks, which fill the adapter and show the empty view or, for customers,
 * the totals header. Tapping a row reopens this same activity one level deeper with the same flag
 * and dates.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.AdvanceCollectAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.db.dao.UserTableDao;
import com.valdatro.xibaojing.db.table.UserTable;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteBean;
import com.valdatro.xibaojing.ui.model.plan.consume.CustomerCompleteEntity;
import com.valdatro.xibaojing.ui.model.plan.consume.ShopPersonnelBean;
import com.valdatro.xibaojing.ui.presenter.plan.consume.PlanCompletePresenter;
import com.valdatro.xibaojing.ui.presenterimpl.plan.consume.PlanCompleteImpl;
import com.valdatro.xibaojing.ui.view.extra.LoginActivity;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.ui.view.plan.view.SearchView;
import com.valdatro.xibaojing.ui.viewinterface.plan.consume.PlanCompleteView;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.KeyBoardUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.EmptyView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AdvanceCollectActivity extends BaseActivity implements View.OnClickListener,PlanCompleteView {

    private RecyclerView mRecyclerView;
    private AdvanceCollectAdapter mAdvanceCollectAdapter;
    private UserTable mUserTable;
    private PlanCompletePresenter mPlanCompletePresenter;
    private TextView textHeadTitle,totalMoneyTv,collectInfoTv;
    private ImageView imageBack;
    private RelativeLayout totalMoneyLayout;
    private SearchView searchView;
    private EmptyView mEmptyView;
    //数据级别，0：显示所有门店的数据 1:显示所有员工的数据 2:顾客数据
    private int dataType=0;
    //汇总维度 2:客流 6、7:预收 9:物品销售 10：项目实操 13项目卡扣
    private int flag = 6;
    //指定日期弹框选择的时间
    private String  currentDate;
    /**
     * String form of the timestamp that DateTimeUtils parses from currentDate with the
     * "yyyy-MM-dd" pattern; this string, not currentDate, is what the requests send.
     */
    private String mDateTime;
    //查询指定员工/顾客 下级信息时需要传userId
    private String userId;
    //门店 id（查询指定门店/员工下级信息时需要传）
    private String departId;
    /**
     * Rows from the last successful store/employee response; it starts as an empty list so the
     * adapter can be built before any data arrives.
     */
    private List<ShopPersonnelBean> mShopPersonnelBeans;
    /**
     * Rows from the last successful customer response; it stays null until a customer request
     * returns a non-empty list.
     */
    private List<CustomerCompleteBean> mCustomerCompleteBeans;
    //自定义时间周选择查询用
    private String weekStartDate;
    private String weekEndDate;


    @Override
    protected int initContentView() {
        return R.layout.activity_advance_collect;
    }

    @Override
    protected void initView() {
        super.initView();
        setWhiteTheme();
        mRecyclerView = findViewById(R.id.advanceRv);
        textHeadTitle = findViewById(R.id.textHeadTitle);
        imageBack = findViewById(R.id.imageBack);
        totalMoneyLayout = findViewById(R.id.totalMoneyLayout);
        totalMoneyTv = findViewById(R.id.totalMoneyTv);
        mEmptyView = findViewById(R.id.emptyEv);
        collectInfoTv = findViewById(R.id.collectInfoTv);
        searchView = findViewById(R.id.view_search);
        imageBack.setOnClickListener(this);
        // getFlagName reads flag and dataType, so the title matches the intent only if initIntent
        // has already stored those fields.
        textHeadTitle.setText(getFlagName());

    }

    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        dataType = intent.getIntExtra("dataType",0);
        // The default here is 0, not the field's initial 6. A missing "flag" extra therefore falls
        // through to the default branches of getFlagName and getFlagSummaryName.
        flag = intent.getIntExtra("flag",0);
        currentDate = intent.getStringExtra("currentDate");
        mDateTime = ""+ DateTimeUtils.getTimeStamp(currentDate,"yyyy-MM-dd");
        userId = intent.getStringExtra("userId");
        departId = intent.getStringExtra("departId");
        weekStartDate = intent.getStringExtra("weekStartDate");
        weekEndDate = intent.getStringExtra("weekEndDate");
        LogUtils.getInstance().info("获取的参数："+"dataType:"+dataType
        +"flag:"+flag+"userId"+userId+"currentDate:"+currentDate);


    }

    @Override
    protected void initData() {
        super.initData();
        mShopPersonnelBeans = new ArrayList<>();
        setAdapterData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdvanceCollectAdapter);
        mUserTable = UserTableDao.getInstance(mContext).getUserTable();
        mPlanCompletePresenter = new PlanCompleteImpl(this);
        mPlanCompletePresenter.setToken(mUserTable.getToken());
        // At customer level with no userId passed in, the logged-in user's own id is used, so the
        // screen lists that user's customers.
        if (dataType==2 && userId==null){
            userId = mUserTable.getId();
        }
        loadData();

    }
    /**
     * Every request opens the progress dialog; the result callbacks and errorRequest close it.
     * Levels 0 and 1 share shopPersonnelComplete, and at level 0 departId is whatever the intent
     * held, possibly null.
     */
    private void loadData(){
        startProgressDialog();
        if (dataType!=2) {
            mPlanCompletePresenter.shopPersonnelComplete(mDateTime, flag, departId, weekStartDate, weekEndDate);
        }else {
            mPlanCompletePresenter.customerComplete(mDateTime, flag, departId, userId, weekStartDate, weekEndDate);
        }
    }

    /**
     * The adapter receives dataType and flag at construction, and the click handler captures them
     * too, so both must already be set from the intent.
     */
    private void setAdapterData(){
        mAdvanceCollectAdapter = new AdvanceCollectAdapter(this,mShopPersonnelBeans,dataType,flag);
        mAdvanceCollectAdapter.setOnItemClickListener(new AdvanceCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                ShopPersonnelBean shopPersonnelBean = (ShopPersonnelBean)data;
                Intent intent = new Intent(AdvanceCollectActivity.this,AdvanceCollectActivity.class);
                intent.putExtra("weekStartDate",weekStartDate);
                intent.putExtra("weekEndDate",weekEndDate);
                intent.putExtra("flag",flag);
                intent.putExtra("currentDate",currentDate);
                // Only levels 0 and 1 add a dataType and a parent id. For example, tapping a store
                // at level 0 opens level 1 with that store's departId, and tapping an employee at
                // level 1 opens level 2 with that employee's userId and departId.
                if (dataType==0){
                    intent.putExtra("dataType",1);
                    intent.putExtra("departId",shopPersonnelBean.getDepartId());
                }else if (dataType==1){
                    intent.putExtra("dataType",2);
                    intent.putExtra("userId",shopPersonnelBean.getUserId());
                    intent.putExtra("departId",shopPersonnelBean.getDepartId());
                }

                startActivity(intent);
            }
        });
    }

    /***
     * 搜索框按关键字过滤列表，顾客维度下同时重新计算上方汇总
     */
    @Override
    protected void initListener() {
        super.initListener();
        searchView.setHintText(dataType==0?"请输入门店名称":dataType==1?"请输入员工名称":"请输入顾客名称");
        searchView.setOnTextWatcher(s -> {
            onSearchTextChange(s);
            return null;
        });
        searchView.setOnCancelClick(() -> {
            KeyBoardUtils.closeKeyboard(searchView.getEditText(), this);
            mAdvanceCollectAdapter.setKeyword(null);
            resetTotalSumText();
            return null;
        });
    }

    /**
     * The adapter filters by the keyword, and the header total is then recomputed from whatever
     * list the adapter now reports.
     */
    public void onSearchTextChange(String text) {
        mAdvanceCollectAdapter.setKeyword(text);
        resetTotalSumText();
    }

    /**
     * Only acts at customer level; store and employee levels show no totals header. It sums
     * getAmount over the adapter's current list. For example, amounts 100.50 and 20 give 120.50,
     * shown as "¥" plus getMoneyText("120.50"), or through getCustomerText without the currency
     * sign when flag is 2. toPlainString keeps BigDecimal from using exponent notation.
     */
    public void resetTotalSumText(){
        if (dataType==2) {
            List<CustomerCompleteBean> dataList = mAdvanceCollectAdapter.getDataList();
            if(dataList!=null){
                BigDecimal totalAmount = new BigDecimal(0);
                for (CustomerCompleteBean customerCompleteBean : dataList) {
                    totalAmount = totalAmount.add(customerCompleteBean.getAmount());
                }
                if (flag==2) {
                    totalMoneyTv.setText(BigDecimalUtils.getCustomerText(totalAmount.toPlainString()));
                }else {
                    totalMoneyTv.setText("¥"+BigDecimalUtils.getMoneyText(totalAmount.toPlainString()));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageBack){
            finish();
        }
    }


    @Override
    public void resultShopPersonnelComplete(BaseBean<List<ShopPersonnelBean>> shopPersonnelList) {
        stopProgressDialog();
        // On 200 with rows, the list and the adapter data are replaced; on 200 with no rows, only
        // the empty view is shown and the adapter keeps its current data. A 401 opens
        // LoginActivity, and any other status only shows the server message.
        if (shopPersonnelList.getStatus() == 200){
            if (shopPersonnelList.getData()!=null && shopPersonnelList.getData().size()>0){
                // The field now points at the response's list object, not at the initial empty
                // list.
                mShopPersonnelBeans = shopPersonnelList.getData();
                mAdvanceCollectAdapter.setDatas(mShopPersonnelBeans);
            }else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }else if (shopPersonnelList!=null && shopPersonnelList.getStatus() ==401){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(mContext,shopPersonnelList.getMsg());
        }
        else {
            ToastUtils.showToast(mContext,shopPersonnelList.getMsg());
        }
    }


    @Override
    public void resultCustomerComplete(BaseBean<CustomerCompleteEntity> customerCompleteListBase) {
        stopProgressDialog();
        // Unlike the store/employee branch, a 200 response always shows the totals header, even
        // when the list is empty.
        if (customerCompleteListBase.getStatus() == 200){
            if (customerCompleteListBase.getData()!=null && customerCompleteListBase.getData().getList().size()>0){
                mCustomerCompleteBeans = customerCompleteListBase.getData().getList();
                mAdvanceCollectAdapter.setDatas(mCustomerCompleteBeans);
            }else {
                mEmptyView.setVisibility(View.VISIBLE);
                // With no customers there is nothing to filter, so the search box is hidden.
                searchView.setVisibility(View.GONE);
            }
            totalMoneyLayout.setVisibility(View.VISIBLE);
            collectInfoTv.setText("顾客实际"+getFlagSummaryName());
            //客流显示人次文本，其余显示金额
            if (customerCompleteListBase.getData()!=null && flag==2) {
                // The header starts from the server's totalAmount string; a later search replaces
                // it with a locally summed value.
                totalMoneyTv.setText(BigDecimalUtils.getCustomerText(customerCompleteListBase.getData().getTotalAmount()));
            }else if (customerCompleteListBase.getData()!=null) {
                totalMoneyTv.setText("¥"+BigDecimalUtils.getMoneyText(customerCompleteListBase.getData().getTotalAmount()));
            }

        }else if (customerCompleteListBase!=null && customerCompleteListBase.getStatus() ==401){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showToast(mContext,customerCompleteListBase.getMsg());
        }
        else {
            ToastUtils.showToast(mContext,customerCompleteListBase.getMsg());
        }
    }

    @Override
    public void resultCustomerCompleteMore(BaseBean<CustomerCompleteEntity> customerCompleteListBase) {

    }

    @Override
    public void errorRequest() {
        stopProgressDialog();
    }

    /**
     * Builds the header title from a flag prefix and a level suffix. For example, flag 9 with
     * dataType 1 gives "物品销售" + "-员工", and flag 6 prefixes PlanHomeActivity.SM_NAME. An unlisted
     * flag keeps the bare "预收" prefix.
     */
    private String getFlagName(){
        String name = "预收";
        switch (flag){
            case 6:
                name = PlanHomeActivity.SM_NAME+"预收";
                break;

            case 7:
                name = PlanHomeActivity.EM_NAME+"预收";
                break;

            case 2:
                name = "客流";
                break;
            case 9:
                name = "物品销售";
                break;
            case 10:
                name = "项目实操";
                break;
            case 13:
                name = "项目卡扣";
                break;
            default:
                break;
        }
        return name+getTitleName();
    }
    /**
     * Any dataType other than 0, 1 or 2 gives the suffix "--".
     */
    private String getTitleName(){
        String name="--";
        switch (dataType){
            case 0:
                name = "-门店";
                break;
            case 1:
                name = "-员工";
                break;
            case 2:
                name = "-顾客";
                break;
        }
        return name;
    }
    /**
     * Supplies the label after "顾客实际" in the customer totals header; it uses the same flag cases
     * as getFlagName, with "汇总:" appended.
     */
    private String getFlagSummaryName(){
        String name = "预收汇总:";
        switch (flag){
            case 6:
                name = PlanHomeActivity.SM_NAME+"预收汇总:";
                break;

            case 7:
                name = PlanHomeActivity.EM_NAME+"预收汇总:";
                break;

            case 2:
                name = "客流汇总:";
                break;
            case 9:
                name = "物品销售汇总:";
                break;
            case 10:
                name = "项目实操汇总:";
                break;
            case 13:
                name = "项目卡扣汇总:";
                break;
            default:
                break;
        }
        return name;
    }

}
