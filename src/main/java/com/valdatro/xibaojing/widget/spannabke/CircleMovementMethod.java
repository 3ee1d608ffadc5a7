/*
 * Replaces LinkMovementMethod's touch handling to give ClickableSpans a pressed look. A press on a
 * span records it, highlights it with a temporary background span and selects it. Release clicks
 * it, while cancel or moving off drops it, and clear removes both highlight and selection.
 * Returning false on a press outside any span lets the TextView handle that gesture itself.
 */
package com.valdatro.xibaojing.widget.spannabke;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 文字中可点击片段的点击处理：按下时给片段加背景色，抬起时去掉背景并触发片段的点击；
 * 没有点在片段上的触摸不处理，交给TextView自己的点击事件。
 */
public class CircleMovementMethod extends LinkMovementMethod {
    private static final int DEFAULT_COLOR = 0xFFCCCCCC;

    // 按下时片段的背景色
    private final int clickableSpanBgClr;
    /**
     * The span pressed in the current gesture; null between gestures or after the press was
     * dropped.
     */
    private ClickableSpan mClickLink;
    /**
     * Kept so that clear removes exactly the span that was added.
     */
    private BackgroundColorSpan mBgSpan;

    public CircleMovementMethod() {
        this(DEFAULT_COLOR, DEFAULT_COLOR);
    }

    /**
     * @param textViewBgColor     点击文字（非片段）时的背景色，文字本身的点击由TextView处理，这里不使用
     * @param clickableSpanBgClr  按下片段时的背景色
     */
    public CircleMovementMethod(int textViewBgColor, int clickableSpanBgClr) {
        this.clickableSpanBgClr = clickableSpanBgClr;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mClickLink = findLink(widget, buffer, event);
            if (mClickLink != null) {
                mBgSpan = new BackgroundColorSpan(clickableSpanBgClr);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLink), buffer.getSpanEnd(mClickLink),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLink), buffer.getSpanEnd(mClickLink));
                // Returning true marks the touch as handled, so later events of this gesture
                // arrive here.
                return true;
            }
            return false;
        }
        // With no recorded span, every later event is left to the TextView, including those after
        // moving off a span.
        if (mClickLink == null) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            // clear nulls mClickLink, so the span is copied first and clicked only after the
            // highlight is gone.
            ClickableSpan link = mClickLink;
            clear(buffer);
            link.onClick(widget);
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            clear(buffer);
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && findLink(widget, buffer, event) != mClickLink) {
            // 移出片段，取消这次点击
            clear(buffer);
            return true;
        }
        // Moves that stay on the span keep the highlight and are consumed.
        return true;
    }

    private void clear(Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
        }
        Selection.removeSelection(buffer);
        mBgSpan = null;
        mClickLink = null;
    }

    private ClickableSpan findLink(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts view coordinates to layout coordinates by subtracting the padding, compound
        // drawables included, and adding the scroll: x 120 with 20px left padding and no scroll
        // gives 100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        // When several clickable spans cover the offset, the first one returned is used.
        return links.length > 0 ? links[0] : null;
    }
}
