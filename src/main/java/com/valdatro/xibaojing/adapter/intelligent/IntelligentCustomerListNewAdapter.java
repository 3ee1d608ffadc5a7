/*
 * Binds invite-customer records into list rows: name and formatted mobile, a badge sized by the
 * number of appointment names, a contact-status line and an optional contact-result label. Taps on
 * the badge and on the connectLL and recordLL containers go back through the base adapter's
 * child-click hook with the row position. getContactResult turns the numeric contact type into a
 * label text, and getLabelCountImage picks the badge drawable from the list size.
 */
package com.valdatro.xibaojing.adapter.intelligent;

import android.view.View;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.dynamic.InviteCustomerBean;
import com.valdatro.xibaojing.utils.StringUtils;

public class IntelligentCustomerListNewAdapter extends BaseAdapter<InviteCustomerBean> {
    public IntelligentCustomerListNewAdapter(boolean isContain) {
        super(isContain);
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_intelligent_customer_list_new;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        InviteCustomerBean intelligentCustomerBean = getData().get(position);

        holder.setText(R.id.tv_customer_name, intelligentCustomerBean.getThirdCustomerName());

        // The badge shows only when the appointment name list is non-null and non-empty; the image
        // is set only in that case, so a hidden badge on a reused row may keep an earlier image.
        holder.setVisible(R.id.iv_customer_label, (intelligentCustomerBean.getAppointmentNameList() != null && intelligentCustomerBean.getAppointmentNameList().size() > 0));
        if (intelligentCustomerBean.getAppointmentNameList() != null && intelligentCustomerBean.getAppointmentNameList().size() > 0) {
            holder.setImageResource(R.id.iv_customer_label, getLabelCountImage(intelligentCustomerBean.getAppointmentNameList().size()));
        }
        holder.getView(R.id.iv_customer_label).setOnClickListener(v -> setOnItemChildClick(v, position));

        TextView tvContacted = holder.getView(R.id.tv_contacted_within_seven_days);
        // Status 0 shows how many days have passed since the last store visit, so a day value of
        // 12 reads as 12 days; any other status shows the contacted-within-7-days text instead.
        if (intelligentCustomerBean.getContactStatus() == 0) {
            tvContacted.setText("上次到店距今" + intelligentCustomerBean.getDay() + "天");
        } else {
            tvContacted.setText("7天内已联络");
        }

        holder.setText(R.id.tv_customer_mobile, StringUtils.formatMobile(intelligentCustomerBean.getThirdMobile()));
        // Type 0 hides the result label with INVISIBLE, which keeps its space in the row so the
        // layout does not shift; other types show the label with the mapped text.
        if (intelligentCustomerBean.getContactType() == 0) {
            holder.getView(R.id.tv_go_shop_last).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.tv_go_shop_last).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_go_shop_last, getContactResult(intelligentCustomerBean.getContactType()));
        }

        // Both containers report through the same child-click hook, so the handler tells them
        // apart by view id.
        holder.getView(R.id.connectLL).setOnClickListener(v -> setOnItemChildClick(v, position));
        holder.getView(R.id.recordLL).setOnClickListener(v -> setOnItemChildClick(v, position));


    }

    /**
     * Types 1 to 6 map to fixed outcome texts: can come today, cannot come today, no visit planned
     * soon, visited recently, unreachable, other. Any other value returns an empty string, so the
     * label is visible but blank.
     */
    private String getContactResult(int type) {
        String text = "";
        switch (type) {
            case 1:
                text = "当日可到店";
                break;

            case 2:
                text = "非当日可到店";
                break;

            case 3:
                text = "近日无到店计划";
                break;

            case 4:
                text = "近日已到过店";
                break;

            case 5:
                text = "联络不上";
                break;

            case 6:
                text = "其他";
                break;

        }
        return text;
    }

    @Override
    public int getEmptyLayoutResource() {
        return R.layout.view_intelligent_customer_empty;
    }

    /**
     * Same mapping as the other customer adapter: list sizes 1 to 11 pick their own badge, and any
     * larger size such as 12 falls back to label_count_one.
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
