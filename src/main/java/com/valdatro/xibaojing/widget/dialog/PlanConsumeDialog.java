/*
 * Builds and shows a bottom sheet that lists the selected projects, with the item count and total
 * price shown above the save and close controls. showDialog inflates the layout, wires the buttons
 * and ConsumeItemAdapter, builds the BaseBottomDialog through initDialog, then fills in the count
 * and total. The dialog and the adapter hold the same mList reference. The adapter's refresh
 * listener recomputes the count and total from that list, then notifies the caller through
 * PlanConsumeDialogInterface. showDialog has to run before closeDialog, isDialogShow or
 * notifyDataChange, because it creates the dialog and adapter those methods use.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.plan.consume.ConsumeItemAdapter;
import com.valdatro.xibaojing.ui.model.plan.consume.ConsumeItemEntity;
import com.valdatro.xibaojing.ui.model.plan.consume.SelProjectBean;
import com.valdatro.xibaojing.utils.BigDecimalUtils;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 项目的底部弹出框
 */

public class PlanConsumeDialog {
    /**
     * Recreated on every showDialog call, since showDialog runs initView, and initView runs
     * initDialog.
     */
    private BaseBottomDialog mBottomSheetDialog;
    private RecyclerView mRecyclerView;
    private View contentView;
    private ImageView closeBtn;
    private List<ConsumeItemEntity> dataList;
    private TextView selNum;//已选数量
    private TextView totalMoney;//总金额显示
    private Context mContext;
    private NestedScrollView mNestedScrollView;
    /**
     * Passed straight through to ConsumeItemAdapter; this class does not read it otherwise.
     */
    private int dataType;
    private TextView saveBtn;
    private LinearLayout controlLayout;//操作按钮布局
    private ConsumeItemAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, and both the initial total and the refresh
     * listener read it, so changes to its entries are picked up on the next recomputation.
     */
    List<SelProjectBean.ProjectInfo> mList;

    /**
     * Receives saveData after the save button closes the sheet, and dialogRefreshData after each
     * recomputation in the refresh listener.
     */
    private PlanConsumeDialogInterface mDialogInterface;

    /**
     * Only stores its arguments; no views or dialog exist until showDialog is called.
     */
    public PlanConsumeDialog(List<SelProjectBean.ProjectInfo> mList, Context context, int dataType, PlanConsumeDialogInterface dialogInterface) {
        this.mList = mList;
        this.dataType = dataType;
        this.mContext = context;
        this.mDialogInterface = dialogInterface;
    }

    private void initView() {
        // A fresh content view is inflated on each call, so no view state carries over from an
        // earlier showing.
        contentView = View.inflate(mContext, R.layout.plan_consume_dialog_layout, null);
        mRecyclerView = contentView.findViewById(R.id.dialogRv);
        closeBtn = contentView.findViewById(R.id.closeBtn);
        saveBtn = contentView.findViewById(R.id.saveBtn);
        mNestedScrollView = contentView.findViewById(R.id.scrollNv);
        selNum = contentView.findViewById(R.id.selNum);
        totalMoney = contentView.findViewById(R.id.totalMoney);
        controlLayout = contentView.findViewById(R.id.controlLayout);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is cancelled before the caller's saveData runs.
                closeDialog();
                mDialogInterface.saveData();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        //设置dailog数据适配器
        mAdapter = new ConsumeItemAdapter(mContext, mList, null, dataType);
        mAdapter.setRefreshDataListener(mRefreshDataListener);
        // Vertical scrolling is disabled on the list itself, so it never scrolls on its own; the
        // visible height comes from the scroll view sized in initDialog.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initDialog();
    }

    public void initDialog() {
        // With up to three items the scroll view gets 150dp per item, e.g. two items give 300dp
        // and an empty list gives 0. With four or more items the layout's own height is kept.
        if (mList.size() <= 3) {
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mNestedScrollView.getLayoutParams();
            mLayoutParams.height = mList.size() * SizeUtil.dp2px(150);
            mNestedScrollView.setLayoutParams(mLayoutParams);
        }

        // Full width, with the height wrapping the content.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mBottomSheetDialog = new BaseBottomDialog(mContext, contentView);
        mBottomSheetDialog.setContentView(contentView, layoutParams);
    }

