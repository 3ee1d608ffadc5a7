/*
 * A rounded card that shows one performance metric: actual, monthly goal, monthly plan and company
 * goal numbers, plus a progress view that compares the actual value with either the goal or the
 * plan. A switch view sets currentSwitchIndex, and getCenterTxt, getEmptyTxt and
 * getPlanOrGoalValue all read that index, so the progress view's label, empty text and target stay
 * in step. flag decides whether numbers are formatted as customer traffic or as prices, so
 * initFlag should be called before setValues. Child drawing is clipped to a path rebuilt from the
 * corner flags whenever the size changes.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.StringUtils;

import java.math.BigDecimal;

public class PlanIndexCardView extends FrameLayout implements View.OnClickListener {
    private Paint bgPaint;
    private LinearLayout llCardTitle;
    private ImageView ivCardIcon;
    private TextView tvCardTitle;
    private TextView tvReal;
    private TextView tvRealTitle;
    private TextView tvMonthGoalNum;
    private TextView tvGoalTitle;
    private TextView tvMonthPlanNum;
    private TextView tvPlanTitle;
    private ProgressTypeSwitchView progressTypeSwitchView;
    private PlanProgressView progressView;
    private CardColorIndicator cardColorIndicatorView;
    private TextView tvWarning;

    private TextView tvCompanyGoalNum;
    private TextView tvCompanyGoalTitle;

    /**
     * Labels for the centre of the progress view; initCenterTxt and switchProgressTitle both
     * overwrite the first two.
     */
    private String goalCenterTxt = "个人目标";

    private String planCenterTxt = "个人计划";

    private String goalEmptyTxt = "去设定目标";

    private String planEmptyTxt = "去设定计划";


    private Drawable iconDrawable;
    private int cardColor;
    private String cardTitle;
    // 默认是目标
    private int currentSwitchIndex = 0;

    private int width;
    private int height;

    //flag的作用：区分是哪一种岗位业绩
    private int flag;

    private BigDecimal realValue;
    private BigDecimal planValue;
    private BigDecimal goalValue;
    private BigDecimal companyGoalValue;
    //进度条开始颜色
    private int progressStartColor;
    //进度条结束颜色
    private int progressEndColor;

    private boolean isCosmetologist;

    public PlanIndexCardView(Context context) {
        this(context, null);
    }


    public PlanIndexCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init because init applies the icon, title, indicator colour and
     * progress colours. Without attributes, the colours fall back to app colour resources.
     */
    public PlanIndexCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlanIndexCardView);
        iconDrawable = typedArray.getDrawable(R.styleable.PlanIndexCardView_planIndexCardIcon);
        cardColor = typedArray.getColor(R.styleable.PlanIndexCardView_planIndexCardColor, ContextCompat.getColor(context, R.color.color_status_bar));
        cardTitle = typedArray.getString(R.styleable.PlanIndexCardView_planIndexCardTitle);
        progressStartColor = typedArray.getColor(R.styleable.PlanIndexCardView_progressStartColor, ContextCompat.getColor(getContext(), R.color.color_FFFF9800));
        progressEndColor = typedArray.getColor(R.styleable.PlanIndexCardView_progressEndColor, ContextCompat.getColor(getContext(), R.color.color_FFFFBE00));
        typedArray.recycle();
        init();
    }


    public void init() {
        inflate(getContext(), R.layout.view_plan_index_card, this);
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        llCardTitle = findViewById(R.id.ll_card_title);
        tvReal = findViewById(R.id.tv_real);
        tvMonthGoalNum = findViewById(R.id.tv_month_goal);
        tvMonthPlanNum = findViewById(R.id.tv_month_plan);
        ivCardIcon = findViewById(R.id.iv_card_icon);
        tvCardTitle = findViewById(R.id.tv_card_title);
        progressTypeSwitchView = findViewById(R.id.view_progress_type_switch);
        progressView = findViewById(R.id.view_plan_progress_view);
        cardColorIndicatorView = findViewById(R.id.view_color_indicator);
        tvWarning = findViewById(R.id.tv_warning);
        tvRealTitle = findViewById(R.id.tv_real_title);
        tvGoalTitle = findViewById(R.id.tv_goal_title);
        tvPlanTitle = findViewById(R.id.tv_plan_title);
        tvCompanyGoalNum = findViewById(R.id.tv_month_kpi_goal);
        tvCompanyGoalTitle = findViewById(R.id.tv_kpi_goal_title);

        // 初始化标题
        tvCardTitle.setText(cardTitle);
        ivCardIcon.setImageDrawable(iconDrawable);
        cardColorIndicatorView.setColor(cardColor);
        progressView.setProgressColors(progressStartColor, progressEndColor);
        initListener();
    }

    /**
     * The goal and plan labels choose between individual and team wording according to
     * isCosmetologist.
     */
    private String generateProgressViewGoalCenterTxt() {
        return isCosmetologist ? "个人目标" : "团队目标";
    }

    private String generateProgressViewPlanCenterTxt() {
        return isCosmetologist ? "个人计划" : "团队计划";
    }

    /**
     * Only flag 2 changes the titles; other values keep the texts from the layout. Numbers already
     * shown are not reformatted, so call this before setValues.
     */
    public PlanIndexCardView initFlag(int flag) {
        this.flag = flag;
        if (flag == 2) {//客户流
            tvRealTitle.setText(StringUtils.getString(R.string.real_customer_stream_wrapped));
            tvGoalTitle.setText(StringUtils.getString(R.string.month_customer_stream_goal_wrapped));
            tvPlanTitle.setText(StringUtils.getString(R.string.month_customer_stream_plan_wrapped));
            tvCompanyGoalTitle.setText(StringUtils.getString(R.string.month_kpi_goal_customer_stream_wrapped));
        }
        return this;
    }

    public PlanIndexCardView setCardTitle(String title) {
        tvCardTitle.setText(title);
        return this;
    }

    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    /**
     * 是否使用圆角
     *
     * @param topLeft     左上
     * @param topRight    右上
     * @param bottomLeft  左下
     * @param bottomRight 右下
     */
    public PlanIndexCardView initRoundCorner(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        return this;
    }

    /**
     * Changes only the plan title; flag 2 uses customer-stream wording for both the week and the
     * month title.
     */
    public void switchPlanTitle(boolean weekSelected) {
        if (weekSelected) {
            if (flag == 2) {//客户流
                tvPlanTitle.setText(StringUtils.getString(R.string.week_plan_wrapped_for_customer_stream));
            } else {
                tvPlanTitle.setText(StringUtils.getString(R.string.week_plan_wrapped));
            }
        } else {
            if (flag == 2) {
                tvPlanTitle.setText(StringUtils.getString(R.string.month_customer_stream_plan_wrapped));
            } else {
                tvPlanTitle.setText(StringUtils.getString(R.string.month_plan_wrapped));
            }
        }
    }

    /**
     * Overwrites any texts set with initCenterTxt and refreshes the progress view's labels at
     * once. The goal title uses individual or team wording, with the customer-stream variant when
     * flag is 2.
     */
    public PlanIndexCardView switchProgressTitle(boolean isCosmetologist) {
        this.isCosmetologist = isCosmetologist;
        goalCenterTxt = generateProgressViewGoalCenterTxt();
        planCenterTxt = generateProgressViewPlanCenterTxt();
        progressView.setCenterAndEmptyText(getCenterTxt(), getEmptyTxt(), true);
        if (flag == 2) {
            tvGoalTitle.setText(StringUtils.getString(isCosmetologist ? R.string.individual_month_goal_customer_stream_wrapped : R.string.group_month_goal_customer_stream_wrapped));
        } else {
            tvGoalTitle.setText(StringUtils.getString(isCosmetologist ? R.string.individual_month_goal_wrapped : R.string.group_month_goal_wrapped));
        }
        return this;
    }

    public void initListener() {
        // Switching relabels the progress view and recalculates it against the newly selected
        // target, using the stored actual value.
        progressTypeSwitchView.setOnProgressTypeSwitchListener(index -> {
            currentSwitchIndex = index;
            progressView.setCenterAndEmptyText(getCenterTxt(), getEmptyTxt(), true).setCalculateValue(realValue, getPlanOrGoalValue());
        });
        // Both set-up callbacks report this card's flag, so one listener can serve several cards.
        progressView.setOnProgressClickListener(new PlanProgressView.OnProgressClickListener() {
            @Override
            public void onGoToSetGoalClick() {
                if (onCardClickListener != null) {
                    onCardClickListener.onGoToSetGoalClick(flag);
                }
            }

            @Override
            public void onGoToSetPlanClick() {
                if (onCardClickListener != null) {
                    onCardClickListener.onGoToSetPlanClick(flag);
                }
            }
        });
        llCardTitle.setOnClickListener(this);
    }

    /**
     * Stores the labels without refreshing the progress view; they appear on the next setValues
     * call or switch.
     */
    public PlanIndexCardView initCenterTxt(String goalCenterTxt, String planCenterTxt) {
        this.goalCenterTxt = goalCenterTxt;
        this.planCenterTxt = planCenterTxt;
        return this;
    }

    public PlanIndexCardView setValues(BigDecimal real, BigDecimal monthGoal, BigDecimal monthPlan, BigDecimal monthCompanyGoal) {
        this.realValue = real;
        this.goalValue = monthGoal;
        this.planValue = monthPlan;
        this.companyGoalValue = monthCompanyGoal;
        // A null argument leaves that text view showing its previous number, while the stored
        // field still becomes null.
        if (realValue != null) {
            tvReal.setText(flag == 2 ? StringUtils.getCustomerTraffic(realValue) : StringUtils.getNewShowPrice(realValue));
        }
        if (planValue != null) {
            tvMonthPlanNum.setText(flag == 2 ? StringUtils.getCustomerTraffic(planValue) : StringUtils.getNewShowPrice(planValue));
        }
        if (goalValue != null) {
            tvMonthGoalNum.setText(flag == 2 ? StringUtils.getCustomerTraffic(goalValue) : StringUtils.getNewShowPrice(goalValue));
        }
        if (companyGoalValue != null) {
            tvCompanyGoalNum.setText(flag == 2 ? StringUtils.getCustomerTraffic(companyGoalValue) : StringUtils.getNewShowPrice(companyGoalValue));
        }
        // The warning shows when the plan falls short of the goal: plan 800 with goal 1000 gives
        // VISIBLE, and plan 1000 with goal 1000 gives GONE. It is left unchanged if either value
        // is null.
        if (planValue != null && goalValue != null) {
            tvWarning.setVisibility(planValue.doubleValue() < goalValue.doubleValue() ? VISIBLE : GONE);
        }
        // Passes the real argument and the target picked by currentSwitchIndex: with index 0 and
        // goal 1000, real 600 is passed together with 1000.
        progressView.setCenterAndEmptyText(getCenterTxt(), getEmptyTxt(), true).setCalculateValue(real, getPlanOrGoalValue());
        return this;
    }

    String getCenterTxt() {
        return currentSwitchIndex == 0 ? goalCenterTxt : planCenterTxt;
    }

    String getEmptyTxt() {
        return currentSwitchIndex == 0 ? goalEmptyTxt : planEmptyTxt;
    }

    BigDecimal getPlanOrGoalValue() {
        return currentSwitchIndex == 0 ? goalValue : planValue;
    }


    private Path cornerPath;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The 12dp radius is applied to each corner whose flag is true at this moment.
        cornerPath = getPath(SizeUtil.dp2px(12), topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * 生成圆角裁剪路径
     */
    private Path getPath(float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        Path path = new Path();
        // addRoundRect reads x and y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. An unflagged corner keeps 0 and stays square.
        float[] radii = new float[8];
        if (topLeft) {
            radii[0] = radius;
            radii[1] = radius;
        }
        if (topRight) {
            radii[2] = radius;
            radii[3] = radius;
        }
        if (bottomRight) {
            radii[4] = radius;
            radii[5] = radius;
        }
        if (bottomLeft) {
            radii[6] = radius;
            radii[7] = radius;
        }
        // Uses the width and height stored in onSizeChanged, so the path matches the current size.
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping before super means no child can paint past the rounded corners.
        canvas.clipPath(cornerPath);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onClick(View view) {
        // Only the title row is registered with this listener. flag is passed along so the
        // receiver knows which card was tapped.
        if (view.getId() == R.id.ll_card_title && onCardClickListener != null) {
            onCardClickListener.onTitleClick(flag);
        }
    }

    private OnCardClickListener onCardClickListener;

    public PlanIndexCardView setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
        return this;
    }

    public interface OnCardClickListener {
        //标题的点击
        void onTitleClick(int cardFlag);

        //去设置目标的点击
        void onGoToSetGoalClick(int cardFlag);

        //去设置计划的点击
        void onGoToSetPlanClick(int cardFlag);
    }
}
