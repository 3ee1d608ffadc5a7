/*
 * A LinearLayout with no behaviour of its own; the shorter constructors chain to the
 * three-argument one, passing null attributes and a zero default style.
 */
package com.valdatro.xibaojing.widget.taplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PlanTapLayout extends LinearLayout {
    public PlanTapLayout(Context context) {
        this(context, null);
    }

    public PlanTapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanTapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



}
