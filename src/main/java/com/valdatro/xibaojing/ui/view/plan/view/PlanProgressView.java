/*
 * Draws a square ring gauge: a grey background circle, then either an empty-state icon with a
 * prompt (and an optional arrow) or a gradient arc whose sweep follows a whole-number percentage,
 * with that percentage and two labels in the centre. setCalculateValue picks the state and the
 * percentage, and setProgressColors and setCenterAndEmptyText change the look; each of them posts
 * a redraw. onSizeChanged must run before any drawing, because it fixes the centre, radius, arc
 * bounds and sweep shader that the draw steps read. The two bitmaps exist only between attach and
 * detach. A tap in the empty state is routed to the listener by the words found in the prompt.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 资源计划、个人目标完成率圆环进度条
 */
public class PlanProgressView extends View {
    //进度条宽度
    private final int progressWidth = SizeUtil.dp2px(10);
    //圆角弧度
    private final int roundedWidth = progressWidth / 4;
    //背景圆画笔
    private Paint bgCirclePainter;
    //进度条画笔
    private Paint progressPainter;
    //显示文字的画笔
    private Paint progressTxtPainter;
    //空状态文字的画笔
    private Paint normalTxtPainter;
    //图片画笔
    private Paint bitmapPainter;
    //背景颜色
    private final int circleBgColor;
    //开始角度
    private final int startAngle;
    //中心点坐标
    private PointF centerPoint;
    //需要绘制的区域
    private RectF arcRect;
    //背景圆半径
    private float bgCircleRadius;
    //空状态图片
    private Bitmap emptyIconBitmap;
    //前往箭头
    private Bitmap emptyGoBitmap;
    //进度色值
    private int[] gradientColors;
    //自定义渐变色
    private Shader shader;
    //当前进度状态
    private ProgressStatus progressStatus = ProgressStatus.EMPTY;
    //空状态文字内容
    private String emptyTxt = "去设定目标";
    //圆心文字
    private String centerTxt = "个人目标";
    //空状态下是否右侧显示箭头
    private boolean needArrow = false;
    //完成率百分比
    private int percentage = 0;
    //圆心文字区域
    private Rect txtRect;

    public PlanProgressView(Context context) {
        this(context, null);
    }

