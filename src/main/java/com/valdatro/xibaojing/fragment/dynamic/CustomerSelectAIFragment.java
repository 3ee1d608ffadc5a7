/*
 * Shows two AI-prediction filter rows on the customer filter screen and keeps the chosen one in
 * step with the host CustomerSelectNewActivity's shared selectBeanList. Each row is hidden when
 * its permission string from SharedPrefUtils reads "n". initView wires clicks, applies the
 * permissions and then re-checks rows from list entries whose customer AI type is "1" or "2". A
 * tap goes from onClick to switchType, which keeps the two rows exclusive, swaps the AI entry in
 * the shared list and asks the activity to refresh. The host must be a CustomerSelectNewActivity,
 * since every access casts getActivity() to it.
 */
package com.valdatro.xibaojing.fragment.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseFragment;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerSelectBean;
import com.valdatro.xibaojing.ui.view.dynamic.CustomerSelectNewActivity;
import com.valdatro.xibaojing.utils.SharedPrefUtils;
import com.valdatro.xibaojing.utils.StringUtils;

/**
 * 说明：客户筛选-人工智能筛选
 */
public class CustomerSelectAIFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The view binding fills these fields from the annotated ids. Each row has a label, a check
     * icon and a clickable RelativeLayout.
     */
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.img_belong)
    ImageView imgBelong;
    @BindView(R.id.rl_belong)
    RelativeLayout rlBelong;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_no_permissions)
    TextView tvNoPermissions;

    /**
     * Set true when the first row is checked, either on restore or by a tap. Cleared when that row
     * is unchecked, when the other row is chosen, or by updateUI.
     */
    private boolean belongType = false;//余额变更预测
    private boolean serviceType = false;//客情预测

    @Override
    protected int initContentView() {
        return R.layout.fragment_customer_select_ai;
    }

    /**
     * Clicks are wired before the permission checks, so a row that ends up GONE keeps its listener
     * but cannot be tapped.
     */
    @Override
    protected void initView() {
        super.initView();
        initEvent();

        //余额变更预测：权限为n时隐藏
        if ("n".equals(SharedPrefUtils.getInstance().getStringValue("yn_charge_yuce", "n"))) {
            // A missing key reads as the default "n", so the row stays hidden until the preference
            // holds some other value; any value other than exactly "n" shows it.
            rlBelong.setVisibility(View.GONE);
        } else {
            rlBelong.setVisibility(View.VISIBLE);
        }

        //客情预测：权限为n时隐藏
        if ("n".equals(SharedPrefUtils.getInstance().getStringValue("yn_come_yuce", "n"))) {
            // The second row follows the same rule, read from its own key.
            rlService.setVisibility(View.GONE);
        } else {
            rlService.setVisibility(View.VISIBLE);
        }

        //2个权限都没有
        if ("n".equals(SharedPrefUtils.getInstance().getStringValue("yn_charge_yuce", "n")) && "n".equals(SharedPrefUtils.getInstance().getStringValue("yn_come_yuce", "n"))) {
            // This runs only when both keys read "n". The two GONE calls repeat what the branches
            // above already set, and the no-permission message is shown in place of the rows.
            tvNoPermissions.setVisibility(View.VISIBLE);
            rlBelong.setVisibility(View.GONE);
            rlService.setVisibility(View.GONE);
        }

        //恢复已选中的筛选项
        if (((CustomerSelectNewActivity) getActivity()).selectBeanList != null) {
            // Each entry with a non-empty AI type is compared with "1" (first row) and "2" (second
            // row); any other value checks nothing. Example: a list holding one bean of type "2"
            // leaves belongType false, sets serviceType true and colors the service row.
            for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerAIType())) {
                    if ("1".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerAIType())) {
                        tvBelong.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgBelong.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        belongType = true;
                    } else if ("2".equals(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerAIType())) {
                        tvService.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                        imgService.setImageResource(R.drawable.icon_checkbox_checked_customer);
                        serviceType = true;
                    }
                }
            }
        }

    }

    /**
     * Returns both rows to the gray, unchecked look and clears both flags. selectBeanList is not
     * touched here.
     */
    public void updateUI() {
        tvBelong.setTextColor(getResources().getColor(R.color.color_gray6));
        imgBelong.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        tvService.setTextColor(getResources().getColor(R.color.color_gray6));
        imgService.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
        belongType = false;
        serviceType = false;
    }

    private void initEvent() {
        rlBelong.setOnClickListener(this);
        rlService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that StringUtils.isDoubleClickNew reports as a repeat are dropped before any state
        // changes.
        if (StringUtils.isDoubleClickNew()) {
            return;
        }
        // In switchType, 0 is the first row and 1 is the second row.
        switch (v.getId()) {
            case R.id.rl_belong:
                switchType(0);
                break;
            case R.id.rl_service:
                switchType(1);
                break;

            default:
                break;
        }
    }

    /**
     * Works like a radio pair that can also be emptied: it first unchecks the other row, then
     * toggles the tapped one. Example: with serviceType true, tapping the first row clears
     * serviceType, replaces the AI entry in the shared list with a bean of type "1" and checks the
     * first row. Tapping the first row again removes that entry and leaves both rows unchecked.
     * selectBeanList is read without a null check here, so it must exist once the rows can be
     * tapped.
     */
    private void switchType(int type) {
        CustomerSelectBean bean;
        switch (type) {
            case 0:
                serviceType = false;
                tvService.setTextColor(getResources().getColor(R.color.color_gray6));
                imgService.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                if (!belongType) {
                    // The new bean carries only the AI type. The loop below clears earlier entries
                    // with a non-empty AI type, so the new choice takes the place of the previous
                    // AI entry instead of sitting beside it.
                    bean = new CustomerSelectBean();
                    bean.setCustomerAIType("1");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerAIType())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(bean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    // The flag and the checked look are applied after the activity's updateUI
                    // call. If that call resets this fragment's views, the row still ends up
                    // checked.
                    belongType = true;
                    tvBelong.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgBelong.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    // Unchecking removes the AI entry and adds nothing in its place, then
                    // refreshes the activity and grays the row.
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerAIType())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    belongType = false;
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    tvBelong.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgBelong.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
            case 1:
                // This mirrors case 0 with the rows swapped and AI type "2".
                belongType = false;
                tvBelong.setTextColor(getResources().getColor(R.color.color_gray6));
                imgBelong.setImageResource(R.drawable.icon_checkbox_no_checked_customer);

                if (!serviceType) {
                    bean = new CustomerSelectBean();
                    bean.setCustomerAIType("2");
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerAIType())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).selectBeanList.add(bean);
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    serviceType = true;
                    tvService.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
                    imgService.setImageResource(R.drawable.icon_checkbox_checked_customer);
                } else {
                    for (int i = 0; i < ((CustomerSelectNewActivity) getActivity()).selectBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(((CustomerSelectNewActivity) getActivity()).selectBeanList.get(i).getCustomerAIType())) {
                            ((CustomerSelectNewActivity) getActivity()).selectBeanList.remove(i);
                        }
                    }
                    ((CustomerSelectNewActivity) getActivity()).updateUI();
                    serviceType = false;
                    tvService.setTextColor(getResources().getColor(R.color.color_gray6));
                    imgService.setImageResource(R.drawable.icon_checkbox_no_checked_customer);
                }
                break;
        }
    }
}
