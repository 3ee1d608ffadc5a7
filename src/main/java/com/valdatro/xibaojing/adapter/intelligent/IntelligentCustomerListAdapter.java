/*
 * Binds each customer record into a list row: the name in bold, an appointment-count badge, a
 * contacted-within-seven-days marker and a formatted mobile number. Taps on the badge and on four
 * contact views go back through the base adapter's child-click hook, together with the row
 * position. getLabelCountImage turns the appointment count into the badge drawable. An empty-state
 * layout is supplied for when there are no rows.
 */
package com.valdatro.xibaojing.adapter.intelligent;

import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.intelligent.IntelligentCustomerListBean;
import com.valdatro.xibaojing.utils.StringUtils;

public class IntelligentCustomerListAdapter extends BaseAdapter<IntelligentCustomerListBean.IntelligentCustomerBean> {
    public IntelligentCustomerListAdapter(boolean isContain) {
        super(isContain);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_intelligent_customer_list;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        IntelligentCustomerListBean.IntelligentCustomerBean intelligentCustomerBean = getData().get(position);
        // Each tappable child passes its own view and the row position, so one child-click handler
        // can tell the actions apart by view id.
        holder.getView(R.id.item_customer_list_wechat).setOnClickListener(v -> setOnItemChildClick(v, position));
        holder.getView(R.id.iv_customer_label).setOnClickListener(v -> setOnItemChildClick(v, position));
        holder.getView(R.id.item_customer_list_call_phone_chat).setOnClickListener(v ->setOnItemChildClick(v, position));
        holder.getView(R.id.item_customer_list_send_sms_chat).setOnClickListener(v ->setOnItemChildClick(v, position));
        holder.getView(R.id.item_customer_list_send_wx_chat).setOnClickListener(v ->setOnItemChildClick(v, position));
        ((TextView)holder.getView(R.id.tv_customer_name)).getPaint().setFakeBoldText(true);//加粗
        holder.setText(R.id.tv_customer_name, intelligentCustomerBean.getCustomerName());
        // The badge is shown only for a count above zero; the image is still set on the next line
        // when the count is zero, where it stays hidden.
        holder.setVisible(R.id.iv_customer_label, intelligentCustomerBean.getAppointmentCodeNum() > 0);
        holder.setImageResource(R.id.iv_customer_label, getLabelCountImage(intelligentCustomerBean.getAppointmentCodeNum()));
        // isContact alone decides whether the seven-day marker shows; no text is set for it here.
        holder.setVisible(R.id.tv_contacted_within_seven_days, intelligentCustomerBean.isContact());
        holder.setText(R.id.tv_customer_mobile, StringUtils.formatMobile(intelligentCustomerBean.getCustomerMobile()));
    }

    @Override
    public int getEmptyLayoutResource() {
        return R.layout.view_intelligent_customer_empty;
    }

    /**
     * Maps counts 1 to 11 to their own badge drawables; any other value, such as 0, a negative or
     * 12, keeps the initial label_count_one. Example: 3 gives label_count_three, 15 gives
     * label_count_one.
     */
    int getLabelCountImage(int count) {
        int key = R.drawable.label_count_one;
        switch (count) {
            case 1:
                key = R.drawable.label_count_one;
                break;
            case 2:
                key = R.drawable.label_count_two;
                break;
            case 3:
                key = R.drawable.label_count_three;
                break;
            case 4:
                key = R.drawable.label_count_four;
                break;
            case 5:
                key = R.drawable.label_count_five;
                break;
            case 6:
                key = R.drawable.label_count_six;
                break;
            case 7:
                key = R.drawable.label_count_seven;
                break;
            case 8:
                key = R.drawable.label_count_eight;
                break;
            case 9:
                key = R.drawable.label_count_nine;
                break;
            case 10:
                key = R.drawable.label_count_ten;
                break;
            case 11:
                key = R.drawable.label_count_eleven;
                break;
        }
        return key;
    }
}
