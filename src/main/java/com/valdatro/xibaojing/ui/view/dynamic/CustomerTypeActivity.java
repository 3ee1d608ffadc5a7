/*
 * Lets the user pick one customer filter, "所属顾客" or "服务过的顾客", and sends the updated filter list
 * back over EventBus. initView takes the current filter list from the intent and recolors the
 * label of whichever type it already contains. A tap on either option drops every entry that
 * carries a customer type and appends one entry with the new type. It then posts the list in a
 * SleepCustomerFilterBus, closes the activity registered as "CustomerSelectActivity" and finishes
 * this one. Entries without a customer type pass through untouched.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseActivity;
import com.valdatro.xibaojing.eventbus.SleepCustomerFilterBus;
import com.valdatro.xibaojing.global.MyApplication;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 顾客选择
 */
public class CustomerTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 标题栏名称
     */
    @BindView(R.id.x_title_bar_name)
    TextView mTitleName;
    /**
     * 标题栏返回
     */
    @BindView(R.id.ll_title_bar_come_back)
    LinearLayout mReturn;
    @BindView(R.id.ll_belong)
    LinearLayout llBelong;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_customer_belong)
    TextView tvCustomerBelong;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    /**
     * Replaced in initView by the intent extra, or by an empty list when the extra is absent.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_customer_type;

    }

    @Override
    protected void initView() {
        // Unchecked cast of the serializable extra; a missing extra yields null, which the next
        // line replaces with an empty list.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        if (selectBeanList == null) selectBeanList = new ArrayList<>();
        mTitleName.setText("顾客");
        initEvent();
        if (selectBeanList != null) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                // Entries with an empty type are skipped; a matching type turns its option's label
                // to footer_text_color_normal.
                if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                    if ("所属顾客".equals(selectBeanList.get(i).getCustomerType())) {
                        tvCustomerBelong.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    } else if ("服务过的顾客".equals(selectBeanList.get(i).getCustomerType())) {
                        tvCustomerService.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    }
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initEvent() {
        mReturn.setOnClickListener(this);
        llBelong.setOnClickListener(this);
        llService.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A click that isDoubleClick reports as repeated is ignored.
        if (StringUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_title_bar_come_back:
                finish();
                break;
            case R.id.ll_belong:
                CustomerSelectBean customerSelectBean1 = new CustomerSelectBean();
                customerSelectBean1.setCustomerType("所属顾客");
                // Removes every typed entry so the list ends up holding exactly one customer type.
                // Stepping i back after a removal keeps the element that shifted into slot i from
                // being skipped. For [A typed, B typed], A is removed at 0, B moves to 0, i
                // returns to 0 and B is removed too.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(customerSelectBean1);
                // The post is not sticky, so only subscribers already registered receive the list;
                // the select screen is then closed before this one finishes.
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();

                break;
            case R.id.ll_service:
                CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                customerSelectBean.setCustomerType("服务过的顾客");
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getCustomerType())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                // Same steps as the "所属顾客" branch, with the other customer type.
                selectBeanList.add(customerSelectBean);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
        }
    }
}
