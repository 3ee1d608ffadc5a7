/*
 * Shows a daily target table made of statistic rows. The total pre-income row and the toggle strip
 * stay shown, while six detail rows and an indicator area are shown or hidden together. init
 * inflates the layout, finds the children, puts the collapsible ones in visibleViewList, and gives
 * each row its title and progress color. setStatisticData later pushes actual and plan amounts
 * into every row, and hides the whole table when the bean says not to show data. Clicking the
 * toggle strip runs toggle. toggle flips isExpanded, updates the rows, the arrow and the label,
 * and then tells the optional listener.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.plan.DailyPlanStatisticBean;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @DESC: 日达标列表项视图
 */

public class DailyAimingStatisticTableView extends LinearLayout {

    private DailyAimingStatisticView customerStreamStatisticView;
    private DailyAimingStatisticView productSalesStatisticView;
    private DailyAimingStatisticView projectPracticeStatisticView;
    private DailyAimingStatisticView projectBuckleStatisticView;
    private DailyAimingStatisticView emPreIncomeStatisticView;
    private DailyAimingStatisticView smPreIncomeStatisticView;
    private DailyAimingStatisticView totalPreIncomeStatisticView;
    private LinearLayout llToggleView;
    private TextView tvToggleTitle;
    private ImageView ivArrow;
    private LinearLayout llIndicatorView;
    private OnExpandToggleListener onExpandToggleListener;
    /**
     * Starts false, so the first toggle shows the detail views. Their visibility before that first
     * click is not set here and comes from the inflated layout.
     */
    private boolean isExpanded = false;
    /**
     * Holds the views whose visibility follows isExpanded. The total row and the toggle strip are
     * left out, so they stay on screen when the table is collapsed.
     */
    private List<View> visibleViewList = new ArrayList<>();

    public DailyAimingStatisticTableView(Context context) {
        this(context, null);
    }

