/*
 * A bottom sheet list from which the user picks one item, reported through
 * GoalAdministerSureListener as an id and a name. showDialog inflates a fresh view and
 * BaseBottomDialog on every call, so a selection from an earlier showing lives on only in
 * currentId and currentName. Row taps move the adapter's highlight and copy that row's id and
 * name. The sure button closes the sheet and reports them, while the reset button clears the
 * highlight and closes without reporting.
 */
package com.valdatro.xibaojing.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.adapter.goal.GoalSelAdministerAdapter;
import com.valdatro.xibaojing.ui.model.goal.GoalSelAdminister;
import com.valdatro.xibaojing.utils.SizeUtil;

import java.util.List;

/**
 * describ：任务相关管理者枚举
 */
public class GoalAdministerDialog {

    private BaseBottomDialog mBottomSheetDialog;
    private View contentView;
    private List<GoalSelAdminister> dataList;
    private GoalSelAdministerAdapter mGoalSelAdministerAdapter;
    private Context mContext;
    private String currentId;
    public GoalSelAdminister mGoalSelAdminister;
    private String currentName;
    private GoalAdministerSureListener mGoalAdministerSureListener;

    /**
     * Leaves currentName null, so a confirm without a row tap reports the preselected id with a
     * null name.
     */
    public GoalAdministerDialog(List<GoalSelAdminister> dataList, String currentId, Context mContext) {
        this.dataList = dataList;
        this.currentId = currentId;
        this.mContext = mContext;
    }
    public GoalAdministerDialog(List<GoalSelAdminister> dataList, String currentId,String currentName, Context mContext) {
        this.dataList = dataList;
        this.currentId = currentId;
        this.mContext = mContext;
        this.currentName = currentName;
    }

    private void initView() {
        contentView = View.inflate(mContext, R.layout.dialog_goal_sel_administer_layout, null);
        RecyclerView selRv = contentView.findViewById(R.id.selRv);
        selRv.setLayoutManager(new LinearLayoutManager(mContext));

        mGoalSelAdministerAdapter = new GoalSelAdministerAdapter(false,dataList,currentId);
        mGoalSelAdministerAdapter.setData(dataList);

        mGoalSelAdministerAdapter.setOnItemClickListener((convertView, position) -> {
            mGoalSelAdministerAdapter.setSelPosition(position);
            currentId = dataList.get(position).getItemId();
            currentName = dataList.get(position).getItemName();
        });

        selRv.setAdapter(mGoalSelAdministerAdapter);

        contentView.findViewById(R.id.resetBtn).setOnClickListener(v -> {
            // Only the highlight is cleared; currentId and currentName keep their values for the
            // next confirm.
            mGoalSelAdministerAdapter.setSelPosition(-1);
            closeDialog();
        });
        contentView.findViewById(R.id.sureBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
                // Nothing is reported when no id was preselected and no row was tapped, or when no
                // listener is registered.
                if (currentId != null && mGoalAdministerSureListener != null) {
                    mGoalAdministerSureListener.sureClick(currentId,currentName);
                }
            }
        });

        initDialog();
    }

    public void setGoalAdministerSureListener(GoalAdministerSureListener goalAdministerSureListener) {
        mGoalAdministerSureListener = goalAdministerSureListener;
    }

    private void initDialog() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, SizeUtil.dp2px(487));
        mBottomSheetDialog = new BaseBottomDialog(mContext, contentView);
        mBottomSheetDialog.setContentView(contentView, params);
    }


    public void showDialog() {
        initView();
        mBottomSheetDialog.show();
    }

    public void closeDialog() {
        // Needs showDialog to have run first, since mBottomSheetDialog is only created there.
        mBottomSheetDialog.cancel();

    }

    public interface GoalAdministerSureListener{
        void sureClick(String id,String name);
    }


}
