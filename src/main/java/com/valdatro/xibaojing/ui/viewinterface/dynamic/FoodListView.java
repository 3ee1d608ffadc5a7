/*
 * Two methods receive BaseBean results, a RecommendFoodBean for one and a QueryFoodListBean for
 * the other, each a single bean.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.QueryFoodListBean;
import com.valdatro.xibaojing.ui.model.dynamic.RecommendFoodBean;

public interface FoodListView {

    public void onGetCategory(BaseBean<RecommendFoodBean> data);

    public void onGetFoodsList(BaseBean<QueryFoodListBean> data);
}