    public DailyAimingStatisticTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyAimingStatisticTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from the constructor, so every row field is assigned before setStatisticData can be
     * called.
     */
    public void init(Context context) {
        inflate(context, R.layout.view_daily_aiming_statistic_table, this);
        totalPreIncomeStatisticView = findViewById(R.id.view_statistic_total_pre_income);
        smPreIncomeStatisticView = findViewById(R.id.view_statistic_sm_pre_income);
        emPreIncomeStatisticView = findViewById(R.id.view_statistic_em_pre_income);
        projectBuckleStatisticView = findViewById(R.id.view_statistic_project_buckle);
        productSalesStatisticView = findViewById(R.id.view_statistic_product_sales);
        projectPracticeStatisticView = findViewById(R.id.view_statistic_project_practice);
        customerStreamStatisticView = findViewById(R.id.view_statistic_customer_stream);
        llIndicatorView = findViewById(R.id.ll_indicator_view);
        llToggleView = findViewById(R.id.ll_toggle_view);
        tvToggleTitle = findViewById(R.id.tv_toggle_title);
        ivArrow = findViewById(R.id.iv_arrow);
        // The order of adding does not matter, because toggle gives all these views the same
        // visibility.
        visibleViewList.add(smPreIncomeStatisticView);
        visibleViewList.add(emPreIncomeStatisticView);
        visibleViewList.add(projectBuckleStatisticView);
        visibleViewList.add(productSalesStatisticView);
        visibleViewList.add(projectPracticeStatisticView);
        visibleViewList.add(customerStreamStatisticView);
        visibleViewList.add(llIndicatorView);

        totalPreIncomeStatisticView.setTitle(StringUtils.getString(R.string.pre_income))
                .setProgressColor(ColorUtils.getColor(R.color.color_FFFF9C06));

        // The SM and EM rows reuse the pre-income string with a name prefixed, so they read as the
        // total row's title plus that name.
        smPreIncomeStatisticView.setTitle(PlanHomeActivity.SM_NAME + StringUtils.getString(R.string.pre_income))
                .setProgressColor(ColorUtils.getColor(R.color.color_FFFF9C06));

        emPreIncomeStatisticView.setTitle(PlanHomeActivity.EM_NAME + StringUtils.getString(R.string.pre_income))
                .setProgressColor(ColorUtils.getColor(R.color.color_FFFF9C06));

        projectBuckleStatisticView.setTitle(StringUtils.getString(R.string.project_buckle))
                .setProgressColor(ColorUtils.getColor(R.color.color_FFDBA181));

        productSalesStatisticView.setTitle(StringUtils.getString(R.string.product_sales))
                .setProgressColor(ColorUtils.getColor(R.color.color_FFFE6753));

        projectPracticeStatisticView.setTitle(StringUtils.getString(R.string.project_practice))
                .setProgressColor(ColorUtils.getColor(R.color.color_FFB240FF));

        // Only the customer row gets a unit label. Its values are shown as counts through the
        // three-argument overload in setStatisticData.
        customerStreamStatisticView.setTitle(StringUtils.getString(R.string.customer_stream))
                .setProgressColor(ColorUtils.getColor(R.color.color_FF1CB81C))
                .setUnit("单位:位");

        // Sets the arrow to match the collapsed start state before any click.
        ivArrow.setImageResource(isExpanded ? R.drawable.icon_collapse : R.drawable.icon_expand);

        llToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * 设置统计数据
     *
     * @param bean
     */
    public void setStatisticData(DailyPlanStatisticBean bean) {
        // The rows are filled even when the table is set to GONE, so the values are already
        // current if a later call shows it. The bean must not be null.
        setVisibility(bean.isShowData() ? VISIBLE : GONE);
        totalPreIncomeStatisticView.setRealAndPlanValue(bean.getAdvanceActualAmount(), bean.getAdvancePlanAmount());
        smPreIncomeStatisticView.setRealAndPlanValue(bean.getSmActualAdvanceAmount(), bean.getSmPlanAdvanceAmount());
        emPreIncomeStatisticView.setRealAndPlanValue(bean.getEmActualAdvanceAmount(), bean.getEmPlanAdvanceAmount());
        projectBuckleStatisticView.setRealAndPlanValue(bean.getProjectActualSaleAmount(), bean.getProjectPlanSaleAmount());
        productSalesStatisticView.setRealAndPlanValue(bean.getGoodsActualSaleAmount(), bean.getGoodsPlanSaleAmount());
        projectPracticeStatisticView.setRealAndPlanValue(bean.getProjectdoActualAmount(), bean.getProjectdoPlanAmount());
        // Passing true only picks the overload that formats with getCustomerTraffic instead of
        // getNewShowPrice. The boolean's value itself is not read.
        customerStreamStatisticView.setRealAndPlanValue(bean.getTrafficActual(), bean.getTrafficPlan(), true);
    }

    /**
     * 视图展开/折叠
     */
    public void toggle() {
        // For example, going from false to true makes all seven listed views VISIBLE, sets the
        // collapse icon and sets the label to "收起详情". The next call reverses all three.
        isExpanded = !isExpanded;
        for (View view : visibleViewList) {
            view.setVisibility(isExpanded ? VISIBLE : GONE);
        }
        ivArrow.setImageResource(isExpanded ? R.drawable.icon_collapse : R.drawable.icon_expand);
        tvToggleTitle.setText(isExpanded ? "收起详情" : "展开详情");
        // The listener is optional. It is called after the views change, so it sees the new state.
        if (onExpandToggleListener != null) {
            onExpandToggleListener.onToggle(isExpanded);
        }
    }

    /**
     * 展开/折叠 监听器
     */
    public interface OnExpandToggleListener {
        void onToggle(boolean isExpanded);
    }

    /**
     * 设置展开/折叠 监听器
     *
     * @param onExpandToggleListener
     */
    public void setOnExpandToggleListener(OnExpandToggleListener onExpandToggleListener) {
        this.onExpandToggleListener = onExpandToggleListener;
    }
}
