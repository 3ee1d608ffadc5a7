/*
 * Draws a score ring: a background circle, a gradient progress arc starting at twelve o'clock, an
 * optional dot at the arc's end, a centered percentage and a caption below it. The drawn angle is
 * always mOldAngle + mSweepAngle in degrees. When animation is off, setAngle sets mSweepAngle and
 * redraws. When it is on, setAngle records the old and new targets and runs BarAnimation, which
 * grows mSweepAngle frame by frame. Radius and ring width fall back to values derived from the
 * view's size when their attributes are zero.
 */
package com.valdatro.xibaojing.widget.scorecircle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

/**
 * @Description : 评分展示
 */
public class ScoreCircleView extends View implements Animation.AnimationListener {
    // 背景圆环宽度
    private float mBgRingWidth = 0;
    // 背景圆环颜色
    private int mBgRingColor = 0;
    // 背景圆环半径
    private float mBgRadius = 0;
    // 是否开启动画
    private boolean isHaveAnimation = false;
    // 最外圆点
    private boolean isHaveIndicateCircle = false;
    // 圆环宽度
    private float mRingWidth = 0;
    // 圆环颜色
    private int mRingColor = 0;
    // 圆环半径
    private float mRadius = 0;
    // 指定渐变颜色组
    private int[] arcColors = {};
    // 扫过的角度
    private float mSweepAngle = 1;
    // 上次的值
    private float mOldAngle = 0.0f;
    // 新的角度值
    private float mNewAngle = 0.0f;
    // 字体颜色
    private int mTextColor = 0;
    private int mScoreColor;
    // 字体大小
    private float mTextSize = 0;
    // 控制是否动画
    private boolean isAnimation = false;
    /**
     * Kept for the dp and sp conversions done while drawing.
     */
    private Context mContext;

    // Color settings
    private int mProgressRingStartColor;
    private int mProgressRingEndColor;

    /**
     * Background ring paint; its stroke width is set again in every onDraw.
     */
    private Paint mRingPaint;
    /**
     * Progress arc paint; its shader is attached on the first onDraw and its width is reset each
     * frame.
     */
    private Paint mProgressRingPaint;
    private Paint mTextPaint;
    private Paint mSmallMarkCirclePaint;

    // Color definition
    private Shader mProgressRingShader;

    /**
     * A single instance, reused by every animated setAngle call.
     */
    private BarAnimation barAnimation;

    public ScoreCircleView(Context context) {
        this(context, null);
    }

    public ScoreCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        mContext = context;
        // All attributes must be read before the recycle call below.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScoreCircleView);

        mBgRadius = array.getDimension(R.styleable.ScoreCircleView_scoreBgRadius, 0);
        mBgRingColor = array.getColor(R.styleable.ScoreCircleView_scoreBgColor, Color.parseColor("#000000"));
        mBgRingWidth = array.getDimension(R.styleable.ScoreCircleView_scoreBgRingWidth, 0);
        mRadius = array.getDimension(R.styleable.ScoreCircleView_scoreValueRadius, 0);
        mRingColor = array.getColor(R.styleable.ScoreCircleView_scoreValueRingColor, Color.parseColor("#FFFFFF"));
        mRingWidth = array.getDimension(R.styleable.ScoreCircleView_scoreValueRingWidth, 0);
        mProgressRingStartColor = array.getColor(R.styleable.ScoreCircleView_scoreProgressStartColor, Color.parseColor("#FFFFFF"));
        mProgressRingEndColor = array.getColor(R.styleable.ScoreCircleView_scoreProgressEndColor, Color.parseColor("#49D578"));
        mTextColor = array.getColor(R.styleable.ScoreCircleView_scoreTextColor, Color.parseColor("#FFFFFF"));
        mScoreColor = array.getColor(R.styleable.ScoreCircleView_scoreTextColor, Color.parseColor("#F1F1F1"));
        mTextSize = array.getDimension(R.styleable.ScoreCircleView_scoreTextSize, 0);
        isHaveAnimation = array.getBoolean(R.styleable.ScoreCircleView_scoreHaveAnimation, false);
        isHaveIndicateCircle = array.getBoolean(R.styleable.ScoreCircleView_scoreHaveIndicateCircle, false);
        array.recycle();

