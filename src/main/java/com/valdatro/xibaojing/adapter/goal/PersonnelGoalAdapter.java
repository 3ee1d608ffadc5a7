/*
 * Binds PersonnelGoalEntity.ListDTO rows into a card showing a person's role, name and six target
 * figures. Five amounts go through getMoneyText2 and traffic goes through getCustomerText. Two
 * settable fields shape the right-hand icon: queryType picks the arrow or the edit pen, and
 * enableEdit decides whether the pen shows. Neither setter redraws, so a change reaches rows on
 * screen only when they are bound again.
 */
package com.valdatro.xibaojing.adapter.goal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.goal.PersonnelGoalEntity;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.utils.BigDecimalUtils;

/**
 * **********************************************
 *
 * @Package : com.valdatro.xibaojing.adapter.goal
 * @Description: 个人目标设置
 */

public class PersonnelGoalAdapter extends BaseAdapter<PersonnelGoalEntity.ListDTO> {

    /**
     * Used only to fetch the icon drawables.
     */
    private Context mContext;

    /**
     * The default of 2 puts rows in the edit-pen branch, and because enableEdit starts false the
     * pen stays hidden until setEnableEdit(true) is called.
     */
    private int queryType = 2;

    private  boolean enableEdit = false;

    public PersonnelGoalAdapter(boolean autoLoadMore, Context context) {
        super(autoLoadMore);
        this.mContext = context;
    }

    public void setQueryType(int type){
        this.queryType = type;
    }
    public void setEnableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
    }


    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {

        TextView identityName = holder.getView(R.id.personnelIdentity);
        identityName.setText(dataList.get(position).getUserRoleName());

        ImageView rightIcon = holder.getView(R.id.rightIcon);
        // queryType 1 always shows the arrow. Any other value shows the pen, and only when
        // enableEdit is true. For example, queryType 2 with enableEdit false hides the icon with
        // GONE, so it takes no space.
        if (queryType == 1){
            rightIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_goal_right_arrow));
            rightIcon.setVisibility(View.VISIBLE);
        }else {
            rightIcon.setImageDrawable(mContext.getDrawable(R.drawable.goal_edit_pen));
            rightIcon.setVisibility(enableEdit ? View.VISIBLE : View.GONE);
        }

        holder.setText(R.id.personnelName,dataList.get(position).getUserName());
        holder.setText(R.id.personnelSmAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getSmAdvanceAmount()));
        holder.setText(R.id.personnelEmAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getEmAdvanceAmount()));
        holder.setText(R.id.personnelCardAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getProjectSaleAmount()));
        holder.setText(R.id.personnelGoodsAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getGoodsSaleAmount()));
        holder.setText(R.id.personnelDoAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getProjectdoAmount()));
        holder.setText(R.id.personnelTraffic, BigDecimalUtils.getCustomerText(dataList.get(position).getTraffic()));

        // Labels are built from PlanHomeActivity's static names at bind time, so each row shows
        // whatever those fields hold when it binds.
        holder.setText(R.id.personnelSmTv, PlanHomeActivity.SM_NAME+"预收(元)");
        holder.setText(R.id.personnelEmTv, PlanHomeActivity.EM_NAME+"预收(元)");

    }



    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_personnel_goal_layout;
    }
}
