/*
 * A TextView that sends text given through setText(CharSequence, BufferType) to a private hook
 * first, then hands the same text unchanged to TextView.
 */
package com.valdatro.xibaojing.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class OpenTextView extends TextView {
    private boolean isOpen = false;

    public OpenTextView(Context context) {
        super(context);
    }

    public OpenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        changeText(text);
        super.setText(text, type);
    }

    private void changeText(CharSequence text) {
    }
}
