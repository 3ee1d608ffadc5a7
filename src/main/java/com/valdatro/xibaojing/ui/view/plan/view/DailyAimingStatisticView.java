/*
 * Builds one statistic row: a title, a unit, actual and plan values, and a HorizontalProgressView
 * fed both numbers. Callers set it up through chainable setTitle and setProgressColor, and then
 * push values with one of the two setRealAndPlanValue overloads. The title is also kept in a
 * field, so clicking a title longer than four characters opens LabelIndicatorPopWindow with the
 * full text. That popup places its label inside a TriangleIndicatorWrapperView.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.StringUtils;

import java.math.BigDecimal;

/**
 * @DESC: A view component to show daily plan statistic
 */
public class DailyAimingStatisticView extends FrameLayout {

    private TextView tvPreIncomeTitle;
    private TextView tvPreIncomeUnit;
    private TextView tvPlanIncome;
    private TextView tvRealIncome;
    private HorizontalProgressView horizontalProgressView;
    /**
     * Kept apart from the TextView so the click handler can check its length. It stays null until
     * setTitle runs, and a click then does nothing.
     */
    private String preIncomeTitle;

    public DailyAimingStatisticView(@NonNull Context context) {
        this(context, null);
    }

    public DailyAimingStatisticView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyAimingStatisticView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.view_daily_aiming_statistic, this);

        tvPreIncomeTitle = findViewById(R.id.tv_pre_income_title);
        tvPreIncomeUnit = findViewById(R.id.tv_income_unit);
        tvPlanIncome = findViewById(R.id.tv_plan_income);
        tvRealIncome = findViewById(R.id.tv_real_income);
        horizontalProgressView = findViewById(R.id.view_horizontal_progress);
        tvPreIncomeTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A five-character title opens the popup, while one of four or fewer is ignored.
                // Each click builds a new popup, because getInstance always constructs one.
                if (preIncomeTitle != null && preIncomeTitle.length() > 4) {
                    // The negative 43dp y offset moves the popup up from the anchor's bottom edge.
                    // The triangle is placed 15dp from the start edge, with no right alignment.
                    LabelIndicatorPopWindow.getInstance(getContext())
                            .setLabel(preIncomeTitle).showAsDropDown(tvPreIncomeTitle, 0, -SizeUtil.dp2px(43), false, SizeUtil.dp2px(15));
                }
            }
        });
    }

    public DailyAimingStatisticView setTitle(String title) {
        this.preIncomeTitle = title;
        tvPreIncomeTitle.setText(title);
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it has to come last in a chain, as it does in the
     * table view.
     */
    public void setUnit(String unit) {
        tvPreIncomeUnit.setText(unit);
    }

    public DailyAimingStatisticView setProgressColor(int progressColor) {
        horizontalProgressView.setProgressColors(progressColor);
        return this;
    }

    /**
     * set real and plan value
     *
     * @param realValue
     * @param planValue
     */
    public void setRealAndPlanValue(BigDecimal realValue, BigDecimal planValue) {
        // The text shows the values formatted as prices, but the progress bar gets the raw
        // BigDecimals, so formatting does not affect the ratio.
        tvRealIncome.setText(StringUtils.getNewShowPrice(realValue));
        tvPlanIncome.setText(StringUtils.getNewShowPrice(planValue));
        horizontalProgressView.setCalculateValue(realValue, planValue);
    }

    /**
     * set real and plan value
     *
     * @param realValue
     * @param planValue
     */
    public void setRealAndPlanValue(BigDecimal realValue, BigDecimal planValue, boolean isTraffic) {
        // The isTraffic flag is never read. Calling this overload at all is what switches to
        // traffic formatting.
        tvRealIncome.setText(StringUtils.getCustomerTraffic(realValue));
        tvPlanIncome.setText(StringUtils.getCustomerTraffic(planValue));
        horizontalProgressView.setCalculateValue(realValue, planValue);
    }

    public static class LabelIndicatorPopWindow extends PopupWindow {

        private TextView tvLabel;
        private TriangleIndicatorWrapperView rootWrapperView;

        public LabelIndicatorPopWindow(Context context) {
            super(context);
            init(context);
        }

        /**
         * Returns a new window on every call, not a shared instance.
         */
        public static LabelIndicatorPopWindow getInstance(Context context) {
            return new LabelIndicatorPopWindow(context);
        }

        public void init(Context context) {
            rootWrapperView = new TriangleIndicatorWrapperView(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_label_indicator_pop_window, null);
            tvLabel = contentView.findViewById(R.id.tv_label);
            // The label layout is wrapped at wrap_content inside the wrapper, which is what the
            // popup actually shows.
            rootWrapperView.setContentView(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(rootWrapperView);
        }

        public LabelIndicatorPopWindow setLabel(String label) {
            tvLabel.setText(label);
            return this;
        }

        public void showAsDropDown(View anchor, int xOff, int yOff, boolean alignRight, int triangleMarginStart) {
            // Sets the triangle and the window flags each time, before the popup appears.
            rootWrapperView.setTriangleOrientation(alignRight, triangleMarginStart, false);
            setBackgroundDrawable(null);
            setOutsideTouchable(true);
            setTouchable(true);
            setFocusable(true);
            // Calls PopupWindow's three-argument showAsDropDown, not this five-argument overload,
            // so there is no recursion.
            showAsDropDown(anchor, xOff, yOff);
        }
    }

}
