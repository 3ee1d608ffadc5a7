/*
 * A FrameLayout that inflates the customer empty-state layout into itself during construction and
 * keeps its TextView with id text, so setContentTv can change the message shown.
 */
package com.valdatro.xibaojing.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

public class ListEmptyView1 extends FrameLayout {
    private Context mContext;
    private TextView text;

    public ListEmptyView1(Context context) {
        this(context, null);
    }

    public ListEmptyView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListEmptyView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated views become children of this frame and the
        // findViewById call right after can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_intelligent_customer_empty, this, true);
        text = findViewById(R.id.text);
    }

    public void setContentTv(String content) {
            text.setText(content);
    }
}
