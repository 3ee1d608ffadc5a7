/*
 * Shows a full-screen multi-select grid of options for one extended customer property and reports
 * the chosen option ids. The constructor builds the starting selection from the passed values, or
 * from a matching saved update entry's JSON, then inflates the layout and calls initView.
 * propOptionList is the shared selection: item clicks toggle ids in it, the adapter colours cells
 * by membership, clear empties it, and confirm hands it to the listener. The confirm label shows
 * the current selection size after each of these changes, and setOnCheckListener must be called
 * before the user taps confirm.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.valdatro.xibaojing.ui.model.dynamic.CustomerExtendBean;
import com.valdatro.xibaojing.ui.model.dynamic.ExtendInfoUpdateBean;
import com.valdatro.xibaojing.utils.DisplayUtils;
import com.valdatro.xibaojing.widget.recyclerview.SpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomerExtendPopupWindow extends PopupWindow{
    public Context context;
    public View mView;
    /**
     * Options shown in the grid; the constructor replaces this with its argument.
     */
    private List<CustomerExtendBean.OptionBean> optionList = new ArrayList<>();
    /**
     * Holds the saved update entry whose property id matches propertyId, if the constructor finds
     * one.
     */
    private ExtendInfoUpdateBean extendInfoUpdateBean = new ExtendInfoUpdateBean();
    public RecyclerView rlcList;
    private ExtendAdapter extendAdapter;
    private String title;
    private String propertyId;
    public TextView tvSelectTitle;
    public ImageView imgClose;
    public TextView tvClear;
    public TextView tvConfirm;
    public OnPopClickListener onPopClickListener;
    /**
     * Selected option ids; the adapter, the click handlers and the confirm listener all read or
     * change this one list.
     */
    private List<String> propOptionList = new ArrayList<>();
    /**
     * Copy of the passed update entries, searched for the one whose property id matches.
     */
    private List<ExtendInfoUpdateBean> extendInfoUpdateBeanList = new ArrayList<>();


    public CustomerExtendPopupWindow(Context context, String title, List<CustomerExtendBean.OptionBean> optionList,
                                     List<String> selectedValues, String propertyId, List<ExtendInfoUpdateBean> extendInfoUpdateBeanList) {
        super(context);
        this.context = context;
        this.optionList = optionList;
        this.propertyId = propertyId;
        this.propOptionList.clear();
        this.extendInfoUpdateBeanList.clear();
        if (selectedValues != null) {
            propOptionList.addAll(selectedValues);
        }

        // When an update entry already exists for this property, its JSON array of ids replaces
        // the selection. propertyId must be non-null here, because equals is called on it.
        if (extendInfoUpdateBeanList != null) {
            this.extendInfoUpdateBeanList.addAll(extendInfoUpdateBeanList);
            // If several entries match, each match clears and refills the selection, so the last
            // one decides it.
            for (int i = 0; i < this.extendInfoUpdateBeanList.size(); i++) {
                if (this.propertyId.equals(this.extendInfoUpdateBeanList.get(i).getPropertyId())) {
                    this.extendInfoUpdateBean = extendInfoUpdateBeanList.get(i);
                    Gson gson = new Gson();
                    Type typeOf = new TypeToken<List<String>>() {
                    }.getType();
                    // The JSON value is expected to be an array of strings; it replaces the
                    // original selection. A cleared selection is saved as "", which parses to null.
                    propOptionList.clear();
                    List<String> savedValues = gson.fromJson(extendInfoUpdateBean.getVal(), typeOf);
                    if (savedValues != null) {
                        propOptionList.addAll(savedValues);
                    }
                }
            }
        }
        this.title = title;
        // initView runs after the selection is built, so the confirm count and the first binding
        // reflect it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_customer_extend, null, false);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mView = view;
        initView();
    }

    private void initView() {

        // Focusable with adjust-resize input mode, so the window takes key events and resizes for
        // the soft keyboard.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_black)));
        setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        tvClear = mView.findViewById(R.id.tv_clear);
        tvConfirm = mView.findViewById(R.id.tv_confirm);
        tvSelectTitle = mView.findViewById(R.id.tv_select_title);
        imgClose = mView.findViewById(R.id.img_close);
        rlcList = mView.findViewById(R.id.rlc_list);
        tvSelectTitle.setText(title);
        // Closing does not call the listener, so any changes made since opening are not reported.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection, cell colours and confirm count reset.
                propOptionList.clear();
                tvConfirm.setText("确定(0)");
                extendAdapter.notifyDataSetChanged();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the popup's own list rather than a copy, and it must
                // already be set, because it is called without a null check.
                onPopClickListener.onClick(propOptionList);
                dismiss();
            }
        });

        if (propOptionList != null) {
            // For example, two selected ids show 确定(2).
            tvConfirm.setText("确定(" + propOptionList.size() + ")");
        } else {
            tvConfirm.setText("确定(0)");
        }

        // Three columns laid out vertically, with spacing from SpaceItemDecoration at 16dp
        // converted to pixels.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context, 3);
        staggeredGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlcList.setLayoutManager(staggeredGridLayoutManager);
        //设置规则
        rlcList.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(context, 16)));
        // The data is set after the adapter is attached, and convert reads propOptionList to
        // colour each cell.
        extendAdapter = new ExtendAdapter(context, R.layout.item_select_multi);
        rlcList.setAdapter(extendAdapter);
        extendAdapter.setDatas(optionList);
        extendAdapter.setOnItemClickListener(new OnItemClickListener<CustomerExtendBean.OptionBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CustomerExtendBean.OptionBean item, int position) {
                // The clicked cell is restyled directly with the same drawables and colours
                // convert uses, so it matches any later rebind without notifying the adapter.
                TextView tvContent = view.findViewById(R.id.tv_content);
                LinearLayout llRoot = view.findViewById(R.id.ll_root);
                // Toggles membership: with ["3"] selected, tapping option 3 removes it and the
                // label becomes 确定(0); remove drops only the first occurrence of a duplicated id.
                if (propOptionList.contains(item.getId())) {
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    tvContent.setTextColor(context.getResources().getColor(R.color.color_gray3));
                    propOptionList.remove(item.getId());
                } else {
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                    tvContent.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                    propOptionList.add(item.getId());
                }
                tvConfirm.setText("确定(" + propOptionList.size() + ")");

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CustomerExtendBean.OptionBean item, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    public void setOnCheckListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }


    /**
     * Renders each option's name in the bg_orange14 style when its id is in propOptionList and in
     * the bg_gray14_f2 style otherwise, so notifyDataSetChanged repaints every cell from the
     * selection.
     */
    private class ExtendAdapter extends CommonAdapter<CustomerExtendBean.OptionBean> {

        public ExtendAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final CustomerExtendBean.OptionBean optionBean, final int position) {

            if (optionBean != null) {

                TextView tvContent = holder.getView(R.id.tv_content);
                LinearLayout llRoot = holder.getView(R.id.ll_root);
                tvContent.setText(optionBean.getName());

                if (propOptionList.contains(optionBean.getId())) {
                    llRoot.setBackgroundResource(R.drawable.bg_orange14);
                    tvContent.setTextColor(context.getResources().getColor(R.color.color_status_bar));
                } else {
                    llRoot.setBackgroundResource(R.drawable.bg_gray14_f2);
                    tvContent.setTextColor(context.getResources().getColor(R.color.color_gray3));
                }
            }
        }
    }

    /**
     * Receives the list of selected option ids when confirm is tapped.
     */
    public interface OnPopClickListener {
        void onClick(List<String> propOptionList);
    }
}
