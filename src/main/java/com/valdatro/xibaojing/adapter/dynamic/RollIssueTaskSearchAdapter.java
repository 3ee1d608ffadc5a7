/*
 * Renders search results in the same store, employee and customer layout as the dispatch list, but
 * every customer list stays expanded and the toggle arrow is hidden. When setCustomerName has
 * stored a keyword, each employee name goes through HighLightKeyWordUtil, which colors the
 * matching text with the status bar color. Checking a customer, by its box or by its name, reports
 * the store, employee and customer ids to the listener. That listener is typed as
 * RollIssueTaskAdapter.OnCheckBoxListener, so one callback object can be passed to both adapters.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.RollIssueListBean;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;

public class RollIssueTaskSearchAdapter extends CommonAdapter<RollIssueListBean> {
    private RollIssueTaskAdapter.OnCheckBoxListener onCheckBoxListener;
    private Context mContext;
    /**
     * Keyword used for highlighting; when it is null or empty, names are shown plain.
     */
    private String customerName;

    public RollIssueTaskSearchAdapter(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }

    /**
     * Takes effect on the next bind; it does not refresh the rows that are already shown.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public void convert(ViewHolder holder, final RollIssueListBean bean, int position) {
        LinearLayout llStaffRoot = holder.getView(R.id.ll_staff_root);
        TextView storeName = holder.getView(R.id.tv_store_name);

        //门店名
        storeName.setText((TextUtils.isEmpty(bean.getName()) ? "--" : bean.getName())
                + (TextUtils.isEmpty(bean.getTotal()) ? "(共计--人)" : "(共计" + bean.getTotal() + "人)"));

        //如果没有员工,则停止遍历
        if (bean.getEmployees() == null || bean.getEmployees().size() <= 0) {
            // An empty or null employee list leaves the staff container empty.
            llStaffRoot.removeAllViews();
            return;
        } else {
            // Every nested row is rebuilt on each bind, so a recycled store view drops the
            // previous store's employees and customers.
            llStaffRoot.removeAllViews();
            int staffCount = bean.getEmployees().size();
            for (int a = 0; a < staffCount; a++) {
                final RollIssueListBean.EmployeesBean employeesBean = bean.getEmployees().get(a);
                //像LinearLayout添加员工
                View staffView;
                //导入布局
                staffView = LayoutInflater.from(mContext).inflate(R.layout.item_roll_staff, null);
                RelativeLayout rlStaffName = staffView.findViewById(R.id.rl_staff_name);
                TextView tvStaffName = staffView.findViewById(R.id.tv_staff_name);
                TextView tvCustomerCount = staffView.findViewById(R.id.tv_customer_count);
                final ImageView imgArrow = staffView.findViewById(R.id.img_arrow);
                final LinearLayout llCustomerRoot = staffView.findViewById(R.id.ll_customer_root);
                // Forced visible, the arrow is hidden and no header click is attached, so search
                // results cannot be collapsed.
                llCustomerRoot.setVisibility(View.VISIBLE);
                imgArrow.setVisibility(View.GONE);

                tvStaffName.setText(TextUtils.isEmpty(employeesBean.getName()) ? "--" : employeesBean.getName());

                // The highlight works on the text just set. It therefore applies to the shown
                // name, or to "--" when the name is empty.
                if (!TextUtils.isEmpty(customerName)) {
                    tvStaffName.setText(HighLightKeyWordUtil.getHighLightKeyWord(mContext.getResources().getColor(R.color.color_status_bar),
                            tvStaffName.getText().toString(), customerName));
                }

                tvCustomerCount.setText(TextUtils.isEmpty(employeesBean.getTotal()) ? "--" : (employeesBean.getTotal()));


                //展示客户
                if (employeesBean.getCustomers() != null && employeesBean.getCustomers().size() > 0) {
                    llCustomerRoot.removeAllViews();
                    int customerCount = employeesBean.getCustomers().size();
                    for (int b = 0; b < customerCount; b++) {
                        final RollIssueListBean.EmployeesBean.CustomersBean customersBean = employeesBean.getCustomers().get(b);
                        if (customersBean == null) {
                            continue;
                        }

                        //像LinearLayout添加客户
                        View customerView;
                        //导入布局
                        customerView = LayoutInflater.from(mContext).inflate(R.layout.item_roll_customer, null);
                        TextView tvCustomerName = customerView.findViewById(R.id.tv_customer_name);
                        TextView tvCustomerCode = customerView.findViewById(R.id.tv_customer_code);
                        final CheckBox checkbox = customerView.findViewById(R.id.checkbox);
                        LinearLayout llCustomerName = customerView.findViewById(R.id.ll_customer_name);

                        tvCustomerName.setText(TextUtils.isEmpty(customersBean.getName()) ? "--" : customersBean.getName());
                        tvCustomerCode.setText(TextUtils.isEmpty(customersBean.getCode()) ? "--" : customersBean.getCode());

                        //点击客户选择按钮
                        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                if (b) {
                                    // A listener must be set through setOnCheckBoxListener before
                                    // any box changes state. Both branches pass the same three ids
                                    // and differ only in the flag.
                                    onCheckBoxListener.onChecked(true, bean.getId(), employeesBean.getId(), customersBean.getId());
                                } else {
                                    onCheckBoxListener.onChecked(false, bean.getId(), employeesBean.getId(), customersBean.getId());
                                }
                            }
                        });

                        //点击客户名选择客户
                        llCustomerName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggling through setChecked fires the change listener above, so
                                // the name row and the box report the same way.
                                if (checkbox.isChecked()) {
                                    checkbox.setChecked(false);
                                } else {
                                    checkbox.setChecked(true);
                                }
                            }
                        });

                        llCustomerRoot.addView(customerView);
                    }
                }


                llStaffRoot.addView(staffView);
            }
        }
    }

    /**
     * Stores the listener that receives check changes from every customer row built in convert.
     */
    public void setOnCheckBoxListener(RollIssueTaskAdapter.OnCheckBoxListener onCheckBoxListener) {
        this.onCheckBoxListener = onCheckBoxListener;
    }

    public interface OnCheckBoxListener {
        /**
         * Same signature as RollIssueTaskAdapter.OnCheckBoxListener; rollId, staffId and
         * customerId carry the store, employee and customer ids.
         */
        void onChecked(boolean isCheck, String rollId, String staffId, String customerId);
    }
}
