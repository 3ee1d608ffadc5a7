// Stand-in for ZzHorizontalProgressBar: only the members this app calls.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valdatro.xibaojing.R;

/**
 * 圆角横向进度条：先画整条底色，再按 progress / max 画进度色。
 */
public class ZzHorizontalProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max;
    private int progress;
    private int progressColor;
    private int bgColor;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only max, progress and the two colors are read here, so the library's other attributes,
        // such as its gradient and show-mode settings, have no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZzHorizontalProgressBar);
        max = a.getInt(R.styleable.ZzHorizontalProgressBar_zpb_max, 100);
        progress = a.getInt(R.styleable.ZzHorizontalProgressBar_zpb_progress, 0);
        progressColor = a.getColor(R.styleable.ZzHorizontalProgressBar_zpb_pb_color, 0xFFFF7F24);
        bgColor = a.getColor(R.styleable.ZzHorizontalProgressBar_zpb_bg_color, 0xFFEEEEEE);
        a.recycle();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * 超出 [0, max] 的值按边界画。
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = height / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float ratio = max <= 0 ? 0 : Math.max(0, Math.min(progress, max)) / (float) max;
        if (ratio > 0) {
            rect.right = getPaddingLeft() + width * ratio;
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
