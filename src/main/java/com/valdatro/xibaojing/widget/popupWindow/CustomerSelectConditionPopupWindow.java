/*
 * Shows a screen-filling popup of single-choice options in a two-column grid, and passes the
 * chosen text to a listener when the user confirms. The constructor fills the option list from the
 * type code, then initView wires the clear, confirm and backdrop clicks and sets up the adapter.
 * The current choice lives in the condition field. The click handlers write it, and the adapter's
 * convert redraws every row from it after each notifyDataSetChanged. setOnCheckListener has to be
 * called before confirm is tapped, because the confirm handler calls the listener directly.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.supportadapter.CommonAdapter;
import com.valdatro.xibaojing.adapter.supportadapter.OnItemClickListener;
import com.valdatro.xibaojing.adapter.supportadapter.ViewHolder;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerSelectConditionPopupWindow extends PopupWindow {
    private ExtendAdapter extendAdapter;
    public RecyclerView rclList;
    public TextView tvClear;
    public TextView tvConfirm;
    private List<String> list = new ArrayList<>();

    public Context context;
    public View mView;
    private String type;
    /**
     * An empty string means nothing is selected, and convert then highlights no row.
     */
    private String condition = "";

    public LinearLayout llRoot;

    public OnPopClickListener onPopClickListener;

    public CustomerSelectConditionPopupWindow(Context context, String condition, String type) {
        super(context);
        this.context = context;
        this.condition = condition;
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_customer_tag_select, null, false);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mView = view;

        // Type "1" gives three stage options and "2" gives six sort orders. Any other value leaves
        // the list empty, so the grid shows no rows.
        if ("1".equals(type)) {
            list.add("心动期");
            list.add("沟通期");
            list.add("冷淡期");
        } else if ("2".equals(type)) {
            list.add("按折算余额从多到少");
            list.add("按折算余额从少到多");
            list.add("按到店时间从近到远");
            list.add("按到店时间从远到近");
            list.add("按充值时间从近到远");
            list.add("按充值时间从远到近");
        }
        // initView hands this list to the adapter, so the options must be added before it runs.
        initView();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 从 API 24 起，全屏高度的弹窗会盖住锚点，改为只占锚点下方的区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // h is the screen height below the anchor's visible bottom edge. For example, a 1920px
            // screen, an anchor bottom at 400, an anchor height of 100 and 8dp converting to 24px
            // give a height of 100 + 1520 - 24 = 1596.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight((anchor.getMeasuredHeight() + h) - SizeUtil.dp2px(8));
        }
        super.showAsDropDown(anchor);
    }

    private void initView() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The half-black background covers the whole popup area, dimming what lies beneath the
        // option panel.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_black)));
        setOutsideTouchable(false);
        setTouchable(true);//设置PopupWindow可触摸
        setFocusable(false);//设置PopupWindow不获取焦点
        tvClear = mView.findViewById(R.id.tv_clear);
        tvConfirm = mView.findViewById(R.id.tv_confirm);
        rclList = mView.findViewById(R.id.rcl_list);
        llRoot = mView.findViewById(R.id.ll_root);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only resets the choice and redraws the rows. The listener hears nothing
                // until confirm.
                condition = "";
                extendAdapter.notifyDataSetChanged();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported value is an empty string when no option is selected.
                onPopClickListener.onClick(condition);
                CustomerSelectConditionPopupWindow.this.dismiss();
            }
        });
        // Taps on the content view itself, but not on child views that handle their own clicks,
        // close the popup without reporting.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerSelectConditionPopupWindow.this.dismiss();
            }
        });

        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rclList.setLayoutManager(mLayoutManager);
        extendAdapter = new ExtendAdapter(context, R.layout.item_customer_pop_select);
        rclList.setAdapter(extendAdapter);
        extendAdapter.setDatas(list);
        extendAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                TextView content = view.findViewById(R.id.tv_content);

                ImageView mIVCheckList = view.findViewById(R.id.img_selected);

                // The toggle reads the tapped row's check icon. A visible icon deselects the row
                // and sets condition to an empty string, while a hidden one makes this row the
                // choice.
                if (mIVCheckList.getVisibility() == View.VISIBLE) {
                    mIVCheckList.setVisibility(View.GONE);
                    condition = "";
                } else if (mIVCheckList.getVisibility() == View.GONE) {
                    mIVCheckList.setVisibility(View.VISIBLE);
                    condition = s;
                }
                // The full redraw clears the check on any previously selected row, so at most one
                // row appears checked.
                extendAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
                return false;
            }
        });

    }

    /**
     * This preselects an option from outside. It works any time after construction, because the
     * constructor creates the adapter.
     */
    public void setCondition(String condition) {
        this.condition = condition;
        extendAdapter.notifyDataSetChanged();
    }

    /**
     * This sets the host window's alpha and adds the dim-behind flag. The casts require the
     * context to be an Activity.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setOnCheckListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * The listener receives the selected option text, or an empty string when none is selected.
     */
    public interface OnPopClickListener {
        void onClick(String choose);
    }

    private class ExtendAdapter extends CommonAdapter<String> {

        public ExtendAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String s, int position) {
            if (s != null) {
                TextView content = holder.getView(R.id.tv_content);

                ImageView mIVCheckList = holder.getView(R.id.img_selected);
                content.setText(s);

                // A row is highlighted only when a choice exists and matches its text exactly.
                // Otherwise it is drawn gray with the icon hidden, which resets rows that
                // RecyclerView recycles.
                if (!TextUtils.isEmpty(condition) && s.equals(condition)) {
                    content.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    mIVCheckList.setVisibility(View.VISIBLE);
                } else {
                    content.setTextColor(context.getResources().getColor(R.color.color_gray3));
                    mIVCheckList.setVisibility(View.GONE);
                }
            }
        }
    }
}
