/*
 * Text view preset to look like a button: a status-bar-colored background, centered white 17 sp
 * text, 14 dp padding above and below, and none at the sides.
 */
package com.valdatro.xibaojing.widget.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.DisplayUtils;

public class ButtonTextView extends androidx.appcompat.widget.AppCompatTextView {


    public ButtonTextView(Context context) {
        this(context, null);
    }

    public ButtonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ButtonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs after super, so these values replace matching attributes from XML or the style; calling
     * it again reapplies them.
     */
    public void initView() {
        setBackgroundResource(R.color.color_status_bar);
        setGravity(Gravity.CENTER);
        setTextSize(17.0f);
        setTextColor(Color.parseColor("#FFFFFF"));
        setPadding(0, DisplayUtils.dip2px(getContext(), 14), 0, DisplayUtils.dip2px(getContext(), 14));
    }

}
