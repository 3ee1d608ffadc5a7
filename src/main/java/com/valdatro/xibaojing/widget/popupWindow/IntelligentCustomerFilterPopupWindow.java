/*
 * Shows a full-screen overlay on a half-black background. It holds a two-column grid of three
 * fixed filter labels plus clear and confirm buttons, and it reports the chosen label to a
 * listener. The condition field holds the selection: item taps, the clear button and setCondition
 * change it, and ExtendAdapter redraws each cell from it when notifyDataSetChanged is called.
 * Confirm passes condition, which may be empty, to the listener and then dismisses. A tap on the
 * root view dismisses without reporting.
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

public class IntelligentCustomerFilterPopupWindow extends PopupWindow {
    /**
     * The constructor adds three fixed labels before initView hands this list to the adapter.
     */
    private List<String> list = new ArrayList<>();
    public RecyclerView rclList;
    public LinearLayout llRoot;
    public Context context;
    public View mView;
    private ExtendAdapter extendAdapter;
    /**
     * Holds the selected label's text, compared with each list entry by equals; an empty value
     * means nothing is selected. It starts as the selectText passed to the constructor.
     */
    private String condition;//1.全部2.七天已联系3.七天未联系

    public TextView tvClear;
    public TextView tvConfirm;

    /**
     * Confirm calls this without a null check, so setOnCheckListener must run before confirm is
     * tapped.
     */
    public OnPopClickListener onPopClickListener;

    public IntelligentCustomerFilterPopupWindow(Context context, String selectText) {
        super(context);
        this.context = context;
        this.condition = selectText;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_customer_tag_select, null, false);
        setContentView(view);
        // MATCH_PARENT in both directions; showAsDropDown may replace the height.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mView = view;
        list.add("全部顾客");
        list.add("七天内已联系");
        list.add("七天内未联系");
        initView();
    }

    /**
     * On API 24 and up, the height becomes the screen height minus the anchor's visible bottom,
     * plus the anchor's measured height, minus 5dp. Example: a 2000px screen, an anchor bottom at
     * 400px, an anchor 100px tall, and 5dp as 15px give 2000 - 400 + 100 - 15 = 1685px. Below API
     * 24, the MATCH_PARENT height set in the constructor stays.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h + anchor.getMeasuredHeight() - SizeUtil.dp2px(5));
        }
        super.showAsDropDown(anchor);
    }

    private void initView() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(context.getResources()
                .getColor(R.color.half_black)));
        // Outside touches do not dismiss the popup and it takes no focus. It closes only through
        // confirm or a tap on the root view.
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(false);
        tvClear = mView.findViewById(R.id.tv_clear);
        tvConfirm = mView.findViewById(R.id.tv_confirm);
        rclList = mView.findViewById(R.id.rcl_list);
        llRoot = mView.findViewById(R.id.ll_root);

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear selects the first label instead of emptying condition, and nothing is
                // reported until confirm is tapped.
                condition = "全部顾客";
                extendAdapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // condition can be an empty string here, if the user deselected the marked item.
                onPopClickListener.onClick(condition);
                dismiss();
            }
        });
        // A tap on the content root that no child handles closes the popup without a callback.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Two columns, so the three labels are laid out in two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rclList.setLayoutManager(layoutManager);
        extendAdapter = new ExtendAdapter(context, R.layout.item_customer_pop_select);
        rclList.setAdapter(extendAdapter);
        extendAdapter.setDatas(list);
        // Works as a toggle. Tapping the marked item empties condition; tapping an unmarked item
        // makes it the condition. notifyDataSetChanged then has convert redraw every cell from
        // condition, so at most one item stays marked.
        extendAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String o, int position) {
                TextView tvContent = view.findViewById(R.id.tv_content);
                ImageView imageView = view.findViewById(R.id.img_selected);
                if (imageView.getVisibility() == View.VISIBLE) {
                    imageView.setVisibility(View.GONE);
                    condition = "";
                } else if (imageView.getVisibility() == View.GONE) {
                    imageView.setVisibility(View.VISIBLE);
                    condition = o;
                }
                extendAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String o, int position) {
                return false;
            }
        });
    }

    /**
     * Lets the caller set the selection after construction. The adapter it notifies already
     * exists, because the constructor calls initView.
     */
    public void setCondition(String condition) {
        this.condition = condition;
        extendAdapter.notifyDataSetChanged();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float trans) {
        // The context given to the constructor must be an Activity for this cast to succeed. The
        // alpha and FLAG_DIM_BEHIND are applied to that Activity's window.
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow()
                .getAttributes();
        layoutParams.alpha = trans;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    /**
     * Binds each label to a cell. A cell shows the highlight color and the check image only when
     * its label equals condition; null labels are left unbound.
     */
    private class ExtendAdapter extends CommonAdapter<String> {

        public ExtendAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String o, int position) {
            if (o != null) {
                TextView tvContent = holder.getView(R.id.tv_content);
                ImageView imageView = holder.getView(R.id.img_selected);
                tvContent.setText(o);
                // A null or empty condition grays every cell and hides every check image.
                if (!TextUtils.isEmpty(condition)) {
                    if (o.equals(condition)) {
                        tvContent.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setTextColor(context.getResources().getColor(R.color.color_gray3));
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    tvContent.setTextColor(context.getResources().getColor(R.color.color_gray3));
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives the confirmed condition string.
     */
    public interface OnPopClickListener {
        void onClick(String selectTypeValue);
    }

    public void setOnCheckListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }
}
