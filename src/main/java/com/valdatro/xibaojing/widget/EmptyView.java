/*
 * Placeholder view for empty data that inflates a fixed layout into itself at construction and
 * lets callers change the text of its TextView.
 */
package com.valdatro.xibaojing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdatro.xibaojing.R;

public class EmptyView extends FrameLayout {

    private TextView contentTv;
    private Context mContext;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot true makes the inflated layout a child of this FrameLayout, so contentTv
        // can be found right after.
        layoutInflater.inflate(R.layout.data_empty_view, this, true);

        contentTv = findViewById(R.id.contentTv);
    }

    public void setContentTv(String content) {
        contentTv.setText(content);
    }

}
