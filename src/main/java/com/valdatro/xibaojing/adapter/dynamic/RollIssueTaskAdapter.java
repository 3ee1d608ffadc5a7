/*
 * Builds a three-level dispatch list. Each store row holds employee rows inflated on each bind,
 * and each employee row holds customer rows with checkboxes. The store title joins the name with a
 * head count, e.g. name "A" and total "12" give "A(共计12人)". Tapping an employee header expands or
 * collapses that employee's customers. Checking a customer, by its box or by its name, reports the
 * store, employee and customer ids to the listener set through setOnCheckBoxListener. Check state
 * lives only in the inflated views and the beans are not updated, so each bind rebuilds the rows
 * from the layout's default check state.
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

public class RollIssueTaskAdapter extends CommonAdapter<RollIssueListBean> {
    private OnCheckBoxListener onCheckBoxListener;
    private Context mContext;
    private String customerName;

    public RollIssueTaskAdapter(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }

    private void setCustomerName(String customerName) {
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
            // Staff rows from an earlier bind of this view are cleared before returning.
            llStaffRoot.removeAllViews();
            return;
        } else {
            // Nested rows are rebuilt from scratch on every bind; without this, a recycled store
            // view would keep the previous store's employees alongside the new ones.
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
                // The arrow is shown here because the header toggles the customer list; the list's
                // first state comes from the layout.
                imgArrow.setVisibility(View.VISIBLE);

                tvStaffName.setText(TextUtils.isEmpty(employeesBean.getName()) ? "--" : employeesBean.getName());
                tvCustomerCount.setText(TextUtils.isEmpty(employeesBean.getTotal()) ? "--" : (employeesBean.getTotal()));

                //点击员工名展开或收起客户
                rlStaffName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toggle reads the current visibility, so what the first tap does
                        // depends on the initial visibility of ll_customer_root in the layout.
                        if (llCustomerRoot.getVisibility() == View.VISIBLE) {
                            llCustomerRoot.setVisibility(View.GONE);
                            imgArrow.setImageResource(R.drawable.icon_arrow_left_list);
                        } else {
                            llCustomerRoot.setVisibility(View.VISIBLE);
                            imgArrow.setImageResource(R.drawable.icon_arrow_down_list);
                        }
                    }
                });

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
                                    // onCheckBoxListener must be set before the user changes any
                                    // box. Both branches send the same store, employee and
                                    // customer ids and differ only in the flag.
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
                                // Flipping the box with setChecked fires its change listener, so a
                                // tap on the name reports the same way as a tap on the box.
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
     * Stores the listener that every customer checkbox built in convert reports to.
     */
    public void setOnCheckBoxListener(OnCheckBoxListener onCheckBoxListener) {
        this.onCheckBoxListener = onCheckBoxListener;
    }

    public interface OnCheckBoxListener {
        /**
         * rollId receives the store bean's id, staffId the employee's id and customerId the
         * customer's id.
         */
        void onChecked(boolean isCheck, String rollId, String staffId, String customerId);
    }
}
