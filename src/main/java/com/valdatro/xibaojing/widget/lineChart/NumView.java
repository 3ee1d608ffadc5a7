/*
 * Draws two text rows under a progress bar that is split into equal segments, one per list entry.
 * The upper row puts each entry's value at the boundary after its segment. The lower row centres
 * each entry's description inside its segment. setList supplies the entries and the measured
 * result; the description equal to the result's desc is drawn in the highlight colour, and all
 * other text is grey.
 */
package com.valdatro.xibaojing.widget.lineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valdatro.xibaojing.ui.model.dynamic.MainIndexBean;
import com.valdatro.xibaojing.ui.model.dynamic.ProgressDescBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 体成分进度条下方的刻度：进度条按区间数等分，每段中间写区间描述，段与段的分界处写分界值（取前一段的value）。
 * 测量结果所在的区间（描述与结果的desc相同）高亮显示。
 */
public class NumView extends View {
    // 文字颜色、所在区间的高亮颜色
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECT_COLOR = 0xFFFF9800;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mSelectColor;
    private List<ProgressDescBean> mList = new ArrayList<>();
    private MainIndexBean.CompositionDTOListBean mBean;

    public NumView(Context context) {
        this(context, null);
    }

    public NumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text size is 11sp converted to pixels with the current display metrics. Centre alignment
        // makes the x passed to drawText the middle of the string.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextColor = TEXT_COLOR;
        mSelectColor = SELECT_COLOR;
    }

    /**
     * Stores the list reference as given. requestLayout plus invalidate re-run measuring and
     * drawing. A null list draws nothing, and a null bean highlights nothing.
     */
    public void setList(List<ProgressDescBean> list, MainIndexBean.CompositionDTOListBean bean) {
        mList = list;
        mBean = bean;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Height is two text lines (values above, descriptions below) plus the vertical padding,
        // while width follows the parent's spec.
        int lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int height = lineHeight * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mList == null || mList.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // Subtracting the negative ascent puts the top of the value line at the top padding; the
        // description baseline is one full line lower.
        float valueBaseline = getPaddingTop() - fm.ascent;
        float describeBaseline = valueBaseline + lineHeight;
        // Content width is split equally; e.g. 300px of content with 3 entries gives 100px
        // segments starting at 0, 100 and 200.
        float segment = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mList.size();
        for (int i = 0; i < mList.size(); i++) {
            ProgressDescBean bean = mList.get(i);
            float left = getPaddingLeft() + segment * i;
            // 分界值
            if (i < mList.size() - 1 && bean.getValue() != null) {
                mTextPaint.setColor(mTextColor);
                canvas.drawText(bean.getValue(), left + segment, valueBaseline, mTextPaint);
            }
            // 区间描述
            if (bean.getDescribe() != null) {
                // Highlighting uses exact string equality with the result's desc, so more than one
                // segment lights up if descriptions repeat.
                boolean selected = mBean != null && bean.getDescribe().equals(mBean.getDesc());
                mTextPaint.setColor(selected ? mSelectColor : mTextColor);
                canvas.drawText(bean.getDescribe(), left + segment / 2, describeBaseline, mTextPaint);
            }
        }
    }
}
