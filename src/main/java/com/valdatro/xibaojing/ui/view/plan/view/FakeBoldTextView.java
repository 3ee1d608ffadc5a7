/*
 * Draws text with a synthetic bold stroke: every constructor turns on the paint's fake-bold flag,
 * whatever the typeface. setFakeBoldText is public, so it can be called again on the current
 * paint.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @DESC: implement bold text view by setFakeBoldText
 */

public class FakeBoldTextView extends AppCompatTextView {
    public FakeBoldTextView(Context context) {
        super(context);
        setFakeBoldText();
    }

    public FakeBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFakeBoldText();
    }

    public FakeBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFakeBoldText();
    }

    public void setFakeBoldText() {
        getPaint().setFakeBoldText(true);
    }
}
