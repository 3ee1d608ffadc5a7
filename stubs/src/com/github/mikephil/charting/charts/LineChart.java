// Stand-in for MPAndroidChart 3.x (plain renderer): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：数据的 x、y 值域铺满视图（四周留 8dp），按各数据集的设置画填充、折线（直线或水平贝塞尔）、
 * 拐点圆和选中点的竖线。不画坐标轴、图例与描述，不缩放。点击时选中 x 最近的点并回调监听。
 */
public class LineChart extends View {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private boolean mScaleEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private LineData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private float mPhaseX = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /** 替身不支持缩放，开关只作记录。 */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /**
     * 高亮这个点（null 取消），不回调监听。
     */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    /**
     * 折线从左到右在 durationMillis 毫秒内画出。
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * 数据值 (x, y) 在视图中的像素位置。
     */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        // The axis argument is ignored, and both directions use the data's own minimum and
        // maximum. MPAndroidChart maps through the chosen axis's range, which by default keeps
        // some space above and below the data.
        RectF content = contentRect();
        float[] range = valueRange();
        double px = range[1] == range[0] ? content.centerX()
                : content.left + (x - range[0]) / (range[1] - range[0]) * content.width();
        double py = range[3] == range[2] ? content.centerY()
                : content.bottom - (y - range[2]) / (range[3] - range[2]) * content.height();
        return new MPPointD(px, py);
    }

    private RectF contentRect() {
        float offset = 8 * mDensity;
        return new RectF(getPaddingLeft() + offset, getPaddingTop() + offset,
                getWidth() - getPaddingRight() - offset, getHeight() - getPaddingBottom() - offset);
    }

    /** {xMin, xMax, yMin, yMax} */
    private float[] valueRange() {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[2] = Math.min(r[2], e.getY());
                r[3] = Math.max(r[3], e.getY());
            }
        }
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        RectF content = contentRect();
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) {
                continue;
            }
            int visible = Math.max(1, Math.round(mPhaseX * entries.size()));
            List<PointF> points = new ArrayList<>();
            for (int j = 0; j < visible; j++) {
                MPPointD p = getPixelForValues(entries.get(j).getX(), entries.get(j).getY(), YAxis.AxisDependency.LEFT);
                points.add(new PointF((float) p.x, (float) p.y));
            }
            Path line = new Path();
            line.moveTo(points.get(0).x, points.get(0).y);
            for (int j = 1; j < points.size(); j++) {
                PointF a = points.get(j - 1);
                PointF b = points.get(j);
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (a.x + b.x) / 2;
                    line.cubicTo(midX, a.y, midX, b.y, b.x, b.y);
                } else {
                    line.lineTo(b.x, b.y);
                }
            }

            Drawable fill = set.getFillDrawable();
            // Without a fill drawable, nothing is filled. MPAndroidChart falls back to the set's
            // fill colour and alpha.
            if (set.isDrawFilledEnabled() && fill != null && points.size() > 1) {
                Path area = new Path(line);
                area.lineTo(points.get(points.size() - 1).x, content.bottom);
                area.lineTo(points.get(0).x, content.bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fill.draw(canvas);
                canvas.restore();
            }

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);

            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                for (PointF p : points) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(p.x, p.y, set.getCircleRadius() * mDensity, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(p.x, p.y, set.getCircleHoleRadius() * mDensity, mPaint);
                    }
                }
            }

            if (mHighlight != null && mHighlight.getDataSetIndex() == i && set.isDrawHighlightIndicatorsEnabled()) {
                MPPointD h = getPixelForValues(mHighlight.getX(), mHighlight.getY(), YAxis.AxisDependency.LEFT);
                mPaint.setStyle(Paint.Style.STROKE);
                // The highlight line uses the set's line colour. MPAndroidChart uses a separate
                // highlight colour, which by default is a light orange.
                mPaint.setColor(set.getColor());
                canvas.drawLine((float) h.x, content.top, (float) h.x, content.bottom, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            int nearestSet = -1;
            double best = Double.MAX_VALUE;
            List<LineDataSet> sets = mData.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry e : sets.get(i).getValues()) {
                    double d = Math.abs(getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.LEFT).x - event.getX());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            // A tap always selects the nearest point, even one already highlighted.
            // onNothingSelected fires only when there are no points at all. MPAndroidChart clears
            // the highlight when the same point is tapped again.
            if (nearest == null) {
                highlightValue(null);
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            } else {
                Highlight h = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
                highlightValue(h);
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(nearest, h);
                }
            }
        }
        return true;
    }
}
