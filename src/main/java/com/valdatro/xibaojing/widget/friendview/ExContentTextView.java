/*
 * A text view that installs a CircleMovementMethod in each of its constructors, so every instance
 * handles its text with that movement method instead of the default one.
 */
package com.valdatro.xibaojing.widget.friendview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valdatro.xibaojing.widget.spannabke.CircleMovementMethod;

/**
 * 动态正文：显示带@、#话题#、网址等可点击片段的文字，点击片段时触发片段的点击。
 */
public class ExContentTextView extends AppCompatTextView {

    public ExContentTextView(Context context) {
        super(context);
        // Set in all three constructors because inflation from a layout and creation in code go
        // through different ones.
        setMovementMethod(new CircleMovementMethod());
    }

    public ExContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(new CircleMovementMethod());
    }

    public ExContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(new CircleMovementMethod());
    }
}