    public PlanProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleBgColor = ContextCompat.getColor(getContext(), R.color.color_F7F7F7);
        // Canvas angles start at 3 o'clock and run clockwise, so -90 is 12 o'clock. Adding
        // roundedWidth moves the start clockwise by that many degrees: a 30px stroke gives 30/4 =
        // 7, so the start is -83.
        startAngle = roundedWidth - 90;
        init();
    }

    public void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bgCirclePainter = new Paint();
        bgCirclePainter.setAntiAlias(true);
        bgCirclePainter.setStrokeWidth(progressWidth);
        bgCirclePainter.setStyle(Paint.Style.STROKE);
        bgCirclePainter.setColor(circleBgColor);

        progressPainter = new Paint();
        progressPainter.setAntiAlias(true);
        progressPainter.setStrokeWidth(progressWidth);
        progressPainter.setStyle(Paint.Style.STROKE);
        // Round caps give both ends of the progress arc rounded tips instead of square cuts.
        progressPainter.setStrokeCap(Paint.Cap.ROUND);

        progressTxtPainter = new Paint();
        progressTxtPainter.setAntiAlias(true);
        progressTxtPainter.setStyle(Paint.Style.FILL);
        progressTxtPainter.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        progressTxtPainter.setTextSize(SizeUtil.sp2px(16));

        normalTxtPainter = new Paint();
        normalTxtPainter.setAntiAlias(true);
        normalTxtPainter.setStyle(Paint.Style.FILL);
        normalTxtPainter.setColor(ContextCompat.getColor(getContext(), R.color.color_FF999999));
        normalTxtPainter.setTextSize(SizeUtil.sp2px(10));

        bitmapPainter = new Paint();

        this.arcRect = new RectF();
        this.centerPoint = new PointF();
        // Default two-stop gradient, used until setProgressColors replaces it.
        this.gradientColors = new int[]{ContextCompat.getColor(getContext(), R.color.color_FFFF9800), ContextCompat.getColor(getContext(), R.color.color_FFFFBE00)};
        this.txtRect = new Rect();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decoded on each attach and recycled on detach; drawEmptyTxt expects both to be present.
        emptyIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_cake);
        emptyGoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_right_triangle_grey);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取测量模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //如果是wrap_content模式，则直接固定宽高，否则以精确模式的数值确定
        if (widthMode == MeasureSpec.AT_MOST) {
            width = SizeUtil.dp2px(200);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = SizeUtil.dp2px(200);
        }
        //如果宽高不一样，则选取小值
        if (width != height) {
            width = Math.min(width, height);
            height = width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerPoint.set(w >> 1, h >> 1);
        // The radius and the inset arcRect both describe a circle of radius w/2 - progressWidth,
        // so the progress stroke lies exactly on the background ring. For example, w=600 and
        // progressWidth=30 give centre 300, radius 270 and a rect from 30 to 570.
        this.bgCircleRadius = (w >> 1) - progressWidth;
        this.arcRect.set(progressWidth, progressWidth, w - progressWidth, h - progressWidth);
        // The sweep gradient is anchored at the centre, so it is rebuilt whenever the size moves
        // the centre.
        this.shader = generateSweepGradient(gradientColors);
    }

    public void setProgressColors(int... colors) {
        // At least two colours are needed because generateSweepGradient reads colors[0] and
        // colors[1]; any further colours are ignored.
        if (colors == null || colors.length < 2) {
            throw new RuntimeException("the length of colors must not be less than two");
        }

        // The new colours take effect on the UI thread's next turn, and the shader is built around
        // the current centre.
        post(() -> {
            this.gradientColors = colors;
            this.shader = generateSweepGradient(gradientColors);
            postInvalidate();
        });
    }

    /**
     * 计算当前进度以及状态
     *
     * @param currentValue 当前已经达到的值
     * @param totalValue   所有的值(即用来确定百分比是多少)
     */
    public PlanProgressView setCalculateValue(BigDecimal currentValue, BigDecimal totalValue) {
        // A null or zero total means there is no target, so the empty prompt is shown and the old
        // percentage is left as it is but not drawn.
        if (totalValue == null || totalValue.doubleValue() == 0) {
            progressStatus = ProgressStatus.EMPTY;
        } else {
            if (currentValue == null) {
                currentValue = new BigDecimal(0);
            }

            progressStatus = ProgressStatus.NORMAL;
           //计算百分比
            percentage = currentValue.divide(totalValue, 2, RoundingMode.DOWN).multiply(new BigDecimal(100)).intValue();
            if(percentage < 0){
               percentage = 0;
            }
        }

        // Returns the view so that setters can be chained; the redraw is queued rather than done
        // in place.
        post(this::postInvalidate);

        return this;
    }

    /**
     * 设置中心文字和空状态文字
     */
    public PlanProgressView setCenterAndEmptyText(String centerTxt, String emptyTxt, boolean needArrow) {
        //刷新数据
        post(() -> {
            // emptyTxt is measured in drawEmptyTxt and matched in performClick, so its wording
            // also picks which listener callback fires.
            this.centerTxt = centerTxt;
            this.emptyTxt = emptyTxt;
            this.needArrow = needArrow;
            postInvalidate();
        });

        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画大圆
        canvas.drawCircle(centerPoint.x, centerPoint.y, bgCircleRadius, bgCirclePainter);
        // Any status other than EMPTY takes the progress branch.
        if (progressStatus == ProgressStatus.EMPTY) {
            drawEmptyTxt(canvas);
        } else {
            drawProgress(canvas);
            drawNormalTxt(canvas);
            //清除渐变着色器
            progressPainter.setShader(null);
        }
    }

    /**
     * 绘制空状态文字
     */
    private void drawEmptyTxt(Canvas canvas) {
        // Only the text bounds height is used: it places the text baseline below the centre, while
        // the icon's bottom sits 3dp above the centre.
        normalTxtPainter.getTextBounds(emptyTxt, 0, emptyTxt.length(), txtRect);
        canvas.drawBitmap(emptyIconBitmap, centerPoint.x - (emptyIconBitmap.getWidth() >> 1), centerPoint.y - emptyIconBitmap.getHeight() - SizeUtil.dp2px(3), bitmapPainter);
        float textWidth = normalTxtPainter.measureText(emptyTxt);
        if (needArrow) {
            // Text and arrow widths are centred together. The arrow sits 3dp after the text and is
            // centred on half the text height, plus 2dp lower.
            canvas.drawText(emptyTxt, centerPoint.x - (textWidth + emptyGoBitmap.getWidth()) / 2f, centerPoint.y + txtRect.height(), normalTxtPainter);
            canvas.drawBitmap(emptyGoBitmap, centerPoint.x - (textWidth + emptyGoBitmap.getWidth()) / 2f + textWidth + SizeUtil.dp2px(3), centerPoint.y + ((txtRect.height()) >> 1) - (emptyGoBitmap.getHeight() >> 1) + SizeUtil.dp2px(2), bitmapPainter);
        } else {
            canvas.drawText(emptyTxt, centerPoint.x - textWidth / 2, centerPoint.y + txtRect.height(), normalTxtPainter);
        }
    }

    /**
     * 绘制圆心文字
     */
    private void drawNormalTxt(Canvas canvas) {
        String percent = percentage + "%";
        float percentageTxtWidth = progressTxtPainter.measureText(percent);
        //当前进度百分比
        canvas.drawText(percent, centerPoint.x - percentageTxtWidth / 2, centerPoint.y - SizeUtil.dp2px(8), progressTxtPainter);
        //个人目标等文字
        float centerTxtWidth = normalTxtPainter.measureText(centerTxt);
        canvas.drawText(centerTxt, centerPoint.x - centerTxtWidth / 2, centerPoint.y + SizeUtil.dp2px(8), normalTxtPainter);
        //完成率文字
        String completedRate = "完成率";
        float completedRateTxtWidth = normalTxtPainter.measureText(completedRate);
        canvas.drawText(completedRate, centerPoint.x - completedRateTxtWidth / 2, centerPoint.y + SizeUtil.sp2px(20), normalTxtPainter);
    }

    /**
     * 绘制实际进度条
     */
    private void drawProgress(Canvas canvas) {
        // The shader is reset here on every draw, because onDraw clears it afterwards and the red
        // pass below also removes it.
        progressPainter.setShader(shader);
        //如果完成率超过100%，则用红色继续画
        if (percentage > 100) {
            // Above 100% the gradient ring is drawn whole, and the excess is drawn over it in red
            // starting from the same angle. For example, 140 gives a full ring plus 144° of red,
            // and anything from 200 up gives a full red ring.
            canvas.drawArc(arcRect, startAngle, 360f, false, progressPainter);
            //完成率超过100%部分
            int extraRate = percentage - 100;
            //用红色画剩余的进度（最多画360度）
            progressPainter.setShader(null);
            progressPainter.setColor(Color.RED);
            if (extraRate > 100) {
                canvas.drawArc(arcRect, startAngle, 360f, false, progressPainter);
            } else {
                canvas.drawArc(arcRect, startAngle, 360f * ((float) extraRate) / 100, false, progressPainter);
            }
        } else {
            // Linear mapping: 66% sweeps 360 × 0.66 = 237.6°.
            canvas.drawArc(arcRect, startAngle, 360f * ((float) percentage) / 100, false, progressPainter);
        }
    }

    /**
     * 生成进度条渐变色
     */
    Shader generateSweepGradient(int... colors) {
        // The gradient runs colors[0] to colors[1] by 80% of the turn, then back to colors[0], so
        // both sides of the seam match. Rotating by -90 about the centre moves that seam from 3
        // o'clock to 12 o'clock, near the arc start.
        SweepGradient sweepGradient = new SweepGradient(centerPoint.x, centerPoint.y, new int[]{colors[0], colors[1], colors[0]}, new float[]{0, 0.8f, 1.0f});
        Matrix gradientMatrix = new Matrix();
        gradientMatrix.postRotate(-90, centerPoint.x, centerPoint.y);
        sweepGradient.setLocalMatrix(gradientMatrix);
        return sweepGradient;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the later UP arrives, and a click fires on any UP, even one
        // that has moved off the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }

        return true;
    }

    @Override
    public boolean performClick() {
        // In the empty state with a listener set, the prompt's words decide the callback, and the
        // goal word is checked first. A prompt matching neither word still consumes the click
        // without a callback. Otherwise the normal click handling runs.
        if (progressStatus == ProgressStatus.EMPTY && listener != null && emptyTxt != null) {
            if (emptyTxt.contains("目标")) {
                listener.onGoToSetGoalClick();
            } else if (emptyTxt.contains("计划")) {
                listener.onGoToSetPlanClick();
            }

            return true;
        } else {
            return super.performClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A later re-attach decodes fresh bitmaps in onAttachedToWindow.
        emptyGoBitmap.recycle();
        emptyIconBitmap.recycle();
    }

    private OnProgressClickListener listener;

    public interface OnProgressClickListener {
        //在空状态点击控件,去设定目标
        void onGoToSetGoalClick();

        //在空状态点击控件,去设定计划
        void onGoToSetPlanClick();
    }

    public void setOnProgressClickListener(OnProgressClickListener listener) {
        this.listener = listener;
    }
}
