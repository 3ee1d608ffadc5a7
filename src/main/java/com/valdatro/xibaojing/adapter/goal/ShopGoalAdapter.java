/*
 * Binds one card per department that sets a group target against a company target across six
 * measures. It writes both sets of figures and a warning marker beside each group figure.
 * settingWarningView compares the two values of a measure as BigDecimals, shows the marker when
 * the group figure is lower, and sets the shared isHaveWarning field. After each row's checks the
 * field is passed to the listener given at construction, so the host is told about shortfalls as
 * rows bind.
 */
package com.valdatro.xibaojing.adapter.goal;

import android.view.View;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.goal.AdministerShopGoalEntity;
import com.valdatro.xibaojing.ui.view.plan.PlanHomeActivity;
import com.valdatro.xibaojing.utils.BigDecimalUtils;

import java.math.BigDecimal;

/**
 * **********************************************
 *
 * @Package : com.valdatro.xibaojing.adapter.goal
 * @Description: 管家设置目标
 */

public class ShopGoalAdapter extends BaseAdapter<AdministerShopGoalEntity.ListDTO> {

    /**
     * Within this class it is only ever set to true, never back to false. Once any measure on any
     * row falls short, every later bind reports true unless other code clears this public field.
     */
    public boolean isHaveWarning = false;

    /**
     * Called once at the end of every row bind with the current isHaveWarning value.
     */
    public static interface HaveWarningGoalListener {
        void haveWarning(boolean haveWarning);
    }

    private HaveWarningGoalListener mHaveWarningGoalListener;

    /**
     * The listener is called on every bind without a null check, so a non-null one must be passed.
     */
    public ShopGoalAdapter(boolean autoLoadMore,HaveWarningGoalListener listener){
        super(autoLoadMore);
        this.mHaveWarningGoalListener = listener;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {

        holder.setText(R.id.teamSmTv, PlanHomeActivity.SM_NAME+"预收(元)");
        holder.setText(R.id.teamEmTv, PlanHomeActivity.EM_NAME+"预收(元)");

        holder.setText(R.id.goalShopName,dataList.get(position).getDepartName());


        // Each of the six measures is checked the same way: group value first, company value
        // second, then the warning view placed beside that measure.
        settingWarningView(dataList.get(position).getGroupTarget().getSmAdvanceAmount(),dataList.get(position).getCompanyTarget().getSmAdvanceAmount(),holder.getView(R.id.warningSm));

        holder.setText(R.id.teamSmAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getGroupTarget().getSmAdvanceAmount()));
        holder.setText(R.id.teamEmAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getGroupTarget().getEmAdvanceAmount()));
        holder.setText(R.id.teamCardAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getGroupTarget().getProjectSaleAmount()));

        settingWarningView(dataList.get(position).getGroupTarget().getEmAdvanceAmount(),dataList.get(position).getCompanyTarget().getEmAdvanceAmount(),holder.getView(R.id.warningEm));
        settingWarningView(dataList.get(position).getGroupTarget().getProjectSaleAmount(),dataList.get(position).getCompanyTarget().getProjectSaleAmount(),holder.getView(R.id.warningCard));

        settingWarningView(dataList.get(position).getGroupTarget().getGoodsSaleAmount(),dataList.get(position).getCompanyTarget().getGoodsSaleAmount(),holder.getView(R.id.warningGoods));
        settingWarningView(dataList.get(position).getGroupTarget().getProjectdoAmount(),dataList.get(position).getCompanyTarget().getProjectdoAmount(),holder.getView(R.id.warningDo));
        settingWarningView(dataList.get(position).getGroupTarget().getTraffic(),dataList.get(position).getCompanyTarget().getTraffic(),holder.getView(R.id.warningTraffic));

        holder.setText(R.id.teamGoodsAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getGroupTarget().getGoodsSaleAmount()));
        holder.setText(R.id.teamDoAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getGroupTarget().getProjectdoAmount()));
        holder.setText(R.id.teamTrafficAmount, BigDecimalUtils.getCustomerText(dataList.get(position).getGroupTarget().getTraffic()));

        holder.setText(R.id.companySmTv, PlanHomeActivity.SM_NAME+"预收(元)");
        holder.setText(R.id.companyEmTv, PlanHomeActivity.EM_NAME+"预收(元)");

        holder.setText(R.id.companySmAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getCompanyTarget().getSmAdvanceAmount()));
        holder.setText(R.id.companyEmAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getCompanyTarget().getEmAdvanceAmount()));
        holder.setText(R.id.companyCardAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getCompanyTarget().getProjectSaleAmount()));
        holder.setText(R.id.companyGoodsAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getCompanyTarget().getGoodsSaleAmount()));
        holder.setText(R.id.companyDoAmount, BigDecimalUtils.getMoneyText2(dataList.get(position).getCompanyTarget().getProjectdoAmount()));
        holder.setText(R.id.companyTraffic, BigDecimalUtils.getCustomerText(dataList.get(position).getCompanyTarget().getTraffic()));

        View warningSmV = holder.getView(R.id.warningSm);
        View hideV = holder.getView(R.id.ll_block_area);
        // Setting a click listener makes ll_block_area clickable, so taps on it are consumed by
        // this view and trigger nothing.
        hideV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Runs after all six checks for this row, so the value covers this row and every row bound
        // before it.
        mHaveWarningGoalListener.haveWarning(isHaveWarning);

    }

    /**
     * Both strings are parsed with new BigDecimal, so each must be a numeric string; null or
     * non-numeric text makes the constructor throw. compareTo ignores scale, so "1000" against
     * "1000.00" counts as equal and the marker stays hidden. "800" against "1000" gives -1, which
     * shows the marker. INVISIBLE rather than GONE keeps the marker's space, so the figures do not
     * shift.
     */
    private void settingWarningView(String groupTarget,String companyTarget,View smView){
        BigDecimal smBigDecimal = new BigDecimal(groupTarget);
        if (smBigDecimal.compareTo(new BigDecimal(companyTarget)) < 0) {
            smView.setVisibility(View.VISIBLE);
            isHaveWarning = true;
        }else {
            smView.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * viewType is ignored, so every department uses the same card layout.
     */
    @Override
    public int getLayoutResource(int viewType) {
        return R.layout.item_shop_goal_layout;
    }
}
