/*
 * An image view that draws a ring over its picture: a full light grey track, then an orange arc
 * from the top, clockwise, whose sweep is mValue out of 100. setValue clamps the value, redraws
 * and reports it to the optional listener. Touches also feed a GestureDetector, which turns
 * confirmed single taps and long presses into listener calls. The ring's size and position are
 * recomputed on every draw from the current width and height.
 */
package com.valdatro.xibaojing.widget.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆环进度条：中间可放图片，外圈从顶部顺时针画出进度（0-100）。
 * 进度变化、点击、长按通过OnCircularSeekBarChangeListener回调。
 */
public class CircularMusicProgressBar extends AppCompatImageView {
    private static final float MAX_VALUE = 100f;
    // 圆环底色、进度颜色
    private static final int RING_BACKGROUND_COLOR = 0xFFEEEEEE;
    private static final int RING_PROGRESS_COLOR = 0xFFFF9800;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private float mBorderWidth;
    private float mValue = 0f;
    private OnCircularSeekBarChangeListener mOnCircularSeekBarChangeListener;
    private GestureDetector mGestureDetector;

    public CircularMusicProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircularMusicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 4dp in pixels, e.g. 12px at density 3. onDraw insets the arc by half of this so the
        // stroke stays inside the view.
        mBorderWidth = 4 * getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(mBorderWidth);
        mBackgroundPaint.setColor(RING_BACKGROUND_COLOR);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mBorderWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(RING_PROGRESS_COLOR);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnCircularSeekBarChangeListener != null) {
                    mOnCircularSeekBarChangeListener.onClick(CircularMusicProgressBar.this);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mOnCircularSeekBarChangeListener != null) {
                    mOnCircularSeekBarChangeListener.onLongPress(CircularMusicProgressBar.this);
                }
            }
        });
    }

    /**
     * 设置进度，0-100
     */
    public void setValue(float newValue) {
        // Clamped, e.g. 130 becomes 100 and -5 becomes 0. The listener gets the value cut to an
        // int, so 42.7 is reported as 42, with false as the third argument.
        mValue = Math.max(0f, Math.min(newValue, MAX_VALUE));
        invalidate();
        if (mOnCircularSeekBarChangeListener != null) {
            mOnCircularSeekBarChangeListener.onProgressChanged(this, (int) mValue, false);
        }
    }

    public void setOnCircularBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mOnCircularSeekBarChangeListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // The detector needs the whole gesture from ACTION_DOWN on. Returning true while a
        // listener is set keeps the later events coming even when the image view itself is not
        // clickable.
        return super.onTouchEvent(event) || mOnCircularSeekBarChangeListener != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller side is used so the ring stays a circle centred in a non-square view, e.g.
        // 300x200 gives size 200 and a left edge at 50 plus half the stroke.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + mBorderWidth / 2f;
        float top = (getHeight() - size) / 2f + mBorderWidth / 2f;
        mArcRect.set(left, top, left + size - mBorderWidth, top + size - mBorderWidth);
        canvas.drawArc(mArcRect, 0, 360, false, mBackgroundPaint);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps 360 * value / 100, so a value of
        // 25 draws a quarter ring ending at 3 o'clock.
        canvas.drawArc(mArcRect, -90, 360 * mValue / MAX_VALUE, false, mProgressPaint);
    }
}
