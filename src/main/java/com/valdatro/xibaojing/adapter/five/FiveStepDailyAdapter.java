/*
 * Binds FiveStepCompleteData.ListDTO rows into item_five_step_personel_list cells with a rank
 * badge, a name, a status area and a count summary. pageType is fixed at construction and chooses
 * between two presentations. With 0 the cell shows a completion rate and a completed/unfinished
 * head count. With any other value it shows a coloured done/not-done state and a
 * contacted/effective count. setBackNum and getCompleteInfo are called from onBindNormalViewHolder
 * for every row.
 */
package com.valdatro.xibaojing.adapter.five;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.five.FiveStepCompleteData;
import com.valdatro.xibaojing.ui.view.dynamic.view.FontTextView;

public class FiveStepDailyAdapter extends BaseAdapter<FiveStepCompleteData.ListDTO> {

    /**
     * 0 ; 店长   1：员工
     */
    private int pageType;

    /**
     * Used only for resource lookups of drawables and colours.
     */
    private Context mContext;


    public FiveStepDailyAdapter(boolean autoLoadMore, int pageType, Context context) {
        super(autoLoadMore);
        this.pageType = pageType;
        this.mContext = context;

    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        FiveStepCompleteData.ListDTO dto = dataList.get(position);

        FontTextView numTV = holder.getView(R.id.orderNumTv);

        setBackNum(numTV,position);

        // Each branch sets the visibility of completeStateLL and completeRate, so only one status
        // area is visible on a holder at a time. For example, radio 85 gives "完成率85%".
        if (pageType == 0){
            holder.getView(R.id.completeStateLL).setVisibility(View.GONE);
            holder.getView(R.id.completeRate).setVisibility(View.VISIBLE);
            holder.setText(R.id.completeRateTv,"完成率" + dto.getRadio() +"%");

        } else {
            holder.getView(R.id.completeStateLL).setVisibility(View.VISIBLE);
            holder.getView(R.id.completeRate).setVisibility(View.GONE);
            TextView tvState = holder.getView(R.id.completeStateTv);
            // Only an isFlish value of 0 counts as not done (red dot and text). Any other value is
            // treated as done (green).
            if (dto.getIsFlish() == 0){
                holder.getView(R.id.completePointV).setBackground(mContext.getResources().getDrawable(R.drawable.bg_oval_f66f70));
                holder.setText(R.id.completeStateTv,"未完成");
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_FFF66F70));
            }else {
                holder.getView(R.id.completePointV).setBackground(mContext.getResources().getDrawable(R.drawable.bg_oval_8bc82d));
                holder.setText(R.id.completeStateTv,"已完成");
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_FF8BC82D));
            }

        }
        holder.setText(R.id.nameTv,dto.getName());

        holder.setText(R.id.completeInfoTv, getCompleteInfo(dto));

    }



    /**
     * Positions 0 to 2 get a distinct gradient and colour with labels "1" to "3". Later positions
     * clear the background and show position+1, so position 4 shows "5". The null background
     * removes a gradient left from an earlier top-three row.
     */
    private void setBackNum(FontTextView numTv, int position) {

        switch (position){
            case 0:
                numTv.setText("1");
                numTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gradient_ffe8ae_feae12));
                numTv.setTextColor(mContext.getResources().getColor(R.color.color_FFAE3400));
                break;
            case 1:
                numTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gradient_e6ebf5_c1c2ca));
                numTv.setTextColor(mContext.getResources().getColor(R.color.color_FF3A5897));
                numTv.setText("2");
                break;
            case 2:
                numTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gradient_f9e2bc_e9c176));
                numTv.setTextColor(mContext.getResources().getColor(R.color.color_FF98660F));
                numTv.setText("3");
                break;
            default:
                numTv.setBackground(null);
                numTv.setText(String.valueOf(position+1));
                numTv.setTextColor(mContext.getResources().getColor(R.color.color_FF333333));
                break;
        }

    }


    /**
     * For pageType 0 the unfinished count is derived as allNum minus completedNum. For example,
     * allNum 10 and completedNum 7 give "7人已完成，3人未完成". Otherwise allNum is shown as the number
     * contacted and completedNum as the number of effective contacts.
     */
    private String getCompleteInfo(FiveStepCompleteData.ListDTO dto){
        String info = "";
        if (pageType == 0){
            info = dto.getCompletedNum() +"人已完成，"+ (dto.getAllNum()-dto.getCompletedNum()) +"人未完成";
        }else {
            info = "已联络"+dto.getAllNum()+"人，有效联络"+dto.getCompletedNum()+"人";
        }
        return info;
    }

    /**
     * viewType is ignored, so every row uses the same personnel cell.
     */
    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_five_step_personel_list;
    }

    @Override
    public int getEmptyLayoutResource() {
        return R.layout.view_intelligent_customer_empty;
    }

}
