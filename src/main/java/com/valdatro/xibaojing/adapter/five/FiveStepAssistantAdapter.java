/*
 * Binds a ranked list of FiveStepAssistantData rows into item_five_step_shop_list cells, each
 * showing a rank badge, a name and a one-line count summary. tabType and pageType are fixed by the
 * constructor and read on every bind. onBindNormalViewHolder takes the row from the inherited
 * dataList, has setBackNum style the badge from the row's position, and has getCompleteInfo build
 * the summary from tabType. pageType decides both whether gotoPerson is shown and which name
 * getter fills nameTv.
 */
package com.valdatro.xibaojing.adapter.five;

import android.content.Context;
import android.view.View;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.five.FiveStepAssistantData;
import com.valdatro.xibaojing.ui.view.dynamic.view.FontTextView;

/**
 * **********************************************
 *
 * @Package : com.valdatro.xibaojing.adapter.five
 * @Description: 新零售五星级---店员
 */

public class FiveStepAssistantAdapter extends BaseAdapter<FiveStepAssistantData> {

    /**
     * Used only to look up the drawables and colours that setBackNum applies.
     */
    private Context mContext;

    /**
     *  1: 提醒  2: 记录  3: 回访
     */
    private int tabType;

    /**
     * 0: 店员  1: 管家
     */
    private int pageType;

    public FiveStepAssistantAdapter(boolean autoLoadMore,int tabType,Context context,int pageType) {
        super(autoLoadMore);
        this.tabType = tabType;
        this.mContext = context;
        this.pageType = pageType;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
        FiveStepAssistantData dto = dataList.get(position);

        FontTextView numTV = holder.getView(R.id.orderNumTv);
        // The badge comes from the adapter position, not from any field of dto, so the rank shown
        // simply follows the order of dataList.
        setBackNum(numTV,position);

        // Both branches set visibility explicitly, so a holder always gets a fresh value whatever
        // row it showed before. pageType 0 pairs the visible gotoPerson view with getName; any
        // other value hides it and uses getUsername.
        if (pageType == 0){
            holder.getView(R.id.gotoPerson).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.gotoPerson).setVisibility(View.GONE);
        }
        holder.setText(R.id.nameTv,pageType == 0 ? dto.getName() : dto.getUsername());

        holder.setText(R.id.completeInfoTv, getCompleteInfo(dto));

    }



    /**
     * Positions 0 to 2 get their own gradient, text colour and label "1" to "3". Every later
     * position clears the background and shows position+1, so position 7 shows "8". Clearing the
     * background removes any gradient left on a holder that last showed a top-three row.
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
     * tabType 1 adds the expired count, while 2 and 3 show only the waiting and finished counts.
     * Any other tabType returns an empty string. For example, tabType 2 with 3 waiting and 5
     * finished gives "待记录3条，已记录5条".
     */
    private String getCompleteInfo(FiveStepAssistantData dto){
        String info = "";
        switch (tabType) {
            case 1:
                info = "待提醒"+dto.getWaitingNum()+"条，已提醒"+dto.getFinishNum()+"条，已过期"+dto.getExpireNum()+"条";
                break;
            case 2:
                info = "待记录"+dto.getWaitingNum()+"条，已记录"+dto.getFinishNum()+"条";
                break;
            case 3:
                info = "待回访"+dto.getWaitingNum()+"条，已回访"+dto.getFinishNum()+"条";
                break;
        }
        return info;
    }

    /**
     * viewType is ignored, so every normal row uses the same cell.
     */
    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_five_step_shop_list;
    }

    @Override
    public int getEmptyLayoutResource() {
        return R.layout.view_intelligent_customer_empty;
    }


}
