/*
 * Shows a drop-down popup that lists options, each with an icon and a title, in a vertical
 * RecyclerView. Callers create it with getInstance, chain setOptionList and the listener setters,
 * and then call showAsDropDown. Tapping a row passes that option's title to the
 * OnOptionClickListener, which the inner adapter reads from the enclosing popup at click time.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;

import java.io.Serializable;
import java.util.List;

public class OptionPopUpWindow extends PopupWindow {

    private RecyclerView rvOptions;

    private OptionListAdapter optionListAdapter;

    private OnOptionClickListener onOptionClickListener;

    public OptionPopUpWindow(Context context) {
        super(context);
        init(context);
    }

    public static OptionPopUpWindow getInstance(Context context) {
        return new OptionPopUpWindow(context);
    }

    /**
     * Called from the constructor. It inflates the layout with no parent and attaches the adapter
     * that setOptionList fills later.
     */
    public void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_option_pop_window, null);
        rvOptions = contentView.findViewById(R.id.rv_options);
        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        optionListAdapter = new OptionListAdapter();
        rvOptions.setAdapter(optionListAdapter);
        setContentView(contentView);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // A background drawable plus outside-touchable lets a touch outside the popup dismiss it;
        // these settings are applied again on every show.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Replaces the adapter's rows and returns this so calls can be chained.
     */
    public OptionPopUpWindow setOptionList(List<Option> options) {
        optionListAdapter.setData(options);
        return this;
    }

    public OptionPopUpWindow setDismissListener(OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
        return this;
    }

    public OptionPopUpWindow setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
        return this;
    }

    /**
     * An option's title also serves as its identifier, because the title is the value handed to
     * OnOptionClickListener.
     */
    public static class Option implements Serializable {

        public Option(@DrawableRes int icon, String title, View.OnClickListener onClickListener) {
            this.icon = icon;
            this.title = title;
            this.onClickListener = onClickListener;
        }

        public Option(@DrawableRes int icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        private @DrawableRes
        int icon;

        private String title;

        View.OnClickListener onClickListener;

    }

    /**
     * This is a non-static inner class so that row clicks can read the popup's current
     * onOptionClickListener; a listener set after the rows are bound still takes effect.
     */
    class OptionListAdapter extends BaseAdapter<Option> {

        public OptionListAdapter() {
            super(false);
        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.item_option_pop_window;
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            Option option = getData().get(position);
            holder.setImageResource(R.id.iv_option_icon, option.icon);
            holder.setText(R.id.tv_option, option.title);
            // The listener is looked up when the row is tapped, and nothing is sent if none is
            // set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onOptionClickListener != null) {
                        onOptionClickListener.onOptionClick(option.title);
                    }
                }
            });
        }

    }

    public interface OnOptionClickListener {
        /**
         * flag receives the tapped option's title.
         */
        void onOptionClick(String flag);
    }

}
