package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.SaleAnalysisProjectBean;

/**
 * Plan goods arrive as one SaleAnalysisProjectBean wrapped in BaseBean.
 */
public interface SaleAnalysisFragmentView {
    void onGetPlanGoodsList(BaseBean<SaleAnalysisProjectBean> baseBean);
}
