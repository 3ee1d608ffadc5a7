/*
 * Draws a fixed-size two-option pill that switches between goal completion rate and plan
 * completion rate, with the chosen half raised as a white, shadowed rounded rectangle.
 * onSizeChanged lays out the grey background and the two halves used for hit testing.
 * calculateSelectedRect places the highlight for currentIndex, and onDraw centres each label in
 * its own rectangle. Releasing a touch picks the half under the last down or move point; if the
 * index changes, the highlight moves, the listener is told and the view redraws. reset returns to
 * the first option without telling the listener.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.SizeUtil;

/**
 * 计划页目标完成率和计划完成率
 */
public class ProgressTypeSwitchView extends View {
    private int width;
    private int height;
    //背景矩形
    private RectF bgRectF;
    //选中的矩形
    private RectF selectedBgRectF;
    //未选中的矩形
    private RectF normalBgRectF;
    private Paint bgPaint;
    private Paint normalTxtPaint;
    private Paint selectedBgPaint;
    private Paint selectedTxtPaint;
    //区域
    private Rect txtRect;
    //当前选中项
    private int currentIndex = 0;
    //目标完成率
    private final String GOAL_COMPLETION_RATE = "目标完成率";
    //计划完成率
    private final String PLAN_COMPLETION_RATE = "计划完成率";
    private RectF firstBound;
    private RectF secondBound;

    public ProgressTypeSwitchView(Context context) {
        this(context, null);
    }

    public ProgressTypeSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTypeSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Drawing happens in a software layer, where the shadow layers that onDraw puts on rounded
        // rectangles are rendered.
        setLayerType(View.LAYER_TYPE_SOFTWARE, bgPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, selectedBgPaint);

        bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_F7F7F7));
        bgPaint.setStyle(Paint.Style.FILL);

        normalTxtPaint = new Paint();
        normalTxtPaint.setAntiAlias(true);
        normalTxtPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF999999));
        normalTxtPaint.setStyle(Paint.Style.FILL);
        normalTxtPaint.setTextSize(SizeUtil.sp2px(10));

        selectedBgPaint = new Paint();
        selectedBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        selectedBgPaint.setStyle(Paint.Style.FILL);

        selectedTxtPaint = new Paint();
        selectedTxtPaint.setAntiAlias(true);
        selectedTxtPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        selectedTxtPaint.setStyle(Paint.Style.FILL);
        selectedTxtPaint.setTextSize(SizeUtil.sp2px(10));

        txtRect = new Rect();
        firstBound = new RectF();
        secondBound = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is fixed at 138x30dp whatever the parent's spec says.
        setMeasuredDimension(SizeUtil.dp2px(138), SizeUtil.dp2px(30));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // The pill is inset 4dp on each side and is 24dp tall, centred vertically; at 30dp high
        // that leaves 3dp above and below.
        bgRectF = new RectF(SizeUtil.dp2px(4), (this.height - SizeUtil.dp2px(24)) >> 1, this.width - SizeUtil.dp2px(4), this.height  - ((this.height - SizeUtil.dp2px(24)) >> 1));
        // Splitting the pill at its centre gives the two areas that getIndex tests.
        firstBound.set(bgRectF.left, bgRectF.top, bgRectF.centerX(), bgRectF.bottom);
        secondBound.set(bgRectF.centerX(), bgRectF.top, bgRectF.right, bgRectF.bottom);
        calculateSelectedRect();
    }

    private void calculateSelectedRect() {
        // Before the first layout there are no bounds, so placement waits until onSizeChanged
        // calls this again.
        if(bgRectF == null){
            return ;
        }

        if (currentIndex == 0) {
            // For index 0 the highlight spans from the left inset to the view's middle. The other
            // rect, used only to centre the second label, starts 4dp before the middle; at 138dp
            // wide that is 4–69dp and 65–134dp.
            selectedBgRectF = new RectF(SizeUtil.dp2px(4), (this.height - SizeUtil.dp2px(24)) >> 1, width / 2f, this.height  - ((this.height - SizeUtil.dp2px(24)) >> 1));
            normalBgRectF = new RectF(width / 2f - SizeUtil.dp2px(4), bgRectF.top, width - SizeUtil.dp2px(4), bgRectF.bottom);
        } else {
            selectedBgRectF = new RectF(width / 2f - SizeUtil.dp2px(4), (this.height - SizeUtil.dp2px(24)) >> 1, width - SizeUtil.dp2px(4), this.height  - ((this.height - SizeUtil.dp2px(24)) >> 1));
            normalBgRectF = new RectF(SizeUtil.dp2px(4), bgRectF.top, width / 2f, bgRectF.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bgRectF, SizeUtil.dp2px(12), SizeUtil.dp2px(12), bgPaint);
        // Two shadowed passes layer a lighter shadow offset 2dp right under a darker one offset
        // 2dp down. The shadow is set again before each pass because it stays on the paint.
        selectedBgPaint.setShadowLayer(SizeUtil.dp2px(4), SizeUtil.dp2px(2), 0, Color.parseColor("#17111111"));
        canvas.drawRoundRect(selectedBgRectF, SizeUtil.dp2px(12), SizeUtil.dp2px(12), selectedBgPaint);
        selectedBgPaint.setShadowLayer(SizeUtil.dp2px(4), 0, SizeUtil.dp2px(2), Color.parseColor("#33111111"));
        canvas.drawRoundRect(selectedBgRectF, SizeUtil.dp2px(12), SizeUtil.dp2px(12), selectedBgPaint);

        //选中项
        float selectedTxtWidth = selectedTxtPaint.measureText(currentIndex == 0 ? GOAL_COMPLETION_RATE : PLAN_COMPLETION_RATE);
        //兄弟项
        float normalTxtWidth = normalTxtPaint.measureText(currentIndex == 0 ? PLAN_COMPLETION_RATE : GOAL_COMPLETION_RATE);

        String selectedTxt = currentIndex == 0 ? GOAL_COMPLETION_RATE : PLAN_COMPLETION_RATE;
        String normalTxt = currentIndex == 0 ? PLAN_COMPLETION_RATE : GOAL_COMPLETION_RATE;

        selectedTxtPaint.getTextBounds(selectedTxt, 0, selectedTxt.length(), txtRect);
        // The baseline is set at the rect centre plus half the text bound height, so the glyphs
        // sit roughly centred vertically.
        canvas.drawText(selectedTxt, selectedBgRectF.centerX() - selectedTxtWidth / 2, selectedBgRectF.centerY() + (txtRect.height() >> 1), selectedTxtPaint);

        normalTxtPaint.getTextBounds(normalTxt, 0, normalTxt.length(), txtRect);
        canvas.drawText(normalTxt, normalBgRectF.left + normalBgRectF.width() / 2 - normalTxtWidth / 2, normalBgRectF.centerY() + (txtRect.height() >> 1), normalTxtPaint);
    }

    /**
     * Last pointer position from DOWN or MOVE. The UP branch hit-tests this position, not the UP
     * event's own coordinates.
     */
    private float dx;
    private float dy;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dx = event.getX();
                dy = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A point outside both halves counts as index 0. The listener fires only on a real
                // change.
                int index = getIndex(dx, dy);
                if (index != currentIndex) {
                    currentIndex = index;
                    calculateSelectedRect();
                    if (listener != null) {
                        listener.onSwitched(currentIndex);
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dx = event.getX();
                dy = event.getY();
                break;
        }

        return true;
    }

    private int getIndex(float x, float y) {
        if (firstBound.contains(x, y)) {
            return 0;
        } else if (secondBound.contains(x, y)) {
            return 1;
        } else {
            return 0;
        }
    }

    public void reset() {
        //刷新数据
        post(() -> {
            this.currentIndex = 0;
            calculateSelectedRect();
            postInvalidate();
        });
    }

    private OnProgressTypeSwitchListener listener;

    public interface OnProgressTypeSwitchListener {
        void onSwitched(int index);
    }

    public void setOnProgressTypeSwitchListener(OnProgressTypeSwitchListener listener) {
        this.listener = listener;
    }
}
