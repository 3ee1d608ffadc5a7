/*
 * Shows a row of week tabs. Slot 0 is "all" and slots 1 to n are numbered weeks, labelled in
 * Chinese numerals. A click moves the single selected index and reports the chosen week's first
 * and last dates to the listener, or nulls for "all". It also asks the listener to scroll toward
 * whichever end of the row the tab lies on.
 */
package com.valdatro.xibaojing.adapter.plan;

import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekListAdapter extends BaseAdapter<List<DateTimeUtils.CalendarDayBean>> {
    /**
     * Starts at 0, so "all" is selected initially. onBindNormalViewHolder reads it to mark exactly
     * one tab as selected.
     */
    public int currentIndex = 0;
    private WeekListAdapter.OnWeekSelectListener onWeekSelectListener;

    public WeekListAdapter(List<List<DateTimeUtils.CalendarDayBean>> dataList) {
        super(false);
        this.dataList = dataList;
        // An empty list is inserted at index 0 to stand for "all". The caller's own list is
        // modified, and every real week shifts up by one index.
        this.dataList.add(0, new ArrayList<>());
        this.setOnItemClickListener((v, position) -> {
            // Tapping the tab that is already selected does nothing: no callback and no redraw.
            if (currentIndex == position) {
                return;
            }
            List<DateTimeUtils.CalendarDayBean> selectedWeek = getData().get(position);
            if (onWeekSelectListener != null) {
                onWeekSelectListener.onWeekSelected(position == 0 ? null : selectedWeek.get(0).date, position == 0 ? null : selectedWeek.get(selectedWeek.size() - 1).date);
                // The scroll rule uses the list size including "all". With 9 entries, positions 0
                // to 3 scroll to 0, position 4 does not scroll, and positions 5 to 8 scroll to
                // index 8.
                if (position < dataList.size() / 2) {
                    onWeekSelectListener.onWeekScroll(0);
                } else if (position >= dataList.size() / 2 + 1) {
                    onWeekSelectListener.onWeekScroll(dataList.size() - 1);
                }
            }
            currentIndex = position;
            notifyDataSetChanged();
        });
    }

    public int getSelectedIndex() {
        return currentIndex;
    }

    /**
     * Changes the highlighted tab without calling the listener, for selections made outside this
     * adapter.
     */
    public void setCurrentIndex(int currentIndex) {
        if (this.currentIndex == currentIndex)
            return;
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource(int ItemType) {
        return R.layout.item_week_list;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.tv_week_num);
        // Position 0 is labelled "all". Position 3, for example, becomes the Chinese label for
        // week three.
        textView.setText(position == 0 ? "全部" : String.format("第%s周", StringUtils.getNumInChinese(position)));
        textView.setSelected(position == currentIndex);

    }

    public void setOnWeekSelectListener(WeekListAdapter.OnWeekSelectListener onWeekSelectListener) {
        this.onWeekSelectListener = onWeekSelectListener;
    }

    public interface OnWeekSelectListener {
        /**
         * Dates are the date fields of the week's first and last day beans. Both are null when
         * "all" is chosen.
         */
        void onWeekSelected(String startDate, String endDate);

        void onWeekScroll(int index);
    }
}
