/*
 * Lays out one clickable text tag per string and marks the tag at currentIndex as selected.
 * addTags clears the children and calls generateTag for each list position. generateTag tags each
 * TextView with its Integer index, so switchTag can find it later with findViewWithTag. A tap on
 * an unselected tag moves the selection from currentIndex to the tapped index and then tells the
 * registered listener.
 */
package com.valdatro.xibaojing.ui.view.dynamic.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.utils.ColorUtils;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.List;

public class CustomerTagSwitchView extends LinearLayout {
    /**
     * Index of the selected tag. It starts at 0, so the first tag is selected, and addTags does
     * not reset it, so a new list keeps the same selected position.
     */
    private int currentIndex = 0;

    public CustomerTagSwitchView(Context context) {
        this(context, null);
    }

    public CustomerTagSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerTagSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
    }

    public CustomerTagSwitchView addTags(List<String> list) {
        // Clearing first means the lookup in generateTag finds no earlier child, so each call
        // builds fresh views; an empty list leaves the view with no children.
        removeAllViews();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                addView(generateTag(i, list.get(i)));
            }
        }
        return this;
    }

    TextView generateTag(int index, String name) {
        //init view
        boolean isSelected = index == currentIndex;
        TextView selectorTv = findViewWithTag(index);
        if (selectorTv == null) {
            selectorTv = new TextView(getContext());
            selectorTv.setTag(index);
            selectorTv.setGravity(Gravity.CENTER);
            selectorTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            selectorTv.setPadding(SizeUtil.dp2px(12), SizeUtil.dp2px(6), SizeUtil.dp2px(12), SizeUtil.dp2px(6));
            // 创建带状态的颜色
            ColorStateList colorStateList = new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_selected},
                    new int[]{-android.R.attr.state_selected},
            }, new int[]{
                    ColorUtils.getColor(R.color.color_FFFF9800),
                    ColorUtils.getColor(R.color.color_FF666666)
            });
            // Selected tags take the first color and all others the second, so setSelected alone
            // switches the text color.
            selectorTv.setTextColor(colorStateList);
            selectorTv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_customer_tag_switch_tag));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = SizeUtil.dp2px(16);
            selectorTv.setLayoutParams(layoutParams);

            selectorTv.setOnClickListener(v -> {
                // Tapping the tag that is already selected changes nothing and does not notify the
                // listener.
                if (index == currentIndex) {
                    return;
                }
                // switchTag must run before currentIndex is updated, since it clears the previous
                // tag by the old value; for example, going from 0 to 2 deselects tag 0 and selects
                // tag 2.
                switchTag(currentIndex, index);
                currentIndex = index;
                if (listener != null) {
                    listener.onTagSwitched(index);
                }
            });
        }
        selectorTv.setText(name);
        selectorTv.setSelected(isSelected);
        return selectorTv;
    }

    /**
     * targetIndex is expected to match a child tag; originIndex may match none.
     */
    public void switchTag(int originIndex, int targetIndex) {
        // If originIndex matches no child, only the target gets selected.
        TextView oldView = findViewWithTag(originIndex);
        TextView newView = findViewWithTag(targetIndex);
        if (oldView != null) {
            oldView.setSelected(false);
        }
        newView.setSelected(true);
    }

    /**
     * Optional; when it is null, taps still switch tags but nothing is notified.
     */
    private OnTagSwitchListener listener;

    public void setOnTagSwitchListener(OnTagSwitchListener listener) {
        this.listener = listener;
    }

    public interface OnTagSwitchListener {
        void onTagSwitched(int targetIndex);
    }
}
