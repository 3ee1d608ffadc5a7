/*
 * Shows a list of beans as one line of names joined by full-width commas, with each name wrapped
 * in its own clickable span. setDatas stores the list and rebuilds the whole text, and a click on
 * a name passes that name's index to the registered listener. Colors come from styled attributes
 * with color resource fallbacks and are read once, at construction.
 */
package com.valdatro.xibaojing.widget.goodview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarListBean;
import com.valdatro.xibaojing.widget.spannabke.CircleMovementMethod;
import com.valdatro.xibaojing.widget.spannabke.SpannableClickable;

import java.util.List;

/**
 * 点赞人列表：点赞人的名字用逗号连成一行，每个名字可点击，点击时回调其在列表中的位置。
 */
public class GoodListView extends AppCompatTextView {
    private int itemColor;              //名字文字颜色
    private int itemSelectorColor;      //点击背景色
    /**
     * Kept so the text can be rebuilt. Only the reference is stored, so later changes to the list
     * show up only after the next setDatas.
     */
    private List<JaguarListBean.JaguarListDetailBean.JaguarListDetailGoodBean> datas;
    private OnItemClickListener onItemClickListener;

    public GoodListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public GoodListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public GoodListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.GoodListView, 0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.GoodListView_goodlist_item_color, getResources().getColor(R.color.grid_state_pressed));
            itemSelectorColor = typedArray.getColor(R.styleable.GoodListView_goodlist_item_selector_color, getResources().getColor(R.color.default_clickable_color));
        } finally {
            // Recycling in finally releases the array even if a color lookup throws.
            typedArray.recycle();
        }
        // The selector color is passed for both color parameters of the movement method.
        setMovementMethod(new CircleMovementMethod(itemSelectorColor, itemSelectorColor));
    }

    public void setDatas(List<JaguarListBean.JaguarListDetailBean.JaguarListDetailGoodBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (datas != null) {
            // Names A, B, C become "A，B，C". The comma goes before every name except the first, so
            // there is no leading or trailing separator.
            for (int i = 0; i < datas.size(); i++) {
                if (i > 0) {
                    builder.append("，");
                }
                // A null name becomes an empty span that still takes its slot, so the indices
                // given to the listener stay equal to list indices.
                builder.append(setClickableSpan(datas.get(i).getName() == null ? "" : datas.get(i).getName(), i));
            }
        }
        // A null list gives empty text.
        setText(builder);
    }

    private SpannableString setClickableSpan(String textStr, final int position) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        // position is captured per span, so each click reports the index the name had when the
        // text was built.
        subjectSpanText.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                // The listener is read at click time, so one set after setDatas still receives
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        }, 0, subjectSpanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    /**
     * Callback for a tapped name. The argument is the name's index in the list passed to setDatas.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