    /**
     * 打开弹出框
     */
    public void showDialog() {
        initView();
        mBottomSheetDialog.show();
        // With an empty list nothing is filled in, and the count and control views keep whatever
        // state the freshly inflated layout gives them.
        if (mList.size() > 0) {
            selNum.setText("已选" + mList.size() + "件，");
            BigDecimal allMoney = new BigDecimal(0);
            for (int i = 0; i < mList.size(); i++) {
                SelProjectBean.ProjectInfo selectBean = mList.get(i);

                // Billed quantity: timed items ("y") are capped by the remaining count and drop to
                // 0 when none remain. Other items have their gift remainder deducted first. E.g.
                // count 5 with surplus 3 bills 3.
                int itemCount = selectBean.getCount();  //数量
                if (selectBean.getIsTime() != null && selectBean.getIsTime().equals("y")) {
                    if (selectBean.getSurplusCount() <= 0) {
                        itemCount = 0;
                    } else {
                        itemCount = Math.min(selectBean.getCount(), selectBean.getSurplusCount());
                    }
                } else {
                    if (selectBean.getGiveSurplus() > 0) {
                        itemCount = Math.max(0, selectBean.getCount() - selectBean.getGiveSurplus());
                    }
                }
                // The price is converted to a string, multiplied by the billed quantity, and the
                // product is added to the running BigDecimal sum.
                allMoney = allMoney.add(BigDecimalUtils.mul(mList.get(i).getPrice() + "", String.valueOf(itemCount)));
            }
            // Truncated rather than rounded to two decimals: a sum of 12.349 shows as ¥12.34.
            totalMoney.setText("¥" + allMoney.setScale(2, RoundingMode.DOWN).toString());
            controlLayout.setVisibility(View.VISIBLE);
            selNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭弹出框
     */
    public void closeDialog() {
        // Uses cancel rather than dismiss, for both the save and close buttons.
        mBottomSheetDialog.cancel();
    }


    /**
     * 判断弹窗显示状态
     */
    public boolean isDialogShow() {
        return mBottomSheetDialog.isShowing();
    }

    /**
     * 刷新显示
     */
    public void notifyDataChange() {
        // Only redraws the rows; the count and total are updated by the refresh listener, not
        // here.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新总金额与数量
     */
    private ConsumeItemAdapter.RefreshDataListener mRefreshDataListener = new ConsumeItemAdapter.RefreshDataListener() {
        @Override
        public void dataRefresh() {
            // Repeats the quantity and total calculation from showDialog, so both copies must
            // change together or the two figures will disagree.
            if (mList.size() > 0) {
                selNum.setText("已选" + mList.size() + "件，");
                BigDecimal allMoney = new BigDecimal(0);
                for (int i = 0; i < mList.size(); i++) {
                    SelProjectBean.ProjectInfo selectBean = mList.get(i);
                    int itemCount = selectBean.getCount();  //数量
                    if (selectBean.getIsTime() != null && selectBean.getIsTime().equals("y")) {
                        if (selectBean.getSurplusCount() <= 0) {
                            itemCount = 0;
                        } else {
                            itemCount = Math.min(selectBean.getCount(), selectBean.getSurplusCount());
                        }
                    } else {
                        if (selectBean.getGiveSurplus() > 0) {
                            itemCount = Math.max(0, selectBean.getCount() - selectBean.getGiveSurplus());
                        }
                    }
                    allMoney = allMoney.add(BigDecimalUtils.mul(mList.get(i).getPrice() + "", String.valueOf(itemCount)));
                }
                totalMoney.setText("¥" + allMoney.setScale(2, RoundingMode.DOWN).toString());
                controlLayout.setVisibility(View.VISIBLE);
                selNum.setVisibility(View.VISIBLE);
            } else {
                // An empty selection shows ¥0 with no decimals and hides the count and the
                // controls.
                totalMoney.setText("¥0");
                controlLayout.setVisibility(View.GONE);
                selNum.setVisibility(View.GONE);
            }
            // The caller is notified on both branches, after the views are updated.
            mDialogInterface.dialogRefreshData();
        }
    };

    public interface PlanConsumeDialogInterface {
        void dialogRefreshData();

        void saveData();
    }
}
