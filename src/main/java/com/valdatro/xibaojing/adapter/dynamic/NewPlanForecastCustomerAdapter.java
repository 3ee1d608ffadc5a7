/*
 * Binds selectable forecast-customer rows, each with a name, a code and a checkbox. The checked
 * state is kept in a set of customer ids rather than on the views, so it survives view recycling.
 * Each toggle by the user is reported to the registered OnBtnClickListener.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.ui.model.dynamic.NewPlanForecastCustomerBean;

public class NewPlanForecastCustomerAdapter extends CommonAdapter<NewPlanForecastCustomerBean> {
    public NewPlanForecastCustomerAdapter.OnBtnClickListener onBtnClickListener;
    /**
     * Ids of checked customers; because this is a set, rows that share an id are checked and
     * unchecked together, and adding an id again has no effect.
     */
    private final Set<String> selectedIds = new HashSet<String>();

    public NewPlanForecastCustomerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final NewPlanForecastCustomerBean bean, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPosition = holder.getView(R.id.tv_position);
        RelativeLayout rlRoot = holder.getView(R.id.rl_root);
        CheckBox checkbox = holder.getView(R.id.checkbox);

        tvName.setText(TextUtils.isEmpty(bean.getName()) ? "--" : bean.getName());
        tvPosition.setText(!TextUtils.isEmpty(bean.getCode()) ? "(" + bean.getCode() + ")"
                : "--");
        // The old listener is detached before the checked state is restored, otherwise setChecked
        // would fire it and report a selection the user never made.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(selectedIds.contains(bean.getId()));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onBtnClickListener must be set through setItemBtnClickListener before any
                // toggle, since it is called without a null check.
                if (isChecked) {
                    selectedIds.add(bean.getId());
                    onBtnClickListener.getCustomerList(bean.getId(), true);
                } else {
                    selectedIds.remove(bean.getId());
                    onBtnClickListener.getCustomerList(bean.getId(), false);
                }
            }
        });
    }

    public interface OnBtnClickListener {
        void getCustomerList(String id, boolean isSelect);
    }

    public void setItemBtnClickListener(NewPlanForecastCustomerAdapter.OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
}
