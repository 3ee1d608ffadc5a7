/*
 * A FrameLayout that shows the dates picked for plans as a horizontal list, with a count notice
 * and a title that changes once any date exists. setSelectedDatePlanData fills two parallel lists,
 * selectedDate and planList, whose indexes match, and the inner SelectedDateAdapter reads both by
 * position. currentIndex marks the date being edited. Taps, deletions and reloads move it, and the
 * result is reported through onSwitchDate. The deleting flag lets a reload triggered from
 * onDeleteDate keep the adjusted index instead of resetting to the first date.
 */
package com.valdatro.xibaojing.ui.view.plan.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.plan.PlanListBean.PlanBean;
import com.valdatro.xibaojing.utils.DateTimeUtils;
import com.valdatro.xibaojing.utils.DateTimeUtils.CalendarDayBean;
import com.valdatro.xibaojing.utils.SizeUtil;
import com.valdatro.xibaojing.widget.newdialog.TextViewDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SelectPlanDateView extends FrameLayout implements View.OnClickListener {
    private LinearLayout llSelectDate;
    private RecyclerView rvSelectedDate;
    private SelectedDateAdapter selectedDateAdapter;
    private TextView tvNotice;
    private TextView tvTitle;
    private OnSelectDateListener listener;
    /**
     * Kept as one list object for the view's lifetime. It is the list handed to the adapter in
     * initView, so it is cleared and refilled rather than replaced.
     */
    private List<CalendarDayBean> selectedDate = new ArrayList<>();
    /**
     * Parallel to selectedDate: planList.get(i) is the plan for selectedDate.get(i).
     */
    private List<PlanBean> planList = new ArrayList<>();
    //当前选中的日期position
    private int currentIndex = 0;
    // True while the delete callback runs, so a reload from it keeps the adjusted selection.
    private boolean deleting = false;

    public SelectPlanDateView(@NonNull Context context) {
        this(context, null);
    }

    public SelectPlanDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated whichever one creates the
     * view.
     */
    public SelectPlanDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_plan_date, this);
        llSelectDate = findViewById(R.id.ll_select_date);
        rvSelectedDate = findViewById(R.id.rv_selected_date);
        tvNotice = findViewById(R.id.tv_notice);
        tvTitle = findViewById(R.id.tv_selected_date);
        rvSelectedDate.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        selectedDateAdapter = new SelectedDateAdapter(false);
        rvSelectedDate.setAdapter(selectedDateAdapter);
        selectedDateAdapter.setData(selectedDate);
        llSelectDate.setOnClickListener(this);
    }

    /**
     * Characters 2 to 6 of the built text are coloured; for example, with 3 dates the coloured
     * part is "已选3天".
     */
    public void setSpannableNotice() {
        if (selectedDate != null && !selectedDate.isEmpty()) {
            String text = "当前已选" + selectedDate.size() + "天，1次最多可选8天";
            SpannableString editedInfoStr = new SpannableString(text);
            editedInfoStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF9800")), 2, 6, 0);
            tvNotice.setText(editedInfoStr);
        } else {
            tvNotice.setText("1次最多可选8天");
        }
    }

    /**
     * Refills both lists in the TreeMap's key order, skipping keys whose date is null, so the
     * adapter never parses a null date. It then refreshes the rows and the notice. When a listener
     * is set, it reports the selected date, or null when no dates remain.
     */
    public void setSelectedDatePlanData(TreeMap<CalendarDayBean, PlanBean> data) {
        selectedDate.clear();
        planList.clear();
        for (Map.Entry<CalendarDayBean, PlanBean> entry : data.entrySet()) {
            if (entry.getKey().date != null) {
                selectedDate.add(entry.getKey());
                planList.add(entry.getValue());
            }
        }
        selectedDateAdapter.notifyDataSetChanged();
        setSpannableNotice();
        if (!selectedDate.isEmpty()) {
            tvTitle.setText("修改到店时间");
            if (listener != null) {
                // New data starts with the first date selected, except a reload from the delete
                // callback, which keeps the adjusted selection.
                if (!deleting || currentIndex >= selectedDate.size()) {
                    // Also guards against a list that got shorter, for example an index of 2 when
                    // only 2 dates remain, which falls back to 0.
                    currentIndex = 0;
                }
                listener.onSwitchDate(selectedDate.get(currentIndex));
            }
        } else {
            tvTitle.setText("选择到店时间");
            if (listener != null) {
                listener.onSwitchDate(null);
            }
        }
    }

    /**
     * Rebinds the rows without touching the lists, so changes to the plans' edited state show up.
     */
    public void update(){
        if(selectedDateAdapter!=null){
            selectedDateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the picker row is wired to this handler; choosing dates is left entirely to the
        // listener.
        if (v.getId() == R.id.ll_select_date) {
            if (listener != null) {
                listener.onClickSelectDate();
            }
        }
    }

    public void setOnSelectDateListener(OnSelectDateListener listener) {
        this.listener = listener;
    }

    public void showConfirmDeleteDialog() {
    }


    public class SelectedDateAdapter extends BaseAdapter<CalendarDayBean> {

        public SelectedDateAdapter(boolean canEdit) {
            super(canEdit);
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            // The date is stored as a yyyy-MM-dd string, parsed to a timestamp, and shown as
            // yyyy.MM.dd together with its weekday.
            CalendarDayBean currentDayBean = dataList.get(position);
            holder.setText(R.id.tv_date, DateTimeUtils.formatDate(DateTimeUtils.getTimeStamp(currentDayBean.date, "yyyy-MM-dd"), "yyyy.MM.dd"));
            holder.setText(R.id.tv_weekday, DateTimeUtils.getWeek(DateTimeUtils.getTimeStamp(currentDayBean.date, "yyyy-MM-dd")));

            View llSelectedDate = holder.getView(R.id.ll_select_date_background);
            // The selected item is drawn taller (62dp against 54dp) with white text. The others
            // are styled by their plan's edited state, so planList must have an entry at this
            // position.
            ViewGroup.LayoutParams layoutParams = llSelectedDate.getLayoutParams();
            //如果该item被选中
            if (currentIndex == position) {
                //设置背景图片，字体颜色为白色
                holder.setBackground(R.id.ll_select_date_background, ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_editing_selected_date));
                holder.setTextColor(R.id.tv_date, ContextCompat.getColor(holder.getContext(), R.color.white));
                holder.setTextColor(R.id.tv_weekday, ContextCompat.getColor(holder.getContext(), R.color.white));
                layoutParams.height = SizeUtil.dp2px(62);

            } else {
                //如果该日期的计划被编辑
                if (planList.get(position).isEdited()) {
                    //设置背景图片，字体颜色为统一色
                    holder.setBackground(R.id.ll_select_date_background, ContextCompat.getDrawable(holder.getContext(),
                            R.drawable.bg_edited_selected_date));
                    holder.setTextColor(R.id.tv_date, ContextCompat.getColor(holder.getContext(),
                            R.color.color_status_bar));
                    holder.setTextColor(R.id.tv_weekday, ContextCompat.getColor(holder.getContext(), R.color.color_status_bar));
                } else {
                    //设置背景图片，字体颜色为统一色
                    holder.setBackground(R.id.ll_select_date_background, ContextCompat.getDrawable(holder.getContext(), R.drawable.bg_normal_selected_date));
                    //如果该日期的计划未被编辑
                    holder.setTextColor(R.id.tv_date, ContextCompat.getColor(holder.getContext(), R.color.color_FF666666));
                    holder.setTextColor(R.id.tv_weekday, ContextCompat.getColor(holder.getContext(), R.color.color_FF666666));
                }
                layoutParams.height = SizeUtil.dp2px(54);
            }
            llSelectedDate.setLayoutParams(layoutParams);

            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextViewDialog dialog = new TextViewDialog(SelectPlanDateView.this.getContext());
                    dialog.setTitle("删除提醒");
                    dialog.setContent("确定删除该到店日期吗？\r\n删除后编辑的计划也会删除");
                    dialog.setCancelText("点错了");
                    dialog.setConfirmText("确定删除");
                    dialog.setOnTextViewDialogListener(new TextViewDialog.OnTextViewDialogListener() {
                        @Override
                        public void onClick(boolean confirm) {
                            if (confirm) {
                                if (listener != null) {
                                    // The index moves before the listener runs. Deleting the
                                    // selected date resets it to 0, and deleting an earlier date
                                    // shifts it down so it still points at the same date. Example:
                                    // with A, B and C where C is selected (index 2), deleting A
                                    // makes the index 1, which is C after the reload.
                                    if (currentIndex == position) {
                                        currentIndex = 0;
                                    } else if (currentIndex > position) {
                                        currentIndex--;
                                    }
                                    // If onDeleteDate reloads synchronously, the flag makes
                                    // setSelectedDatePlanData keep this index; finally clears the
                                    // flag even when the listener throws. onSwitchDate then
                                    // reports the date at the index, or null once the list is
                                    // empty.
                                    deleting = true;
                                    try {
                                        listener.onDeleteDate(currentDayBean);
                                    } finally {
                                        deleting = false;
                                    }
                                    //正在编辑的日期被删除后，默认切换到第1个，如果都删除了，则回调null更新vp
                                    listener.onSwitchDate(dataList.isEmpty() ? null : dataList.get(currentIndex));
                                }
                            }
                            // Dismissed on either answer; without a listener, confirming does
                            // nothing else.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            llSelectedDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Tapping a date makes it the one being edited and rebinds every row to
                        // move the highlight; without a listener, nothing happens.
                        currentIndex = position;
                        listener.onSwitchDate(currentDayBean);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.item_selected_date;
        }
    }

    /**
     * Host callbacks: onSwitchDate receives the newly selected date, or null once none are left,
     * and can fire both from a reload and again right after a delete.
     */
    public interface OnSelectDateListener {
        void onClickSelectDate();

        void onDeleteDate(CalendarDayBean date);

        void onSwitchDate(CalendarDayBean date);
    }
}