        init();
    }

    private void init() {

        // Loop-style paint configuration
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(mBgRingColor);
        // Start and end colors of the progress gradient, used only when onDraw first builds the
        // LinearGradient.
        arcColors = new int[]{
                mProgressRingStartColor,
                mProgressRingEndColor
        };

        // Dynamic loop painter configuration
        mProgressRingPaint = new Paint();
        mProgressRingPaint.setAntiAlias(true);
        mProgressRingPaint.setStyle(Paint.Style.STROKE);
        mProgressRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressRingPaint.setStrokeWidth(mRingWidth);

        // Loop drawn text configuration
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mTextColor);

        // The percentage text size is fixed at 16sp.
        mTextPaint.setTextSize(DisplayUtils.sp2px(mContext, 16));

        // Configuration of the small dot effect on the circle
        mSmallMarkCirclePaint = new Paint();
        mSmallMarkCirclePaint.setAntiAlias(true);
        mSmallMarkCirclePaint.setStyle(Paint.Style.FILL);
        mSmallMarkCirclePaint.setColor(Color.parseColor("#FFFFFF"));

        barAnimation = new BarAnimation();
        barAnimation.setAnimationListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer center; an odd width or height drops the half pixel.
        int central_x = getWidth() / 2;
        int central_y = getHeight() / 2;
        // A zero radius attribute means half the smaller side, using integer division; for
        // example, a 200 by 300 px view gives 100.
        float bgRadius = mBgRadius == 0 ? Math.min(getWidth() / 2, getHeight() / 2) : mBgRadius;
        // The default ring width is a seventh of that half-side, also integer; for example, 100 /
        // 7 gives 14.
        float bgRingWidth = mBgRingWidth == 0 ? Math.min(getWidth() / 2, getHeight() / 2) / 7 : mBgRingWidth;
        // The radius is moved inward by half the stroke so that the stroke stays inside the view;
        // for example, 100 - 14 / 2 gives 93.
        bgRadius = bgRadius - bgRingWidth / 2;
        mRingPaint.setStrokeWidth(bgRingWidth);
        canvas.drawCircle(central_x, central_y, bgRadius, mRingPaint);

        // Setting a gradient effect
        if (mProgressRingShader == null) {
            // Built once from the first frame's geometry, running diagonally across the ring's
            // box; a later size change keeps this gradient.
            mProgressRingShader = new LinearGradient(central_x - bgRadius, central_y - bgRadius, central_x + bgRadius, central_y + bgRadius, arcColors, null, Shader.TileMode.CLAMP);
            mProgressRingPaint.setShader(mProgressRingShader);
        }
        // The progress stroke falls back to the background ring's width.
        float ringWidth = mRingWidth == 0 ? bgRingWidth : mRingWidth;
        mProgressRingPaint.setStrokeWidth(ringWidth);
        // The arc's bounding box follows the background ring's center line.
        RectF oval = new RectF(
                central_x - bgRadius,
                central_y - bgRadius,
                central_x + bgRadius,
                central_y + bgRadius);
        canvas.save();
        // The angle from the centre spanned by half of mRingWidth at this radius; for example,
        // asin(7 / 93) is about 4.32 degrees. A zero mRingWidth gives 0.
        double degrees = radianToAngle(bgRadius);
        // The expression equals -(90 + degrees) degrees, so the arc, which starts at degrees,
        // begins at twelve o'clock.
        canvas.rotate((float) Math.toDegrees((90 + degrees) * (-Math.PI / 180)), central_x, central_y);//先转的角度, 然后再旋转响应的角度
        // The arc is skipped until the total angle exceeds degrees; with 4.32, totals of 0 through
        // 4 draw nothing.
        if ((mOldAngle + mSweepAngle) > degrees) {
            canvas.drawArc(oval, (float) degrees, (mOldAngle + mSweepAngle), false, mProgressRingPaint);
        }
        canvas.restore();
        canvas.save();
        // Rotates clockwise by the total angle so that the dot, drawn at the top of the ring,
        // lands on the arc's end; for example, a total of 90 places it at three o'clock.
        canvas.rotate((float) Math.toDegrees((mOldAngle + mSweepAngle) * (Math.PI / 180)), central_x, central_y);//先转的角度, 然后再旋转响应的角度
        if (isHaveIndicateCircle) {
            canvas.drawCircle(central_x, central_y - bgRadius, DisplayUtils.dip2px(mContext, 5), mSmallMarkCirclePaint);
        }
        canvas.restore();

        // The value is truncated: a total of 180 shows 50, and 359 shows 99; anything above 360 is
        // capped at 100 below.
        int percent = (int) ((mOldAngle + mSweepAngle) / 360 * 100);
        String percentage;
        percentage = String.valueOf(percent > 100 ? 100 : percent) + "%";
        Rect rect = new Rect();
        mTextPaint.getTextBounds(percentage, 0, percentage.length(), rect);

        // Caption paint, 12sp grey, left-aligned by default.
        Paint descPaint = new Paint();
        descPaint.setTextSize(DisplayUtils.sp2px(mContext, 12));
        descPaint.setColor(Color.parseColor("#646464"));
        descPaint.setAntiAlias(true);

        Rect detailRect = new Rect();

        descPaint.getTextBounds("完成度", 0, 3, detailRect);

        // The height of the two-line block: the percentage height, the caption height and a 6dp
        // gap.
        float mDetailTextY = rect.height() + detailRect.height() + DisplayUtils.dip2px(mContext, 6);

        // The baseline sits the percentage at the top of the block; for heights of 40 and 24 and a
        // 12 px gap, the block is 76, so the baseline is cy - 38 + 40.
        canvas.drawText(percentage + "",
                central_x,
                central_y - mDetailTextY / 2 + rect.height(),
                mTextPaint);

        // The caption paint is left-aligned, so x is shifted by half the text width to center it.
        canvas.drawText("完成度",
                central_x - detailRect.width() / 2,
                central_y + mDetailTextY / 2,
                descPaint);

        super.onDraw(canvas);
    }

    /**
     * Returns a baseline relative to the text
     *
     * @return Returns a baseline relative to the text.
     */
    public float getFontHeight() {
        // Returns a baseline that centers the text vertically within the measured height: (h -
        // bottom + top) / 2 - top. For h = 100, top = -40 and bottom = 10, this gives 50 / 2 + 40
        // = 65.
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        return ((getMeasuredHeight() - fm.bottom + fm.top) / 2 - fm.top);
    }

    /**
     * Set the value of the angular value之后刷新view
     * 参数为角度
     */
    public void setAngle(float value) {
        // The value is in degrees, where 360 shows 100%.
        if (isHaveAnimation) {
            changeAngle(value);
        } else {
            // Only the sweep changes on this path; mOldAngle keeps any earlier animated start, and
            // the drawn total includes it.
            mSweepAngle = value;
            postInvalidate();
        }
    }

    /**
     * 执行动画
     */
    private void changeAngle(float value) {
        // 更改动画为渐变的显示形式
        mOldAngle = mNewAngle;
        // The previous target becomes the new start. For example, setAngle(90) then setAngle(180)
        // animates the total from 90 to 180. Calling this mid-animation makes the arc jump to the
        // previous target first.
        mNewAngle = value;
        startAnimation(barAnimation);
    }

    public class BarAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (mNewAngle - mOldAngle >= 0) {
                // interpolatedTime runs from 0 to 1, slowing near the end, so the total moves from
                // mOldAngle to mNewAngle; the sweep is negative when shrinking.
                mSweepAngle = interpolatedTime * (mNewAngle - mOldAngle);
            } else {
                mSweepAngle = interpolatedTime * (mNewAngle - mOldAngle);
            }
            postInvalidate();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Duration is 15 ms per degree of change; for example, a 90 degree change lasts 1350
            // ms, and an unchanged target gives 0.
            setDuration((int) (Math.abs(mNewAngle - mOldAngle) * 15));
            setFillAfter(true);
            setInterpolator(new DecelerateInterpolator());
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * 圆环轨道宽度和角度的关系
     */
    private double radianToAngle(float bgRadius) {
        // If mRingWidth exceeds twice bgRadius, asin receives a value above 1 and returns NaN, so
        // the comparison in onDraw fails and no arc is drawn.
        return Math.toDegrees(Math.asin(mRingWidth / 2 / bgRadius));
    }
}
