/*
 * Fills the label group with TextView chips, one per input item, inflated from a layout resource
 * and added in input order. Each setter first removes all existing children, so a call replaces
 * the previous content rather than appending to it. The setters differ in their data source, their
 * chip layout, background and text colour, and how clicks are wired. Plain chips forward the
 * clicked view to a single OnClickListener, while chips from the customer label list report the
 * view, the label id and the position to an OnLabelClickListener. Both listeners are read when a
 * click happens, so they can be set before or after the chips are built.
 */
package com.valdatro.xibaojing.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerInfoBean;
import com.valdatro.xibaojing.ui.model.dynamic.CustomerListBean;

import java.util.List;

public class HotWordsView extends AdaptiveNewLabelGroup {
    private OnClickListener mOnClickListener;
    private OnLabelClickListener mOnLabelClickListener;

    public HotWordsView(Context context) {
        super(context);
    }

    public HotWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each bean's name becomes the chip text; only the clicked view reaches the listener, not the
     * bean, so callers can tell chips apart only through the view. A null list throws
     * NullPointerException at size().
     */
    public void setHotWordsList(final List<CustomerInfoBean.CustomerTabBean> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final CustomerInfoBean.CustomerTabBean bean = list.get(i);
            // attachToRoot is false so the parent's layout params are applied without attaching;
            // with true, inflate would return the parent itself and the TextView cast would fail,
            // and addView below would attach the chip a second time.
            TextView wordView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bg_hot_words, this, false);
            wordView.setText(bean.name);
            wordView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view);
                    }
                }
            });
            addView(wordView);
        }
    }
    public void setHotWordsMap(final String[] mStrings) {
        removeAllViews();
        for (int i = 0; i < mStrings.length; i++) {
            TextView wordView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bg_hot_words, this, false);
            wordView.setText(mStrings[i]);
            // mOnClickListener is looked up at click time, so a listener set after this call still
            // receives clicks.
            wordView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view);
                    }
                }
            });
            addView(wordView);
        }
    }public void setHotWordsMap(final List<String>  mStrings) {
        removeAllViews();
        for (int i = 0; i < mStrings.size(); i++) {
            TextView wordView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bg_hot_words, this, false);
            wordView.setText(mStrings.get(i));
            addView(wordView);
        }
    }

    /**
     * Display-only chips using the select layout with the customer background and the status-bar
     * text colour; no click handling is attached.
     */
    public void setHotWordsMapCustomerListLabel(final String[] mStrings) {
        removeAllViews();
        for (int i = 0; i < mStrings.length; i++) {
            TextView wordView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bg_hot_words_select, this, false);
            wordView.setBackgroundResource(R.drawable.bg_hot_word_select);
            wordView.setTextColor(getResources().getColor(R.color.color_status_bar));
            wordView.setText(mStrings[i]);
            addView(wordView);
        }
    }public void setHotWordsMapProjectLabel(final String[] mStrings) {
        removeAllViews();
        for (int i = 0; i < mStrings.length; i++) {
            TextView wordView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bg_hot_words_select, this, false);
            wordView.setBackgroundResource(R.drawable.bg_hot_word_project);
            wordView.setTextColor(getResources().getColor(R.color.brown));
            wordView.setText(mStrings[i]);
            addView(wordView);
        }
    }
    public void setHotWordsLabelList(final List<CustomerListBean.CustomerListInfoBean.CustomerlistLableBean> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // i changes on each pass, so the position is copied into a final local that the click
            // handler can capture.
            final int index = i;
            final CustomerListBean.CustomerListInfoBean.CustomerlistLableBean bean = list.get(i);
            final TextView wordView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.bg_hot_words_label, this, false);
            // A non-empty id gives the orange background with white text; a null or empty id
            // (TextUtils.isEmpty is true for both) gives the plain label look with the status-bar
            // colour.
            if(!TextUtils.isEmpty(bean.getId())){
                wordView.setBackgroundResource(R.drawable.bg_hot_word_lables_orange);
                wordView.setTextColor(getResources().getColor(R.color.white));
            }else{
                wordView.setBackgroundResource(R.drawable.bg_hot_word_lables);
                wordView.setTextColor(getResources().getColor(R.color.color_status_bar));
            }
            wordView.setText(bean.getXbCustomerlistLabelName());
            wordView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnLabelClickListener != null) {
                        // The id reported comes from getXbCustomerlistLabelId, a different getter
                        // from the getId used above to choose the style.
                        mOnLabelClickListener.onClick(wordView, bean.getXbCustomerlistLabelId(),index);
                    }
                }
            });
            addView(wordView);
        }
    }

    /**
     * The two overloads take unrelated listener types, so passing a bare null literal does not
     * compile as ambiguous; cast it to pick one.
     */
    public void setOnItemClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    public void setOnItemClickListener(OnLabelClickListener onlabelClickListener) {
        mOnLabelClickListener = onlabelClickListener;
    }

    public interface OnLabelClickListener {
        void onClick(TextView button,String id ,int index);
    }
}
