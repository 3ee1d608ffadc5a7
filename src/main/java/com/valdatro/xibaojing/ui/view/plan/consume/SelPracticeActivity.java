/*
 * Lets the user pick items on two tabs and returns the picks and their total to the caller. The
 * first tab shows the customer's remaining items (data type 1, with the customer id) and the
 * second shows all items (data type 2). Both tabs are CustomerFragment instances that call back
 * through SelConsumeDataInterface, and they share the activity's mSelList, which starts from the
 * "selList" intent extra. The same list goes to PlanConsumeDialog, and every change ends in
 * refreshData, which recounts the selection and redraws the bottom bar. Saving, from the button or
 * the dialog, sends the list and the total back with result code 1012 and closes the screen.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeViewPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.fragment.plan.consume.CustomerFragment;
import com.valdatro.xibaojing.fragment.plan.consume.PlanConsumeFragment;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.ui.model.plan.consume.TabEntity;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.dialog.PlanConsumeDialog;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SelPracticeActivity extends BaseActivity implements View.OnClickListener, PlanConsumeFragment.SelConsumeDataInterface {
    private TextView titleText;
    private ImageView backBt;
    private CommonTabLayout mSlidingTabLayout;
    private EditText inputEt;
    private TextView searchTv;
    private ImageView closeSearch;
    private NoScrollViewPager mNoScrollViewPager;
    private ConsumeViewPagerAdapter mConsumeViewPagerAdapter;
    private List<BaseFragment> fragmentList;
    /**
     * The single selection list, also held by the dialog and returned by getSelList, so it must
     * only be changed in place; reassigning the field would leave those holders on the old list.
     */
    private List<SelProjectBean.ProjectInfo> mSelList = new ArrayList<>();
    private LinearLayout lookSelectInfo;
    private String customerId;
    private PlanConsumeDialog mPlanConsumeDialog;
    private TextView totalMoney;
    private TextView selNum;
    private TextView saveBtn;
    private LinearLayout controlLayout;
    /**
     * Total as a two-decimal string, written only by refreshData; it stays null until refreshData
     * first runs.
     */
    private String money;

    @Override
    protected void initView() {
        super.initView();
        titleText = findViewById(R.id.textHeadTitle);
        backBt = findViewById(R.id.imageBack);
        inputEt = findViewById(R.id.searchEt);
        searchTv = findViewById(R.id.searchTv);
        saveBtn = findViewById(R.id.saveBtn);
        closeSearch = findViewById(R.id.search_close);
        closeSearch.setOnClickListener(this);

        mSlidingTabLayout = findViewById(R.id.SlidingTl);
        mNoScrollViewPager = findViewById(R.id.consumeViewPager);
        // mDialogInterface is a field initializer, so it is already set when initView runs and can
        // be passed here.
        mPlanConsumeDialog = new PlanConsumeDialog(mSelList, this, 4, mDialogInterface);
        lookSelectInfo = findViewById(R.id.selectInfo);
        titleText.setText("项目实操");
        selNum = findViewById(R.id.selNum);
        totalMoney = findViewById(R.id.totalMoney);
        controlLayout = findViewById(R.id.controlLayout);
        backBt.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        lookSelectInfo.setOnClickListener(this);
        // The watcher only shows or hides the clear icon; a search runs only when searchTv is
        // tapped.
        inputEt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    closeSearch.setVisibility(View.GONE);
                } else {
                    closeSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Index of the selected tab, used by searchProject to pick the fragment; 0 matches the first
     * tab shown at start.
     */
    private int currentView = 0;

    @Override
    protected void initData() {
        super.initData();
        // The order of fragmentList must match the order of titles, because a tab position is used
        // both as the pager item and as the index into this list.
        fragmentList = new ArrayList<>();

        CustomerFragment mCustomerFragment = new CustomerFragment();
        mCustomerFragment.setDataType(1);
        // Only the first fragment gets the customer id, which may be null when the intent carried
        // none.
        mCustomerFragment.setCustomerId(customerId);
        mCustomerFragment.setConsumeDataInterface(this);
        fragmentList.add(mCustomerFragment);
        CustomerFragment mAllFragment = new CustomerFragment();
        mAllFragment.setDataType(2);
        mAllFragment.setConsumeDataInterface(this);
        fragmentList.add(mAllFragment);
        // Reads views found in initView and the list filled in initIntent, so both must have run
        // first; with an empty list the bar keeps its layout defaults.
        if (!mSelList.isEmpty()) {
            refreshData();
        }

        titles.add(new TabEntity("顾客余项", 0, 0));
        titles.add(new TabEntity("全部品项", 0, 0));
        mConsumeViewPagerAdapter = new ConsumeViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mNoScrollViewPager.setAdapter(mConsumeViewPagerAdapter);
        mSlidingTabLayout.setTabData(titles);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mNoScrollViewPager.setCurrentItem(position);
                currentView = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Dialog callbacks: saveData ends the screen the same way as the save button, and
     * dialogRefreshData refreshes each fragment's view before the summary.
     */
    private PlanConsumeDialog.PlanConsumeDialogInterface mDialogInterface = new PlanConsumeDialog.PlanConsumeDialogInterface() {
        @Override
        public void saveData() {
            saveDataBack();
        }

        @Override
        public void dialogRefreshData() {
            //删除 刷新数据 变更 页面
            for (int i = 0; i < fragmentList.size(); i++) {
                //刷新适配器数据 和 已选
                CustomerFragment fragment = (CustomerFragment) fragmentList.get(i);
                fragment.refreshData();
            }
            //刷新绑定数据
            refreshData();
        }
    };
    private ArrayList<CustomTabEntity> titles = new ArrayList<>();

    @Override
    protected void initIntent() {
        super.initIntent();
        Intent mIntent = getIntent();
        // The extra is null when absent, and the list then stays empty; addAll keeps the same list
        // object, so the dialog's reference stays valid.
        List<SelProjectBean.ProjectInfo> mAddList = (List<SelProjectBean.ProjectInfo>) mIntent.getSerializableExtra("selList");
        if (mAddList != null) {
            mSelList.addAll(mAddList);
        }
        customerId = mIntent.getStringExtra("customerId");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_sel_practice;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.searchTv:
                searchProject();
                break;
            case R.id.selectInfo:
                //查看已选项目
                mPlanConsumeDialog.showDialog();
                break;
            case R.id.saveBtn:
                saveDataBack();
                break;
            case R.id.search_close:
                // Clearing the text fires the watcher, which hides the clear icon; it does not
                // rerun the search.
                inputEt.setText("");
                break;

        }
    }

    /**
     * Sends back the list and the total under "selList" and "money", the same key the list arrived
     * under, with result code 1012, then finishes.
     */
    private void saveDataBack() {
        Intent intent = new Intent();
        intent.putExtra("selList", (Serializable) mSelList);
        intent.putExtra("money", money);
        setResult(1012, intent);
        finish();
    }


    private void goToAdvanceActivity(int dataType) {
        Intent intent = new Intent(this, AdvanceCollectActivity.class);
        intent.putExtra("dataType", dataType);
        startActivity(intent);
    }


    private void setTabSel(int position) {
        mNoScrollViewPager.setCurrentItem(position);
    }

    //搜索项目
    private void searchProject() {
        String searchText;
        if (inputEt.getText() == null) {
            ToastUtils.showToast(this, "搜索内容为空！");
            return;
        }
        searchText = inputEt.getText().toString();
        // A search only affects the fragment of the selected tab.
        CustomerFragment mCustomerFragment = (CustomerFragment) fragmentList.get(currentView);
        mCustomerFragment.searchProject(searchText);
    }


    /**
     * Lets the fragments read the current search text when they need it.
     */
    @Override
    public String getSearchContent() {
        return inputEt.getText().toString();
    }

    @Override
    public List<SelProjectBean.ProjectInfo> getSelList() {
        return mSelList;
    }


    @Override
    public void refreshData() {
        // Each item adds price times its billed count, both passed as strings to
        // BigDecimalUtils.mul, to the running total.
        if (mSelList.size() > 0) {
            selNum.setText("已选" + mSelList.size() + "件，");
            BigDecimal total = new BigDecimal(0);
            for (int i = 0; i < mSelList.size(); i++) {
                // The billed count depends on the item. For timed items it is the remaining count
                // capped at the requested count: count 5 with surplus 3 gives 3, and surplus 0 or
                // less gives 0. Otherwise, when giveSurplus is above 0, the gift uses are deducted
                // first: count 4 with giveSurplus 2 gives 2.
                int count = 0;
                SelProjectBean.ProjectInfo info = mSelList.get(i);
                count = info.getCount();
                // Only the exact value "y" counts as timed; null or any other value takes the gift
                // branch.
                if (info.getIsTime() != null && info.getIsTime().equals("y")) {
                    //剩余次数
                    count = info.getSurplusCount() <= 0 ? 0 : Math.min(info.getCount(), info.getSurplusCount());
                } else {
                    //赠送项目
                    if (info.getGiveSurplus() > 0) {
                        count = Math.max(0, info.getCount() - info.getGiveSurplus());
                    }
                }
                BigDecimal itemTotal = BigDecimalUtils.mul(mSelList.get(i).getPrice() + "", String.valueOf(count));
                total = total.add(itemTotal);
            }
            // Rounding down truncates to two places: 12.349 becomes "12.34".
            this.money = total.setScale(2, RoundingMode.DOWN).toString();
            totalMoney.setText("¥" + money);
            controlLayout.setVisibility(View.VISIBLE);
            selNum.setVisibility(View.VISIBLE);
            lookSelectInfo.setEnabled(true);
        } else {
            // An empty selection disables the dialog opener, stores "0.00" as the total while the
            // label shows "¥0", and hides the bar.
            lookSelectInfo.setEnabled(false);
            this.money = new BigDecimal(0).setScale(2, RoundingMode.DOWN).toString();
            totalMoney.setText("¥0");
            controlLayout.setVisibility(View.GONE);
            selNum.setVisibility(View.GONE);
        }
    }
}
