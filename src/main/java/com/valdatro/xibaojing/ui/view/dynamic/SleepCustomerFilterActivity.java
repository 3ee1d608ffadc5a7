/*
 * Lets the user pick one of three month-based sleep filters and returns it inside the caller's
 * filter list. initView marks any sleep option already present in the list passed as the
 * selectBeanList extra and sets up the clicks. Each option click drops every existing sleep entry,
 * appends the chosen one, posts the whole list on the default EventBus as a
 * SleepCustomerFilterBus, and closes. The cross closes without posting anything.
 */
package com.valdatro.xibaojing.ui.view.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class SleepCustomerFilterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_ac_sleep_customer_one_month)
    TextView oneMonth;
    @BindView(R.id.tv_ac_sleep_customer_two_month)
    TextView twoMonth;
    @BindView(R.id.tv_ac_sleep_customer_three_month)
    TextView threeMonth;
    @BindView(R.id.iv_ac_sleep_customer_cross)
    ImageView mCross;
    @BindView(R.id.iv_ac_sleep_customer_one_month)
    LinearLayout mOneMonth;
    @BindView(R.id.iv_ac_sleep_customer_two_month)
    LinearLayout mTwoMonth;
    @BindView(R.id.iv_ac_sleep_customer_three_month)
    LinearLayout mThreeMonth;

    /**
     * Public, and replaced in initView by the list read from the Intent, so the list posted later
     * is that list with its sleep entry swapped.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        // Replaces the empty default with the caller's list. An empty list is used if the
        // "selectBeanList" extra was not sent.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        // Colours the option text for each entry whose sleep name equals one of the three labels;
        // entries with no sleep name, or any other name, change nothing.
        if(selectBeanList != null) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                    if ("1个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                        oneMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    } else if ("2个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                        twoMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    } else if ("3个月未到店".equals(selectBeanList.get(i).getSleepName())) {
                        threeMonth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    }
                }
            }
        }
        if (selectBeanList == null) selectBeanList = new ArrayList<>();
        mCross.setOnClickListener(this);
        mOneMonth.setOnClickListener(this);
        mTwoMonth.setOnClickListener(this);
        mThreeMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeat taps that isDoubleClick reports as too fast are ignored, so one selection is not
        // posted twice.
        if(StringUtils.isDoubleClick()) {  //防止快速点击
            return;
        }
        switch (v.getId()) {
            case R.id.iv_ac_sleep_customer_cross:
                finish();
                break;
            case R.id.iv_ac_sleep_customer_one_month:
                CustomerSelectBean oneMonthSelectBean = new CustomerSelectBean();
                oneMonthSelectBean.setSleepName("1个月未到店");
                // Removes every entry with a non-empty sleep name, stepping i back after each
                // removal because the next entry shifts into index i. For example, [sleep, other]
                // removes index 0, then checks the shifted "other" at index 0 and keeps it, so
                // only one sleep filter remains after the add.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(oneMonthSelectBean);

                // Subscribers receive this list object: the kept entries without a sleep name plus
                // the newly chosen one.
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));

                // Calls destoryActivity with the CustomerSelectActivity key before finishing this
                // screen.
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.iv_ac_sleep_customer_two_month:
                CustomerSelectBean twoMonthSelectBean = new CustomerSelectBean();
                twoMonthSelectBean.setSleepName("2个月未到店");
                // Same removal as the one-month case, followed by adding the two-month entry.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(twoMonthSelectBean);

                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));

                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.iv_ac_sleep_customer_three_month:
                CustomerSelectBean threeMonthSelectBean = new CustomerSelectBean();
                threeMonthSelectBean.setSleepName("3个月未到店");
                // Same steps again for the three-month entry; the three cases differ only in the
                // label they add.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getSleepName())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(threeMonthSelectBean);

                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));

                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.x_activity_sleep_customer_filter;
    }
}
