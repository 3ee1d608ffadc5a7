/*
 * Adapter over FiveStepCompleteBase rows that stores a tabType at construction. It uses
 * item_five_step_shop_list for every row and view_intelligent_customer_empty as its empty layout,
 * the same pair FiveStepAssistantAdapter returns.
 */
package com.valdatro.xibaojing.adapter.five;

import com.valdatro.xibaojing.R;
import com.valdatro.xibaojing.base.BaseAdapter;
import com.valdatro.xibaojing.ui.model.five.FiveStepCompleteBase;

/**
 * **********************************************
 *
 * @Package : com.valdatro.xibaojing.adapter.five
 * @Description: 新零售五星级---门店
 */

public class FiveStepShopAdapter extends BaseAdapter<FiveStepCompleteBase> {

    /**
     *  1: 提醒  2: 记录  3: 回访
     */
    private int tabType;


    public FiveStepShopAdapter(boolean autoLoadMore,int tabType) {
        super(autoLoadMore);
        this.tabType = tabType;
    }

    @Override
    public void onBindNormalViewHolder(BaseViewHolder holder, int position) {
    }

    /**
     * viewType is ignored, so all rows share one cell layout.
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
