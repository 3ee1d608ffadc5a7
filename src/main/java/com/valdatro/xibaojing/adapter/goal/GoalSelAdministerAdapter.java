/*
 * Shows a single-choice list of GoalSelAdminister items, marking the chosen row with a visible
 * selImage and orange text. The choice is held in selPosition. While it is still -1, binding looks
 * for the row whose item id equals currentId and adopts that position. Rows are read from the list
 * passed to the constructor rather than from the inherited dataList.
 */
package com.valdatro.xibaojing.adapter.goal;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.goal.GoalSelAdminister;

import java.util.List;

public class GoalSelAdministerAdapter extends BaseAdapter<GoalSelAdminister> {

    /**
     * -1 means nothing is chosen yet. The currentId lookup is tried only while this is -1.
     */
    private int selPosition = -1;
    private List<GoalSelAdminister> mList;
    private String currentId;


    public GoalSelAdministerAdapter(boolean autoLoadMore, List<GoalSelAdminister> list, String currentId) {
        super(autoLoadMore);
        this.mList = list;
        this.currentId = currentId;
    }

    /**
     * Redraws every row, so the previous row loses its highlight in the same pass.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }

    /**
     * This does not redraw anything. The new id is matched only on rows bound while selPosition is
     * still -1.
     */
    public void setCurrentId(String currentId) {

        this.currentId = currentId;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.shopNameTv);
        textView.setText(mList.get(position).getItemName());
        ImageView imageView = holder.getView(R.id.selImage);
        // The match is found lazily as rows bind. If currentId matches row 4, selPosition becomes
        // 4 when row 4 first binds. Rows bound before that keep their unselected look until they
        // are bound again.
        if (selPosition == -1){
            if (currentId != null){
                if (mList.get(position).getItemId().equals(currentId)){
                    selPosition = position;
                }
            }
        }

        if (position == selPosition) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(Color.parseColor("#FFFF9800"));
        } else {
            imageView.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#FF262632"));
        }
    }

    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_goal_sel_administer_layout;
    }
}
