/*
 * Shows a full-screen filter popup that lists fixed options for one of three filter kinds and
 * reports the chosen option together with its kind. The constructor binds the layout, fills list
 * according to type, then calls initView to set up the RecyclerView adapter. selectItem decides
 * which row is drawn highlighted. A tap on a row, or on the root view, calls OnPopClickListener
 * with an item and the type and then dismisses the popup. showAsDropDown is overridden so that, on
 * newer Android versions, the popup ends at the screen bottom below its anchor.
 */
package com.valdatro.xibaojing.widget.popupWindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.databinding.LayoutPopTimeToStoreBinding;

import java.util.ArrayList;
import java.util.List;

public class TimeToStorePopupWindow extends PopupWindow {
    public Context context;
    public View mView;
    /**
     * Selects the option set: 1, 2 or 3; any other value leaves list empty. It is passed back
     * unchanged with every click.
     */
    private int type;
    protected LayoutPopTimeToStoreBinding mBinding;
    /**
     * The row text to highlight. convert compares it with equals, so it must not be null. A row
     * tap updates it.
     */
    private String selectItem;
    private List<String> list = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    public TimeToStorePopupWindow(Context context, int type, String selectItem) {
        super(context);
        this.context = context;
        this.type = type;
        this.selectItem = selectItem;
        mBinding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_pop_time_to_store, null, false));
        if (mBinding != null) {
            setContentView(mBinding.getRoot());
            mView = mBinding.getRoot();
        }
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Each case starts its list with the same first entry, so all three kinds offer it. The
        // choice is reported as the displayed string, not as an index.
        switch (type){
            case 1:
                list.add("全部");
                list.add("1周内到店");
                list.add("2周内到店");
                list.add("3周内到店");
                list.add("1个月内到店");
                list.add("2个月内到店");
                list.add("3个月内到店");
                list.add("3个月以上到店");
                break;
            case 2:
                list.add("全部");
                list.add("未购买过");
                list.add("临近续卡");
                list.add("库存一般");
                list.add("库存丰富");
                break;
            case 3:
                list.add("全部");
                list.add("气虚");
                list.add("湿热");
                list.add("阴虚");
                list.add("气郁");
                list.add("阳虚");
                list.add("痰湿");
                list.add("血瘀");
                list.add("特禀");
                break;
        }
        initView();
    }

    private void initView() {
        //1,防止虚拟软键盘被弹出菜单遮住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //3,设置外部可以触摸
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_black)));
        //点击外部可消失
        setOutsideTouchable(true);
        //设置可以获取点击
        setTouchable(true);
        //设置焦点可获取
        setFocusable(true);
        // Every bind sets both colour and typeface, because recycled holders keep the style of the
        // row they showed before. A row equal to selectItem gets color_status_bar in bold; the
        // others get color_333333 in normal weight.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_time_to_store_pop_select) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_name, item);
                if (selectItem.equals(item)){
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_status_bar));
                    holder.setTypeface(R.id.tv_name, Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_333333));
                    holder.setTypeface(R.id.tv_name, Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };
        mBinding.rclList.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rclList.setAdapter(mAdapter);
        // The constructor builds list before calling initView, so the data is complete when it
        // reaches the adapter here.
        mAdapter.setNewData(list);
        // The tapped string becomes selectItem before the callback runs, and the popup closes
        // after every row tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = (String) adapter.getItem(position);
            selectItem = item;
            if(onPopClickListener !=null){
                onPopClickListener.onClick(item,type);
            }
            dismiss();
        });
        // A tap on the root view reports the previous selection unchanged, so the caller gets a
        // callback even when nothing new was picked.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPopClickListener !=null){
                    onPopClickListener.onClick(selectItem,type);
                }
                dismiss();
            }
        });
    }

    /**
     * 解决7.0以上底部显示不全
     * @param anchor
     */
    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is fixed to the space below the anchor's visible bottom. For
        // example, a 1920-pixel-high display and an anchor ending at 400 give a 1520-pixel popup.
        // Earlier versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * May be null; both click paths check it before calling.
     */
    public TimeToStorePopupWindow.OnPopClickListener onPopClickListener;
    public void setOnCheckListener(TimeToStorePopupWindow.OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public interface OnPopClickListener {
        void onClick(String item,int type);
    }


}
