/*
 * Shows a menu of customer filter rows and sends the user to the screen for the row tapped. It
 * receives a list of CustomerSelectBean in the intent, keeps it, and forwards it unchanged to
 * whichever filter screen is opened. The row last opened is remembered as an int under
 * "CUSTOMER_TAG" in shared preferences. When initView runs, that stored value picks the one row
 * whose text is tinted. Each row click writes its own tag before starting the next screen.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerSelectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_card_grade)
    LinearLayout mLlCardGrade;

    @BindView(R.id.tv_card_grade)
    TextView mTvCardGrade;

    @BindView(R.id.ll_converted_balance)
    LinearLayout mLlConvertedBalance;

    @BindView(R.id.tv_converted_balance)
    TextView mTvConvertedBalance;

    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;

    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;


    @BindView(R.id.ll_sleep_time)
    LinearLayout mLlSleepTime;

    @BindView(R.id.tv_sleep_time)
    TextView mTvSleepTime;

    @BindView(R.id.ll_birth)
    LinearLayout mLlBirth;

    @BindView(R.id.tv_birth)
    TextView mTvBirth;

    @BindView(R.id.ll_store)
    LinearLayout mLlStore;

    @BindView(R.id.tv_store)
    TextView mTvStore;

    @BindView(R.id.ll_customer_type)
    LinearLayout mLlCustomerType;

    @BindView(R.id.tv_customer_type)
    TextView mTvCustomerType;

    @BindView(R.id.ll_customer_belong)
    LinearLayout mLlCustomerBelong;

    @BindView(R.id.tv_customer_belong)
    TextView mTvCustomerBelong;

    /**
     * The empty list is replaced in initView by the intent extra; if that extra is missing,
     * getSerializableExtra gives null and that null is what each row then forwards.
     */
    public List<CustomerSelectBean> selectBeanList=new ArrayList<>();

    @Override
    protected void initView() {
        // The cast is unchecked: a non-List extra throws here, but wrong element types would only
        // fail later, where the beans are read.
        selectBeanList= (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        mTitleName.setText("顾客");
        // Listeners are attached after the list is read, so no click can forward the placeholder
        // empty list.
        initEvent();

        // The activity is registered under the name "CustomerSelectActivity".
        MyApplication.addDestoryActivity(this, "CustomerSelectActivity");
        //初始化标签的
        if (SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000) == 0) {
            mTvSleepTime.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else if (1 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {
            mTvCardGrade.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else if (2 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {
            mTvConvertedBalance.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else if (3 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {
            mTvBirth.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else if (4 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {
            mTvStore.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else if (5 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {
            mTvCustomerType.setTextColor(getResources().getColor(R.color.color_status_bar));
        } else if (6 == SharedPrefUtils.getInstance().getIntValue("CUSTOMER_TAG", 10000)) {
            mTvCustomerBelong.setTextColor(getResources().getColor(R.color.color_status_bar));
        }
    }

    @Override
    protected void onResume() {
        // Nothing here re-reads the tag, so the highlight is not refreshed when the user comes
        // back to this screen.
        super.onResume();

    }

    private void initEvent() {
        // All rows and the back button share this activity as listener, so onClick tells them
        // apart by view id.
        mLlSleepTime.setOnClickListener(this);
        mLlCardGrade.setOnClickListener(this);
        mLlConvertedBalance.setOnClickListener(this);
        mLlSleepTime.setOnClickListener(this);
        mLlBirth.setOnClickListener(this);
        mLlStore.setOnClickListener(this);
        mLlCustomerType.setOnClickListener(this);
        mLlCustomerBelong.setOnClickListener(this);
        mReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too fast are dropped before any tag is written or any screen is started.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Every row case follows the same order: write the row's tag, then start its screen
            // with the same list under "selectBeanList". For example, tapping the birth row stores
            // 3, so the birth text is the one tinted the next time initView runs.
            case R.id.ll_birth:
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 3);
                Intent intent = new Intent(this, CustomerBirthActivity.class);
                // The cast selects the Serializable overload of putExtra; a null list passes the
                // cast and is stored as a null extra.
                intent.putExtra("selectBeanList",(Serializable) selectBeanList);
                startActivity(intent);
                break;
            case R.id.ll_card_grade:
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 1);
                Intent intent_card = new Intent(this, CustomerCardGradeActivity.class);
                intent_card.putExtra("selectBeanList",(Serializable) selectBeanList);
                startActivity(intent_card);
                break;
            case R.id.ll_converted_balance:
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 2);
                Intent intent_converted = new Intent(this, CustomerConvertedBalanceActivity.class);
                intent_converted.putExtra("selectBeanList",(Serializable) selectBeanList);
                startActivity(intent_converted);
                break;

            case R.id.ll_sleep_time:
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 0);
                Intent intent_sleep_time = new Intent(this, SleepCustomerFilterActivity.class);
                intent_sleep_time.putExtra("selectBeanList",(Serializable) selectBeanList);
                startActivity(intent_sleep_time);
                break;
            case R.id.ll_store:
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 4);
                Intent intent_store = new Intent(this, CustomerStoreFrequencyActivity.class);
                intent_store.putExtra("selectBeanList",(Serializable) selectBeanList);
                startActivity(intent_store);
                break;
            case R.id.ll_customer_type:
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 5);
                Intent intent_customer_type = new Intent(this, CustomerTypeActivity.class);
                intent_customer_type.putExtra("selectBeanList",(Serializable) selectBeanList);
                startActivity(intent_customer_type);
                break;
            case R.id.ll_customer_belong:
                SharedPrefUtils.getInstance().putIntValueCommit("CUSTOMER_TAG", 6);
                Intent intent_customer_belong = new Intent(this, CustomerBelongActivity.class);
                intent_customer_belong.putExtra("selectBeanList",(Serializable) selectBeanList);
                startActivity(intent_customer_belong);
                break;
            case R.id.ll_title_bar_come_back:
                // Going back writes no tag, so the previously stored row stays the one that is
                // tinted.
                finish();
                break;
            // Clicks from views not listed above are ignored.
            default:
                break;
        }
    }


    @Override
    protected int initContentView() {
        // Supplies the layout resource this screen uses, for the base class.
        return R.layout.activity_select_customer;
    }


}
