/*
 * A picker for a customer balance range that edits a filter list passed in from the previous
 * screen. On start it colours the label of whichever of the four ranges is already in the list.
 * Tapping a range replaces every balance entry in the list with that one range, posts the list as
 * a SleepCustomerFilterBus event, closes the activity registered as "CustomerSelectActivity" and
 * finishes itself. The cross icon closes the screen without posting anything.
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

public class CustomerConvertedBalanceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_zero_th)
    LinearLayout mLlZeroTh; //100 ~ 3千
    @BindView(R.id.tv_zero_th)
    TextView mTvZeroTh; //100 ~ 3千
    @BindView(R.id.ll_there_th)
    LinearLayout mLlThereTh; //3千~ 1万
    @BindView(R.id.tv_there_th)
    TextView mTvThereTh; //3千~ 1万
    @BindView(R.id.ll_oneth)
    LinearLayout mLlOneth; //1万~ 5万
    @BindView(R.id.tv_oneth)
    TextView mTvOneth; //1万~ 5万
    @BindView(R.id.ll_fiveth)
    LinearLayout mLlFiveth; //5万及以上
    @BindView(R.id.tv_fiveth)
    TextView mTvFiveth; //5万及以上
    @BindView(R.id.iv_ac_sleep_customer_cross)
    ImageView mCross; //返回

    /**
     * Holds every selected filter entry, not only balance ones; entries whose balance name is
     * empty belong to other filters and are kept when a range is picked.
     */
    public List<CustomerSelectBean> selectBeanList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_converted_balance;
    }

    @Override
    protected void initView() {

        // Unchecked cast of the serialized extra; the result is null when the extra is absent.
        selectBeanList = (List<CustomerSelectBean>) getIntent().getSerializableExtra("selectBeanList");
        if (selectBeanList != null) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                    // The names must match the strings set in onClick exactly, spaces included, or
                    // no label is coloured.
                    if ("100 ~ 3千".equals(selectBeanList.get(i).getBalanceName())) {
                        mTvZeroTh.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    } else if ("3千~ 1万".equals(selectBeanList.get(i).getBalanceName())) {
                        mTvThereTh.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    } else if ("1万~ 5万".equals(selectBeanList.get(i).getBalanceName())) {
                        mTvOneth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    } else if ("5万及以上".equals(selectBeanList.get(i).getBalanceName())) {
                        mTvFiveth.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    }
                }
            }
        }

        // Makes the list non-null so the removal loops in onClick can run without a null check.
        if (selectBeanList == null) selectBeanList = new ArrayList<>();
        initEvent();
    }

    private void initEvent() {
        mCross.setOnClickListener(this);
        mLlZeroTh.setOnClickListener(this);
        mLlThereTh.setOnClickListener(this);
        mLlOneth.setOnClickListener(this);
        mLlFiveth.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClick() flags as repeats are dropped, so one range cannot
        // be posted twice.
        if (StringUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_ac_sleep_customer_cross: //退出
                finish();
                break;
            case R.id.ll_zero_th: //100 ~ 3千
                // The balance IDs "0" to "3" follow the four ranges in order, from lowest to
                // highest.
                CustomerSelectBean bean = new CustomerSelectBean();
                bean.setBalanceName("100 ~ 3千");
                bean.setBalanceId("0");
                // Removes each entry that has a balance name. The i-- re-checks the index after
                // the list shifts left. For example, [balance A, other B, balance C] becomes
                // [other B], and then the new range is appended, so at most one balance entry
                // remains.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(bean);
                // Posts the same list object that was edited above, so subscribers get every kept
                // filter together with the new range.
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                // Closes the selection screen by its registered name before this picker finishes.
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.ll_there_th: //3千~ 1万
                // Same replace-post-close steps as the first range, with balance ID "1".
                CustomerSelectBean beanThreeTh = new CustomerSelectBean();
                beanThreeTh.setBalanceName("3千~ 1万");
                beanThreeTh.setBalanceId("1");
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(beanThreeTh);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.ll_oneth: //1万~ 5万
                // Same steps again, with balance ID "2".
                CustomerSelectBean beanOneTh = new CustomerSelectBean();
                beanOneTh.setBalanceName("1万~ 5万");
                beanOneTh.setBalanceId("2");
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(beanOneTh);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            case R.id.ll_fiveth: //5万及以上
                // Same steps again, with balance ID "3" for the highest range.
                CustomerSelectBean beanFiveTh = new CustomerSelectBean();
                beanFiveTh.setBalanceName("5万及以上");
                beanFiveTh.setBalanceId("3");
                for (int i = 0; i < selectBeanList.size(); i++) {
                    if (!TextUtils.isEmpty(selectBeanList.get(i).getBalanceName())) {
                        selectBeanList.remove(i);
                        i--;
                    }
                }
                selectBeanList.add(beanFiveTh);
                EventBus.getDefault().post(new SleepCustomerFilterBus(selectBeanList));
                MyApplication.destoryActivity("CustomerSelectActivity");
                finish();
                break;
            default:
                break;
        }
    }
}
