/*
 * A clickable span that draws its text in the color given at construction, with no underline, and
 * leaves the click action to subclasses.
 */
package com.valdatro.xibaojing.widget.spannabke;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字片段：按给定颜色显示、不带下划线，点击处理由子类实现。
 */
public abstract class SpannableClickable extends ClickableSpan {
    // 文字颜色
    private int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
