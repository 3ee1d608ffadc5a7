/*
 * Lets the user pick project items across three tabbed pages and returns the picked list to the
 * caller. Any selection passed in under "selList" is copied into mSelList, which is shared with
 * the summary dialog and, through getSelList, with each of the three PlanConsumeFragment pages, so
 * all of them work on one list. Tab clicks move the pager and track the page in currentPosition,
 * which search uses to choose the page that runs the query. The bottom bar shows the count and
 * total of mSelList and is redrawn by refreshData. Saving puts the list back under "selList" with
 * result code 1011 and closes the screen.
 */
package com.valdatro.xibaojing.ui.view.plan.consume;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeViewPagerAdapter;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.fragment.plan.consume.PlanConsumeFragment;
import com.valdatro.xibaojing.listener.MyTextWatcher;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.LogUtils;
import com.valdatro.xibaojing.utils.StringUtils;
import com.valdatro.xibaojing.utils.ToastUtils;
import com.valdatro.xibaojing.widget.dialog.PlanConsumeDialog;
import com.valdatro.xibaojing.widget.noscrollviewpager.NoScrollViewPager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目卡扣列表
 */
public class SelConsumeActivity extends BaseActivity implements View.OnClickListener,
        PlanConsumeFragment.SelConsumeDataInterface {
    private TextView titleText;
    private ImageView backBt;
    private List<BaseFragment> fragmentList;

    private ConsumeViewPagerAdapter mConsumeViewPagerAdapter;
    private TextView saveBtn;
    private LinearLayout lookSelectInfo;
    private TextView lTab1, lTab2, lTab3;
    private TextView selNum, totalMoney;
    private LinearLayout controlLayout;
    private NoScrollViewPager customerViewPager;
    /**
     * 1-based index of the shown tab, 1 to 3; searchProject subtracts one to index fragmentList,
     * which follows the pager's 0-based page order.
     */
    private int currentPosition;
    private EditText inputEt;
    private TextView searchTv;
    private ImageView closeSearch;

    /**
     * The single selection list, handed by reference to the dialog and the fragments; this class
     * only adds to it and never reassigns it, so every holder sees the same object.
     */
    private List<SelProjectBean.ProjectInfo> mSelList = new ArrayList<>();

    private PlanConsumeDialog mPlanConsumeDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_sel_consume;
    }

    @Override
    protected void initView() {
        super.initView();
        titleText = findViewById(R.id.textHeadTitle);
        backBt = findViewById(R.id.imageBack);
        inputEt = findViewById(R.id.searchEt);
        searchTv = findViewById(R.id.searchTv);
        searchTv.setOnClickListener(this);
        closeSearch = findViewById(R.id.search_close);
        closeSearch.setOnClickListener(this);
        titleText.setText("项目卡扣");
        saveBtn = findViewById(R.id.saveBtn);

        lTab1 = findViewById(R.id.lTab1);
        lTab2 = findViewById(R.id.lTab2);
        lTab3 = findViewById(R.id.lTab3);

        selNum = findViewById(R.id.selNum);
        totalMoney = findViewById(R.id.totalMoney);
        controlLayout = findViewById(R.id.controlLayout);
        customerViewPager = findViewById(R.id.customerViewPager);

        lTab1.setOnClickListener(this);
        lTab2.setOnClickListener(this);
        lTab3.setOnClickListener(this);

        // The dialog gets mSelList and the value 5; mDialogInterface is a field initializer, so it
        // already exists when initView runs.
        mPlanConsumeDialog = new PlanConsumeDialog(mSelList, this, 5, mDialogInterface);
        lookSelectInfo = findViewById(R.id.selectInfo);
        titleText.setText("项目卡扣");

        backBt.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        lookSelectInfo.setOnClickListener(this);

        // Shows the clear icon only while the search box holds text.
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

    @Override
    protected void initIntent() {
        super.initIntent();
        // Unchecked cast of the serialized extra; a missing extra gives null and leaves mSelList
        // empty.
        List<SelProjectBean.ProjectInfo> mList = (List<SelProjectBean.ProjectInfo>) getIntent().getSerializableExtra("selList");
        if (mList != null) {
            // Copies into the existing list instead of replacing it, so any holder of the mSelList
            // reference keeps the same object.
            mSelList.addAll(mList);
        }
        LogUtils.getInstance().info("页面回传列表数据：" + JSONObject.toJSONString(mSelList));
    }

    @Override
    protected void initData() {
        super.initData();
        fragmentList = new ArrayList<>();
        // Builds one fragment per tab with tab types 1, 2 and 3, each with type 2 and this
        // activity as its data callback; list index i-1 matches pager page i-1.
        for (int i = 1; i < 4; i++) {
            PlanConsumeFragment planConsumeFragment = new PlanConsumeFragment();
            planConsumeFragment.setType(2);
            planConsumeFragment.setTabType(i);
            planConsumeFragment.setConsumeDataInterface(this);
            fragmentList.add(planConsumeFragment);
        }
        //判断是否有已选项目数据
        if (!mSelList.isEmpty()) {
            // Fills the bottom bar only when a selection was passed in; with an empty one the bar
            // is left as laid out.
            refreshData();
        }

        mConsumeViewPagerAdapter = new ConsumeViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        customerViewPager.setAdapter(mConsumeViewPagerAdapter);
        // Matches the first page shown after setAdapter, so searches go to fragment 0 until
        // another tab is clicked.
        currentPosition = 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.saveBtn:
                saveDataBack();
                break;
            case R.id.lTab1:
                setSelectTab(1);
                break;
            case R.id.lTab2:
                setSelectTab(2);
                break;
            case R.id.lTab3:
                setSelectTab(3);
                break;
            case R.id.selectInfo:
                mPlanConsumeDialog.showDialog();
                break;
            case R.id.search_close:
                //执行清除所有内容
                inputEt.setText("");
                break;
            case R.id.searchTv:
                searchProject();
                break;
            default:
                break;
        }
    }

    /**
     * 点击搜索后执行的事件
     */
    private void searchProject() {
        // Only a null Editable is rejected; an empty box still sends an empty string to the
        // current page.
        if (inputEt.getText() == null) {
            ToastUtils.showToast(SelConsumeActivity.this, "搜索内容为空！");
            return;
        }
        String searchText = inputEt.getText().toString();
        // With currentPosition 2, for example, this takes fragmentList index 1, the page shown by
        // setCurrentItem(1).
        PlanConsumeFragment planConsumeFragment = (PlanConsumeFragment) fragmentList.get(currentPosition - 1);
        planConsumeFragment.search(searchText);
    }

    /**
     * 勾选tab的方法
     */
    private void setSelectTab(int i) {
        // Clicking the tab already shown does nothing.
        if (currentPosition == i) {
            return;
        }
        // Each case paints the chosen tab with the selected drawable and white text, resets the
        // other two to the unselected drawable and grey text, then moves the pager and stores the
        // 1-based position.
        switch (i) {
            case 1:
                lTab1.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_sel));
                lTab1.setTextColor(Color.parseColor("#FFFFFF"));

                lTab2.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab2.setTextColor(Color.parseColor("#666666"));

                lTab3.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab3.setTextColor(Color.parseColor("#666666"));

                customerViewPager.setCurrentItem(0);
                currentPosition = 1;
                break;
            case 2:
                lTab1.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab1.setTextColor(Color.parseColor("#666666"));

                lTab2.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_sel));
                lTab2.setTextColor(Color.parseColor("#FFFFFF"));

                lTab3.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab3.setTextColor(Color.parseColor("#666666"));

                customerViewPager.setCurrentItem(1);
                currentPosition = 2;
                break;
            case 3:
                lTab1.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab1.setTextColor(Color.parseColor("#666666"));

                lTab2.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_no_sel));
                lTab2.setTextColor(Color.parseColor("#666666"));

                lTab3.setBackground(getResources().getDrawable(R.drawable.plan_consume_tab_sel));
                lTab3.setTextColor(Color.parseColor("#FFFFFF"));

                customerViewPager.setCurrentItem(2);
                currentPosition = 3;
                break;
        }
    }

    /**
     * 页面回传数据返回VT
     */
    private void saveDataBack() {
        LogUtils.getInstance().info("回传列表数据：" + JSONObject.toJSONString(mSelList));
        Intent intent = new Intent();
        // mSelList is an ArrayList, so the Serializable cast holds; the caller gets the list under
        // the same "selList" key it was passed in with.
        intent.putExtra("selList", (Serializable) mSelList);
        // Result code 1011; the goods screen returns 1013 instead.
        setResult(1011, intent);
        finish();
    }


    /**
     * Callbacks from the summary dialog: saving there returns the list like the save button, and a
     * change there refreshes the pages before the bottom bar.
     */
    private PlanConsumeDialog.PlanConsumeDialogInterface mDialogInterface = new PlanConsumeDialog.PlanConsumeDialogInterface() {
        @Override
        public void saveData() {
            saveDataBack();
        }

        @Override
        public void dialogRefreshData() {
            // All three pages are refreshed, not only the one shown.
            for (int i = 0; i < fragmentList.size(); i++) {
                PlanConsumeFragment planConsumeFragment = (PlanConsumeFragment) fragmentList.get(i);
                planConsumeFragment.refreshData();
            }
            refreshData();
        }
    };

    /**
     * 获取搜索项目框的内容
     */
    @Override
    public String getSearchContent() {
        // Returns null only when the EditText has no Editable; otherwise the current box text,
        // possibly empty.
        if (inputEt.getText() != null){
            return inputEt.getText().toString();
        }else{
            return null;
        }
    }

    /**
     * getter
     * 返回选择的项目数据列表
     */
    @Override
    public List<SelProjectBean.ProjectInfo> getSelList() {
        // Hands out the live list, not a copy, so changes made through it show up here and in the
        // dialog.
        return mSelList;
    }

    @Override
    public void refreshData() {
        // The total is the sum of price times count over every selected item, built as BigDecimal
        // from the string forms and cut, not rounded, to two places: if the products add up to
        // 34.999 the bar shows ¥34.99.
        if (mSelList.size() > 0) {
            selNum.setText("已选" + mSelList.size() + "件，");
            BigDecimal totalPrice = new BigDecimal(0);
            for (int i = 0; i < mSelList.size(); i++) {
                totalPrice = totalPrice.add(BigDecimalUtils.mul("" + mSelList.get(i).getPrice(), "" + mSelList.get(i).getCount()));
            }
            totalMoney.setText("¥" + totalPrice.setScale(2, RoundingMode.DOWN).toString());
            controlLayout.setVisibility(View.VISIBLE);
            selNum.setVisibility(View.VISIBLE);
            lookSelectInfo.setEnabled(true);
        } else {
            // An empty selection disables the detail button, hides the bar and resets the total to
            // ¥0.
            lookSelectInfo.setEnabled(false);
            totalMoney.setText("¥0");
            controlLayout.setVisibility(View.GONE);
            selNum.setVisibility(View.GONE);
        }
    }
}
