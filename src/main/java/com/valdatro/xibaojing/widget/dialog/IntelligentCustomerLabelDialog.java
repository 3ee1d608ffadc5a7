/*
 * A top-anchored popup listing text labels, each row prefixed with a numbered badge image chosen
 * by its position. The constructor inflates the layout, sets it as the content and wires the list
 * and close icon right away, so setData can be called any time after construction. Before each
 * display, show sizes the window to the screen width less 96 dp, pins it to the top and makes the
 * window background transparent.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.utils.ScreenUtils;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.List;

public class IntelligentCustomerLabelDialog extends Dialog {
    private RecyclerView rvLabel;
    private ImageView ivClose;
    private LabelAdapter labelAdapter;

    public IntelligentCustomerLabelDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_intelligent_customer_label_pop, null);
        setContentView(view);

        initView(view);
    }

    public void setData(List<String> list) {
        // Hands the list to the adapter; badges follow the list's order.
        labelAdapter.setData(list);
    }

    public void initView(View view) {
        rvLabel = view.findViewById(R.id.rv_label_list);
        ivClose = view.findViewById(R.id.iv_close);
        labelAdapter = new LabelAdapter(false);
        rvLabel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLabel.setAdapter(labelAdapter);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, on a 1080 px wide screen where 96 dp converts to 288 px, the dialog is 792
        // px wide.
        params.width = ScreenUtils.getScreenWidth(getContext()) - SizeUtil.dp2px(96);
        params.gravity = Gravity.TOP;
        getWindow().setAttributes(params);
        // Replaces the theme's window background with a transparent one, so only the inflated
        // layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.show();
    }


    class LabelAdapter extends BaseAdapter<String> {
        /**
         * Constructor
         *
         * @param selectable boolean 是否可选择
         */
        public LabelAdapter(boolean selectable) {
            super(selectable);
        }

        @Override
        public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
            // A null label leaves the row's text view unchanged, while the badge is still set.
            String label = getData().get(position);
            holder.setImageResource(R.id.iv_label_no ,getLabelImage(position));
            if (label != null) {
                holder.setText(R.id.tv_label, label);
            }
        }

        /**
         * Positions 1 to 10 map to the second through eleventh badges, and position 0 or any
         * position above 10 falls back to label_one, so row 3 gets label_four and row 12 gets
         * label_one.
         */
        int getLabelImage(int position) {
            int imageResourceId = R.drawable.label_one;
            switch (position) {
                case 1:
                    imageResourceId = R.drawable.label_two;
                    break;
                case 2:
                    imageResourceId = R.drawable.label_three;
                    break;
                case 3:
                    imageResourceId = R.drawable.label_four;
                    break;
                case 4:
                    imageResourceId = R.drawable.label_five;
                    break;
                case 5:
                    imageResourceId = R.drawable.label_six;
                    break;
                case 6:
                    imageResourceId = R.drawable.label_seven;
                    break;
                case 7:
                    imageResourceId = R.drawable.label_eight;
                    break;
                case 8:
                    imageResourceId = R.drawable.label_nine;
                    break;
                case 9:
                    imageResourceId = R.drawable.label_ten;
                    break;
                case 10:
                    imageResourceId = R.drawable.label_eleven;
                    break;
                default:
                    break;
            }
            return imageResourceId;
        }

        @Override
        public int getLayoutResource(int viewType) {
            return R.layout.item_intelligent_label;
        }
    }
}
