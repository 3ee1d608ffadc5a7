/*
 * Renders one promotion card with a title, a colour indicator and a vertical list of activity
 * rows, framed by a rounded border drawn on top of the children. Construction inflates the layout
 * and sets up the list and its adapter. Callers then push the name, the indicator colour and the
 * activity rows through the setters. onSizeChanged stores the size that dispatchDraw later uses to
 * build the border path.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.MonthlyPromotionBean;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionItemView extends FrameLayout {
    private TextView tvPromotionName;
    /**
     * Owned copy of the rows given to the adapter; setTimeRankList refills this same instance
     * instead of replacing it.
     */
    private List<MonthlyPromotionBean.ActivityListBean> timeRankList = new ArrayList<>();
    private RecyclerView rvTimeRankList;
    private CardColorIndicator colorIndicatorView;
    private TimeRankListAdapter timeRankListAdapter;
    private Paint bgPaint;
    /**
     * Border thickness in pixels, also used as the inset of the border rectangle so the centred
     * stroke stays inside the view bounds.
     */
    private final int STROKE_WIDTH = SizeUtil.dp2px(1);
    private Paint strokePaint;
    private Path strokePath;
    private float radius;
    /**
     * Last size reported by onSizeChanged; both stay zero until the first layout pass.
     */
    private int width;
    private int height;

    public PromotionItemView(@NonNull Context context) {
        this(context, null);
    }

    public PromotionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Must run before any setter, because the setters use the views and the adapter looked up
     * here.
     */
    public void init() {
        inflate(getContext(), R.layout.item_promotion_list, this);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFBFDFF));

        radius = SizeUtil.dp2px(12);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFFE6C1));

        strokePath = new Path();

        rvTimeRankList = findViewById(R.id.rv_time_rank_list);
        tvPromotionName = findViewById(R.id.tv_promotion_name);
        colorIndicatorView = findViewById(R.id.view_color_indicator);
        colorIndicatorView.setColor(ColorUtils.getColor(R.color.color_status_bar));

        rvTimeRankList.setLayoutManager(new LinearLayoutManager(getContext()));
        timeRankListAdapter = new TimeRankListAdapter(false);
        rvTimeRankList.setAdapter(timeRankListAdapter);
        // Each card gives itself a 12dp top margin, so cards stacked in a parent are spaced apart
        // without the parent adding margins.
        MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtil.dp2px(12);
        setLayoutParams(layoutParams);
    }

    /**
     * Copies the caller's list, so later changes to that list do not reach the adapter; a null
     * argument makes addAll throw.
     */
    public void setTimeRankList(List<MonthlyPromotionBean.ActivityListBean> timeRankList) {
        this.timeRankList.clear();
        this.timeRankList.addAll(timeRankList);
        timeRankListAdapter.setData(this.timeRankList);
    }

    public void setIndicatorColor(int color) {
        colorIndicatorView.setBackgroundColor(color);
    }

    public void setPromotionName(String promotionName) {
        tvPromotionName.setText(promotionName);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept because dispatchDraw needs the full view size to place the border.
        width = w;
        height = h;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first so the border stroke lands on top of them, including at the
        // rounded corners.
        super.dispatchDraw(canvas);
        strokePath.reset();
        // For example, with a 3px stroke and a 300x200 view, the rectangle runs from (3,3) to
        // (297,197) with 12dp corner radii.
        strokePath.addRoundRect(STROKE_WIDTH, STROKE_WIDTH, width - STROKE_WIDTH, height - STROKE_WIDTH, radius, radius, Path.Direction.CW);
        canvas.drawPath(strokePath, strokePaint);
    }

    /**
     * Binds one activity row per entry: the teacher name, the date range and the target amount.
     */
    public static class TimeRankListAdapter extends BaseAdapter<MonthlyPromotionBean.ActivityListBean> {

        public TimeRankListAdapter(boolean hasMore) {
            super(hasMore);
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            MonthlyPromotionBean.ActivityListBean item = getData().get(position);

            holder.setText(R.id.tv_activity_expert_name, item.getTeacherName());
            // The start date shows month and day, and the end date shows day only, joined by a
            // dash; a start of 5 March and an end of 9 March give 03月05日-09日.
            holder.setText(R.id.tv_activity_time, DateTimeUtils.formatDate(item.getStartTime(), "MM月dd日") + "-" + DateTimeUtils.formatDate(item.getEndTime(), "dd日"));
            // A missing target is shown as 0.00; any other value goes through StringUtils for
            // display.
            holder.setText(R.id.tv_promotion_goal_amount, item.getShopTarget() == null ? "0.00" : StringUtils.getNewShowPrice(item.getShopTarget()));

            // Hides the dashed separator on the last row only, so separators fall between rows but
            // never after the final one.
            holder.setGone(R.id.view_dash_line, position == getData().size() - 1);

        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.item_activity_list;
        }
    }
}
