package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean;

/**
 * Plan goods arrive as one SaleAnalysisProjectBean wrapped in BaseBean, with the goodsType their
 * request sent.
 */
public interface SaleAnalysisFragmentView {
    void onGetPlanGoodsList(BaseBean<SaleAnalysisProjectBean> baseBean, int goodsType);
}
